package lotus.jdbc.domino;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Time;
import java.sql.Timestamp;

/**
 * JDBC result set that hands each call to the statement's CLI object. Failures are logged through
 * DominoTracer and then the same exception is rethrown. Getters for unsupported types always throw
 * SQLState IM001.
 */
public class DominoResultSet extends DominoLinkableNode implements ResultSet {

    /**
     * Holds the metadata objects created by getMetaData, so that close can drop them together with
     * this result set.
     */
    private DominoDoubleLinkedList rsLL = new DominoDoubleLinkedList();
    private DominoStmtCLI statementCLI;

    /**
     * Registers this result set in the caller's list so that the list can reach it. close removes
     * it again.
     */
    protected DominoResultSet(DominoDoubleLinkedList ll, DominoStmtCLI statementCLI) {
        this.statementCLI = statementCLI;
        this.ll = ll;
        this.ll.add(this);
    }

    /**
     * Moving to the next row is done entirely by the statement's fetch, and its result is returned
     * unchanged.
     */
    public boolean next() throws SQLException {
        try {
            return this.statementCLI.fetch();
        } catch (SQLException ex) {
            DominoTracer.log("DominoResultSet", "next failed", ex);
            throw ex;
        }
    }

    /**
     * Drops the metadata list before detaching from the owner list. ll is set to null after
     * removal, so a repeated close skips the removal step.
     */
    public void close() throws SQLException {
        DominoTracer.log("DominoResultSet", "BEGIN closing: " + hashCode());
        try {
            rsLL.drop();
            statementCLI = null;
            if (ll != null) {
                ll.remove(this);
                ll = null;
            }
        } catch (SQLException ex) {
            DominoTracer.log("DominoResultSet", "close failed ", ex);
            throw ex;
        }
        DominoTracer.log("DominoResultSet", "END closing: " + hashCode());
    }

    public boolean wasNull() throws SQLException {
        try {
            return statementCLI.wasNull();
        } catch (SQLException ex) {
            DominoTracer.log("DominoResultSet", "wasNull failed", ex);
            throw ex;
        }
    }

    public String getString(int columnIndex) throws SQLException {
        try {
            return statementCLI.getString(columnIndex);
        } catch (SQLException ex) {
            DominoTracer.log("DominoResultSet", "getString failed", ex);
            throw ex;
        }
    }

    /**
     * Always throws. The message is the localized DriverNoSupport text with the method name
     * appended, for example the DriverNoSupport text followed by "getBoolean.".
     */
    public boolean getBoolean(int columnIndex) throws SQLException {
        DominoTracer.log("DominoResultSet", "Driver does not support getBoolean");
        String msg = DominoResourceManager.getString("DriverNoSupport") + "getBoolean.";
        throw new SQLException(msg, "IM001");
    }

    public byte getByte(int columnIndex) throws SQLException {
        DominoTracer.log("DominoResultSet", "Driver does not support getByte");
        String msg = DominoResourceManager.getString("DriverNoSupport") + "getByte.";
        throw new SQLException(msg, "IM001");
    }

    public short getShort(int columnIndex) throws SQLException {
        try {
            return statementCLI.getShort(columnIndex);
        } catch (SQLException ex) {
            DominoTracer.log("DominoResultSet", "getShort failed", ex);
            throw ex;
        }
    }

    public int getInt(int columnIndex) throws SQLException {
        try {
            return statementCLI.getInt(columnIndex);
        } catch (SQLException ex) {
            DominoTracer.log("DominoResultSet", "getInt failed", ex);
            throw ex;
        }
    }

    public long getLong(int columnIndex) throws SQLException {
        try {
            return statementCLI.getLong(columnIndex);
        } catch (SQLException ex) {
            DominoTracer.log("DominoResultSet", "getLong failed", ex);
            throw ex;
        }
    }

