/*
 * Wraps one native ODBC-style statement handle, allocated under the connection's handle, behind
 * methods that a result set and metadata layer call. Each operation checks the state field, calls
 * a private native method that returns a status code, and then throws a chained SQLException built
 * from the queued diagnostics, records warnings on the statement or result-set chain, or moves the
 * state on. Native calls pass their outputs back through instance fields (the Data*, attr*,
 * colLength, rowCount and similar fields), which the Java side reads right after each call. The
 * usual order is createStmtHandle, prepare, bindParameter, then execute, executeQuery or
 * executeUpdate, then fetch with the column getters, and finally freeStmtHandle; catalog queries
 * instead run straight from the allocated state.
 */
package lotus.jdbc.domino;

import java.math.BigDecimal;
import java.sql.DataTruncation;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Hashtable;

/**
 * Most methods are synchronized on the instance, so a native call and the read of the output field
 * it fills happen under one lock and cannot interleave with another thread's call on the same
 * statement.
 */
final class DominoStmtCLI extends DominoBaseCLI
{

	/**
	 * Does not allocate a native handle; createStmtHandle must run first. StmtWarning keeps its
	 * default 0 while ResultSetWarning becomes 1, so the two selectors differ and addToWarningList
	 * can tell the chains apart. The three nullability codes match the java.sql.ResultSetMetaData
	 * constants of the same names.
	 */
	DominoStmtCLI(DominoConnectCLI connectCLI)
			throws SQLException
	{
		ResultSetWarning = 1;
		columnNoNulls = 0;
		columnNullable = 1;
		columnNullableUnknown = 2;
		connCLI = connectCLI;
	}

	/**
	 * Refuses only in the unallocated state; any allocated, prepared, executed or fetched state
	 * returns the current handle.
	 */
	synchronized int getStmtHandle()
			throws SQLException
	{
		if(state == STATE_UNALLOCATED)
			throw stateException("DominoStmtCLI::getStmtHandle");
		else
			return hStmt;
	}

	/**
	 * Java code in this class assigns hStmt only when resetting it to 0, so the handle logged and
	 * used afterwards is the one sqlAllocStmt stored. A second call without an intervening
	 * freeStmtHandle fails with a state error.
	 */
	synchronized void createStmtHandle()
			throws SQLException
	{
		if(state == STATE_UNALLOCATED)
		{
			int retCode = sqlAllocStmt(connCLI.getConnectHandle());
			// The same return-code handling recurs throughout: SQL_ERROR becomes an exception
			// built from the queued diagnostics, while SQL_SUCCESS_WITH_INFO still counts as
			// success and only adds warnings before the state moves on.
			if(retCode == SQL_ERROR)
				throw getODBCException();
			if(retCode == SQL_SUCCESS_WITH_INFO)
				setODBCWarning(StmtWarning);
			DominoTracer.log("DominoStmtCLI", "AllocStmt: " + hStmt);
			state = STATE_ALLOCATED;
		} else
		{
			throw stateException("DominoStmtCLI::createStmtHandle");
		}
	}

	/**
	 * Prepare is allowed again after execution or fetch (states 5, 6, 7 and 8) and when already
	 * prepared (3), so a statement object can be re-prepared with new SQL. Success always leaves
	 * state 3.
	 */
	synchronized void prepare(String sql)
			throws SQLException
	{
		if(state == STATE_ALLOCATED || state == STATE_EXECUTED_WITH_RESULTSET || state == STATE_EXECUTED || state == STATE_EXECUTED_NO_RESULTSET || state == STATE_FETCHED || state == STATE_PREPARED_NO_RESULTSET)
		{
			int retCode = sqlPrepare(hStmt, sql);
			if(retCode == SQL_ERROR)
				throw getODBCException();
			if(retCode == SQL_SUCCESS_WITH_INFO)
				setODBCWarning(StmtWarning);
			DominoTracer.log("DominoStmtCLI", "Prepared ok");
			state = STATE_PREPARED_NO_RESULTSET;
		} else
		{
			throw stateException("DominoStmtCLI::prepare");
		}
	}

	/**
	 * Runs the prepared statement expecting rows. FETCHED is accepted so a statement can be run
	 * again in the middle of a cursor, and a fetch that returns false drops the state back to
	 * prepared, which also allows another run. After a successful native execute, the column-name
	 * map is rebuilt from the new result's metadata.
	 */
	synchronized void executeQuery()
			throws SQLException
	{
		if(state == STATE_PREPARED_NO_RESULTSET || state == STATE_FETCHED)
		{
			int retCode = sqlExecute(hStmt);
			if(retCode == SQL_ERROR)
				throw getODBCException();
			if(retCode == SQL_SUCCESS_WITH_INFO)
				setODBCWarning(StmtWarning);
			state = STATE_EXECUTED_WITH_RESULTSET;
			// Clearing the map first drops the names of an earlier result even when getColumnCount
			// fails before buildColNames can create a new map.
			colNames = null;
			try
			{
				buildColNames();
			}
			catch(SQLException e)
			{
				SQLException failure = new SQLException(DominoResourceManager.getString("ErrUnbColumnIdx"));
				failure.setNextException(e);
				// Rolling the state back to prepared means the statement does not look executed
				// without a usable name map, and executeQuery may be called again; the native
				// cause stays reachable as the next exception under the ErrUnbColumnIdx message.
				state = STATE_PREPARED_NO_RESULTSET;
				throw failure;
			}
			DominoTracer.log("DominoStmtCLI", "Executed ok");
		} else
		{
			throw stateException("DominoStmtCLI::executeQuery");
		}
	}

	/**
	 * Executes without assuming either rows or a count and leaves the generic executed state, from
	 * which getResultSet, getUpdateCount, getMoreResults and fetch all proceed.
	 */
	synchronized void execute()
			throws SQLException
	{
		// The reset comes before the state check, so even a call rejected with a state error
		// clears the result counter; success sets it to 1, marking the first result as current.
		resultCount = 0;
		if(state == STATE_PREPARED_NO_RESULTSET || state == STATE_EXECUTED)
		{
			int retCode = sqlExecute(hStmt);
			if(retCode == SQL_ERROR)
				throw getODBCException();
			if(retCode == SQL_SUCCESS_WITH_INFO)
				setODBCWarning(StmtWarning);
			state = STATE_EXECUTED;
			resultCount = 1;
			DominoTracer.log("DominoStmtCLI", "Executed ok");
		} else
		{
			throw stateException("DominoStmtCLI::execute");
		}
	}

	/**
	 * Gives the native row count for the first result, or -1 once getMoreResults has moved past
	 * it. Example: after execute, resultCount is 1 and getRowCount's value is returned; one
	 * getMoreResults call raises it to 2, and this then returns -1 without calling the native
	 * side.
	 */
	synchronized int getUpdateCount()
			throws SQLException
	{
		if(state == STATE_EXECUTED || state == STATE_FETCHED)
		{
			if(resultCount > 1)
			{
				DominoTracer.log("DominoStmtCLI", "getUpdateCount return -1 ");
				return -1;
			}
			int count = getRowCount();
			DominoTracer.log("DominoStmtCLI", "getUpdateCount" + count);
			return count;
		} else
		{
			throw stateException("DominoStmtCLI::getUpdateCount");
		}
	}

	/**
	 * Returns null when the current result is not a row set: either getMoreResults has already
	 * moved on (resultCount above 1) or getRowCount reports 0 or more, which is taken as an update
	 * count. Only a negative row count leads to building the name map and wrapping this statement
	 * in a DominoResultSet over ll. The state stays executed, which fetch accepts.
	 */
	synchronized ResultSet getResultSet(DominoDoubleLinkedList ll)
			throws SQLException
	{
		DominoTracer.log("DominoStmtCLI", "In getResultSet");
		if(state == STATE_EXECUTED)
		{
			if(resultCount > 1)
				return null;
			if(getRowCount() >= 0)
				return null;
			colNames = null;
			try
			{
				buildColNames();
			}
			catch(SQLException e)
			{
				// Unlike executeQuery, this path leaves the state as it is; only the name map is
				// affected.
				SQLException failure = new SQLException(DominoResourceManager.getString("ErrUnbColumnIdx"));
				failure.setNextException(e);
				throw failure;
			}
			return new DominoResultSet(ll, this);
		} else
		{
			throw stateException("DominoStmtCLI::getResultSet");
		}
	}

	/**
	 * Moves past the current result without calling the native side: it only increments
	 * resultCount, forces the executed state and reports false on every path that does not throw.
	 * After one call, getResultSet returns null and getUpdateCount returns -1.
	 */
	synchronized boolean getMoreResults()
			throws SQLException
	{
		DominoTracer.log("DominoStmtCLI", "In getMoreResults");
		if(state == STATE_EXECUTED || state == STATE_FETCHED || state == STATE_PREPARED_NO_RESULTSET)
		{
			resultCount++;
			state = STATE_EXECUTED;
			DominoTracer.log("DominoStmtCLI", "getMoreResults return false");
			return false;
		} else
		{
			throw stateException("DominoStmtCLI::getMoreResults");
		}
	}

	/**
	 * Maps each column name to its 1-based index, the numbering used by both JDBC and the native
	 * attribute calls. Names go in as given, so a repeated name keeps only its last position:
	 * columns A, B, A give A mapped to 3 and B to 2.
	 */
	private void buildColNames()
			throws SQLException
	{
		DominoTracer.log("DominoStmtCLI", "In buildColNames");
		int columnCount = getColumnCount();
		colNames = new Hashtable();
		for(int j = 0; j < columnCount; j++)
		{
			String columnName = getColumnName(j + 1);
			if(columnName == null)
			{
				DominoTracer.log("DominoStmtCLI", "buildColNames: Column Count = " + columnCount + " Column Name = " + columnName);
				throw new SQLException(DominoResourceManager.getString("ErrNullColName"));
			}
			colNames.put(columnName, new Integer(j + 1));
		}

	}

	/**
	 * Runs a statement expected to produce no rows. Because the executed-without-result-set state
	 * is accepted, the same prepared update can be run again and again without re-preparing, and
	 * getRowCount can then read the affected count.
	 */
	synchronized void executeUpdate()
			throws SQLException
	{
		DominoTracer.log("DominoStmtCLI", "In executeUpdate");
		if(state == STATE_PREPARED_NO_RESULTSET || state == STATE_EXECUTED_NO_RESULTSET)
		{
			int retCode = sqlExecute(hStmt);
			if(retCode == SQL_ERROR)
				throw getODBCException();
			if(retCode == SQL_SUCCESS_WITH_INFO)
				setODBCWarning(StmtWarning);
			state = STATE_EXECUTED_NO_RESULTSET;
			DominoTracer.log("DominoStmtCLI", "Executed ok");
		} else
		{
			throw stateException("DominoStmtCLI::executeUpdate");
		}
	}

