/*
 * Holds a page with no material; the adapter binds nothing to it.
 */
package com.health.bloodsugar.ui.sleep.bg.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class SleepEmptyBgHolder(view: View) : RecyclerView.ViewHolder(view)
