package lotus.jdbc.domino;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;

/**
 * The Java implementation of Statement.
 */
public class DominoStatement
extends DominoLinkableNode
implements Statement 
{
    DominoDoubleLinkedList stmtLL = new DominoDoubleLinkedList();
    DominoConnectCLI connectCLI;
    DominoStmtCLI statementCLI;

    /**
     * Constructs a Statement
     *
     * @param connLL is a linked list of Connections
     * @param connectCLI is a CLI connect handle pointer
     * @exception SQLException if connection handle fails
     */
    public DominoStatement(DominoDoubleLinkedList connLL,
			   DominoConnectCLI connectCLI) throws SQLException
    {
      // Both the owning list and the CLI connect handle are required; failing here leaves no
      // native statement handle to free.
      if (connLL == null || connectCLI == null)
        {
	  DominoTracer.log("DominoStatement", 
			   "Invalid parameters to DominoStatement");
	  throw new SQLException(DominoResourceManager.getString("S1000"),
				 "S1000");
	}
	try {
          this.connectCLI = connectCLI;
          // The native statement handle is created before the node joins the connection list, so a
          // failure here needs no list cleanup.
          statementCLI = new DominoStmtCLI(this.connectCLI);
	  statementCLI.createStmtHandle();
	}
	catch (SQLException e) {
	  // Fields are nulled so a half-built object keeps no reference to the connection handle.
	  statementCLI = null;
	  this.connectCLI = null;
	  DominoTracer.log("DominoStatement", 
			   "createStmtHandle() failed");
	  throw e;
	}

	try {
          // The statement is linked into the connection's list so the connection can find and
          // close it later.
          ll = connLL; // add Statement node to linked list
          ll.add(this);	
	}
	catch (Exception e){
	  // The handle made above is released here because the statement never became reachable
	  // through the list.
	  statementCLI.freeStmtHandle();
	  statementCLI = null;
	  this.connectCLI = null;
	  DominoTracer.log("DominoStatement", 
			   "adding Statement to linked list failed");
	  throw new SQLException(DominoResourceManager.getString("S1000"),
				 "S1000");
	}

    }

    /**
     * Execute SQL query statement
     *
     * @param sql is a string of the SQL query
     * @return ResultSet of query
     * @exception SQLException
     */
    public ResultSet executeQuery(String sql) throws SQLException
    {
      DominoTracer.log("DominoStatement", "In executeQuery |" + sql + "|");

      // Warnings from a previous execution are cleared so getWarnings reports only this query.
      statementCLI.clearStatementWarnings();

      try {
	// The SQL is prepared untrimmed here, unlike executeUpdate, which trims it first.
	statementCLI.prepare(sql);
      }
      catch (SQLException e) {
	DominoTracer.log("DominoStatement", "statementCLI.prepare failed");
        throw e;
      }

      try {
	statementCLI.executeQuery();
      }
      catch (SQLException e) {
	DominoTracer.log("DominoStatement", "statementCLI.execute failed");
	throw e;
      }
      // The result set is registered in this statement's own list, which close() drops before
      // freeing the statement handle.
      return (new DominoResultSet(this.stmtLL, statementCLI));
    }

    /**
     * Execute SQL action (such as Insert/Update/Delete) statement
     *
     * @param sql is a string of the SQL action
     * @return int of rows updated
     * @exception SQLException
     */
    public int executeUpdate(String sql) throws SQLException
    {
        int rowCount = 0;

        DominoTracer.log("DominoStatement", "In executeUpdate |" + sql + "|");
	// Any statement starting with SELECT in any case is rejected before it reaches the CLI.
	if ((sql.trim()).regionMatches(true, 0, "SELECT", 0, 6)) {
	    DominoTracer.log("DominoStatement", "statementCLI.executeUpdate failed");
	    String message = DominoResourceManager.getString("ErrInvalidSelect");
	    throw new SQLException(message);
	}

        statementCLI.clearStatementWarnings();

	try {
	    statementCLI.prepare(sql.trim());
	}
	catch (SQLException e) {
	    DominoTracer.log("DominoStatement", "statementCLI.prepare failed");
	    throw e;
	}
	
	try {
	  statementCLI.executeUpdate();
	}
	catch (SQLException e) {
	  DominoTracer.log("DominoStatement", "statementCLI.executeUpdate failed");
	  throw e;
	}

	try {
          // The row count is read only after executeUpdate succeeds and is returned unchanged.
          rowCount = statementCLI.getRowCount();
	}
	catch (SQLException e) {
	  DominoTracer.log("DominoStatement", "statementCLI.rowCount failed");
	  throw e;
	}
	
	DominoTracer.log("DominoStatement", "executeUpdate |" 
								   + sql + "| return rowCount = " + rowCount);
	return rowCount;
    }

    /**
     * Close statement.
     *
     * @exception SQLException
     */
    public void close() throws SQLException
    {
        DominoTracer.log("DominoStatement","BEGIN closing statement: " +this.hashCode()); 
	// Closing a closed statement does nothing
	if (statementCLI == null)
	    return;
	 
	try {
	    // Child result sets are dropped first, while the statement handle they depend on is still
	    // valid.
	    stmtLL.drop();
	    statementCLI.clearParameters();
	    statementCLI.freeStmtHandle();
	    // The node is unlinked only after the native handle is freed. If any step throws, ll and
	    // statementCLI stay set.
	    ll.remove(this);
	    ll = null;
	}
	catch (SQLException e)
        {
	      DominoTracer.log("DominoStatement", "close failed ", e);
	      throw e;
        }         

        DominoTracer.log("DominoStatement","END closing statement: " +this.hashCode()); 
        // Once this is null, every other method on this statement but close throws
        // NullPointerException.
        statementCLI = null;        
    }

    /**
     * Get the maximum Field size.
     *
     * @return The maximum field size.
     * @exception SQLException
     */
    public int getMaxFieldSize() throws SQLException
    {
	int maxFieldSize = 0;

        try {
	    maxFieldSize = statementCLI.getMaxFieldSize();
	    DominoTracer.log("DominoStatement", "getMaxFieldSize = " + maxFieldSize);
            return maxFieldSize;
	}
	catch (SQLException e)
        {
	      DominoTracer.log("DominoStatement", "getMaxFieldSize failed ", e);
	      throw e;
        }         
    }

    /**
     * Set the maximum Field size.
     *
     * @param max - maximum size for field
     * @exception SQLException
     */
    public void setMaxFieldSize(int max) throws SQLException
    {
        String errorMsg = null;
	// Accepted range is 2 to 15360 inclusive; anything outside is rejected before reaching the
	// CLI.
	if (max < 2 || max > 15360) {
	    DominoTracer.log("DominoStatement", "setMaxFieldSize failed ");
	    errorMsg = DominoResourceManager.getString("S1009");
	    throw new SQLException(errorMsg);
	}
        
	statementCLI.setMaxFieldSize(max);        
    }

    /**
     * Get the maximum Rows size.
     *
     * @return The maximum rows size.
     * @exception SQLException
     */
    public int getMaxRows() throws SQLException
    {
        int maxRows = 0;

        try {
	    maxRows = statementCLI.getMaxRows();
	    DominoTracer.log("DominoStatement", "getMaxRows = " + maxRows);
            return maxRows;
	}
	catch (SQLException e) {
	      DominoTracer.log("DominoStatement", "getMaxRows failed ", e);
	      throw e;
        }         
    }

    /**
     * Set the maximum Rows size.
     *
     * @param max - maximum size for rows
     * @exception SQLException
     */
    public void setMaxRows(int max) throws SQLException
    {
        String errorMsg = null;
	// Zero is accepted and passed on; only negative values are rejected.
	if (max < 0) {
	    DominoTracer.log("DominoStatement", "setMaxRows failed ");
	    errorMsg = DominoResourceManager.getString("S1009");
	    throw new SQLException(errorMsg);
	}
        
	try {
	    statementCLI.setMaxRows(max);
	    DominoTracer.log("DominoStatement", "setMaxRows");
	}
	catch (SQLException e) {
	    DominoTracer.log("DominoStatement", "setMaxRows failed ", e);
            throw e;
        }         
    }

    /**
     * Enable Escape processing.
     *
     * @param flag - true = enable escape
     * @exception SQLException
     */
    public void setEscapeProcessing(boolean flag) throws SQLException
    {
        // driver does not support escape, do nothing
    }

    /**
     * Get the query timeout.
     *
     * @return The querytimeout.
     * @exception SQLException
     */
    public int getQueryTimeout() throws SQLException
    {
	// The trace tag says DominoResultSet even though this is the statement class.
	DominoTracer.log("DominoResultSet", "Driver does not support getQueryTimeout");
	String errStr = DominoResourceManager.getString("DriverNoSupport");
	// The message is the DriverNoSupport text with the method name appended, e.g. "Driver does not
	// support getQueryTimeout.".
	errStr = errStr + "getQueryTimeout.";
	throw new SQLException(errStr, "IM001");
    }

    /**
     * Set the query timeout.
     *
     * @param max - querytimeout
     * @exception SQLException
     */
    public void setQueryTimeout(int max) throws SQLException
    {
	DominoTracer.log("DominoResultSet", "Driver does not support setQueryTimeout");
	String errStr = DominoResourceManager.getString("DriverNoSupport");
	errStr = errStr + "setQueryTimeout.";
	throw new SQLException(errStr, "IM001");
    }

    /**
     * Cancel the Statement.
     *
     * @exception SQLException
     */
    public void cancel() throws SQLException
    {
	DominoTracer.log("DominoResultSet", "Driver does not support cancel");
	String errStr = DominoResourceManager.getString("DriverNoSupport");
	errStr = errStr + "cancel.";
	throw new SQLException(errStr, "IM001");
    }

    /**
     * Get Warnings for statement.
     *
     * @return SQLWarnings
     * @exception SQLException
     */
    public SQLWarning getWarnings() throws SQLException
    {
	   DominoTracer.log("DominoStatement", "getWarnings");
	   return statementCLI.getStatementWarnings();
    }

    /**
     * Clear Warnings for statement.
     *
     * @exception SQLException
     */
    public void clearWarnings() throws SQLException
    {
	   DominoTracer.log("DominoStatement", "clearWarnings");
	   statementCLI.clearStatementWarnings();
    }

    /**
     * Set Cursor name
     *
     * @param name - cursor name
     * @exception SQLException
     */
    public void setCursorName(String name) throws SQLException
    {
	try {
	    statementCLI.setCursorName(name);
	    DominoTracer.log("DominoStatement", "setCursorName");
	}
	catch (SQLException e) {
	    DominoTracer.log("DominoStatement", "statementCLI.setCursorName failed");
            throw e;
        }         
    }

    /**
     * Begin Executing JDBC SQL statement
     *
     * @param sql is a string of the SQL statement
     * @return boolean to indicate if getResultSet() will retrieve a resultset,
     * true if resultset, false otherwise.
     * @exception SQLException
     */
    public boolean execute(String sql) throws SQLException
    {
	int rowCount = 0;
	DominoTracer.log("DominoStatement", "In execute");
	statementCLI.clearStatementWarnings();

	try {
	    statementCLI.prepare(sql);
	}
	catch (SQLException e) {
	    DominoTracer.log("DominoStatement", "statementCLI.prepare failed");
            throw e;
	}

	try {
	    statementCLI.execute();
	}
	catch (SQLException e) {
	    DominoTracer.log("DominoStatement", "statementCLI.execute failed");
            throw e;
        }

	try {
	    rowCount = statementCLI.getRowCount();
	}
	catch (SQLException e) {
	    DominoTracer.log("DominoStatement", "statementCLI.rowCount failed");
            throw e;
	}

	// A negative count is read as a result set and zero or more as an update count. For example,
	// -1 returns true and 0 returns false.
	if (rowCount < 0) {  // negative row count means a result set
	     DominoTracer.log("DominoStatement", "execute return true");
	     return(true);
	}
	else {
	     DominoTracer.log("DominoStatement", "execute return false");
	     return(false);
	}
    }

    /**
     * Get ResultSet of JDBC SQL statement
     *
     * @exception SQLException
     * @return ResultSet of the SQL statement
     */
    public ResultSet getResultSet() throws SQLException
    {
	 try {
      // The result set is added to stmtLL so close() can drop it with the statement.
      ResultSet rs = statementCLI.getResultSet(stmtLL);
      DominoTracer.log("DominoStatement", "getResultSet");
      DominoTracer.log("DominoStatement", "Statement: "+hashCode()+" LL: "+stmtLL.hashCode()+" created ResultSet: "+(rs == null ? null : rs.hashCode()));
      return rs;
	 }
	 catch (SQLException e) {
	     DominoTracer.log("DominoStatement", "statementCLI.getResultSet failed");
             throw e;
	 }
    }

    /**
     * Get update count of JDBC SQL statement
     *
     * @exception SQLException
     * @return update count
     */
    public int getUpdateCount() throws SQLException
    {
	int rc;

	try {
	    rc = statementCLI.getUpdateCount();
	}
	catch (SQLException e)
        {
	  DominoTracer.log("DominoStatement", "statementCLI.getUpdateCount failed");
          throw e;
        }         

	DominoTracer.log("DominoStatement", "getUpdateCount return " + rc);
	return rc;
    }

    /**
     * Get Move to next result
     *
     * @exception SQLException
     * @return boolean: true if more result, false otherwise
     */
    public boolean getMoreResults() throws SQLException
    {
	boolean rc;
	
	try {
	    rc = statementCLI.getMoreResults();
	}
	catch (SQLException e)
        {
	  // The trace text names getUpdateCount although the failing call is getMoreResults.
	  DominoTracer.log("DominoStatement", "statementCLI.getUpdateCount failed");
	  throw e;
        }         

	DominoTracer.log("DominoStatement", "getMoreResults return " + rc);
	return rc;
    }

    // Methods that the java.sql interfaces gained after this driver was written; none is supported.

    public boolean execute(String sql, int autoGeneratedKeys) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "execute.");
    }

    public boolean execute(String sql, int columnIndexes[]) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "execute.");
    }

    public boolean execute(String sql, String columnNames[]) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "execute.");
    }

    public int executeUpdate(String sql, int columnIndexes[]) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "executeUpdate.");
    }

    public int executeUpdate(String sql, int autoGeneratedKeys) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "executeUpdate.");
    }

    public int executeUpdate(String sql, String columnNames[]) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "executeUpdate.");
    }

    public boolean getMoreResults(int current) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "getMoreResults.");
    }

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

    public int getResultSetConcurrency() throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "getResultSetConcurrency.");
    }

    public int getResultSetType() throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "getResultSetType.");
    }

    public void addBatch(String sql) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "addBatch.");
    }

    public void clearBatch() throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "clearBatch.");
    }

    public int[] executeBatch() throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "executeBatch.");
    }

    public Connection getConnection() throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "getConnection.");
    }

    public ResultSet getGeneratedKeys() throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "getGeneratedKeys.");
    }

    public int getResultSetHoldability() throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "getResultSetHoldability.");
    }

    public void setPoolable(boolean poolable) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "setPoolable.");
    }

    public boolean isPoolable() throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "isPoolable.");
    }

    public void closeOnCompletion() throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "closeOnCompletion.");
    }

    public boolean isCloseOnCompletion() throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "isCloseOnCompletion.");
    }

    public boolean isClosed() throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "isClosed.");
    }

    public <T> T unwrap(Class<T> iface) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "unwrap.");
    }

    public boolean isWrapperFor(Class<?> iface) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "isWrapperFor.");
    }
}