	/**
	 * Java code never assigns rowCount, so the value returned is the one sqlRowCount left in it.
	 * Only the two executed states listed are accepted, and warnings from this call go to the
	 * result-set chain.
	 */
	synchronized int getRowCount()
			throws SQLException
	{
		if(state == STATE_EXECUTED_NO_RESULTSET || state == STATE_EXECUTED)
		{
			int retCode = sqlRowCount(hStmt);
			if(retCode == SQL_ERROR)
				throw getODBCException();
			if(retCode == SQL_SUCCESS_WITH_INFO)
				setODBCWarning(ResultSetWarning);
			DominoTracer.log("DominoStmtCLI", "rowCount return " + rowCount);
			return rowCount;
		} else
		{
			throw stateException("DominoStmtCLI::getRowCount");
		}
	}

	/**
	 * Looks up a 1-based column index by name in the map from buildColNames. Matching is by exact
	 * String key, so it is case-sensitive. An unknown name throws ErrNoColumn with the name after it.
	 */
	synchronized int findColumn(String columnName)
			throws SQLException
	{
		if((state == STATE_EXECUTED_WITH_RESULTSET || state == STATE_FETCHED || state == STATE_EXECUTED) && colNames != null)
		{
			Integer index = (Integer)colNames.get(columnName);
			if(index != null)
			{
				DominoTracer.log("DominoStmtCLI", "findColumn return " + index.intValue());
				return index.intValue();
			}
			// S0022 is the column-not-found SQLState; the message is the resource text with the
			// requested name appended directly.
			throw new SQLException(DominoResourceManager.getString("ErrNoColumn") + columnName, "S0022");
		} else
		{
			throw stateException("DominoStmtCLI::findColumn");
		}
	}

	/**
	 * On SQL_ERROR the exception is thrown before the reset, so the handle and state stay as they
	 * were; on success the handle becomes 0 and the state unallocated, after which
	 * createStmtHandle may allocate again.
	 */
	synchronized void freeStmtHandle()
			throws SQLException
	{
		if(state != STATE_UNALLOCATED)
		{
			int retCode = sqlFreeStmt(hStmt);
			if(retCode == SQL_ERROR)
				throw getODBCException();
			if(retCode == SQL_SUCCESS_WITH_INFO)
				setODBCWarning(StmtWarning);
			DominoTracer.log("DominoStmtCLI", "FreeStmt ok: " + hStmt);
			state = STATE_UNALLOCATED;
			hStmt = 0;
		} else
		{
			throw stateException("DominoStmtCLI::freeStmtHandle");
		}
	}

	/**
	 * No state check is made; the option is read through whatever hStmt holds. Java code never
	 * assigns MaxRows, so the value returned is the one sqlGetStmtOption left in it.
	 */
	synchronized int getMaxRows()
			throws SQLException
	{
		int retCode = sqlGetStmtOption(hStmt, JDBC_MAX_ROWS);
		if(retCode == SQL_ERROR)
			throw getODBCException();
		if(retCode == SQL_SUCCESS_WITH_INFO)
			setODBCWarning(StmtWarning);
		DominoTracer.log("DominoStmtCLI", "getMaxRows return " + MaxRows);
		return MaxRows;
	}

	/**
	 * Java does no range check on max; it is handed to the native option call as given, under the
	 * JDBC_MAX_ROWS option id.
	 */
	synchronized void setMaxRows(int max)
			throws SQLException
	{
		int retCode = sqlSetStmtOption(hStmt, JDBC_MAX_ROWS, max);
		if(retCode == SQL_ERROR)
			throw getODBCException();
		if(retCode == SQL_SUCCESS_WITH_INFO)
			setODBCWarning(StmtWarning);
		DominoTracer.log("DominoStmtCLI", "setMaxRows = " + max);
	}

	/**
	 * Same pattern as getMaxRows for the JDBC_MAX_LENGTH option, with the result read from
	 * MaxFieldSize.
	 */
	synchronized int getMaxFieldSize()
			throws SQLException
	{
		int retCode = sqlGetStmtOption(hStmt, JDBC_MAX_LENGTH);
		if(retCode == SQL_ERROR)
			throw getODBCException();
		if(retCode == SQL_SUCCESS_WITH_INFO)
			setODBCWarning(StmtWarning);
		DominoTracer.log("DominoStmtCLI", "getMaxFieldSize return " + MaxFieldSize);
		return MaxFieldSize;
	}

	/**
	 * Same pattern as setMaxRows for the field-size option; max is passed as given.
	 */
	synchronized void setMaxFieldSize(int max)
			throws SQLException
	{
		int retCode = sqlSetStmtOption(hStmt, JDBC_MAX_LENGTH, max);
		if(retCode == SQL_ERROR)
			throw getODBCException();
		if(retCode == SQL_SUCCESS_WITH_INFO)
			setODBCWarning(StmtWarning);
		DominoTracer.log("DominoStmtCLI", "getMaxFieldSize = " + max);
	}

	/**
	 * Advances the cursor one row and returns true while rows remain. SQL_NO_DATA_FOUND is neither
	 * an error nor info, so it passes both checks; the state is first set to fetched and then
	 * dropped back to prepared, which ends the cursor and lets executeQuery run again. Column
	 * getters accept only the fetched state, so they work between a true result and the fetch that
	 * returns false.
	 */
	synchronized boolean fetch()
			throws SQLException
	{
		if(state == STATE_EXECUTED_WITH_RESULTSET || state == STATE_EXECUTED || state == STATE_FETCHED)
		{
			int retCode = sqlFetch(hStmt);
			if(retCode == SQL_ERROR)
				throw getODBCException();
			if(retCode == SQL_SUCCESS_WITH_INFO)
				setODBCWarning(ResultSetWarning);
			state = STATE_FETCHED;
			DominoTracer.log("DominoStmtCLI", "Fetch ok");
			if(retCode == SQL_NO_DATA_FOUND)
			{
				state = STATE_PREPARED_NO_RESULTSET;
				return false;
			} else
			{
				return true;
			}
		} else
		{
			throw stateException("DominoStmtCLI::fetch");
		}
	}

	/**
	 * Cursor names can be set only before execution, in the allocated or prepared states.
	 */
	synchronized void setCursorName(String name)
			throws SQLException
	{
		if(state == STATE_ALLOCATED || state == STATE_PREPARED_NO_RESULTSET)
		{
			int retCode = sqlSetCursorName(hStmt, name);
			if(retCode == SQL_ERROR)
				throw getODBCException();
			if(retCode == SQL_SUCCESS_WITH_INFO)
				setODBCWarning(StmtWarning);
			DominoTracer.log("DominoStmtCLI", "setCursorName ok");
		} else
		{
			throw stateException("DominoStmtCLI::setCursorName");
		}
	}

	/**
	 * No state check is made. Java code never assigns cursorName, so the copy returned is of the
	 * value sqlGetCursorName left in it.
	 */
	synchronized String getCursorName()
			throws SQLException
	{
		int retCode = sqlGetCursorName(hStmt);
		if(retCode == SQL_ERROR)
			throw getODBCException();
		if(retCode == SQL_SUCCESS_WITH_INFO)
			setODBCWarning(StmtWarning);
		DominoTracer.log("DominoStmtCLI", "setCursorName return |" + cursorName + "|");
		return new String(cursorName);
	}

	/**
	 * Builds the exception chain from the queued native diagnostics. Each successful sqlStmtError
	 * call leaves one record in ErrorMsg and sqlState; the first record becomes the head, and
	 * later ones are linked in order until SQL_NO_DATA_FOUND. Example: records R1, R2 and R3
	 * queued give R1, then R2, then R3. A read that fails midway appends one generic S1000 entry
	 * and ends the chain.
	 */
	SQLException getODBCException()
			throws SQLException
	{
		int hEnv = connCLI.getEnvHandle();
		int hConn = connCLI.getConnectHandle();
		int retCode = sqlStmtError(hEnv, hConn, hStmt);
		// If the very first read fails, no native text is available, so a lone generic S1000
		// exception is returned.
		if(retCode == SQL_ERROR || retCode == SQL_INVALID_HANDLE)
			return new SQLException(DominoResourceManager.getString("ErrUnbFoundSQLErr"), "S1000");
		// An empty queue still yields an exception, with the generic message and the sqlState
		// field as it stands.
		if(retCode == SQL_NO_DATA_FOUND)
			return new SQLException(DominoResourceManager.getString("ErrUnbFoundSQLErr"), sqlState);
		SQLException odbcExceptions = new SQLException(ErrorMsg, sqlState);
		SQLException holdException = odbcExceptions;
		for(; (retCode = sqlStmtError(hEnv, hConn, hStmt)) != SQL_NO_DATA_FOUND; )
			if(retCode == SQL_ERROR || retCode == SQL_INVALID_HANDLE)
			{
				SQLException nextException = new SQLException(DominoResourceManager.getString("ErrUnbFoundSQLErr"), "S1000");
				holdException.setNextException(nextException);
				return odbcExceptions;
			} else
			{
				SQLException nextException = new SQLException(ErrorMsg, sqlState);
				holdException.setNextException(nextException);
				holdException = nextException;
			}

		return odbcExceptions;
	}

	/**
	 * Reads the first queued diagnostic into ErrorMsg and sqlState, then hands off to
	 * addToWarningList, which prepends it and reads the rest. An empty queue adds nothing. A
	 * failed read stores a generic S1000 message and tells addToWarningList to read no further.
	 */
	void setODBCWarning(int warningList)
			throws SQLException
	{
		int hEnv = connCLI.getEnvHandle();
		int hConn = connCLI.getConnectHandle();
		int retCode = sqlStmtError(hEnv, hConn, hStmt);
		if(retCode == SQL_ERROR || retCode == SQL_INVALID_HANDLE)
		{
			ErrorMsg = DominoResourceManager.getString("ErrUnbFoundSQLWrn");
			sqlState = "S1000";
			addToWarningList(warningList, true);
			return;
		} else
		{
			if(retCode != SQL_NO_DATA_FOUND)
				addToWarningList(warningList, false);
			return;
		}
	}

	/**
	 * Returns the head of the result-set chain, newest first. Later warnings are added ahead of
	 * it, so a reference already returned does not see them.
	 */
	synchronized SQLWarning getResultSetWarnings()
	{
		return sqlResultSetWarning;
	}

	/**
	 * Statement chain head; besides native warnings it also collects the DataTruncation entries
	 * that bindParameter adds when it shortens a string.
	 */
	synchronized SQLWarning getStatementWarnings()
	{
		return sqlStmtWarning;
	}

	/**
	 * Once the chain is null, the next warning starts a new chain on its own.
	 */
	synchronized void clearStatementWarnings()
	{
		sqlStmtWarning = null;
	}

	/**
	 * Same as clearStatementWarnings, for the result-set chain.
	 */
	synchronized void clearResultSetWarnings()
	{
		sqlResultSetWarning = null;
	}

