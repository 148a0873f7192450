/*
 * Answers JDBC column-description queries for one result set by passing each column number
 * straight to a shared DominoStmtCLI and returning its answer. Each supported method logs an
 * SQLException through DominoTracer under this class name and rethrows it. The object links itself
 * into the list it is given at construction, which getMetaData supplies as the result set's own
 * list, and close unlinks it. The wrapper and column class name queries throw.
 */
package lotus.jdbc.domino;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;

public class DominoResultSetMetaData extends DominoLinkableNode implements ResultSetMetaData{

    /**
     * This is the same object the result set reads rows through, so answers reflect its state at
     * the moment each method runs.
     */
    private DominoStmtCLI statementCLI;
    /* MetaData nullability constants */
    int columnNoNulls;
    /**
     * Together with columnNoNulls, left at 0, these equal the ResultSetMetaData constants of the
     * same names and, as instance fields, hide them inside this class. isNullable returns
     * statementCLI's number directly without using them.
     */
    int columnNullable = 1;
    int columnNullableUnknown = 2;

    /**
     * The list is used at once, so it must not be null.
     */
    public DominoResultSetMetaData (DominoDoubleLinkedList ll, DominoStmtCLI statementCLI) {
        this.statementCLI = statementCLI;
        this.ll = ll;
        this.ll.add(this);
    }

    /**
     * No range check is done in this class; column numbers reach statementCLI exactly as passed,
     * and statementCLI decides what an out-of-range number does.
     */
    public int getColumnCount() throws SQLException {
        try {
            return statementCLI.getColumnCount();
        } catch (SQLException ex) {
            DominoTracer.log("DominoResultSetMetaData", "getColumnCount failed", ex);
            throw ex;
        }
    }

    public boolean isAutoIncrement(int column) throws SQLException {
        try {
            return statementCLI.isAutoIncrement(column);
        } catch (SQLException ex) {
            DominoTracer.log("DominoResultSetMetaData", "isAutoIncrement failed", ex);
            throw ex;
        }
    }

    public boolean isCaseSensitive(int column) throws SQLException {
        try {
            return statementCLI.isCaseSensitive(column);
        } catch (SQLException ex) {
            DominoTracer.log("DominoResultSetMetaData", "isCaseSensitive failed", ex);
            throw ex;
        }
    }

    public boolean isSearchable(int column) throws SQLException {
        try {
            return statementCLI.isSearchable(column);
        } catch (SQLException ex) {
            DominoTracer.log("DominoResultSetMetaData", "isSearchable failed", ex);
            throw ex;
        }
    }

    public boolean isCurrency(int column) throws SQLException {
        try {
            return statementCLI.isCurrency(column);
        } catch (SQLException ex) {
            DominoTracer.log("DominoResultSetMetaData", "isCurrency failed", ex);
            throw ex;
        }
    }

    /**
     * The int returned is whatever statementCLI reports; callers compare it with
     * ResultSetMetaData.columnNoNulls, columnNullable or columnNullableUnknown.
     */
    public int isNullable(int column) throws SQLException {
        try {
            return statementCLI.isNullable(column);
        } catch (SQLException ex) {
            DominoTracer.log("DominoResultSetMetaData", "isNullable failed", ex);
            throw ex;
        }
    }

    public boolean isSigned(int column) throws SQLException {
        try {
            return statementCLI.isSigned(column);
        } catch (SQLException ex) {
            DominoTracer.log("DominoResultSetMetaData", "isSigned failed", ex);
            throw ex;
        }
    }

    public int getColumnDisplaySize(int column) throws SQLException {
        try {
            return statementCLI.getColumnDisplaySize(column);
        } catch (SQLException ex) {
            DominoTracer.log("DominoResultSetMetaData", "getColumnDisplaySize failed", ex);
            throw ex;
        }
    }

    /**
     * getColumnLabel and getColumnName are answered by separate statementCLI methods, and this
     * class does not fall back from one to the other.
     */
    public String getColumnLabel(int column) throws SQLException {
        try {
            return statementCLI.getColumnLabel(column);
        } catch (SQLException ex) {
            DominoTracer.log("DominoResultSetMetaData", "getColumnLabel failed", ex);
            throw ex;
        }
    }

