/*
 * Drives the driver through DriverManager on .nsf files in the working directory; most tests
 * delete and recreate a file of their own through fresh, so no test sees another's data. The tests
 * cover connecting, with URL options, properties, refused targets, and the native library's load
 * fallback in a child JVM. They also cover browsing servers and databases, statements and prepared
 * statements for each supported type, row and field limits, truncation warnings, result-set
 * metadata, read-only mode and closing, and SQL error states. refused wraps assertThrows and
 * returns the exception, so each test can check its state and message.
 */
package lotus.jdbc.domino;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.SequenceInputStream;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.*;
import java.util.Arrays;
import java.util.Properties;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The driver's jobs end to end, through DriverManager and the native library's stand-in, on
 * database files in the tests' working directory.
 */
class DriverJobsTest {

    @BeforeAll
    static void loadDriver() throws Exception {
        Class.forName("lotus.jdbc.domino.DominoDriver");
    }

    /** A connection to a new, empty database file of that name. */
    static Connection fresh(String name) throws Exception {
        // Deleting the file makes the connection create a new database, which also adds the 01000
        // warning that connectingToANewDatabaseFileWarns checks.
        Files.deleteIfExists(Path.of(name + ".nsf"));
        return DriverManager.getConnection("jdbc:domino:/" + name + ".nsf/local");
    }

    /**
     * call::run adapts this file's own throwing interface to JUnit's assertThrows, and the caught
     * exception is returned so its state and message can be checked.
     */
    static SQLException refused(Executable call) {
        return assertThrows(SQLException.class, call::run);
    }

    interface Executable { void run() throws Exception; }

    @Test
    void connectsWithUrlOptionsAndPropertiesAndRefusesBadTargets() throws Exception {
        try (Connection held = fresh("connect")) {
            // While held is open, a connection to the remote server Hub/Acme and a direct
            // construction with all-null arguments are both expected to be refused.
            refused(() -> DriverManager.getConnection("jdbc:domino:/connect.nsf/Hub/Acme"));
            refused(() -> new DominoConnection(null, null, null, null));
            // gc and runFinalization give the two refused connection objects a chance to be
            // finalized before another local connection opens and closes.
            System.gc();
            System.runFinalization();
            DriverManager.getConnection("jdbc:domino:/connect.nsf/local").close();
            System.gc();
            System.runFinalization();
            // Refused connections, once finalized, leave the shared environment to the open one.
            assertEquals("37000", refused(() -> held.createStatement().executeQuery("SELEC nothing")).getSQLState());
        }
        Properties info = new Properties();
        info.setProperty("MaxRels", "8");
        // MaxStmtLen comes from the URL and MaxRels from info; both are expected, upper-cased, in
        // the URL getURL returns.
        try (Connection c = DriverManager.getConnection("jdbc:domino:/connect.nsf/local;MaxStmtLen=1000", info)) {
            assertFalse(c.isClosed());
            String url = c.getMetaData().getURL();
            assertTrue(url.startsWith("jdbc:domino:/connect.nsf/local;"), url);
            assertTrue(url.contains(";MAXSTMTLEN=1000") && url.contains(";MAXRELS=8"), url);
        }
        // Here the URL is bare jdbc:domino and the database and server come only from properties,
        // yet the URL getURL returns is enough on its own to reconnect.
        info.setProperty("Database", "connect.nsf");
        info.setProperty("Server", "local");
        try (Connection c = DriverManager.getConnection("jdbc:domino", info)) {
            DriverManager.getConnection(c.getMetaData().getURL()).close();
        }
        // A missing database gives IM001, while an unreachable server gives 08001 with the
        // server's name in the message.
        assertEquals("IM001", refused(() -> DriverManager.getConnection("jdbc:domino:/")).getSQLState());
        SQLException remote = refused(() -> DriverManager.getConnection("jdbc:domino:/connect.nsf/Hub/Acme"));
        assertEquals("08001", remote.getSQLState());
        assertTrue(remote.getMessage().contains("Hub/Acme"));
    }

