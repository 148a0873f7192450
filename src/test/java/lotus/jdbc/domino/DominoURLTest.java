/*
 * Parses Domino JDBC URLs, optionally merged with Properties, and checks the keys they yield, the
 * rebuilt JDBC URL and the ODBC connect string. Property lookups ignore case, and option keys come
 * back upper-cased.
 */
package lotus.jdbc.domino;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.SQLException;
import java.util.Properties;
import org.junit.jupiter.api.Test;

class DominoURLTest {

    @Test
    void databaseAndServerComeFromEachUrlForm() throws SQLException {
        // A single path segment after the slash is the database with no server, and options follow
        // the semicolon.
        DominoURL one = new DominoURL("jdbc:domino:/sales.nsf;MaxRels=5", null);
        assertEquals("sales.nsf", one.getProperty("Database"));
        assertNull(one.getProperty("Server"));

        // The form without a colon is accepted too, and a URL with no options comes back from
        // getJdbcUrl unchanged.
        DominoURL two = new DominoURL("jdbc:domino/sales.nsf/local", null);
        assertEquals("sales.nsf", two.getProperty("database"));
        assertEquals("local", two.getProperty("SERVER"));
        assertEquals("jdbc:domino/sales.nsf/local", two.getJdbcUrl());

        // Segments after the first are joined back into the server, giving Srv/Org, and the option
        // key is upper-cased in the rebuilt URL.
        DominoURL many = new DominoURL("jdbc:domino:/db/Srv/Org;maxrels=5", null);
        assertEquals("db", many.getProperty("Database"));
        assertEquals("Srv/Org", many.getProperty("Server"));
        assertEquals("jdbc:domino:/db/Srv/Org;MAXRELS=5", many.getJdbcUrl());

        assertEquals("db", new DominoURL("jdbc:domino:/db/local").getProperty("Database"));
        // A null URL is accepted and simply yields no database.
        assertNull(new DominoURL((String) null).getProperty("Database"));
    }

    @Test
    void limitsAreClampedOrDefaultedAndUnknownKeysDropped() throws SQLException {
        // MaxRels=500 is cut to 100, MaxStmtLen=1 is raised to 2, the non-number MaxVarcharLen
        // becomes 254, and both the unknown Colour and the valueless MaxSubquery are dropped.
        DominoURL url = new DominoURL(
            "jdbc:domino:/db.nsf/local;MaxRels=500;MaxStmtLen=1;MaxVarcharLen=abc;Colour=red;MaxSubquery", null);
        String odbc = url.getODBCConnectString();
        assertTrue(odbc.contains("MAXRELS=100;"), odbc);
        assertTrue(odbc.contains("MAXSTMTLEN=2;"), odbc);
        assertTrue(odbc.contains("MAXVARCHARLEN=254;"), odbc);
        assertTrue(odbc.contains("DATABASE=db.nsf;"), odbc);
        assertTrue(odbc.contains("SERVER=local;"), odbc);
        assertFalse(odbc.contains("COLOUR"), odbc);
        assertFalse(odbc.contains("MAXSUBQUERY"), odbc);
    }

    @Test
    void urlWinsOverPropertiesOnASharedKey() throws SQLException {
        Properties info = new Properties();
        info.setProperty("Server", "other");
        info.setProperty("MaxRels", "7");
        info.setProperty("ThreadTimeout", "30");
        // The URL's server and MaxRels=9 win over the properties' other and 7, while
        // ThreadTimeout, which only the properties hold, still reaches the ODBC string.
        DominoURL url = new DominoURL("jdbc:domino:/db.nsf/local;MaxRels=9", info);
        assertEquals("local", url.getProperty("Server"));
        assertEquals("9", url.getProperty("MaxRels"));
        String odbc = url.getODBCConnectString();
        assertTrue(odbc.contains("MAXRELS=9;"), odbc);
        assertTrue(odbc.contains("THREADTIMEOUT=30;"), odbc);
    }

    @Test
    void badUrlsAreRefused() throws SQLException {
        // An empty database path gives IM001, a semicolon where a slash is expected gives S1000,
        // and a string shorter than the prefix names the wrong subprotocol.
        SQLException noDb = assertThrows(SQLException.class, () -> new DominoURL("jdbc:domino:/", null));
        assertEquals("IM001", noDb.getSQLState());
        SQLException badSep = assertThrows(SQLException.class, () -> new DominoURL("jdbc:domino;db.nsf", null));
        assertEquals("S1000", badSep.getSQLState());
        assertTrue(badSep.getMessage().contains("Expecting /"));
        SQLException tooShort = assertThrows(SQLException.class, () -> new DominoURL("jdbc", null));
        assertTrue(tooShort.getMessage().contains("Wrong subprotocol"));
        // jdbc:domino with no database is accepted by the constructor and only fails once the ODBC
        // string is built.
        assertThrows(SQLException.class, () -> new DominoURL("jdbc:domino", null).getODBCConnectString());
    }
}
