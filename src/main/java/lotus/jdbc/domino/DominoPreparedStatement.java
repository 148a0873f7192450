/*
 * Implements a JDBC prepared statement on top of the statementCLI object inherited from
 * DominoStatement. The constructor prepares the SQL once, each supported setter binds one
 * parameter through statementCLI.bindParameter, and the execute methods run the prepared statement
 * and then wrap or report the outcome. Values are converted to the few forms the binder takes:
 * shorts become Integer, BigDecimal becomes Double, and ASCII or Unicode streams are read fully
 * into a String. A null value is bound with 0 in the fourth bindParameter argument, where a
 * non-null value passes its SQL type. Most failed CLI calls are logged through DominoTracer and
 * rethrown unchanged, and unsupported methods throw at once without touching the statement.
 */
package lotus.jdbc.domino;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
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
import java.sql.ParameterMetaData;
import java.sql.PreparedStatement;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLXML;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Calendar;

/**
 * Order of use: construct with the SQL, bind each parameter with a setter, then call executeQuery,
 * executeUpdate or execute. paramIndex is handed to bindParameter unchanged, so its valid range is
 * whatever statementCLI accepts.
 */
public class DominoPreparedStatement extends DominoStatement implements PreparedStatement 
{

	// Constructor
	public DominoPreparedStatement(DominoDoubleLinkedList lst, DominoConnectCLI cliConn, String sql ) throws SQLException 
	{

		// call super to do subclass instantiation
		super(lst,cliConn);
		 
		// allocate statement and prepare 
		try
		{	
			// The SQL is prepared here, once, so each execute method below only runs the statement
			// that was already prepared.
			statementCLI.prepare(sql);
		}
		catch(SQLException sqe)
		{
			DominoTracer.log("DominoPreparedStatement","statementCLI.prepare failed");
			// Rethrowing makes the constructor itself fail, so the caller never gets a statement
			// object for SQL that did not prepare.
			throw sqe;
		}

	}

	/**
	 * Clears earlier warnings, runs the prepared query, then wraps the same statementCLI, together
	 * with stmtLL, in a new DominoResultSet. Each call therefore returns a fresh result set over
	 * one shared CLI statement. A failure in the clearStatementWarnings call is not caught here
	 * and propagates without a trace entry.
	 */
	public ResultSet executeQuery() throws SQLException
	{
		// clear previous statement warnings
		statementCLI.clearStatementWarnings();

		// execute the query.
		try
		{
			statementCLI.executeQuery();
		}
		catch(SQLException sqe)
		{
			DominoTracer.log("DominoPreparedStatement","statementCLI.execute failed");
			throw sqe;
		}

		// add instance of ResultSet
		DominoResultSet rs = new DominoResultSet(stmtLL, statementCLI);

		// The three hash codes tie this statement, its list and the new result set together in the
		// trace.
		DominoTracer.log("DominoPreparedStatement", "PreparedStatement: " + hashCode() + " LL: " 
				+ stmtLL.hashCode() + " created ResultSet: " + rs.hashCode());

		return rs;
	}
 
	/**
	 * Returns whatever getRowCount reports once the statement has run. rc starts at 0, but the
	 * return is reached only after both calls succeed, so the 0 is never returned on its own.
	 */
	public int executeUpdate() throws SQLException
	{
		int rc = 0;

		// clear previous statement warnings
		statementCLI.clearStatementWarnings();
      
		// execute the update.
		try
		{
			statementCLI.executeUpdate();
		}
		catch(SQLException sqe)
		{
			DominoTracer.log("DominoPreparedStatement","statementCLI.executeUpdate failed");
			throw sqe;
		} 

  		// Get row count. 
  		try
  		{
    		// The count is read only after a successful execute. If either call fails, its
    		// SQLException propagates and no count is returned.
    		rc = statementCLI.getRowCount();
  		}
  		catch(SQLException sqe)
  		{
    		DominoTracer.log("DominoStatement","statementCLI.rowCount failed");
			throw sqe;
  		}

  		DominoTracer.log("DominoPreparedStatement", "statementCLI.executeUpdate return rowCount = " + rc);

  		return rc;
	}

