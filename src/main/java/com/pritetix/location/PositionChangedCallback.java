package com.pritetix.location;

import android.location.Location;

public interface PositionChangedCallback {
    void onPositionChanged(Location location);
}