    public String getColumnName(int column) throws SQLException {
        try {
            return statementCLI.getColumnName(column);
        } catch (SQLException ex) {
            DominoTracer.log("DominoResultSetMetaData", "getColumnName failed", ex);
            throw ex;
        }
    }

    public String getSchemaName(int column) throws SQLException {
        try {
            return statementCLI.getSchemaName(column);
        } catch (SQLException ex) {
            DominoTracer.log("DominoResultSetMetaData", "getSchemaName failed", ex);
            throw ex;
        }
    }

    /**
     * Precision and scale come from statementCLI unchanged. The result set's getBigDecimal uses
     * its own scale argument or DEFAULT_SCALE, not this value.
     */
    public int getPrecision(int column) throws SQLException {
        try {
            return statementCLI.getPrecision(column);
        } catch (SQLException ex) {
            DominoTracer.log("DominoResultSetMetaData", "getPrecision failed", ex);
            throw ex;
        }
    }

    public int getScale(int column) throws SQLException {
        try {
            return statementCLI.getScale(column);
        } catch (SQLException ex) {
            DominoTracer.log("DominoResultSetMetaData", "getScale failed", ex);
            throw ex;
        }
    }

    public String getTableName(int column) throws SQLException {
        try {
            return statementCLI.getTableName(column);
        } catch (SQLException ex) {
            DominoTracer.log("DominoResultSetMetaData", "getTableName failed", ex);
            throw ex;
        }
    }

    public String getCatalogName(int column) throws SQLException {
        try {
            return statementCLI.getCatalogName(column);
        } catch (SQLException ex) {
            DominoTracer.log("DominoResultSetMetaData", "getCatalogName failed", ex);
            throw ex;
        }
    }

    /**
     * The type code and getColumnTypeName are separate statementCLI calls, so keeping the two
     * consistent is up to statementCLI.
     */
    public int getColumnType(int column) throws SQLException {
        try {
            return statementCLI.getColumnType(column);
        } catch (SQLException ex) {
            DominoTracer.log("DominoResultSetMetaData", "getColumnType failed", ex);
            throw ex;
        }
    }

    public String getColumnTypeName(int column) throws SQLException {
        try {
            return statementCLI.getColumnTypeName(column);
        } catch (SQLException ex) {
            DominoTracer.log("DominoResultSetMetaData", "getColumnTypeName failed", ex);
            throw ex;
        }
    }

    /**
     * isReadOnly, isWritable and isDefinitelyWritable are each passed to statementCLI; none is
     * derived from another here, even though the result set refuses every update.
     */
    public boolean isReadOnly(int column) throws SQLException {
        try {
            return statementCLI.isReadOnly(column);
        } catch (SQLException ex) {
            DominoTracer.log("DominoResultSetMetaData", "isReadOnly failed", ex);
            throw ex;
        }
    }

    public boolean isWritable(int column) throws SQLException {
        try {
            return statementCLI.isWritable(column);
        } catch (SQLException ex) {
            DominoTracer.log("DominoResultSetMetaData", "isWritable failed", ex);
            throw ex;
        }
    }

    public boolean isDefinitelyWritable(int column) throws SQLException {
        try {
            return statementCLI.isDefinitelyWritable(column);
        } catch (SQLException ex) {
            DominoTracer.log("DominoResultSetMetaData", "isWritable failed", ex);
            throw ex;
        }
    }

    /**
     * Package-private; it unlinks this node from the list given at construction and clears ll.
     * Nothing in statementCLI is released.
     */
    void close() throws SQLException {
        ll.remove(this);
        ll = null;
    }

    // Methods that the java.sql interfaces gained after this driver was written; none is supported.

    public String getColumnClassName(int column) throws SQLException {
        // Uses its own RSMDGetCCName key and a null suffix, unlike the DriverNoSupport refusals,
        // so the message comes from that key.
        throw DominoDatabaseMetaData.unsupportedException("RSMDGetCCName", null);
    }

    /**
     * unwrap and isWrapperFor throw for every interface.
     */
    public <T> T unwrap(Class<T> iface) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "unwrap.");
    }

    public boolean isWrapperFor(Class<?> iface) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "isWrapperFor.");
    }
}