	/**
	 * Maps the JDBC type to the type the binder takes. DECIMAL and NUMERIC become DOUBLE, CHAR and
	 * LONGVARCHAR become VARCHAR, and every other listed type is passed as itself. A type not
	 * listed, for example Types.BIGINT or Types.BOOLEAN, reaches default and throws without
	 * binding anything.
	 */
	public void setNull(int paramIndex, int sqlType) throws SQLException
	{
		switch (sqlType)
		{
			// A null NUMERIC or DECIMAL takes the DOUBLE slot, the same binder type setBigDecimal
			// uses for non-null values.
			case Types.DECIMAL:
			case Types.NUMERIC:
				try
				{
					statementCLI.bindParameter(paramIndex, null, Types.DOUBLE, 0, 0);
				}
				catch (SQLException sqe)
				{
					DominoTracer.log("DominoPreparedStatement","setNull on Types.DECIMAL/NUMERIC failed", sqe);
					throw sqe;
				}
				break;

			case Types.INTEGER:
				try
				{
					statementCLI.bindParameter(paramIndex, null, Types.INTEGER, 0, 0);
				}
				catch (SQLException sqe)
				{
					DominoTracer.log("DominoPreparedStatement","setNull on Types.INTEGER failed", sqe);
					throw sqe;
				}
				break;
			case Types.SMALLINT:
				try
				{
					statementCLI.bindParameter(paramIndex, null, Types.SMALLINT, 0, 0);
				}
				catch (SQLException sqe)
				{
					DominoTracer.log("DominoPreparedStatement","setNull on Types.SMALLINT failed", sqe);
					throw sqe;
				}
				break;
			case Types.FLOAT:
				try
				{
					statementCLI.bindParameter(paramIndex, null, Types.FLOAT, 0, 0);
				}
				catch (SQLException sqe)
				{
					DominoTracer.log("DominoPreparedStatement","setNull on Types.FLOAT failed", sqe);
					throw sqe;
				}
				break;
			case Types.DOUBLE:
				try
				{
					statementCLI.bindParameter(paramIndex, null, Types.DOUBLE, 0, 0);
				}
				catch (SQLException sqe)
				{
					DominoTracer.log("DominoPreparedStatement","setNull on Types.DOUBLE failed", sqe);
					throw sqe;
				}
				break;

			case Types.DATE:
				try
				{
					statementCLI.bindParameter(paramIndex, null,  Types.DATE, 0, 0);
				}
				catch (SQLException sqe)
				{
					DominoTracer.log("DominoPreparedStatement","setNull on Types.DATE failed", sqe);
					throw sqe;
				}
				break;
			case Types.TIME:
				try
				{
					statementCLI.bindParameter(paramIndex, null,  Types.TIME, 0, 0);
				}
				catch (SQLException sqe)
				{
					DominoTracer.log("DominoPreparedStatement","setNull on Types.TIME failed", sqe);
					throw sqe;
				}
				break;

			case Types.TIMESTAMP:
				try
				{
					statementCLI.bindParameter(paramIndex, null, Types.TIMESTAMP, 0, 0);
				}
				catch (SQLException sqe)
				{
					DominoTracer.log("DominoPreparedStatement","setNull on Types.TIMESTAMP failed", sqe);
					throw sqe;
				}
				break;

			// All three character types collapse to VARCHAR, the only string type the setters here
			// bind.
			case Types.CHAR:
			case Types.LONGVARCHAR:
			case Types.VARCHAR:
				try
				{
					statementCLI.bindParameter(paramIndex, null, Types.VARCHAR, 0, 0);
				}
				catch (SQLException sqe)
				{
					DominoTracer.log("DominoPreparedStatement","setNull on string failed", sqe);
					throw sqe;
				}
				break;

			// Thrown without an SQLState, unlike the IM001 errors of the unsupported setters.
			default:
				DominoTracer.log("DominoPreparedStatement", "Invalid data type in setNull");
				throw new SQLException("Invalid data type in setNull");
		}

	}

  /**
   * Rejected with SQLState IM001. The message is the DriverNoSupport resource text followed by the
   * method name, here "setBoolean.".
   */
  public void setBoolean(int paramIndex, boolean x) throws SQLException
  {
    DominoTracer.log("DominoPreparedStatement", "Driver does not support setBoolean");
    String msg = DominoResourceManager.getString("DriverNoSupport") + "setBoolean.";
    throw new SQLException(msg, "IM001");
  }

  /**
   * Bytes have no binder path. The call throws IM001 in the same way as setBoolean.
   */
  public void setByte(int paramIndex, byte x) throws SQLException
  {
    DominoTracer.log("DominoPreparedStatement", "Driver does not support setByte");
    String msg = DominoResourceManager.getString("DriverNoSupport") + "setByte.";
    throw new SQLException(msg, "IM001");
  }

  public void setShort(int paramIndex, short x) throws SQLException
  {
	try
    {
	  // The short is boxed as an Integer rather than a Short and bound with SMALLINT in both type
	  // slots. For example, (short)-5 is passed as Integer -5.
	  Integer integerX = new Integer(x);
      statementCLI.bindParameter( paramIndex, integerX, 
	                              Types.SMALLINT, Types.SMALLINT, 0 );
    }
    catch( SQLException sqe )
    {
      DominoTracer.log("DominoPreparedStatement","setShort failed", sqe);
      throw sqe;
    }
  }

  public void setInt(int paramIndex, int x) throws SQLException
  {
	try
    {
	  // Bound with INTEGER in both type slots. Because a primitive is boxed here, this setter can
	  // never produce a null parameter.
	  Integer integerX = new Integer(x);
      statementCLI.bindParameter( paramIndex, integerX, 
	                              Types.INTEGER, Types.INTEGER, 0 );
    }
    catch( SQLException sqe )
    {
      DominoTracer.log("DominoPreparedStatement","setInt failed", sqe);
      throw sqe;
    }
  }

  /**
   * Unlike setInt and setShort, a long is never bound. Every call throws IM001, whatever its
   * value.
   */
  public void setLong(int paramIndex, long x) throws SQLException
  {
    DominoTracer.log("DominoPreparedStatement", "Driver does not support setLong");
    String msg = DominoResourceManager.getString("DriverNoSupport") + "setLong.";
    throw new SQLException(msg, "IM001");
  }

