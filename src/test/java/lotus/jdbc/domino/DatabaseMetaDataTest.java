/*
 * Builds one schema in @BeforeAll on a freshly deleted catalog.nsf and shares a single connection
 * and its DatabaseMetaData across every test: a table person, a unique index, a two-column index
 * and a view adult. @AfterAll closes that connection. The tests check answers taken from the live
 * connection (user, product, URL options, read-only state), fixed answers together with their
 * argument checks, catalog result sets for tables, columns, keys, types and indexes, and the IM001
 * state for unsupported calls. Because all tests share c, a test that changes its state restores
 * it in a finally block.
 */
package lotus.jdbc.domino;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.*;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** DatabaseMetaData's live, resource and catalog answers through the native library's stand-in. */
class DatabaseMetaDataTest {

    static Connection c;
    static DatabaseMetaData md;

    @BeforeAll
    static void database() throws Exception {
        Class.forName("lotus.jdbc.domino.DominoDriver");
        // Removing the file first lets the CREATE statements below start from an empty database
        // instead of one left by an earlier run.
        Files.deleteIfExists(Path.of("catalog.nsf"));
        // The options after the semicolon are the values getMaxStatementLength and
        // getMaxTablesInSelect are expected to report: 2000 and 6.
        c = DriverManager.getConnection("jdbc:domino:/catalog.nsf/local;MaxStmtLen=2000;MaxRels=6");
        Statement s = c.createStatement();
        s.executeUpdate("CREATE TABLE person (id INTEGER PRIMARY KEY, name VARCHAR(30) NOT NULL, born DATE, city TEXT)");
        s.executeUpdate("CREATE UNIQUE INDEX person_name ON person (name)");
        // person_city covers two columns with born descending, so typeInfoAndIndexInfo expects one
        // index-info row per column, the second marked D at ordinal position 2.
        s.executeUpdate("CREATE INDEX person_city ON person (city, born DESC)");
        // This view is the second name getTables lists, and it is the only match when the type
        // filter is VIEW.
        s.executeUpdate("CREATE VIEW adult AS SELECT id, name FROM person");
        md = c.getMetaData();
    }

    @AfterAll
    static void close() throws SQLException {
        c.close();
    }

    /** The values of one column, by its name, of every row. */
    static List<String> column(ResultSet rs, String name) throws SQLException {
        // Reads rs to its end, so the caller's result set is exhausted afterwards, and the values
        // keep the result set's row order.
        List<String> values = new ArrayList<>();
        while (rs.next())
            values.add(rs.getString(name));
        return values;
    }

    @Test
    void liveAnswersComeFromTheConnection() throws SQLException {
        // The user name is expected to match the JVM's user.name system property.
        assertEquals(System.getProperty("user.name"), md.getUserName());
        assertEquals("SQLite", md.getDatabaseProductName());
        // Only digits, a dot and digits are required at the start, so any engine version passes.
        assertTrue(md.getDatabaseProductVersion().matches("\\d+\\.\\d+.*"));
        assertEquals(2000, md.getMaxStatementLength());
        assertEquals(6, md.getMaxTablesInSelect());
        assertEquals("$", md.getExtraNameCharacters());
        assertTrue(md.getURL().startsWith("jdbc:domino:/catalog.nsf/local;"));
        assertTrue(md.usesLocalFiles());
        assertFalse(md.isReadOnly());
        // Setting read-only on the connection is expected to show through md, which was obtained
        // earlier, so the answer is read at each call; the finally block turns it back off for the
        // other tests that share c.
        c.setReadOnly(true);
        try {
            assertTrue(md.isReadOnly());
        } finally {
            c.setReadOnly(false);
        }
    }

    @Test
    void fixedAnswersFromTheStringTableAndTheirRules() throws SQLException {
        assertEquals(DominoResourceManager.getString("JDBCDriverName"), md.getDriverName());
        assertEquals("1.5", md.getDriverVersion());
        assertTrue(md.getSQLKeywords().startsWith("SERVER,RICHTEXT,TEXT,"));
        assertEquals(128, md.getMaxTableNameLength());
        // Conversion answers are per pair: VARCHAR to DATE is true, INTEGER to DATE is false, and
        // even BIT to BIT is false. A type with no answer, such as ARRAY, throws S1009 instead of
        // returning false.
        assertTrue(md.supportsConvert(Types.VARCHAR, Types.DATE));
        assertFalse(md.supportsConvert(Types.INTEGER, Types.DATE));
        assertFalse(md.supportsConvert(Types.BIT, Types.BIT));
        assertEquals("S1009", assertThrows(SQLException.class, () -> md.supportsConvert(Types.ARRAY, Types.CHAR)).getSQLState());
        assertTrue(md.supportsTransactionIsolationLevel(Connection.TRANSACTION_NONE));
        assertFalse(md.supportsTransactionIsolationLevel(Connection.TRANSACTION_SERIALIZABLE));
        // 99 is none of the Connection isolation constants, so it is refused with S1009 rather
        // than answered false.
        assertEquals("S1009", assertThrows(SQLException.class, () -> md.supportsTransactionIsolationLevel(99)).getSQLState());
    }