	/**
	 * Prepends a DataTruncation to the statement chain. With the values bindParameter passes, a
	 * 14-character string against a precision of 10 records dataSize 14 and transferSize 10 for
	 * that parameter index.
	 */
	private void createDataTruncation(int index, boolean parameter, boolean read, int dataSize, int transferSize)
			throws SQLException
	{
		SQLWarning truncation = new DataTruncation(index, parameter, read, dataSize, transferSize);
		if(truncation != null)
		{
			truncation.setNextWarning(sqlStmtWarning);
			sqlStmtWarning = truncation;
		}
	}

	/**
	 * Prepends the current ErrorMsg and sqlState to the chosen chain, so the newest head warning
	 * comes first, ahead of older warnings. With queueFailed false, the remaining queued records
	 * are read and spliced in directly after that head, each one after the previous, so they keep
	 * queue order. Example: old chain W0, with records R1, R2 and R3 queued, gives
	 * R1 -> R2 -> R3 -> W0.
	 */
	private void addToWarningList(int warningList, boolean queueFailed)
			throws SQLException
	{
		SQLWarning chain;
		if(warningList == StmtWarning)
			chain = sqlStmtWarning;
		else
			chain = sqlResultSetWarning;
		int hEnv = connCLI.getEnvHandle();
		int hConn = connCLI.getConnectHandle();
		SQLWarning warning;
		if(chain == null)
		{
			warning = new SQLWarning(ErrorMsg, sqlState);
		} else
		{
			warning = new SQLWarning(ErrorMsg, sqlState);
			warning.setNextWarning(chain);
		}
		SQLWarning head = warning;
		if(!queueFailed)
			do
			{
				int retCode = sqlStmtError(hEnv, hConn, hStmt);
				if(retCode == SQL_NO_DATA_FOUND)
					break;
				SQLWarning nextWarning;
				if(retCode == SQL_ERROR || retCode == SQL_INVALID_HANDLE)
				{
					nextWarning = new SQLWarning(DominoResourceManager.getString("ErrUnbFoundSQLWrn"), "S1000");
					// Each new record is inserted between the last record added and the old chain,
					// which keeps queue order while the older warnings stay at the end.
					nextWarning.setNextWarning(warning.getNextWarning());
					warning.setNextWarning(nextWarning);
					warning = nextWarning;
					// After a failed read, one generic S1000 warning is added and the loop stops,
					// so no further records are read.
					break;
				}
				nextWarning = new SQLWarning(ErrorMsg, sqlState);
				nextWarning.setNextWarning(warning.getNextWarning());
				warning.setNextWarning(nextWarning);
				warning = nextWarning;
			} while(true);
		// Only the head is stored back; the new records and the old chain hang off it.
		if(warningList == StmtWarning)
			sqlStmtWarning = head;
		else
			sqlResultSetWarning = head;
	}

	/**
	 * Builds the text used in state errors: the CurrentStateMsg resource prefix followed by a
	 * state name. The three need-data states share one name, and any unknown code gets the
	 * StateNotFound text.
	 */
	String getCurrentStateInText(int myState)
	{
		String message = DominoResourceManager.getString("CurrentStateMsg");
		switch(myState)
		{
			case STATE_UNALLOCATED:
				message = message + "Unallocated";
				break;

			case STATE_ALLOCATED:
				message = message + "Allocated";
				break;

			case STATE_CONNECTED:
				message = message + "Connected";
				break;

			case STATE_PREPARED_NO_RESULTSET:
				message = message + "Prepared without ResultSet";
				break;

			case STATE_PREPARED:
				message = message + "Prepared";
				break;

			case STATE_EXECUTED_WITH_RESULTSET:
				message = message + "Executed with ResultSet";
				break;

			case STATE_EXECUTED:
				message = message + "Executed";
				break;

			case STATE_EXECUTED_NO_RESULTSET:
				message = message + "Executed without ResultSet";
				break;

			case STATE_FETCHED:
				message = message + "Fetched";
				break;

			case STATE_NEEDDATA_PRE_PARAMDATA:
			case STATE_NEEDDATA_PRE_PUT:
			case STATE_NEEDDATA_POST_PUT:
				message = message + "Needs Data";
				break;

			default:
				message = message + DominoResourceManager.getString("StateNotFound");
				break;
		}
		return message;
	}

	/**
	 * The native call fills DataInt and colLength for the given 1-based column. The value is
	 * returned as the call left it; a SQL NULL is reported separately through colLength, which
	 * wasNull reads.
	 */
	synchronized int getInt(int columnIndex)
			throws SQLException
	{
		if(state == STATE_FETCHED)
		{
			int retCode = sqlGetData(hStmt, columnIndex, TYPE_INTEGER, 0);
			if(retCode == SQL_ERROR)
				throw getODBCException();
			if(retCode == SQL_SUCCESS_WITH_INFO)
				setODBCWarning(ResultSetWarning);
			DominoTracer.log("DominoStmtCLI", "getInt return " + DataInt);
			return DataInt;
		} else
		{
			throw stateException("DominoStmtCLI::getInt");
		}
	}

	/**
	 * Same pattern as getInt, reading DataShort through the TYPE_SHORT selector.
	 */
	synchronized short getShort(int columnIndex)
			throws SQLException, SQLWarning
	{
		if(state == STATE_FETCHED)
		{
			int retCode = sqlGetData(hStmt, columnIndex, TYPE_SHORT, 0);
			if(retCode == SQL_ERROR)
				throw getODBCException();
			if(retCode == SQL_SUCCESS_WITH_INFO)
				setODBCWarning(ResultSetWarning);
			DominoTracer.log("DominoStmtCLI", "getShort return " + DataShort);
			return DataShort;
		} else
		{
			throw stateException("DominoStmtCLI::getShort");
		}
	}

	/**
	 * Same pattern as getInt, reading DataByte through the TYPE_BYTE selector.
	 */
	synchronized byte getByte(int columnIndex)
			throws SQLException
	{
		if(state == STATE_FETCHED)
		{
			int retCode = sqlGetData(hStmt, columnIndex, TYPE_BYTE, 0);
			if(retCode == SQL_ERROR)
				throw getODBCException();
			if(retCode == SQL_SUCCESS_WITH_INFO)
				setODBCWarning(ResultSetWarning);
			DominoTracer.log("DominoStmtCLI", "getByte return " + DataByte);
			return DataByte;
		} else
		{
			throw stateException("DominoStmtCLI::getByte");
		}
	}

	/**
	 * The result comes from the int field DataLongInt, copied into DataLong, so only values in the
	 * int range can come back from this call.
	 */
	synchronized long getLong(int columnIndex)
			throws SQLException, SQLWarning
	{
		if(state == STATE_FETCHED)
		{
			int retCode = sqlGetData(hStmt, columnIndex, TYPE_LONG, 0);
			if(retCode == SQL_ERROR)
				throw getODBCException();
			if(retCode == SQL_SUCCESS_WITH_INFO)
				setODBCWarning(ResultSetWarning);
			DominoTracer.log("DominoStmtCLI", "getLong return " + DataLong);
			DataLong = DataLongInt;
			return DataLong;
		} else
		{
			throw stateException("DominoStmtCLI::getLong");
		}
	}

	/**
	 * Same pattern as getInt, reading DataDouble through the TYPE_DOUBLE selector.
	 */
	synchronized double getDouble(int columnIndex)
			throws SQLException
	{
		if(state == STATE_FETCHED)
		{
			int retCode = sqlGetData(hStmt, columnIndex, TYPE_DOUBLE, 0);
			if(retCode == SQL_ERROR)
				throw getODBCException();
			if(retCode == SQL_SUCCESS_WITH_INFO)
				setODBCWarning(ResultSetWarning);
			DominoTracer.log("DominoStmtCLI", "getDouble return " + DataDouble);
			return DataDouble;
		} else
		{
			throw stateException("DominoStmtCLI::getDouble");
		}
	}

	/**
	 * Same pattern as getInt, reading DataFloat through the TYPE_FLOAT selector.
	 */
	synchronized float getFloat(int columnIndex)
			throws SQLException
	{
		if(state == STATE_FETCHED)
		{
			int retCode = sqlGetData(hStmt, columnIndex, TYPE_FLOAT, 0);
			if(retCode == SQL_ERROR)
				throw getODBCException();
			if(retCode == SQL_SUCCESS_WITH_INFO)
				setODBCWarning(ResultSetWarning);
			DominoTracer.log("DominoStmtCLI", "getFloat return " + DataFloat);
			return DataFloat;
		} else
		{
			throw stateException("DominoStmtCLI::getFloat");
		}
	}

	/**
	 * Reads the column as a double and converts it. Unlike the primitive getters, a SQL NULL
	 * column returns null.
	 */
	synchronized BigDecimal getBigDecimal(int columnIndex, int scale)
			throws SQLException
	{
		if(state == STATE_FETCHED)
		{
			int retCode = sqlGetData(hStmt, columnIndex, TYPE_DOUBLE, 0);
			if(retCode == SQL_ERROR)
				throw getODBCException();
			if(retCode == SQL_SUCCESS_WITH_INFO)
				setODBCWarning(ResultSetWarning);
			if(colLength == SQL_NULL_DATA)
			{
				DominoTracer.log("DominoStmtCLI", "getBigDecimal return NULL");
				return null;
			}
			// new BigDecimal(double) keeps the exact binary value of the double. A scale other
			// than DEFAULT_SCALE (-1) rounds half up: value 1.25 with scale 1 gives 1.3, and with
			// DEFAULT_SCALE no rounding happens.
			BigDecimal bigdecimal = new BigDecimal(DataDouble);
			if(scale != DEFAULT_SCALE)
			{
				bigdecimal = bigdecimal.setScale(scale, BigDecimal.ROUND_HALF_UP);
				DominoTracer.log("DominoStmtCLI", "getBigDecimal return " + bigdecimal);
				return bigdecimal;
			} else
			{
				DominoTracer.log("DominoStmtCLI", "getBigDecimal return " + bigdecimal);
				return bigdecimal;
			}
		} else
		{
			throw stateException("DominoStmtCLI::getBigDecimal");
		}
	}

	/**
	 * Returns null for a SQL NULL column and otherwise a new String built from DataString.
	 */
	synchronized String getString(int columnIndex)
			throws SQLException
	{
		if(state == STATE_FETCHED)
		{
			int retCode = sqlGetData(hStmt, columnIndex, TYPE_STRING, 0);
			if(retCode == SQL_ERROR)
				throw getODBCException();
			if(retCode == SQL_SUCCESS_WITH_INFO)
				setODBCWarning(ResultSetWarning);
			if(colLength == SQL_NULL_DATA)
			{
				DominoTracer.log("DominoStmtCLI", "getString return NULL");
				return null;
			}
			DominoTracer.log("DominoStmtCLI", "getString return |" + DataString + "|");
			return new String(DataString);
		} else
		{
			throw stateException("DominoStmtCLI::getString");
		}
	}

