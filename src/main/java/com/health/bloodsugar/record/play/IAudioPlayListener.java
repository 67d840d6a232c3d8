/*
 * Playback callbacks; AudioPlayManager passes a millisecond position as onProgress's second
 * argument.
 */
package com.health.bloodsugar.record.play;

import android.net.Uri;

public interface IAudioPlayListener {
    void onStart(Uri audioUri);

    void onProgress(Uri audioUri, int percent);

    void onComplete(Uri audioUri);

    void onError(Uri audioUri);
}
