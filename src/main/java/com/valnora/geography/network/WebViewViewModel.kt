/*
 * Keeps a WebView state Bundle in a ViewModel so it survives configuration changes. The state is
 * written via saveState and read back via restoreState or the webViewState flow.
 */
package com.valnora.geography.network

import android.os.Bundle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class WebViewViewModel : ViewModel() {
    private val _webViewState = MutableStateFlow<Bundle?>(null)
    val webViewState: StateFlow<Bundle?> = _webViewState

    /**
     * The emit runs in viewModelScope, so no write happens once the ViewModel is cleared.
     */
    fun saveState(state: Bundle?) {
        viewModelScope.launch {
            _webViewState.emit(state)
        }
    }

    /**
     * Reads the flow's current value and returns null until a state has been saved.
     */
    fun restoreState(): Bundle? {
        return _webViewState.value
    }
}
