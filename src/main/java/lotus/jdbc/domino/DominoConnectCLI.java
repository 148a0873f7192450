package lotus.jdbc.domino;

import java.sql.SQLException;
import java.sql.SQLWarning;
import java.util.StringTokenizer;

/**
 * This class provides the actual CLI services for a connection: it wraps
 * the native ODBC connection handle and its calls.
 */

final class DominoConnectCLI extends DominoBaseCLI {

    /**
     * This is zero whenever the state is UNALLOCATED. It is passed unchanged to every native call.
     */
    private int hConn;

    /*
     * This is the working state of a DominoConnection object
     */
    private int state;

    // Filled in by the native layer with the last ODBC error/warning
    private String sqlState;
    /**
     * These hold one diagnostic record at a time. Each sqlConnError call overwrites them, so they
     * must be read before the next call.
     */
    private String ErrorMsg;
    private DominoEnvCLI envCLI;

    // Place to hold the return value for integer connect and ODBC info options
    private int iOption;

    // Place to hold the return value for string ODBC info options
    private String sOption;

    /* Place to hold the return value for browse at connect records
       when using a SQL_DRIVER_NOPROMPT connect. */
    private String sBrowseList;

    /**
     * This is the head of the warning chain. It stays until clearWarning; new diagnostics are
     * linked in rather than replacing it.
     */
    private SQLWarning sqlWarning;

    /*
     * ODBC (returns supported by the Domino CLI) code definitions.
     * Useful for  sql-type commands in connect, statement, meta-data
     */
    private static final int SQL_DRIVER_VER             = 7;
    private static final int SQL_DBMS_NAME              = 17;
    private static final int SQL_DBMS_VER               = 18;
    private static final int SQL_USER_NAME              = 47;
    private static final int SQL_SPECIAL_CHARACTERS     = 94;
    private static final int SQL_MAX_STATEMENT_LEN      = 105;
    private static final int SQL_MAX_TABLES_IN_SELECT   = 106;
    private static final int SQL_ACCESS_MODE            = 101;
    private static final int SQL_MODE_READ_ONLY         = 1;
    private static final int SQL_MODE_READ_WRITE        = 0;


    /**
     * Constructs a new <code>DominoConnectCLI</code> instance bound to the
     * given environment object.
     * @exception SQLException if the environment object is null.
     */
    DominoConnectCLI(DominoEnvCLI e) throws SQLException {
        // The handle starts at zero and the state at UNALLOCATED even when the null check below
        // throws, so the object is never left half-initialised.
        hConn = 0;
        // This is a Valid state.
        state=STATE_UNALLOCATED;
        if(e == null) {
            envCLI = null;
            throw new SQLException(DominoResourceManager.getString("ErrNoNullValue"), "S1000");
        }
        envCLI = e ;
    }

    /**
    * Call into ODBC to return the current ODBC information associated with all
    * available severs.
    * Wrapper for sqlBrowseConnect ODBC API
    */
    // Synchronization: accesses the state shared with the native layer, so must be synchronized
    synchronized String[] getServerList() throws SQLException {
        // The empty string asks for the server list. In that case getBrowseList puts a local entry
        // first.
        return getBrowseList("");
    }

    // Synchronization: accesses the state shared with the native layer, so must be synchronized
    synchronized String[] getDBList(String server) throws SQLException {
        return getBrowseList(server);
    }

    private String[] getBrowseList(String server) throws SQLException {
        StringTokenizer st;
        String[] slist;
        int retCode = SQL_SUCCESS;
        int i = 0;

        // Browsing needs an allocated handle that is not yet connected. A CONNECTED object is
        // rejected with a state exception.
        if(state == STATE_ALLOCATED){
            retCode = sqlBrowseConnect(hConn, server);
            if (retCode == SQL_ERROR)
                throw getODBCException();
            else if (retCode == SQL_SUCCESS_WITH_INFO)
                setODBCWarning();

            if(sBrowseList != null){
                // The native browse call leaves a comma-separated list here. For example, "a,b"
                // gives two entries, or three when the local entry is added in front.
                st = new StringTokenizer(sBrowseList, ",");
                // This compares references, so only the same empty-string object passed by
                // getServerList matches. An equal string built elsewhere does not.
                if(server == ""){
                    slist = new String[st.countTokens() + 1];
                    //Add "Local ODBC" if requesting local server.
                    slist[i++] = DominoResourceManager.getString("ConnLocal");
                }else{
                    slist = new String[st.countTokens()];
                }
                while(st.hasMoreTokens()){
                    slist[i] = st.nextToken();
                    i++;
                }
                // When the native layer fills nothing, null is returned, not an empty array.
                return slist;
            }else
                return null;

        }else{
            throw stateException("DominoConnectCLI::getBrowseList");
        }

    }

