/*
 * Holds two flags that say whether a record shows feedback and shows a like.
 */
package com.health.bloodsugar.model

class RecordFeedbackBean(
    var showFeedback: Boolean,
    var showLike: Boolean
)
