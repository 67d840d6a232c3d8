/*
 * Deletes a BMI record by passing its weight entity to the activity's view model.
 */
package com.health.bloodsugar.ui.bmi

class DeleteBmiRecordAction(
        private val activity: BMIHistoryListActivity,
        private val bean: BMIViewModel.BMIBean,
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.also { viewModel ->
            val bean = bean.weightEntity
            viewModel.delete(bean)
        }
    }
}