    /**
     * The function <code>getConnectHandle</code>
     * returns the private hConn instance variable that represents
     * the connection handle.
     * @return A value of type 'int'
     */
    // Synchronization: accesses the state shared with the native layer, so must be synchronized
    synchronized int getConnectHandle() throws SQLException {
        // The handle is also returned while only ALLOCATED, before any driver connect.
        if( (state == STATE_ALLOCATED)||(state == STATE_CONNECTED) )
            return hConn;
        else
            throw stateException("DominoConnectCLI::getConnectHandle");
    }

    // Synchronization: accesses the state shared with the native layer, so must be synchronized
    synchronized int getEnvHandle() throws SQLException {
        // This delegates with no state check. It works in any state because the environment handle
        // is owned by the environment object.
        return envCLI.getEnvHandle();
    }

    /**
    * Allocate the ODBC connection handle and put the implementation object
    * in a state to do work with ODBC
    */
    // Synchronization: accesses the state shared with the native layer, so must be synchronized
    synchronized void createConnectHandle() throws SQLException {
        int RetCode;
        // A second call on an allocated object does nothing, which keeps repeated setup harmless.
        if(state == STATE_ALLOCATED){
            return;
        }else if (state == STATE_UNALLOCATED){
            // The native call stores the new handle in hConn. The Java code only reads it
            // afterwards.
            RetCode = sqlAllocConnect(envCLI.getEnvHandle());

            if (RetCode == SQL_ERROR)
                throw getODBCException();
            else if (RetCode == SQL_SUCCESS_WITH_INFO)
                setODBCWarning();
            DominoTracer.log("DominoConnectCLI","AllocConn: " + hConn);
            // The state advances only after a non-error return. On SQL_ERROR the object stays
            // UNALLOCATED and can be retried.
            state=STATE_ALLOCATED;
        }else{
            throw stateException("DominoConnectCLI::createConnectHandle");
        }
    }

    /**
    * Free the ODBC connection handle and release all  resources associated with the
    * object.  We should be back to STATE_UNALLOCATED after this call.
    */
    // Synchronization: accesses the state shared with the native layer, so must be synchronized
    synchronized void freeConnectHandle() throws SQLException, SQLWarning {
        int RetCode;
        // A handle that is already freed is not an error, so closing twice is harmless.
        if(state == STATE_UNALLOCATED){                        // Check state
            return;
        }else if(state == STATE_ALLOCATED){
            RetCode = sqlFreeConnect( hConn );
            if (RetCode == SQL_ERROR)
                throw getODBCException();
            else if (RetCode == SQL_SUCCESS_WITH_INFO)
                setODBCWarning();
            DominoTracer.log("DominoConnectCLI","FreeConn ok");
            state = STATE_UNALLOCATED;        // true value restored
            // Zeroing the handle keeps hConn consistent with the UNALLOCATED state.
            hConn=0;                          // set to null after DM_FreeConnection
        }else
            throw stateException("DominoConnectCLI::freeConnectHandle");
    }

    /**
    * Create the database connection.
    */
    // Synchronization: accesses the state shared with the native layer, so must be synchronized
    synchronized void createConnection(String c_str) throws SQLException {
        int RetCode;
        // Connecting again while connected is a no-op. The new connect string is ignored.
        if(state==STATE_CONNECTED){                        // Check state
            return;
        }else if(state==STATE_ALLOCATED){
            RetCode= sqlDriverConnect(hConn, c_str);
            if (RetCode == SQL_ERROR)
                throw getODBCException();
            else if (RetCode == SQL_SUCCESS_WITH_INFO)
                setODBCWarning();
            DominoTracer.log("DominoConnectCLI","DriverConnect ok");
            state=STATE_CONNECTED;
        }else
            throw stateException("DominoConnectCLI::createConnection");
    }

