/*
 * Starts a coroutine in viewModelScope that collects callAction results for one page. Each result
 * goes to the success handler, and any upstream failure goes to the error handler.
 */
package com.zallenia.color.call.wallpaper.cool.mvvm

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * flowOn moves only the upstream callAction work to IO. The returned Job lets callers cancel the
 * load.
 */
fun CallThemeViewModel.loadCallActionButtons(page: String) = viewModelScope.launch { callAction(page, wallpaperRepository)
    .flowOn(Dispatchers.IO)
    .catch {
        // catch ends the flow, so no results arrive after an error. Exceptions thrown by the
        // success handler are not caught here.
        onCallActionButtonsError(e = it)
    }
    .collect { result ->
        onCallActionButtonsSuccess(result = result)
    } }
