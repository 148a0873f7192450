/*
 * Provides a JDBC driver for jdbc:domino URLs whose instances share one native environment,
 * envCLI, guarded by the static lock. Loading the class may pre-create that environment, adds a
 * shutdown hook that runs finalize on every driver built, and registers one instance with
 * DriverManager. The constructor, connect and getPropertyInfo each create the environment when it
 * is missing and reset it to null on failure, so the next call retries.
 */
package lotus.jdbc.domino;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Logger;

public class DominoDriver implements Driver {
  public static final int iDriverMajorVersion = 1;
  public static final int iDriverMinorVersion = 5;

  static Integer lock = new Integer(0);
  static private DominoEnvCLI envCLI = null;
  /**
   * Counts drivers built on a JVM reporting SUN; while it is zero the constructor calls
   * createEnvHandle even if envCLI already exists.
   */
  static private int refCount = 0;
  // Every driver made, so that the shutdown hook can run each one's finalize()
  static private Vector drivers = new Vector();
  static {
    try {
      // Only a JVM reporting SUN with a version starting 1.2 preloads the environment here; a
      // failure is just logged, leaving envCLI null for the constructor to retry.
      if (envCLI == null && (DominoTools.getJVM().equals("SUN") && DominoTools.getJVMVersion().startsWith("1.2"))) {
		envCLI = new DominoEnvCLI();
	  }
    }
    catch (SQLException e) {
      DominoTracer.log("DominoDriver","DominoEnvCLI FAILED");
    }
	try {
	  // A SecurityException from any of these privilege calls skips the shutdown hook and is only
	  // logged.
	  com.ms.security.PolicyEngine.assertPermission(com.ms.security.PermissionID.SYSTEM);
	  netscape.security.PrivilegeManager.enablePrivilege("UniversalLinkAccess");
	  netscape.security.PrivilegeManager.enablePrivilege("UniversalPropertyRead");
	  netscape.security.PrivilegeManager.enablePrivilege("UniversalPropertyWrite");
	  netscape.security.PrivilegeManager.enablePrivilege("UniversalExecAccess");
	  netscape.security.PrivilegeManager.enablePrivilege("UniversalExitAccess");
      Runtime.getRuntime().addShutdownHook(new Thread(() -> {
        for (Object d : drivers) {
          // Each SQLException is ignored so one failing finalize does not stop the rest.
          try { ((DominoDriver)d).finalize(); } catch (SQLException e) {}
        }
      }));

    }
    catch (java.lang.SecurityException s) {
      DominoTracer.log("DominoDriver","static init failed in call to addShutdownHook",s);
    }
	finally {
	  // Privileges are dropped whether or not addShutdownHook succeeded.
	  com.ms.security.PolicyEngine.denyPermission(com.ms.security.PermissionID.SYSTEM);
	  netscape.security.PrivilegeManager.disablePrivilege("UniversalLinkAccess");
	  netscape.security.PrivilegeManager.disablePrivilege("UniversalPropertyRead");
	  netscape.security.PrivilegeManager.disablePrivilege("UniversalPropertyWrite");
	  netscape.security.PrivilegeManager.disablePrivilege("UniversalExecAccess");
	  netscape.security.PrivilegeManager.disablePrivilege("UniversalExitAccess");
	}

	try {
	  // Runs after lock, refCount and drivers are set, because they are declared above this block
	  // and the constructor needs them.
	  DriverManager.registerDriver(new DominoDriver());
	}
	catch (Exception e) {
	  DominoTracer.log("DominoDriver", "anonymous self-registration failed", e);
	}
  }

  private DominoDoubleLinkedList envLL = new DominoDoubleLinkedList();

  public DominoDriver() throws SQLException {
	if (DominoTools.getJVM().equals("SUN")) {
	  synchronized (lock) {
		if (refCount == 0 || envCLI == null) {
		  try {
			if (envCLI == null)
			  envCLI = new DominoEnvCLI();
			envCLI.createEnvHandle();
		  }
		  catch (SQLException e) {
			// Nulling envCLI makes the next constructor, connect or getPropertyInfo build a fresh
			// environment instead of reusing a broken one.
			envCLI = null;
			throw(e);
		  }
		  catch (Exception e) {
			envCLI = null;
			throw new SQLException("Can't create DominoDriver","S1000");
		  }
		}
		refCount++;
	  }
	}
	drivers.addElement(this);
  }