    /**
    * Disconnect from the database.
    */
    // Synchronization: accesses the state shared with the native layer, so must be synchronized
    synchronized void releaseConnection() throws SQLException {
        int RetCode;
        // ALLOCATED means there is nothing to disconnect, so this returns without an error. Any
        // other state throws.
        if(state==STATE_ALLOCATED)
            return;
        else if(state==STATE_CONNECTED){
            RetCode = sqlDisconnect(hConn);
            if (RetCode == SQL_ERROR)
                throw getODBCException();
            else if (RetCode == SQL_SUCCESS_WITH_INFO)
                setODBCWarning();
            DominoTracer.log("DominoConnectCLI","Disconnect ok");
            // Disconnecting moves the state back to ALLOCATED, not UNALLOCATED. freeConnectHandle
            // is still needed afterwards.
            state=STATE_ALLOCATED;
        }else
            throw stateException("DominoConnectCLI::releaseConnection");
    }//releaseConnection


    /**
    * Retrieves the current SQL_ACCESS_MODE setting for a connection created from this
    * DominoConnectCLI object and then returns the value as a JDBC BOOLEAN.
    * @return A BOOLEAN representing the current SQL_ACCESS_MODE.
    */
    // Synchronization: accesses the state shared with the native layer, so must be synchronized
    synchronized boolean getReadOnly() throws SQLException {
        if (state == STATE_CONNECTED){
            // The native call puts the result in iOption rather than returning it.
            getConnectOption(SQL_ACCESS_MODE);
            // Any value other than read-only, including unknown ones, is reported as read-write.
            if(this.iOption == SQL_MODE_READ_ONLY)
                return true;
            else
                return false;

        } else {
            throw stateException("DominoConnectCLI::getReadOnly");
        }
    }

    /**
    * Sets the current SQL_ACCESS_MODE for a connection created from this
    * DominoConnectCLI object to the specifed JDBC boolean argument.
    * @param readOnlyMode A value of type 'boolean'.
    */
    synchronized void setReadOnly(boolean readOnlyMode) throws SQLException {
        // This method checks no state itself. setConnectOption throws when the object is not
        // CONNECTED.
        if(readOnlyMode)
            setConnectOption(SQL_ACCESS_MODE, SQL_MODE_READ_ONLY);
        else
            setConnectOption(SQL_ACCESS_MODE, SQL_MODE_READ_WRITE);
    }

    /**
    * Retrieves the current setting for a particular Connection Option.
    * The native layer stores the value in <code>iOption</code>.
    * @param option Connection Option.
    */
    private void getConnectOption(int option) throws SQLException {
        int RetCode;
        if(state == STATE_CONNECTED) {
            // The return code only reports status. The option value arrives through the iOption
            // field.
            RetCode = sqlGetIntConnectOption(hConn, option);
            if (RetCode == SQL_ERROR)
                throw getODBCException();
            else if (RetCode == SQL_SUCCESS_WITH_INFO)
                setODBCWarning();
        } else {
            throw stateException("DominoConnectCLI::getConnectOption");
        }
    }// getConnectOption

    /**
    * Sets the current setting for a particular Connection Option.
    * @param option Connection Option.
    * @param value Option Value.
    */
    private void  setConnectOption(int option, int value) throws SQLException {

        int RetCode;
        if(state==STATE_CONNECTED) {
            RetCode = sqlSetIntConnectOption(hConn, option, value);
            if (RetCode == SQL_ERROR)
                throw getODBCException();
            else if (RetCode == SQL_SUCCESS_WITH_INFO)
                setODBCWarning();
        } else {
            throw stateException("DominoConnectCLI::setConnectOption");
       }
    }

