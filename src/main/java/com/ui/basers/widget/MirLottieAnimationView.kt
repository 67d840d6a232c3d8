/*
 * Flips a Lottie animation horizontally when the default locale reads right to left.
 */
package com.ui.basers.widget

import android.content.Context
import android.util.AttributeSet
import androidx.core.text.TextUtilsCompat
import androidx.core.view.ViewCompat
import com.airbnb.lottie.LottieAnimationView
import java.util.Locale

/** A Lottie view that mirrors its animation for right-to-left locales. */
open class MirLottieAnimationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LottieAnimationView(context, attrs, defStyleAttr) {
    init {
        // The locale is read once, at construction, so a later locale change neither flips nor
        // unflips an existing view.
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL) {
            // A scale of -1 mirrors the whole view about its pivot, which is the center by
            // default.
            scaleX = -1f
        }
    }
}
