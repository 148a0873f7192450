package com.ms.security;

/**
 * No-op stand-in for the browser permission identifiers that PolicyEngine takes; the constants
 * only name a permission and grant nothing.
 */
public class PermissionID {
    /**
     * Each constant is a separate instance with no state, so the three can be told apart only by
     * identity.
     */
    public static final PermissionID FILEIO = new PermissionID();
    public static final PermissionID PROPERTY = new PermissionID();
    public static final PermissionID SYSTEM = new PermissionID();
}