    public float getFloat(int columnIndex) throws SQLException {
        try {
            return statementCLI.getFloat(columnIndex);
        } catch (SQLException ex) {
            DominoTracer.log("DominoResultSet", "getFloat failed", ex);
            throw ex;
        }
    }

    public double getDouble(int columnIndex) throws SQLException {
        try {
            return statementCLI.getDouble(columnIndex);
        } catch (SQLException ex) {
            DominoTracer.log("DominoResultSet", "getDouble failed", ex);
            throw ex;
        }
    }

    public BigDecimal getBigDecimal(int columnIndex, int scale) throws SQLException {
        // Only a negative scale is rejected here, with S1094, before the call reaches the
        // statement. Zero and positive scales are passed through.
        if (scale < 0) {
            DominoTracer.log("DominoResultSet", "Negative scale - getBigDecimal failed");
            throw new SQLException(DominoResourceManager.getString("S1094"), "S1094");
        }

        try {
            return statementCLI.getBigDecimal(columnIndex, scale);
        } catch (SQLException ex) {
            DominoTracer.log("DominoResultSet", "getBigDecimal failed", ex);
            throw ex;
        }
    }

    public byte[] getBytes(int columnIndex) throws SQLException {
        DominoTracer.log("DominoResultSet", "Driver does not support getBytes");
        String msg = DominoResourceManager.getString("DriverNoSupport") + "getBytes.";
        throw new SQLException(msg, "IM001");
    }

    public Date getDate(int columnIndex) throws SQLException {
        try {
            return statementCLI.getDate(columnIndex);
        } catch (SQLException ex) {
            DominoTracer.log("DominoResultSet", "getDate failed", ex);
            throw ex;
        }
    }

    public Time getTime(int columnIndex) throws SQLException {
        try {
            return statementCLI.getTime(columnIndex);
        } catch (SQLException ex) {
            DominoTracer.log("DominoResultSet", "getTime failed", ex);
            throw ex;
        }
    }

    public Timestamp getTimestamp(int columnIndex) throws SQLException {
        try {
            return statementCLI.getTimestamp(columnIndex);
        } catch (SQLException ex) {
            DominoTracer.log("DominoResultSet", "getTimestamp failed", ex);
            throw ex;
        }
    }

    /**
     * A null column value yields a null stream, not an empty one. The encoding name is fixed here,
     * whereas the column-name overload reads it from the resource bundle.
     */
    public java.io.InputStream getAsciiStream(int columnIndex) throws SQLException {
        try {
            // SQLExceptions from getString propagate unchanged and have already been logged there.
            // Only the two exceptions below are translated.
            String data = getString(columnIndex);
            if (data == null) {
                return null;
            } else {
                InputStream inputBuffer = new DominoInputStream(data, "8859_1");
                return inputBuffer;
            }
        } catch (UnsupportedEncodingException ex) {
            // An encoding the runtime does not know becomes the general error S1000, with the
            // encoding name appended to the message.
            throw new SQLException((DominoResourceManager.getString("ErrBadEncoding") + "8859_1"),
                                    "S1000");
        } catch (IllegalArgumentException ex) {
			// An IllegalArgumentException from the stream constructor is reported as column not
			// found (S0022), with the index appended.
			throw new SQLException((DominoResourceManager.getString("ErrNoColumn") + columnIndex),
                                   "S0022");
        }
    }

    /**
     * Same contract as getAsciiStream, but with the fixed encoding name "Unicode".
     */
    public java.io.InputStream getUnicodeStream(int columnIndex) throws SQLException {
        try {
            String data = getString(columnIndex);
            if (data == null) {
                return null;
            } else {
                InputStream inputBuffer = new DominoInputStream(data, "Unicode");
                return inputBuffer;
            }
        } catch (UnsupportedEncodingException ex) {
            throw new SQLException((DominoResourceManager.getString("ErrBadEncoding") + "Unicode"),
                                    "S1000");
        } catch (IllegalArgumentException ex) {
			throw new SQLException((DominoResourceManager.getString("ErrNoColumn") + columnIndex),
                                   "S0022");
        }
    }

