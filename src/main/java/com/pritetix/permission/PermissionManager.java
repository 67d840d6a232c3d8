/*
 * Reports the app's location permission level from two inputs: which permissions the manifest
 * declares and which the user has granted at runtime. Coarse location decides granted versus
 * denied. On Android 10 and later, background location, declared and granted, decides always
 * versus while in use.
 */
package com.pritetix.permission;

import static android.Manifest.permission.ACCESS_BACKGROUND_LOCATION;
import static android.Manifest.permission.ACCESS_COARSE_LOCATION;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Manager class for Location Permissions.
 */


public class PermissionManager
{

  /**
   * Get the current location permission for the application
   * @param context The context to be used
   * @return The current Location Permission for the application
   */
  public static LocationPermission getLocationPermission(Context context)
  {
    // Only coarse location is considered. If the manifest lacks it, the list stays empty, the loop
    // below never runs, and the result is denied.
    boolean shouldRequestPermission = PermissionUtils.hasPermissionInManifest(context, ACCESS_COARSE_LOCATION);
    List<String> permissions = new ArrayList<>();
    if (shouldRequestPermission) {
      permissions.add(ACCESS_COARSE_LOCATION);
    }

    boolean hasLocationPermission = false;
    // Any one granted entry is enough, so the loop stops at the first grant.
    for (String permission : permissions) {
      if (ContextCompat.checkSelfPermission(context, permission)
          == PackageManager.PERMISSION_GRANTED) {
        hasLocationPermission = true;
        break;
      }
    }

    if (!hasLocationPermission) {
      return LocationPermission.denied;
    }
    // Before Android 10 (API 29) there is no separate background location permission, so a
    // foreground grant counts as always.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
      return LocationPermission.always;
    }
    boolean useBackgroundLocation =
        PermissionUtils.hasPermissionInManifest(context, ACCESS_BACKGROUND_LOCATION);
    // Without a background declaration, the app can only use location while in use.
    if (!useBackgroundLocation) {
      return LocationPermission.whileInUse;
    }

    if (ContextCompat.checkSelfPermission(context, ACCESS_BACKGROUND_LOCATION)
        == PackageManager.PERMISSION_GRANTED) {
      return LocationPermission.always;
    }

    // Background location is declared but not granted, so only foreground access remains.
    return LocationPermission.whileInUse;
  }
}
