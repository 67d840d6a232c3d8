/*
 * Callback that receives the new playing state whenever it changes.
 */
package com.health.bloodsugar.player.multiple.constract;

public interface IMultipleServiceNotifier {
    void onPlayingChanged(boolean isPlaying);
}
