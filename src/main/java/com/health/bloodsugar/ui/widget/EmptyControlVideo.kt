/*
 * A GSY video player bound to its own layout that turns off double-tap pause, seeking, volume and
 * brightness gestures and reports lifecycle events through optional Kotlin callbacks. The
 * prepared, error and surface callbacks fire after the base class has handled each event. The
 * completion callback runs before base completion handling, and notReleaseWhenComplete can skip
 * that handling. When notRequestFocuse is set, the view calls the shared video manager directly
 * instead of using the base preparation.
 */
package com.health.bloodsugar.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.Surface
import com.healthapplines.healthsense.bloodsugarhub.R
import com.shuyu.gsyvideoplayer.utils.Debuger
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import java.util.HashMap

/**
 * 无UI的播放器
 */
open class EmptyControlVideo : StandardGSYVideoPlayer {

    /**
     * Completion callback, which setCompleteListener can also set.
     */
    var callback: (() -> Unit)? = null

    //完成后是否不释放
    var notReleaseWhenComplete = false

    var preparedCallback: (() -> Unit)? = null

    /**
     * Called when a surface becomes available for non-texture rendering and on each surface
     * update, so it can run several times for one video.
     */
    var startPlayCallback: (() -> Unit)? = null

    var notRequestFocuse = false

    private var errorCallback: ((Int) -> Unit)? = null

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, fullFlag: Boolean?) : super(context, fullFlag)

    constructor(context: Context?) : super(context)

    override fun getLayoutId(): Int {
        return R.layout.empty_control_video
    }

    fun setCompleteListener(callback: () -> Unit) {
        this.callback = callback
    }

    fun setErrorCallback(errorCallback: (Int) -> Unit) {
        this.errorCallback = errorCallback
    }

    override fun touchDoubleUp(e: MotionEvent?) {
        //不执行暂停
    }

    override fun touchSurfaceMoveFullLogic(absDeltaX: Float, absDeltaY: Float) {
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY)
        //不给触摸快进，如果需要，屏蔽下方代码即可
        mChangePosition = false

        //不给触摸音量，如果需要，屏蔽下方代码即可
        mChangeVolume = false

        //不给触摸亮度，如果需要，屏蔽下方代码即可
        mBrightness = false
    }

    override fun onAutoCompletion() {
        callback?.invoke()
        if (notReleaseWhenComplete) {
            return
        }
        super.onAutoCompletion()
    }

    override fun onSurfaceAvailable(surface: Surface?) {
        super.onSurfaceAvailable(surface)
        if (GSYVideoType.getRenderType() != GSYVideoType.TEXTURE) {
            startPlayCallback?.invoke()
        }
    }

    override fun onSurfaceUpdated(surface: Surface?) {
        super.onSurfaceUpdated(surface)
        startPlayCallback?.invoke()
    }


    override fun prepareVideo() {
        super.prepareVideo()
    }

    override fun onVideoPause() {
        super.onVideoPause()
    }

    //防止抢夺焦点
    override fun startPrepare() {
        if (notRequestFocuse) {
            // The manager's current listener is told that playback completed before this view
            // replaces it, so a previous player gets its completion handling.
            if (null != gsyVideoManager.listener()) {
                gsyVideoManager.listener().onCompletion()
            }
            if (mVideoAllCallBack != null) {
                Debuger.printfLog("onStartPrepared")
                mVideoAllCallBack.onStartPrepared(mUrl)
            }
            gsyVideoManager.setListener(this)
            gsyVideoManager.setPlayTag(mPlayTag)
            gsyVideoManager.setPlayPosition(mPlayPosition)
            mBackUpPlayingBufferState = -1

            // A null header map is replaced with an empty one before preparation.
            gsyVideoManager.prepare(
                mUrl, mMapHeadData ?: HashMap(), mLooping, mSpeed, mCache, mCachePath, mOverrideExtension
            )
            setStateAndUi(CURRENT_STATE_PREPAREING)
        } else {
            super.startPrepare()
        }
    }

    override fun onPrepared() {
        super.onPrepared()
        preparedCallback?.invoke()
    }

    override fun onError(what: Int, extra: Int) {
        super.onError(what, extra)
        // Only the what code is passed on; extra is dropped.
        errorCallback?.invoke(what)
    }
}
