// Stands in for DivKit's SafePopupWindow, a PopupWindow that DivKit's tooltips use.
package com.yandex.div.core.util

import android.widget.PopupWindow

open class SafePopupWindow : PopupWindow()
