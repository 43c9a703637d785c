/*
 * Base for view-model delegates: launches coroutines in the owning view model's scope and routes
 * their uncaught failures through an overridable handler.
 */
package com.telravia.mobile.presentation.main.base.delegate

import androidx.lifecycle.viewModelScope
import com.telravia.mobile.presentation.main.base.viewmodel.BaseViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

abstract class BaseViewModelDelegate(private val viewModel: BaseViewModel) {

    /**
     * Default handling logs the failure; subclasses may override to add more.
     */
    open fun onCoroutineException(throwable: Throwable) {
        viewModel.logExceptionUseCase.log(throwable)
    }
    
    fun launchWithExceptionHandler(
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        onCoroutineFailed: ((Throwable) -> Unit)? = null,
        block: suspend CoroutineScope.() -> Unit
    ): Job {
        // The handler added last replaces any handler in context, so failures go to
        // onCoroutineException first, then the optional callback.
        val finalContext = context + CoroutineExceptionHandler { _, throwable ->
            onCoroutineException(throwable)
            onCoroutineFailed?.invoke(throwable)
        }
        
        return viewModel.viewModelScope.launch(finalContext, start, block)
    }
}