	/**
	 * The native call fills DataYear, DataMonth and DataDay as calendar numbers. The deprecated
	 * java.sql.Date constructor wants years since 1900 and a 0-based month, so the normal path
	 * subtracts 1900 and 1; a month field of 12 becomes 11. When the column is null or the year is
	 * 0, the fields go in unchanged.
	 */
	synchronized Date getDate(int columnIndex)
			throws SQLException
	{
		if(state == STATE_FETCHED)
		{
			int retCode = sqlGetData(hStmt, columnIndex, TYPE_DATE, 0);
			if(retCode == SQL_ERROR)
				throw getODBCException();
			if(retCode == SQL_SUCCESS_WITH_INFO)
				setODBCWarning(ResultSetWarning);
			if(colLength == SQL_NULL_DATA || DataYear == 0)
			{
				DominoTracer.log("DominoStmtCLI", "getDate return " + DataYear + "-" + DataMonth + "-" + DataDay);
				return new Date(DataYear, DataMonth, DataDay);
			} else
			{
				DominoTracer.log("DominoStmtCLI", "getDate return " + (DataYear - 1900) + "-" + (DataMonth - 1) + "-" + DataDay);
				return new Date(DataYear - 1900, DataMonth - 1, DataDay);
			}
		} else
		{
			throw stateException("DominoStmtCLI::getDate");
		}
	}

	/**
	 * Hour, minute and second go into the Time constructor unchanged, since it takes them in the
	 * same form.
	 */
	synchronized Time getTime(int columnIndex)
			throws SQLException
	{
		if(state == STATE_FETCHED)
		{
			int retCode = sqlGetData(hStmt, columnIndex, TYPE_TIME, 0);
			if(retCode == SQL_ERROR)
				throw getODBCException();
			if(retCode == SQL_SUCCESS_WITH_INFO)
				setODBCWarning(ResultSetWarning);
			DominoTracer.log("DominoStmtCLI", "getTime return " + DataHour + ":" + DataMinute + ":" + DataSecond);
			return new Time(DataHour, DataMinute, DataSecond);
		} else
		{
			throw stateException("DominoStmtCLI::getTime");
		}
	}

	/**
	 * Applies the same year and month offsets as getDate, again skipped for a null column or a
	 * year of 0. The fraction is passed unchanged as the constructor's nanosecond argument.
	 */
	synchronized Timestamp getTimestamp(int columnIndex)
			throws SQLException
	{
		if(state == STATE_FETCHED)
		{
			int retCode = sqlGetData(hStmt, columnIndex, TYPE_TIMESTAMP, 0);
			if(retCode == SQL_ERROR)
				throw getODBCException();
			if(retCode == SQL_SUCCESS_WITH_INFO)
				setODBCWarning(ResultSetWarning);
			DominoTracer.log("DominoStmtCLI", "Got data ok");
			if(colLength == SQL_NULL_DATA || DataTsYear == 0)
			{
				DominoTracer.log("DominoStmtCLI", "getTimestamp return " + DataTsYear + "-" + DataTsMonth + "-" + DataTsDay + "   " + DataTsHour + ":" + DataTsMinute + ":" + DataTsSecond + ":" + DataTsFraction);
				return new Timestamp(DataTsYear, DataTsMonth, DataTsDay, DataTsHour, DataTsMinute, DataTsSecond, DataTsFraction);
			} else
			{
				DominoTracer.log("DominoStmtCLI", "getTimestamp return " + (DataTsYear - 1900) + "-" + (DataTsMonth - 1) + "-" + DataTsDay + "   " + DataTsHour + ":" + DataTsMinute + ":" + DataTsSecond + ":" + DataTsFraction);
				return new Timestamp(DataTsYear - 1900, DataTsMonth - 1, DataTsDay, DataTsHour, DataTsMinute, DataTsSecond, DataTsFraction);
			}
		} else
		{
			throw stateException("DominoStmtCLI::getTimestamp");
		}
	}

	/**
	 * attrColName is preset to a placeholder before the call, so if the native call leaves it
	 * untouched the placeholder comes back rather than the previous column's name. The prepared
	 * state is accepted, so names can be read before execution.
	 */
	synchronized String getColumnName(int columnIndex)
			throws SQLException
	{
		if(state == STATE_EXECUTED_WITH_RESULTSET || state == STATE_FETCHED || state == STATE_EXECUTED || state == STATE_PREPARED_NO_RESULTSET)
		{
			attrColName = "UnknownColumnName";
			int retCode = sqlColAttributes(hStmt, columnIndex, SQL_COLUMN_NAME);
			if(retCode == SQL_ERROR)
				throw getODBCException();
			if(retCode == SQL_SUCCESS_WITH_INFO)
				setODBCWarning(ResultSetWarning);
			DominoTracer.log("DominoStmtCLI", "getColumnName return |" + attrColName + "|");
			return new String(attrColName);
		} else
		{
			throw stateException("DominoStmtCLI::getColumnName");
		}
	}

	/**
	 * Column 0 with the SQL_COLUMN_COUNT selector asks for the whole-result count, which the
	 * native call leaves in attrColCount.
	 */
	synchronized int getColumnCount()
			throws SQLException
	{
		if(state == STATE_EXECUTED_WITH_RESULTSET || state == STATE_FETCHED || state == STATE_EXECUTED || state == STATE_PREPARED_NO_RESULTSET)
		{
			int retCode = sqlColAttributes(hStmt, 0, SQL_COLUMN_COUNT);
			if(retCode == SQL_ERROR)
				throw getODBCException();
			if(retCode == SQL_SUCCESS_WITH_INFO)
				setODBCWarning(ResultSetWarning);
			DominoTracer.log("DominoStmtCLI", "getColumnCount return " + attrColCount);
			return attrColCount;
		} else
		{
			throw stateException("DominoStmtCLI::getColumnCount");
		}
	}

	/**
	 * No native attribute is read; any index from 1 to the column count returns an empty string.
	 * Example: with 3 columns, index 3 gives "", while 0 or 4 throws S0022 with the index appended
	 * to the message.
	 */
	synchronized String getCatalogName(int columnIndex)
			throws SQLException
	{
		if(state == STATE_EXECUTED_WITH_RESULTSET || state == STATE_FETCHED || state == STATE_EXECUTED || state == STATE_PREPARED_NO_RESULTSET)
		{
			int columnCount = getColumnCount();
			if(columnIndex >= 1 && columnIndex <= columnCount)
			{
				DominoTracer.log("DominoStmtCLI", "getCatalogName return an empty string");
				return "";
			} else
			{
				throw new SQLException(DominoResourceManager.getString("ErrNoColumn") + columnIndex, "S0022");
			}
		} else
		{
			throw stateException("DominoStmtCLI::getCatalogName");
		}
	}

	/**
	 * The attribute getters from here on share one pattern: sqlColAttributes with one SQL_COLUMN_*
	 * selector fills one attr* field, which is read back, with warnings going to the result-set
	 * chain.
	 */
	synchronized int getColumnDisplaySize(int columnIndex)
			throws SQLException
	{
		if(state == STATE_EXECUTED_WITH_RESULTSET || state == STATE_FETCHED || state == STATE_EXECUTED || state == STATE_PREPARED_NO_RESULTSET)
		{
			int retCode = sqlColAttributes(hStmt, columnIndex, SQL_COLUMN_DISPLAY_SIZE);
			if(retCode == SQL_ERROR)
				throw getODBCException();
			if(retCode == SQL_SUCCESS_WITH_INFO)
				setODBCWarning(ResultSetWarning);
			DominoTracer.log("DominoStmtCLI", "getColumnDisplaySize return " + attrColDisplaySize);
			return attrColDisplaySize;
		} else
		{
			throw stateException("DominoStmtCLI::getColumnDisplaySize");
		}
	}

	/**
	 * Returns a new String built from attrColLabel.
	 */
	synchronized String getColumnLabel(int columnIndex)
			throws SQLException
	{
		if(state == STATE_EXECUTED_WITH_RESULTSET || state == STATE_FETCHED || state == STATE_EXECUTED || state == STATE_PREPARED_NO_RESULTSET)
		{
			int retCode = sqlColAttributes(hStmt, columnIndex, SQL_COLUMN_LABEL);
			if(retCode == SQL_ERROR)
				throw getODBCException();
			if(retCode == SQL_SUCCESS_WITH_INFO)
				setODBCWarning(ResultSetWarning);
			DominoTracer.log("DominoStmtCLI", "getColumnLabel return |" + attrColLabel + "|");
			return new String(attrColLabel);
		} else
		{
			throw stateException("DominoStmtCLI::getColumnLabel");
		}
	}

	/**
	 * Returns attrColPrecision as the attribute call left it.
	 */
	synchronized int getPrecision(int columnIndex)
			throws SQLException
	{
		if(state == STATE_EXECUTED_WITH_RESULTSET || state == STATE_FETCHED || state == STATE_EXECUTED || state == STATE_PREPARED_NO_RESULTSET)
		{
			int retCode = sqlColAttributes(hStmt, columnIndex, SQL_COLUMN_PRECISION);
			if(retCode == SQL_ERROR)
				throw getODBCException();
			if(retCode == SQL_SUCCESS_WITH_INFO)
				setODBCWarning(ResultSetWarning);
			DominoTracer.log("DominoStmtCLI", "getPrecision return " + attrColPrecision);
			return attrColPrecision;
		} else
		{
			throw stateException("DominoStmtCLI::getPrecision");
		}
	}

	/**
	 * Returns attrColScale; getObject passes this value to getBigDecimal for numeric and decimal
	 * columns.
	 */
	synchronized int getScale(int columnIndex)
			throws SQLException
	{
		if(state == STATE_EXECUTED_WITH_RESULTSET || state == STATE_FETCHED || state == STATE_EXECUTED || state == STATE_PREPARED_NO_RESULTSET)
		{
			int retCode = sqlColAttributes(hStmt, columnIndex, SQL_COLUMN_SCALE);
			if(retCode == SQL_ERROR)
				throw getODBCException();
			if(retCode == SQL_SUCCESS_WITH_INFO)
				setODBCWarning(ResultSetWarning);
			DominoTracer.log("DominoStmtCLI", "getScale return " + attrColScale);
			return attrColScale;
		} else
		{
			throw stateException("DominoStmtCLI::getScale");
		}
	}

	/**
	 * Same range check as getCatalogName; any valid index returns an empty string.
	 */
	synchronized String getSchemaName(int columnIndex)
			throws SQLException
	{
		if(state == STATE_EXECUTED_WITH_RESULTSET || state == STATE_FETCHED || state == STATE_EXECUTED || state == STATE_PREPARED_NO_RESULTSET)
		{
			int columnCount = getColumnCount();
			if(columnIndex >= 1 && columnIndex <= columnCount)
			{
				DominoTracer.log("DominoStmtCLI", "getSchemaName return an empty string");
				return "";
			} else
			{
				throw new SQLException(DominoResourceManager.getString("ErrNoColumn") + columnIndex, "S0022");
			}
		} else
		{
			throw stateException("DominoStmtCLI::getSchemaName");
		}
	}

