package lotus.jdbc.domino;

import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.NClob;
import java.sql.PreparedStatement;
import java.sql.SQLClientInfoException;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Savepoint;
import java.sql.Statement;
import java.sql.Struct;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executor;

/**
 * <p>A connection (session) in Java with a specific database.  Java applications
 * establish connections via methods in the <code>jdbc.DriverManager</code>.
 * <code>DominoConnection</code> objects execute SQL statements, and then return the 
 * results.
 */

public class DominoConnection extends DominoLinkableNode implements Connection
{

    /**
     * Links all of the objects created by this connection object.  When the
     * connection is closed, the list is walked and each remaining object's
     * close() method is called. 
     */
    private DominoDoubleLinkedList connLL = new DominoDoubleLinkedList();

    /**
     * Holds the URL, in the Domino URL syntax, that was passed to 
     *  'connect' by the java.sql.DriverManager.
     */
    private DominoURL nurl;
    private DominoDriver driver;

    // Holds the instance of the <code>DominoConnectCLI</code> class
    // that is used by most of the methods.
    private DominoConnectCLI connectCLI;

    /**
     * This lock guards the static envCLI and refCount for every connection. It is not
     * per-instance.
     */
    private static Integer lock = new Integer(0);

    // Static Synchronization: accesses the CLI layer, a static object, 
    // so must be synchronized on the lock object. 
    private static DominoEnvCLI envCLI = null;
    /**
     * This counts the live connections that share the static envCLI. The environment is freed only
     * when the count drops to zero in finalize.
     */
    private static int refCount = 0;
    static final int TRANSACTION_NONE = 0;
    static final int TRANSACTION_READ_UNCOMMITTED = 1;
    static final int TRANSACTION_READ_COMMITTED = 2;
    static final int TRANSACTION_REPEATABLE_READ = 4;
    static final int TRANSACTION_SERIALIZABLE = 8;


    /**
     * Creates a new <code>DominoConnection</code> instance, attaches it to
     * the linked list passed to this constructor and connects to the database.
     * @param ll The linked list that will link the new connection.
     * @param cli An optional environment object to use; if null, a shared one
     * is created when needed.
     * @param nurl The connection url passed by the
     * <code>DominoDriver</code> <code>connect</code> method.
     * @param drv The driver creating this connection.
     */
    public DominoConnection(DominoDoubleLinkedList ll, DominoEnvCLI cli, DominoURL nurl, DominoDriver drv) throws SQLException {
        
        // The whole construction holds the static lock, so environment creation and reference
        // counting cannot interleave between threads.
        synchronized(lock)
        {
            // Check for problems with the arguments
            if((ll == null) || (nurl == null) || (drv == null)){
                DominoTracer.log("DominoConnection","Invalid parameters to DominoConnection");
                throw new SQLException(DominoResourceManager.getString("S1000"), "S1000");
            }

            driver = drv;

            // The field ll is inherited from DominoLinkableNode. The node joins the driver's list
            // before any handle is created, so every failure path below must remove it again.
            this.ll = ll;

            // Add ourself to the connection list
            this.ll.add(this);

            // Instantiate ENV ODBC object
            DominoTracer.log("DominoConnection", "Microsoft: Create Environment handle " +
                             "in DominoConnection cli = " + cli + " envCLI = " + DominoConnection.envCLI);
            // allow external environment handle
            if (cli != null)
                envCLI = cli;

            if ( DominoConnection.envCLI == null ) {
                try{
                    // Create the ENV handle - call may throw a J2D SQLException.
                    DominoConnection.envCLI = new DominoEnvCLI();
                    DominoConnection.envCLI.createEnvHandle();
                    DominoTracer.log("DominoConnection", "Create Environment handle " +
                                     "in DominoConnection refCount = " + refCount);
                }catch (SQLException e){
                    // refCount has not been incremented yet, so this failure path only unlinks the
                    // node and clears the environment.
                    this.ll.remove(this);
                    this.ll = null;
                    DominoConnection.envCLI = null;
                    DominoTracer.log("DominoConnection", "DominoEnvCLI or createEnvHandle failed", e);
                    throw e;
                }
            }

            // This is incremented once the environment exists. finalize decrements it once, for a
            // connection that failed below too, so the failure paths leave it alone.
            refCount++;
            DominoTracer.log("DominoConnection", "In DominoConnection constructor refCount = " + refCount);
            this.nurl = nurl;

            // Create a connect object to apply our CLI calls towards
            connectCLI = new DominoConnectCLI(envCLI);
            try {
                // Create the CLI connection handle - call may throw a J2D SQLException.
                connectCLI.createConnectHandle();
            }catch (SQLException e) {
                this.ll.remove(this);
                this.ll = null;
                connectCLI = null;
                DominoTracer.log("DominoConnection", "createConnectHandle failed", e);
                throw e;
            }

            try {

                // Create the CLI connection object - call may throw a J2D
                //  SQLException.
                connectCLI.createConnection(this.nurl.getODBCConnectString());
            }catch (SQLException e) {
                this.ll.remove(this);
                this.ll = null;
                // The handle is still ALLOCATED here, so this call returns without disconnecting,
                // and the handle is freed.
                connectCLI.releaseConnection();
                connectCLI.freeConnectHandle();
                connectCLI = null;
                DominoTracer.log("DominoConnection", "createConnection failed", e);
                throw e;
            }
        }
    }// end DominoConnection cons
    
