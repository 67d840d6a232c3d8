package poly.ad.model

import androidx.annotation.Keep

/** The ad optimisation config read from remote config or the bundled asset (Gson). */
@Keep
class OptPolyConfig