	/**
	 * Returns a new String built from attrColTableName.
	 */
	synchronized String getTableName(int columnIndex)
			throws SQLException
	{
		if(state == STATE_EXECUTED_WITH_RESULTSET || state == STATE_FETCHED || state == STATE_EXECUTED || state == STATE_PREPARED_NO_RESULTSET)
		{
			int retCode = sqlColAttributes(hStmt, columnIndex, SQL_COLUMN_TABLE_NAME);
			if(retCode == SQL_ERROR)
				throw getODBCException();
			if(retCode == SQL_SUCCESS_WITH_INFO)
				setODBCWarning(ResultSetWarning);
			DominoTracer.log("DominoStmtCLI", "getTableName return |" + attrColTableName + "|");
			return new String(attrColTableName);
		} else
		{
			throw stateException("DominoStmtCLI::getTableName");
		}
	}

	/**
	 * Any nonzero flag counts as true.
	 */
	synchronized boolean isAutoIncrement(int columnIndex)
			throws SQLException
	{
		if(state == STATE_EXECUTED_WITH_RESULTSET || state == STATE_FETCHED || state == STATE_EXECUTED || state == STATE_PREPARED_NO_RESULTSET)
		{
			int retCode = sqlColAttributes(hStmt, columnIndex, SQL_COLUMN_AUTO_INCREMENT);
			if(retCode == SQL_ERROR)
				throw getODBCException();
			if(retCode == SQL_SUCCESS_WITH_INFO)
				setODBCWarning(ResultSetWarning);
			if(attrColAutoIncrement != 0)
			{
				DominoTracer.log("DominoStmtCLI", "isAutoIncrement return true ");
				return true;
			} else
			{
				DominoTracer.log("DominoStmtCLI", "isAutoIncrement return false ");
				return false;
			}
		} else
		{
			throw stateException("DominoStmtCLI::isAutoIncrement");
		}
	}

	/**
	 * Any nonzero flag counts as true.
	 */
	synchronized boolean isCaseSensitive(int columnIndex)
			throws SQLException
	{
		if(state == STATE_EXECUTED_WITH_RESULTSET || state == STATE_FETCHED || state == STATE_EXECUTED || state == STATE_PREPARED_NO_RESULTSET)
		{
			int retCode = sqlColAttributes(hStmt, columnIndex, SQL_COLUMN_CASE_SENSITIVE);
			if(retCode == SQL_ERROR)
				throw getODBCException();
			if(retCode == SQL_SUCCESS_WITH_INFO)
				setODBCWarning(ResultSetWarning);
			if(attrColCaseSensitive != 0)
			{
				DominoTracer.log("DominoStmtCLI", "isCaseSensitive return true");
				return true;
			} else
			{
				DominoTracer.log("DominoStmtCLI", "isCaseSensitive return false");
				return false;
			}
		} else
		{
			throw stateException("DominoStmtCLI::isCaseSensitive");
		}
	}

	/**
	 * The SQL_COLUMN_MONEY flag; any nonzero value counts as true.
	 */
	synchronized boolean isCurrency(int columnIndex)
			throws SQLException
	{
		if(state == STATE_EXECUTED_WITH_RESULTSET || state == STATE_FETCHED || state == STATE_EXECUTED || state == STATE_PREPARED_NO_RESULTSET)
		{
			int retCode = sqlColAttributes(hStmt, columnIndex, SQL_COLUMN_MONEY);
			if(retCode == SQL_ERROR)
				throw getODBCException();
			if(retCode == SQL_SUCCESS_WITH_INFO)
				setODBCWarning(ResultSetWarning);
			if(attrColCurrency != 0)
			{
				DominoTracer.log("DominoStmtCLI", "isCurrency return true");
				return true;
			} else
			{
				DominoTracer.log("DominoStmtCLI", "isCurrency return false");
				return false;
			}
		} else
		{
			throw stateException("DominoStmtCLI::isCurrency");
		}
	}

	/**
	 * Maps the native flag onto two codes only: nonzero gives columnNullable (1) and zero gives
	 * columnNoNulls (0); columnNullableUnknown is not returned by this method.
	 */
	synchronized int isNullable(int columnIndex)
			throws SQLException
	{
		if(state == STATE_EXECUTED_WITH_RESULTSET || state == STATE_FETCHED || state == STATE_EXECUTED || state == STATE_PREPARED_NO_RESULTSET)
		{
			int retCode = sqlColAttributes(hStmt, columnIndex, SQL_COLUMN_NULLABLE);
			if(retCode == SQL_ERROR)
				throw getODBCException();
			if(retCode == SQL_SUCCESS_WITH_INFO)
				setODBCWarning(ResultSetWarning);
			if(attrColNullable != 0)
			{
				DominoTracer.log("DominoStmtCLI", "isNullable return " + columnNullable);
				return columnNullable;
			} else
			{
				DominoTracer.log("DominoStmtCLI", "isNullable return " + columnNoNulls);
				return columnNoNulls;
			}
		} else
		{
			throw stateException("DominoStmtCLI::isNullable");
		}
	}

	/**
	 * Reads the same updatable flag as isWritable and isDefinitelyWritable and returns its
	 * negation, so for any column exactly one of isReadOnly and isWritable is true.
	 */
	synchronized boolean isReadOnly(int columnIndex)
			throws SQLException
	{
		if(state == STATE_EXECUTED_WITH_RESULTSET || state == STATE_FETCHED || state == STATE_EXECUTED || state == STATE_PREPARED_NO_RESULTSET)
		{
			int retCode = sqlColAttributes(hStmt, columnIndex, SQL_COLUMN_UPDATABLE);
			if(retCode == SQL_ERROR)
				throw getODBCException();
			if(retCode == SQL_SUCCESS_WITH_INFO)
				setODBCWarning(ResultSetWarning);
			if(attrColUpdatable == 0)
			{
				DominoTracer.log("DominoStmtCLI", "isReadOnly return true");
				return true;
			} else
			{
				DominoTracer.log("DominoStmtCLI", "isReadOnly return false");
				return false;
			}
		} else
		{
			throw stateException("DominoStmtCLI::isReadOnly");
		}
	}

	synchronized boolean isSearchable(int columnIndex)
			throws SQLException
	{
		if(state == STATE_EXECUTED_WITH_RESULTSET || state == STATE_FETCHED || state == STATE_EXECUTED || state == STATE_PREPARED_NO_RESULTSET)
		{
			int retCode = sqlColAttributes(hStmt, columnIndex, SQL_COLUMN_SEARCHABLE);
			if(retCode == SQL_ERROR)
				throw getODBCException();
			if(retCode == SQL_SUCCESS_WITH_INFO)
				setODBCWarning(ResultSetWarning);
			if(attrColSearchable != 0)
			{
				DominoTracer.log("DominoStmtCLI", "isSearchable return true");
				return true;
			} else
			{
				DominoTracer.log("DominoStmtCLI", "isSearchable return false");
				return false;
			}
		} else
		{
			throw stateException("DominoStmtCLI::isSearchable");
		}
	}

	/**
	 * Builds its state error inline, so the message lacks the method-name prefix that
	 * stateException adds. The native flag marks unsigned columns, so a zero flag means signed.
	 */
	synchronized boolean isSigned(int columnIndex)
			throws SQLException
	{
		if(state != STATE_EXECUTED_WITH_RESULTSET && state != STATE_FETCHED && state != STATE_EXECUTED && state != STATE_PREPARED_NO_RESULTSET)
		{
			throw new SQLException(DominoResourceManager.getString("24000") + getCurrentStateInText(state), "24000");
		}
		int retCode = sqlColAttributes(hStmt, columnIndex, SQL_COLUMN_UNSIGNED);
		if(retCode == SQL_ERROR)
			throw getODBCException();
		if(retCode == SQL_SUCCESS_WITH_INFO)
			setODBCWarning(ResultSetWarning);
		if(attrColUnsigned == 0)
		{
			DominoTracer.log("DominoStmtCLI", "isSigned return true");
			return true;
		} else
		{
			DominoTracer.log("DominoStmtCLI", "isSigned return false");
			return false;
		}
	}

	/**
	 * Nonzero updatable flag means writable.
	 */
	synchronized boolean isWritable(int columnIndex)
			throws SQLException
	{
		if(state == STATE_EXECUTED_WITH_RESULTSET || state == STATE_FETCHED || state == STATE_EXECUTED || state == STATE_PREPARED_NO_RESULTSET)
		{
			int retCode = sqlColAttributes(hStmt, columnIndex, SQL_COLUMN_UPDATABLE);
			if(retCode == SQL_ERROR)
				throw getODBCException();
			if(retCode == SQL_SUCCESS_WITH_INFO)
				setODBCWarning(ResultSetWarning);
			if(attrColUpdatable != 0)
			{
				DominoTracer.log("DominoStmtCLI", "isWritable return true");
				return true;
			} else
			{
				DominoTracer.log("DominoStmtCLI", "isWritable return false");
				return false;
			}
		} else
		{
			throw stateException("DominoStmtCLI::isWritable");
		}
	}

	/**
	 * Same flag and same test as isWritable, so the two always agree.
	 */
	synchronized boolean isDefinitelyWritable(int columnIndex)
			throws SQLException
	{
		if(state == STATE_EXECUTED_WITH_RESULTSET || state == STATE_FETCHED || state == STATE_EXECUTED || state == STATE_PREPARED_NO_RESULTSET)
		{
			int retCode = sqlColAttributes(hStmt, columnIndex, SQL_COLUMN_UPDATABLE);
			if(retCode == SQL_ERROR)
				throw getODBCException();
			if(retCode == SQL_SUCCESS_WITH_INFO)
				setODBCWarning(ResultSetWarning);
			if(attrColUpdatable != 0)
			{
				DominoTracer.log("DominoStmtCLI", "isDefinitelyWritable return true");
				return true;
			} else
			{
				DominoTracer.log("DominoStmtCLI", "isDefinitelyWritable return false");
				return false;
			}
		} else
		{
			throw stateException("DominoStmtCLI::isDefinitelyWritable");
		}
	}

