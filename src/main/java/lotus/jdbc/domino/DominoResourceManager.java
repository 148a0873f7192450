/*
 * Loads the driver's localized string table once, when the class is initialized, for the default
 * locale, and answers key lookups from it. The finally block denies file IO permission again
 * whether or not the load succeeded, and a failed load is only logged.
 */
package lotus.jdbc.domino;

import com.ms.security.PermissionID;
import com.ms.security.PolicyEngine;

import java.util.Locale;
import java.util.ResourceBundle;

public class DominoResourceManager {

    private static Locale locale = Locale.getDefault();
    private static ResourceBundle stringTable;

    static {
        try {
            // File IO permission is asserted only while the bundle is loaded
            PolicyEngine.assertPermission(PermissionID.FILEIO);
            stringTable = ResourceBundle.getBundle("lotus.jdbc.domino.DominoStringTable", DominoResourceManager.locale);
        } catch  (Exception ex) {
            DominoTracer.log("DominoResourceManager", "ResourceBundle.getBundle() failed in static init with: " + ex.toString());
        } finally {
            PolicyEngine.denyPermission(PermissionID.FILEIO);
        }
    }

    // Get localized string by resource name
    public static String getString(String resourcename) {
        // An unknown key makes ResourceBundle throw MissingResourceException.
        return stringTable.getString(resourcename);
    }
}