  public void setFloat(int paramIndex, float x) throws SQLException
  {
	try
    {
	  // Boxed as a Float and bound with FLOAT in both slots. No widening to double happens here.
	  Float floatX = new Float(x);
      statementCLI.bindParameter( paramIndex, floatX, Types.FLOAT, Types.FLOAT, 0 );
    }
    catch( SQLException sqe )
    {
      DominoTracer.log("DominoPreparedStatement","setFloat failed", sqe);
      throw sqe;
    }
  }

  public void setDouble(int paramIndex, double x) throws SQLException
  {
	try
    {
	  // Boxed as a Double and bound with DOUBLE in both slots, the same binder type used for
	  // BigDecimal and NUMERIC values.
	  Double doubleX = new Double(x);
      statementCLI.bindParameter( paramIndex, doubleX, 
	                              Types.DOUBLE, Types.DOUBLE, 0 );
    }
    catch( SQLException sqe )
    {
      DominoTracer.log("DominoPreparedStatement","setDouble failed", sqe);
      throw sqe;
    }
  }

  /**
   * Only a double reaches the binder, so digits beyond double precision are lost. For example,
   * 0.1234567890123456789 arrives rounded to about 17 significant digits. The second type slot is
   * NUMERIC, unlike setObject(int, Object), which passes DOUBLE there.
   */
  public void setBigDecimal(int paramIndex, BigDecimal x) throws SQLException
  {
	// bound as a double
	try
    {
      // setNull the parameter if x is null.
      if (x  == null)
		statementCLI.bindParameter( paramIndex, x, 
									Types.DOUBLE, 
									0, 0);
	  else {
	  // BigDecimal.doubleValue turns a value beyond double range into positive or negative
	  // infinity rather than failing.
	  Double doubleX = new Double(x.doubleValue());

      statementCLI.bindParameter( paramIndex, doubleX, 
	                              Types.DOUBLE, Types.NUMERIC, 0 );
	  }
    }
    catch( SQLException sqe )
    {
      DominoTracer.log("DominoPreparedStatement","setBigDecimal failed", sqe);
      throw sqe;
    }
  }

  /**
   * The String is passed as is. This is also the path the ASCII and Unicode stream setters take
   * after decoding their streams.
   */
  public void setString(int paramIndex, String x) throws SQLException
  {
	try
    {

      // setNull the parameter if x is null.
      if (x  == null)
		statementCLI.bindParameter( paramIndex, x, 
									Types.VARCHAR, 
									0, 0);
	  else
      	statementCLI.bindParameter( paramIndex, x, Types.VARCHAR, 
									Types.VARCHAR, 0);
    }
    catch( SQLException sqe )
    {
      DominoTracer.log("DominoPreparedStatement","setString failed", sqe);
      throw sqe;
    }

  }

  /**
   * Byte arrays are rejected with IM001, and so is every binary stream setter below.
   */
  public void setBytes(int paramIndex, byte[] x) throws SQLException
  {
    DominoTracer.log("DominoPreparedStatement", "Driver does not support setBytes");
    String msg = DominoResourceManager.getString("DriverNoSupport") + "setBytes.";
    throw new SQLException(msg, "IM001");
  }

  public void setDate(int paramIndex, Date x) throws SQLException
  {
	// The java.sql.Date object itself is passed, with no Calendar or time-zone adjustment. The
	// Calendar overload further down throws instead.
	try
    {
      // setNull the parameter if x is null.
      if (x  == null)
		statementCLI.bindParameter( paramIndex, x, 
									Types.DATE, 
									0, 0);
	  else
      	statementCLI.bindParameter( paramIndex, x, 
	                        		Types.DATE, Types.DATE, 0 );
    }
    catch( SQLException sqe )
    {
      DominoTracer.log("DominoPreparedStatement","setDate failed", sqe);
      throw sqe;
    }
  }

  public void setTime(int paramIndex, Time x) throws SQLException
  {
	// Same shape as setDate: a null Time binds TIME with 0 in the fourth slot, and a non-null one
	// passes TIME twice.
	try
    {
      // setNull the parameter if x is null.
      if (x  == null)
		statementCLI.bindParameter( paramIndex, x, 
									Types.TIME, 
									0, 0);
	  else
		statementCLI.bindParameter( paramIndex, x, 
                                	Types.TIME, Types.TIME, 0 );
    }
    catch( SQLException sqe )
    {
      DominoTracer.log("DominoPreparedStatement","setTime failed", sqe);
      throw sqe;
    }
  }

  public void setTimestamp(int paramIndex, Timestamp x) throws SQLException
  {
	// A Timestamp is passed whole. Any sub-second part is left to bindParameter.
	try
    {
      // setNull the parameter if x is null.
      if (x  == null)
		statementCLI.bindParameter( paramIndex, x, 
									Types.TIMESTAMP, 
									0, 0);
	  else
      	statementCLI.bindParameter( paramIndex, x, 
	                              	Types.TIMESTAMP, Types.TIMESTAMP, 0 );
    }
    catch( SQLException sqe )
    {
      DominoTracer.log("DominoPreparedStatement","setTimestamp failed", sqe);
      throw sqe;
    }
  }