    @Test
    void tablesByPatternAndByType() throws SQLException {
        // Null pattern and null types match everything; the expected list also fixes the order,
        // with the table before the view.
        assertEquals(List.of("person", "adult"), column(md.getTables(null, null, null, null), "TABLE_NAME"));
        // pers% is a LIKE pattern, so only person matches, and its type is TABLE.
        assertEquals(List.of("TABLE"), column(md.getTables(null, null, "pers%", null), "TABLE_TYPE"));
        assertEquals(List.of("adult"), column(md.getTables(null, null, "%", new String[] {"VIEW"}), "TABLE_NAME"));
        assertEquals(List.of("TABLE", "VIEW"), column(md.getTableTypes(), "TABLE_TYPE"));
    }

    @Test
    void columnsOfATable() throws SQLException {
        // With % every column is returned in ordinal order, and the test steps through id, name
        // and born in turn.
        ResultSet rs = md.getColumns(null, null, "person", "%");
        assertTrue(rs.next());
        assertEquals("id", rs.getString("COLUMN_NAME"));
        assertEquals(Types.INTEGER, rs.getInt("DATA_TYPE"));
        assertTrue(rs.next());
        assertEquals("name", rs.getString("COLUMN_NAME"));
        assertEquals("VARCHAR", rs.getString("TYPE_NAME"));
        assertEquals(30, rs.getInt("COLUMN_SIZE"));
        // NOT NULL on name gives columnNoNulls and IS_NULLABLE NO, and VARCHAR(30) gives
        // COLUMN_SIZE 30.
        assertEquals(DatabaseMetaData.columnNoNulls, rs.getInt("NULLABLE"));
        assertEquals("NO", rs.getString("IS_NULLABLE"));
        assertEquals(2, rs.getInt("ORDINAL_POSITION"));
        assertTrue(rs.next());
        assertEquals(Types.DATE, rs.getInt("DATA_TYPE"));
        assertEquals(List.of("city"), column(md.getColumns(null, null, "person", "c%"), "COLUMN_NAME"));
        // A null column pattern matches all columns, and the view's columns are the two in its
        // select list.
        assertEquals(List.of("id", "name"), column(md.getColumns(null, null, "adult", null), "COLUMN_NAME"));
    }

    @Test
    void keysAndRowIdentifiers() throws SQLException {
        ResultSet pk = md.getPrimaryKeys(null, null, "person");
        assertTrue(pk.next());
        assertEquals("id", pk.getString("COLUMN_NAME"));
        assertEquals(1, pk.getInt("KEY_SEQ"));
        assertFalse(pk.next());
        // The scope passed in, bestRowSession, is expected back in SCOPE, and only the primary key
        // column id is returned.
        ResultSet best = md.getBestRowIdentifier(null, null, "person", DatabaseMetaData.bestRowSession, false);
        assertTrue(best.next());
        assertEquals("id", best.getString("COLUMN_NAME"));
        assertEquals(DatabaseMetaData.bestRowSession, best.getInt("SCOPE"));
        assertEquals(Types.INTEGER, best.getInt("DATA_TYPE"));
        assertFalse(best.next());
        assertFalse(md.getVersionColumns(null, null, "person").next());
        ResultSet procs = md.getProcedures(null, null, "%");
        // Even with no rows, the procedures result set still carries its nine columns, so readers
        // that go by position see the full layout.
        assertEquals(9, procs.getMetaData().getColumnCount());
        assertFalse(procs.next());
    }

    @Test
    void typeInfoAndIndexInfo() throws SQLException {
        ResultSet types = md.getTypeInfo();
        List<String> names = new ArrayList<>();
        while (types.next()) {
            names.add(types.getString("TYPE_NAME"));
            // Only TIMESTAMP's DATA_TYPE is checked, and containsAll lets the driver list types
            // beyond these seven.
            if (types.getString("TYPE_NAME").equals("TIMESTAMP"))
                assertEquals(Types.TIMESTAMP, types.getInt("DATA_TYPE"));
        }
        assertTrue(names.containsAll(List.of("CHAR", "VARCHAR", "INTEGER", "DOUBLE", "DATE", "TIME", "TIMESTAMP")));

        // unique=true drops person_city and leaves only the unique index.
        assertEquals(List.of("person_name"), column(md.getIndexInfo(null, null, "person", true, true), "INDEX_NAME"));
        ResultSet all = md.getIndexInfo(null, null, "person", false, true);
        assertTrue(all.next());
        assertEquals("person_name", all.getString("INDEX_NAME"));
        // The next two rows are person_city's columns, one row per column: city first, then born.
        all.next();
        assertEquals("person_city", all.getString("INDEX_NAME"));
        assertEquals("city", all.getString("COLUMN_NAME"));
        assertEquals(DatabaseMetaData.tableIndexOther, all.getShort("TYPE"));
        all.next();
        assertEquals("born", all.getString("COLUMN_NAME"));
        assertEquals("D", all.getString("ASC_OR_DESC"));
        assertEquals(2, all.getInt("ORDINAL_POSITION"));
    }

    @Test
    void unsupportedCallsAnswerIM001() {
        // Schemas, catalogs and imported keys are unsupported and answer IM001, not an empty
        // result set.
        assertEquals("IM001", assertThrows(SQLException.class, md::getSchemas).getSQLState());
        assertEquals("IM001", assertThrows(SQLException.class, md::getCatalogs).getSQLState());
        assertEquals("IM001", assertThrows(SQLException.class, () -> md.getImportedKeys(null, null, "person")).getSQLState());
        SQLException newer = assertThrows(SQLException.class, md::getRowIdLifetime);
        assertEquals("IM001", newer.getSQLState());
        // For this call the message names the method that was refused.
        assertEquals("Driver does not support getRowIdLifetime.", newer.getMessage());
    }
}