    public java.io.InputStream getBinaryStream (int columnIndex) throws SQLException {
        DominoTracer.log("DominoResultSet", "Driver does not support getBinaryStream");
        String msg = DominoResourceManager.getString("DriverNoSupport") + "getBinaryStream.";
        throw new SQLException(msg, "IM001");
    }

    /**
     * The name is first resolved to an index through findColumn. A failed lookup is logged under
     * the getter's name, not under findColumn.
     */
    public String getString(String columnName) throws SQLException {
        try {
            int columnIndex = statementCLI.findColumn(columnName);
            return statementCLI.getString(columnIndex);
        } catch (SQLException ex) {
            DominoTracer.log("DominoResultSet", "getString failed", ex);
            throw ex;
        }
    }

    public boolean getBoolean(String columnName) throws SQLException {
        DominoTracer.log("DominoResultSet", "Driver does not support getBoolean");
        String msg = DominoResourceManager.getString("DriverNoSupport") + "getBoolean.";
        throw new SQLException (msg, "IM001");
    }

    public byte getByte(String columnName) throws SQLException {
        DominoTracer.log("DominoResultSet", "Driver does not support getByte");
        String msg = DominoResourceManager.getString("DriverNoSupport") + "getByte.";
        throw new SQLException (msg, "IM001");
    }

    public short getShort(String columnName) throws SQLException {
        try {
            int columnIndex = statementCLI.findColumn(columnName);
            return statementCLI.getShort(columnIndex);
        } catch (SQLException ex) {
            DominoTracer.log("DominoResultSet", "getShort failed", ex);
            throw ex;
        }
    }

    public int getInt(String columnName) throws SQLException {
        try {
            int columnIndex = statementCLI.findColumn(columnName);
            return statementCLI.getInt(columnIndex);
        } catch (SQLException ex) {
            DominoTracer.log("DominoResultSet", "getInt failed", ex);
            throw ex;
        }
    }

    public long getLong(String columnName) throws SQLException {
        try {
            int columnIndex = statementCLI.findColumn(columnName);
            return statementCLI.getLong(columnIndex);
        } catch (SQLException ex) {
            DominoTracer.log("DominoResultSet", "getLong failed", ex);
            throw ex;
        }
    }

    public float getFloat(String columnName) throws SQLException {
        try {
            int columnIndex = statementCLI.findColumn(columnName);
            return statementCLI.getFloat(columnIndex);
        } catch (SQLException ex) {
            DominoTracer.log("DominoResultSet", "getFloat failed", ex);
            throw ex;
        }
    }

    public double getDouble(String columnName) throws SQLException {
        try {
            int columnIndex = statementCLI.findColumn(columnName);
            return statementCLI.getDouble(columnIndex);
        } catch (SQLException ex) {
            DominoTracer.log("DominoResultSet", "getDouble failed", ex);
            throw ex;
        }
    }

    /**
     * The scale is passed to the statement without the negative check that the index overload
     * makes.
     */
    public BigDecimal getBigDecimal(String columnName, int scale) throws SQLException {
        try {
            int columnIndex = statementCLI.findColumn(columnName);
            return statementCLI.getBigDecimal(columnIndex, scale);
        } catch (SQLException ex) {
            DominoTracer.log("DominoResultSet", "getBigDecimal failed", ex);
            throw ex;
        }
    }

    public byte[] getBytes(String columnName) throws SQLException {
        DominoTracer.log("DominoResultSet", "Driver does not support getBytes");
        String msg = DominoResourceManager.getString("DriverNoSupport") + "getBytes.";
        throw new SQLException (msg, "IM001");
    }

    public Date getDate(String columnName) throws SQLException {
        try {
            int columnIndex = statementCLI.findColumn(columnName);
            return statementCLI.getDate(columnIndex);
        } catch (SQLException ex) {
            DominoTracer.log("DominoResultSet", "getDate failed", ex);
            throw ex;
        }
    }

