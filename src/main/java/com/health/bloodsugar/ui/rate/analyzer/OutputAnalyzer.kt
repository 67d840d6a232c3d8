/*
 * Declares an empty class whose only member is an empty companion object.
 */
package com.health.bloodsugar.ui.rate.analyzer

class OutputAnalyzer {
    companion object
}
