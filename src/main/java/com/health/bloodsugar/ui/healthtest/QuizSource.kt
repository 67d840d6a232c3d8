/*
 * Marks value parameters; SOURCE retention keeps it out of compiled output.
 */
package com.health.bloodsugar.ui.healthtest

@Target(
        AnnotationTarget.VALUE_PARAMETER
)
@Retention(AnnotationRetention.SOURCE)
annotation class QuizSource {

    companion object
}
