// Stand-in for the GSYVideoPlayer library (not served): which view the video is rendered into.
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {
    public static final int TEXTURE = 0, SUFACE = 1;
    private static int renderType = TEXTURE;

    public static int getRenderType() { return renderType; }

    /**
     * Nothing reads this value; the stub player always renders into a TextureView.
     */
    public static void setRenderType(int type) { renderType = type; }
}