  public void setAsciiStream(int paramIndex, InputStream x, int length) throws SQLException
  {
	try
	{		
		// Decodes the whole stream with the charset named by the AsciiEncName resource and binds
		// the resulting text as a VARCHAR string.
		setAnyStream(paramIndex, x, length, DominoResourceManager.getString("AsciiEncName"));
	}
	catch (Exception e)
	{
      DominoTracer.log("DominoPreparedStatement","setAsciiStream failed", e);
	  // SQLExceptions from setAnyStream pass through unchanged. Anything else, such as a
	  // RuntimeException thrown by the stream, is wrapped with only its message kept.
	  if (e instanceof SQLException)
		throw (SQLException)e;
	  else
		throw new SQLException("DominoPreparedStatement setAsciiStream failed with " + e.getMessage());
	}

  }

  /**
   * Shared path of the ASCII and Unicode setters. A null stream binds a VARCHAR null directly;
   * otherwise the stream is drained into a String and bound through setString. An empty stream
   * makes createStringFromStream return null, so setString then binds a VARCHAR null as well.
   */
  void setAnyStream(int paramIndex, InputStream x, int length, String encoding) throws SQLException
  {
	try
	{		
		if (x == null)
		{	
			statementCLI.bindParameter(paramIndex, x, Types.VARCHAR, 0, 0);
		}
		else
		{
			String str = createStringFromStream(encoding, x);
			setString(paramIndex, str);
		}
	}
	catch (UnsupportedEncodingException e)
	{
		// UnsupportedEncodingException is a subclass of IOException, so this catch must stay above
		// the next one; in the other order this catch is unreachable and the class does not
		// compile. The message ends with the encoding name, and the SQLState is S1000.
		throw new SQLException(DominoResourceManager.getString("ErrBadEncoding") + encoding, "S1000");
	}
	catch (IOException e)
	{
		// Any other read failure is reported as SQLState 08S01. The IOException's own message and
		// cause are not carried into the new exception.
		throw new SQLException(DominoResourceManager.getString("08S01"), "08S01");  	//communication error
	}

  }

  /**
   * Reads the stream in 128-byte chunks to its end and decodes the bytes at once; returns null
   * when the first read hits end of stream.
   */
  private String createStringFromStream(String enc,InputStream x) throws 
				     UnsupportedEncodingException, IOException
  {
	// Example: a 300-byte stream whose reads fill the buffer yields 128, 128 and 44 bytes, then
	// -1, and all 300 bytes are decoded together at the end.
	int buffer_size = 128;
	byte[] b_buffer = new byte[buffer_size];
	// The buffer grows as chunks arrive, so the whole stream is held in memory. An unsupported enc
	// is detected only by toString, after the entire stream has been read.
	ByteArrayOutputStream bytes = new ByteArrayOutputStream();

	// Read the whole input stream to string until the end of the stream is 
	// reached or an exception is thrown
	int bytes_read_num = x.read(b_buffer);
	// The first read is handled apart so an empty stream yields null rather than an empty string.
	// Callers then bind a null parameter instead of "".
	if( bytes_read_num  != -1)
          bytes.write(b_buffer, 0, bytes_read_num);
	else
	  return null; // If  bytes_read_num   is -1 then end of stream is reached
	 
	// A read may come back short before the end, so only -1 ends the stream
	while (bytes_read_num   != -1) 
	{		
		 // A read that returns 0 bytes writes nothing and the loop simply reads again.
		 bytes_read_num = x.read(b_buffer);	
		 if (bytes_read_num != -1)
			 bytes.write(b_buffer, 0, bytes_read_num);
	}
	
	// Decoded at once, so a character split between two reads stays whole
	return bytes.toString(enc);
  }

  public void setUnicodeStream(int paramIndex, InputStream x, int length) throws SQLException
  {
	try
	{		
		// Same path as setAsciiStream, but the charset comes from the UnicodeEncName resource.
		// Bytes in any other encoding decode to different characters without an error.
		setAnyStream(paramIndex, x, length, DominoResourceManager.getString("UnicodeEncName"));
	}
	catch (Exception e)
	{
      DominoTracer.log("DominoPreparedStatement","setUnicodeStream failed", e);
	  if (e instanceof SQLException)
		throw (SQLException)e;
	  else
		throw new SQLException("DominoPreparedStatement setUnicodeStream failed with " + e.getMessage());
	}

  }

  /**
   * Binary streams are rejected with IM001. Only the text stream setters above are supported.
   */
  public void setBinaryStream(int paramIndex, InputStream x, int length) throws SQLException
  {
    DominoTracer.log("DominoPreparedStatement", "Driver does not support setBinaryStream");
    String msg = DominoResourceManager.getString("DriverNoSupport") + "setBinaryStream.";
    throw new SQLException(msg, "IM001");
  }

  public void clearParameters() throws SQLException
  {
	try
	{
		// Delegates entirely to statementCLI. A failure is logged with its cause and then
		// rethrown.
		statementCLI.clearParameters();
	}
	catch( SQLException sqe )
	{
		DominoTracer.log("DominoPreparedStatement","clearParameters failed", sqe);
		throw sqe;
	}
  }