    /**
     * Used to pass the ENV handle to the ODBC dialog
     */
    DominoEnvCLI getEnvCLI()
    {
        return envCLI;
     }

    /**
     * Creates a SQL <code>Statement</code> object for sending SQL statements to
     * the database.  SQL statements without parameters are normally executed
     * using <code>Statement</code> objects.  If the same SQL statement is
     * executed many times, it is more efficient to use a
     * <code>PreparedStatement</code> (see below).
     *
     * @return A new <code>Statement</code> object
     * @exception SQLException if a database access error occurs.
     */
     // Synchronization: none, the caller will be synchronized within 
     // the DominoStatement class. 
    public Statement createStatement() throws SQLException {
      
        try {
            // Each statement is linked into connLL, so closing the connection closes it.
            return new DominoStatement(connLL, connectCLI);
        }catch (SQLException e){
            DominoTracer.log("DominoConnection", "createStatement failed", e);
            throw e;
        }
    }//createStatement

    /**
     * Creates a <code>PreparedStatement</code> object for sending parameterized
     * SQL statements to the database.
     *
     * <p>A SQL statement with or without IN parameters can be pre-compiled and
     * stored in a PreparedStatement object.  This object can then be used to
     * efficiently execute this statement multiple times.  An input parameter is
     * represented by a question mark (<code>?</code>) in the statement string.
     * @param sql The SQL statement string.
     * @return A new <code>PreparedStatement</code> object containing the
     * pre-compiled statement.
     * @exception SQLException if a database access error occurs.
     */
     // Synchronization: none, the caller will be synchronized within 
     // the DominoPreparedStatement class. 
    public PreparedStatement prepareStatement(String sql) throws SQLException {
        DominoPreparedStatement pst;
        
        try {
          pst = new DominoPreparedStatement(connLL, connectCLI, sql);
        }catch (SQLException e){
            DominoTracer.log("DominoConnection", "prepareStatement failed", e);
            throw e;
        }

        DominoTracer.log("DominoConnection", "Connection: " + hashCode() + " LL: " + connLL.hashCode() + 
                         " created prepareStatement: " + pst.hashCode());
        return pst;
    }//prepareStatement

