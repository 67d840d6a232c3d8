/*
 * Annotation for value parameters, kept only in source, not at runtime.
 */
package com.health.bloodsugar.ui.exit

@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.SOURCE)
annotation class FuncPage