  /**
   * Dispatches on the runtime class of x. Integer, Float, Double, BigDecimal, String,
   * java.sql.Date, Time and Timestamp are bound, each with targetSqlType as the second type.
   * Anything else, including null, Short, Long or Boolean, reaches the final else and throws.
   * BigDecimal is first converted to Double, as in setBigDecimal.
   */
  public void setObject(int paramIndex, Object x, int targetSqlType, int scale) throws SQLException
  {
	// scale only relevant for decimal types
	if ((targetSqlType != Types.NUMERIC) && (targetSqlType != Types.DECIMAL))
		scale = 0;


	// check if x is a INTEGER
	if (x instanceof Integer)
	{
		// Scale has already been forced to 0 unless the target is NUMERIC or DECIMAL. For example,
		// Integer 5 with Types.VARCHAR and scale 2 binds scale 0, while Types.NUMERIC keeps the 2.
		try
		{
			if (x  == null)
				statementCLI.bindParameter( paramIndex, null, Types.INTEGER, 0, scale);
			else
				statementCLI.bindParameter( paramIndex, x, Types.INTEGER, targetSqlType, scale );
		}
		catch( SQLException sqe )
		{
			DominoTracer.log("DominoPreparedStatement","setObject on object type INTEGER failed", sqe);
			throw sqe;
		}
	}

	// check if x is a FLOAT
	else if (x instanceof Float)
	{
		try
		{
			if (x  == null)
				statementCLI.bindParameter( paramIndex, null, Types.FLOAT, 0, scale);
			else
				statementCLI.bindParameter( paramIndex, x, Types.FLOAT, targetSqlType, scale );
		}
		catch( SQLException sqe )
		{
			DominoTracer.log("DominoPreparedStatement","setObject on object type FLOAT failed", sqe);
			throw sqe;
		}
	}

	// check if x is a DOUBLE
	else if (x instanceof Double)
	{
		try
		{
			if (x  == null)
				statementCLI.bindParameter( paramIndex, null, Types.DOUBLE, 0, scale);
			else
				statementCLI.bindParameter( paramIndex, x, Types.DOUBLE, targetSqlType, scale );
		}
		catch( SQLException sqe )
		{
			DominoTracer.log("DominoPreparedStatement","setObject on object type DOUBLE failed", sqe);
			throw sqe;
		}
	}

	// check if x is a BigDecimal 
	else if (x instanceof java.math.BigDecimal)
	{
		try
		{
			if (x  == null)
				statementCLI.bindParameter( paramIndex, null, Types.DOUBLE, 0, scale);
			else
			{
				// The full double is sent; this method does not round to scale. For example,
				// 3.14159 with NUMERIC and scale 2 is still passed as 3.14159, and any rounding is
				// left to bindParameter.
				BigDecimal bd = (java.math.BigDecimal)x;
				Double doubleX = new Double(bd.doubleValue());
				statementCLI.bindParameter( paramIndex, doubleX, Types.DOUBLE, targetSqlType, scale );
			}
		}
		catch( SQLException sqe )
		{
			DominoTracer.log("DominoPreparedStatement","setObject on object type DOUBLE failed", sqe);
			throw sqe;
		}
	}

	// check if x is a String
	else if (x instanceof String)
	{
		try
		{
			if (x  == null)
				statementCLI.bindParameter( paramIndex, null, Types.VARCHAR, 0, scale);
			else
        		statementCLI.bindParameter( paramIndex, x, Types.VARCHAR , targetSqlType, scale );
		}
		catch( SQLException sqe )
		{
			DominoTracer.log("DominoPreparedStatement","setObject on object type String failed", sqe);
			throw sqe;
		}
	}

	// check if x is a Date
	else if (x instanceof Date)
	{
		try
		{
			// The date, time and timestamp branches pass scale 0 whatever value the caller gave.
			if (x  == null)
				statementCLI.bindParameter( paramIndex, null, Types.DATE, 0, 0);
			else
	        	statementCLI.bindParameter( paramIndex, x, Types.DATE, targetSqlType, 0 );
		}
		catch( SQLException sqe )
		{
			DominoTracer.log("DominoPreparedStatement","setObject on object type Date failed", sqe);
			throw sqe;
		}
	}

	// check if x is a Time
	else if (x instanceof Time)
	{
		try
		{
			if (x  == null)
				statementCLI.bindParameter( paramIndex, null, Types.TIME, 0, 0);
			else
	        	statementCLI.bindParameter( paramIndex, x, Types.TIME, targetSqlType, 0 );
		}
		catch( SQLException sqe )
		{
			DominoTracer.log("DominoPreparedStatement","setObject on object type Time failed", sqe);
			throw sqe;
		}

	}

	// check if x is a Timestamp
	else if (x instanceof Timestamp)
	{
		try
		{
			if (x  == null)
				statementCLI.bindParameter( paramIndex, null, Types.TIMESTAMP, 0, 0);
			else
	        	statementCLI.bindParameter( paramIndex, x, 
		        	                        Types.TIMESTAMP, targetSqlType, 0 );
		}
		catch( SQLException sqe )
		{
			DominoTracer.log("DominoPreparedStatement","setObject on object type Timestamp failed", sqe);
			throw sqe;
		}

	}

	else
	{
		// Also reached when x is null, because instanceof is false for null in every branch above.
		DominoTracer.log("DominoPreparedStatement", "Invalid object type in setObject");
		throw new SQLException("Invalid object type in setObject");
	}

  }

