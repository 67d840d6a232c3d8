package com.health.bloodsugar.ui.exit

/**
 * Has no members, so implementing it adds no methods to FuncWaterFragment or any other type.
 */
interface GoFuncMainAction {


}
