package com.pritetix.permission;

/**
 * Interface for the callback which will be triggered when the Permission Request returns a response
 */
public interface PermissionResultCallback {
}