	/**
	 * Translates the native type code into a java.sql.Types value. Only the twelve codes listed
	 * map; any other code, SQL_NUMERIC included, throws ErrInvalidDType.
	 */
	synchronized int getColumnType(int columnIndex)
			throws SQLException
	{
		if(state == STATE_EXECUTED_WITH_RESULTSET || state == STATE_FETCHED || state == STATE_EXECUTED || state == STATE_PREPARED_NO_RESULTSET)
		{
			int retCode = sqlColAttributes(hStmt, columnIndex, SQL_COLUMN_TYPE);
			if(retCode == SQL_ERROR)
				throw getODBCException();
			if(retCode == SQL_SUCCESS_WITH_INFO)
				setODBCWarning(ResultSetWarning);
			int type;
			switch(attrColType)
			{
				case SQL_CHAR:
					type = Types.CHAR;
					break;

				case SQL_VARCHAR:
					type = Types.VARCHAR;
					break;

				case SQL_LONGVARCHAR:
					type = Types.LONGVARCHAR;
					break;

				case SQL_INTEGER:
					type = Types.INTEGER;
					break;

				case SQL_SMALLINT:
					type = Types.SMALLINT;
					break;

				case SQL_REAL:
					type = Types.REAL;
					break;

				case SQL_FLOAT:
					type = Types.FLOAT;
					break;

				case SQL_DOUBLE:
					type = Types.DOUBLE;
					break;

				case SQL_DECIMAL:
					type = Types.DECIMAL;
					break;

				case SQL_DATE:
					type = Types.DATE;
					break;

				case SQL_TIME:
					type = Types.TIME;
					break;

				case SQL_TIMESTAMP:
					type = Types.TIMESTAMP;
					break;

				default:
					throw new SQLException(DominoResourceManager.getString("ErrInvalidDType"));
			}
			DominoTracer.log("DominoStmtCLI", "getColumnType return " + type);
			return type;
		} else
		{
			throw stateException("DominoStmtCLI::getColumnType");
		}
	}

	/**
	 * Covers the same twelve codes as getColumnType, returning the matching JDBC type name; other
	 * codes throw ErrInvalidDType.
	 */
	synchronized String getColumnTypeName(int columnIndex)
			throws SQLException
	{
		if(state == STATE_EXECUTED_WITH_RESULTSET || state == STATE_FETCHED || state == STATE_EXECUTED || state == STATE_PREPARED_NO_RESULTSET)
		{
			int retCode = sqlColAttributes(hStmt, columnIndex, SQL_COLUMN_TYPE);
			if(retCode == SQL_ERROR)
				throw getODBCException();
			if(retCode == SQL_SUCCESS_WITH_INFO)
				setODBCWarning(ResultSetWarning);
			String typeName;
			switch(attrColType)
			{
				case SQL_CHAR:
					typeName = "CHAR";
					break;

				case SQL_VARCHAR:
					typeName = "VARCHAR";
					break;

				case SQL_LONGVARCHAR:
					typeName = "LONGVARCHAR";
					break;

				case SQL_INTEGER:
					typeName = "INTEGER";
					break;

				case SQL_SMALLINT:
					typeName = "SMALLINT";
					break;

				case SQL_REAL:
					typeName = "REAL";
					break;

				case SQL_FLOAT:
					typeName = "FLOAT";
					break;

				case SQL_DOUBLE:
					typeName = "DOUBLE";
					break;

				case SQL_DECIMAL:
					typeName = "DECIMAL";
					break;

				case SQL_DATE:
					typeName = "DATE";
					break;

				case SQL_TIME:
					typeName = "TIME";
					break;

				case SQL_TIMESTAMP:
					typeName = "TIMESTAMP";
					break;

				default:
					throw new SQLException(DominoResourceManager.getString("ErrInvalidDType"));
			}
			DominoTracer.log("DominoStmtCLI", "getColumnTypeName return " + typeName);
			return typeName;
		} else
		{
			throw stateException("DominoStmtCLI::getColumnTypeName");
		}
	}

	/**
	 * Reflects colLength as last set, which the column getters fill, so it must be called right
	 * after the getter whose value it describes.
	 */
	synchronized boolean wasNull()
			throws SQLException
	{
		if(state == STATE_FETCHED)
		{
			if(colLength == SQL_NULL_DATA)
				return true;
			else
				return false;
		} else
		{
			throw stateException("DominoStmtCLI::wasNull");
		}
	}

	/**
	 * Returns the raw native type code without mapping, so getObject can also switch on codes such
	 * as SQL_NUMERIC that getColumnType rejects.
	 */
	synchronized int getColSqlType(int columnIndex)
			throws SQLException
	{
		if(state == STATE_EXECUTED_WITH_RESULTSET || state == STATE_FETCHED || state == STATE_EXECUTED || state == STATE_PREPARED_NO_RESULTSET)
		{
			int retCode = sqlColAttributes(hStmt, columnIndex, SQL_COLUMN_TYPE);
			if(retCode == SQL_ERROR)
				throw getODBCException();
			if(retCode == SQL_SUCCESS_WITH_INFO)
				setODBCWarning(ResultSetWarning);
			DominoTracer.log("DominoStmtCLI", "getColSqlType return attrColType");
			return attrColType;
		} else
		{
			throw stateException("DominoStmtCLI::getColSqlType");
		}
	}

	/**
	 * Chooses a getter by the column's native type and boxes its value; for a SQL NULL column the
	 * result stays null. SMALLINT is boxed as Integer, FLOAT and DOUBLE as Double, REAL as Float,
	 * and NUMERIC or DECIMAL as a BigDecimal rounded to the column's reported scale.
	 */
	synchronized Object getObject(int columnIndex)
			throws SQLException
	{
		DominoTracer.log("DominoStmtCLI", "In getObject(int columnIndex)");
		if(state == STATE_FETCHED)
		{
			Object obj = null;
			// getColSqlType runs a metadata call first; it and the getters re-enter this object's
			// lock, which Java monitors allow for the same thread.
			switch(getColSqlType(columnIndex))
			{
				case SQL_INTEGER:
					Integer integer = new Integer(getInt(columnIndex));
					if(colLength != SQL_NULL_DATA)
						obj = integer;
					break;

				case SQL_SMALLINT:
					short sh = getShort(columnIndex);
					if(colLength != SQL_NULL_DATA)
						obj = new Integer(sh);
					break;

				case SQL_NUMERIC:
				case SQL_DECIMAL:
					// If the reported scale equals DEFAULT_SCALE (-1), getBigDecimal skips
					// rounding.
					BigDecimal bigdecimal = getBigDecimal(columnIndex, getScale(columnIndex));
					if(colLength != SQL_NULL_DATA)
						obj = bigdecimal;
					break;

				case SQL_FLOAT:
					double d = getDouble(columnIndex);
					if(colLength != SQL_NULL_DATA)
						obj = new Double(d);
					break;

				case SQL_REAL:
					float f = getFloat(columnIndex);
					if(colLength != SQL_NULL_DATA)
						obj = new Float(f);
					break;

				case SQL_DOUBLE:
					double d1 = getDouble(columnIndex);
					if(colLength != SQL_NULL_DATA)
						obj = new Double(d1);
					break;

				case SQL_DATE:
					Date date = getDate(columnIndex);
					if(colLength != SQL_NULL_DATA)
						obj = date;
					break;

				case SQL_TIME:
					Time time = getTime(columnIndex);
					if(colLength != SQL_NULL_DATA)
						obj = time;
					break;

				case SQL_TIMESTAMP:
					Timestamp timestamp = getTimestamp(columnIndex);
					if(colLength != SQL_NULL_DATA)
						obj = timestamp;
					break;

				case SQL_CHAR:
				case SQL_VARCHAR:
				case SQL_LONGVARCHAR:
					String str = getString(columnIndex);
					if(colLength != SQL_NULL_DATA)
						obj = str;
					break;

				default:
					throw new SQLException(DominoResourceManager.getString("ErrInvalidDType"));
			}
			return obj;
		} else
		{
			throw stateException("DominoStmtCLI::getObject");
		}
	}

	/**
	 * Needs colNames, built when the result was produced, to turn the name into an index; an
	 * unknown name throws S0022 from findColumn.
	 */
	synchronized Object getObject(String columnName)
			throws SQLException
	{
		DominoTracer.log("DominoStmtCLI", "In getObject(String columnName)");
		return getObject(findColumn(columnName));
	}

	/**
	 * Catalog calls require a freshly allocated handle. Success moves the state to
	 * executed-with-result-set, so a second catalog call on the same handle fails until it is
	 * freed and allocated again. Type names are joined with commas: TABLE and VIEW become
	 * "TABLE,VIEW".
	 */
	synchronized ResultSet getTables(DominoDoubleLinkedList ll, String tableNamePattern, String types[])
			throws SQLException
	{
		if(state == STATE_ALLOCATED)
		{
			String typeList = "";
			if(types != null && types.length > 0 && types[0] != null)
			{
				typeList = types[0];
				for(int k = 1; k < types.length; k++)
					typeList = typeList + "," + types[k];

			}
			// An empty pattern and an empty type list both become null before the native call, so
			// "" and null behave alike here.
			if(tableNamePattern != null && tableNamePattern.length() == 0)
				tableNamePattern = null;
			if(typeList.length() == 0)
				typeList = null;
			int retCode = sqlTables(hStmt, typeList, tableNamePattern);
			if(retCode == SQL_ERROR)
				throw getODBCException();
			if(retCode == SQL_SUCCESS_WITH_INFO)
				setODBCWarning(StmtWarning);
			state = STATE_EXECUTED_WITH_RESULTSET;
			buildColNames();
			DominoTracer.log("DominoStmtCLI", "getTables ok");
			return new DominoResultSet(ll, this);
		} else
		{
			throw stateException("DominoStmtCLI::getTables");
		}
	}

	/**
	 * Like getTables, this result builds colNames, so its columns can be read by name.
	 */
	synchronized ResultSet getTableTypes(DominoDoubleLinkedList ll)
			throws SQLException
	{
		// Same allocated-state rule as getTables; no arguments are passed beyond the handle.
		if(state == STATE_ALLOCATED)
		{
			int retCode = sqlTableTypes(hStmt);
			if(retCode == SQL_ERROR)
				throw getODBCException();
			if(retCode == SQL_SUCCESS_WITH_INFO)
				setODBCWarning(StmtWarning);
			DominoTracer.log("DominoStmtCLI", "gotTableTypes ok");
			state = STATE_EXECUTED_WITH_RESULTSET;
			buildColNames();
			return new DominoResultSet(ll, this);
		} else
		{
			throw stateException("DominoStmtCLI::getTableTypes");
		}
	}

	/**
	 * The two patterns are passed as given, with no empty-to-null conversion as getTables does.
	 */
	synchronized ResultSet getColumns(DominoDoubleLinkedList ll, String tableNamePattern, String columnNamePattern)
			throws SQLException
	{
		if(state == STATE_ALLOCATED)
		{
			int retCode = sqlColumns(hStmt, tableNamePattern, columnNamePattern);
			if(retCode == SQL_ERROR)
				throw getODBCException();
			if(retCode == SQL_SUCCESS_WITH_INFO)
				setODBCWarning(StmtWarning);
			state = STATE_EXECUTED_WITH_RESULTSET;
			buildColNames();
			DominoTracer.log("DominoStmtCLI", "gotColumns ok");
			return new DominoResultSet(ll, this);
		} else
		{
			throw stateException("DominoStmtCLI::getColumns");
		}
	}

	/**
	 * Same allocated-state rule; the table name is passed as given.
	 */
	synchronized ResultSet getPrimaryKeys(DominoDoubleLinkedList ll, String table)
			throws SQLException
	{
		if(state == STATE_ALLOCATED)
		{
			int retCode = sqlPrimaryKeys(hStmt, table);
			if(retCode == SQL_ERROR)
				throw getODBCException();
			if(retCode == SQL_SUCCESS_WITH_INFO)
				setODBCWarning(StmtWarning);
			state = STATE_EXECUTED_WITH_RESULTSET;
			buildColNames();
			DominoTracer.log("DominoStmtCLI", "getPrimaryKeys ok");
			return new DominoResultSet(ll, this);
		} else
		{
			throw stateException("DominoStmtCLI::getPrimaryKeys");
		}
	}

