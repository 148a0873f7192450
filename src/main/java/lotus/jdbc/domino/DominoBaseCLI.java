package lotus.jdbc.domino;

import java.sql.SQLException;

/**
 *  This class defines ODBC/CLI constants as well as some methods that
 *  the other CLI classes must implement.  This class cannot
 *  be instantiated.
 */
abstract class DominoBaseCLI
{

    /*
     * ODBC Statement and Connection State definitions used for state
     * validation.  Most CLI calls are only valid when the corresponding
     * object is in a particular state.
     */
    static final int STATE_UNALLOCATED               = 0;
    /**
     * The numbers are ordered by how far a statement or connection has progressed. A connection
     * only ever uses UNALLOCATED, ALLOCATED and CONNECTED.
     */
    static final int STATE_ALLOCATED                 = 1;
    static final int STATE_CONNECTED                 = 2;
    static final int STATE_PREPARED_NO_RESULTSET     = 3;
    static final int STATE_PREPARED                  = 4;
    static final int STATE_EXECUTED_WITH_RESULTSET   = 5;
    static final int STATE_EXECUTED                  = 6;
    static final int STATE_EXECUTED_NO_RESULTSET     = 7;
    static final int STATE_FETCHED                   = 8;
    static final int STATE_NEEDDATA_PRE_PARAMDATA    = 9;
    static final int STATE_NEEDDATA_PRE_PUT          = 10;
    static final int STATE_NEEDDATA_POST_PUT         = 11;

    /*
     * ODBC Error Code definitions
     */
    static final int SQL_INVALID_HANDLE              = -2;
    /**
     * SQL_ERROR and SQL_NULL_DATA share the value -1. A switch on a return code cannot list both
     * as separate cases.
     */
    static final int SQL_ERROR                       = -1;
    static final int SQL_SUCCESS                     = 0;
    static final int SQL_SUCCESS_WITH_INFO           = 1;
    static final int SQL_NO_DATA_FOUND  = 100;
    static final int SQL_NULL_DATA      = -1;
     
    /*
     * Abstract (required) Methods for all classes that extend this class
     */
    abstract String     getCurrentStateInText(int state);
    /**
     * This returns the exception rather than throwing it, so callers write "throw
     * stateException(...)" themselves.
     */
    abstract SQLException  stateException(String msg) throws SQLException;
    abstract SQLException  getODBCException() throws SQLException;

}