    /**
     * Creates a <code>CallableStatement</code> object for calling database
     * stored procedures.  Database stored procedures are not supported by
     * Lotus JDBC Drivers
     * @param sql The SQL statement string.
     * @exception SQLException Stored procedures are not supported by Lotus JDBC
     * drivers, the reported error is ("IM001")
     */
    public CallableStatement prepareCall(String sql) throws SQLException {
        throw new SQLException (DominoResourceManager.getString("ConnErrNoStoredProc"), "IM001");
    }

    /**
     * Converts the given SQL statement into the system's native SQL grammar.
     * This driver returns the statement unchanged.
     * @param sql An SQL statement in which limited escape syntax appears.
     */
    public String nativeSQL(String sql) throws SQLException {
        return sql;
    }

    public void setAutoCommit(boolean autoCommit) throws SQLException {

        // Auto-commit cannot be turned off. Only true is accepted, and false raises S1092.
        if (autoCommit == true)
            return; /* If true then this is a no-op */
        else
            throw new SQLException(DominoResourceManager.getString("ConnErrNoAutoCommit"),
                                   "S1092");
    }

    public boolean getAutoCommit() throws SQLException {
        // Auto-commit is always on
        return true;
    }

    /**
     * Auto-commit is always on, so this is a no-op.
     */
    // Synchronization: none, because by returning we have done the right thing. 
    public void commit() throws SQLException {
        return;
    }

    /**
     * Rollback is not supported because Domino does not use explicit
     * transactions.
     * @exception SQLException Always thrown, the reported error is ("IM001")
     */
    // Synchronization: none, because by throwing we have done the right thing. 
    public void rollback() throws SQLException {
        throw new SQLException (DominoResourceManager.getString("ConnErrNoRollback"), "IM001");
    }

    /**
     * Closes all objects created by this connection, disconnects from the
     * database and frees the connection handle. Also called by finalize( )
     * when the connection was not closed.
     */
    // Synchronization: none, because the caller will be properly 
    // synchronized (DominoLinkableNode and DominoConnectCLI)
    public void close() throws SQLException{
        
        // The order matters: unlink from the parent list, close the children, disconnect, then
        // free the handle. freeConnectHandle rejects a CONNECTED handle.
        DominoTracer.log("DominoConnection", "BEGIN closing connection: " + this.hashCode() );
        
        // Regardless of success or failure this object's use of the 
        // linked list is now finished.  
        if(ll != null){
            // The node is unlinked first, so a failure further down still leaves it off the
            // driver's list.
            ll.remove(this);
            ll = null;
        }
        
        // Walk all the objects on this connection close the ones that remain.
        connLL.drop();
        
        // Only release the connection if has not already been done.
        if(connectCLI != null) {

            try{
                // Native failures are rethrown as a fixed S1000. connectCLI stays set, so isClosed
                // still reports false.
                connectCLI.releaseConnection();
            }catch (Exception e) {
                DominoTracer.log("DominoConnection", e.getMessage());
                throw new SQLException("releaseConnect failed.", "S1000");
            }
            // We can finally do the freeConnection call.
            try{
                connectCLI.freeConnectHandle();
            } catch (Exception e){
                DominoTracer.log("DominoConnection", e.getMessage());
                throw new SQLException("freeConnect failed.", "S1000");
            }
            // A null connectCLI is what marks the connection as closed. The other methods will
            // then fail on this null field.
            connectCLI = null;
            
        }
        
        DominoTracer.log("DominoConnection", "END closing connection: " + this.hashCode() );
        return;
    }//close

    /**
     * Tests whether this connection has been closed.
     * @return True if the connection is closed.
     */
     // Synchronization: none 
    public boolean isClosed() throws SQLException {
    	
    	// Closed is decided only by connectCLI. The node's list membership plays no part.
    	if (connectCLI == null) {
    		return true;
    	} else {
    		return false;
    	}
    }

