/*
 * Checks a byte stream built from a string encoded with a named charset: reading in order,
 * zero-length reads, skipping, mark and reset, end of stream, and the refusal of bad arguments.
 */
package lotus.jdbc.domino;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class DominoInputStreamTest {

    @Test
    void readsBytesInOrderThenEndOfStream() throws Exception {
        // In 8859_1 each character is one byte, so five characters report 5 available and the
        // accented letter reads as 0xe9.
        DominoInputStream in = new DominoInputStream("ab\u00e9cd", "8859_1");
        assertEquals(5, in.available());
        assertEquals('a', in.read());
        assertEquals(0, in.read(new byte[0], 0, 0));
        assertEquals(1, in.skip(1));
        assertEquals(0xe9, in.read());
        byte[] buf = new byte[4];
        // Three bytes are asked for at offset 1, but only c and d remain, so 2 are returned and
        // buf[0] and buf[3] stay zero.
        assertEquals(2, in.read(buf, 1, 3));
        assertArrayEquals(new byte[] {0, 'c', 'd', 0}, buf);
        assertEquals(-1, in.read());
        assertEquals(-1, in.read(buf));
        // At end of stream skip returns 0, not -1.
        assertEquals(0, in.skip(1));
        // With no mark set, reset goes back to the start, so a skip of Long.MAX_VALUE stops at the
        // 5 bytes that exist.
        in.reset();
        assertEquals(5, in.skip(Long.MAX_VALUE));
    }

    @Test
    void markAndResetGoBack() throws Exception {
        DominoInputStream in = new DominoInputStream("xyz", "8859_1");
        assertTrue(in.markSupported());
        in.read();
        in.mark(0);
        assertEquals('y', in.read());
        in.reset();
        assertEquals('y', in.read());
    }

    @Test
    void nullArgumentsAndUnknownEncodingAreRefused() {
        assertThrows(IllegalArgumentException.class, () -> new DominoInputStream(null, "8859_1"));
        assertThrows(IllegalArgumentException.class, () -> new DominoInputStream("x", null));
        // An unknown charset is reported as SQLException S1000 rather than as an I/O exception.
        java.sql.SQLException e = assertThrows(java.sql.SQLException.class, () -> new DominoInputStream("x", "no-such-encoding"));
        assertEquals("S1000", e.getSQLState());
    }
}
