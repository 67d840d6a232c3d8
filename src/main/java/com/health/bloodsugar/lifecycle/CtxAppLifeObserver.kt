/*
 * Empty lifecycle observer object with no callbacks of its own.
 */
package com.health.bloodsugar.lifecycle

import androidx.lifecycle.LifecycleObserver

object CtxAppLifeObserver : LifecycleObserver