    /**
     * Returns a <code>DatabaseMetaData</code> object that defines the
     * self-describing capabilities of the <CODE>Connection</CODE> object's
     * Domino database.
     *
     * @return A <code>DominoDatabaseMetaData</code> metadata
     * implementation.
     */
    public DatabaseMetaData getMetaData() throws SQLException {
        try {
            return new DominoDatabaseMetaData(connectCLI, this);
        }catch (SQLException e){
            DominoTracer.log("DominoConnection", "getMetaData failed", e);
            throw e;
        }
    }//getMetaData

    /**
     * If set to <CODE>true</CODE>, readonly mode will be used
     * until the next time this objects <code>setReadonly</code> method is
     * called or the connection is closed.
     *
     * @param readOnly  If the readonly mode should be set to read only then true 
     * must be supplied.
     */
     // Synchronization: none, because the caller will be properly 
     // synchronized for this call. 
    public void setReadOnly(boolean readOnly) throws SQLException {
        connectCLI.setReadOnly(readOnly);
    }

    /**
     * Tests to see if the connection mode is set to read only.
     * @return True if the readonly mode has been set to READONLY mode.
     */
     // Synchronization: none, because the caller will be properly 
     // synchronized for this call. 
    public boolean isReadOnly() throws SQLException {
        return connectCLI.getReadOnly();
    }

    /**
     * Catalogs are not used, so this is a no-op.
     * @param catalog Catalog to set.
     */
    public void setCatalog(String catalog) throws SQLException {
        return;
    }//setCatalog

    
    /**
     * Catalogs are not used; returns null since no catalog information is available.
     * @return A <code>String</code> value containing null.
     */
    public String getCatalog() throws SQLException {
        return null;
    }//getCatalog

    /**
     * Sets the desired transaction isolation level for this connection.  Only
     * <code>TRANSACTION_NONE</code> is accepted.
     * @param level An isolation level mode as defined in java.sql.Connection.
     */
    public void setTransactionIsolation(int level) throws SQLException {
        // The level is compared with java.sql.Connection's constant, not this class's copy. Every
        // other level raises S1092.
        if (level == Connection.TRANSACTION_NONE)
            return;
        else
            throw new SQLException(DominoResourceManager.getString("ConnErrNoIsolation"),
                                   "S1092");   
    }//setTransactionIsolation

    public int getTransactionIsolation() throws SQLException {
        return Connection.TRANSACTION_NONE;
    }

    /**
     * Returns the first warning reported by calls on this
     * <code>DominoConnection</code> object. Subsequent connection warnings will
     * be chained to this <code>SQLWarning</code>.
     *
     * @return the <code>SQLWarning</code> object or null if there are none
     * @exception SQLException if an error occurs
     *
     */
    public SQLWarning getWarnings() throws SQLException {
        // This fails if called after close, because connectCLI is null then.
        return connectCLI.getWarning();
    }//getWarnings

    // Clear the SQLWarning chain
    public void clearWarnings() throws SQLException {
        connectCLI.clearWarning();
    }
    
    /**
     * This method is called when a connection object is being disposed of by
     * the garbage collector.  It closes the connection if still open and
     * releases the shared environment handle when the last connection goes.
    */
    protected void finalize() throws SQLException {
        DominoTracer.log("DominoConnection", "In finalize calling close() ");
        // close is skipped when the connection is already closed, but refCount is still
        // decremented below. That matches the single increment made in the constructor.
        if(!isClosed()){
            close();
        }
        // nurl is set right after the constructor counts a connection, so one that failed before
        // that is not counted down either.
        if (nurl == null)
            return;
        
        // connect holds the driver's lock while it builds a connection under this one, so the
        // driver's is taken first here too; the other order deadlocks with it.
        synchronized(DominoDriver.lock) { synchronized(lock)
        {
            // decrement the static env ref count here
            refCount--;
            DominoTracer.log("DominoConnection", "In finalize DominoConnection: " + 
                             this.hashCode() + " refCount = " + refCount + " envCLI = " + envCLI );        
            // The last live connection frees the shared environment. The driver is told first,
            // then the native handle is released and the field cleared.
            if ( (refCount == 0) && (envCLI != null) ) {
                driver.destroyEnvCLI();
                // ref is 0, and envCLI is not null , free envCLI here
                envCLI.freeEnvHandle();
                envCLI = null;
            }
        }}
        
    }

