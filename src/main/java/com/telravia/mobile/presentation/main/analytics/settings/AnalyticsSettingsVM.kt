/*
 * Holds the ordered widget list for the settings screen, loads it from the repository and then
 * follows the repository's flow for later changes. Reorders change sortedList at once, but the
 * repository is written only after moves stop for 300 ms.
 */
package com.telravia.mobile.presentation.main.analytics.settings

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telravia.mobile.domain.repository.AnalyticsWidgetRepository
import com.telravia.mobile.model.analytics.AnalyticsWidget
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AnalyticsSettingsVM(
    private val analyticsWidgetRepository: AnalyticsWidgetRepository,
    handle: SavedStateHandle,
) : ViewModel() {

    var sortedList: List<AnalyticsWidget> =
        handle.get<List<AnalyticsWidget>>("SORTED_LIST_TAG") ?: ArrayList()
        private set

    private val stateChanged = MutableLiveData<Any?>()
    val onStateChanged = stateChanged

    val onNavigateUp = MutableLiveData<Any?>()

    private var savedPositionJob: Job? = null

    init {
        viewModelScope.launch { initialLoad() }
    }

    @SuppressLint("NullSafeMutableLiveData")
    private suspend fun initialLoad() {
        val list = analyticsWidgetRepository.getAll()
        // Restored ids [1,2] against stored [1,2,3] take the stored list, while restored [1,4]
        // keeps the restored list until the flow emits.
        if (sortedList.isEmpty() || list.map { it.id }.containsAll(sortedList.map { it.id })) {
            sortedList = list
        }
        analyticsWidgetRepository.getAllFlow().collect {
            sortedList = it
            stateChanged.value = null
        }
    }

    /**
     * Deletes [widget]; the repository's flow then brings the list without it. A failed delete
     * leaves the list as it is.
     */
    fun deleteWidget(widget: AnalyticsWidget) {
        viewModelScope.launch {
            try {
                analyticsWidgetRepository.delete(widget)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // On failure the unchanged list is sent again so the view redraws it.
                stateChanged.value = null
            }
        }
    }

    /** A dragged row moved from [fromPosition] to [toPosition]: the list follows, and the order is saved once the drag rests. */
    fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        if (fromPosition !in sortedList.indices || toPosition !in sortedList.indices) return false
        // Example: moving [A,B,C] from 0 to 2 removes A, leaving [B,C], then inserts A at index 2,
        // giving [B,C,A].
        sortedList = sortedList.toMutableList().apply { add(toPosition, removeAt(fromPosition)) }
        stateChanged.value = null
        // Cancelling the earlier job restarts the 300 ms wait, so a drag across several rows saves
        // once.
        savedPositionJob?.cancel()
        savedPositionJob = viewModelScope.launch { saveItemOrder() }
        return true
    }

    private suspend fun saveItemOrder() {
        delay(300)
        // Each widget's index is written into its position field in place before the list goes to
        // the repository.
        sortedList.forEachIndexed { index, selectableField -> selectableField.position = index }
        analyticsWidgetRepository.updateOrder(sortedList)
    }
}