	/**
	 * Same allocated-state rule; lists procedures with no filter argument.
	 */
	synchronized ResultSet getProcedures(DominoDoubleLinkedList ll)
			throws SQLException
	{
		if(state == STATE_ALLOCATED)
		{
			int retCode = sqlProcedures(hStmt);
			if(retCode == SQL_ERROR)
				throw getODBCException();
			if(retCode == SQL_SUCCESS_WITH_INFO)
				setODBCWarning(StmtWarning);
			state = STATE_EXECUTED_WITH_RESULTSET;
			buildColNames();
			DominoTracer.log("DominoStmtCLI", "getProcedures ok");
			return new DominoResultSet(ll, this);
		} else
		{
			throw stateException("DominoStmtCLI::getProcedures");
		}
	}

	/**
	 * scope is passed as given (compare the SQL_SCOPE_* constants), and nullable becomes 1 or 0
	 * for the native call.
	 */
	synchronized ResultSet getBestRowIdentifier(DominoDoubleLinkedList ll, String table, int scope, boolean nullable)
			throws SQLException
	{
		if(state == STATE_ALLOCATED)
		{
			int retCode = sqlSpecialColumns(hStmt, SQL_BEST_ROWID, table, scope, nullable ? 1 : 0);
			if(retCode == SQL_ERROR)
				throw getODBCException();
			if(retCode == SQL_SUCCESS_WITH_INFO)
				setODBCWarning(StmtWarning);
			DominoTracer.log("DominoStmtCLI", "getBestRowIdentifier ok");
			state = STATE_EXECUTED_WITH_RESULTSET;
			buildColNames();
			return new DominoResultSet(ll, this);
		} else
		{
			throw stateException("DominoStmtCLI::getBestRowIdentifier");
		}
	}

	/**
	 * Uses fixed arguments: row-version columns, session scope and SQL_NULLABLE.
	 */
	synchronized ResultSet getVersionColumns(DominoDoubleLinkedList ll, String table)
			throws SQLException
	{
		if(state == STATE_ALLOCATED)
		{
			int retCode = sqlSpecialColumns(hStmt, SQL_ROWVER, table, SQL_SCOPE_SESSION, SQL_NULLABLE);
			if(retCode == SQL_ERROR)
				throw getODBCException();
			if(retCode == SQL_SUCCESS_WITH_INFO)
				setODBCWarning(StmtWarning);
			DominoTracer.log("DominoStmtCLI", "getVersionColumns ok");
			state = STATE_EXECUTED_WITH_RESULTSET;
			buildColNames();
			return new DominoResultSet(ll, this);
		} else
		{
			throw stateException("DominoStmtCLI::getVersionColumns");
		}
	}

	/**
	 * Same allocated-state rule; lists the supported types through the native call.
	 */
	synchronized ResultSet getTypeInfo(DominoDoubleLinkedList ll)
			throws SQLException
	{
		if(state == STATE_ALLOCATED)
		{
			int retCode = sqlGetTypeInfo(hStmt);
			if(retCode == SQL_ERROR)
				throw getODBCException();
			if(retCode == SQL_SUCCESS_WITH_INFO)
				setODBCWarning(StmtWarning);
			DominoTracer.log("DominoStmtCLI", "getTypeInfo ok");
			state = STATE_EXECUTED_WITH_RESULTSET;
			buildColNames();
			return new DominoResultSet(ll, this);
		} else
		{
			throw stateException("DominoStmtCLI::getTypeInfo");
		}
	}

	/**
	 * unique true selects SQL_INDEX_UNIQUE and false SQL_INDEX_ALL; approximate true selects
	 * SQL_QUICK and false SQL_ENSURE.
	 */
	synchronized ResultSet getIndexInfo(DominoDoubleLinkedList ll, String table, boolean unique, boolean approximate)
			throws SQLException
	{
		if(state == STATE_ALLOCATED)
		{
			int retCode = sqlStatistics(hStmt, table, unique ? SQL_INDEX_UNIQUE : SQL_INDEX_ALL, approximate ? SQL_QUICK : SQL_ENSURE);
			if(retCode == SQL_ERROR)
				throw getODBCException();
			if(retCode == SQL_SUCCESS_WITH_INFO)
				setODBCWarning(StmtWarning);
			DominoTracer.log("DominoStmtCLI", "getIndexInfo ok");
			state = STATE_EXECUTED_WITH_RESULTSET;
			buildColNames();
			return new DominoResultSet(ll, this);
		} else
		{
			throw stateException("DominoStmtCLI::getIndexInfo");
		}
	}

	/**
	 * Returns the exception rather than throwing it, so callers write throw stateException(...).
	 * The message is the method tag, the 24000 resource text, and the readable state name; 24000
	 * is the invalid-cursor-state SQLState.
	 */
	SQLException stateException(String method)
			throws SQLException
	{
		return new SQLException(method + " " + DominoResourceManager.getString("24000") + ": " + getCurrentStateInText(state), "24000");
	}

	/**
	 * In any state outside the listed ones this does nothing and raises no error; unlike most
	 * methods here, it is not synchronized.
	 */
	void clearParameters()
			throws SQLException
	{
		if(state == STATE_FETCHED || state == STATE_EXECUTED_WITH_RESULTSET || state == STATE_EXECUTED || state == STATE_EXECUTED_NO_RESULTSET || state == STATE_PREPARED_NO_RESULTSET || state == STATE_ALLOCATED)
		{
			int retCode = clearParameters(hStmt);
			if(retCode == SQL_ERROR)
				throw getODBCException();
			if(retCode == SQL_SUCCESS_WITH_INFO)
				setODBCWarning(StmtWarning);
			DominoTracer.log("DominoStmtCLI", "Got clearParameters ok");
		}
	}

	/**
	 * Leaves the parameter's described precision in paramPrecision, which bindParameter uses to
	 * decide whether a string must be shortened; warnings go to the result-set chain.
	 */
	void describeParam(int paramIndex)
			throws SQLException
	{
		if(state == STATE_PREPARED_NO_RESULTSET || state == STATE_FETCHED || state == STATE_EXECUTED_WITH_RESULTSET || state == STATE_EXECUTED || state == STATE_EXECUTED_NO_RESULTSET)
		{
			int retCode = sqlDescribeParam(hStmt, paramIndex);
			if(retCode == SQL_ERROR)
				throw getODBCException();
			if(retCode == SQL_SUCCESS_WITH_INFO)
				setODBCWarning(ResultSetWarning);
			DominoTracer.log("DominoStmtCLI", "Got describeParam ok");
		} else
		{
			throw stateException("DominoStmtCLI::describeParam");
		}
	}

	/**
	 * Stages the value in a Bind* field and then binds it natively. sqlType is passed straight
	 * through. When sqlType is 0, the staging is skipped and only the bind call runs; that is the
	 * path used for null parameters. The object must be of the exact class each case casts to, or a
	 * ClassCastException results.
	 */
	synchronized void bindParameter(int paramIndex, Object value, int valueType, int sqlType, int scale)
			throws SQLException
	{
		if(state != STATE_PREPARED_NO_RESULTSET && state != STATE_FETCHED && state != STATE_EXECUTED_WITH_RESULTSET && state != STATE_EXECUTED && state != STATE_EXECUTED_NO_RESULTSET)
			throw stateException("DominoStmtCLI::bindParameter");
		int retCode;
		switch(valueType)
		{
			case Types.VARCHAR:
				if(sqlType != 0)
				{
					// describeParam refreshes paramPrecision for this index; Java code never
					// assigns that field, so the test below uses the precision the native call
					// reported.
					describeParam(paramIndex);
					String str = (String)value;
					int length = str.length();
					// Example: with a precision of 10, a 14-character string is cut to its first
					// 10 characters and a truncation warning recording 14 and 10 is added.
					if(length > paramPrecision)
					{
						BindString = str.substring(0, paramPrecision);
						createDataTruncation(paramIndex, true, true, length, paramPrecision);
					} else
					{
						BindString = str;
					}
				}
				retCode = sqlBindParameter(hStmt, paramIndex, TYPE_STRING, sqlType, scale);
				break;

			case Types.INTEGER:
				if(sqlType != 0)
					BindInt = ((Integer)value).intValue();
				retCode = sqlBindParameter(hStmt, paramIndex, TYPE_INTEGER, sqlType, scale);
				break;

			case Types.SMALLINT:
				if(sqlType != 0)
					BindShort = ((Integer)value).shortValue();
				retCode = sqlBindParameter(hStmt, paramIndex, TYPE_SHORT, sqlType, scale);
				break;

			case Types.FLOAT:
				if(sqlType != 0)
					BindFloat = ((Float)value).floatValue();
				retCode = sqlBindParameter(hStmt, paramIndex, TYPE_FLOAT, sqlType, scale);
				break;

			case Types.DOUBLE:
				if(sqlType != 0)
					BindDouble = ((Double)value).doubleValue();
				retCode = sqlBindParameter(hStmt, paramIndex, TYPE_DOUBLE, sqlType, scale);
				break;

			// Case order in a switch does not matter; any value type not listed throws here before
			// a bind call is made. Because this branch throws, retCode is definitely assigned
			// after the switch.
			default:
				throw new SQLException(DominoResourceManager.getString("ErrInvalidDType"));

			case Types.DATE:
				if(sqlType != 0)
				{
					// Date.toString gives yyyy-mm-dd, so the substrings at 0-4, 5-7 and 8-10 hold
					// year, month and day.
					String date = ((Date)value).toString();
					BindYear = (short)Integer.parseInt(date.substring(0, 4));
					BindMonth = (short)Integer.parseInt(date.substring(5, 7));
					BindDay = (short)Integer.parseInt(date.substring(8, 10));
				}
				// Date, time and timestamp binds pass 0 in place of the caller's scale.
				retCode = sqlBindParameter(hStmt, paramIndex, TYPE_DATE, sqlType, 0);
				break;

			case Types.TIME:
				if(sqlType != 0)
				{
					// Time.toString gives hh:mm:ss, so the substrings at 0-2, 3-5 and 6-8 hold
					// hour, minute and second.
					String time = ((Time)value).toString();
					BindHour = (short)Integer.parseInt(time.substring(0, 2));
					BindMinute = (short)Integer.parseInt(time.substring(3, 5));
					BindSecond = (short)Integer.parseInt(time.substring(6, 8));
				}
				retCode = sqlBindParameter(hStmt, paramIndex, TYPE_TIME, sqlType, 0);
				break;

			case Types.TIMESTAMP:
				if(sqlType != 0)
				{
					// Timestamp.toString is yyyy-mm-dd hh:mm:ss.f... BindFraction takes the
					// nanoseconds, as DataTsFraction does on the read side: ".5" gives 500000000.
					String timestamp = ((Timestamp)value).toString();
					BindYear = (short)Integer.parseInt(timestamp.substring(0, 4));
					BindMonth = (short)Integer.parseInt(timestamp.substring(5, 7));
					BindDay = (short)Integer.parseInt(timestamp.substring(8, 10));
					BindHour = (short)Integer.parseInt(timestamp.substring(11, 13));
					BindMinute = (short)Integer.parseInt(timestamp.substring(14, 16));
					BindSecond = (short)Integer.parseInt(timestamp.substring(17, 19));
					BindFraction = ((Timestamp)value).getNanos();
				}
				retCode = sqlBindParameter(hStmt, paramIndex, TYPE_TIMESTAMP, sqlType, 0);
				break;
		}
		if(retCode == SQL_ERROR)
			throw getODBCException();
		if(retCode == SQL_SUCCESS_WITH_INFO)
			setODBCWarning(StmtWarning);
		DominoTracer.log("DominoStmtCLI", "bindParameter ok");
	}

