package poly.ad.params

import android.view.ViewGroup
import poly.ad.core.NativeType

/** A native ad is laid out as [nativeType] in [view]. */
class NativeParams(val view: ViewGroup, val nativeType: NativeType) : IAdShowParams
