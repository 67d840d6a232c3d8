/*
 * Fetches noise entries from NoiseRepository on the IO dispatcher and emits each delivered list to
 * a shared flow for the UI. One load can emit twice, once from the repository callback and once
 * from its return value, and both go through onResult on the main thread.
 */
package com.health.bloodsugar.ui.sleep.noise.viewmodel

import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.health.bloodsugar.CTX
import com.health.bloodsugar.network.entity.resp.NoiseData
import com.health.bloodsugar.ui.base.BaseViewModel
import com.health.bloodsugar.ui.sleep.noise.NoiseRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NoiseViewModel : BaseViewModel() {

    /**
     * As a Lazy, the flow holder is created only on first access through ui.
     */
    val uiObserver = lazy { UIObserver() }
    val ui get() = uiObserver.value

    class UIObserver {
        /**
         * With no replay or buffer, a list emitted while nothing collects is dropped.
         */
        val mutableFlow = MutableSharedFlow<List<NoiseData>>()
        val flow: SharedFlow<List<NoiseData>> = mutableFlow.asSharedFlow()
    }

    fun loadData(initLoad: Boolean) {
        suspend fun onResult(list: List<NoiseData>) {
            for (i in list) {
                Glide.with(CTX.getAppContext()).asDrawable()
                    .load(i.iconUrl)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)

                Glide.with(CTX.getAppContext()).asDrawable()
                    .load(i.iconUrl2)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
            }
            ui.mutableFlow.emit(list)
        }

        viewModelScope.launch(Dispatchers.IO) {
            val res = NoiseRepository.getAllSort(5, result@{
                // Launching a separate Main coroutine means the IO coroutine does not wait for
                // this emission.
                viewModelScope.launch(Dispatchers.Main) {
                    onResult(it)
                }
            }, initLoad)
            withContext(Dispatchers.Main) {
                onResult(res)
            }
        }
    }
}