	/**
	 * Private native bridge. Each method returns a status code that callers compare with
	 * SQL_ERROR, SQL_SUCCESS_WITH_INFO and SQL_NO_DATA_FOUND, and outputs come back through this
	 * object's fields rather than return values.
	 */
	private native int sqlAllocStmt(int hConn);

	private native int sqlFreeStmt(int hStmt);

	private native int sqlPrepare(int hStmt, String sql);

	private native int sqlExecute(int hStmt);

	private native int sqlRowCount(int hStmt);

	private native int sqlFetch(int hStmt);

	/**
	 * Every call in this class passes 0 for reserved.
	 */
	private native int sqlGetData(int hStmt, int column, int type, int reserved);

	private native int sqlColAttributes(int hStmt, int column, int attribute);

	private native int sqlSetCursorName(int hStmt, String name);

	private native int sqlGetCursorName(int hStmt);

	private native int sqlStmtError(int hEnv, int hConn, int hStmt);

	private native int sqlColumns(int hStmt, String tableNamePattern, String columnNamePattern);

	private native int sqlPrimaryKeys(int hStmt, String table);

	private native int sqlProcedures(int hStmt);

	private native int sqlSpecialColumns(int hStmt, int columnType, String table, int scope, int nullable);

	private native int sqlTables(int hStmt, String types, String tableNamePattern);

	private native int sqlStatistics(int hStmt, String table, int unique, int accuracy);

	private native int sqlTableTypes(int hStmt);

	private native int sqlGetTypeInfo(int hStmt);

	/**
	 * Each call follows bindParameter staging the value in the Bind* field that matches cType.
	 */
	private native int sqlBindParameter(int hStmt, int paramIndex, int cType, int sqlType, int scale);

	private native int sqlDescribeParam(int hStmt, int paramIndex);

	private native int sqlGetStmtOption(int hStmt, int option);

	private native int sqlSetStmtOption(int hStmt, int option, int value);

	/**
	 * Shares its name with the Java clearParameters method; the int parameter tells the overloads
	 * apart.
	 */
	private native int clearParameters(int hStmt);

	/**
	 * Target kinds for sqlGetData and sqlBindParameter; each getter passes the one matching the
	 * Data* field it reads afterwards, and each bind case the one matching the Bind* field it
	 * staged.
	 */
	static final int TYPE_STRING = 1;
	static final int TYPE_BYTE = 2;
	static final int TYPE_SHORT = 3;
	static final int TYPE_INTEGER = 4;
	static final int TYPE_LONG = 5;
	static final int TYPE_FLOAT = 6;
	static final int TYPE_DOUBLE = 7;
	static final int TYPE_DATE = 8;
	static final int TYPE_TIME = 9;
	static final int TYPE_TIMESTAMP = 10;
	/**
	 * Native column type codes compared with attrColType by getColumnType, getColumnTypeName and
	 * getObject; SQL_LONGVARCHAR is the only negative one.
	 */
	static final int SQL_CHAR = 1;
	static final int SQL_NUMERIC = 2;
	static final int SQL_DECIMAL = 3;
	static final int SQL_INTEGER = 4;
	static final int SQL_SMALLINT = 5;
	static final int SQL_FLOAT = 6;
	static final int SQL_REAL = 7;
	static final int SQL_DOUBLE = 8;
	static final int SQL_DATE = 9;
	static final int SQL_TIME = 10;
	static final int SQL_TIMESTAMP = 11;
	static final int SQL_VARCHAR = 12;
	static final int SQL_LONGVARCHAR = -1;
	/**
	 * Scale value at which getBigDecimal skips rounding.
	 */
	static final int DEFAULT_SCALE = -1;
	/**
	 * Attribute selectors for sqlColAttributes; SQL_COLUMN_COUNT is used with column 0 by
	 * getColumnCount.
	 */
	static final int SQL_COLUMN_COUNT = 0;
	static final int SQL_COLUMN_NAME = 1;
	static final int SQL_COLUMN_TYPE = 2;
	static final int SQL_COLUMN_LENGTH = 3;
	static final int SQL_COLUMN_PRECISION = 4;
	static final int SQL_COLUMN_SCALE = 5;
	static final int SQL_COLUMN_DISPLAY_SIZE = 6;
	static final int SQL_COLUMN_NULLABLE = 7;
	static final int SQL_COLUMN_UNSIGNED = 8;
	static final int SQL_COLUMN_MONEY = 9;
	static final int SQL_COLUMN_UPDATABLE = 10;
	static final int SQL_COLUMN_AUTO_INCREMENT = 11;
	static final int SQL_COLUMN_CASE_SENSITIVE = 12;
	static final int SQL_COLUMN_SEARCHABLE = 13;
	static final int SQL_COLUMN_TYPE_NAME = 14;
	static final int SQL_COLUMN_TABLE_NAME = 15;
	static final int SQL_COLUMN_OWNER_NAME = 16;
	static final int SQL_COLUMN_QUALIFIER_NAME = 17;
	static final int SQL_COLUMN_LABEL = 18;
	/**
	 * Nullability argument values; getVersionColumns passes SQL_NULLABLE.
	 */
	static final int SQL_NO_NULLS = 0;
	static final int SQL_NULLABLE = 1;
	/**
	 * Scope values for sqlSpecialColumns; getVersionColumns uses session scope, and
	 * getBestRowIdentifier passes the caller's scope through.
	 */
	static final int SQL_SCOPE_CURROW = 0;
	static final int SQL_SCOPE_TRANSACTION = 1;
	static final int SQL_SCOPE_SESSION = 2;
	/**
	 * Column-kind selectors for sqlSpecialColumns.
	 */
	static final int SQL_BEST_ROWID = 1;
	static final int SQL_ROWVER = 2;
	/**
	 * Index-kind and accuracy arguments chosen by getIndexInfo from its two booleans.
	 */
	static final int SQL_INDEX_UNIQUE = 0;
	static final int SQL_INDEX_ALL = 1;
	static final int SQL_QUICK = 0;
	static final int SQL_ENSURE = 1;
	/**
	 * Statement option ids for the max-rows and max-field-size getters and setters.
	 */
	static final int JDBC_MAX_ROWS = 0;
	static final int JDBC_MAX_LENGTH = 1;
	/**
	 * Supplies the environment and connection handles used for allocation and for reading
	 * diagnostics.
	 */
	private DominoConnectCLI connCLI;
	/**
	 * Current diagnostic record; each sqlStmtError call overwrites it, and setODBCWarning writes
	 * generic values when a read fails.
	 */
	private String sqlState;
	private String ErrorMsg;
	/**
	 * Outputs of sqlGetData, one field per target kind; each is valid only until the next getter
	 * call.
	 */
	private String DataString;
	private byte DataByte;
	private short DataShort;
	private int DataInt;
	private int DataLongInt;
	private long DataLong;
	private float DataFloat;
	private double DataDouble;
	private int DataYear;
	private int DataMonth;
	private int DataDay;
	private int DataHour;
	private int DataMinute;
	private int DataSecond;
	private int DataTsYear;
	private int DataTsMonth;
	private int DataTsDay;
	private int DataTsHour;
	private int DataTsMinute;
	private int DataTsSecond;
	private int DataTsFraction;
	/**
	 * Values staged by bindParameter just before its native bind call.
	 */
	private int BindInt;
	private short BindShort;
	private float BindFloat;
	private double BindDouble;
	private String BindString;
	private short BindYear;
	private short BindMonth;
	private short BindDay;
	private short BindHour;
	private short BindMinute;
	private short BindSecond;
	private int BindFraction;
	/**
	 * Set only through describeParam, as far as Java code goes; used as the string length limit in
	 * bindParameter.
	 */
	private int paramPrecision;
	private short paramScale;
	private int BufferLength;
	/**
	 * Outputs of sqlColAttributes, one field per attribute selector.
	 */
	private int attrColType;
	private int attrColCount;
	private String attrColName;
	private int attrColAutoIncrement;
	private int attrColCaseSensitive;
	private int attrColCurrency;
	private int attrColNullable;
	private int attrColUnsigned;
	private int attrColDisplaySize;
	private String attrColLabel;
	private int attrColPrecision;
	private int attrColScale;
	private String attrColTableName;
	private int attrColUpdatable;
	private int attrColSearchable;
	/**
	 * Set by each getData call; SQL_NULL_DATA marks a SQL NULL value for wasNull, getObject and
	 * the null-returning getters.
	 */
	private int colLength;
	/**
	 * Filled through sqlGetCursorName; getCursorName returns a copy.
	 */
	private String cursorName;
	/**
	 * Filled through sqlRowCount; getRowCount returns it.
	 */
	private int rowCount;
	/**
	 * 0 before execute, 1 after a successful execute, and incremented by each getMoreResults;
	 * above 1 means past the first result.
	 */
	private int resultCount;
	/**
	 * Column name to 1-based Integer index for the current result; package-visible, rebuilt by
	 * executeQuery, getResultSet and each catalog call.
	 */
	Hashtable colNames;
	/**
	 * Read back after the option getters' native calls.
	 */
	private int MaxRows;
	private int MaxFieldSize;
	/**
	 * Native statement handle; 0 after freeStmtHandle.
	 */
	private int hStmt;
	/**
	 * Current position in the statement life cycle, checked at the start of nearly every method.
	 */
	private int state;
	private int numColumns;
	/**
	 * Heads of the two warning chains, newest warning first.
	 */
	private SQLWarning sqlStmtWarning;
	private SQLWarning sqlResultSetWarning;
	/**
	 * Selectors that addToWarningList compares to choose a chain; set to 0 and 1 as described at
	 * the constructor.
	 */
	private int StmtWarning;
	private int ResultSetWarning;
	/**
	 * Values isNullable returns, matching the JDBC metadata constants.
	 */
	int columnNoNulls;
	int columnNullable;
	int columnNullableUnknown;
}
