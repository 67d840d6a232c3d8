package com.health.bloodsugar.ext

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Runs the block on the default dispatcher
fun ViewModel.viewDefaultLaunch(block: suspend CoroutineScope.() -> Unit) {
	// Bound to viewModelScope, so the block is cancelled when the ViewModel clears.
	viewModelScope.launch(Dispatchers.Default) {
		block()
	}
}

// Runs the block on the main dispatcher
fun ViewModel.viewMainLaunch(block: suspend CoroutineScope.() -> Unit) {
	viewModelScope.launch(Dispatchers.Main) {
		block()
	}
}
