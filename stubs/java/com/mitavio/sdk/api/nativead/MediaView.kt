// Stands in for the mitavio ad SDK's MediaView: the slot of a native ad's image or video.
package com.mitavio.sdk.api.nativead

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class MediaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