    /**
    * The function <code>getODBCException</code> collects the pending ODBC
    * errors of the connection into a chain of SQLExceptions.
    * @return A fully initialized <code>SQLException</code> object representing the ODBC error
    *
    */
    SQLException getODBCException() throws SQLException{
        // This is the head of the chain that gets returned. holdException walks the tail as
        // records are added.
        SQLException odbcExceptions = null;
        SQLException holdException   = null;
        int RetCode;

        int hEnv = getEnvHandle();
        // The first diagnostic record becomes the head. If no record can be read, a generic S1000
        // exception is returned instead, so callers never get null.
        RetCode = sqlConnError(hEnv, hConn);
        if((RetCode == SQL_ERROR) || (RetCode == SQL_INVALID_HANDLE))
            return new SQLException(DominoResourceManager.getString("ErrUnbFoundSQLErr"),"S1000");
        else if(RetCode == SQL_NO_DATA_FOUND)
            return new SQLException(DominoResourceManager.getString("ErrUnbFoundSQLErr"),"S1000");
        else
            odbcExceptions = new SQLException(ErrorMsg, sqlState);

        holdException = odbcExceptions;

        // Loop through available ODBC errors
        while(true){

            RetCode = sqlConnError(hEnv, hConn);

            if(RetCode == SQL_NO_DATA_FOUND)
                break;
            else if((RetCode == SQL_ERROR) || (RetCode == SQL_INVALID_HANDLE)) {
                holdException.setNextException(
                            new SQLException(DominoResourceManager.getString("ErrUnbFoundSQLErr"),"S1000"));
                break;
            } else {
                holdException.setNextException(new SQLException(ErrorMsg, sqlState));
                holdException = holdException.getNextException();
            }
        }
        return odbcExceptions;
    }// getODBCException

    /**
    * The function <code>setODBCWarning</code>
    * Collects pending ODBC diagnostics of the connection into the
    * SQLWarning chain.
    */
    private void setODBCWarning() throws SQLException {
        SQLWarning  SQLWarningChain  = null;
        SQLWarning  holdWarning   = null;
        int RetCode;

        int hEnv = getEnvHandle();

        RetCode = sqlConnError(hEnv, hConn);
        if((RetCode == SQL_ERROR) || (RetCode == SQL_INVALID_HANDLE)) {
            holdWarning =  new SQLWarning(DominoResourceManager.getString("ErrUnbFoundSQLWrn"),"S1000");
            holdWarning.setNextWarning(sqlWarning);
            sqlWarning = holdWarning;
            return;
        }else if(RetCode == SQL_NO_DATA_FOUND)
            return;
        else{
            // A new record goes in front of any existing chain. The older warnings follow it.
            if(sqlWarning == null){
                SQLWarningChain = new SQLWarning(ErrorMsg, sqlState);
                sqlWarning = SQLWarningChain;
            }else{
                SQLWarningChain = new SQLWarning(ErrorMsg, sqlState);
                SQLWarningChain.setNextWarning(sqlWarning);
                sqlWarning      = SQLWarningChain;
            }
        }


        // Loop through available ODBC errors
        while(true){

            RetCode = sqlConnError(hEnv, hConn);

            if(RetCode == SQL_NO_DATA_FOUND)
                break;
            else if((RetCode == SQL_ERROR) || (RetCode == SQL_INVALID_HANDLE)) {
                holdWarning = new SQLWarning(DominoResourceManager.getString("ErrUnbFoundSQLWrn"),"S1000");
                // Each later record is inserted right after the current position. This keeps them
                // in the order read, ahead of the warnings that were already chained.
                holdWarning.setNextWarning(SQLWarningChain.getNextWarning());
                SQLWarningChain.setNextWarning(holdWarning);
                break;
            } else {
                holdWarning = new SQLWarning(ErrorMsg, sqlState);
                holdWarning.setNextWarning(SQLWarningChain.getNextWarning());
                SQLWarningChain.setNextWarning(holdWarning);
                SQLWarningChain = holdWarning;
            }
        }
    }// setODBCWarning

    /**
     * This returns the shared chain head without copying it. The caller sees later additions.
     */
    SQLWarning getWarning() {
       return sqlWarning;
    }

    void clearWarning() {
       sqlWarning = null;
    }

    /**
    * The function <code>getCurrentStateInText</code>
    * Describes the given connection state as text (used for error messages)
    */
    String getCurrentStateInText(int myState) {
        // The state name is appended after a localized prefix. States beyond CONNECTED fall to the
        // "not found" text.
        String statemessages = DominoResourceManager.getString("CurrentStateMsg");

        switch (myState) {
        case STATE_UNALLOCATED:
             statemessages = statemessages + "UNALLOCATED";
             break;
        case STATE_ALLOCATED:
             statemessages = statemessages + "ALLOCATED";
             break;
        case STATE_CONNECTED:
             statemessages = statemessages + "CONNECTED";
             break;
        default:
            statemessages = statemessages + DominoResourceManager.getString("StateNotFound");
        }
        return statemessages;
    }// getCurrentStateInText

