package com.health.bloodsugar.callback

import androidx.recyclerview.widget.RecyclerView

/** The scroll callback used by the article lists; it reports like SimpleScrollStateCallback. */
class ScrollStateCallback(
    recyclerView: RecyclerView,
    listener: SimpleScrollStateCallback.SimpleVisibleItemsListener,
) : SimpleScrollStateCallback(recyclerView, listener)
