/*
 * Exposes a statement's rows through the JDBC ResultSet interface by forwarding cursor moves and
 * column reads to a DominoStmtCLI object. Each supported getter logs any SQLException through
 * DominoTracer and rethrows it unchanged. Most name-based getters first turn the name into an
 * index with findColumn. The cursor can only advance with next, nothing can be updated, and every
 * other operation throws an SQLException. At construction the object joins its owner's linked list
 * and leaves it on close, while the metadata objects it hands out join its own list, which close
 * drops.
 */
package lotus.jdbc.domino;

import java.io.InputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.NClob;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Map;

public class DominoResultSet extends DominoLinkableNode implements ResultSet {

    /**
     * Per-result-set list handed to every DominoResultSetMetaData made by getMetaData, which adds
     * itself to it. Close drops this whole list before unlinking the result set itself.
     */
    private DominoDoubleLinkedList rsLL = new DominoDoubleLinkedList();
    /**
     * Target of every supported call, including next, the getters, warnings and metadata. Close
     * only clears this reference; the object itself is not closed here.
     */
    private DominoStmtCLI statementCLI;

    /**
     * Links this result set into the caller's list right away through the inherited ll field, so
     * that list must not be null. The statementCLI is stored as given and later shared with any
     * metadata object created from this result set.
     */
    protected DominoResultSet(DominoDoubleLinkedList ll, DominoStmtCLI statementCLI) {
        this.statementCLI = statementCLI;
        this.ll = ll;
        this.ll.add(this);
    }

    /**
     * The true or false answer comes straight from statementCLI.fetch, so whether a row was
     * reached is decided there. A failure is logged under this class name and rethrown, the same
     * pattern every supported getter below follows.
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
     * The order matters: metadata nodes in rsLL are dropped first, then the statement reference is
     * cleared, then this node leaves its owner's list. The ll null check lets a second close skip
     * the unlink, though rsLL.drop runs again each time. Only drop and remove can throw here;
     * their SQLException is logged and rethrown, and in that case the END trace entry is not
     * written.
     */
    public void close() throws SQLException {
        // The hashCode pairs this BEGIN entry with the END entry below in the trace output.
        DominoTracer.log("DominoResultSet", "BEGIN closing: " + hashCode());
        try {
            rsLL.drop();
            statementCLI = null;
            if (ll != null) {
                // After remove takes this node out of the owner's list, setting ll to null marks
                // it as already unlinked for any later close.
                ll.remove(this);
                ll = null;
            }
        } catch (SQLException ex) {
            DominoTracer.log("DominoResultSet", "close failed ", ex);
            throw ex;
        }
        DominoTracer.log("DominoResultSet", "END closing: " + hashCode());
    }

    /**
     * Answered wholly by statementCLI. Because every getter here reads through that same object,
     * this is the check to make after a primitive getter such as getInt, whose return type cannot
     * carry null.
     */
    public boolean wasNull() throws SQLException {
        try {
            return statementCLI.wasNull();
        } catch (SQLException ex) {
            DominoTracer.log("DominoResultSet", "wasNull failed", ex);
            throw ex;
        }
    }

    /**
     * Column indexes pass through unchanged; any range check and the text conversion happen inside
     * statementCLI.
     */
    public String getString(int columnIndex) throws SQLException {
        try {
            return statementCLI.getString(columnIndex);
        } catch (SQLException ex) {
            DominoTracer.log("DominoResultSet", "getString failed", ex);
            throw ex;
        }
    }

    /**
     * Boolean, byte and byte-array reads are refused the same way: a trace entry, then an
     * SQLException whose text is the localized DriverNoSupport message with the method name
     * appended, such as that text followed by getBoolean., and SQLState IM001.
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

    /**
     * getShort, getInt, getLong, getFloat and getDouble differ only in the statementCLI method
     * they call; whatever conversion the column needs happens there.
     */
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

    /**
     * A negative scale is refused before statementCLI is reached: scale -2 throws, while scale 0
     * or 3 is forwarded as is. This overload takes the scale from the caller, and the one-argument
     * form below supplies a default.
     */
    public BigDecimal getBigDecimal(int columnIndex, int scale) throws SQLException {
        if (scale < 0) {
            DominoTracer.log("DominoResultSet", "Negative scale - getBigDecimal failed");
            // The localized message and the SQLState share the key S1094, so the string table must
            // hold that key or the lookup throws before this SQLException is built.
            throw new SQLException(DominoResourceManager.getString("S1094"), "S1094");
        }

        try {
            return statementCLI.getBigDecimal(columnIndex, scale);
        } catch (SQLException ex) {
            DominoTracer.log("DominoResultSet", "getBigDecimal failed", ex);
            throw ex;
        }
    }

