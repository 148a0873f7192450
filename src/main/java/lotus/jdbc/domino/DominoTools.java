/*
 * Finds the driver's native library file and reports the running JVM vendor and version.
 * getFileLocation reads the class path and the path and file separators. It then searches
 * class-path entries in three passes and returns the first fname + ".dll" that exists. Every
 * property read and file check is wrapped so that each permission or privilege is granted just for
 * that access and revoked in a finally block. getJVM caches its answer in two static fields.
 */
package lotus.jdbc.domino;

import com.ms.security.PermissionID;
import com.ms.security.PolicyEngine;

import java.io.File;
import java.sql.SQLException;
import java.util.StringTokenizer;

import netscape.security.PrivilegeManager;

/**
 * General Driver Tools
 */
public final class DominoTools
{

    /**
     * Cached result of getJVM; it is meaningful only once jvmInit is true.
     */
    static String jvm = null;
    static boolean jvmInit = false;

    /**
     * Get the location of the driver DLL
     *
     * @param fname is the name of driver DLL
     * @exception SQLException
     */
  public static String getFileLocation(String fname)
      throws SQLException
    {
	String result ;
	String token;
	String n;
        try {
	    // If reading the properties throws, for example because the permission is refused, the
	    // method returns an empty string instead of throwing.
	    PolicyEngine.assertPermission(PermissionID.PROPERTY);
	    PrivilegeManager.enablePrivilege("UniversalPropertyRead");
	    result = System.getProperty("java.class.path");
	    token = System.getProperty("path.separator");
	    n = System.getProperty("file.separator");
	}
        catch (Exception e) {

	    return "" ;
	}
	finally {
	    PolicyEngine.denyPermission(PermissionID.PROPERTY);
	    PrivilegeManager.disablePrivilege("UniversalPropertyRead");
	}

	String item;
	StringTokenizer t;
	String dllName = null ;
	String dllDir;
	boolean dllFound = false ;
	int pos = -1;

	// Look for the DLL next to JdbcDomino.jar or JdbcDomino.cab
	t = new StringTokenizer(result, token);
	while (!dllFound && t.hasMoreTokens()) {
	    item = t.nextToken();
	    String upperitem = item.toUpperCase();
	    if (upperitem.endsWith("JDBCDOMINO.JAR"))
		pos = upperitem.lastIndexOf("JDBCDOMINO.JAR");
	    else if (upperitem.endsWith("JDBCDOMINO.CAB"))
		pos = upperitem.lastIndexOf("JDBCDOMINO.CAB");
            else
		pos=-1;
	    if ( pos != -1) {
		dllName = item.substring(0, pos) + fname;
		try {
		    PolicyEngine.assertPermission(PermissionID.FILEIO);
		    PrivilegeManager.enablePrivilege("UniversalFileAccess");
		    dllFound = (new File(dllName + ".dll")).exists();
		}
		catch (Exception e) {}
		finally {
		    PolicyEngine.denyPermission(PermissionID.FILEIO);
		    PrivilegeManager.disablePrivilege("UniversalFileAccess");
		}
	    }
	}

	// Look in the lotus/jdbc/domino package directory of each classpath directory
	if (!dllFound) {
	    // For a directory entry "C:\classes", this pass tests
	    // "C:\classes\lotus\jdbc\domino\JdbcDomino.dll"; a separator is added only when the entry
	    // does not already end with one.
	    dllDir = "lotus" + n + "jdbc" + n + "domino" + n ;
	    t = new StringTokenizer(result, token);
	    while (!dllFound && t.hasMoreTokens()) {
		item = t.nextToken();
		String _item = item.toUpperCase() ;
		if (!_item.endsWith(".ZIP")
		    && !_item.endsWith(".JAR")
		    && !_item.endsWith(".CAB")) {
		    if (item.endsWith(n)) {
			dllName = item + dllDir + fname;
		    }
		    else {
			dllName = item + n + dllDir + fname ;
		    }
		}
		try {
		    PolicyEngine.assertPermission(PermissionID.FILEIO);
		    PrivilegeManager.enablePrivilege("UniversalFileAccess");
		    dllFound = (new File (dllName + ".dll")).exists();
		}
		catch (Exception e) {}
		finally {
		    PolicyEngine.denyPermission(PermissionID.FILEIO);
		    PrivilegeManager.disablePrivilege("UniversalFileAccess");
		}
	    }
	}

	// Look directly in each classpath directory
	if (!dllFound) {
	    t = new StringTokenizer(result, token);
	    while (!dllFound && t.hasMoreTokens()) {
		item = t.nextToken();
		String _item = item.toUpperCase();
		// Archive entries are skipped here because a file cannot sit inside them on disk.
		if (_item.endsWith(".JAR") || _item.endsWith(".CAB"))
		    continue;
		if (item.endsWith(n)) {
		    dllName = item + fname;
		}
		else {
		    dllName = item + n + fname;
		}
		try {
		    PolicyEngine.assertPermission(PermissionID.FILEIO);
		    PrivilegeManager.enablePrivilege("UniversalFileAccess");
		    dllFound = (new File (dllName + ".dll")).exists() ;
		}
		catch (Exception e) {}
		finally {
		    PolicyEngine.denyPermission(PermissionID.FILEIO);
		    PrivilegeManager.disablePrivilege("UniversalFileAccess");
		}
	    }
	}


	if (!dllFound) { 
	    // The message includes the whole class path to show which entries were searched.
	    String msg = "Can't find file: " + fname + ".dll on CLASSPATH" + ": " + result;
	    throw new SQLException(msg,"S1000");
	}
	// The returned path carries the ".dll" suffix, unlike the fname argument.
	return dllName + ".dll";
    }

    public static String getJVM()
    {
	String vendorName ;
	if (jvmInit)
	    return jvm ;
     	// A null or unreadable java.vendor lands in the catch block, which answers "SUN" but
     	// leaves jvmInit false, so the next call tries again.
     	try {
	    vendorName = System.getProperty("java.vendor");
	    if (vendorName.toUpperCase().indexOf("MICROSOFT") >= 0)
		jvm = "MICROSOFT";
	    else
		jvm = "SUN" ;
	    jvmInit = true ;
	    return jvm ;
	}
	catch (Exception e) {
	    jvm = "SUN";
	    return jvm ;
	}
    }

    public static String getJVMVersion()
    {   
	// Answers "1.1" only when reading the property throws.
	try {
	    return System.getProperty("java.version");
	}
	catch (Exception e) {
	    return "1.1" ;
	}
    }
    
}
