/*
 * Loads the native library and manages one native environment handle whose value, state, error
 * text and warnings are all static, so every instance shares them. The constructor loads the
 * library once, moving hEnv from -1 to 0; createEnvHandle and freeEnvHandle then move state
 * between unallocated and allocated. After a native call reports an error or extra info,
 * getODBCException and setODBCWarning pull diagnostic records one by one through sqlEnvError into
 * an exception chain or the shared warning chain.
 */
package lotus.jdbc.domino;

import java.sql.SQLException;
import java.sql.SQLWarning;

final class DominoEnvCLI extends DominoBaseCLI {
  /**
   * -1 means the library is not loaded yet; the constructor sets 0 after loading and freeEnvHandle
   * resets it to 0.
   */
  static int hEnv = -1;
  static int state;
  /**
   * Read right after each sqlEnvError call to build the current diagnostic record; no Java code
   * here assigns them.
   */
  private static String sqlState;
  private static String ErrorMsg;
  private static SQLWarning sqlWarning;

  private native int sqlAllocEnv();

  private native int sqlFreeEnv(int henv);

  private native int sqlEnvError(int henv);

  DominoEnvCLI() throws SQLException {
	String lib = null;
	// The library is loaded only while hEnv is -1; a SUN JVM uses the JNI_Library resource name,
	// any other the RNI_Library one.
	if (hEnv == -1) {
	  String dll = null;
	  try {
		if (DominoTools.getJVM().equals("SUN"))
		  dll = DominoResourceManager.getString("JNI_Library");
		else
		  dll = DominoResourceManager.getString("RNI_Library");
	  }
	  catch (Exception e) {
		throw new SQLException("Unable to look up native library name due to: "+ e.toString(),"S1000");
	  }
	  if (dll == null) {
		throw new SQLException("Unable to look up native library name","S1000");
	  }
      try {
		com.ms.security.PolicyEngine.assertPermission(com.ms.security.PermissionID.SYSTEM);
		netscape.security.PrivilegeManager.enablePrivilege("UniversalFileAccess");
		netscape.security.PrivilegeManager.enablePrivilege("UniversalLinkAccess");
		netscape.security.PrivilegeManager.enablePrivilege("UniversalPropertyRead");
		netscape.security.PrivilegeManager.enablePrivilege("UniversalThreadAccess");
		lib = DominoTools.getFileLocation(dll);
		// The full path from getFileLocation is tried first; on any failure the bare name is
		// retried on the library path by loadLibrary.
		java.lang.System.load(lib);
		DominoTracer.log("DominoEnvCLI", "load("+ lib + ") succeeded");
	  }
	  catch(Exception | UnsatisfiedLinkError e)
	  {
		try {
		  java.lang.System.loadLibrary(dll);
		  DominoTracer.log("DominoEnvCLI", "loadLibrary(" + dll + ") succeeded");
		}
		catch (Exception | UnsatisfiedLinkError ee) {
		  // lib is still null here if getFileLocation itself failed, and the message carries the
		  // first attempt's error.
		  String s = DominoResourceManager.getString("ErrUnbLoadLib") + lib + e.getMessage();
		  throw new SQLException(s);
		}
	  }
	  finally {
		netscape.security.PrivilegeManager.disablePrivilege("UniversalFileAccess");
		netscape.security.PrivilegeManager.disablePrivilege("UniversalLinkAccess");
		netscape.security.PrivilegeManager.disablePrivilege("UniversalPropertyRead");
		netscape.security.PrivilegeManager.disablePrivilege("UniversalThreadAccess");
		com.ms.security.PolicyEngine.denyPermission(com.ms.security.PermissionID.SYSTEM);
	  }
	  // Marks the library as loaded so later constructions skip loading.
	  hEnv = 0;
	  DominoTracer.log("DominoEnvCLI", "loaded ok");
	}
	else if (hEnv != 0 ) {
	  throw new SQLException(DominoResourceManager.getString("ErrUnbCratEnvHnd"));
	}
	return;
  }

  synchronized int getEnvHandle() throws SQLException {
    if (state == STATE_ALLOCATED)
	  return hEnv;
    else
      throw stateException("DominoEnvCLI::getEnvHandle");
  }

  synchronized void createEnvHandle() throws SQLException {
    if (state == STATE_UNALLOCATED) {
	  int ret = sqlAllocEnv();
      // An error leaves state unallocated so a later call can retry; success with info records
      // warnings but still marks the handle allocated.
      if (ret == SQL_ERROR) {
		throw getODBCException();
      }
      else if (ret == SQL_SUCCESS_WITH_INFO) {
		setODBCWarning();
	  }
      DominoTracer.log("DominoEnvCLI", "AllocEnv: " + hEnv);
      state = STATE_ALLOCATED;
    }
    else if (state == STATE_ALLOCATED) {
      return;
	}
    else {
      throw(stateException("DominoEnvCLI::createEnvHandle"));
    }
  }