    public Time getTime(String columnName) throws SQLException {
        try {
            int columnIndex = statementCLI.findColumn(columnName);
            return statementCLI.getTime(columnIndex);
        } catch (SQLException ex) {
            DominoTracer.log("DominoResultSet", "getTime failed", ex);
            throw ex;
        }
    }

    public Timestamp getTimestamp(String columnName) throws SQLException {
        try {
            int columnIndex = statementCLI.findColumn(columnName);
            return statementCLI.getTimestamp(columnIndex);
        } catch (SQLException ex) {
            DominoTracer.log("DominoResultSet", "getTimestamp failed", ex);
            throw ex;
        }
    }

    /**
     * The encoding name comes from the AsciiEncName resource, so the bundle must define that key.
     */
    public java.io.InputStream getAsciiStream(String columnName) throws SQLException {
       return getAnyStream(columnName, DominoResourceManager.getString("AsciiEncName"));
    }

    public java.io.InputStream getUnicodeStream(String columnName) throws SQLException {
        return getAnyStream(columnName, DominoResourceManager.getString("UnicodeEncName"));
    }

    /**
     * Shared by the column-name stream getters. Error messages name the column by its name and not
     * by its index, for example the ErrNoColumn text followed by the column name.
     */
    private InputStream getAnyStream(String columnName, String encodingName) throws SQLException {
        try {
            String data = getString(columnName);
            if (data == null) {
                return null;
            } else {
                InputStream inputBuffer = new DominoInputStream(data, encodingName);
                return inputBuffer;
            }
        } catch (UnsupportedEncodingException ex) {
            throw new SQLException((DominoResourceManager.getString("ErrBadEncoding") + encodingName),
                                   "S1000");
        } catch (IllegalArgumentException ex) {
            throw new SQLException((DominoResourceManager.getString("ErrNoColumn") + columnName),
                                    "S0022");
        }
    }

    public java.io.InputStream getBinaryStream(String columnName) throws SQLException {
        DominoTracer.log("DominoResultSet", "Driver does not support getBinaryStream");
        String msg = DominoResourceManager.getString("DriverNoSupport") + "getBinaryStream.";
        throw new SQLException (msg, "IM001");
    }

    /**
     * Unlike the getters, this method does not catch or log, so any SQLException reaches the
     * caller untraced.
     */
    public SQLWarning getWarnings() throws SQLException {
        return this.statementCLI.getResultSetWarnings();
    }

    public void clearWarnings() throws SQLException {
        this.statementCLI.clearResultSetWarnings();
    }

    public String getCursorName() throws SQLException {
        try {
            return this.statementCLI.getCursorName();
        } catch (SQLException ex) {
            DominoTracer.log("DominoResultSet", "getCursorName failed", ex);
            throw ex;
        }
    }

    /**
     * Each call creates a new metadata object and registers it in rsLL, so closing this result set
     * drops it as well.
     */
    public ResultSetMetaData getMetaData() throws SQLException {
        return new DominoResultSetMetaData(this.rsLL, this.statementCLI);
    }

    public Object getObject(int columnIndex) throws SQLException {
        try {
            return this.statementCLI.getObject(columnIndex);
        } catch (SQLException ex) {
            DominoTracer.log("DominoResultSet", "getObject failed", ex);
            throw ex;
        }
    }

    /**
     * The name is passed directly to the statement instead of being resolved through findColumn
     * first.
     */
    public Object getObject(String columnName) throws SQLException {
        try {
            return this.statementCLI.getObject(columnName);
        } catch (SQLException ex) {
            DominoTracer.log("DominoResultSet", "getObject failed", ex);
            throw ex;
        }
    }

    public int findColumn(String name) throws SQLException {
        try {
            return this.statementCLI.findColumn(name);
        } catch (SQLException ex) {
            DominoTracer.log("DominoResultSet", "findColumn failed", ex);
            throw ex;
        }
    }
}