  /**
   * Same dispatch as the four-argument overload, except that every bind passes scale 0. A NUMERIC
   * target therefore gets no scale from this path.
   */
  public void setObject(int paramIndex, Object x, int targetSqlType) throws SQLException
  {
	// check if x is a INTEGER
	if (x instanceof Integer)
	{
		try
		{
			if (x  == null)
				statementCLI.bindParameter( paramIndex, null, Types.INTEGER, 0, 0);
			else
				statementCLI.bindParameter( paramIndex, x, Types.INTEGER, targetSqlType, 0 );
		}
		catch( SQLException sqe )
		{
			DominoTracer.log("DominoPreparedStatement","setObject on object type INTEGER failed", sqe);
			throw sqe;
		}
	}

	// check if x is a FLOAT
	else if (x instanceof Float)
	{
		try
		{
			if (x  == null)
				statementCLI.bindParameter( paramIndex, null, Types.FLOAT, 0, 0);
			else
				statementCLI.bindParameter( paramIndex, x, Types.FLOAT, targetSqlType, 0 );
		}
		catch( SQLException sqe )
		{
			DominoTracer.log("DominoPreparedStatement","setObject on object type FLOAT failed", sqe);
			throw sqe;
		}
	}

	// check if x is a DOUBLE
	else if (x instanceof Double)
	{
		try
		{
			if (x  == null)
				statementCLI.bindParameter( paramIndex, null, Types.DOUBLE, 0, 0);
			else
				statementCLI.bindParameter( paramIndex, x, Types.DOUBLE, targetSqlType, 0 );
		}
		catch( SQLException sqe )
		{
			DominoTracer.log("DominoPreparedStatement","setObject on object type DOUBLE failed", sqe);
			throw sqe;
		}
	}

	// check if x is a BigDecimal 
	else if (x instanceof java.math.BigDecimal)
	{
		try
		{
			if (x  == null)
			{
				statementCLI.bindParameter( paramIndex, null, Types.DOUBLE, 0, 0);
			}
			else
			{
				BigDecimal bd = (java.math.BigDecimal)x;
				// Converted to Double before binding, so precision beyond a double is lost here
				// too, the same as in setBigDecimal.
				Double doubleX = new Double(bd.doubleValue());
				statementCLI.bindParameter( paramIndex, doubleX, Types.DOUBLE, targetSqlType, 0 );
			}
		}
		catch( SQLException sqe )
		{
			DominoTracer.log("DominoPreparedStatement","setObject on object type DOUBLE failed", sqe);
			throw sqe;
		}
	}

	// check if x is a String
	else if (x instanceof String)
	{
		try
		{
			if (x  == null)
				statementCLI.bindParameter( paramIndex, null, Types.VARCHAR, 0, 0);
			else
        		statementCLI.bindParameter( paramIndex, x, Types.VARCHAR , targetSqlType, 0 );
		}
		catch( SQLException sqe )
		{
			DominoTracer.log("DominoPreparedStatement","setObject on object type String failed", sqe);
			throw sqe;
		}
	}

	// check if x is a Date
	else if (x instanceof Date)
	{
		try
		{
			if (x  == null)
				statementCLI.bindParameter( paramIndex, null, Types.DATE, 0, 0);
			else
	        	statementCLI.bindParameter( paramIndex, x, Types.DATE, targetSqlType, 0 );
		}
		catch( SQLException sqe )
		{
			DominoTracer.log("DominoPreparedStatement","setObject on object type Date failed", sqe);
			throw sqe;
		}
	}

	// check if x is a Time
	else if (x instanceof Time)
	{
		try
		{
			if (x  == null)
				statementCLI.bindParameter( paramIndex, null, Types.TIME, 0, 0);
			else
	        	statementCLI.bindParameter( paramIndex, x, Types.TIME, targetSqlType, 0 );
		}
		catch( SQLException sqe )
		{
			DominoTracer.log("DominoPreparedStatement","setObject on object type Time failed", sqe);
			throw sqe;
		}
	}

	// check if x is a Timestamp
	else if (x instanceof Timestamp)
	{
		try
		{
			if (x  == null)
				statementCLI.bindParameter( paramIndex, null, Types.TIMESTAMP, 0, 0);
			else
	        	statementCLI.bindParameter( paramIndex, x, Types.TIMESTAMP, targetSqlType, 0 );
		}
		catch( SQLException sqe )
		{
			DominoTracer.log("DominoPreparedStatement","setObject on object type Timestamp failed", sqe);
			throw sqe;
		}
	}

	// null or invalid object type
	else
	{
		// The null and unsupported classes both end here. setNull and the typed setters, such as
		// setString, accept null instead.
		DominoTracer.log("DominoPreparedStatement", "Invalid object type in setObject");
		throw new SQLException("Invalid object type in setObject");
	}

  }

