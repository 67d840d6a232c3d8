/*
 * Function object whose invoke always throws a NullPointerException and does nothing else.
 */
package com.health.bloodsugar.ui.sleep.music.view

internal class UnlockPlaceholderAction : () -> Unit {
                            override fun invoke() {
                                throw NullPointerException()
                            }
                        }
