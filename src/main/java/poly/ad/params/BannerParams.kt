package poly.ad.params

import android.view.ViewGroup

/** A banner is shown in [view]. */
class BannerParams(val view: ViewGroup) : IAdShowParams
