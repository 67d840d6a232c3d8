package com.health.bloodsugar.ext

import android.content.Context

/** Screen width in px, as Context.screenWidth. */
fun getScreenWidth(context: Context): Int = context.screenWidth

/** Screen height in px, as Context.screenHeight. */
fun getScreenHeight(context: Context): Int = context.screenHeight