  /**
   * With no target type given, each class is bound with its own type in both slots. BigDecimal is
   * the exception: it is sent as a Double with DOUBLE as its second type, where setBigDecimal
   * passes NUMERIC.
   */
  public void setObject(int paramIndex, Object x) throws SQLException
  {
	// check if x is a INTEGER
	if (x instanceof Integer)
	{
		try
		{
			if (x  == null)
				statementCLI.bindParameter( paramIndex, null, Types.INTEGER, 0, 0);
			else
				statementCLI.bindParameter( paramIndex, x, Types.INTEGER, Types.INTEGER, 0 );
		}
		catch( SQLException sqe )
		{
			DominoTracer.log("DominoPreparedStatement","setObject on object type INTEGER failed", sqe);
			throw sqe;
		}
	}

	// check if x is a FLOAT
	else if (x instanceof Float)
	{
		try
		{
			if (x  == null)
				statementCLI.bindParameter( paramIndex, null, Types.FLOAT, 0, 0);
			else
				statementCLI.bindParameter( paramIndex, x, Types.FLOAT, Types.FLOAT, 0 );
		}
		catch( SQLException sqe )
		{
			DominoTracer.log("DominoPreparedStatement","setObject on object type FLOAT failed", sqe);
			throw sqe;
		}
	}

	// check if x is a DOUBLE
	else if (x instanceof Double)
	{
		try
		{
			if (x  == null)
				statementCLI.bindParameter( paramIndex, null, Types.DOUBLE, 0, 0);
			else
				statementCLI.bindParameter( paramIndex, x, Types.DOUBLE, Types.DOUBLE, 0 );
		}
		catch( SQLException sqe )
		{
			DominoTracer.log("DominoPreparedStatement","setObject on object type DOUBLE failed", sqe);
			throw sqe;
		}
	}

	// check if x is a BigDecimal 
	else if (x instanceof java.math.BigDecimal)
	{
		try
		{
			if (x  == null)
			{
				statementCLI.bindParameter( paramIndex, null, Types.DOUBLE, 0, 0);
			}
			else
			{
				BigDecimal bd = (java.math.BigDecimal)x;
				Double doubleX = new Double(bd.doubleValue());
				// For example, BigDecimal 2.50 becomes Double 2.5, so its scale of two digits is
				// not kept.
				statementCLI.bindParameter( paramIndex, doubleX, Types.DOUBLE, Types.DOUBLE, 0 );
			}
		}
		catch( SQLException sqe )
		{
			DominoTracer.log("DominoPreparedStatement","setObject on object type BigDecimal failed", sqe);
			throw sqe;
		}
	}

	// check if x is a String
	else if (x instanceof String)
	{
		try
		{
			if (x  == null)
				statementCLI.bindParameter( paramIndex, null, Types.VARCHAR, 0, 0);
			else
        		statementCLI.bindParameter( paramIndex, x, Types.VARCHAR, Types.VARCHAR, 0 );
		}
		catch( SQLException sqe )
		{
			DominoTracer.log("DominoPreparedStatement","setObject on object type String failed", sqe);
			throw sqe;
		}
	}

	// check if x is a Date
	else if (x instanceof Date)
	{
		try
		{
			if (x  == null)
				statementCLI.bindParameter( paramIndex, null, Types.DATE, 0, 0);
			else
	        	statementCLI.bindParameter( paramIndex, x, Types.DATE, Types.DATE, 0 );
		}
		catch( SQLException sqe )
		{
			DominoTracer.log("DominoPreparedStatement","setObject on object type Date failed", sqe);
			throw sqe;
		}
	}

	// check if x is a Time
	else if (x instanceof Time)
	{
		try
		{
			if (x  == null)
				statementCLI.bindParameter( paramIndex, null, Types.TIME, 0, 0);
			else
	        	statementCLI.bindParameter( paramIndex, x, Types.TIME, Types.TIME, 0 );
		}
		catch( SQLException sqe )
		{
			DominoTracer.log("DominoPreparedStatement","setObject on object type Time failed", sqe);
			throw sqe;
		}
	}

	// check if x is a Timestamp
	else if (x instanceof Timestamp)
	{
		try
		{
			if (x  == null)
				statementCLI.bindParameter( paramIndex, null, Types.TIMESTAMP, 0, 0);
			else
	        	statementCLI.bindParameter( paramIndex, x, Types.TIMESTAMP, Types.TIMESTAMP, 0 );
		}
		catch( SQLException sqe )
		{
			DominoTracer.log("DominoPreparedStatement","setObject on object type Timestamp failed", sqe);
			throw sqe;
		}
	}

	// null or invalid object type
	else
	{
		// A null x throws here as well, because instanceof is false for null.
		DominoTracer.log("DominoPreparedStatement", "Invalid object type in setObject");
		throw new SQLException("Invalid object type in setObject");
	}
  }

