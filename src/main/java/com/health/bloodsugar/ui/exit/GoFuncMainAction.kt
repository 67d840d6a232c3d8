package com.health.bloodsugar.ui.exit

/**
 * A feature page of the exit sheet: closeAction closes the sheet once the page opened its feature.
 */
interface GoFuncMainAction {
    var closeAction: () -> Unit
}
