/*
 * Supplies the driver's fixed text as a ListResourceBundle: message strings, capability lists,
 * connection-property names and their descriptions, and a few settings that are stored as strings.
 * The bundle machinery calls getContents once to build its key lookup, and lookups for these keys
 * then resolve against the single static contents array. Some keys are SQLSTATE-style codes such
 * as "S1000"; DominoStatement passes the same code both as the lookup key for the message and as
 * the SQLState of the SQLException it throws.
 */
package lotus.jdbc.domino;

import java.util.ListResourceBundle;

/**
 * A ListResourceBundle that associates Strings with keys.
 */

public class DominoStringTable
    extends ListResourceBundle
{
    /**
     * Each row is a {key, value} pair, and ListResourceBundle rejects a null key or value with
     * NullPointerException. The function and keyword lists are comma-separated with no spaces, so
     * a caller can split them on ",". Numeric limits are stored as strings and must be parsed by
     * the reader. "DriverNoSupport" ends in a space because callers append the method name
     * directly, for example "Driver does not support " + "cancel." gives "Driver does not support
     * cancel.". "ErrInvalidSelect" is the message executeUpdate raises when the SQL starts with
     * SELECT.
     */
    static final Object[][] contents = 
    {
	{"SQLKeywordList",
	"SERVER,RICHTEXT,TEXT,SQL_BIGINT,SQL_BINARY,"
	    + "SQL_BIT,SQL_CHAR,SQL_DATE,SQL_DECIMAL,"
	    + "SQL_DOUBLE,SQL_FLOAT,SQL_INTEGER,SQL_LONGVARBINARY,"
	    + "SQL_LONGVARCHAR,"
	    + "SQL_NUMERIC,SQL_REAL,SQL_SMALLINT,SQL_TIME,"
	    + "SQL_TIMESTAMP,SQL_TINYINT,SQL_VARBINARY,SQL_VARCHAR"},
	{"SQLMaxRowSize", "65535"}, // 64K
	{"SQLNumericFun", "ABS,ACOS,ASIN,ATAN,ATAN2,CEILING,"
	    + "COS,COT,DEGREES,EXP,"
	    + "FLOOR,LOG,LOG10,MOD,PI,POWER,RADIANS,RAND,ROUND,SIGN,"
	    + "SIN,SQRT,TAN"},
	{"SQLStringFun", "CHAR,CONCAT,DIFFERENCE,LCASE,LEFT,LENGTH,"
	    + "LTRIM,REPEAT,RIGHT,RTRIM,SOUNDEX,SPACE,SUBSTRING,UCASE"},
        {"SQLSystemFun", "DBNAME,USERNAME"},
	{"SQLTimeDateFun", "CURDATE,CURTIME,DAYNAME,DAYOFMONTH,"
	    + "DAYOFYEAR,HOUR,MINUTE,MONTH,MONTHNAME,NOW,QUARTER,SECOND,"
	    + "TIMESTAMPADD,TIMESTAMPDIFF,WEEK,YEAR"},

        {"SQLMaxTableNameLen", "128"},
        {"SQLMaxCharLiteralLen", "254"},
        {"SQLMaxBinLiteralLen", "0"},
        {"SQLMaxIndexLen", "0"},
        {"SQLMaxCursorNameLen", "32"},
        {"SQLMaxUserNameLen", "0"},
        {"SQLMaxStmt", "0"},
        {"SQLIdenQuoteString", "\""},
	{"SQLSearchStringEscape", "\\"},
        {"subprotocol", "jdbc:domino"},
        {"JNI_Library", "JdbcDomino"},
        {"RNI_Library", "JdbcRniDomino"},
	{"JDBCDriverName", "Lotus Domino Driver for JDBC"},
	{"JDBCDriverVersion", "1.5"},                             
	{"01000", "General warning"}, // general warning
	{"01S00", "Invalid connection string attribute"}, // warning
	{"08S01", "Communication link failure"}, 
	{"24000", "Invalid cursor state"}, 
	{"IM001", "Driver does not support this function"},
	{"S0022", "Column not found"},
	{"S1000", "General error"}, //  needed for internal errors
        {"S1009", "Invalid argument value"},
	{"S1094", "Invalid scale value"},
        {"ErrSeparator", " - "},
	{"ErrBadURL", 
            "Ill formed url. Expecting / after subprotocol"},
        {"ErrBadSubprotocol",
            "Ill formed url. Wrong subprotocol"},

        {"ErrNeedNonNull", "Need a non-null "},
        {"ErrNeedEncoding1", "The encoding "},
	{"ErrNeedEncoding2", ". "+ 
	                    "It is required by the Lotus Domino " +
	                    "Driver for JDBC."
	},
        {"ErrNeedGetBytes", "The function String.getBytes(enc)" + 
                            " is not implemented. It is required by the " +
			    "Lotus Domino Driver for JDBC."},
	{"ErrUnbCratEnvHnd", "Unable to create second environment handle"},
	{"ErrUnbLoadLib", "Unable to load native library: "},
	{"ErrUnbCratStmtHnd","Unable to create statement handle"},
	{"ErrUnbFoundSQLErr", "Unable to gather error information"},
	{"ErrUnbFoundSQLWrn", "Unable to gather warning information"},
	{"ErrUnbColumnIdx", "Unable to build column name/index table"},
	{"ErrNullColName", "Null Column name is not allowed"},
	{"ErrInvalidDType", "Invalid data type"},
	{"ErrInvalidSelect", "Select is not allowed in executeUpdate"},
	{"ErrNoDbInUrl", "No database in URL"},
	{"WarnUnRecognizedUrl", "Unrecognized URL."},
	{"WarnNoActEnv", "No active environment."},
	{"WarnNoActConn", "No active connection."},
	{"WarnNoActStmt", "No active statement."},
        {"WarnNoPpareStmt", "No prepared statement."},
	{"CurrentStateMsg", "The current state is "},
        {"StateNotFound", "not found or invalid."},
	{"ErrBadEncoding", "This Java environment doesn't support String.getBytes with the encoding: "},
	{"ErrNoColumn", "Column not found - "},
	{"ErrNoNullValue", "Null value not allowed."},
	{"ConnDatabase", "Database"},
	{"ConnDatabaseDesc", "Database file name (NSF file)"},
	{"ConnServer", "Server"},
	{"ConnServerDesc", "Domino server name or \"local\""},
	{"ConnLocal", "local"},
	{"ConnMaxSubquery", "MaxSubquery"},
	{"ConnMaxSubqueryDesc", "Maximum number of subqueries in an SQL statement"},
	{"ConnMaxStmtLen", "MaxStmtLen"},
	{"ConnMaxStmtLenDesc", "Maximum length of an SQL statement"},
	{"ConnMaxRels", "MaxRels"},
	{"ConnMaxRelsDesc", "Maximum number of relations in an SQL statement"},
	{"ConnMaxVarcharLen", "MaxVarcharLen"},
	{"ConnMaxVarcharLenDesc", "Maximum VARCHAR Length"},
	{"ConnMaxLongVarcharLen", "MaxLongVarcharLen"},
	{"ConnMaxLongVarcharLenDesc", "Maximum LONGVARCHAR Length"},
	{"ConnThreadTimeout", "ThreadTimeout"},
	{"ConnThreadTimeoutDesc", "Thread timeout in milliseconds"},
	{"ConnKeepTempIdx", "KeepTempIdx"},
	{"ConnKeepTempIdxDesc", "Keep temporary indexes until disconnect"},
	{"ConnShowImplicitFlds", "ShowImplicitFlds"},
	{"ConnShowImplicitFldsDesc", "Show implicit fields"},
	{"ConnMapSpecialChars", "MapSpecialChars"},
	{"ConnMapSpecialCharsDesc", "Map special characters to underscore"},
	{"ConnErrNoStoredProc", "Driver does not support stored procedures."},
	{"ConnErrNoAutoCommit", "Auto commit is always on."},
	{"ConnErrNoRollback", "Rollback is not supported."},
	{"ConnErrNoIsolation", "Isolation level is always TRANSACTION_NONE."},
	{"DriverNoSupport", "Driver does not support "},
	{"UnicodeEncName", "Unicode"},
	{"AsciiEncName", "8859_1"},
	{"LastString", "Contains No Comma"},
	{"ConErrTypeMap", "Get/Set TypeMap is not supported."},
	{"ConErrHoldability", "Holdability is not supported."},
	{"DBMDErrCon", "Connection is not supported."},
	{"DBMDErrBatchUpd", "Batch update is not supported."},
	{"DBMDErrMajorVer", "getJDBCMajorVersion() is not supported."},
	{"RSMDGetCCName", "getColumnClassName() is not supported."}
   };

   /**
    * Gives back the string-tables to the ResourceManager
    *
    * @return Object[][] the key/string pairs
    */
   protected Object[][] getContents()
   {
     // Hands back the static array itself, not a copy, so any write into the returned rows would
     // change the strings for every later lookup in this class loader.
     return contents;
   }
}