    //
    // Utility (non-API) methods
    //

    /**
     * Returns the server name taken from the connection URL.
     * @return The server name.
     */
    synchronized String getServer() throws SQLException {
       // The property key comes from the resource bundle, not a literal string.
       return nurl.getProperty(DominoResourceManager.getString("ConnServer"));
    }

    /**
     * Returns the original connection URL of this connection.
     */
    synchronized String getJdbcUrl() throws SQLException {
       return nurl.getJdbcUrl();
    }

    /**
     * Returns the driver version reported for this connection.
     */
    
    public String getInternalVersion() throws SQLException {
        return connectCLI.getInternalVersion();
    }

    // Methods that the java.sql interfaces gained after this driver was written; none is supported.

    public boolean isValid(int timeout) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "isValid.");
    }

    public void abort(Executor executor) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "abort.");
    }

    public Statement createStatement(int resultSetType, int resultSetConcurrency) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "createStatement.");
    }

    public Statement createStatement(int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "createStatement.");
    }

    public PreparedStatement prepareStatement(String sql, String columnNames[]) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "prepareStatement.");
    }

    public PreparedStatement prepareStatement(String sql, int columnIndexes[]) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "prepareStatement.");
    }

    public PreparedStatement prepareStatement(String sql, int autoGeneratedKeys) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "prepareStatement.");
    }

    public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "prepareStatement.");
    }

    public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "prepareStatement.");
    }

    public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "prepareCall.");
    }

    public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "prepareCall.");
    }

    public void rollback(Savepoint savepoint) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "rollback.");
    }

    public java.util.Map<String,Class<?>> getTypeMap() throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("ConErrTypeMap", null);
    }

    public void setTypeMap(java.util.Map<String,Class<?>> map) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("ConErrTypeMap", null);
    }

    public void setHoldability(int holdability) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("ConErrHoldability", null);
    }

    public int getHoldability() throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("ConErrHoldability", null);
    }

    public Savepoint setSavepoint() throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "setSavepoint.");
    }

    public Savepoint setSavepoint(String name) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "setSavepoint.");
    }

    public void releaseSavepoint(Savepoint savepoint) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "releaseSavepoint.");
    }

    public Clob createClob() throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "createClob.");
    }

    public Blob createBlob() throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "createBlob.");
    }

    public NClob createNClob() throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "createNClob.");
    }

    public SQLXML createSQLXML() throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "createSQLXML.");
    }

    public void setClientInfo(Properties properties) throws SQLClientInfoException {
        throw new SQLClientInfoException(DominoResourceManager.getString("DriverNoSupport") + "setClientInfo.", "IM001", null);
    }

    public void setClientInfo(String name, String value) throws SQLClientInfoException {
        throw new SQLClientInfoException(DominoResourceManager.getString("DriverNoSupport") + "setClientInfo.", "IM001", null);
    }

    public Properties getClientInfo() throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "getClientInfo.");
    }

    public String getClientInfo(String name) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "getClientInfo.");
    }

    public Array createArrayOf(String typeName, Object[] elements) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "createArrayOf.");
    }

    public Struct createStruct(String typeName, Object[] attributes) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "createStruct.");
    }

    public void setSchema(String schema) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "setSchema.");
    }

    public String getSchema() throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "getSchema.");
    }

    public void setNetworkTimeout(Executor executor, int milliseconds) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "setNetworkTimeout.");
    }

    public int getNetworkTimeout() throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "getNetworkTimeout.");
    }

    public <T> T unwrap(Class<T> iface) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "unwrap.");
    }

    public boolean isWrapperFor(Class<?> iface) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "isWrapperFor.");
    }
}
