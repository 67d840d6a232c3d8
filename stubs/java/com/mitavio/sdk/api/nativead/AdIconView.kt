// Stands in for the mitavio ad SDK's AdIconView: the slot of a native ad's icon.
package com.mitavio.sdk.api.nativead

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class AdIconView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
