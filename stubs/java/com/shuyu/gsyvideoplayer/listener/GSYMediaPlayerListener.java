// Stand-in for the GSYVideoPlayer library (not served): what the shared player tells the view that owns it.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYMediaPlayerListener {
    void onPrepared();

    void onAutoCompletion();

    /** Another view took the player. */
    void onCompletion();

    void onError(int what, int extra);
}
