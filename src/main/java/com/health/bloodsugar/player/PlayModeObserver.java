/*
 * LiveData observer that, on each change, takes the emitted enum value and stores its constant
 * name as the music play mode in CacheControl, logging a debug line first.
 */
package com.health.bloodsugar.player;

import androidx.lifecycle.Observer;

import com.health.bloodsugar.cache.CacheControl;
import com.health.bloodsugar.utils.LogExtKt;

public final class PlayModeObserver implements Observer {
    @Override
    public final void onChanged(Object value) {
        // A non-enum value makes this cast throw ClassCastException.
        Enum playModeResult = (Enum) value;
        MusicPlayerService.Companion companion = MusicPlayerService.Companion;

        LogExtKt.logDebugWithTag("PlayerManager=========================playModeResult", "BooldLog");
        CacheControl cacheControl = CacheControl.INSTANCE;
        String name = playModeResult.name();
        cacheControl.getClass();
        cacheControl.setMusicPlayMode(name);
    }
}
