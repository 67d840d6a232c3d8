package com.pritetix.errors;

/** The manifest declares no location permission, so none can be checked or granted. */
public class PermissionUndefinedException extends Exception {
    public PermissionUndefinedException() {
        super(ErrorCodes.permissionDefinitionsNotFound.toString());
    }
}
