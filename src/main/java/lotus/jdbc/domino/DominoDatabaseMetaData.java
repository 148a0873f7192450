package lotus.jdbc.domino;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.RowIdLifetime;
import java.sql.SQLException;
import java.sql.Types;

/**
 * Answers JDBC metadata queries for one Domino connection. Fixed capabilities are hard-coded,
 * limits and function lists come from the resource manager, and live values such as the user name
 * or product version are read through connectCLI. Every result set it hands out is created over
 * dbmdLL so that close() can release them together.
 */
public class DominoDatabaseMetaData extends DominoLinkableNode 
												implements DatabaseMetaData  {

	/**
	 * Owns the result sets created by the catalog methods below. close() drops them all.
	 */
	private DominoDoubleLinkedList dbmdLL = new DominoDoubleLinkedList();
	
	private DominoConnectCLI connectCLI;      /* DominoConnectCLI Connection  */
	private DominoConnection connection;   
	
	/**
	 * These instance fields hide the same-named constants of DatabaseMetaData inside this class.
	 * The ones without an initializer hold 0; columnNoNulls, for example, is 0.
	 */
	int columnNoNulls;
	int columnNullable  = 1;
	int columnNullableUnknown  = 2;
	int bestRowTemporary;
	int bestRowTransaction  = 1;
	int bestRowSession  = 2;
	int bestRowUnknown;
	int bestRowNotPseudo  = 1;
	int bestRowPseudo  = 2;
	int versionColumnUnknown;
	int versionColumnNotPseudo  = 1;
	int versionColumnPseudo  = 2;

	//for getTypeInfo()
	int typeNoNulls;
	int typeNullable  = 1;
	int typeNullableUnknown  = 2;
	int typePredNone;
	int typePredChar  = 1;
	int typePredBasic  = 2;
	int typeSearchable  = 3;
	
	//for getIndexInfo()
	short tableIndexStatistic;
	short tableIndexClustered  = 1;
	short tableIndexHashed  = 2;
	short tableIndexOther  = 3;

    /**	
	* Class Constructor
	*/
	public DominoDatabaseMetaData(DominoConnectCLI connectCLI, 
								  DominoConnection connection) throws SQLException {
		/* initialize the DominoConnection connection handle	*/
		if ( (connectCLI == null) || (connection == null) ) {
			// Both handles are needed. Metadata reads from connection, and every query runs
			// through connectCLI, so either one being null is rejected at construction time.
			throw new SQLException("Usage error");      
		}  	

		this.connectCLI = connectCLI;
		this.connection = connection;
							 
	}
	
    /** 
    * This class does not have the abilty to suppress functionality
    * on the basis of database.
    *
    */
	public boolean allProceduresAreCallable() throws SQLException {
		DominoTracer.log("DominoDatabaseMetaData","allProceduresAreCallable return False");
		return false;
	}
	public boolean allTablesAreSelectable() throws SQLException{
		DominoTracer.log("DominoDatabaseMetaData","allTablesAreSelectable return True");
		return true;
	}
	
    /**
    * Returns the URL for this DBMS.
    *
    * @return the JDBC_URL
    * @exception SQLException if a database-access error occurs
    */
	public String getURL() throws SQLException {
        try {
            // The URL is held by the connection, not by connectCLI.
            return connection.getJdbcUrl();
        }
        catch ( SQLException e) {
            DominoTracer.log("DominoDatabaseMetaData","getURL failed", e ); //NLS_MOD_OK
            throw(e);
        }
	}
	
	/**
	* Retrieves the user name as known to this database
	**/	
	public String getUserName() throws SQLException {
        try {
            // Logged and rethrown, so callers see the original SQLException.
            return connectCLI.getUserName();
        }
        catch ( SQLException e) {
            DominoTracer.log("DominoDatabaseMetaData","getUserName failed", e );  //NLS_MOD_OK
            throw(e);
        }
	}

	public boolean isReadOnly() throws SQLException {
        try {
            // Read-only state is taken from the CLI connection at call time.
            return connectCLI.getReadOnly();
        }
        catch ( SQLException e) {
            DominoTracer.log("DominoDatabaseMetaData","getReadOnly failed", e ); //NLS_MOD_OK
            throw(e);
        }
	}
	
	public boolean nullsAreSortedHigh() throws SQLException {
		DominoTracer.log("DominoDatabaseMetaData","nullsAreSortedHigh return False");
		return false;
	}
	public boolean nullsAreSortedLow() throws SQLException {
		DominoTracer.log("DominoDatabaseMetaData","nullsAreSortedLow return True");
		// Nulls sort low. The start and end answers are therefore both false.
		return true;
	}
	public boolean nullsAreSortedAtStart() throws SQLException {
		DominoTracer.log("DominoDatabaseMetaData","nullsAreSortedAtStart return False");
		return false;
	}
	public boolean nullsAreSortedAtEnd() throws SQLException {
		DominoTracer.log("DominoDatabaseMetaData","nullsAreSortedAtEnd return False");
		return false;
	}

	
	/** Retrieves the database vendor's preferred term for "catalog".
	* @return empty string
	* @exception SQLExcepiton if a database-access error occurs
	*/
	public String getCatalogTerm() throws SQLException {
		//the name is  different depending on the vendor 
		return "";
	}

	
	// Retrieve information about the data source
	
	/**	
	* Retrieves the name of this database product.
	* @return database product name
	* @exception SQLException if a database-access error occurs
	*/

	public String getDatabaseProductName() throws SQLException {
        try {
            // Product name comes from the CLI connection at call time.
            return connectCLI.getDatabaseProductName();
        }
        catch ( SQLException e) {
            DominoTracer.log("DominoDatabaseMetaData","getDatabaseProductName failed", e );   //NLS_MOD_OK
            throw(e);
        }
	}
	/**	
	* @return database product version
	* @exception SQLException if a database-access error occurs
	*/
	public String getDatabaseProductVersion() throws SQLException {
        try {
            // Product version comes from the CLI connection at call time.
            return connectCLI.getDatabaseProductVersion();
        }
        catch ( SQLException e) {
            DominoTracer.log("DominoDatabaseMetaData","getDatabaseProductVersion failed", e ); //NLS_MOD_OK
            throw(e);
        }
	}
	/*	
	* Retrieves the name of this JDBC driver from the resource file.
	* @return JDBCDriverName
	*/
	public String getDriverName() {
		// Driver name comes from resources and is never read from the connection.
		String str = DominoResourceManager.getString("JDBCDriverName");
		DominoTracer.log("DominoDatabaseMetaData","getDriverName return "+str);   
        return str;
	}
    
	/*	
	* @return driver version
	*/
	public String getDriverVersion() {
		int major = getDriverMajorVersion();
		int minor = getDriverMinorVersion();
		String versionStr = new String();
		// Built from the two getters, so with major 1 and minor 5 this gives "1.5".
		versionStr = major+"."+minor;
		DominoTracer.log("DominoDatabaseMetaData","getDriverVersion return "+versionStr);  //NLS_MOD_OK 
		return versionStr;
	}

    /**
    * Retrieves this JDBC driver's major version number.
    * @return JDBCDriverMajorVersion
    */
	public int getDriverMajorVersion() {
         // Major and minor versions are read from the same literal array. Keep this array in step
         // with the one in getDriverMinorVersion.
         int vals[] = { 1, 5, 5 };
         int major = vals[0];
		 DominoTracer.log("DominoDatabaseMetaData","getDriverMajorVersion return "+major);   //NLS_MOD_OK
         return major;
	}

    /**
    * Retrieves this JDBC driver's minor version number.
    *
    * @return JDBCDriverMinorVersion
    */
	public int getDriverMinorVersion() {
        // Index 1 is the minor version. With { 1, 5, 5 }, getDriverVersion returns "1.5", and the
        // third element is never read.
        int vals[] = { 1, 5, 5 };
        int minor = vals[1];
        DominoTracer.log("DominoDatabaseMetaData","getDriverMinorVersion return "+minor);   
        return minor;
	}

    /** 
    * Retrieves whether this database stores tables in a local file. 
    */	
	public boolean usesLocalFiles() throws SQLException {
		String serverName;
        try{
            serverName = connection.getServer();

            // A missing server name is treated as a local database.
            if ( serverName == null ) {
                DominoTracer.log("DominoDatabaseMetaData","usesLocalFiles return True");
                return true;
            } else if ( serverName.equalsIgnoreCase(DominoResourceManager.getString("ConnLocal")) ) {     
                DominoTracer.log("DominoDatabaseMetaData","usesLocalFiles return True");
                return true;
            } else {
                DominoTracer.log("DominoDatabaseMetaData","usesLocalFiles return False");
                return false;
            }
            
        }
        catch ( SQLException e) {
            DominoTracer.log("DominoDatabaseMetaData","usesLocalFiles failed", e );     //NLS_MOD_OK
            throw(e);
        }
	}

	/**	
	* Retrieves whether this database uses a file for each table.
 * @return false
	* @exception SQLException if a database-access error occurs
	*/
	public boolean usesLocalFilePerTable() throws SQLException {
		DominoTracer.log("DominoDatabaseMetaData","usesLocalFilePerTable return False");
		//The default is False
		return false;
	}
	/**	
	* Retrieves whether this database treats mixed case unquoted SQL identifiers 
	* as case sensitive and as a result stores them in mixed case.
	* @return true
	*/
	public boolean supportsMixedCaseIdentifiers() throws SQLException {
		DominoTracer.log("DominoDatabaseMetaData","supportsMixedCaseIdentifiers return True");
		return true;
	}
	
	/**	
	* Retrieves whether this database treats mixed case unquoted SQL identifiers 
	* as case insensitive and stores them in upper case.
	* @return false
	*/
	public boolean storesUpperCaseIdentifiers() throws SQLException {		
		DominoTracer.log("DominoDatabaseMetaData","storesUpperCaseIdentifiers return False");  //NLS_MOD_OK
		return false;
	}
	/**	
	* Retrieves whether this database treats mixed case unquoted SQL identifiers 
	* as case insensitive and stores them in lower case.
	* @return false
	*/
	public boolean storesLowerCaseIdentifiers() throws SQLException {
		DominoTracer.log("DominoDatabaseMetaData","storesLowerCaseIdentifiers return False");   //NLS_MOD_OK
		return false;
	}
	/**	
	* Retrieves whether this database treats mixed case unquoted SQL identifiers 
	* as case insensitive and stores them in mixed case.
	* @return false
	*/	
	public boolean storesMixedCaseIdentifiers() throws SQLException {
		DominoTracer.log("DominoDatabaseMetaData","storesMixedCaseIdentifiers return False");
		return false;
	}
	/**	
	* Retrieves whether this database treats mixed case quoted SQL identifiers 
	* as case sensitive and as a result stores them in mixed case.
	* @return true
	*/	
	public boolean supportsMixedCaseQuotedIdentifiers() throws SQLException {
		DominoTracer.log("DominoDatabaseMetaData","supportsMixedCaseQuotedIdentifiers return True");
		return true;
	}
	/**	
	* Retrieves whether this database treats mixed case quoted SQL identifiers 
	* as case insensitive and stores them in upper case.
	* @return false
	*/	
	public boolean storesUpperCaseQuotedIdentifiers() throws SQLException {		
		DominoTracer.log("DominoDatabaseMetaData","storesUpperCaseQuotedIdentifiers return False"); //NLS_MOD_OK
		return false;
	}
	/**	
	* Retrieves whether this database treats mixed case quoted SQL identifiers 
	* as case insensitive and stores them in lower case.
	* @return false
	*/	
	public boolean storesLowerCaseQuotedIdentifiers() throws SQLException {
		DominoTracer.log("DominoDatabaseMetaData","storesLowerCaseQuotedIdentifiers return False");  //NLS_MOD_OK
		return false;
	}
	/**	
	* Retrieves whether this database treats mixed case quoted SQL identifiers 
	* as case insensitive and stores them in mixed case.
	* @return false
	*/	
	public boolean storesMixedCaseQuotedIdentifiers() throws SQLException {
		DominoTracer.log("DominoDatabaseMetaData","storesMixedCaseQuotedIdentifiers return False");
		return false;
	}
	
	/**	
	* Retrieves the string used to quote SQL identifiers. 
	* @exception SQLException if a database-access error occurs
	* @return the quoting string
	*/	
	public String getIdentifierQuoteString() throws SQLException {
		// Copies the resource value into a new String. A missing resource would fail here, before
		// the trace is written.
		String str = new String(DominoResourceManager.getString("SQLIdenQuoteString"));   
		DominoTracer.log("DominoDatabaseMetaData","getIdentifierQuoteString return "+str);  
		return str;
	}

	/**	
	* Retrieves a comma-separated list of all of this database's SQL keywords
	* that are NOT also SQL92 keywords.
	* @exception SQLException if a database-access error occurs
	*/	
	public String getSQLKeywords() throws SQLException {
		// Comma-separated keyword list taken from resources without change.
		String str = new String(DominoResourceManager.getString("SQLKeywordList"));  
		DominoTracer.log("DominoDatabaseMetaData","getSQLKeywords return "+str); 
		return str;
	}
	/**	
	* Retrieves a comma-separated list of math functions available with 
	* this database.  These are the Open /Open CLI math function names used in 
	* the JDBC function escape clause.
	* @exception SQLException if a database-access error occurs
	*/
	public String getNumericFunctions()  throws SQLException {
		// The function list comes from resources, so changing it needs no code change.
		String str = new String(DominoResourceManager.getString("SQLNumericFun"));
		DominoTracer.log("DominoDatabaseMetaData","getNumericFunctions return "+str); 
		return str;
	}
	/**	
	* Retrieves a comma-separated list of string functions available with 
	* this database.  These are the  Open /Open CLI string function names used
	* in the JDBC function escape clause.
	* @exception SQLException if a database-access error occurs
	*/	
	public String getStringFunctions() throws SQLException {
		// String function list taken from resources.
		String str = new String(DominoResourceManager.getString("SQLStringFun"));
		DominoTracer.log("DominoDatabaseMetaData","getStringFunctions return "+str); 
		return str;
	}
	/**	
	* Retrieves a comma-separated list of system functions available with 
	* this database.  These are the  Open /Open CLI system function names used 
	* in the JDBC function escape clause.
	* @exception SQLException if a database-access error occurs
	*/	
	public String getSystemFunctions() throws SQLException {
		// System function list taken from resources.
		String str = new String(DominoResourceManager.getString("SQLSystemFun"));
		DominoTracer.log("DominoDatabaseMetaData","getSystemFunctions return "+str); 
		return str;
	}
	/**	
	* Retrieves a comma-separated list of time and date functions available 
	* with this database.
	* @exception SQLException if a database-access error occurs
	*/	
	public String getTimeDateFunctions() throws SQLException {
		// Date and time function list taken from resources.
		String str = new String(DominoResourceManager.getString("SQLTimeDateFun"));
		DominoTracer.log("DominoDatabaseMetaData","getTimeDateFunctions return "+str);  
		return str; 
	}

	/**	
	* Retrieves the string that can be used to escape wild card characters. This
	* is the string that can be used to escape '_' or '%' in a search string pattern
	* @exception SQLException if a database-access error occurs
	*/	
	public String getSearchStringEscape() throws SQLException {
		// The escape text used before '_' or '%' in the name patterns passed to getTables and
		// getColumns.
		String str = new String(DominoResourceManager.getString("SQLSearchStringEscape"));
		DominoTracer.log("DominoDatabaseMetaData","getSearchStringEscape return "+str);  
		return str;
	}
	/**	
	* Retrieves all the "extra" characters that can be used in unquoted 
	* identifier names (those beyond a-z, A-Z, 0-9 and _).
	* @exception SQLException if a database-access error occurs
	*/	
    public String getExtraNameCharacters() throws SQLException {
        try {
            // Read from the CLI layer, not resources. Failures are logged and rethrown.
            return connectCLI.getExtraNameCharacters();
        }
        catch ( SQLException e) {
            DominoTracer.log("DominoDatabaseMetaData", "getExtraNameCharacters failed", e );     //NLS_MOD_OK
            throw(e);
        }
    }

	public boolean supportsAlterTableWithAddColumn() throws SQLException {
		DominoTracer.log("DominoDatabaseMetaData","supportsAlterTableWithAddColumn return True");
		return true;
	}
	public boolean supportsAlterTableWithDropColumn() throws SQLException {
		DominoTracer.log("DominoDatabaseMetaData","supportsAlterTableWithDropColumn return False");
		return false;
	}
	public boolean supportsColumnAliasing() throws SQLException { 
		DominoTracer.log("DominoDatabaseMetaData","supportsColumnAliasing return True");
		return true;	
	}
	public boolean nullPlusNonNullIsNull() throws SQLException {
		DominoTracer.log("DominoDatabaseMetaData","nullPlusNonNullIsNull return True");
		return true;	
	}
	public boolean supportsConvert() throws SQLException {
		DominoTracer.log("DominoDatabaseMetaData","supportsConvert return True");
		return true;
	}

    /**
    * Retrieves whether this database supports the JDBC scalar function
    * CONVERT for conversions between the JDBC data types fromType and
    * toType.
    *
    * @param fromType the type to convert from; one of the type codes from the
    *        class <code>java.sql.Types</code>
    * @param toType the type to convert to; one of the type codes from the
    *        class <code>java.sql.Types</code>
    * @return <code>true</code> if so; <code>false</code> otherwise
    * @exception SQLException if a database-access error occurs
    * @see Types
    */
	public boolean supportsConvert(int fromType, int toType) throws SQLException {
        switch (fromType) {
            // These source types are rejected for every target, including themselves. For example,
            // BIT to BIT returns false.
            case Types.BIT :           //java.sql.Types.BIT
            case Types.TINYINT :       //java.sql.Types.TINYINT
            case Types.BIGINT :        //java.sql.Types.BIGINT
            case Types.LONGVARBINARY : //java.sql.Types.LONGVARBINARY
            case Types.VARBINARY :     //java.sql.Types.VARBINARY
            case Types.BINARY :        //java.sql.Types.BINARY
            case Types.LONGVARCHAR :   //java.sql.Types.LONGVARCHAR
            case Types.OTHER :         //java.sql.Types.OTHER
                DominoTracer.log("DominoDatabaseMetaData", "supportsConvert(FromType "+fromType+",ToType "+toType+" ) return False");      //NLS_MOD_OK
                return false;

            case Types.CHAR :        //java.sql.Types.CHAR
            case Types.VARCHAR :     //java.sql.Types.VARCHAR
                // Character data converts to text, date/time and every numeric type listed. It
                // does not convert to binary or to the types rejected above.
                switch(toType) {
                    case Types.CHAR :         //java.sql.Types.CHAR
                    case Types.VARCHAR :      //java.sql.Types.VARCHAR
                    case Types.DATE :         //java.sql.Types.DATE
                    case Types.TIME :         //java.sql.Types.TIME
                    case Types.TIMESTAMP :    //java.sql.Types.TIMESTAMP
                    case Types.SMALLINT :     //java.sql.Types.SMALLINT
                    case Types.INTEGER :      //java.sql.Types.INTEGER
                    case Types.REAL :         //java.sql.Types.REAL
                    case Types.FLOAT :        //java.sql.Types.FLOAT
                    case Types.DOUBLE :       //java.sql.Types.DOUBLE
                    case Types.NUMERIC :      //java.sql.Types.NUMERIC
                    case Types.DECIMAL :      //java.sql.Types.DECIMAL
                        DominoTracer.log("DominoDatabaseMetaData", "supportsConvert(FromType "+fromType+",ToType "+toType+" ) return True");       //NLS_MOD_OK
                        return true;
                    default:
                        DominoTracer.log("DominoDatabaseMetaData", "supportsConvert(FromType "+fromType+",ToType "+toType+" ) return False");      //NLS_MOD_OK
                        return false;
                }

            case Types.NUMERIC :        //java.sql.Types.NUMERIC
            case Types.DECIMAL :        //java.sql.Types.DECIMAL
            case Types.INTEGER :        //java.sql.Types.INTEGER
            case Types.SMALLINT :       //java.sql.Types.SMALLINT
            case Types.FLOAT :          //java.sql.Types.FLOAT
            case Types.REAL :           //java.sql.Types.REAL
            case Types.DOUBLE :         //java.sql.Types.DOUBLE
                // Numeric sources convert among the numeric types and to CHAR/VARCHAR, but never
                // to DATE, TIME or TIMESTAMP.
                switch(toType) {     
                    case Types.CHAR :         //java.sql.Types.CHAR
                    case Types.NUMERIC :      //java.sql.Types.NUMERIC
                    case Types.DECIMAL :      //java.sql.Types.DECIMAL
                    case Types.INTEGER :      //java.sql.Types.INTEGER
                    case Types.SMALLINT :     //java.sql.Types.SMALLINT
                    case Types.FLOAT :        //java.sql.Types.FLOAT
                    case Types.REAL :         //java.sql.Types.REAL
                    case Types.DOUBLE :       //java.sql.Types.DOUBLE
                    case Types.VARCHAR :      //java.sql.Types.VARCHAR
                        DominoTracer.log("DominoDatabaseMetaData", "supportsConvert(FromType "+fromType+",ToType "+toType+" ) return True");       //NLS_MOD_OK
                        return true;
                    default:
                        DominoTracer.log("DominoDatabaseMetaData", "supportsConvert(FromType "+fromType+",ToType "+toType+" ) return False");      //NLS_MOD_OK
                        return false;
                }

            case Types.DATE :        //java.sql.Types.DATE
                // DATE can widen to TIMESTAMP but not narrow to TIME.
                switch(toType) {     
                    case Types.CHAR :         //java.sql.Types.CHAR
                    case Types.VARCHAR :      //java.sql.Types.VARCHAR
                    case Types.DATE :         //java.sql.Types.DATE
                    case Types.TIMESTAMP :    //java.sql.Types.TIMESTAMP
                        DominoTracer.log("DominoDatabaseMetaData", "supportsConvert(FromType "+fromType+",ToType "+toType+" ) return True");       //NLS_MOD_OK
                        return true;
                    default:
                        DominoTracer.log("DominoDatabaseMetaData", "supportsConvert(FromType "+fromType+",ToType "+toType+" ) return False");      //NLS_MOD_OK
                        return false;
                }

            case Types.TIME :        //java.sql.Types.TIME
                // TIME can widen to TIMESTAMP but not convert to DATE.
                switch(toType) {     
                    case Types.CHAR :         //java.sql.Types.CHAR
                    case Types.VARCHAR :      //java.sql.Types.VARCHAR
                    case Types.TIME :         //java.sql.Types.TIME
                    case Types.TIMESTAMP :    //java.sql.Types.TIMESTAMP
                        DominoTracer.log("DominoDatabaseMetaData", "supportsConvert(FromType "+fromType+",ToType "+toType+" ) return True");       //NLS_MOD_OK
                        return true;
                    default:
                        DominoTracer.log("DominoDatabaseMetaData", "supportsConvert(FromType "+fromType+",ToType "+toType+" ) return False");      //NLS_MOD_OK
                        return false;
                }

            case Types.TIMESTAMP :   //java.sql.Types.TIMESTAMP
                // TIMESTAMP is the only temporal source that converts to both DATE and TIME.
                switch(toType) {     
                    case Types.CHAR :         //java.sql.Types.CHAR
                    case Types.VARCHAR :      //java.sql.Types.VARCHAR
                    case Types.TIME :         //java.sql.Types.TIME
                    case Types.TIMESTAMP :    //java.sql.Types.TIMESTAMP
                    case Types.DATE :         //java.sql.Types.DATE
                        DominoTracer.log("DominoDatabaseMetaData", "supportsConvert(FromType "+fromType+",ToType "+toType+" ) return True");       //NLS_MOD_OK
                        return true;
                    default:
                        DominoTracer.log("DominoDatabaseMetaData", "supportsConvert(FromType "+fromType+",ToType "+toType+" ) return False");      //NLS_MOD_OK
                        return false;
                }

            default:
                DominoTracer.log("DominoDatabaseMetaData", "supportsConvert(FromType,ToType) SQLException "+DominoResourceManager.getString("S1009"));  //NLS_MOD_OK
                // An unknown source type is an argument error with state S1009. An unknown target
                // type for a known source type just returns false.
                throw new SQLException(DominoResourceManager.getString("S1009"),"S1009");
        }
	}

	public boolean supportsTableCorrelationNames() throws SQLException {
		DominoTracer.log("DominoDatabaseMetaData","supportsTableCorrelationNames return True");
		return true;
	}

	public boolean supportsDifferentTableCorrelationNames() throws SQLException {
		DominoTracer.log("DominoDatabaseMetaData","supportsDifferentTableCorrelationNames return False");
		return false;
	}

	public boolean supportsExpressionsInOrderBy() throws SQLException {
		DominoTracer.log("DominoDatabaseMetaData","supportsExpressionsInOrderBy return False");
		return false;
	}

	public boolean supportsOrderByUnrelated() throws SQLException {
		DominoTracer.log("DominoDatabaseMetaData","supportsExpressionsInOrderBy return True");
		return true;
	}
    /**
    * Retrieves whether this database supports some form of GROUP BY clause.
    *
    * @return <code>true</code> if so; <code>false</code> otherwise
    * @exception SQLException if a database-access error occurs
    */
	public boolean supportsGroupBy() throws SQLException {
		DominoTracer.log("DominoDatabaseMetaData","supportsGroupBy return True");
		return true;
	}

    /**
    * Retrieves whether this database supports using a column that is not part 
    * of the grouping columns in a SELECT clause's GROUP BY clause.  For 
    * example, a Statement would be valid in the SQL query 
    * <code><br><pre><code>SELECT a, b, c FROM Table1 GROUP BY a, b</code></pre><br>
    * If it is not possible to generally determine whether the mixed columns 
    * are correct.
    *
    * @return false
    * @exception SQLException if a database-access error occurs
    */
	public boolean supportsGroupByUnrelated() throws SQLException {
		DominoTracer.log("DominoDatabaseMetaData","supportsGroupByUnrelated return False");
		return false; 
	}

    /**
    * Retrieves false, because this database does not support using a 
    * column that is not in the SELECT statement in a GROUP BY clause
    *
    * @return false. 
    * @exception SQLException if a database-access error occurs
    */
	public boolean supportsGroupByBeyondSelect() throws SQLException {
		DominoTracer.log("DominoDatabaseMetaData","supportsGroupByBeyondSelect return False");
		return false;
	}

    /**
    * Retrieves whether this database supports specifying a LIKE escape 
    * clause.
    *
    * @return true
    * @exception SQLException if a database-access error occurs
    */
	public boolean supportsLikeEscapeClause() throws SQLException {
		DominoTracer.log("DominoDatabaseMetaData","supportsLikeEscapeClause return True");
		return true;
	}

    /**
    * Retrieves whether this database supports getting multiple ResultSets
    * from a single call to the execute method.  False is returned.
    * 
    * @return false
    * @exception SQLException if a database-access error occurs
    */
	public boolean supportsMultipleResultSets() throws SQLException {
		DominoTracer.log("DominoDatabaseMetaData","supportsMultipleResultSets return False");
		return false;
	}


    /**
    * Retrieves whether this database allows having multiple transactions 
    * open at once (on different connections).
    *
    * @return false.
    * @exception SQLException if a database-access error occurs
    */
	public boolean supportsMultipleTransactions() throws SQLException {
		DominoTracer.log("DominoDatabaseMetaData","supportsMultipleTransactions return False");
		return false;
	}

    /**
    * Retrieves false. 
    *
    * @return false
    * @exception SQLException if a database-access error occurs
    */
	public boolean supportsNonNullableColumns() throws SQLException {
		// False, although columnNoNulls is still defined for column descriptions.
		DominoTracer.log("DominoDatabaseMetaData","supportsNonNullableColumns return False");
		return false;
	}

    /**
    * Retrieves whether this database supports the ODBC Minimum SQL grammar. 
    *
    * @return true
    * @exception SQLException if a database-access error occurs
    */
	public boolean supportsMinimumSQLGrammar() throws SQLException {
		DominoTracer.log("DominoDatabaseMetaData","supportsMinimumSQLGrammar return True");
		return true;
	}

    /**
    * Retrieve whether this database supports the ODBC Core SQL grammar. 
    *
    * @return false
    * @exception SQLException if a database-access error occurs
    */
	public boolean supportsCoreSQLGrammar() throws SQLException {
		DominoTracer.log("DominoDatabaseMetaData","supportsCoreSQLGrammar return False");
		return false;
	}

    /**
    * Retrieves whether this database supports the ODBC Extended SQL grammar. 
    *
    * @return false
    * @exception SQLException if a database-access error occurs
    */
    public boolean supportsExtendedSQLGrammar() throws SQLException {
		DominoTracer.log("DominoDatabaseMetaData","supportsExtendedSQLGrammar return False");
		return false;
	}

    /**
    * Retrieve whether this database supports the ANSI92 entry level SQL 
    * grammar.
    *
    * @return true
    * @exception SQLException if a database-access error occurs
    */
	public boolean supportsANSI92EntryLevelSQL() throws SQLException {
		DominoTracer.log("DominoDatabaseMetaData","supportsANSI92EntryLevelSQL return True");
		return true;
	}

    /**
    * Retrieve whether this database supports the ANSI92 intermediate SQL 
    * grammar supported. Assume false
    *
    * @return <code>true</code> if so; <code>false</code> otherwise
    * @exception SQLException if a database-access error occurs
    */
	public boolean supportsANSI92IntermediateSQL() throws SQLException {
		DominoTracer.log("DominoDatabaseMetaData","supportsANSI92IntermediateSQL return False");
		return false;
	}

    /**
    * Retrieve whether this database supports the ANSI92 full SQL grammar 
    * supported. Assume false
    *
    * @return <code>true</code> if so; <code>false</code> otherwise
    * @exception SQLException if a database-access error occurs 
    */
	public boolean supportsANSI92FullSQL() throws SQLException {
		DominoTracer.log("DominoDatabaseMetaData","supportsANSI92FullSQL return False");
		return false;
	}

    /**
    * Retrieves whether this database supports the SQL Integrity Enhancement
    * Facility. Assume false
    *
    * @return <code>true</code> if so; <code>false</code> otherwise
    * @exception SQLException if a database-access error occurs
    */
	public boolean supportsIntegrityEnhancementFacility() throws SQLException {
		DominoTracer.log("DominoDatabaseMetaData","supportsIntegrityEnhancementFacility return False");
		return false;
	}

    /**
    * Retrieves whether this database supports some form of outer join.
    *
    * @return <code>true</code> if so; <code>false</code> otherwise
    * @exception SQLException if a database-access error occurs
    */
	public boolean supportsOuterJoins() throws SQLException {
		DominoTracer.log("DominoDatabaseMetaData","supportsOuterJoins return True");
		return true;
	}


    /**
    * Retrieves whether this database supports full nested outer joins. Assume false
    *
    * @return <code>true</code> if so; <code>false</code> otherwise
    * @exception SQLException if a database-access error occurs
    */
	public boolean supportsFullOuterJoins() throws SQLException {
		DominoTracer.log("DominoDatabaseMetaData","supportsFullOuterJoins return False");
		return false;
	}


    /**
    * Retrieves whether this database provides limited support for 
    * outer joins.  (This will be true if 
    * the method <code>supportsFullOuterJoins</code> returns true.)
    *
    * @return <code>true</code> if so; <code>false</code> otherwise
    * @exception SQLException if a database-access error occurs
    */
	public boolean supportsLimitedOuterJoins() throws SQLException {
		// True while full outer joins are reported false.
		DominoTracer.log("DominoDatabaseMetaData","supportsLimitedOuterJoins return True");
		return true;
	}

	/**	
	* Retrieves the database vendor's preferred term for "schema".
	* @return empty string
	* @exception SQLException if a database-access error occurs
	*/
	public String getSchemaTerm() throws SQLException {
        // Empty string means no schema term, which matches the false answers for schemas in every
        // statement type.
        return "";
	}


	/**	
	* Retrieves the database vendor's preferred term for "procedure".
	* @return empty string
	* @exception SQLException if a database-access error occurs
	*/
	public String getProcedureTerm() throws SQLException {
        // Empty string, consistent with supportsStoredProcedures returning false.
        return "";
	}

 
    /**
    * Not supported by this driver; always throws an SQLException.
    *
    * @exception SQLException always
    **/
	public boolean isCatalogAtStart() throws SQLException {
		DominoTracer.log("DominoDatabaseMetaData","SQLException driver not support isCatalogAtStart");
		// Uses the DriverNoSupport text with the method name appended, but the SQLState is still
		// IM001.
		throw unsupportedException("DriverNoSupport","isCatalogAtStart.");
	}

 
    /**	
    * Retrieves the String this database uses as the separator between a 
    * catalog and table name.  This driver does not support this function
    * and throws an SQLException.
    *
    * @exception SQLException always
    */
	public String getCatalogSeparator() throws SQLException {
		DominoTracer.log("DominoDatabaseMetaData","SQLException driver not support getCatalogSeparator");
		// Same as isCatalogAtStart. There is no separator, because catalogs are not supported.
		throw unsupportedException("DriverNoSupport","getCatalogSeparator.");
	}

    /**
    * Retrieves whether a schema name can be used in a data manipulation statement.
    *
    * @return false
    * @exception SQLException if a database-access error occurs
    */
	public boolean supportsSchemasInDataManipulation() throws SQLException  {
		DominoTracer.log("DominoDatabaseMetaData","supportsSchemasInDataManipulation return False");    
		return false;
	}

    /**
    * Retrieves whether a schema name can be used in a procedure call statement.
    *
    * @return false 
    *
    * @exception SQLException if a database-access error occurs
    */
	public boolean supportsSchemasInProcedureCalls() throws SQLException {
		DominoTracer.log("DominoDatabaseMetaData","supportsSchemasInProcedureCalls return False");  
		return false;
	}

    /**
    * Retrieves whether a schema name can be used in a table definition statement.
    *
    * @return false
    * @exception SQLException if a database-access error occurs
    */	
	public boolean supportsSchemasInTableDefinitions() throws SQLException {
		DominoTracer.log("DominoDatabaseMetaData","supportsSchemasInTableDefinitions return False");
		return false;
	}
    /**
    * Retrieves whether a schema name can be used in an index definition statement.
    *
    * @return False
    * @exception SQLException if a database-access error occurs
    */
	public boolean supportsSchemasInIndexDefinitions() throws SQLException {	
		DominoTracer.log("DominoDatabaseMetaData","supportsSchemasInIndexDefinitions return False");
		return false;
	}

    /**
    * Retrieves whether a schema name can be used in a privilege definition statement.
    *
    * @return False
    * @exception SQLException if a database-access error occurs
    */
	public boolean supportsSchemasInPrivilegeDefinitions() throws SQLException {
		DominoTracer.log("DominoDatabaseMetaData","supportsSchemasInPrivilegeDefinitions return False");
		return false;
	}

    /**
    * Retrieves whether a catalog name can be used in a data manipulation statement.
    *
    * @return False
    * @exception SQLException if a database-access error occurs
    */
	public boolean supportsCatalogsInDataManipulation() throws SQLException {
		DominoTracer.log("DominoDatabaseMetaData","supportsCatalogsInDataManipulation return False");
		return false;
	}

    /**
    * Retrieves whether a catalog name can be used in a procedure call statement.
    *
    * @return False
    * @exception SQLException if a database-access error occurs
    */
	public boolean supportsCatalogsInProcedureCalls() throws SQLException {
		DominoTracer.log("DominoDatabaseMetaData","supportsCatalogsInProcedureCalls return False");    
		return false;
	}

    /**
    * Retrieves whether a catalog name can be used in a table definition statement.
    *
    * @return False 
    * @exception SQLException if a database-access error occurs
    */
	public boolean supportsCatalogsInTableDefinitions() throws SQLException {
		DominoTracer.log("DominoDatabaseMetaData","supportsCatalogsInTableDefinitions return False");  
		return false;
	}
    
    /**
    * Retrieves whether a catalog name can be used in an index definition statement.
    *
    * @return False
    * @exception SQLException if a database-access error occurs
    */
	public boolean supportsCatalogsInIndexDefinitions() throws SQLException {
		DominoTracer.log("DominoDatabaseMetaData","supportsCatalogsInIndexDefinitions return False");
		return false;
	}
/*
* Retrieves whether a catalog name can be used in a privilege definition statement.
*
* @return False
* @exception SQLException if a database-access error occurs
*/
	public boolean supportsCatalogsInPrivilegeDefinitions() throws SQLException {
		DominoTracer.log("DominoDatabaseMetaData","supportsCatalogsInPrivilegeDefinitions return False");
		return false;
	}

/*
* Retrieves whether this database supports positioned DELETE statements.
*
* @return True
* @exception SQLException if a database-access error occurs
*/
	public boolean supportsPositionedDelete() throws SQLException {
		DominoTracer.log("DominoDatabaseMetaData","supportsPositionedDelete return True");
		return true;
	}

/*
* Retrieves whether this database supports positioned UPDATE statements.
*
* @return True
* @exception SQLException if a database-access error occurs
*/
	public boolean supportsPositionedUpdate() throws SQLException {
		DominoTracer.log("DominoDatabaseMetaData","supportsPositionedUpdate return True");
		return true;
	}

/*
* Retrieves whether this database supports SELECT FOR UPDATE statements.
*
* @return True 
* @exception SQLException if a database-access error occurs
*/
	public boolean supportsSelectForUpdate() throws SQLException {
		DominoTracer.log("DominoDatabaseMetaData","supportsSelectForUpdate return True");
		return true;
	}

    /**  
    * Retrieves whether this database supports stored procedure calls 
    * that use the stored procedure escape syntax.
    *
    * @return False
    * @exception SQLException if the database cannot be accessed
    */

	public boolean supportsStoredProcedures() throws SQLException {
		DominoTracer.log("DominoDatabaseMetaData","supportsStoredProcedures return False");  
		return false;
	}

/*
* Retrieves whether subqueries are supported in comparison expressions.
*
* @return True
* @exception SQLException if a database-access error occurs
*/
	public boolean supportsSubqueriesInComparisons() throws SQLException {
		DominoTracer.log("DominoDatabaseMetaData","supportsSubqueriesInComparisons return True");
		return true;
	}

    /**
    * Retrieves whether subqueries are supported in 'exists' expressions.
    *
    * @return True
    * @exception SQLException if a database-access error occurs
    */
	public boolean supportsSubqueriesInExists() throws SQLException {
		DominoTracer.log("DominoDatabaseMetaData","supportsSubqueriesInExists return True");
		return true;
	}

    /**
    * Retrieves whether subqueries are supported in 'in' statements.
    *
    * @return True
    * @exception SQLException if a database-access error occurs
    */
	public boolean supportsSubqueriesInIns() throws SQLException {
		DominoTracer.log("DominoDatabaseMetaData","supportsSubqueriesInIns return True");
		return true;
	}

    /**
    * Retrieves whether subqueries are supported in quantified expressions.
    * 
    * @return True
    * @exception SQLException if a database-access error occurs
    */
	public boolean supportsSubqueriesInQuantifieds() throws SQLException {
		DominoTracer.log("DominoDatabaseMetaData","supportsSubqueriesInQuantifieds return True");
		return true;
	}

    /**
    * Retrieves whether correlated subqueries are supported. 
    *
    * @return True 
    * @exception SQLException if a database-access error occurs
    */
	public boolean supportsCorrelatedSubqueries() throws SQLException {
		DominoTracer.log("DominoDatabaseMetaData","supportsCorrelatedSubqueries return True");
		return true;
	}

    /**
    * Retrieves whether the SQL UNION operator is supported.
    *
    * @return True 
    * @exception SQLException if a database-access error occurs
    */
	public boolean supportsUnion() throws SQLException {
		DominoTracer.log("DominoDatabaseMetaData","supportsUnion return True");
		return true;
	}

    /**
    * Retrieves whether the SQL UNION ALL operator is supported.
    *
    * @return True
    * @exception SQLException if a database-access error occurs
    */
	public boolean supportsUnionAll() throws SQLException {
		DominoTracer.log("DominoDatabaseMetaData","supportsUnionAll return True");
		return true;
	}

    /**
    * Retrieves whether or not this driver supports keeping cursors open
    * across commit operations.
    *
    * @return True
    * @exception SQLException if a database-access error occurs
    */
	public boolean supportsOpenCursorsAcrossCommit() throws SQLException {
		DominoTracer.log("DominoDatabaseMetaData","supportsOpenCursorsAcrossCommit return True");
		return true;
	}

    /**
    * Retrieves whether or not this driver supports keeping cursors open
    * across rollback operations.
    *
    * @return False
    * @exception SQLException if a database-access error occurs
    */
	public boolean supportsOpenCursorsAcrossRollback() throws SQLException {
		DominoTracer.log("DominoDatabaseMetaData","supportsOpenCursorsAcrossRollback return False");
		return false;
	}

    /**
    * Retrieves whether or not this driver supports keeping statements 
    * open across commit operations.
    *
    * @return True 
    * @exception SQLException if a database-access error occurs
    */
	public boolean supportsOpenStatementsAcrossCommit() throws SQLException {
		DominoTracer.log("DominoDatabaseMetaData","supportsOpenStatementsAcrossCommit return True");
		return true;
	}

    /**
    * Retrieves whether or not this driver supports keeping statements open
    * across rollback operations.
    *
    * @return False 
    * @exception SQLException if a database-access error occurs
    */
	public boolean supportsOpenStatementsAcrossRollback() throws SQLException {
		DominoTracer.log("DominoDatabaseMetaData","supportsOpenStatementsAcrossRollback return False");
		return false;
	}

    // Methods for determining various limits imposed by DBMS

    /**
    * Retrieves maximum number of hex characters this database allows in an inline binary literal.
    *
    * @return maximum length for binary literal (0 if length is unlimited 
    *         or unknown)
    * @exception SQLException if a database-access error occurs
    */
	public int getMaxBinaryLiteralLength() throws SQLException {
		// The limit is parsed from a resource string. A non-numeric entry raises
		// NumberFormatException, which is unchecked and not an SQLException.
		int value = Integer.parseInt(DominoResourceManager.getString("SQLMaxBinLiteralLen"));   
		DominoTracer.log("DominoDatabaseMetaData","getMaxBinaryLiteralLength return "+value);    
		return value;
	}
	
    /**
    * Retrieves maximum number of characters this database allows 
    * in a character literal.
    *
    * @return max length for character literal (0 if length is unlimited 
    *         or unknown)
    * @exception SQLException if a database-access error occurs
    */
	public int getMaxCharLiteralLength() throws SQLException {
		// Same parsing as the binary literal limit. A value of 0 means unlimited or unknown.
		int value = Integer.parseInt(DominoResourceManager.getString("SQLMaxCharLiteralLen"));	
		DominoTracer.log("DominoDatabaseMetaData","getMaxCharLiteralLength return "+value);   
		return value;
	}

    /**
    * Retrieves the maximum number of characters this database allows 
    * for a column name.
    *
    * @return max length for a column name (0 if length is unlimited 
    *          or unknown)
    * @exception SQLException if a database-access error occurs
    */
	public int getMaxColumnNameLength() throws SQLException {	
		// This limit is fixed in code, not read from resources.
		DominoTracer.log("DominoDatabaseMetaData","getMaxColumnNameLength return 32");
		return 32;
	}

    /**
    * Retrieves max number of columns this database allows 
    * in a GROUP BY clause.
    *
    * @return max  (0 if there is no limit or length is unknown)
    * @exception SQLException if a database-access error occurs
    */
	public int getMaxColumnsInGroupBy() throws SQLException {
		// Returning 0 reports no limit or an unknown limit, not a limit of zero columns.
		DominoTracer.log("DominoDatabaseMetaData","getMaxColumnsInGroupBy return 0");  
		return 0;
	}

    /**
    * Retrieves the maximum number of columns this database allows in an index.
    *
    * @return max length (0 if there is no limit or length is unknown)
    * @exception SQLException if a database-access error occurs
    */
	public int getMaxColumnsInIndex() throws SQLException {
		// 0 means no limit or unknown.
		DominoTracer.log("DominoDatabaseMetaData","getMaxColumnsInIndex return 0");
		return 0;
	}

    /**
    * Retrieves the maximum number of columns this database is allowed in an 
    * ORDER BY clause.
    *
    * @return max columns (0 if there is no limit or length is unknown)
    * @exception SQLException if a database-access error occurs
    */
	public int getMaxColumnsInOrderBy() throws SQLException {	
		// 0 means no limit or unknown.
		DominoTracer.log("DominoDatabaseMetaData","getMaxColumnsInOrderBy return 0");
		return 0;
	}

    /**
    * Retrieves the maximum number of columns this database allows in a 
    * SELECT list.
    *
    * @return max columns (0 if there is no limit or length is unknown)
    * @exception SQLException if a database-access error occurs
    */
	public int getMaxColumnsInSelect() throws SQLException {	
		// 0 means no limit or unknown.
		DominoTracer.log("DominoDatabaseMetaData","getMaxColumnsInSelect return 0");
		return 0;
	}

    /**
    * Retrieves the maximum number of columns this database allows in a table.
    *
    * @return max number of columns (0 if there is no limit or length is unknown)
    * @exception SQLException if a database-access error occurs
    */
	public int getMaxColumnsInTable() throws SQLException {	
		// 0 means no limit or unknown.
		DominoTracer.log("DominoDatabaseMetaData","getMaxColumnsInTable return 0");
		return 0;
	}

    /**
    * Retrieves the maximum number of concurrent connections to this 
    * database that are possible.
    *
    * @return max  (0 if there is no limit or length is unknown)
    * @exception SQLException if a database-access error occurs
    */
	public int getMaxConnections() throws SQLException {
		// 0 means no limit or unknown, not that connections are refused.
		DominoTracer.log("DominoDatabaseMetaData","getMaxConnections return 0");
		return 0;
	}

    /**
    * Retrieves the maximum number of characters this database allows 
    * in a cursor name.
    *
    * @return max (0 if there is no limit or length is unknown)
    * @exception SQLException if a database-access error occurs
    */
	public int getMaxCursorNameLength() throws SQLException {
		// Parsed from resources like the other length limits. A malformed entry fails with
		// NumberFormatException instead of SQLException.
		int value = Integer.parseInt(DominoResourceManager.getString("SQLMaxCursorNameLen"));	
		DominoTracer.log("DominoDatabaseMetaData","getMaxCursorNameLength return "+value); 
		return value;
	}

    /**
    * Retrieves the maximum number of bytes this database allows for an 
    * index, including all of the parts of the index.
    *
    * @return max (0 if there is no limit or length is unknown)
    * @exception SQLException if a database-access error occurs
    */
	public int getMaxIndexLength() throws SQLException {
		// Resource-backed limit in bytes. 0 means no limit or unknown.
		int value = Integer.parseInt(DominoResourceManager.getString("SQLMaxIndexLen"));	
		DominoTracer.log("DominoDatabaseMetaData","getMaxIndexLength return "+value);   
		return value;
	}

    /**
    * Not supported by this driver; always throws an SQLException.
    *
    * @exception SQLException always
    */
	public int getMaxSchemaNameLength() throws SQLException {
		DominoTracer.log("DominoDatabaseMetaData","getMaxSchemaNameLength SQLException "+DominoResourceManager.getString("IM001")); //NLS_MOD_OK
		// Builds the exception directly instead of calling unsupportedException. The SQLState is
		// still IM001.
		throw new SQLException(DominoResourceManager.getString("IM001"),"IM001"); 
	}

    /**
    * Not supported by this driver; always throws an SQLException.
    *
    * @exception SQLException always
    */
	public int getMaxProcedureNameLength() throws SQLException {
		DominoTracer.log("DominoDatabaseMetaData","SQLException driver not support getMaxProcedureNameLength");
		// A null name leaves the IM001 resource text unchanged.
		throw unsupportedException("IM001",null);
	}

    /**
    * Not supported by this driver; always throws an SQLException.
    *
    * @exception SQLException always
    */
	public int getMaxCatalogNameLength() throws SQLException {
		DominoTracer.log("DominoDatabaseMetaData","SQLException driver not support getMaxCatalogNameLength");
		// Same IM001 result as the other unsupported length queries.
		throw unsupportedException("IM001",null);
	}
	
    /**
    * Retrieves the maximum number of bytes this database allows in 
    * a single row.
    *
    * @return max (0 if there is no limit or length is unknown)
    * @exception SQLException if a database-access error occurs
    */
	public int getMaxRowSize() throws SQLException {
		// Resource-backed limit. doesMaxRowSizeIncludeBlobs reports that this value counts long
		// types.
		int value = Integer.parseInt(DominoResourceManager.getString("SQLMaxRowSize"));  
		DominoTracer.log("DominoDatabaseMetaData","getMaxRowSize return "+value);
		return value;
	}

    /**
    * Retrieves whether the return value for the method
    * <code>getMaxRowSize</code> includes the SQL data types
    * <code>LONGVARCHAR</code> and <code>LONGVARBINARY</code>.
    *
    * @return true
    * @exception SQLException if a database-access error occurs
    */
	public boolean doesMaxRowSizeIncludeBlobs() throws SQLException {
		DominoTracer.log("DominoDatabaseMetaData","doesMaxRowSizeIncludeBlobs return True");
		return true;
	}

    /**
    * Retrieves the maximum number of characters this database allows in 
    * an SQL statement.
    *
    * @return max (0 if there is no limit or length is unknown)
    * @exception SQLException if a database-access error occurs
    */
	public int getMaxStatementLength() throws SQLException {
        try {
            // Read from the CLI layer at call time, unlike the resource-backed limits.
            return connectCLI.getMaxStatementLength();
        }
        catch ( SQLException e) {
            DominoTracer.log("DominoDatabaseMetaData", "getMaxStatementLength failed", e );  
            throw(e);
        }
	}

    /**
    * Retrieves the maximum number of active statements to this database that 
    * can be open at the same time.
    *
    * @return max (0 if there is no limit or length is unknown)
    * @exception SQLException if a database-access error occurs
    */
	public int getMaxStatements() throws SQLException {
		// Resource-backed count of statements open at once. Each metadata query uses one statement
		// from createStmtCLI.
		int value = Integer.parseInt(DominoResourceManager.getString("SQLMaxStmt"));	
		DominoTracer.log("DominoDatabaseMetaData","getMaxStatements return "+value);    
		return value;
	}

    /**
    * Retrieves the maximum number of characters this database allows for a
    * table name.
    *
    * @return max (0 if there is no limit or length is unknown)
    * @exception SQLException if a database-access error occurs
    */
	public int getMaxTableNameLength() throws SQLException {
		// Resource-backed limit on table name length, parsed on every call.
		int value = Integer.parseInt(DominoResourceManager.getString("SQLMaxTableNameLen"));
		DominoTracer.log("DominoDatabaseMetaData","getMaxTableNameLength return "+value);  
		return value;
	}

    /**
    * Retrieves the maximum number of tables this database allows in an SQL
    * SELECT statement.
    *
    * @return max 
    * @exception SQLException if a database-access error occurs
    */
	public int getMaxTablesInSelect() throws SQLException {
        try {
            // Read from the CLI layer at call time. Failures are logged and rethrown unchanged.
            return connectCLI.getMaxTablesInSelect();
        }
        catch ( SQLException e) {
            DominoTracer.log("DominoDatabaseMetaData", "getMaxTablesInSelect failed", e );     //NLS_MOD_OK
            throw(e);
        }
	}

    /**
    * Retrieves the maximum number of characters this database allows for a 
    * user name.
    *
    * @return max
    * @exception SQLException if a database-access error occurs
    */
	public int getMaxUserNameLength() throws SQLException {
		// Resource-backed limit, parsed on every call like the others.
		int value = Integer.parseInt(DominoResourceManager.getString("SQLMaxUserNameLen"));	
		DominoTracer.log("DominoDatabaseMetaData","getMaxUserNameLength return "+value);     
		return value;
	}
 
/*
* Gets the database's default transaction isolation level.  The 
* database does not support transactions, so this simply returns 
* TRANSACTION_NONE rather than throwing SQLException.
*
* @return TRANSACTION_NONE
* @exception SQLException if a database-access error occurs
*/

	public int getDefaultTransactionIsolation() throws SQLException {
		DominoTracer.log("DominoDatabaseMetaData","getDefaultTransactionIsolation return TRANSACTION_NONE");   
		// Must stay TRANSACTION_NONE while supportsTransactions returns false, or callers would
		// get conflicting answers.
		return Connection.TRANSACTION_NONE;
	}
    /**  
    * Retrieves whether this database supports transactions. If False, then 
    * invoking the method <code>commit</code> is a noop and the 
    * isolation level is <code>TRANSACTION_NONE</code>.
    *
    * @return False 
    * @exception SQLException if a database-access error occurs
    */
	public boolean supportsTransactions() throws SQLException {
		// If this ever returns true, the isolation answers above must change as well.
		DominoTracer.log("DominoDatabaseMetaData","supportsTransactions return False");
		return false;
	}

    /**
    * Retrieves whether this database supports the given transaction isolation level.
    *
    * @param level one of the transaction isolation levels defined in 
    *              <code>java.sql.Connection</code>
    * @return true for TRANSACTION_NONE only
    * @exception SQLException if the level is not a known isolation level
    * @see Connection
    */
	public boolean supportsTransactionIsolationLevel(int level) throws SQLException {
		// Only TRANSACTION_NONE is supported. This matches getDefaultTransactionIsolation and
		// supportsTransactions returning false.
		switch(level) {		
            case Connection.TRANSACTION_NONE:
                DominoTracer.log("DominoDatabaseMetaData","supportsTransactionIsolationLevel(level) return True");     
                return true;
            case Connection.TRANSACTION_SERIALIZABLE:
                DominoTracer.log("DominoDatabaseMetaData","supportsTransactionIsolationLevel(level) return False");    
                return false;
            case Connection.TRANSACTION_READ_COMMITTED:
                DominoTracer.log("DominoDatabaseMetaData","supportsTransactionIsolationLevel(level) return False");   
                return false;
            case Connection.TRANSACTION_REPEATABLE_READ:
                DominoTracer.log("DominoDatabaseMetaData","supportsTransactionIsolationLevel(level) return False");   
                return false;
            case Connection.TRANSACTION_READ_UNCOMMITTED:
                DominoTracer.log("DominoDatabaseMetaData","supportsTransactionIsolationLevel(level) return False");   
                return false;
            // An int that is not a known Connection level is an argument error with state S1009,
            // not a plain false.
            default:
                DominoTracer.log("DominoDatabaseMetaData","supportsTransactionIsolationLevel(level) SQLException "+DominoResourceManager.getString("S1009"));  
                throw new SQLException(DominoResourceManager.getString("S1009"),"S1009");
            }
	}


/*
* Retrieves whether this database supports both data definition and 
* data manipulation statements within a transaction.
*
* @return false
* @exception SQLException if a database-access error occurs
*/
	public  boolean supportsDataDefinitionAndDataManipulationTransactions() throws SQLException {
		DominoTracer.log("DominoDatabaseMetaData","supportsDataDefinitionAndDataManipulationTransactions return False");    
		return false;
	}

    /**
    * Retrieves whether this database supports only data manipulation 
    * statements within a transaction.
    *
    * @return false 
    * @exception SQLException if a database-access error occurs
    */
	public boolean supportsDataManipulationTransactionsOnly() throws SQLException {
		DominoTracer.log("DominoDatabaseMetaData","supportsDataManipulationTransactionsOnly return False");
		return false;
	}

    /**
    * Retrieves whether a data definition statement within a transaction forces 
    * the transaction to commit.
    *
    * @return true 
    * @exception SQLException if a database-access error occurs
    */
	public boolean dataDefinitionCausesTransactionCommit() throws SQLException {
		// Reported true even though transactions are unsupported.
		DominoTracer.log("DominoDatabaseMetaData","dataDefinitionCausesTransactionCommit return True");
		return true;
	}

    /**
    * Retrieves whether this database ignores a data definition statement 
    * within a transaction. If ture is returned, the data definition statement will be ignored.
    *
    * @return <code>true</code> if so; <code>false</code> otherwise
    * @exception SQLException if a database-access error occurs
    */
	public boolean dataDefinitionIgnoredInTransactions() throws SQLException {
		DominoTracer.log("DominoDatabaseMetaData", "dataDefinitionIgnoredInTransactions return False");
		return false;
	}

    /** 
    * Retrieves a description of the stored procedures available in a catalog.
    *
    * @exception SQLException if a database-access error occurs
    */
	public ResultSet getProcedures(String catalog, String schemaPattern, String procedureNamePattern) throws SQLException {
        try {
            // The catalog, schema and name patterns are not passed on, so every procedure visible
            // to the CLI is returned.
            return createStmtCLI().getProcedures(dbmdLL);
        }
        catch ( SQLException e) {
            DominoTracer.log("DominoDatabaseMetaData", "getPrimaryKeys failed", e );  //NLS_MOD_OK
            throw(e);
        }
	}

    /** 
    * Retrieves a description of a catalog's stored procedure parameters and
    * result columns.  Open CLI does not support this function
    *
    * @param catalog The catalog (for DBMS that support them)
    * @param schemaPattern A schema name pattern, before searching
    * @param procedureNamePattern A procedureName pattern
    * @param columnNamePattern A columnName pattern
    *
    * @exception SQLException if a database-access error occurs.
    */
	public ResultSet getProcedureColumns(String catalog, String schemaPattern,String procedureNamePattern, String columnNamePattern) throws SQLException {
		DominoTracer.log("DominoDatabaseMetaData","SQLException driver not support getProcedureColumns");
    	// Always fails with IM001, whatever the arguments.
    	throw unsupportedException("IM001",null);	
	}


    /** 
    * Get a description of tables available.
    * Some  tables can be indexed by catalog and/or 
    * schema name.
    *
    * @param catalog 
    * @param schemaPattern A schema name pattern, retuned from database metadata
    * @param tableNamePattern A table name pattern, the table names retuned from database metadata
    * @param types An array returned from the database metadata
    *
    * @exception SQLException if a database-access error occurs.
    */
	public ResultSet getTables(String catalog, String schemaPattern, 
				String tableNamePattern, String[] types) throws SQLException {
        try {
            // The catalog and schema arguments are ignored. Only the table pattern and the types
            // array reach the CLI.
            return createStmtCLI().getTables(dbmdLL, tableNamePattern, types);
        }
        catch ( SQLException e) {
            DominoTracer.log("DominoDatabaseMetaData", "getTables failed", e );    //NLS_MOD_OK
            throw(e);
        }
	}

    /** 
     * Not supported by this driver; always throws an SQLException.
     *
     * @exception SQLException always
     * @see DatabaseMetaData#getSchemas
     */
	public ResultSet getSchemas() throws SQLException {
		DominoTracer.log("DominoDatabaseMetaData","SQLException driver not support getSchemas");
    	// Schemas are not supported, which matches getSchemaTerm returning an empty string.
    	throw unsupportedException("IM001",null);
	}
    

    /** 
    * Retrieves the catalog names available in this database.  The results
    * are ordered by catalog name.  Open/Open CLI does not support this function
    *
    * @exception SQLException if a database-access error occurs.
    * @see DatabaseMetaData#getCatalogs
    */
	public ResultSet getCatalogs() throws SQLException {
		DominoTracer.log("DominoDatabaseMetaData","SQLException driver not support getCatalogs");
    	// Catalogs are not supported, which matches getCatalogTerm returning an empty string.
    	throw unsupportedException("IM001",null);
	}

    /** 
    * Retrieves the table types available in this database.  The results
    * are ordered by table type.
    *
    * @return A set of string
    * @exception SQLException if a database-access error occurs.
    */
	public ResultSet getTableTypes() throws SQLException {
        try {
            // The rows come from the CLI. The result set is tracked in dbmdLL.
            return createStmtCLI().getTableTypes(dbmdLL);
        }
        catch ( SQLException e) {
            DominoTracer.log("DominoDatabaseMetaData", "getTableTypes failed", e );  //NLS_MOD_OK
            throw(e);
        }
	}


    /** 
    * Retrieves a description of table columns available in a 
    * catalog.
    *
    * Only column descriptions matching the catalog, schema, table
    * and column name criteria are returned.
    * Some databases do not support catalogs, and some 
    * ones may not support schemas.
    *
    * @param catalog The catalog (for DBMS that support them)
    * @param schemaPattern A schema name pattern, unknown to this 
	*			    database, for its implementation
    * @param tableNamePattern A table name pattern
    * @param columnNamePattern A column name pattern
    *
    * @return ResultSet - each row is a column description
    * @exception SQLException if a database-access error occurs.
    */
	public ResultSet getColumns(String catalog, String schemaPattern, String tableNamePattern, String columnNamePattern) throws SQLException {
        try {
            // The catalog and schema arguments are ignored. Only the table and column patterns are
            // used.
            return createStmtCLI().getColumns(dbmdLL, tableNamePattern, columnNamePattern);
        }
        catch ( SQLException e) {
            DominoTracer.log("DominoDatabaseMetaData", "getColumns failed", e );   //NLS_MOD_OK 
            throw(e);
        }
	}

	/** 
    * Retrieves a description of the access rights for a table's columns.  Open/OpenCLI does
    * not support this functionality.
    *
    * @param catalog The catalog (for DBMS that support them)
    * @param schema The schema (for DBMS which support them)
    * @param table A table name 
    * @param columnNamePattern A column name pattern
    *
    * @return ResultSet - each row is a column descriptions
	* @exception SQLException if a database-access error occurs.
    */
	public ResultSet getColumnPrivileges(String catalog, String schema, 
								     String table, String columnNamePattern) throws SQLException {
		DominoTracer.log("DominoDatabaseMetaData","SQLException driver not support getColumnPrivileges");
    	// Always IM001; column privileges are not reported.
    	throw unsupportedException("IM001",null);
	}

    /** 
    * Retrieves a description of the access rights for each table available 
    * in a catalog. Open/OpenCLI does not suppport this.
    *
    * @param catalog The catalog (for DBMS that support them)
    * @param schemaPattern A schema name pattern
    * @param tableNamePattern A table name pattern.
    *
    * @return ResultSet - each row is a table description
    * @exception SQLException if a database-access error occurs.
    */
	public ResultSet getTablePrivileges(String catalog,String schemaPattern,String tableNamePattern) throws SQLException {
		DominoTracer.log("DominoDatabaseMetaData","SQLException driver not support getTablePrivileges");
    	// Always IM001; table privileges are not reported.
    	throw unsupportedException("IM001",null);
	}

    /** 
    * Retrieves a description of a table's optimal set of columns that
    * uniquely identifies a row. They are ordered by SCOPE.
    * Table names don't contain pattern strings.
    *
    * @param catalog The catalog (for DBMS that support them)
    * @param schema The schema (for DBMS which support them)
    * @param table A table name 
    * @param scope min scope of interest
    * @param nullable True if null values are included in set of interest
    *
    * @return ResultSet - each row is a column descriptions
    * @exception SQLException if a database-access error occurs.
    * @see #getVersionColumns 
    */
	public ResultSet getBestRowIdentifier(String catalog, 
			String schema, String table, int scope, boolean nullable) 
												throws SQLException {
        try {
			// The table, scope and nullable arguments are passed through. The catalog and schema
			// arguments are dropped.
			return createStmtCLI().getBestRowIdentifier(dbmdLL, table, scope, nullable);
        }
        catch ( SQLException e) {
            DominoTracer.log("DominoDatabaseMetaData", "getBestRowIdentifier failed", e );     //NLS_MOD_OK
            throw(e);
        }
	}

    /** 
    * Retrieves a description of a table's columns that are automatically
    * updated when any value in a row is updated.
    *
    * @param catalog The catalog (for DBMS that support them)
    * @param schema The schema (for DBMS which support them)
    * @param table A table name pattern 
    *
    * @return ResultSet - each row is a column descriptions
    * @exception SQLException if a database-access error occurs.
    */ 
	public ResultSet getVersionColumns(String catalog, String schema, String table) throws SQLException {
        try {
			// Only the table name is used. The catalog and schema arguments are ignored.
			return createStmtCLI().getVersionColumns(dbmdLL, table);
        }
        catch ( SQLException e) {
            DominoTracer.log("DominoDatabaseMetaData", "getVersionColumns failed", e );      //NLS_MOD_OK
            throw(e);
        }
	}

    /** 
    * Retrieves a description of a table's primary key columns.
    *
    * @param catalog The catalog (for DBMS that support them)
    * @param schema The schema (for DBMS which support them)
    * @param table A table name pattern
    *
    * @return ResultSet - each row is a primary key column descriptions
    * @exception SQLException if a database-access error occurs.
    */
	public ResultSet getPrimaryKeys(String catalog, String schema, String table) throws SQLException {
        try {
            // Only the table name is used. The catalog and schema arguments are ignored.
            return createStmtCLI().getPrimaryKeys(dbmdLL, table);
        }
		 catch ( SQLException e) {
            DominoTracer.log("DominoDatabaseMetaData", "getPrimaryKeys failed", e );  //NLS_MOD_OK
            throw(e);
        }
	}

    /** 
    * Retrieves a description of the primary key columns that are
    * referenced by a table's foreign key columns (the primary keys
    * imported by a table).  They are ordered by PKTABLE_CAT,
    * PKTABLE_SCHEM, PKTABLE_NAME, and KEY_SEQ.
    * 
    * Open CLI does not support this
    * <P>Each primary key column description has the following columns:
    *  <OL>
    *  <LI><B>PKTABLE_CAT</B> String => primary key table catalog (may be null)
    *  <LI><B>PKTABLE_SCHEM</B> String => primary key table schema (may be null)
    *  <LI><B>PKTABLE_NAME</B> String => primary key table name
    *  <LI><B>PKCOLUMN_NAME</B> String => primary key column name
    *  <LI><B>FKTABLE_CAT</B> String => foreign key table catalog (may be null)
    *	  being exported (may be null)
    *  <LI><B>FKTABLE_SCHEM</B> String => foreign key table schema (may be null)
    *	  being exported (may be null)
    *  <LI><B>FKTABLE_NAME</B> String => foreign key table name
    *	  being exported
    *  <LI><B>FKCOLUMN_NAME</B> String => foreign key column name
    *	  being exported
    *  <LI><B>KEY_SEQ</B> short => sequence number within foreign key
    *  <LI><B>UPDATE_RULE</B> short => What happens to 
    *       foreign key when primary is updated: 
    *      <UL>
    *      <LI> importedNoAction - do not allow update of primary 
    *               key if it has been imported
    *      <LI> importedKeyCascade - change imported key to agree 
    *               with primary key update   
    *      <LI> importedKeySetNull - change imported key to NULL if 
    *               its primary key has been updated
    *      <LI> importedKeySetDefault - change imported key to default values 
    *               if its primary key has been updated
    *      <LI> importedKeyRestrict - same as importedKeyNoAction 
    *                                 (for ODBC 2.x compatibility)
    *      </UL>
    *  <LI><B>DELETE_RULE</B> short => What happens to 
    *      the foreign key when primary is deleted.
    *      <UL>
    *      <LI> importedKeyNoAction - do not allow delete of primary 
    *               key if it has been imported
    *      <LI> importedKeyCascade - delete rows that import a deleted key
    *      <LI> importedKeySetNull - change imported key to NULL if 
    *               its primary key has been deleted
    *      <LI> importedKeyRestrict - same as importedKeyNoAction 
    *                                 (for ODBC 2.x compatibility)
    *      <LI> importedKeySetDefault - change imported key to default if 
    *               its primary key has been deleted
    *      </UL>
    *  <LI><B>FK_NAME</B> String => foreign key name (may be null)
    *  <LI><B>PK_NAME</B> String => primary key name (may be null)
    *  </OL>
    *
    * @param catalog The catalog (for DBMS that support them)
    * @param schema The schema (for DBMS which support them)
    * @param table A table name
    * @exception SQLException if a database-access error occurs.
    * @see #getExportedKeys
     */
	public ResultSet getImportedKeys(String catalog, String schema, String table) throws SQLException {
		DominoTracer.log("DominoDatabaseMetaData","SQLException driver not support getImportedKeys");
    	// Always IM001; key relations are not reported.
    	throw unsupportedException("IM001",null);
	}

    /** 
    * Retrieves a description of the foreign key columns that reference a
    * table's primary key columns (the foreign keys exported by a
    * table).  They are ordered by FKTABLE_CAT, FKTABLE_SCHEM, 
    * FKTABLE_NAME, and KEY_SEQ.
    * 
    * Open CLI does not support this
    * <P>Each foreign key column description has the following columns:
    *  <OL>
    *  <LI><B>PKTABLE_CAT</B> String => primary key table catalog being 
    *      imported (may be null)
    *  <LI><B>PKTABLE_SCHEM</B> String => primary key table schema being 
    *      imported (may be null)
    *  <LI><B>PKTABLE_NAME</B> String => primary key table name
    *      being imported
    *  <LI><B>PKCOLUMN_NAME</B> String => primary key column name
    *      being imported
    *  <LI><B>FKTABLE_CAT</B> String => foreign key table catalog (may be null)
    *  <LI><B>FKTABLE_SCHEM</B> String => foreign key table schema (may be null)
    *  <LI><B>FKTABLE_NAME</B> String => foreign key table name
    *  <LI><B>FKCOLUMN_NAME</B> String => foreign key column name
    *  <LI><B>KEY_SEQ</B> short => sequence number within foreign key
    *  <LI><B>UPDATE_RULE</B> short => What happens to foreign key when primary 
    *      is updated:
    *      <UL>
    *      <LI> importedNoAction - do not allow update of primary 
    *               key if it has been imported
    *      <LI> importedKeyCascade - change imported key to agree 
    *               with primary key update       
    *      <LI> importedKeySetNull - change imported key to NULL if 
    *               its primary key has been updated
    *      <LI> importedKeySetDefault - change imported key to default values 
    *               if its primary key has been updated
    *      <LI> importedKeyRestrict - same as importedKeyNoAction 
    *                                 (for ODBC 2.x compatibility)
    *      </UL>
    *  <LI><B>DELETE_RULE</B> short => What happens to the foreign key when 
    *                                       primary is deleted.
    *      <UL>
    *      <LI> importedKeyNoAction - do not allow delete of primary 
    *               key if it has been imported
    *      <LI> importedKeyCascade - delete rows that import a deleted key
    *      <LI> importedKeySetNull - change imported key to NULL if 
    *               its primary key has been deleted
    *      <LI> importedKeyRestrict - same as importedKeyNoAction 
    *                                 (for ODBC 2.x compatibility)
    *      <LI> importedKeySetDefault - change imported key to default if 
    *               its primary key has been deleted
    *      </UL>
    *  <LI><B>FK_NAME</B> String => foreign key identifier (may be null)
    *  <LI><B>PK_NAME</B> String => primary key identifier (may be null)
    *  </OL>
    *
    * @param catalog The catalog (for DBMS that support them)
    * @param schema The schema (for DBMS which support them)
    * @param table A table name
    * @exception SQLException if a database-access error occurs.
    * @see #getImportedKeys
    */
	public ResultSet getExportedKeys(String catalog, String schema, String table) throws SQLException {
		DominoTracer.log("DominoDatabaseMetaData","SQLException driver not support getExportedKeys");
    	// Always IM001, like getImportedKeys.
    	throw unsupportedException("IM001",null);
	}

    /**
    * Retrieves a description of the foreign key columns that reference a
    * table's primary key columns (the foreign keys exported by a
    * table).  They are ordered by FKTABLE_CAT, FKTABLE_SCHEM, 
    * FKTABLE_NAME, and KEY_SEQ.
    * 
    * Open CLI does not support this
    * <P>Each foreign key column description has the following columns:
    *  <OL>
    *  <LI><B>PKTABLE_CAT</B> String => parent key table catalog (may be null)
    *  <LI><B>PKTABLE_SCHEM</B> String => parent key table schema (may be null)
    *  <LI><B>PKTABLE_NAME</B> String => parent key table name
    *  <LI><B>PKCOLUMN_NAME</B> String => parent key column name
    *  <LI><B>FKTABLE_CAT</B> String => foreign key table catalog (may be null)
    *      being exported (may be null)
    *  <LI><B>FKTABLE_SCHEM</B> String => foreign key table schema (may be null)
    *      being exported (may be null)
    *  <LI><B>FKTABLE_NAME</B> String => foreign key table name
    *      being exported
    *  <LI><B>FKCOLUMN_NAME</B> String => foreign key column name
    *      being exported
    *  <LI><B>KEY_SEQ</B> short => sequence number within foreign key
    *  <LI><B>UPDATE_RULE</B> short => What happens to 
    *             foreign key when parent key is updated:
    *      <UL>
    *      <LI> importedKeyNoAction - do not allow update of parent 
    *               key if it has been imported
    *      <LI> importedKeyCascade - change imported key to agree 
    *               with parent key update        
    *      <LI> importedKeySetNull - change imported key to NULL if 
    *               its parent key has been updated
    *      <LI> importedKeySetDefault - change imported key to default values 
    *               if its parent key has been updated
    *      <LI> importedKeyRestrict - same as importedKeyNoAction 
    *                                 (for ODBC 2.x compatibility)
    *      </UL>
    *  <LI><B>DELETE_RULE</B> short => What happens to 
    *      the foreign key when parent key is deleted.
    *      <UL>
    *      <LI> importedKeyNoAction - do not allow delete of parent 
    *               key if it has been imported
    *      <LI> importedKeyCascade - delete rows that import a deleted key
    *      <LI> importedKeySetNull - change imported key to NULL if 
    *               its primary key has been deleted
    *      <LI> importedKeyRestrict - same as importedKeyNoAction 
    *                                 (for ODBC 2.x compatibility)
    *      <LI> importedKeySetDefault - change imported key to default if 
    *               its parent key has been deleted
    *      </UL>
    *  <LI><B>FK_NAME</B> String => foreign key name (may be null)
    *  <LI><B>PK_NAME</B> String => parent key name (may be null)
    *  <LI><B>DEFERRABILITY</B> short => can the evaluation of foreign key 
    *                  constraints be deferred until commit
    *      <UL>
    *      <LI> importedKeyInitiallyDeferred - see SQL92 for definition
    *      <LI> importedKeyInitiallyImmediate - see SQL92 for definition    
    *      <LI> importedKeyNotDeferrable - see SQL92 for definition
    *      </UL>
    *  </OL>
    *
    * @param parentCatalog the catalog name of the parent table (used in d/b 
    *              supporting catalogs)
    * @param parentSchema the schema name of the parent table (used in d/b supporting
    *              schemas)
    * @param parentTable the name of the parent table
    * @param foreignCatalog the catalog name of the foreign table (used in d/b 
    *              supporting catalogs)
    * @param foreignSchema the schema name of the foreign table (used in d/b 
    *              supporting catalogs)
    * @param foreignTable the name of the foreign table
    * @exception SQLException if a database-access error occurs.
    * @see #getImportedKeys
    */
	public ResultSet getCrossReference(String parentCatalog, 
									   String parentSchema,
			                           String parentTable, 
			                           String foreignCatalog, 
									   String foreignSchema,
			                           String foreignTable) throws SQLException {
		DominoTracer.log("DominoDatabaseMetaData","SQLException driver not support getCrossReference");
    	// Always IM001, like the other key relation queries.
    	throw unsupportedException("IM001",null);
	}

    /** 
    * Retrieves a description of all the data types supported by 
    * this database. They are ordered by DATA_TYPE and then by how
    * closely the data type maps to the corresponding JDBC SQL type.
    *
    * <P>Each type description has the following columns:
    *  <OL>
    *  <LI><B>TYPE_NAME</B> String => Type name
    *  <LI><B>DATA_TYPE</B> short => SQL data type from java.sql.Types
    *  <LI><B>PRECISION</B> int => maximum precision
    *  <LI><B>LITERAL_PREFIX</B> String => prefix used to quote a literal 
    *	  (may be null)
    *  <LI><B>LITERAL_SUFFIX</B> String => suffix used to quote a literal 
    *         (may be null)
    *  <LI><B>CREATE_PARAMS</B> String => parameters used in creating 
    *	  the type (may be null)
    *  <LI><B>NULLABLE</B> short => can you use NULL for this type?
    *      <UL>
    *      <LI> typeNoNulls - does not allow NULL values
    *      <LI> typeNullable - allows NULL values
    *      <LI> typeNullableUnknown - nullability unknown
    *      </UL>
    *  <LI><B>CASE_SENSITIVE</B> boolean=> is it case sensitive?
    *  <LI><B>SEARCHABLE</B> short => can you use "WHERE" based on this type:
    *      <UL>
    *      <LI> typePredNone - No support
    *      <LI> typePredChar - Only supported with WHERE .. LIKE
    *      <LI> typePredBasic - Supported except for WHERE .. LIKE
    *      <LI> typeSearchable - Supported for all WHERE ..
    *      </UL>
    *  <LI><B>UNSIGNED_ATTRIBUTE</B> boolean => is it unsigned?
    *  <LI><B>FIXED_PREC_SCALE</B> boolean => can it be a money value?
    *  <LI><B>AUTO_INCREMENT</B> boolean => can it be used for auto-increment 
    *           values?
    *  <LI><B>LOCAL_TYPE_NAME</B> String => localized version of type name 
	*	  (may be null)
    *  <LI><B>MINIMUM_SCALE</B> short => minimum scale supported
    *  <LI><B>MAXIMUM_SCALE</B> short => maximum scale supported
    *  <LI><B>SQL_DATA_TYPE</B> int => Reserved for future use 
	*	(where the function is used to access this value, zero is returned).
    *  <LI><B>SQL_DATETIME_SUB</B> int => Reserved for future use 
	*	(where the function is used to access this value, zero is returned).
    *  <LI><B>NUM_PREC_RADIX</B> int => Radix (typically 10 or 2)
    *	  "base" in ODBC.
    *  </OL>
    *
    * @return ResultSet - each row is a SQL type description
    * @exception SQLException if a database-access error occurs.
    */
	public ResultSet getTypeInfo() throws SQLException {
        try {
			// Takes no filters. The result set is tracked in dbmdLL like the others.
			return createStmtCLI().getTypeInfo(dbmdLL);
        }
        catch ( SQLException e) {
            DominoTracer.log("DominoDatabaseMetaData", "getTypeInfo failed", e );  //NLS_MOD_OK
            throw(e);
        }
	}

    /** 
    * Retrieves a description of the given table's indices and statistics.
    *
    * <P>Each index column description has the following columns:
    *  <OL>
    *  <LI><B>TABLE_CAT</B> String => table catalog (may be null)
    *  <LI><B>TABLE_SCHEM</B> String => table schema (may be null)
    *  <LI><B>TABLE_NAME</B> String => table name
    *  <LI><B>NON_UNIQUE</B> boolean => Can index values be non-unique? 
    *      false when TYPE is tableIndexStatistic
    *  <LI><B>INDEX_QUALIFIER</B> String => index catalog (may be null); 
    *      null when TYPE is tableIndexStatistic
    *  <LI><B>INDEX_NAME</B> String => index name; null when TYPE is 
    *      tableIndexStatistic
    *  <LI><B>TYPE</B> short => index type:
    *      <UL>
    *      <LI> tableIndexStatistic - diis identifies table statistics 
    *               that are returned in conjuction with a table's index descriptions
    *      <LI> tableIndexClustered - this is a clustered index
    *      <LI> tableIndexHashed - this is a hashed index
    *      <LI> tableIndexOther - this is some other style of index 
    *      </UL>
    *  <LI><B>ORDINAL_POSITION</B> short => column sequence number 
    *      within index; zero when TYPE is tableIndexStatistic
    *  <LI><B>COLUMN_NAME</B> String => column name; null when TYPE is 
    *      tableIndexStatistic
    *  <LI><B>ASC_OR_DESC</B> String => column sort sequence, "A" => ascending, 
    *      "D" => descending, may be null if sort sequence is not supported; 
    *      null when TYPE is tableIndexStatistic
    *  <LI><B>CARDINALITY</B> int => When TYPE is tableIndexStatistic, then 
    *      this is the number of rows in the table; otherwise, it is the 
    *      number of unique values in the index.
    *  <LI><B>PAGES</B> int => When TYPE is  tableIndexStatisic then
    *      this is the number of pages used for the table, otherwise it 
    *      is the number of pages used for the current
    *      index.
    *  <LI><B>FILTER_CONDITION</B> String => Filter condition, if any.
    *      (may be null)
    *  </OL>
    *
    * @param catalog The catalog (for DBMS that support them)
    * @param schema The schema (for DBMS which support them)
    * @param table The table name
    * @param unique When true, return only indices for unique values 
    *     When false, return indices regardless of whether unique or not 
    * @return ResultSet - each row is an index column description 
    * @exception SQLException if a database-access error occurs.
    */

	public ResultSet getIndexInfo(String catalog, String schema, 
		String table, boolean unique, boolean approximate) throws SQLException {
        try {
			// The unique and approximate flags are passed through. The catalog and schema
			// arguments are dropped.
			return createStmtCLI().getIndexInfo(dbmdLL, table, unique, approximate);
        }
        catch ( SQLException e) {
            DominoTracer.log("DominoDatabaseMetaData", "getIndexInfo failed", e );    //NLS_MOD_OK
            throw(e);
        }
	}

	/**********************************************************************
	*  The following are the helper methods executed by this layer			*
	**********************************************************************/
	/**
	* It allocates, initialize, and returns a DominoStmtCLI object to the caller
	*
	* @return a DominoStmtCLI object, DominoDatabaseMetaData creates
	* @exception SQLException when out of memory or Database access error occur
	*
	*/
    private DominoStmtCLI createStmtCLI() throws SQLException {
    	try {
            // Each metadata query gets a new statement wrapper over the shared connectCLI.
            // Statements are never reused between queries.
            DominoStmtCLI stmtCLI = new DominoStmtCLI(connectCLI);	      
	        if ( stmtCLI == null ){
   		        DominoTracer.log("DominoDatabaseMetaData","createStmtCLI failed"+DominoResourceManager.getString("ErrUnbCratStmtHnd")); //NLS_MOD_OK
                throw new SQLException(DominoResourceManager.getString("ErrUnbCratStmtHnd"));
            }
            // The wrapper cannot run catalog calls until its statement handle exists. A failure
            // here is logged and rethrown by the catch below.
            stmtCLI.createStmtHandle();
            DominoTracer.log("DominoDatabaseMetaData","createStmtCLI OK ");
            return stmtCLI;
        }
        catch ( SQLException e) {
            DominoTracer.log("DominoDatabaseMetaData", "createStmtCLI failed", e );    //NLS_MOD_OK
            throw(e);
        }
    }

    /**
    * Returns an exception to the caller denoting that a particular 
    * functionality is not supported
    * @param messageId    resource id of the message
    * @param functionName name of function, will be appended to message.
    *
    * The sqlState is "IM001" ("Method is not supported")
    *
    */ 
	static SQLException unsupportedException(String messageId,String functionName) throws SQLException {
	   	// The text is looked up by messageId, but the SQLState below is always IM001, whatever the
	   	// id. For example, "DriverNoSupport" still gives IM001.
	   	String message = DominoResourceManager.getString(messageId);
		if (functionName != null) {
			// Callers pass the method name with its trailing period, so the message ends in text
			// like "isCatalogAtStart.". A null name leaves the resource text unchanged.
			message += functionName;
		}
		// The exception is returned, not thrown, so callers write "throw
		// unsupportedException(...)". That keeps the compiler aware that the method does not
		// return normally.
		return(new SQLException(message, "IM001"));
	}
	/**
	* Frees the DominoDoubleLinkedList ResultSet and removes this object from
	* its list.
	*
	*/
	public void close() throws SQLException {
		// Drop every result set created over dbmdLL before unlinking this object. That way none of
		// them outlives the metadata object that tracks them.
		dbmdLL.drop();
		// Removes this node from the list it was linked into. The list is reached through the
		// inherited ll field.
		ll.remove(this);
		// ll is null from here on, so close() is meant to run once per object.
		ll = null;
	}

    // Methods that the java.sql interfaces gained after this driver was written; none is supported.

    public ResultSet getAttributes(String catalog, String schemaPattern, String typeNamePattern, String attributeNamePattern) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "getAttributes.");
    }

    public Connection getConnection() throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DBMDErrCon", null);
    }

    public int getResultSetHoldability() throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "getResultSetHoldability.");
    }

    public ResultSet getSchemas(String catalog, String schemaPattern) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "getSchemas.");
    }

    public boolean supportsResultSetType(int type) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "supportsResultSetType.");
    }

    public boolean supportsResultSetConcurrency(int type, int concurrency) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "supportsResultSetConcurrency.");
    }

    public boolean ownUpdatesAreVisible(int type) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "ownUpdatesAreVisible.");
    }

    public boolean ownDeletesAreVisible(int type) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "ownDeletesAreVisible.");
    }

    public boolean ownInsertsAreVisible(int type) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "ownInsertsAreVisible.");
    }

    public boolean othersUpdatesAreVisible(int type) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "othersUpdatesAreVisible.");
    }

    public boolean othersDeletesAreVisible(int type) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "othersDeletesAreVisible.");
    }

    public boolean othersInsertsAreVisible(int type) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "othersInsertsAreVisible.");
    }

    public boolean updatesAreDetected(int type) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "updatesAreDetected.");
    }

    public boolean deletesAreDetected(int type) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "deletesAreDetected.");
    }

    public boolean insertsAreDetected(int type) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "insertsAreDetected.");
    }

    public boolean supportsBatchUpdates() throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DBMDErrBatchUpd", null);
    }

    public ResultSet getUDTs(String catalog, String schemaPattern, String typeNamePattern, int[] types) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "getUDTs.");
    }

    public boolean supportsSavepoints() throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "supportsSavepoints.");
    }

    public boolean supportsNamedParameters() throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "supportsNamedParameters.");
    }

    public boolean supportsMultipleOpenResults() throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "supportsMultipleOpenResults.");
    }

    public boolean supportsGetGeneratedKeys() throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "supportsGetGeneratedKeys.");
    }

    public ResultSet getSuperTypes(String catalog, String schemaPattern, String typeNamePattern) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "getSuperTypes.");
    }

    public ResultSet getSuperTables(String catalog, String schemaPattern, String tableNamePattern) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "getSuperTables.");
    }

    public boolean supportsResultSetHoldability(int holdability) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "supportsResultSetHoldability.");
    }

    public int getDatabaseMajorVersion() throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "getDatabaseMajorVersion.");
    }

    public int getDatabaseMinorVersion() throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "getDatabaseMinorVersion.");
    }

    public int getJDBCMajorVersion() throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DBMDErrMajorVer", null);
    }

    public int getJDBCMinorVersion() throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "getJDBCMinorVersion.");
    }

    public int getSQLStateType() throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "getSQLStateType.");
    }

    public boolean locatorsUpdateCopy() throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "locatorsUpdateCopy.");
    }

    public boolean supportsStatementPooling() throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "supportsStatementPooling.");
    }

    public RowIdLifetime getRowIdLifetime() throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "getRowIdLifetime.");
    }

    public boolean supportsStoredFunctionsUsingCallSyntax() throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "supportsStoredFunctionsUsingCallSyntax.");
    }

    public boolean autoCommitFailureClosesAllResultSets() throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "autoCommitFailureClosesAllResultSets.");
    }

    public ResultSet getClientInfoProperties() throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "getClientInfoProperties.");
    }

    public ResultSet getFunctions(String catalog, String schemaPattern, String functionNamePattern) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "getFunctions.");
    }

    public ResultSet getFunctionColumns(String catalog, String schemaPattern, String functionNamePattern, String columnNamePattern) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "getFunctionColumns.");
    }

    public ResultSet getPseudoColumns(String catalog, String schemaPattern, String tableNamePattern, String columnNamePattern) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "getPseudoColumns.");
    }

    public boolean generatedKeyAlwaysReturned() throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "generatedKeyAlwaysReturned.");
    }

    public <T> T unwrap(Class<T> iface) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "unwrap.");
    }

    public boolean isWrapperFor(Class<?> iface) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "isWrapperFor.");
    }
}
