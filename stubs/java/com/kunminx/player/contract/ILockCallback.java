// Stand-in for the KunMinX music player library (not served): asked before a track plays whether it is locked.
package com.kunminx.player.contract;

public interface ILockCallback {
    /** Returns true when the track is locked and the unlock flow took over; play runs once it is unlocked. */
    boolean checkLock(Runnable play, boolean autoPlay);
}
