package com.health.bloodsugar.utils.filter

import android.text.InputFilter

/** Limits input to maxLength characters. */
class MaxLengthFilter(maxLength: Int) : InputFilter by InputFilter.LengthFilter(maxLength)
