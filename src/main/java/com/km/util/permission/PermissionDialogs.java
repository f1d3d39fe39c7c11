/*
 * Exposes PermissionDialog and its builder under a second class name.
 */
package com.km.util.permission;

/**
 * {@link PermissionDialog} under the name some callers use.
 */
public class PermissionDialogs extends PermissionDialog {
    private PermissionDialogs() {
        super(null);
    }
}
