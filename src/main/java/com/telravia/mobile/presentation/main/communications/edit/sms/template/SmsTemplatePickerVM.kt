/*
 * Supplies paged SMS templates to the generic extra picker, narrowed by the template filter from
 * navigation args and by a typed search query. updateSearchQuery debounces non-empty input and
 * publishes the result as a StringFilter on currentFilter. loadListResults takes a filter, builds
 * a Pager over the repository, and wraps each template in an Extra whose payload is the template
 * itself. Args are read from SavedStateHandle under "args" and always enable multi-select.
 */
package com.telravia.mobile.presentation.main.communications.edit.sms.template

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import com.telravia.core.android.getOrThrow
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.CommunicationsRepository
import com.telravia.mobile.model.filter.SmsTemplateFilter
import com.telravia.mobile.model.sms.SmsTemplate
import com.telravia.mobile.presentation.main.extras.refactor.Extra
import com.telravia.mobile.presentation.main.extras.refactor.base.ExtraPickerArgs
import com.telravia.mobile.presentation.main.extras.refactor.base.ExtraPickerVM
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

@HiltViewModel
class SmsTemplatePickerVM @Inject constructor(
    private val communicationsRepository: CommunicationsRepository, savedStateHandle: SavedStateHandle,
    exceptionUseCase: LogExceptionUseCase,
) : ExtraPickerVM<SmsTemplatePickerVM.StringFilter>(
    savedStateHandle, exceptionUseCase
) {

    override suspend fun loadListResults(filter: Any?)
        : Flow<PagingData<*>> = Pager(
        config = PagingConfig(10000, enablePlaceholders = false),
        pagingSourceFactory = { communicationsRepository.smsTemplatesPaged(args.templateFilter, (filter as StringFilter?)?.query) }
    ).flow.map { pagingData -> pagingData.map { Extra(id = it.id, title = it.name, payload = it) } }

    //region Filter
    override val args = savedStateHandle.getOrThrow<Args>("args")

    private val _currentFilter = MutableStateFlow<StringFilter?>(null)
    override val currentFilter = _currentFilter.asStateFlow()
    val templates = MutableStateFlow<PagingData<SmsTemplate>?>(null)
    private var updateSearchStateJob: Job? = null


    override fun updateSearchQuery(query: String?) {
        // Cancelling the previous job drops any pending delayed update, so typing "ab" quickly
        // applies only "ab" once 400 ms pass without another call.
        updateSearchStateJob?.cancel()
        updateSearchStateJob = viewModelScope.launch {
            // Debounce typing before the filter is applied
            if (!query.isNullOrEmpty())
                delay(400)
            // Null and empty queries skip the delay. Null clears the filter, while an empty string
            // yields StringFilter("").
            _currentFilter.value = query?.let { StringFilter(it) }
        }
    }

    @Parcelize
    data class StringFilter(val query: String) : Parcelable
    //endregion

    @Parcelize
    data class Args(
        override val requestKey: String, override val fragmentTitle: Int,
        override val listSelected: List<Extra>, val templateFilter: SmsTemplateFilter?,
    ) : ExtraPickerArgs(
        requestKey = requestKey, fragmentTitle = fragmentTitle,
        listSelected = listSelected, selectSeveralItems = true
    )
}