    /** The library loads once a JVM, so the fallback is tried in a JVM of its own, through main below. */
    @Test
    void loadFallsBackToTheLibraryPathWhenTheClassPathCopyFails(@TempDir Path dir) throws Exception {
        // The file has the library's name but is not a library; it sits on the child's class path,
        // so the child can connect only through java.library.path.
        Files.writeString(dir.resolve("JdbcDomino.dll"), "not a library");
        // The child uses the same java binary, library path and class path plus dir, runs this
        // class's main, and shares this console; exit code 0 means main finished without an
        // exception.
        Process java = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
            "-Djava.library.path=" + System.getProperty("java.library.path"),
            "-cp", System.getProperty("java.class.path") + File.pathSeparator + dir, DriverJobsTest.class.getName())
            .inheritIO().start();
        assertEquals(0, java.waitFor());
    }

    /**
     * Entry point for the child JVM, where connecting to a fresh database forces the library to
     * load.
     */
    public static void main(String[] args) throws Exception {
        loadDriver();
        fresh("load").close();
    }

    @Test
    void propertyInfoOffersServersThenDatabases() throws Exception {
        fresh("browse_a").close();
        fresh("browse_b").close();
        Driver driver = DriverManager.getDriver("jdbc:domino:");
        // With no Server property the first entry asks for Server, offering only local; once
        // Server is set, it asks for Database instead.
        DriverPropertyInfo[] server = driver.getPropertyInfo("jdbc:domino", null);
        assertEquals("Server", server[0].name);
        assertArrayEquals(new String[] {"local"}, server[0].choices);

        Properties info = new Properties();
        info.setProperty("Server", "local");
        DriverPropertyInfo[] db = driver.getPropertyInfo("jdbc:domino", info);
        assertEquals("Database", db[0].name);
        String[] names = db[0].choices;
        // containsAll is used because other tests' .nsf files are in the same directory; the names
        // must also come sorted and each end in .nsf.
        assertTrue(Arrays.asList(names).containsAll(Arrays.asList("browse_a.nsf", "browse_b.nsf")));
        String[] sorted = names.clone();
        Arrays.sort(sorted);
        assertArrayEquals(sorted, names);
        assertTrue(Arrays.stream(names).allMatch(n -> n.endsWith(".nsf")));
    }

    @Test
    void queryReadsEachTypeByIndexAndByName() throws Exception {
        try (Connection c = fresh("query")) {
            Statement s = c.createStatement();
            s.executeUpdate("CREATE TABLE t (name VARCHAR(20), small SMALLINT, num INTEGER, f FLOAT, d DOUBLE,"
                + " amount DECIMAL(8,2), day DATE, at TIME, stamp TIMESTAMP)");
            s.executeUpdate("INSERT INTO t VALUES ('Ann', 7, 123456, 1.5, 2.25, 10.125, '2024-02-29', '13:45:30',"
                + " '2024-02-29 13:45:30.5')");
            s.executeUpdate("INSERT INTO t (name) VALUES (NULL)");
            // Descending order puts the Ann row before the row whose name is NULL, as the two next
            // calls below expect.
            ResultSet rs = s.executeQuery("SELECT * FROM t ORDER BY name DESC");
            assertTrue(rs.next());
            assertEquals("Ann", rs.getString(1));
            assertEquals("Ann", rs.getString("name"));
            assertEquals(7, rs.getShort("small"));
            assertEquals(123456, rs.getInt(3));
            assertEquals(123456L, rs.getLong("num"));
            assertEquals(1.5f, rs.getFloat("f"));
            assertEquals(2.25, rs.getDouble(5));
            // With scale 2, 10.125 is expected to come back as 10.13, whereas the call without a
            // scale is compared with compareTo, which ignores scale.
            assertEquals(new BigDecimal("10.13"), rs.getBigDecimal("amount", 2));
            assertEquals(0, new BigDecimal("10.125").compareTo(rs.getBigDecimal(6)));
            assertEquals(Date.valueOf("2024-02-29"), rs.getDate("day"));
            assertEquals(Time.valueOf("13:45:30"), rs.getTime(8));
            assertEquals(Timestamp.valueOf("2024-02-29 13:45:30.5"), rs.getTimestamp("stamp"));
            assertEquals("Ann", rs.getObject("name"));
            assertEquals(Integer.valueOf(123456), rs.getObject(3));
            assertEquals(Double.valueOf(2.25), rs.getObject("d"));
            assertEquals(Date.valueOf("2024-02-29"), rs.getObject(7));
            // Column indexes start at 1, so stamp, the last of nine columns, is 9.
            assertEquals(9, rs.findColumn("stamp"));
            InputStream ascii = rs.getAsciiStream("name");
            assertEquals("Ann", new String(ascii.readAllBytes(), "ISO-8859-1"));
            // wasNull reflects only the last value read, here the non-null name.
            assertFalse(rs.wasNull());
            assertTrue(rs.next());
            assertNull(rs.getString("name"));
            // The second row set only name, to NULL, so every column reads as null and wasNull
            // turns true.
            assertTrue(rs.wasNull());
            assertNull(rs.getObject("num"));
            assertFalse(rs.next());
        }
    }

    @Test
    void executeUpdateCountsRowsAndRefusesSelect() throws Exception {
        try (Connection c = fresh("update")) {
            Statement s = c.createStatement();
            assertEquals(0, s.executeUpdate("CREATE TABLE t (n INTEGER)"));
            // Three VALUES tuples count 3; n > 1 then matches 2 and 3; deleting n = 1 removes one,
            // and the later unconditional update touches the two rows left.
            assertEquals(3, s.executeUpdate("INSERT INTO t VALUES (1), (2), (3)"));
            assertEquals(2, s.executeUpdate("UPDATE t SET n = n * 10 WHERE n > 1"));
            assertEquals(1, s.executeUpdate("DELETE FROM t WHERE n = 1"));
            assertTrue(s.executeQuery("SELECT n FROM t").next());
            assertEquals(2, s.executeUpdate("UPDATE t SET n = n + 1"));
            assertTrue(s.executeQuery("SELECT n FROM t").next());
            // A leading space and lower case still count as a select and are refused by
            // executeUpdate.
            assertTrue(refused(() -> s.executeUpdate(" select * from t")).getMessage().contains("Select is not allowed"));
        }
    }

    @Test
    void executeTellsResultSetsFromUpdateCounts() throws Exception {
        try (Connection c = fresh("execute")) {
            Statement s = c.createStatement();
            // execute returns false for DDL and DML and true for a select; after the single result
            // set, getMoreResults is false and the update count is -1.
            assertFalse(s.execute("CREATE TABLE t (n INTEGER)"));
            assertFalse(s.execute("INSERT INTO t VALUES (4), (5)"));
            assertEquals(2, s.getUpdateCount());
            assertTrue(s.execute("SELECT n FROM t ORDER BY n"));
            ResultSet rs = s.getResultSet();
            assertTrue(rs.next());
            assertEquals(4, rs.getInt("n"));
            assertFalse(s.getMoreResults());
            assertEquals(-1, s.getUpdateCount());
        }
    }

    @Test
    void statementLimitsAndCursorName() throws Exception {
        try (Connection c = fresh("limits")) {
            Statement s = c.createStatement();
            s.setCursorName("ledger");
            // The cursor name set on the statement is the one its result set reports.
            assertEquals("ledger", s.executeQuery("SELECT 1").getCursorName());
            s.executeUpdate("CREATE TABLE t (n INTEGER, txt VARCHAR(50))");
            s.executeUpdate("INSERT INTO t VALUES (1, 'abcdefgh'), (2, 'b'), (3, 'c')");
            // A limit of 2 ends the three-row query after two rows, and 0 then removes the limit.
            s.setMaxRows(2);
            assertEquals(2, s.getMaxRows());
            ResultSet rs = s.executeQuery("SELECT n, txt FROM t ORDER BY n");
            assertTrue(rs.next());
            assertTrue(rs.next());
            assertFalse(rs.next());
            s.setMaxRows(0);
            // With a maximum field size of 3, abcdefgh is read as abc and the result set carries
            // warning 01004; a size of 1 is refused.
            s.setMaxFieldSize(3);
            assertEquals(3, s.getMaxFieldSize());
            rs = s.executeQuery("SELECT txt FROM t WHERE n = 1");
            assertTrue(rs.next());
            assertEquals("abc", rs.getString(1));
            assertEquals("01004", rs.getWarnings().getSQLState());
            assertEquals("Invalid argument value", refused(() -> s.setMaxFieldSize(1)).getMessage());
        }
    }

    @Test
    void preparedStatementBindsEachSupportedType() throws Exception {
        try (Connection c = fresh("prepared")) {
            c.createStatement().executeUpdate("CREATE TABLE t (name VARCHAR(20), small SMALLINT, num INTEGER,"
                + " f FLOAT, d DOUBLE, amount DECIMAL(8,2), day DATE, at TIME, stamp TIMESTAMP, note VARCHAR(20))");
            PreparedStatement ins = c.prepareStatement("INSERT INTO t VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
            ins.setString(1, "Bo");
            ins.setShort(2, (short) 3);
            ins.setInt(3, 42);
            ins.setFloat(4, 0.5f);
            ins.setDouble(5, 6.75);
            ins.setBigDecimal(6, new BigDecimal("19.99"));
            ins.setDate(7, Date.valueOf("2023-12-31"));
            ins.setTime(8, Time.valueOf("23:59:58"));
            ins.setTimestamp(9, Timestamp.valueOf("2023-12-31 23:59:58.05"));
            // The length 8 matches the eight bytes of streamed.
            ins.setAsciiStream(10, new ByteArrayInputStream("streamed".getBytes("ISO-8859-1")), 8);
            assertEquals(1, ins.executeUpdate());
            PreparedStatement more = c.prepareStatement("INSERT INTO t (name, num, note) VALUES (?, ?, ?)");
            more.setObject(1, "Cy");
            more.setObject(2, Integer.valueOf(43), Types.INTEGER);
            more.setNull(3, Types.VARCHAR);
            assertFalse(more.execute());
            assertEquals(1, more.getUpdateCount());
            // After clearParameters, execute still inserts a row whose name is null, so the counts
            // below are 3 rows but 2 names.
            more.clearParameters();
            more.execute();

            PreparedStatement q = c.prepareStatement("SELECT * FROM t WHERE num = ?");
            q.setInt(1, 42);
            ResultSet rs = q.executeQuery();
            assertTrue(rs.next());
            assertEquals("Bo", rs.getString("name"));
            assertEquals(3, rs.getShort("small"));
            assertEquals(0.5f, rs.getFloat("f"));
            assertEquals(6.75, rs.getDouble("d"));
            assertEquals(new BigDecimal("19.99"), rs.getBigDecimal("amount", 2));
            assertEquals(Date.valueOf("2023-12-31"), rs.getDate("day"));
            assertEquals(Time.valueOf("23:59:58"), rs.getTime("at"));
            assertEquals(Timestamp.valueOf("2023-12-31 23:59:58.05"), rs.getTimestamp("stamp"));
            assertEquals("streamed", rs.getString("note"));
            PreparedStatement q2 = c.prepareStatement("SELECT name, note FROM t WHERE num = ?");
            q2.setInt(1, 43);
            assertTrue(q2.execute());
            rs = q2.getResultSet();
            assertTrue(rs.next());
            assertEquals("Cy", rs.getString("name"));
            assertNull(rs.getString("note"));
            ResultSet all = c.createStatement().executeQuery("SELECT count(*), count(name) FROM t");
            all.next();
            assertEquals(3, all.getInt(1));
            assertEquals(2, all.getInt(2));
            // setBoolean is unsupported and answers IM001.
            assertEquals("IM001", refused(() -> q.setBoolean(1, true)).getSQLState());

            // Streams are read to their end, even when a read comes back short, and decoded whole.
            c.createStatement().executeUpdate("CREATE TABLE s (n INTEGER, txt VARCHAR(100), amount DECIMAL(8,2))");
            PreparedStatement streams = c.prepareStatement("INSERT INTO s VALUES (?, ?, ?)");
            // In the Unicode charset a 2-byte byte order mark plus 124 bytes of a's put the
            // surrogate pair at bytes 126 to 129; the length passed is 0, yet the whole string is
            // expected back.
            String wide = "a".repeat(62) + "\uD83D\uDE00b";
            streams.setInt(1, 1);
            streams.setUnicodeStream(2, new ByteArrayInputStream(wide.getBytes("Unicode")), 0);
            // A null BigDecimal stores SQL NULL, which getObject reads back as null below.
            streams.setBigDecimal(3, null);
            streams.executeUpdate();
            streams.setInt(1, 2);
            // SequenceInputStream stops at the end of its first part, so the first read returns 3
            // bytes before the other 5, which together make the stated length 8.
            streams.setAsciiStream(2, new SequenceInputStream(new ByteArrayInputStream("in ".getBytes("ISO-8859-1")),
                new ByteArrayInputStream("parts".getBytes("ISO-8859-1"))), 8);
            streams.setBigDecimal(3, BigDecimal.ONE);
            streams.executeUpdate();
            rs = c.createStatement().executeQuery("SELECT txt, amount FROM s ORDER BY n");
            assertTrue(rs.next());
            assertEquals(wide, rs.getString(1));
            assertNull(rs.getObject(2));
            assertTrue(rs.next());
            assertEquals("in parts", rs.getString(1));
        }
    }

    @Test
    void longStringIsCutToMaxVarcharLenWithDataTruncation() throws Exception {
        Files.deleteIfExists(Path.of("truncate.nsf"));
        // MaxVarcharLen=4 cuts each string parameter to four characters when it is set, so the
        // warnings exist before executeUpdate runs.
        try (Connection c = DriverManager.getConnection("jdbc:domino:/truncate.nsf/local;MaxVarcharLen=4")) {
            c.createStatement().executeUpdate("CREATE TABLE t (txt VARCHAR(10), other VARCHAR(10))");
            PreparedStatement ins = c.prepareStatement("INSERT INTO t VALUES (?, ?)");
            ins.setString(1, "abcdefg");
            ins.setString(2, "uvwxyz");
            SQLWarning w = ins.getWarnings();
            // The chain starts with the newest warning: parameter 2 with 6 characters, then
            // parameter 1 with 7 characters of which 4 are transferred.
            assertEquals(2, ((DataTruncation) w).getIndex());
            assertEquals(6, ((DataTruncation) w).getDataSize());
            DataTruncation first = (DataTruncation) w.getNextWarning();
            assertEquals(1, first.getIndex());
            assertEquals(7, first.getDataSize());
            assertEquals(4, first.getTransferSize());
            ins.executeUpdate();
            ResultSet rs = c.createStatement().executeQuery("SELECT txt, other FROM t");
            rs.next();
            assertEquals("abcd", rs.getString(1));
            assertEquals("uvwx", rs.getString(2));
        }
    }

    @Test
    void resultSetMetaDataDescribesTheColumns() throws Exception {
        try (Connection c = fresh("rsmd")) {
            Statement s = c.createStatement();
            s.executeUpdate("CREATE TABLE item (id INTEGER PRIMARY KEY, label VARCHAR(40) NOT NULL, price DECIMAL(8,2))");
            // twice is an expression, so it has a label but no table and is read-only;
            // DECIMAL(8,2) is reported as DOUBLE with scale 2, and the INTEGER PRIMARY KEY id
            // counts as auto-increment.
            ResultSetMetaData md = s.executeQuery("SELECT id, label, price, price * 2 AS twice FROM item").getMetaData();
            assertEquals(4, md.getColumnCount());
            assertEquals("label", md.getColumnName(2));
            assertEquals("twice", md.getColumnLabel(4));
            assertEquals(Types.INTEGER, md.getColumnType(1));
            assertEquals("VARCHAR", md.getColumnTypeName(2));
            assertEquals(Types.DOUBLE, md.getColumnType(3));
            assertEquals(40, md.getPrecision(2));
            assertEquals(2, md.getScale(3));
            assertEquals(ResultSetMetaData.columnNoNulls, md.isNullable(2));
            assertEquals(ResultSetMetaData.columnNullable, md.isNullable(3));
            assertEquals("item", md.getTableName(1));
            assertTrue(md.isAutoIncrement(1));
            assertTrue(md.isWritable(2));
            assertTrue(md.isReadOnly(4));
            assertTrue(md.isCaseSensitive(2));
            assertTrue(md.isSigned(3));
        }
    }

    @Test
    void readOnlyCloseAndRefusedConnectionCalls() throws Exception {
        Connection c = fresh("conn");
        Statement s = c.createStatement();
        s.executeUpdate("CREATE TABLE t (n INTEGER)");
        // While read-only, inserts are refused with a message mentioning readonly; turning it off
        // lets the same insert through.
        c.setReadOnly(true);
        assertTrue(c.isReadOnly());
        SQLException ro = refused(() -> s.executeUpdate("INSERT INTO t VALUES (1)"));
        assertTrue(ro.getMessage().contains("readonly"), ro.getMessage());
        c.setReadOnly(false);
        assertFalse(c.isReadOnly());
        assertEquals(1, s.executeUpdate("INSERT INTO t VALUES (1)"));

        // Turning off auto-commit and asking for SERIALIZABLE give S1092, rollback gives IM001,
        // and TRANSACTION_NONE is accepted.
        assertEquals("S1092", refused(() -> c.setAutoCommit(false)).getSQLState());
        assertEquals("IM001", refused(c::rollback).getSQLState());
        assertEquals("S1092", refused(() -> c.setTransactionIsolation(Connection.TRANSACTION_SERIALIZABLE)).getSQLState());
        c.setTransactionIsolation(Connection.TRANSACTION_NONE);
        assertEquals("IM001", refused(() -> c.prepareCall("CALL p()")).getSQLState());

        ResultSet rs = s.executeQuery("SELECT n FROM t");
        // Closing the connection is expected to reach its open statement and result set; s.close()
        // afterwards must not throw, and ll is expected null on both.
        c.close();
        assertTrue(c.isClosed());
        s.close();
        assertNull(((DominoStatement) s).ll, "statement closed with its connection");
        assertNull(((DominoResultSet) rs).ll, "result set closed with its statement");
    }

    @Test
    void sqlErrorsCarryTheirStateAndMessage() throws Exception {
        try (Connection c = fresh("errors")) {
            Statement s = c.createStatement();
            SQLException syntax = refused(() -> s.executeQuery("SELEC nothing"));
            // A misspelt keyword gives 37000, and a missing table gives S0002 with the engine's
            // message passed through whole.
            assertEquals("37000", syntax.getSQLState());
            assertTrue(syntax.getMessage().contains("syntax error"));
            SQLException missing = refused(() -> s.executeQuery("SELECT * FROM nowhere"));
            assertEquals("S0002", missing.getSQLState());
            assertEquals("no such table: nowhere", missing.getMessage());
        }
    }

    @Test
    void unknownColumnNameIsRefusedAsSQLException() throws Exception {
        try (Connection c = fresh("nocolumn")) {
            ResultSet rs = c.createStatement().executeQuery("SELECT 1 AS one");
            rs.next();
            // Asking for a column name the result set lacks gives S0022 with the name in the
            // message.
            SQLException e = refused(() -> rs.getInt("two"));
            assertEquals("Column not found - two", e.getMessage());
            assertEquals("S0022", e.getSQLState());
        }
    }

    @Test
    void getResultSetAfterAnUpdateIsNull() throws Exception {
        try (Connection c = fresh("noresult")) {
            Statement s = c.createStatement();
            s.executeUpdate("CREATE TABLE t (n INTEGER)");
            assertFalse(s.execute("UPDATE t SET n = 1"));
            // After an update, getResultSet returns null instead of throwing.
            assertNull(s.getResultSet());
        }
    }

    @Test
    void connectingToANewDatabaseFileWarns() throws Exception {
        // A newly created file gives exactly one 01000 warning that names the file; reconnecting
        // to the existing file gives none.
        try (Connection c = fresh("created")) {
            SQLWarning w = c.getWarnings();
            assertNotNull(w);
            assertEquals("01000", w.getSQLState());
            assertTrue(w.getMessage().contains("created.nsf"), w.getMessage());
            assertNull(w.getNextWarning());
        }
        try (Connection again = DriverManager.getConnection("jdbc:domino:/created.nsf/local")) {
            assertNull(again.getWarnings());
        }
    }

    @Test
    void tracingWritesAFailingConnectsException() {
        StringWriter log = new StringWriter();
        // A log writer on DriverManager turns on the trace, and the finally block clears it so
        // other tests are not traced.
        DriverManager.setLogWriter(new PrintWriter(log, true));
        try {
            refused(() -> DriverManager.getConnection("jdbc:domino:/trace.nsf/Remote"));
        } finally {
            DriverManager.setLogWriter(null);
        }
        assertTrue(log.toString().contains("Connect failed"), log.toString());
        // The trace must show the failed connect, the refused connection's handle being freed, and
        // the 08001 state with a message naming the server.
        assertTrue(log.toString().contains("FreeConn ok"), "the refused connection's handle is freed");
        assertTrue(log.toString().contains("SQL State:   08001"), log.toString());
        assertTrue(log.toString().contains("Message:     Unable to connect to server Remote"), log.toString());
    }
}