  /**
   * Runs the statement, then uses the row count to choose the JDBC return value. A count of 0 or
   * more returns false, meaning an update count, and a negative count returns true. For example, a
   * count of 3 returns false and a count of -1 returns true. Unlike executeQuery, no result set
   * object is created here.
   */
  public boolean execute() throws SQLException
  {
	int rc = 0;

	// clear previous statement warnings
	statementCLI.clearStatementWarnings();
      
	// execute the statement.
	try
	{
		statementCLI.execute();
    }
    catch(SQLException sqe)
    {
    	DominoTracer.log("DominoPreparedStatement","statementCLI.execute failed");
		throw sqe;
    } 

  	// Get row count. 
  	try
  	{
    	rc = statementCLI.getRowCount();
  	}
  	catch(SQLException sqe)
  	{
    	DominoTracer.log("DominoPreparedStatement","statementCLI.rowCount failed");
		throw sqe;
  	}

    // Zero counts as an update result, so a statement that changed no rows still returns false.
    if (rc >= 0)
    {
    	DominoTracer.log("DominoPreparedStatement", "execute return false");
    	return false;
    }
    else
    {
    	DominoTracer.log("DominoPreparedStatement", "execute return true");
    	return true;
    }

  }

    // Methods that the java.sql interfaces gained after this driver was written; none is supported.

    public void setURL(int parameterIndex, java.net.URL x) throws SQLException {
        // All methods from here on throw the exception built by
        // DominoDatabaseMetaData.unsupportedException with the DriverNoSupport key and the method
        // name.
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "setURL.");
    }

    public void setArray(int parameterIndex, Array x) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "setArray.");
    }

    /**
     * The Calendar overloads of setTime, setDate and setTimestamp throw, while the plain overloads
     * above bind. No Calendar-based time-zone adjustment is available here.
     */
    public void setTime(int parameterIndex, java.sql.Time x, Calendar cal) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "setTime.");
    }

    public void setDate(int parameterIndex, java.sql.Date x, Calendar cal) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "setDate.");
    }

    /**
     * Batching is not supported, so each set of parameters has to be executed on its own.
     */
    public void addBatch() throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "addBatch.");
    }

    /**
     * This overload throws even for the types the two-argument setNull accepts.
     */
    public void setNull(int parameterIndex, int sqlType, String typeName) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "setNull.");
    }

    public void setTimestamp(int parameterIndex, java.sql.Timestamp x, Calendar cal) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "setTimestamp.");
    }

    /**
     * Only the int-length setAsciiStream binds; the no-length and long-length overloads throw.
     */
    public void setAsciiStream(int parameterIndex, java.io.InputStream x) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "setAsciiStream.");
    }

    public void setAsciiStream(int parameterIndex, java.io.InputStream x, long length) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "setAsciiStream.");
    }

    /**
     * No result-set metadata is available from the prepared statement itself.
     */
    public ResultSetMetaData getMetaData() throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "getMetaData.");
    }

    public void setBinaryStream(int parameterIndex, java.io.InputStream x) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "setBinaryStream.");
    }

    public void setBinaryStream(int parameterIndex, java.io.InputStream x, long length) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "setBinaryStream.");
    }

    /**
     * Reader input is rejected in every form. setAsciiStream(int, InputStream, int) and
     * setUnicodeStream are the only stream setters that bind.
     */
    public void setCharacterStream(int parameterIndex, java.io.Reader reader, long length) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "setCharacterStream.");
    }

    public void setCharacterStream(int parameterIndex, java.io.Reader reader, int length) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "setCharacterStream.");
    }

    public void setCharacterStream(int parameterIndex, java.io.Reader reader) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "setCharacterStream.");
    }

    public void setRef(int parameterIndex, Ref x) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "setRef.");
    }

    /**
     * Blobs and clobs are rejected whether they arrive as objects, streams or readers.
     */
    public void setBlob(int parameterIndex, InputStream inputStream) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "setBlob.");
    }

    public void setBlob(int parameterIndex, Blob x) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "setBlob.");
    }

    public void setBlob(int parameterIndex, InputStream inputStream, long length) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "setBlob.");
    }

    public void setClob(int parameterIndex, Reader reader) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "setClob.");
    }

    public void setClob(int parameterIndex, Reader reader, long length) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "setClob.");
    }

    public void setClob(int parameterIndex, Clob x) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "setClob.");
    }

    /**
     * Parameter metadata is not exposed, so callers must already know each parameter's type.
     */
    public ParameterMetaData getParameterMetaData() throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "getParameterMetaData.");
    }

    public void setRowId(int parameterIndex, RowId x) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "setRowId.");
    }

    /**
     * National-character strings are rejected, even though setString binds an ordinary Java
     * String.
     */
    public void setNString(int parameterIndex, String value) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "setNString.");
    }

    public void setNCharacterStream(int parameterIndex, Reader value, long length) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "setNCharacterStream.");
    }

    public void setNCharacterStream(int parameterIndex, Reader value) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "setNCharacterStream.");
    }

    public void setNClob(int parameterIndex, NClob value) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "setNClob.");
    }

    public void setNClob(int parameterIndex, Reader reader, long length) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "setNClob.");
    }

    public void setNClob(int parameterIndex, Reader reader) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "setNClob.");
    }

    /**
     * SQLXML values are rejected like all the other methods in this group.
     */
    public void setSQLXML(int parameterIndex, SQLXML xmlObject) throws SQLException {
        throw DominoDatabaseMetaData.unsupportedException("DriverNoSupport", "setSQLXML.");
    }
}