  synchronized void freeEnvHandle() throws SQLException {
    // Only an allocated handle can be freed; on a native error state stays allocated, and freeing
    // twice yields the state exception.
    if (state == STATE_ALLOCATED) {
      int ret = sqlFreeEnv(hEnv);
      if (ret == SQL_ERROR) {
		throw getODBCException();
      }
      else if (ret == SQL_SUCCESS_WITH_INFO) {
		setODBCWarning();
	  }
      DominoTracer.log("DominoEnvCLI", "FreeEnv ok");
      state = STATE_UNALLOCATED;
	  hEnv = 0;
      return;
    }
    else {
      throw(stateException("DominoEnvCLI::freeEnvHandle"));
    }
  }

  SQLException getODBCException() throws SQLException {
    // The first record decides the shape: an error or invalid handle gives a generic S1000
    // exception, no data gives the generic text with the current sqlState, otherwise each further
    // record is appended until no data, with a generic entry closing the chain if reading fails.
    // The exception is returned for the caller to throw.
    int rtn = sqlEnvError(hEnv);
    if (rtn == SQL_ERROR || rtn == SQL_INVALID_HANDLE) {
      return new SQLException(DominoResourceManager.getString("ErrUnbFoundSQLErr"), "S1000");
    }
    else if (rtn == SQL_NO_DATA_FOUND) {
      return new SQLException(DominoResourceManager.getString("ErrUnbFoundSQLErr"),sqlState);
    }
    SQLException sqlExcep = new SQLException(ErrorMsg, sqlState);
    SQLException lastSqlExcep = sqlExcep;
    while (true) {
      int retn = sqlEnvError(hEnv);
	  if (retn == SQL_NO_DATA_FOUND) {
		break;
	  }
      else if (retn == SQL_ERROR || retn == SQL_INVALID_HANDLE) {
		lastSqlExcep.setNextException(new SQLException(DominoResourceManager.getString("ErrUnbFoundSQLErr"), "S1000"));
		lastSqlExcep = lastSqlExcep.getNextException();
        break;
      }
     SQLException nextExcep = new SQLException(ErrorMsg, sqlState);
     lastSqlExcep.setNextException(nextExcep);
     lastSqlExcep = nextExcep;
    }
    return sqlExcep;
  }


  private void setODBCWarning() {
    // If the first read fails a generic warning becomes the head, no data leaves the chain as it
    // was, and otherwise the first record goes ahead of earlier warnings.
    int rtn = sqlEnvError(hEnv);
    if (rtn == SQL_ERROR || rtn == SQL_INVALID_HANDLE) {
	  SQLWarning failed = new SQLWarning(DominoResourceManager.getString("ErrUnbFoundSQLWrn"),"S1000");
	  failed.setNextWarning(sqlWarning);
	  sqlWarning = failed;
      return;
    }
    else if (rtn == SQL_NO_DATA_FOUND) {
      return;
    }
    SQLWarning warning;
    if (sqlWarning == null) {
      warning = new SQLWarning(ErrorMsg, sqlState);
      sqlWarning = warning;
    }
    else {
      warning = new SQLWarning(ErrorMsg, sqlState);
      warning.setNextWarning(sqlWarning);
      sqlWarning = warning;
    }
    // Further warnings are inserted after the newest one; the head stays in sqlWarning
    while (true) {
      int retn = sqlEnvError(hEnv);
      if (retn == SQL_NO_DATA_FOUND) {
        break;
      }
      else if (retn == SQL_ERROR || retn == SQL_INVALID_HANDLE) {
        SQLWarning lastWarning = new SQLWarning(DominoResourceManager.getString("ErrUnbFoundSQLWrn"), "S1000");
		lastWarning.setNextWarning(warning.getNextWarning());
		warning.setNextWarning(lastWarning);
        break;
      }
      SQLWarning nextWarning = new SQLWarning(ErrorMsg, sqlState);
      nextWarning.setNextWarning(warning.getNextWarning());
      warning.setNextWarning(nextWarning);
      warning = nextWarning;
    }
  }


  synchronized SQLWarning getWarning() {
    return sqlWarning;
  }

  synchronized void clearWarning() {
    sqlWarning = null;
  }

  String getCurrentStateInText(int collapsedState) {
    String curStateMsg = DominoResourceManager.getString("CurrentStateMsg");
    String current_state_in_text;
    switch (collapsedState) {
	case STATE_UNALLOCATED:
		current_state_in_text = curStateMsg + "UNALLOCATED";
		break;
	case STATE_ALLOCATED:
		current_state_in_text = curStateMsg + "ALLOCATED";
		break;
	default:
		current_state_in_text = curStateMsg + DominoResourceManager.getString("StateNotFound");
		break;
	}
    return current_state_in_text;
  }

  SQLException stateException(String cls) throws SQLException
  {
	String token = DominoResourceManager.getString("24000");
    // For example, freeEnvHandle on an unallocated handle gives "DominoEnvCLI::freeEnvHandle", the
    // resource token, ": " and the UNALLOCATED state text, with SQLState 24000.
    String msg = cls + " " + token + ": " + getCurrentStateInText(state);
    return(new SQLException(msg, "24000"));
  }
}
