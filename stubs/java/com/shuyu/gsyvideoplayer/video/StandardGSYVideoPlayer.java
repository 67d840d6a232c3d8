// Stand-in for the GSYVideoPlayer library (not served): a view that plays one video on the shared MediaPlayer into a TextureView; its hooks can be overridden.
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.io.File;
import java.util.Map;

public class StandardGSYVideoPlayer extends FrameLayout implements GSYMediaPlayerListener, TextureView.SurfaceTextureListener {
    public static final int CURRENT_STATE_NORMAL = 0, CURRENT_STATE_PREPAREING = 1, CURRENT_STATE_PLAYING = 2,
            CURRENT_STATE_PAUSE = 5, CURRENT_STATE_AUTO_COMPLETE = 6, CURRENT_STATE_ERROR = 7;
    protected int mCurrentState = CURRENT_STATE_NORMAL, mPlayPosition = -22, mBackUpPlayingBufferState = -1;
    protected boolean mChangePosition, mChangeVolume, mBrightness, mLooping, mCache, mIsTouchWiget = true;
    protected String mUrl, mPlayTag = "", mOverrideExtension, mTitle;
    protected Map<String, String> mMapHeadData;
    protected float mSpeed = 1f;
    protected File mCachePath;
    protected VideoAllCallBack mVideoAllCallBack;
    private Surface mSurface;
    private float downX, downY;
    private boolean moved;
    private final GestureDetector doubleTap = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            touchDoubleUp(e);
            return true;
        }
    });

    public StandardGSYVideoPlayer(Context context) { this(context, (AttributeSet) null); }

    /**
     * The fullFlag argument is ignored here, while the library's constructor uses it to mark a
     * full-screen view.
     */
    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) { this(context, (AttributeSet) null); }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewGroup container = this;
        // getLayoutId() gives 0 in this stub, so nothing is inflated and the TextureView goes
        // straight into this view with no controls; the library's StandardGSYVideoPlayer inflates
        // its standard layout with a start button and a progress bar.
        if (getLayoutId() != 0) {
            LayoutInflater.from(context).inflate(getLayoutId(), this, true);
            ViewGroup c = findViewById(getResources().getIdentifier("surface_container", "id", context.getPackageName()));
            if (c != null) container = c;
        }
        TextureView texture = new TextureView(context);
        texture.setSurfaceTextureListener(this);
        container.addView(texture, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, android.view.Gravity.CENTER));
    }

    /** The layout inflated into the view; a view with id surface_container receives the video. */
    public int getLayoutId() { return 0; }

    public GSYVideoManager getGSYVideoManager() { return GSYVideoManager.instance(); }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mCache = cacheWithPlay;
        mTitle = title;
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    public void setLooping(boolean looping) { mLooping = looping; }

    public void setIsTouchWiget(boolean isTouchWiget) { mIsTouchWiget = isTouchWiget; }

    public void setVideoAllCallBack(VideoAllCallBack callBack) { mVideoAllCallBack = callBack; }

    public int getCurrentState() { return mCurrentState; }

    protected void setStateAndUi(int state) { mCurrentState = state; }

    public void startPlayLogic() { prepareVideo(); }

    protected void prepareVideo() { startPrepare(); }

    protected void startPrepare() {
        GSYVideoManager manager = getGSYVideoManager();
        if (manager.listener() != null && manager.listener() != this) manager.listener().onCompletion();
        if (mVideoAllCallBack != null) mVideoAllCallBack.onStartPrepared(mUrl, mTitle, this);
        manager.setListener(this);
        manager.setPlayTag(mPlayTag);
        manager.setPlayPosition(mPlayPosition);
        if (mSurface != null) manager.setDisplay(mSurface);
        manager.prepare(mUrl, mMapHeadData, mLooping, mSpeed, mCache, mCachePath, mOverrideExtension);
        setStateAndUi(CURRENT_STATE_PREPAREING);
    }

    private boolean owns() { return getGSYVideoManager().listener() == this; }

    @Override
    public void onPrepared() {
        if (mCurrentState != CURRENT_STATE_PREPAREING) return;
        getGSYVideoManager().start();
        setStateAndUi(CURRENT_STATE_PLAYING);
    }

    @Override
    public void onAutoCompletion() {
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        if (owns()) getGSYVideoManager().releaseMediaPlayer();
    }

    @Override
    public void onCompletion() { setStateAndUi(CURRENT_STATE_NORMAL); }

    @Override
    public void onError(int what, int extra) {
        setStateAndUi(CURRENT_STATE_ERROR);
        if (owns()) getGSYVideoManager().releaseMediaPlayer();
    }

    public void onVideoPause() {
        if (owns() && mCurrentState == CURRENT_STATE_PLAYING) {
            getGSYVideoManager().pause();
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        if (owns() && mCurrentState == CURRENT_STATE_PAUSE) {
            getGSYVideoManager().start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    public void release() {
        if (owns()) {
            getGSYVideoManager().releaseMediaPlayer();
            getGSYVideoManager().setListener(null);
        }
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    protected void onSurfaceAvailable(Surface surface) {
        if (owns()) getGSYVideoManager().setDisplay(surface);
    }

    protected void onSurfaceUpdated(Surface surface) {}

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture st, int width, int height) {
        mSurface = new Surface(st);
        onSurfaceAvailable(mSurface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture st, int width, int height) {}

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture st) {
        if (owns()) getGSYVideoManager().setDisplay(null);
        mSurface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture st) { onSurfaceUpdated(mSurface); }

    /** A double tap pauses or resumes. */
    protected void touchDoubleUp(MotionEvent e) {
        if (mCurrentState == CURRENT_STATE_PLAYING) onVideoPause();
        else onVideoResume();
    }

    /** Decides what a drag does: across seeks, up and down on the right half sets the volume, on the left half the brightness. */
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        if (absDeltaX > absDeltaY) mChangePosition = true;
        else if (downX > getWidth() / 2f) mChangeVolume = true;
        else mBrightness = true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mIsTouchWiget) return false;
        doubleTap.onTouchEvent(event);
        float dx = event.getX() - downX, dy = downY - event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                moved = mChangePosition = mChangeVolume = mBrightness = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!moved && Math.max(Math.abs(dx), Math.abs(dy)) > 40) {
                    moved = true;
                    touchSurfaceMoveFullLogic(Math.abs(dx), Math.abs(dy));
                }
                break;
            // Volume and brightness change only once, when the finger lifts, by the share of the
            // height dragged upward. For example, a quarter of the height with a maximum volume of
            // 15 adds round(0.25 × 15) = 4 steps. The library instead changes them while the
            // finger moves and shows its volume and brightness dialogs.
            case MotionEvent.ACTION_UP:
                float share = getHeight() == 0 ? 0 : dy / getHeight();
                if (mChangePosition && owns() && getWidth() > 0) {
                    GSYVideoManager m = getGSYVideoManager();
                    m.seekTo(Math.max(0, m.getCurrentPosition() + (long) (dx / getWidth() * m.getDuration())));
                } else if (mChangeVolume) {
                    AudioManager am = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
                    int max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                    am.setStreamVolume(AudioManager.STREAM_MUSIC, Math.max(0, Math.min(max,
                            am.getStreamVolume(AudioManager.STREAM_MUSIC) + Math.round(share * max))), 0);
                } else if (mBrightness && getContext() instanceof Activity) {
                    WindowManager.LayoutParams lp = ((Activity) getContext()).getWindow().getAttributes();
                    lp.screenBrightness = Math.max(0.01f, Math.min(1f, (lp.screenBrightness < 0 ? 0.5f : lp.screenBrightness) + share));
                    ((Activity) getContext()).getWindow().setAttributes(lp);
                }
                break;
        }
        return true;
    }
}
