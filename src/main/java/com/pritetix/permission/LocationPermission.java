package com.pritetix.permission;

/** Location access of the app, from none to background. */
public enum LocationPermission {
    denied, whileInUse, always
}
