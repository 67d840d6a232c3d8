package com.pritetix.errors;

/** Why no position could be given. */
public enum ErrorCodes {
    permissionDefinitionsNotFound, permissionDenied, locationServicesDisabled
}
