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
 * Statement-level wrapper around native CLI calls. Every native call returns a status code: -1
 * turns into a thrown SQLException built from the native error queue, 1 adds a warning to a chain,
 * and 100 means no more data. Results come back through the instance fields (Data*, attrCol*,
 * colLength, rowCount and so on) rather than as return values. Read those fields only right after
 * the call that fills them, and under the same lock.
 */
final class DominoStmtCLI extends DominoBaseCLI
{

	/**
	 * Sets the result-set warning selector to 1, distinct from StmtWarning's default 0. The
	 * nullability codes follow ResultSetMetaData: 0 for no nulls, 1 for nullable, 2 for unknown.
	 */
	DominoStmtCLI(DominoConnectCLI dominoconnectcli)
			throws SQLException
	{
		ResultSetWarning = 1;
		columnNoNulls = 0;
		columnNullable = 1;
		columnNullableUnknown = 2;
		connCLI = dominoconnectcli;
	}

	/**
	 * The handle is only meaningful once allocated; state 0 means it was never allocated or has
	 * been freed.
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
	 * Allocates the native statement under the connection handle. hStmt is not assigned in this
	 * class; the value logged afterwards is whatever the native call left in that field.
	 */
	synchronized void createStmtHandle()
			throws SQLException
	{
		if(state == STATE_UNALLOCATED)
		{
			int i = sqlAllocStmt(connCLI.getConnectHandle());
			if(i == SQL_ERROR)
				throw getODBCException();
			if(i == SQL_SUCCESS_WITH_INFO)
				setODBCWarning(StmtWarning);
			DominoTracer.log("DominoStmtCLI", (new StringBuffer("AllocStmt: ")).append(hStmt).toString());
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
	synchronized void prepare(String s)
			throws SQLException
	{
		if(state == STATE_ALLOCATED || state == STATE_EXECUTED_WITH_RESULTSET || state == STATE_EXECUTED || state == STATE_EXECUTED_NO_RESULTSET || state == STATE_FETCHED || state == STATE_PREPARED_NO_RESULTSET)
		{
			int i = sqlPrepare(hStmt, s);
			if(i == SQL_ERROR)
				throw getODBCException();
			if(i == SQL_SUCCESS_WITH_INFO)
				setODBCWarning(StmtWarning);
			DominoTracer.log("DominoStmtCLI", "Prepared ok");
			state = STATE_PREPARED_NO_RESULTSET;
		} else
		{
			throw stateException("DominoStmtCLI::prepare");
		}
	}

	/**
	 * Runs a prepared statement that is expected to return rows. After the execute succeeds, the
	 * state becomes 5 and the column-name map is rebuilt for findColumn.
	 */
	synchronized void executeQuery()
			throws SQLException
	{
		if(state == STATE_PREPARED_NO_RESULTSET || state == STATE_FETCHED)
		{
			int i = sqlExecute(hStmt);
			if(i == SQL_ERROR)
				throw getODBCException();
			if(i == SQL_SUCCESS_WITH_INFO)
				setODBCWarning(StmtWarning);
			// The state is set before buildColNames because getColumnCount and getColumnName
			// refuse states other than 3, 5, 6 and 8.
			state = STATE_EXECUTED_WITH_RESULTSET;
			colNames = null;
			try
			{
				buildColNames();
			}
			catch(SQLException sqlexception)
			{
				String s = DominoResourceManager.getString("ErrUnbColumnIdx");
				SQLException sqlexception1 = new SQLException(s);
				sqlexception1.setNextException(sqlexception);
				state = STATE_PREPARED_NO_RESULTSET;
				throw sqlexception1;
			}
			DominoTracer.log("DominoStmtCLI", "Executed ok");
		} else
		{
			throw stateException("DominoStmtCLI::executeQuery");
		}
	}

	/**
	 * Generic execute. resultCount is reset before the state check, so even a rejected call clears
	 * it. After success, resultCount is 1, which marks the first result as current for
	 * getUpdateCount and getResultSet.
	 */
	synchronized void execute()
			throws SQLException
	{
		resultCount = 0;
		if(state == STATE_PREPARED_NO_RESULTSET || state == STATE_EXECUTED)
		{
			int i = sqlExecute(hStmt);
			if(i == SQL_ERROR)
				throw getODBCException();
			if(i == SQL_SUCCESS_WITH_INFO)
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
	 * Returns -1 once getMoreResults has moved past the first result, meaning no further update
	 * count. Otherwise it returns the native row count.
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
			int i = getRowCount();
			DominoTracer.log("DominoStmtCLI", (new StringBuffer("getUpdateCount")).append(i).toString());
			return i;
		} else
		{
			throw stateException("DominoStmtCLI::getUpdateCount");
		}
	}

	/**
	 * Returns null after the first result, or when the row count is 0 or more; a count of 0 or
	 * more is taken to mean an update rather than rows. Only a negative row count produces a
	 * DominoResultSet, and the column map is rebuilt first.
	 */
	synchronized ResultSet getResultSet(DominoDoubleLinkedList dominodoublelinkedlist)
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
			catch(SQLException sqlexception)
			{
				String s = DominoResourceManager.getString("ErrUnbColumnIdx");
				SQLException sqlexception1 = new SQLException(s);
				sqlexception1.setNextException(sqlexception);
				throw sqlexception1;
			}
			return new DominoResultSet(dominodoublelinkedlist, this);
		} else
		{
			throw stateException("DominoStmtCLI::getResultSet");
		}
	}

	/**
	 * Only one result per execution is supported. This always returns false, bumps resultCount
	 * past 1 so later getUpdateCount and getResultSet calls report no result, and moves the state
	 * to 6.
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
	 * Maps each column name to its 1-based index. Duplicate names keep the later index, because
	 * Hashtable.put overwrites the earlier entry. A null name aborts the build, and colNames is
	 * left as the partial map created here.
	 */
	private void buildColNames()
			throws SQLException
	{
		DominoTracer.log("DominoStmtCLI", "In buildColNames");
		int i = getColumnCount();
		colNames = new Hashtable();
		for(int j = 0; j < i; j++)
		{
			// Columns are numbered from 1, following JDBC, so the loop index is shifted by one.
			String s = getColumnName(j + 1);
			if(s == null)
			{
				DominoTracer.log("DominoStmtCLI", (new StringBuffer("buildColNames: Column Count = ")).append(i).append(" Column Name = ").append(s).toString());
				String s1 = DominoResourceManager.getString("ErrNullColName");
				throw new SQLException(s1);
			}
			colNames.put(s, new Integer(j + 1));
		}

	}

	synchronized void executeUpdate()
			throws SQLException
	{
		DominoTracer.log("DominoStmtCLI", "In executeUpdate");
		if(state == STATE_PREPARED_NO_RESULTSET || state == STATE_EXECUTED_NO_RESULTSET)
		{
			int i = sqlExecute(hStmt);
			if(i == SQL_ERROR)
				throw getODBCException();
			if(i == SQL_SUCCESS_WITH_INFO)
				setODBCWarning(StmtWarning);
			state = STATE_EXECUTED_NO_RESULTSET;
			DominoTracer.log("DominoStmtCLI", "Executed ok");
		} else
		{
			throw stateException("DominoStmtCLI::executeUpdate");
		}
	}