    /**
     * The scale is DominoStmtCLI.DEFAULT_SCALE, so the scale of the returned value is fixed by
     * that constant and not by the caller.
     */
    public BigDecimal getBigDecimal(int columnIndex) throws SQLException {
        try {
            return statementCLI.getBigDecimal(columnIndex, DominoStmtCLI.DEFAULT_SCALE);
        } catch (SQLException ex) {
            DominoTracer.log("DominoResultSet", "getBigDecimal failed", ex);
            throw ex;
        }
    }

    /**
     * Binary data has no read path here: getBytes and getBinaryStream both throw IM001, by index
     * and by name.
     */
    public byte[] getBytes(int columnIndex) throws SQLException {
        DominoTracer.log("DominoResultSet", "Driver does not support getBytes");
        String msg = DominoResourceManager.getString("DriverNoSupport") + "getBytes.";
        throw new SQLException(msg, "IM001");
    }

    /**
     * Date, time and timestamp values come from statementCLI as java.sql types; the
     * Calendar-taking overloads further down throw instead.
     */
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
     * Reads the column as a string through getString(int), which logs its own failures, then wraps
     * the text in a DominoInputStream with the fixed encoding name 8859_1, the JDK's historical
     * name for ISO-8859-1. A SQL NULL returns null, not an empty stream. An
     * IllegalArgumentException becomes SQLState S0022 with the column index appended; index 4, for
     * example, gives the ErrNoColumn text followed by 4.
     */
    public java.io.InputStream getAsciiStream(int columnIndex) throws SQLException {
        try {
            String data = getString(columnIndex);
            if (data == null) {
                return null;
            } else {
                InputStream inputBuffer = new DominoInputStream(data, "8859_1");
                return inputBuffer;
            }
        } catch (UnsupportedEncodingException ex) {
            // The encoding name is appended to the ErrBadEncoding text, and S1000 is the
            // general-error SQLState.
            throw new SQLException((DominoResourceManager.getString("ErrBadEncoding") + "8859_1"),
                                    "S1000");
        } catch (IllegalArgumentException ex) {
			throw new SQLException((DominoResourceManager.getString("ErrNoColumn") + columnIndex),
                                   "S0022");
        }
    }

    /**
     * Same steps as getAsciiStream, with the fixed encoding name Unicode. The name-based overloads
     * take their encoding names from the string table instead, so changing a name here does not
     * change theirs, and the other way round.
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
     * Makes two calls: findColumn turns the name into an index, then the index read runs. An
     * SQLException from either step, including an unknown name, is logged as a getString failure.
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

    /**
     * Name-based boolean and byte reads refuse before any lookup, so even an unknown column name
     * gets IM001 and not a column error.
     */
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

    /**
     * Each name-based numeric getter repeats the lookup on every call; a caller reading the same
     * column across many rows can call findColumn once and use the index overloads.
     */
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
     * The scale goes to statementCLI without the negative check done in the index overload, so
     * statementCLI alone decides what a negative value does.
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

