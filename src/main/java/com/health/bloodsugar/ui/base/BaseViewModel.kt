/*
 * Declares an empty open ViewModel base that app view models can extend.
 */
package com.health.bloodsugar.ui.base

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel()
