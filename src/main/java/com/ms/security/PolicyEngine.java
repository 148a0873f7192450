package com.ms.security;

/**
 * Maintains the current set of permissions for this application.
 */

public class PolicyEngine {

    /**
     * Assert permission if there is no DenyPermission that is a 'superset'
     * @param id         The permissionID being requested.
     */
    public static void assertPermission(PermissionID id) {}

    /**
     * Deny permission if there is no AssertPermission that is a 'subset'
     * @param id         The permissionID being revoked.
     */
    public static void denyPermission(PermissionID id) {}

    /**
     * Revert the previous assert/deny
     * @param id         The permissionID being reverted.
     */
    public static void revertPermission (PermissionID id) {}
}