    public BigDecimal getBigDecimal(String columnName) throws SQLException {
        try {
            int columnIndex = statementCLI.findColumn(columnName);
            return statementCLI.getBigDecimal(columnIndex, DominoStmtCLI.DEFAULT_SCALE);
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

    /**
     * The name-based date and time getters do the lookup, then the same statementCLI read as their
     * index forms.
     */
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
     * The encoding name is read from the string table under AsciiEncName on each call, so it
     * follows the table's locale and need not match the fixed 8859_1 used by the index overload.
     */
    public java.io.InputStream getAsciiStream(String columnName) throws SQLException {
       return getAnyStream(columnName, DominoResourceManager.getString("AsciiEncName"));
    }

    /**
     * Here the table key is UnicodeEncName. The key is looked up as an argument, so a key missing
     * from the table fails before any column is read.
     */
    public java.io.InputStream getUnicodeStream(String columnName) throws SQLException {
        return getAnyStream(columnName, DominoResourceManager.getString("UnicodeEncName"));
    }

    /**
     * Shared body of the name-based stream getters: it reads the text with getString(String),
     * returns null for SQL NULL, and otherwise wraps the text in a DominoInputStream with
     * encodingName. Errors mirror the index versions but append the column name; the name Subject,
     * for example, gives the ErrNoColumn text followed by Subject with SQLState S0022, and a bad
     * encoding gives the ErrBadEncoding text followed by encodingName with S1000.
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
     * Warnings come from statementCLI's result-set-level methods. Unlike the getters, this method
     * and clearWarnings have no trace wrapper, so an SQLException reaches the caller without a log
     * entry.
     */
    public SQLWarning getWarnings() throws SQLException {
        return this.statementCLI.getResultSetWarnings();
    }

    public void clearWarnings() throws SQLException {
        this.statementCLI.clearResultSetWarnings();
    }

    /**
     * The cursor name is asked of statementCLI on each call; nothing is cached here.
     */
    public String getCursorName() throws SQLException {
        try {
            return this.statementCLI.getCursorName();
        } catch (SQLException ex) {
            DominoTracer.log("DominoResultSet", "getCursorName failed", ex);
            throw ex;
        }
    }

    /**
     * Every call builds a new metadata object bound to the same statementCLI and links it into
     * rsLL, so repeated calls grow that list until close drops it. The metadata object only keeps
     * the reference and asks statementCLI each time one of its methods runs.
     */
    public ResultSetMetaData getMetaData() throws SQLException {
        return new DominoResultSetMetaData(this.rsLL, this.statementCLI);
    }

    /**
     * Only the one-argument getObject forms delegate; the Map and Class overloads below throw.
     * Which Java type comes back is decided by statementCLI.
     */
    public Object getObject(int columnIndex) throws SQLException {
        try {
            return this.statementCLI.getObject(columnIndex);
        } catch (SQLException ex) {
            DominoTracer.log("DominoResultSet", "getObject failed", ex);
            throw ex;
        }
    }

    /**
     * Unlike the other name-based getters, this one passes the name straight to statementCLI,
     * which resolves it itself, so there is no separate findColumn step.
     */
    public Object getObject(String columnName) throws SQLException {
        try {
            return this.statementCLI.getObject(columnName);
        } catch (SQLException ex) {
            DominoTracer.log("DominoResultSet", "getObject failed", ex);
            throw ex;
        }
    }

    /**
     * Exposes the same name-to-index lookup that most name-based getters use, so an unknown name
     * fails here with the same SQLException they would raise.
     */
    public int findColumn(String name) throws SQLException {
        try {
            return this.statementCLI.findColumn(name);
        } catch (SQLException ex) {
            DominoTracer.log("DominoResultSet", "findColumn failed", ex);
            throw ex;
        }
    }

    // Methods that the java.sql interfaces gained after this driver was written; none is supported.

    public void updateBytes(int columnIndex, byte x[]) throws SQLException {
        // From here on each method throws the exception built by
        // DominoDatabaseMetaData.unsupportedException from the DriverNoSupport key and the method
        // name with a trailing dot. Unlike the refusals above, these add no DominoTracer entry in
        // this class, and whatever SQLState they carry is chosen in that helper.
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "updateBytes.");
    }

    public void updateBytes(String columnLabel, byte x[]) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "updateBytes.");
    }

    /**
     * Only next moves the cursor: last, first, previous, absolute, relative and the before-first
     * and after-last positioning calls all throw, so the result set can be walked only forward.
     */
    public boolean last() throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "last.");
    }

    public boolean first() throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "first.");
    }

    /**
     * A type query here, like getConcurrency below, ends in an SQLException, so callers probing
     * capabilities must catch it.
     */
    public int getType() throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "getType.");
    }

    /**
     * Object reads with a type map or a target Class throw for both index and label.
     */
    public Object getObject(String columnLabel, java.util.Map<String,Class<?>> map) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "getObject.");
    }

    public Object getObject(int columnIndex, java.util.Map<String,Class<?>> map) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "getObject.");
    }

    public <T> T getObject(int columnIndex, Class<T> type) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "getObject.");
    }

    public <T> T getObject(String columnLabel, Class<T> type) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "getObject.");
    }

    public Ref getRef(String columnLabel) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "getRef.");
    }

    public Ref getRef(int columnIndex) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "getRef.");
    }

    public boolean previous() throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "previous.");
    }

    public Array getArray(int columnIndex) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "getArray.");
    }

    public Array getArray(String columnLabel) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "getArray.");
    }

    public boolean absolute(int row) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "absolute.");
    }

    /**
     * The Calendar-taking time reads throw, while the plain getTimestamp, getTime and getDate
     * forms delegate, so no time zone adjustment is offered.
     */
    public java.sql.Timestamp getTimestamp(int columnIndex, Calendar cal) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "getTimestamp.");
    }

    public java.sql.Timestamp getTimestamp(String columnLabel, Calendar cal) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "getTimestamp.");
    }

    public java.sql.Time getTime(String columnLabel, Calendar cal) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "getTime.");
    }

    public java.sql.Time getTime(int columnIndex, Calendar cal) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "getTime.");
    }

    public void updateTime(int columnIndex, java.sql.Time x) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "updateTime.");
    }

    public void updateTime(String columnLabel, java.sql.Time x) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "updateTime.");
    }

    public java.sql.Date getDate(String columnLabel, Calendar cal) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "getDate.");
    }

    public java.sql.Date getDate(int columnIndex, Calendar cal) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "getDate.");
    }

    /**
     * getURL throws for both forms; a URL stored as text can still be read with getString.
     */
    public java.net.URL getURL(int columnIndex) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "getURL.");
    }

    public java.net.URL getURL(String columnLabel) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "getURL.");
    }

    public boolean relative(int rows) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "relative.");
    }

    /**
     * Fetch hints are refused both ways: setting the direction or size throws, and so does reading
     * them back.
     */
    public void setFetchDirection(int direction) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "setFetchDirection.");
    }

    public int getFetchDirection() throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "getFetchDirection.");
    }

    public void setFetchSize(int rows) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "setFetchSize.");
    }

    public int getFetchSize() throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "getFetchSize.");
    }

    /**
     * isClosed throws as well, so code cannot test for a closed result set this way.
     */
    public boolean isClosed() throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "isClosed.");
    }

    public int getHoldability() throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "getHoldability.");
    }

    /**
     * Large-object reads (Blob, Clob, NClob), RowId, SQLXML and the N-prefixed string and
     * character-stream reads all throw; text columns are read with getString or the ascii and
     * unicode stream getters.
     */
    public Blob getBlob(String columnLabel) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "getBlob.");
    }

    public Blob getBlob(int columnIndex) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "getBlob.");
    }

    public Clob getClob(int columnIndex) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "getClob.");
    }

    public Clob getClob(String columnLabel) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "getClob.");
    }

    public RowId getRowId(int columnIndex) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "getRowId.");
    }

    public RowId getRowId(String columnLabel) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "getRowId.");
    }

    public NClob getNClob(String columnLabel) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "getNClob.");
    }

    public NClob getNClob(int columnIndex) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "getNClob.");
    }

    public SQLXML getSQLXML(String columnLabel) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "getSQLXML.");
    }

    public SQLXML getSQLXML(int columnIndex) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "getSQLXML.");
    }

    public String getNString(int columnIndex) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "getNString.");
    }

    public String getNString(String columnLabel) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "getNString.");
    }

    public java.io.Reader getNCharacterStream(String columnLabel) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "getNCharacterStream.");
    }

    public java.io.Reader getNCharacterStream(int columnIndex) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "getNCharacterStream.");
    }

    public java.io.Reader getCharacterStream(String columnLabel) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "getCharacterStream.");
    }

    /**
     * getCharacterStream throws for both index and name, though getAsciiStream and
     * getUnicodeStream serve the same text as byte streams.
     */
    public java.io.Reader getCharacterStream(int columnIndex) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "getCharacterStream.");
    }

    public boolean isBeforeFirst() throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "isBeforeFirst.");
    }

    public boolean isAfterLast() throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "isAfterLast.");
    }

    public boolean isFirst() throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "isFirst.");
    }

    public boolean isLast() throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "isLast.");
    }

    public void beforeFirst() throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "beforeFirst.");
    }

    public void afterLast() throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "afterLast.");
    }

    /**
     * getRow throws, so row numbers must be counted by the caller across next calls.
     */
    public int getRow() throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "getRow.");
    }

    public int getConcurrency() throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "getConcurrency.");
    }

    /**
     * rowUpdated, rowInserted and rowDeleted give no flag; each one throws.
     */
    public boolean rowUpdated() throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "rowUpdated.");
    }

    public boolean rowInserted() throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "rowInserted.");
    }

    public boolean rowDeleted() throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "rowDeleted.");
    }

    /**
     * Every update method, for any column type, by index or label and with any stream length type,
     * throws, so no pending row change can exist.
     */
    public void updateNull(int columnIndex) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "updateNull.");
    }

    public void updateNull(String columnLabel) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "updateNull.");
    }

    public void updateBoolean(String columnLabel, boolean x) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "updateBoolean.");
    }

    public void updateBoolean(int columnIndex, boolean x) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "updateBoolean.");
    }

    public void updateByte(int columnIndex, byte x) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "updateByte.");
    }

    public void updateByte(String columnLabel, byte x) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "updateByte.");
    }

    public void updateShort(int columnIndex, short x) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "updateShort.");
    }

    public void updateShort(String columnLabel, short x) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "updateShort.");
    }

    public void updateInt(String columnLabel, int x) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "updateInt.");
    }

    public void updateInt(int columnIndex, int x) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "updateInt.");
    }

    public void updateLong(int columnIndex, long x) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "updateLong.");
    }

    public void updateLong(String columnLabel, long x) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "updateLong.");
    }

    public void updateFloat(String columnLabel, float x) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "updateFloat.");
    }

    public void updateFloat(int columnIndex, float x) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "updateFloat.");
    }

    public void updateDouble(int columnIndex, double x) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "updateDouble.");
    }

    public void updateDouble(String columnLabel, double x) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "updateDouble.");
    }

    public void updateBigDecimal(String columnLabel, BigDecimal x) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "updateBigDecimal.");
    }

    public void updateBigDecimal(int columnIndex, BigDecimal x) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "updateBigDecimal.");
    }

    public void updateString(String columnLabel, String x) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "updateString.");
    }

    public void updateString(int columnIndex, String x) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "updateString.");
    }

    public void updateDate(String columnLabel, java.sql.Date x) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "updateDate.");
    }

    public void updateDate(int columnIndex, java.sql.Date x) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "updateDate.");
    }

    public void updateTimestamp(String columnLabel, java.sql.Timestamp x) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "updateTimestamp.");
    }

    public void updateTimestamp(int columnIndex, java.sql.Timestamp x) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "updateTimestamp.");
    }

    public void updateAsciiStream(String columnLabel, java.io.InputStream x) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "updateAsciiStream.");
    }

    public void updateAsciiStream(String columnLabel, java.io.InputStream x, long length) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "updateAsciiStream.");
    }

    public void updateAsciiStream(int columnIndex, java.io.InputStream x, long length) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "updateAsciiStream.");
    }

    public void updateAsciiStream(int columnIndex, java.io.InputStream x, int length) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "updateAsciiStream.");
    }

    public void updateAsciiStream(int columnIndex, java.io.InputStream x) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "updateAsciiStream.");
    }

    public void updateAsciiStream(String columnLabel, java.io.InputStream x, int length) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "updateAsciiStream.");
    }

    public void updateBinaryStream(String columnLabel, java.io.InputStream x) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "updateBinaryStream.");
    }

    public void updateBinaryStream(String columnLabel, java.io.InputStream x, int length) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "updateBinaryStream.");
    }

    public void updateBinaryStream(int columnIndex, java.io.InputStream x) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "updateBinaryStream.");
    }

    public void updateBinaryStream(String columnLabel, java.io.InputStream x, long length) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "updateBinaryStream.");
    }

    public void updateBinaryStream(int columnIndex, java.io.InputStream x, int length) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "updateBinaryStream.");
    }

    public void updateBinaryStream(int columnIndex, java.io.InputStream x, long length) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "updateBinaryStream.");
    }

    public void updateCharacterStream(int columnIndex, java.io.Reader x, int length) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "updateCharacterStream.");
    }

    public void updateCharacterStream(String columnLabel, java.io.Reader reader, int length) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "updateCharacterStream.");
    }

    public void updateCharacterStream(String columnLabel, java.io.Reader reader) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "updateCharacterStream.");
    }

    public void updateCharacterStream(int columnIndex, java.io.Reader x) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "updateCharacterStream.");
    }

    public void updateCharacterStream(int columnIndex, java.io.Reader x, long length) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "updateCharacterStream.");
    }

    public void updateCharacterStream(String columnLabel, java.io.Reader reader, long length) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "updateCharacterStream.");
    }

    public void updateObject(String columnLabel, Object x, int scaleOrLength) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "updateObject.");
    }

    public void updateObject(int columnIndex, Object x) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "updateObject.");
    }

    public void updateObject(int columnIndex, Object x, int scaleOrLength) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "updateObject.");
    }

    public void updateObject(String columnLabel, Object x) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "updateObject.");
    }

    /**
     * Row-level writes and the moves to and from the insert row throw too, in line with every
     * column update above.
     */
    public void insertRow() throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "insertRow.");
    }

    public void updateRow() throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "updateRow.");
    }

    public void deleteRow() throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "deleteRow.");
    }

    public void refreshRow() throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "refreshRow.");
    }

    public void cancelRowUpdates() throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "cancelRowUpdates.");
    }

    public void moveToInsertRow() throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "moveToInsertRow.");
    }

    public void moveToCurrentRow() throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "moveToCurrentRow.");
    }

    /**
     * getStatement throws, so the statement that produced these rows cannot be reached through the
     * result set.
     */
    public Statement getStatement() throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "getStatement.");
    }

    public void updateRef(String columnLabel, java.sql.Ref x) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "updateRef.");
    }

    public void updateRef(int columnIndex, java.sql.Ref x) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "updateRef.");
    }

    public void updateBlob(int columnIndex, InputStream inputStream, long length) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "updateBlob.");
    }

    public void updateBlob(String columnLabel, InputStream inputStream) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "updateBlob.");
    }

    public void updateBlob(String columnLabel, InputStream inputStream, long length) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "updateBlob.");
    }

    public void updateBlob(int columnIndex, InputStream inputStream) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "updateBlob.");
    }

    public void updateBlob(String columnLabel, java.sql.Blob x) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "updateBlob.");
    }

    public void updateBlob(int columnIndex, java.sql.Blob x) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "updateBlob.");
    }

    public void updateClob(int columnIndex, Reader reader) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "updateClob.");
    }

    public void updateClob(String columnLabel, Reader reader) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "updateClob.");
    }

    public void updateClob(String columnLabel, java.sql.Clob x) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "updateClob.");
    }

    public void updateClob(int columnIndex, Reader reader, long length) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "updateClob.");
    }

    public void updateClob(int columnIndex, java.sql.Clob x) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "updateClob.");
    }

    public void updateClob(String columnLabel, Reader reader, long length) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "updateClob.");
    }

    public void updateArray(String columnLabel, java.sql.Array x) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "updateArray.");
    }

    public void updateArray(int columnIndex, java.sql.Array x) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "updateArray.");
    }

    public void updateRowId(int columnIndex, RowId x) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "updateRowId.");
    }

    public void updateRowId(String columnLabel, RowId x) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "updateRowId.");
    }

    public void updateNString(int columnIndex, String nString) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "updateNString.");
    }

    public void updateNString(String columnLabel, String nString) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "updateNString.");
    }

    public void updateNClob(String columnLabel, NClob nClob) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "updateNClob.");
    }

    public void updateNClob(int columnIndex, Reader reader) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "updateNClob.");
    }

    public void updateNClob(String columnLabel, Reader reader) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "updateNClob.");
    }

    public void updateNClob(int columnIndex, NClob nClob) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "updateNClob.");
    }

    public void updateNClob(String columnLabel, Reader reader, long length) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "updateNClob.");
    }

    public void updateNClob(int columnIndex, Reader reader, long length) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "updateNClob.");
    }

    public void updateSQLXML(String columnLabel, SQLXML xmlObject) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "updateSQLXML.");
    }

    public void updateSQLXML(int columnIndex, SQLXML xmlObject) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "updateSQLXML.");
    }

    public void updateNCharacterStream(String columnLabel, java.io.Reader reader, long length) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "updateNCharacterStream.");
    }

    public void updateNCharacterStream(int columnIndex, java.io.Reader x) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "updateNCharacterStream.");
    }

    public void updateNCharacterStream(String columnLabel, java.io.Reader reader) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "updateNCharacterStream.");
    }

    public void updateNCharacterStream(int columnIndex, java.io.Reader x, long length) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "updateNCharacterStream.");
    }

    /**
     * unwrap and isWrapperFor throw for every interface, ResultSet included, so wrapper checks
     * must catch SQLException.
     */
    public <T> T unwrap(Class<T> iface) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "unwrap.");
    }

    public boolean isWrapperFor(Class<?> iface) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "isWrapperFor.");
    }
}