    /**
    * The function <code>stateException</code>
    * Builds an exception bearing the current state when an object makes an invalid state transition.
    */
    SQLException stateException(String method) throws SQLException {
        // 24000 = Invalid Cursor State
        String message2 = DominoResourceManager.getString("24000");

        // The message reads as "method message: state text". The SQLState is always 24000.
        method = method + " " + message2 + ": " + getCurrentStateInText(state);
        return new SQLException(method, "24000");
    }

    /**
    * This method is not part of the public JDBC API. It returns
    * the user name reported by ODBC for the connected database.
    */
    public String getUserName() throws SQLException {
        // These info getters synchronize on nothing themselves. Their value comes back through the
        // shared sOption field.
        strGetInfo(SQL_USER_NAME);
        return sOption;
    } //getUserName

    public String getDatabaseProductName () throws SQLException {
        strGetInfo(SQL_DBMS_NAME);
        return sOption;
    }

    public String getDatabaseProductVersion() throws SQLException {
        strGetInfo(SQL_DBMS_VER);
        return sOption;
    }

    public String getExtraNameCharacters() throws SQLException {
        strGetInfo(SQL_SPECIAL_CHARACTERS);
        return sOption;
    }

    /**
    * This method is not part of the public JDBC API. It returns
    * the driver version reported by ODBC.
    */
    String getInternalVersion() throws SQLException {
        strGetInfo(SQL_DRIVER_VER);
        return sOption;
    } //getInternalVersion

    /*
     * ODBC provides a function to return information about the database such as the
     * user name and it's version.      This private method provides the implementation
     * of those public routines.
     */
    private void strGetInfo(int strInfoOption) throws SQLException { // Synchronized by caller
        int RetCode;
        if( (state == STATE_CONNECTED) ){
            RetCode = sqlGetStringInfo(hConn, strInfoOption);
            if (RetCode == SQL_ERROR)
                throw getODBCException();
            else if (RetCode == SQL_SUCCESS_WITH_INFO)
                setODBCWarning();
        }else
            throw stateException("DominoConnectCLI::strGetInfo");
    }//strGetInfo

    /**
     * The value passes through iOption, which is the same field the connect options use.
     */
    public int getMaxTablesInSelect () throws SQLException {
        intGetInfo(SQL_MAX_TABLES_IN_SELECT);
        return this.iOption;
    }

    public int getMaxStatementLength () throws SQLException {
        intGetInfo(SQL_MAX_STATEMENT_LEN);
        return this.iOption;
    }

    /**
    * This routine processes the ODBC SQLGetInfo request for numeric
    * values.   Currently used for max tables in select
    * and max statement length.
    */
    private void intGetInfo(int intInfoOption) throws SQLException {
        int RetCode;
        if( (state == STATE_CONNECTED) ){
            RetCode = sqlGetIntInfo(hConn, intInfoOption);
            if (RetCode == SQL_ERROR)
                throw getODBCException();
            else if (RetCode == SQL_SUCCESS_WITH_INFO)
                setODBCWarning();
        }else
            throw stateException("DominoConnectCLI::intGetInfo");
    }//intGetInfo

    /**
     * Every native call returns an ODBC return code. The results are written into this object's
     * fields, not returned.
     */
    private native int sqlAllocConnect(int env);
    private native int sqlFreeConnect(int hConn);
    private native int sqlDriverConnect(int hConn, String connString);
    private native int sqlBrowseConnect(int hConn, String connString);
    private native int sqlDisconnect(int hConn);
    private native int sqlConnError(int env, int hConn);

    private native int sqlSetStringConnectOption(int hConn, int Option, String value);
    private native int sqlSetIntConnectOption(int hConn, int Option, int value);
    private native int sqlGetStringConnectOption(int hConn, int Option);
    private native int sqlGetIntConnectOption(int hConn, int Option);

    private native int sqlGetStringInfo(int hConn, int infoType);
    private native int sqlGetIntInfo(int hConn, int infoType);

}