	/**
	 * The native call stores the count in rowCount; the int it returns is only a status code.
	 */
	synchronized int getRowCount()
			throws SQLException
	{
		if(state == STATE_EXECUTED_NO_RESULTSET || state == STATE_EXECUTED)
		{
			int i = sqlRowCount(hStmt);
			if(i == SQL_ERROR)
				throw getODBCException();
			if(i == SQL_SUCCESS_WITH_INFO)
				setODBCWarning(ResultSetWarning);
			DominoTracer.log("DominoStmtCLI", (new StringBuffer("rowCount return ")).append(rowCount).toString());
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
	synchronized int findColumn(String s)
			throws SQLException
	{
		if((state == STATE_EXECUTED_WITH_RESULTSET || state == STATE_FETCHED || state == STATE_EXECUTED) && colNames != null)
		{
			Integer integer = (Integer)colNames.get(s);
			if(integer != null)
			{
				DominoTracer.log("DominoStmtCLI", (new StringBuffer("findColumn return ")).append(integer.intValue()).toString());
				return integer.intValue();
			}
			String s1 = DominoResourceManager.getString("ErrNoColumn") + s;
			throw new SQLException(s1, "S0022");
		} else
		{
			throw stateException("DominoStmtCLI::findColumn");
		}
	}

	/**
	 * Releases the native statement and returns to Unallocated. hStmt is zeroed so later calls
	 * cannot reuse the old handle value. A second free throws a state exception.
	 */
	synchronized void freeStmtHandle()
			throws SQLException
	{
		if(state != STATE_UNALLOCATED)
		{
			int i = sqlFreeStmt(hStmt);
			if(i == SQL_ERROR)
				throw getODBCException();
			if(i == SQL_SUCCESS_WITH_INFO)
				setODBCWarning(StmtWarning);
			DominoTracer.log("DominoStmtCLI", (new StringBuffer("FreeStmt ok: ")).append(hStmt).toString());
			state = STATE_UNALLOCATED;
			hStmt = 0;
		} else
		{
			throw stateException("DominoStmtCLI::freeStmtHandle");
		}
	}

	/**
	 * The native call fills MaxRows; the returned int is only a status code. Option 0 is
	 * JDBC_MAX_ROWS.
	 */
	synchronized int getMaxRows()
			throws SQLException
	{
		int i = sqlGetStmtOption(hStmt, JDBC_MAX_ROWS);
		if(i == SQL_ERROR)
			throw getODBCException();
		if(i == SQL_SUCCESS_WITH_INFO)
			setODBCWarning(StmtWarning);
		DominoTracer.log("DominoStmtCLI", (new StringBuffer("getMaxRows return ")).append(MaxRows).toString());
		return MaxRows;
	}

	synchronized void setMaxRows(int i)
			throws SQLException
	{
		int j = sqlSetStmtOption(hStmt, JDBC_MAX_ROWS, i);
		if(j == SQL_ERROR)
			throw getODBCException();
		if(j == SQL_SUCCESS_WITH_INFO)
			setODBCWarning(StmtWarning);
		DominoTracer.log("DominoStmtCLI", (new StringBuffer("setMaxRows = ")).append(i).toString());
	}

	/**
	 * Option 1 is JDBC_MAX_LENGTH; the value is read back from MaxFieldSize after the call.
	 */
	synchronized int getMaxFieldSize()
			throws SQLException
	{
		int i = sqlGetStmtOption(hStmt, JDBC_MAX_LENGTH);
		if(i == SQL_ERROR)
			throw getODBCException();
		if(i == SQL_SUCCESS_WITH_INFO)
			setODBCWarning(StmtWarning);
		DominoTracer.log("DominoStmtCLI", (new StringBuffer("getMaxFieldSize return ")).append(MaxFieldSize).toString());
		return MaxFieldSize;
	}

	synchronized void setMaxFieldSize(int i)
			throws SQLException
	{
		int j = sqlSetStmtOption(hStmt, JDBC_MAX_LENGTH, i);
		if(j == SQL_ERROR)
			throw getODBCException();
		if(j == SQL_SUCCESS_WITH_INFO)
			setODBCWarning(StmtWarning);
		DominoTracer.log("DominoStmtCLI", (new StringBuffer("getMaxFieldSize = ")).append(i).toString());
	}

	/**
	 * Advances the cursor one row. Status 100 means past the last row: the state then drops back
	 * to Prepared (3) and the method returns false, so the statement must be executed again before
	 * more fetches. Otherwise the state is 8, which every get* column accessor requires.
	 */
	synchronized boolean fetch()
			throws SQLException
	{
		if(state == STATE_EXECUTED_WITH_RESULTSET || state == STATE_EXECUTED || state == STATE_FETCHED)
		{
			int i = sqlFetch(hStmt);
			if(i == SQL_ERROR)
				throw getODBCException();
			if(i == SQL_SUCCESS_WITH_INFO)
				setODBCWarning(ResultSetWarning);
			// Set before the no-data check, so a successful row read always leaves the statement
			// in Fetched.
			state = STATE_FETCHED;
			DominoTracer.log("DominoStmtCLI", "Fetch ok");
			if(i == SQL_NO_DATA_FOUND)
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
	 * A cursor name can only be set before execution, in state 1 or 3.
	 */
	synchronized void setCursorName(String s)
			throws SQLException
	{
		if(state == STATE_ALLOCATED || state == STATE_PREPARED_NO_RESULTSET)
		{
			int i = sqlSetCursorName(hStmt, s);
			if(i == SQL_ERROR)
				throw getODBCException();
			if(i == SQL_SUCCESS_WITH_INFO)
				setODBCWarning(StmtWarning);
			DominoTracer.log("DominoStmtCLI", "setCursorName ok");
		} else
		{
			throw stateException("DominoStmtCLI::setCursorName");
		}
	}

	/**
	 * The native call fills cursorName, and a new String is returned from it.
	 */
	synchronized String getCursorName()
			throws SQLException
	{
		int i = sqlGetCursorName(hStmt);
		if(i == SQL_ERROR)
			throw getODBCException();
		if(i == SQL_SUCCESS_WITH_INFO)
			setODBCWarning(StmtWarning);
		DominoTracer.log("DominoStmtCLI", (new StringBuffer("setCursorName return |")).append(cursorName).append("|").toString());
		return new String(cursorName);
	}

	/**
	 * Drains the native error queue for this statement into a chained SQLException. The first
	 * record becomes the head exception, and each later record is linked with setNextException
	 * until status 100 ends the queue. If the very first read fails with -1 or -2, only a generic
	 * S1000 exception is returned. If it returns 100, a generic message is paired with whatever
	 * sqlState already holds. Because this returns the exception instead of throwing it, callers
	 * write "throw getODBCException()".
	 */
	SQLException getODBCException()
			throws SQLException
	{
		int i = connCLI.getEnvHandle();
		int j = connCLI.getConnectHandle();
		int k = sqlStmtError(i, j, hStmt);
		if(k == SQL_ERROR || k == SQL_INVALID_HANDLE)
			return new SQLException(DominoResourceManager.getString("ErrUnbFoundSQLErr"), "S1000");
		if(k == SQL_NO_DATA_FOUND)
			return new SQLException(DominoResourceManager.getString("ErrUnbFoundSQLErr"), sqlState);
		SQLException sqlexception = new SQLException(ErrorMsg, sqlState);
		SQLException sqlexception1 = sqlexception;
		// Each successful sqlStmtError call refreshes ErrorMsg and sqlState, so a new exception is
		// created per record before the next call overwrites them.
		for(; (k = sqlStmtError(i, j, hStmt)) != SQL_NO_DATA_FOUND; )
			if(k == SQL_ERROR || k == SQL_INVALID_HANDLE)
			{
				SQLException sqlexception2 = new SQLException(DominoResourceManager.getString("ErrUnbFoundSQLErr"), "S1000");
				sqlexception1.setNextException(sqlexception2);
				return sqlexception;
			} else
			{
				SQLException sqlexception2 = new SQLException(ErrorMsg, sqlState);
				sqlexception1.setNextException(sqlexception2);
				sqlexception1 = sqlexception2;
			}

		return sqlexception;
	}

	/**
	 * Called after a status-1 return. The argument picks which chain receives the warnings,
	 * StmtWarning or ResultSetWarning. When the first error read fails, ErrorMsg and sqlState are
	 * overwritten with a generic S1000 warning and no further draining is done. When it returns
	 * 100, nothing is added.
	 */
	void setODBCWarning(int i)
			throws SQLException
	{
		int j = connCLI.getEnvHandle();
		int k = connCLI.getConnectHandle();
		int l = sqlStmtError(j, k, hStmt);
		if(l == SQL_ERROR || l == SQL_INVALID_HANDLE)
		{
			ErrorMsg = DominoResourceManager.getString("ErrUnbFoundSQLWrn");
			sqlState = "S1000";
			addToWarningList(i, true);
			return;
		} else
		{
			if(l != SQL_NO_DATA_FOUND)
				addToWarningList(i, false);
			return;
		}
	}

	synchronized SQLWarning getResultSetWarnings()
	{
		return sqlResultSetWarning;
	}

	synchronized SQLWarning getStatementWarnings()
	{
		return sqlStmtWarning;
	}

	synchronized void clearStatementWarnings()
	{
		sqlStmtWarning = null;
	}

	synchronized void clearResultSetWarnings()
	{
		sqlResultSetWarning = null;
	}

	private void createDataTruncation(int i, boolean flag, boolean flag1, int j, int k)
			throws SQLException
	{
		SQLWarning sqlwarning = new DataTruncation(i, flag, flag1, j, k);
		if(sqlwarning != null)
		{
			sqlwarning.setNextWarning(sqlStmtWarning);
			sqlStmtWarning = sqlwarning;
		}
	}

	/**
	 * Prepends the current ErrorMsg and sqlState to the chosen chain, so the newest head warning
	 * comes first, ahead of older warnings. With flag false, the remaining queued records are read
	 * and spliced in directly after that head, each one after the previous, so they keep queue
	 * order. Example: old chain W0, with records R1, R2 and R3 queued, gives R1 -> R2 -> R3 -> W0.
	 */
	private void addToWarningList(int i, boolean flag)
			throws SQLException
	{
		SQLWarning sqlwarning;
		// StmtWarning is 0 by default and ResultSetWarning is set to 1 in the constructor, so any
		// value other than StmtWarning lands on the result-set chain.
		if(i == StmtWarning)
			sqlwarning = sqlStmtWarning;
		else
			sqlwarning = sqlResultSetWarning;
		int j = connCLI.getEnvHandle();
		int k = connCLI.getConnectHandle();
		Object obj;
		if(sqlwarning == null)
		{
			obj = new SQLWarning(ErrorMsg, sqlState);
		} else
		{
			obj = new SQLWarning(ErrorMsg, sqlState);
			((SQLWarning) (obj)).setNextWarning(sqlwarning);
			SQLWarning sqlwarning1 = ((SQLWarning) (obj));
		}
		SQLWarning head = (SQLWarning) obj;
		if(!flag)
			do
			{
				int l = sqlStmtError(j, k, hStmt);
				if(l == SQL_NO_DATA_FOUND)
					break;
				SQLWarning sqlwarning2;
				// A failed queue read inserts one S1000 marker and ends the drain.
				if(l == SQL_ERROR || l == SQL_INVALID_HANDLE)
				{
					sqlwarning2 = new SQLWarning(DominoResourceManager.getString("ErrUnbFoundSQLWrn"), "S1000");
					sqlwarning2.setNextWarning(((SQLWarning) (obj)).getNextWarning());
					((SQLWarning) (obj)).setNextWarning(sqlwarning2);
					obj = sqlwarning2;
					break;
				}
				sqlwarning2 = new SQLWarning(ErrorMsg, sqlState);
				sqlwarning2.setNextWarning(((SQLWarning) (obj)).getNextWarning());
				((SQLWarning) (obj)).setNextWarning(sqlwarning2);
				obj = sqlwarning2;
			} while(true);
		// The chain head is stored back, replacing the field's earlier value.
		if(i == StmtWarning)
			sqlStmtWarning = head;
		else
			sqlResultSetWarning = head;
	}

	/**
	 * Maps the state codes held in the state field to readable names. The state machine runs 0
	 * Unallocated, 1 Allocated, 3 Prepared, 5 Executed with ResultSet, 6 Executed, 7 Executed
	 * without ResultSet and 8 Fetched. The codes 2, 4 and 9 to 11 only get names here; no method
	 * in this class assigns them.
	 */
	String getCurrentStateInText(int i)
	{
		String s = DominoResourceManager.getString("CurrentStateMsg");
		switch(i)
		{
			case STATE_UNALLOCATED:
				s = (new StringBuffer(String.valueOf(s))).append("Unallocated").toString();
				break;

			case STATE_ALLOCATED:
				s = (new StringBuffer(String.valueOf(s))).append("Allocated").toString();
				break;

			case STATE_CONNECTED:
				s = (new StringBuffer(String.valueOf(s))).append("Connected").toString();
				break;

			case STATE_PREPARED_NO_RESULTSET:
				s = (new StringBuffer(String.valueOf(s))).append("Prepared without ResultSet").toString();
				break;

			case STATE_PREPARED:
				s = (new StringBuffer(String.valueOf(s))).append("Prepared").toString();
				break;

			case STATE_EXECUTED_WITH_RESULTSET:
				s = (new StringBuffer(String.valueOf(s))).append("Executed with ResultSet").toString();
				break;

			case STATE_EXECUTED:
				s = (new StringBuffer(String.valueOf(s))).append("Executed").toString();
				break;

			case STATE_EXECUTED_NO_RESULTSET:
				s = (new StringBuffer(String.valueOf(s))).append("Executed without ResultSet").toString();
				break;

			case STATE_FETCHED:
				s = (new StringBuffer(String.valueOf(s))).append("Fetched").toString();
				break;

			case STATE_NEEDDATA_PRE_PARAMDATA:
			case STATE_NEEDDATA_PRE_PUT:
			case STATE_NEEDDATA_POST_PUT:
				s = (new StringBuffer(String.valueOf(s))).append("Needs Data").toString();
				break;

			default:
				s = (new StringBuffer(String.valueOf(s))).append(DominoResourceManager.getString("StateNotFound")).toString();
				break;
		}
		return s;
	}

	/**
	 * The column accessors all follow one pattern. They require a fetched row (state 8), pass a
	 * TYPE_* code to sqlGetData, then read the matching Data* field. colLength is -1 when the
	 * value is SQL NULL, and wasNull reports that.
	 */
	synchronized int getInt(int i)
			throws SQLException
	{
		if(state == STATE_FETCHED)
		{
			int j = sqlGetData(hStmt, i, TYPE_INTEGER, 0);
			if(j == SQL_ERROR)
				throw getODBCException();
			if(j == SQL_SUCCESS_WITH_INFO)
				setODBCWarning(ResultSetWarning);
			DominoTracer.log("DominoStmtCLI", (new StringBuffer("getInt return ")).append(DataInt).toString());
			return DataInt;
		} else
		{
			throw stateException("DominoStmtCLI::getInt");
		}
	}

	synchronized short getShort(int i)
			throws SQLException, SQLWarning
	{
		if(state == STATE_FETCHED)
		{
			int j = sqlGetData(hStmt, i, TYPE_SHORT, 0);
			if(j == SQL_ERROR)
				throw getODBCException();
			if(j == SQL_SUCCESS_WITH_INFO)
				setODBCWarning(ResultSetWarning);
			DominoTracer.log("DominoStmtCLI", (new StringBuffer("getShort return ")).append(DataShort).toString());
			return DataShort;
		} else
		{
			throw stateException("DominoStmtCLI::getShort");
		}
	}

	synchronized byte getByte(int i)
			throws SQLException
	{
		if(state == STATE_FETCHED)
		{
			int j = sqlGetData(hStmt, i, TYPE_BYTE, 0);
			if(j == SQL_ERROR)
				throw getODBCException();
			if(j == SQL_SUCCESS_WITH_INFO)
				setODBCWarning(ResultSetWarning);
			DominoTracer.log("DominoStmtCLI", (new StringBuffer("getByte return ")).append(DataByte).toString());
			return DataByte;
		} else
		{
			throw stateException("DominoStmtCLI::getByte");
		}
	}

	synchronized long getLong(int i)
			throws SQLException, SQLWarning
	{
		if(state == STATE_FETCHED)
		{
			int j = sqlGetData(hStmt, i, TYPE_LONG, 0);
			if(j == SQL_ERROR)
				throw getODBCException();
			if(j == SQL_SUCCESS_WITH_INFO)
				setODBCWarning(ResultSetWarning);
			DominoTracer.log("DominoStmtCLI", (new StringBuffer("getLong return ")).append(DataLong).toString());
			DataLong = DataLongInt;
			return DataLong;
		} else
		{
			throw stateException("DominoStmtCLI::getLong");
		}
	}

	synchronized double getDouble(int i)
			throws SQLException
	{
		if(state == STATE_FETCHED)
		{
			int j = sqlGetData(hStmt, i, TYPE_DOUBLE, 0);
			if(j == SQL_ERROR)
				throw getODBCException();
			if(j == SQL_SUCCESS_WITH_INFO)
				setODBCWarning(ResultSetWarning);
			DominoTracer.log("DominoStmtCLI", (new StringBuffer("getDouble return ")).append(DataDouble).toString());
			return DataDouble;
		} else
		{
			throw stateException("DominoStmtCLI::getDouble");
		}
	}

	synchronized float getFloat(int i)
			throws SQLException
	{
		if(state == STATE_FETCHED)
		{
			int j = sqlGetData(hStmt, i, TYPE_FLOAT, 0);
			if(j == SQL_ERROR)
				throw getODBCException();
			if(j == SQL_SUCCESS_WITH_INFO)
				setODBCWarning(ResultSetWarning);
			DominoTracer.log("DominoStmtCLI", (new StringBuffer("getFloat return ")).append(DataFloat).toString());
			return DataFloat;
		} else
		{
			throw stateException("DominoStmtCLI::getFloat");
		}
	}

	/**
	 * Reads the column as a double and converts it to BigDecimal. A scale of -1 (DEFAULT_SCALE)
	 * keeps the double's exact binary expansion. Any other scale rounds with rounding mode 4,
	 * ROUND_HALF_UP. Example: scale 2 turns 2.345 into 2.35, or 2.34 if the double is just below
	 * 2.345. SQL NULL returns null.
	 */
	synchronized BigDecimal getBigDecimal(int i, int j)
			throws SQLException
	{
		if(state == STATE_FETCHED)
		{
			int k = sqlGetData(hStmt, i, TYPE_DOUBLE, 0);
			if(k == SQL_ERROR)
				throw getODBCException();
			if(k == SQL_SUCCESS_WITH_INFO)
				setODBCWarning(ResultSetWarning);
			if(colLength == SQL_NULL_DATA)
			{
				DominoTracer.log("DominoStmtCLI", "getBigDecimal return NULL");
				return null;
			}
			BigDecimal bigdecimal = new BigDecimal(DataDouble);
			if(j != DEFAULT_SCALE)
			{
				bigdecimal = bigdecimal.setScale(j, BigDecimal.ROUND_HALF_UP);
				DominoTracer.log("DominoStmtCLI", (new StringBuffer("getBigDecimal return ")).append(bigdecimal).toString());
				return bigdecimal;
			} else
			{
				DominoTracer.log("DominoStmtCLI", (new StringBuffer("getBigDecimal return ")).append(bigdecimal).toString());
				return bigdecimal;
			}
		} else
		{
			throw stateException("DominoStmtCLI::getBigDecimal");
		}
	}

	synchronized String getString(int i)
			throws SQLException
	{
		if(state == STATE_FETCHED)
		{
			int j = sqlGetData(hStmt, i, TYPE_STRING, 0);
			if(j == SQL_ERROR)
				throw getODBCException();
			if(j == SQL_SUCCESS_WITH_INFO)
				setODBCWarning(ResultSetWarning);
			if(colLength == SQL_NULL_DATA)
			{
				DominoTracer.log("DominoStmtCLI", "getString return NULL");
				return null;
			}
			DominoTracer.log("DominoStmtCLI", (new StringBuffer("getString return |")).append(DataString).append("|").toString());
			return new String(DataString);
		} else
		{
			throw stateException("DominoStmtCLI::getString");
		}
	}

	synchronized Date getDate(int i)
			throws SQLException
	{
		if(state == STATE_FETCHED)
		{
			int j = sqlGetData(hStmt, i, TYPE_DATE, 0);
			if(j == SQL_ERROR)
				throw getODBCException();
			if(j == SQL_SUCCESS_WITH_INFO)
				setODBCWarning(ResultSetWarning);
			// java.sql.Date takes the year minus 1900 and a 0-based month. Example: 2020-03-15
			// from the native side becomes Date(120, 2, 15). A null column or a year of 0 skips
			// that shift.
			if(colLength == SQL_NULL_DATA || DataYear == 0)
			{
				DominoTracer.log("DominoStmtCLI", (new StringBuffer("getDate return ")).append(DataYear).append("-").append(DataMonth).append("-").append(DataDay).toString());
				return new Date(DataYear, DataMonth, DataDay);
			} else
			{
				DominoTracer.log("DominoStmtCLI", (new StringBuffer("getDate return ")).append(DataYear - 1900).append("-").append(DataMonth - 1).append("-").append(DataDay).toString());
				return new Date(DataYear - 1900, DataMonth - 1, DataDay);
			}
		} else
		{
			throw stateException("DominoStmtCLI::getDate");
		}
	}

	synchronized Time getTime(int i)
			throws SQLException
	{
		if(state == STATE_FETCHED)
		{
			int j = sqlGetData(hStmt, i, TYPE_TIME, 0);
			if(j == SQL_ERROR)
				throw getODBCException();
			if(j == SQL_SUCCESS_WITH_INFO)
				setODBCWarning(ResultSetWarning);
			DominoTracer.log("DominoStmtCLI", (new StringBuffer("getTime return ")).append(DataHour).append(":").append(DataMinute).append(":").append(DataSecond).toString());
			return new Time(DataHour, DataMinute, DataSecond);
		} else
		{
			throw stateException("DominoStmtCLI::getTime");
		}
	}

	synchronized Timestamp getTimestamp(int i)
			throws SQLException
	{
		if(state == STATE_FETCHED)
		{
			int j = sqlGetData(hStmt, i, TYPE_TIMESTAMP, 0);
			if(j == SQL_ERROR)
				throw getODBCException();
			if(j == SQL_SUCCESS_WITH_INFO)
				setODBCWarning(ResultSetWarning);
			DominoTracer.log("DominoStmtCLI", "Got data ok");
			// The same year-1900 and month-1 shift as getDate applies. DataTsFraction is passed as
			// the Timestamp nanos argument.
			if(colLength == SQL_NULL_DATA || DataTsYear == 0)
			{
				DominoTracer.log("DominoStmtCLI", (new StringBuffer("getTimestamp return ")).append(DataTsYear).append("-").append(DataTsMonth).append("-").append(DataTsDay).append("   ").append(DataTsHour).append(":").append(DataTsMinute).append(":").append(DataTsSecond).append(":").append(DataTsFraction).toString());
				return new Timestamp(DataTsYear, DataTsMonth, DataTsDay, DataTsHour, DataTsMinute, DataTsSecond, DataTsFraction);
			} else
			{
				DominoTracer.log("DominoStmtCLI", (new StringBuffer("getTimestamp return ")).append(DataTsYear - 1900).append("-").append(DataTsMonth - 1).append("-").append(DataTsDay).append("   ").append(DataTsHour).append(":").append(DataTsMinute).append(":").append(DataTsSecond).append(":").append(DataTsFraction).toString());
				return new Timestamp(DataTsYear - 1900, DataTsMonth - 1, DataTsDay, DataTsHour, DataTsMinute, DataTsSecond, DataTsFraction);
			}
		} else
		{
			throw stateException("DominoStmtCLI::getTimestamp");
		}
	}

	synchronized String getColumnName(int i)
			throws SQLException
	{
		if(state == STATE_EXECUTED_WITH_RESULTSET || state == STATE_FETCHED || state == STATE_EXECUTED || state == STATE_PREPARED_NO_RESULTSET)
		{
			attrColName = "UnknownColumnName";
			int j = sqlColAttributes(hStmt, i, SQL_COLUMN_NAME);
			if(j == SQL_ERROR)
				throw getODBCException();
			if(j == SQL_SUCCESS_WITH_INFO)
				setODBCWarning(ResultSetWarning);
			DominoTracer.log("DominoStmtCLI", (new StringBuffer("getColumnName return |")).append(attrColName).append("|").toString());
			return new String(attrColName);
		} else
		{
			throw stateException("DominoStmtCLI::getColumnName");
		}
	}

	synchronized int getColumnCount()
			throws SQLException
	{
		if(state == STATE_EXECUTED_WITH_RESULTSET || state == STATE_FETCHED || state == STATE_EXECUTED || state == STATE_PREPARED_NO_RESULTSET)
		{
			int i = sqlColAttributes(hStmt, 0, SQL_COLUMN_COUNT);
			if(i == SQL_ERROR)
				throw getODBCException();
			if(i == SQL_SUCCESS_WITH_INFO)
				setODBCWarning(ResultSetWarning);
			DominoTracer.log("DominoStmtCLI", (new StringBuffer("getColumnCount return ")).append(attrColCount).toString());
			return attrColCount;
		} else
		{
			throw stateException("DominoStmtCLI::getColumnCount");
		}
	}

	/**
	 * Always returns an empty catalog name for a valid 1-based column index. Any other index
	 * throws S0022, with the index appended to the message.
	 */
	synchronized String getCatalogName(int i)
			throws SQLException
	{
		if(state == STATE_EXECUTED_WITH_RESULTSET || state == STATE_FETCHED || state == STATE_EXECUTED || state == STATE_PREPARED_NO_RESULTSET)
		{
			int j = getColumnCount();
			if(i >= 1 && i <= j)
			{
				DominoTracer.log("DominoStmtCLI", "getCatalogName return an empty string");
				return "";
			} else
			{
				throw new SQLException((new StringBuffer(String.valueOf(DominoResourceManager.getString("ErrNoColumn")))).append(i).toString(), "S0022");
			}
		} else
		{
			throw stateException("DominoStmtCLI::getCatalogName");
		}
	}

	synchronized int getColumnDisplaySize(int i)
			throws SQLException
	{
		if(state == STATE_EXECUTED_WITH_RESULTSET || state == STATE_FETCHED || state == STATE_EXECUTED || state == STATE_PREPARED_NO_RESULTSET)
		{
			int j = sqlColAttributes(hStmt, i, SQL_COLUMN_DISPLAY_SIZE);
			if(j == SQL_ERROR)
				throw getODBCException();
			if(j == SQL_SUCCESS_WITH_INFO)
				setODBCWarning(ResultSetWarning);
			DominoTracer.log("DominoStmtCLI", (new StringBuffer("getColumnDisplaySize return ")).append(attrColDisplaySize).toString());
			return attrColDisplaySize;
		} else
		{
			throw stateException("DominoStmtCLI::getColumnDisplaySize");
		}
	}

	synchronized String getColumnLabel(int i)
			throws SQLException
	{
		if(state == STATE_EXECUTED_WITH_RESULTSET || state == STATE_FETCHED || state == STATE_EXECUTED || state == STATE_PREPARED_NO_RESULTSET)
		{
			int j = sqlColAttributes(hStmt, i, SQL_COLUMN_LABEL);
			if(j == SQL_ERROR)
				throw getODBCException();
			if(j == SQL_SUCCESS_WITH_INFO)
				setODBCWarning(ResultSetWarning);
			DominoTracer.log("DominoStmtCLI", (new StringBuffer("getColumnLabel return |")).append(attrColLabel).append("|").toString());
			return new String(attrColLabel);
		} else
		{
			throw stateException("DominoStmtCLI::getColumnLabel");
		}
	}

	synchronized int getPrecision(int i)
			throws SQLException
	{
		if(state == STATE_EXECUTED_WITH_RESULTSET || state == STATE_FETCHED || state == STATE_EXECUTED || state == STATE_PREPARED_NO_RESULTSET)
		{
			int j = sqlColAttributes(hStmt, i, SQL_COLUMN_PRECISION);
			if(j == SQL_ERROR)
				throw getODBCException();
			if(j == SQL_SUCCESS_WITH_INFO)
				setODBCWarning(ResultSetWarning);
			DominoTracer.log("DominoStmtCLI", (new StringBuffer("getPrecision return ")).append(attrColPrecision).toString());
			return attrColPrecision;
		} else
		{
			throw stateException("DominoStmtCLI::getPrecision");
		}
	}

	synchronized int getScale(int i)
			throws SQLException
	{
		if(state == STATE_EXECUTED_WITH_RESULTSET || state == STATE_FETCHED || state == STATE_EXECUTED || state == STATE_PREPARED_NO_RESULTSET)
		{
			int j = sqlColAttributes(hStmt, i, SQL_COLUMN_SCALE);
			if(j == SQL_ERROR)
				throw getODBCException();
			if(j == SQL_SUCCESS_WITH_INFO)
				setODBCWarning(ResultSetWarning);
			DominoTracer.log("DominoStmtCLI", (new StringBuffer("getScale return ")).append(attrColScale).toString());
			return attrColScale;
		} else
		{
			throw stateException("DominoStmtCLI::getScale");
		}
	}

	synchronized String getSchemaName(int i)
			throws SQLException
	{
		if(state == STATE_EXECUTED_WITH_RESULTSET || state == STATE_FETCHED || state == STATE_EXECUTED || state == STATE_PREPARED_NO_RESULTSET)
		{
			int j = getColumnCount();
			if(i >= 1 && i <= j)
			{
				DominoTracer.log("DominoStmtCLI", "getSchemaName return an empty string");
				return "";
			} else
			{
				throw new SQLException((new StringBuffer(String.valueOf(DominoResourceManager.getString("ErrNoColumn")))).append(i).toString(), "S0022");
			}
		} else
		{
			throw stateException("DominoStmtCLI::getSchemaName");
		}
	}

	synchronized String getTableName(int i)
			throws SQLException
	{
		if(state == STATE_EXECUTED_WITH_RESULTSET || state == STATE_FETCHED || state == STATE_EXECUTED || state == STATE_PREPARED_NO_RESULTSET)
		{
			int j = sqlColAttributes(hStmt, i, SQL_COLUMN_TABLE_NAME);
			if(j == SQL_ERROR)
				throw getODBCException();
			if(j == SQL_SUCCESS_WITH_INFO)
				setODBCWarning(ResultSetWarning);
			DominoTracer.log("DominoStmtCLI", (new StringBuffer("getTableName return |")).append(attrColTableName).append("|").toString());
			return new String(attrColTableName);
		} else
		{
			throw stateException("DominoStmtCLI::getTableName");
		}
	}

	synchronized boolean isAutoIncrement(int i)
			throws SQLException
	{
		if(state == STATE_EXECUTED_WITH_RESULTSET || state == STATE_FETCHED || state == STATE_EXECUTED || state == STATE_PREPARED_NO_RESULTSET)
		{
			int j = sqlColAttributes(hStmt, i, SQL_COLUMN_AUTO_INCREMENT);
			if(j == SQL_ERROR)
				throw getODBCException();
			if(j == SQL_SUCCESS_WITH_INFO)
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

	synchronized boolean isCaseSensitive(int i)
			throws SQLException
	{
		if(state == STATE_EXECUTED_WITH_RESULTSET || state == STATE_FETCHED || state == STATE_EXECUTED || state == STATE_PREPARED_NO_RESULTSET)
		{
			int j = sqlColAttributes(hStmt, i, SQL_COLUMN_CASE_SENSITIVE);
			if(j == SQL_ERROR)
				throw getODBCException();
			if(j == SQL_SUCCESS_WITH_INFO)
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

	synchronized boolean isCurrency(int i)
			throws SQLException
	{
		if(state == STATE_EXECUTED_WITH_RESULTSET || state == STATE_FETCHED || state == STATE_EXECUTED || state == STATE_PREPARED_NO_RESULTSET)
		{
			int j = sqlColAttributes(hStmt, i, SQL_COLUMN_MONEY);
			if(j == SQL_ERROR)
				throw getODBCException();
			if(j == SQL_SUCCESS_WITH_INFO)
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
	 * Any nonzero nullable attribute maps to columnNullable. columnNullableUnknown is never
	 * returned here.
	 */
	synchronized int isNullable(int i)
			throws SQLException
	{
		if(state == STATE_EXECUTED_WITH_RESULTSET || state == STATE_FETCHED || state == STATE_EXECUTED || state == STATE_PREPARED_NO_RESULTSET)
		{
			int j = sqlColAttributes(hStmt, i, SQL_COLUMN_NULLABLE);
			if(j == SQL_ERROR)
				throw getODBCException();
			if(j == SQL_SUCCESS_WITH_INFO)
				setODBCWarning(ResultSetWarning);
			if(attrColNullable != 0)
			{
				DominoTracer.log("DominoStmtCLI", (new StringBuffer("isNullable return ")).append(columnNullable).toString());
				return columnNullable;
			} else
			{
				DominoTracer.log("DominoStmtCLI", (new StringBuffer("isNullable return ")).append(columnNoNulls).toString());
				return columnNoNulls;
			}
		} else
		{
			throw stateException("DominoStmtCLI::isNullable");
		}
	}

	/**
	 * Read-only is the inverse of the updatable attribute, the same attribute isWritable reads.
	 */
	synchronized boolean isReadOnly(int i)
			throws SQLException
	{
		if(state == STATE_EXECUTED_WITH_RESULTSET || state == STATE_FETCHED || state == STATE_EXECUTED || state == STATE_PREPARED_NO_RESULTSET)
		{
			int j = sqlColAttributes(hStmt, i, SQL_COLUMN_UPDATABLE);
			if(j == SQL_ERROR)
				throw getODBCException();
			if(j == SQL_SUCCESS_WITH_INFO)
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

	synchronized boolean isSearchable(int i)
			throws SQLException
	{
		if(state == STATE_EXECUTED_WITH_RESULTSET || state == STATE_FETCHED || state == STATE_EXECUTED || state == STATE_PREPARED_NO_RESULTSET)
		{
			int j = sqlColAttributes(hStmt, i, SQL_COLUMN_SEARCHABLE);
			if(j == SQL_ERROR)
				throw getODBCException();
			if(j == SQL_SUCCESS_WITH_INFO)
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
	 * This guard builds its message inline, without a caller tag, unlike stateException. Unsigned
	 * 0 is reported as signed.
	 */
	synchronized boolean isSigned(int i)
			throws SQLException
	{
		if(state != STATE_EXECUTED_WITH_RESULTSET && state != STATE_FETCHED && state != STATE_EXECUTED && state != STATE_PREPARED_NO_RESULTSET)
		{
			String s = DominoResourceManager.getString("24000");
			String s1 = (new StringBuffer(String.valueOf(s))).append(getCurrentStateInText(state)).toString();
			throw new SQLException(s1, "24000");
		}
		int j = sqlColAttributes(hStmt, i, SQL_COLUMN_UNSIGNED);
		if(j == SQL_ERROR)
			throw getODBCException();
		if(j == SQL_SUCCESS_WITH_INFO)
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

	synchronized boolean isWritable(int i)
			throws SQLException
	{
		if(state == STATE_EXECUTED_WITH_RESULTSET || state == STATE_FETCHED || state == STATE_EXECUTED || state == STATE_PREPARED_NO_RESULTSET)
		{
			int j = sqlColAttributes(hStmt, i, SQL_COLUMN_UPDATABLE);
			if(j == SQL_ERROR)
				throw getODBCException();
			if(j == SQL_SUCCESS_WITH_INFO)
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

	synchronized boolean isDefinitelyWritable(int i)
			throws SQLException
	{
		if(state == STATE_EXECUTED_WITH_RESULTSET || state == STATE_FETCHED || state == STATE_EXECUTED || state == STATE_PREPARED_NO_RESULTSET)
		{
			int j = sqlColAttributes(hStmt, i, SQL_COLUMN_UPDATABLE);
			if(j == SQL_ERROR)
				throw getODBCException();
			if(j == SQL_SUCCESS_WITH_INFO)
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
	 * Maps native SQL type codes to java.sql.Types. Most codes are the same number. The date codes
	 * 9, 10 and 11 become 91, 92 and 93, which are DATE, TIME and TIMESTAMP. Any unlisted code
	 * throws ErrInvalidDType.
	 */
	synchronized int getColumnType(int i)
			throws SQLException
	{
		if(state == STATE_EXECUTED_WITH_RESULTSET || state == STATE_FETCHED || state == STATE_EXECUTED || state == STATE_PREPARED_NO_RESULTSET)
		{
			int j = sqlColAttributes(hStmt, i, SQL_COLUMN_TYPE);
			if(j == SQL_ERROR)
				throw getODBCException();
			if(j == SQL_SUCCESS_WITH_INFO)
				setODBCWarning(ResultSetWarning);
			int k;
			switch(attrColType)
			{
				case SQL_CHAR:
					k = Types.CHAR;
					break;

				case SQL_VARCHAR:
					k = Types.VARCHAR;
					break;

				case SQL_LONGVARCHAR:
					k = Types.LONGVARCHAR;
					break;

				case SQL_INTEGER:
					k = Types.INTEGER;
					break;

				case SQL_SMALLINT:
					k = Types.SMALLINT;
					break;

				case SQL_REAL:
					k = Types.REAL;
					break;

				case SQL_FLOAT:
					k = Types.FLOAT;
					break;

				case SQL_DOUBLE:
					k = Types.DOUBLE;
					break;

				case SQL_DECIMAL:
					k = Types.DECIMAL;
					break;

				case SQL_DATE:
					k = Types.DATE;
					break;

				case SQL_TIME:
					k = Types.TIME;
					break;

				case SQL_TIMESTAMP:
					k = Types.TIMESTAMP;
					break;

				default:
					String s = DominoResourceManager.getString("ErrInvalidDType");
					throw new SQLException(s);
			}
			DominoTracer.log("DominoStmtCLI", (new StringBuffer("getColumnType return ")).append(k).toString());
			return k;
		} else
		{
			throw stateException("DominoStmtCLI::getColumnType");
		}
	}

	synchronized String getColumnTypeName(int i)
			throws SQLException
	{
		if(state == STATE_EXECUTED_WITH_RESULTSET || state == STATE_FETCHED || state == STATE_EXECUTED || state == STATE_PREPARED_NO_RESULTSET)
		{
			int j = sqlColAttributes(hStmt, i, SQL_COLUMN_TYPE);
			if(j == SQL_ERROR)
				throw getODBCException();
			if(j == SQL_SUCCESS_WITH_INFO)
				setODBCWarning(ResultSetWarning);
			String s;
			switch(attrColType)
			{
				case SQL_CHAR:
					s = "CHAR";
					break;

				case SQL_VARCHAR:
					s = "VARCHAR";
					break;

				case SQL_LONGVARCHAR:
					s = "LONGVARCHAR";
					break;

				case SQL_INTEGER:
					s = "INTEGER";
					break;

				case SQL_SMALLINT:
					s = "SMALLINT";
					break;

				case SQL_REAL:
					s = "REAL";
					break;

				case SQL_FLOAT:
					s = "FLOAT";
					break;

				case SQL_DOUBLE:
					s = "DOUBLE";
					break;

				case SQL_DECIMAL:
					s = "DECIMAL";
					break;

				case SQL_DATE:
					s = "DATE";
					break;

				case SQL_TIME:
					s = "TIME";
					break;

				case SQL_TIMESTAMP:
					s = "TIMESTAMP";
					break;

				default:
					String s1 = DominoResourceManager.getString("ErrInvalidDType");
					throw new SQLException(s1);
			}
			DominoTracer.log("DominoStmtCLI", (new StringBuffer("getColumnTypeName return ")).append(s).toString());
			return s;
		} else
		{
			throw stateException("DominoStmtCLI::getColumnTypeName");
		}
	}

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

	synchronized int getColSqlType(int i)
			throws SQLException
	{
		if(state == STATE_EXECUTED_WITH_RESULTSET || state == STATE_FETCHED || state == STATE_EXECUTED || state == STATE_PREPARED_NO_RESULTSET)
		{
			int j = sqlColAttributes(hStmt, i, SQL_COLUMN_TYPE);
			if(j == SQL_ERROR)
				throw getODBCException();
			if(j == SQL_SUCCESS_WITH_INFO)
				setODBCWarning(ResultSetWarning);
			DominoTracer.log("DominoStmtCLI", "getColSqlType return attrColType");
			return attrColType;
		} else
		{
			throw stateException("DominoStmtCLI::getColSqlType");
		}
	}

	/**
	 * Picks the getter from the native SQL type and wraps the result. SMALLINT is returned as
	 * Integer. FLOAT and DOUBLE both become Double. NUMERIC and DECIMAL use the column scale. When
	 * colLength is -1 after the read, the result is null.
	 */
	synchronized Object getObject(int i)
			throws SQLException
	{
		DominoTracer.log("DominoStmtCLI", "In getObject(int columnIndex)");
		if(state == STATE_FETCHED)
		{
			Object obj = null;
			switch(getColSqlType(i))
			{
				case SQL_INTEGER:
					int k = getInt(i);
					Integer integer = new Integer(k);
					if(colLength != SQL_NULL_DATA)
						obj = integer;
					break;

				case SQL_SMALLINT:
					short sh = getShort(i);
					if(colLength != SQL_NULL_DATA)
						obj = new Integer(sh);
					break;

				case SQL_NUMERIC:
				case SQL_DECIMAL:
					BigDecimal bigdecimal = getBigDecimal(i, getScale(i));
					if(colLength != SQL_NULL_DATA)
						obj = bigdecimal;
					break;

				case SQL_FLOAT:
					double d = getDouble(i);
					if(colLength != SQL_NULL_DATA)
						obj = new Double(d);
					break;

				case SQL_REAL:
					float f = getFloat(i);
					if(colLength != SQL_NULL_DATA)
						obj = new Float(f);
					break;

				case SQL_DOUBLE:
					double d1 = getDouble(i);
					if(colLength != SQL_NULL_DATA)
						obj = new Double(d1);
					break;

				case SQL_DATE:
					Date date = getDate(i);
					if(colLength != SQL_NULL_DATA)
						obj = date;
					break;

				case SQL_TIME:
					Time time = getTime(i);
					if(colLength != SQL_NULL_DATA)
						obj = time;
					break;

				case SQL_TIMESTAMP:
					Timestamp timestamp = getTimestamp(i);
					if(colLength != SQL_NULL_DATA)
						obj = timestamp;
					break;

				case SQL_CHAR:
				case SQL_VARCHAR:
				case SQL_LONGVARCHAR:
					String s = getString(i);
					if(colLength != SQL_NULL_DATA)
						obj = s;
					break;

				default:
					String s1 = DominoResourceManager.getString("ErrInvalidDType");
					throw new SQLException(s1);
			}
			return obj;
		} else
		{
			throw stateException("DominoStmtCLI::getObject");
		}
	}

	synchronized Object getObject(String s)
			throws SQLException
	{
		DominoTracer.log("DominoStmtCLI", "In getObject(String columnName)");
		return getObject(findColumn(s));
	}

	/**
	 * Catalog queries need a freshly allocated statement (state 1) and leave it in state 5.
	 * Multiple table types are joined with commas. Example: {"TABLE","VIEW"} becomes "TABLE,VIEW".
	 * The list is only used when its first element is non-null, and an empty pattern or an empty
	 * joined list is passed as null.
	 */
	synchronized ResultSet getTables(DominoDoubleLinkedList dominodoublelinkedlist, String s, String args[])
			throws SQLException
	{
		if(state == STATE_ALLOCATED)
		{
			int i = -1;
			String s1 = "";
			if(args != null && args.length > 0 && args[0] != null)
			{
				s1 = args[0];
				for(int k = 1; k < args.length; k++)
					s1 = (new StringBuffer(String.valueOf(s1))).append(",").append(args[k]).toString();

			}
			if(s != null && s.length() == 0)
				s = null;
			if(s1.length() == 0)
				s1 = null;
			int j = sqlTables(hStmt, s1, s);
			if(j == SQL_ERROR)
				throw getODBCException();
			if(j == SQL_SUCCESS_WITH_INFO)
				setODBCWarning(StmtWarning);
			state = STATE_EXECUTED_WITH_RESULTSET;
			buildColNames();
			DominoTracer.log("DominoStmtCLI", "getTables ok");
			return new DominoResultSet(dominodoublelinkedlist, this);
		} else
		{
			throw stateException("DominoStmtCLI::getTables");
		}
	}

	/**
	 * Like getTables, this result builds colNames, so its columns can be read by name.
	 */
	synchronized ResultSet getTableTypes(DominoDoubleLinkedList dominodoublelinkedlist)
			throws SQLException
	{
		if(state == STATE_ALLOCATED)
		{
			int i = sqlTableTypes(hStmt);
			if(i == SQL_ERROR)
				throw getODBCException();
			if(i == SQL_SUCCESS_WITH_INFO)
				setODBCWarning(StmtWarning);
			DominoTracer.log("DominoStmtCLI", "gotTableTypes ok");
			state = STATE_EXECUTED_WITH_RESULTSET;
			buildColNames();
			return new DominoResultSet(dominodoublelinkedlist, this);
		} else
		{
			throw stateException("DominoStmtCLI::getTableTypes");
		}
	}

	synchronized ResultSet getColumns(DominoDoubleLinkedList dominodoublelinkedlist, String s, String s1)
			throws SQLException
	{
		if(state == STATE_ALLOCATED)
		{
			int i = sqlColumns(hStmt, s, s1);
			if(i == SQL_ERROR)
				throw getODBCException();
			if(i == SQL_SUCCESS_WITH_INFO)
				setODBCWarning(StmtWarning);
			state = STATE_EXECUTED_WITH_RESULTSET;
			buildColNames();
			DominoTracer.log("DominoStmtCLI", "gotColumns ok");
			return new DominoResultSet(dominodoublelinkedlist, this);
		} else
		{
			throw stateException("DominoStmtCLI::getColumns");
		}
	}

	synchronized ResultSet getPrimaryKeys(DominoDoubleLinkedList dominodoublelinkedlist, String s)
			throws SQLException
	{
		if(state == STATE_ALLOCATED)
		{
			int i = sqlPrimaryKeys(hStmt, s);
			if(i == SQL_ERROR)
				throw getODBCException();
			if(i == SQL_SUCCESS_WITH_INFO)
				setODBCWarning(StmtWarning);
			state = STATE_EXECUTED_WITH_RESULTSET;
			buildColNames();
			DominoTracer.log("DominoStmtCLI", "getPrimaryKeys ok");
			return new DominoResultSet(dominodoublelinkedlist, this);
		} else
		{
			throw stateException("DominoStmtCLI::getPrimaryKeys");
		}
	}

	synchronized ResultSet getProcedures(DominoDoubleLinkedList dominodoublelinkedlist)
			throws SQLException
	{
		if(state == STATE_ALLOCATED)
		{
			int i = sqlProcedures(hStmt);
			if(i == SQL_ERROR)
				throw getODBCException();
			if(i == SQL_SUCCESS_WITH_INFO)
				setODBCWarning(StmtWarning);
			state = STATE_EXECUTED_WITH_RESULTSET;
			buildColNames();
			DominoTracer.log("DominoStmtCLI", "getProcedures ok");
			return new DominoResultSet(dominodoublelinkedlist, this);
		} else
		{
			throw stateException("DominoStmtCLI::getProcedures");
		}
	}

	/**
	 * The boolean becomes native 1 or 0. The fixed 1 selects SQL_BEST_ROWID.
	 */
	synchronized ResultSet getBestRowIdentifier(DominoDoubleLinkedList dominodoublelinkedlist, String s, int i, boolean flag)
			throws SQLException
	{
		if(state == STATE_ALLOCATED)
		{
			int j = sqlSpecialColumns(hStmt, SQL_BEST_ROWID, s, i, flag ? 1 : 0);
			if(j == SQL_ERROR)
				throw getODBCException();
			if(j == SQL_SUCCESS_WITH_INFO)
				setODBCWarning(StmtWarning);
			DominoTracer.log("DominoStmtCLI", "getBestRowIdentifier ok");
			state = STATE_EXECUTED_WITH_RESULTSET;
			buildColNames();
			return new DominoResultSet(dominodoublelinkedlist, this);
		} else
		{
			throw stateException("DominoStmtCLI::getBestRowIdentifier");
		}
	}

	/**
	 * Uses SQL_ROWVER, with the scope fixed at 2 (session) and nullable set to 1.
	 */
	synchronized ResultSet getVersionColumns(DominoDoubleLinkedList dominodoublelinkedlist, String s)
			throws SQLException
	{
		if(state == STATE_ALLOCATED)
		{
			int i = sqlSpecialColumns(hStmt, SQL_ROWVER, s, SQL_SCOPE_SESSION, SQL_NULLABLE);
			if(i == SQL_ERROR)
				throw getODBCException();
			if(i == SQL_SUCCESS_WITH_INFO)
				setODBCWarning(StmtWarning);
			DominoTracer.log("DominoStmtCLI", "getVersionColumns ok");
			state = STATE_EXECUTED_WITH_RESULTSET;
			buildColNames();
			return new DominoResultSet(dominodoublelinkedlist, this);
		} else
		{
			throw stateException("DominoStmtCLI::getVersionColumns");
		}
	}

	synchronized ResultSet getTypeInfo(DominoDoubleLinkedList dominodoublelinkedlist)
			throws SQLException
	{
		if(state == STATE_ALLOCATED)
		{
			int i = sqlGetTypeInfo(hStmt);
			if(i == SQL_ERROR)
				throw getODBCException();
			if(i == SQL_SUCCESS_WITH_INFO)
				setODBCWarning(StmtWarning);
			DominoTracer.log("DominoStmtCLI", "getTypeInfo ok");
			state = STATE_EXECUTED_WITH_RESULTSET;
			buildColNames();
			return new DominoResultSet(dominodoublelinkedlist, this);
		} else
		{
			throw stateException("DominoStmtCLI::getTypeInfo");
		}
	}

	/**
	 * Unique true maps to SQL_INDEX_UNIQUE (0) and false to SQL_INDEX_ALL. Approximate true maps
	 * to SQL_QUICK (0) and false to SQL_ENSURE.
	 */
	synchronized ResultSet getIndexInfo(DominoDoubleLinkedList dominodoublelinkedlist, String s, boolean flag, boolean flag1)
			throws SQLException
	{
		if(state == STATE_ALLOCATED)
		{
			int i = sqlStatistics(hStmt, s, flag ? SQL_INDEX_UNIQUE : SQL_INDEX_ALL, flag1 ? SQL_QUICK : SQL_ENSURE);
			if(i == SQL_ERROR)
				throw getODBCException();
			if(i == SQL_SUCCESS_WITH_INFO)
				setODBCWarning(StmtWarning);
			DominoTracer.log("DominoStmtCLI", "getIndexInfo ok");
			state = STATE_EXECUTED_WITH_RESULTSET;
			buildColNames();
			return new DominoResultSet(dominodoublelinkedlist, this);
		} else
		{
			throw stateException("DominoStmtCLI::getIndexInfo");
		}
	}

	/**
	 * Builds the 24000 "invalid state" exception used by every state guard in this class. The text
	 * is the caller tag, the localized message and the current state name from
	 * getCurrentStateInText, so a trace shows which call was made in which state.
	 */
	SQLException stateException(String s)
			throws SQLException
	{
		String s1 = DominoResourceManager.getString("24000");
		String s2 = (new StringBuffer(String.valueOf(s))).append(" ").append(s1).append(": ").append(getCurrentStateInText(state)).toString();
		return new SQLException(s2, "24000");
	}

	/**
	 * Not synchronized. Outside the listed states it does nothing instead of throwing.
	 */
	void clearParameters()
			throws SQLException
	{
		if(state == STATE_FETCHED || state == STATE_EXECUTED_WITH_RESULTSET || state == STATE_EXECUTED || state == STATE_EXECUTED_NO_RESULTSET || state == STATE_PREPARED_NO_RESULTSET || state == STATE_ALLOCATED)
		{
			int i = clearParameters(hStmt);
			if(i == SQL_ERROR)
				throw getODBCException();
			if(i == SQL_SUCCESS_WITH_INFO)
				setODBCWarning(StmtWarning);
			DominoTracer.log("DominoStmtCLI", "Got clearParameters ok");
		}
	}

	/**
	 * The native call fills paramPrecision and paramScale for the given parameter.
	 */
	void describeParam(int i)
			throws SQLException
	{
		if(state == STATE_PREPARED_NO_RESULTSET || state == STATE_FETCHED || state == STATE_EXECUTED_WITH_RESULTSET || state == STATE_EXECUTED || state == STATE_EXECUTED_NO_RESULTSET)
		{
			int j = sqlDescribeParam(hStmt, i);
			if(j == SQL_ERROR)
				throw getODBCException();
			if(j == SQL_SUCCESS_WITH_INFO)
				setODBCWarning(ResultSetWarning);
			DominoTracer.log("DominoStmtCLI", "Got describeParam ok");
		} else
		{
			throw stateException("DominoStmtCLI::describeParam");
		}
	}

	/**
	 * Stages the value in a Bind* field and then binds it natively. k is passed straight through.
	 * When k is 0, the staging is skipped and only the bind call runs; that is the path used for
	 * null parameters. The object must be of the exact class each case casts to, or a
	 * ClassCastException results.
	 */
	synchronized void bindParameter(int i, Object obj, int j, int k, int l)
			throws SQLException
	{
		if(state != STATE_PREPARED_NO_RESULTSET && state != STATE_FETCHED && state != STATE_EXECUTED_WITH_RESULTSET && state != STATE_EXECUTED && state != STATE_EXECUTED_NO_RESULTSET)
			throw stateException("DominoStmtCLI::bindParameter");
		int i1;
		switch(j)
		{
			case Types.VARCHAR:
				// Strings longer than the parameter's described precision are cut to that length,
				// and a DataTruncation warning records the original and truncated lengths.
				// Example: a 12-character value with precision 10 keeps its first 10 characters.
				if(k != 0)
				{
					describeParam(i);
					String s = (String)obj;
					int j1 = s.length();
					if(j1 > paramPrecision)
					{
						String s1 = s.substring(0, paramPrecision);
						BindString = new String(s1);
						createDataTruncation(i, true, true, j1, paramPrecision);
					} else
					{
						BindString = new String(s);
					}
				}
				i1 = sqlBindParameter(hStmt, i, TYPE_STRING, k, l);
				break;

			case Types.INTEGER:
				if(k != 0)
					BindInt = ((Integer)obj).intValue();
				i1 = sqlBindParameter(hStmt, i, TYPE_INTEGER, k, l);
				break;

			case Types.SMALLINT:
				if(k != 0)
					BindShort = ((Integer)obj).shortValue();
				i1 = sqlBindParameter(hStmt, i, TYPE_SHORT, k, l);
				break;

			case Types.FLOAT:
				if(k != 0)
					BindFloat = ((Float)obj).floatValue();
				i1 = sqlBindParameter(hStmt, i, TYPE_FLOAT, k, l);
				break;

			case Types.DOUBLE:
				if(k != 0)
					BindDouble = ((Double)obj).doubleValue();
				i1 = sqlBindParameter(hStmt, i, TYPE_DOUBLE, k, l);
				break;

			default:
				String s2 = DominoResourceManager.getString("ErrInvalidDType");
				throw new SQLException(s2);

			case Types.DATE:
				if(k != 0)
				{
					// Relies on Date.toString producing yyyy-mm-dd, so the year, month and day sit
					// at fixed offsets.
					String s3 = ((Date)obj).toString();
					String s4 = s3.substring(0, 4);
					String s5 = s3.substring(5, 7);
					String s6 = s3.substring(8, 10);
					BindYear = (short)Integer.parseInt(s4);
					BindMonth = (short)Integer.parseInt(s5);
					BindDay = (short)Integer.parseInt(s6);
				}
				// Date, time and timestamp binds pass 0 in place of the caller's last argument.
				i1 = sqlBindParameter(hStmt, i, TYPE_DATE, k, 0);
				break;

			case Types.TIME:
				if(k != 0)
				{
					// Time.toString is hh:mm:ss, so each field is two characters at offsets 0, 3
					// and 6.
					String s7 = ((Time)obj).toString();
					String s8 = s7.substring(0, 2);
					String s9 = s7.substring(3, 5);
					String s10 = s7.substring(6, 8);
					BindHour = (short)Integer.parseInt(s8);
					BindMinute = (short)Integer.parseInt(s9);
					BindSecond = (short)Integer.parseInt(s10);
				}
				i1 = sqlBindParameter(hStmt, i, TYPE_TIME, k, 0);
				break;

			case Types.TIMESTAMP:
				if(k != 0)
				{
					// Timestamp.toString is yyyy-mm-dd hh:mm:ss.f... BindFraction takes the
					// nanoseconds, as DataTsFraction does on the read side: ".5" gives 500000000.
					String s11 = ((Timestamp)obj).toString();
					String s12 = s11.substring(0, 4);
					String s13 = s11.substring(5, 7);
					String s14 = s11.substring(8, 10);
					String s15 = s11.substring(11, 13);
					String s16 = s11.substring(14, 16);
					String s17 = s11.substring(17, 19);
					BindYear = (short)Integer.parseInt(s12);
					BindMonth = (short)Integer.parseInt(s13);
					BindDay = (short)Integer.parseInt(s14);
					BindHour = (short)Integer.parseInt(s15);
					BindMinute = (short)Integer.parseInt(s16);
					BindSecond = (short)Integer.parseInt(s17);
					BindFraction = ((Timestamp)obj).getNanos();
				}
				i1 = sqlBindParameter(hStmt, i, TYPE_TIMESTAMP, k, 0);
				break;
		}
		if(i1 == SQL_ERROR)
			throw getODBCException();
		if(i1 == SQL_SUCCESS_WITH_INFO)
			setODBCWarning(StmtWarning);
		DominoTracer.log("DominoStmtCLI", "bindParameter ok");
	}

	private native int sqlAllocStmt(int i);

	private native int sqlFreeStmt(int i);

	private native int sqlPrepare(int i, String s);

	private native int sqlExecute(int i);

	private native int sqlRowCount(int i);

	private native int sqlFetch(int i);

	private native int sqlGetData(int i, int j, int k, int l);

	private native int sqlColAttributes(int i, int j, int k);

	private native int sqlSetCursorName(int i, String s);

	private native int sqlGetCursorName(int i);

	private native int sqlStmtError(int i, int j, int k);

	private native int sqlColumns(int i, String s, String s1);

	private native int sqlPrimaryKeys(int i, String s);

	private native int sqlProcedures(int i);

	private native int sqlSpecialColumns(int i, int j, String s, int k, int l);

	private native int sqlTables(int i, String s, String s1);

	private native int sqlStatistics(int i, String s, int j, int k);

	private native int sqlTableTypes(int i);

	private native int sqlGetTypeInfo(int i);

	private native int sqlBindParameter(int i, int j, int k, int l, int i1);

	private native int sqlDescribeParam(int i, int j);

	private native int sqlGetStmtOption(int i, int j);

	private native int sqlSetStmtOption(int i, int j, int k);

	private native int clearParameters(int i);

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
	static final int DEFAULT_SCALE = -1;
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
	static final int SQL_NO_NULLS = 0;
	static final int SQL_NULLABLE = 1;
	static final int SQL_SCOPE_CURROW = 0;
	static final int SQL_SCOPE_TRANSACTION = 1;
	static final int SQL_SCOPE_SESSION = 2;
	static final int SQL_BEST_ROWID = 1;
	static final int SQL_ROWVER = 2;
	static final int SQL_INDEX_UNIQUE = 0;
	static final int SQL_INDEX_ALL = 1;
	static final int SQL_QUICK = 0;
	static final int SQL_ENSURE = 1;
	static final int JDBC_MAX_ROWS = 0;
	static final int JDBC_MAX_LENGTH = 1;
	private DominoConnectCLI connCLI;
	private String sqlState;
	private String ErrorMsg;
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
	private int paramPrecision;
	private short paramScale;
	private int BufferLength;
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
	private int colLength;
	private String cursorName;
	private int rowCount;
	private int resultCount;
	Hashtable colNames;
	private int MaxRows;
	private int MaxFieldSize;
	private int hStmt;
	private int state;
	private int numColumns;
	private SQLWarning sqlStmtWarning;
	private SQLWarning sqlResultSetWarning;
	private int StmtWarning;
	private int ResultSetWarning;
	int columnNoNulls;
	int columnNullable;
	int columnNullableUnknown;
}
