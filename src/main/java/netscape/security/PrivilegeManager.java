package netscape.security;

/**
 * No-op stand-in for the browser privilege API.
 */
public class PrivilegeManager {
    /**
     * Both methods accept any name and do nothing.
     */
    public static void enablePrivilege(String priv){}
    public static void disablePrivilege(String priv){}
}
