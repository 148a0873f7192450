/*
 * Writes trace lines to the JDBC DriverManager log writer and does nothing when no writer is set.
 * Both log methods lock the class, so output from concurrent calls through them does not
 * interleave.
 */
package lotus.jdbc.domino;

import java.sql.DriverManager;
import java.sql.SQLException;

public class DominoTracer
{
	private static boolean isTraceOn()
	{
		if (DriverManager.getLogWriter() == null) {
			return false;
		} else {
			return true;
		}
	}

	public static synchronized void log(String sz, String function)
	{
		// Only the function name is printed here, indented by three spaces, and sz is not written.
		if (DriverManager.getLogWriter() != null)
			DriverManager.println("   " + function);
	}

	public static synchronized void log(String sz, String function, Exception e)
	{
		if (DriverManager.getLogWriter() != null) {
			DriverManager.println("\n" + sz + ": " + function);

			// If the exception thrown is of type "SQLException", get all the exceptions in the list
			// and print out the stack trace

			if (e instanceof SQLException) {
				int nSQLerr = 1;
					 
				// Walks the getNextException chain, numbering each entry from 1 with its SQL
				// state, message and stack trace.
				for (SQLException excpt = (SQLException)e; excpt != null; excpt = excpt.getNextException()) {
					DriverManager.println("Exception:   " + nSQLerr++);
					DriverManager.println("SQL State:   " + excpt.getSQLState());
					DriverManager.println("Message:     " + excpt.getMessage());
					DriverManager.println("Stack Trace: ");
					excpt.printStackTrace(DriverManager.getLogWriter());
				}
			} else {
				// Any other exception is reported as a single entry numbered 1.
				DriverManager.println("Exception:   1");
				DriverManager.println("Message:     " + e.getMessage());
				DriverManager.println("Stack Trace: ");
				e.printStackTrace(DriverManager.getLogWriter());
			}
		}
	}
}