  public Connection connect(String url, Properties info) throws SQLException {
	DominoConnection dc = null;
	DominoTracer.log("DominoDriver","connect");
	try {
	  if (acceptsURL(url) == false) {
		// Another driver's URL: DriverManager goes on to the next driver.
		return null;
	  }
	  DominoURL aUrl = new DominoURL(url,info);
      synchronized (lock) {
          // The connection gets this driver's envLL and the shared envCLI, which may be null; if
          // it was null, the connection's own environment becomes the shared one.
          dc = new DominoConnection(envLL, envCLI , aUrl, this );
          if (envCLI == null)
           envCLI = dc.getEnvCLI();
      }
      
	}
	catch(Exception e) {
	  DominoTracer.log("DominoDriver", "Connect failed", e);
	  throw (e instanceof SQLException) ? (SQLException)e : new SQLException(e.toString(), "S1000");
	}
    DominoTracer.log("DominoDriver.connect", "done " + dc);
    return dc;
  }

  /**
   * Only forgets the shared reference under the lock, without freeing any handle; the next
   * constructor or getPropertyInfo builds a new one, or connect adopts its connection's.
   */
  void destroyEnvCLI() {
	synchronized (lock) {
	  envCLI = null;
	}
  }

  public boolean acceptsURL(String url) throws SQLException {
	// Case-sensitive prefix match: "jdbc:domino" followed by anything is accepted, while
	// "JDBC:DOMINO" is not.
	if (url.startsWith("jdbc:domino")) {
	  return true;
	}
	else {
	  return false;
	}
  }



  public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) throws SQLException {
	DriverPropertyInfo[] thePropertyInfo = null;
	DominoConnectCLI aDominoConnectCLI = null;
	try {
       DominoTracer.log("DominoDriver", "In getPropertyInfo");
		// Null, empty, "jdbc" and "jdbc:" in any case fall back to the default subprotocol from
		// the resources.
		if (url == null || (url != null && url.equalsIgnoreCase("")) || url.equalsIgnoreCase("jdbc") || url.equalsIgnoreCase("jdbc:")) {
		  url = DominoResourceManager.getString("subprotocol");
		}
		String SERVER_KEY = DominoResourceManager.getString("ConnServer");
		String DATABASE_KEY = DominoResourceManager.getString("ConnDatabase");
		DominoURL aURL = new DominoURL(url, info);
		synchronized (lock) {
		  if (envCLI == null) {
			try {
			  envCLI = new DominoEnvCLI();
			  envCLI.createEnvHandle();
			}
			catch (SQLException e) {
			  envCLI = null;
			  throw(e);
			}
			catch (Exception e) {
			  envCLI = null;
			  throw new SQLException("Can't create DominoDriver","S1000");
			}
		  }
		}
		// This connect handle exists only to fetch choice lists and is freed on both the success
		// and the failure path.
		aDominoConnectCLI = new DominoConnectCLI(envCLI);
		aDominoConnectCLI.createConnectHandle();
		// Discovery runs in two steps: with no server the caller is offered the server list,
		// defaulting to the local entry; with a server but no database, that server's databases;
		// with both set the result stays null.
		if (aURL.getProperty(SERVER_KEY) == null) {
		  thePropertyInfo = new DriverPropertyInfo[1];
		  thePropertyInfo[0] = new DriverPropertyInfo(SERVER_KEY,DominoResourceManager.getString("ConnLocal"));
		  thePropertyInfo[0].required = true;
		  thePropertyInfo[0].description = DominoResourceManager.getString("ConnServerDesc");
		  thePropertyInfo[0].choices = aDominoConnectCLI.getServerList();
		}
		else if (aURL.getProperty(DATABASE_KEY) == null && aURL.getProperty(SERVER_KEY) != null) {
		  thePropertyInfo = new DriverPropertyInfo[1];
		  thePropertyInfo[0] = new DriverPropertyInfo(DATABASE_KEY,null);
		  thePropertyInfo[0].required = true;
		  thePropertyInfo[0].description = DominoResourceManager.getString("ConnDatabaseDesc");
		  thePropertyInfo[0].choices = aDominoConnectCLI.getDBList(aURL.getProperty(SERVER_KEY));
		}
	}
	catch (Exception e) {
	  if (aDominoConnectCLI != null) {
		aDominoConnectCLI.freeConnectHandle();
	  }
	  DominoTracer.log("DominoDriver", "getPropertyInfo failed", e);
	  throw (e instanceof SQLException) ? (SQLException)e : new SQLException(e.toString(), "S1000");
	}
	aDominoConnectCLI.freeConnectHandle();
	return thePropertyInfo;
  }

  public int getMajorVersion() {
	return iDriverMajorVersion;
  }

  public int getMinorVersion() {
	return iDriverMinorVersion;
  }

  public boolean jdbcCompliant() {
	return false;
  }

  public Logger getParentLogger() throws SQLFeatureNotSupportedException {
	throw new SQLFeatureNotSupportedException(DominoResourceManager.getString("DriverNoSupport") + "getParentLogger.", "IM001");
  }

  /**
   * Drops this driver's connection list; the shutdown hook calls it too, so it can run before any
   * garbage collection.
   */
  protected void finalize() throws SQLException {
	envLL.drop();
	DominoTracer.log("DominoDriver", "In finalize");
  }
}
