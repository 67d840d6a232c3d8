// Stand-in for the GSYVideoPlayer library (not served): events of a video view for the app.
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
    void onStartPrepared(String url, Object... objects);
}
