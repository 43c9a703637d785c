package com.telravia.mobile.presentation.web

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.telravia.core.android.getOrThrow
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.ApplicationRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

/**
 * The page the in-app browser shows. The page is asked for in the app's language, so sites that
 * read Accept-Language answer in the language the rest of the app uses.
 */
@HiltViewModel
class InAppBrowserVM @Inject constructor(
    private val applicationRepository: ApplicationRepository,
    handle: SavedStateHandle,
    private val logExceptionUseCase: LogExceptionUseCase,
) : ViewModel() {

    @Parcelize
    data class Args(val url: String, val title: String? = null) : Parcelable

    val args: Args = handle.getOrThrow(KEY_ARGS)

    val requestHeaders: Map<String, String>
        get() = mapOf("Accept-Language" to applicationRepository.locale)

    // A page that fails to load is reported; the browser shows the WebView's own error page.
    fun onPageError(url: String?, description: String?) {
        logExceptionUseCase.log(IllegalStateException("In-app browser failed to load $url: $description"))
    }

    companion object {
        const val KEY_ARGS = "args"
    }
}
