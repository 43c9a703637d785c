/*
 * Holds the tag picker's state across rotation and process death: the search query and the attach
 * switch live in the SavedStateHandle. Two paged sources feed the screen: allTags for the full
 * list, and searchedTags, rebuilt for each distinct query that the debounced onSearchQueryChanged
 * writes. Picking a listed tag, or receiving one from the create dialog, ends in finishWith, which
 * posts the result bundle and then fires the navigate-up event. A created tag is attached to the
 * customer first only when the switch is on and a customer id was passed.
 */
package com.telravia.mobile.presentation.main.pick.tags

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.telravia.core.android.fragment.FragmentResultGenericListener
import com.telravia.core.android.getOrThrow
import com.telravia.core.android.lifecycle.Event
import com.telravia.core.call
import com.telravia.core.set
import com.telravia.core.trimIfBlankNull
import com.telravia.mobile.data.repository.TagRepositoryImpl
import com.telravia.mobile.domain.interactor.action.IsMeActionGrantedUseCase
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.CustomerRepository
import com.telravia.mobile.model.customer.tag.Tag
import com.telravia.mobile.model.customer.tag.TagType
import com.telravia.mobile.model.filter.TagFilter
import com.telravia.mobile.model.user.GrantedAction
import com.telravia.mobile.presentation.app.toast.Toast
import com.telravia.mobile.presentation.main.pick.tags.create.CreateTagVM
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

/**
 * Picks a customer tag: the account's customer tags, searchable, with the way to create one. The
 * picked tag goes back to the caller; a tag created here can also be attached to the customer at
 * once.
 */
class PickTagVM(
    handle: SavedStateHandle,
    isMeActionGrantedUseCase: IsMeActionGrantedUseCase,
    val tagRepository: TagRepositoryImpl,
    private val customerRepository: CustomerRepository,
    private val logExceptionUseCase: LogExceptionUseCase,
) : ViewModel(), FragmentResultGenericListener<PickTagVM.RequestKey> {

    /**
     * The screen cannot start without Args saved under "args"; getOrThrow fails otherwise.
     */
    val args: Args = handle.getOrThrow("args")

    enum class RequestKey { CREATE_TAG }

    /**
     * Checked once when the view model is built, so a permission change while the screen is open
     * is not seen.
     */
    val canCreateTag: Boolean = isMeActionGrantedUseCase.execute(GrantedAction.CUSTOMER_TAG_CREATE)

    /** The rows of the tag lists: Tags, as the lists' adapters take any row. */
    private fun Flow<PagingData<Tag>>.asRows(): Flow<PagingData<Any>> =
        map { pagingData -> pagingData.map<Tag, Any> { it } }.cachedIn(viewModelScope)

    /**
     * A null filter loads all customer tags, 20 per page; cachedIn keeps the pages for the view
     * model's life, so a recreated view does not reload them.
     */
    val allTags: Flow<PagingData<Any>> = tagRepository.tagsPaged(null, 20, TagType.CUSTOMER).asRows()

    val searchQuery: MutableLiveData<String?> = handle.getLiveData(SAVED_STATE_SEARCH_QUERY)

    /**
     * distinctUntilChanged keeps the same query from restarting paging, and switchMap drops the
     * previous query's source when a new one arrives.
     */
    val searchedTags: LiveData<PagingData<Any>> = searchQuery.distinctUntilChanged().switchMap { query ->
        tagRepository.tagsPaged(TagFilter(query), 20, TagType.CUSTOMER).asRows().asLiveData()
    }

    /** Exactly one of the two lists shows: the full one while nothing is searched. */
    val isTagsListVisible: LiveData<Boolean> = searchQuery.map { it.isNullOrEmpty() }
    val isSearchedTagsListVisible: LiveData<Boolean> = searchQuery.map { !it.isNullOrEmpty() }

    val navigateToCreateTag = MutableLiveData<Event<CreateTagVM.Args>>()
    val onNavigateToCreateTag: LiveData<Event<CreateTagVM.Args>> = navigateToCreateTag

    private val navigateUp = MutableLiveData<Event<Unit>>()
    val onNavigateUp: LiveData<Event<Unit>> = navigateUp

    private val showToastEvent = MutableLiveData<Event<Toast.Args>>()
    val onShowToastEvent: LiveData<Event<Toast.Args>> = showToastEvent

    private val itemChanged = MutableLiveData<Event<Int?>>()
    val onItemChanged: LiveData<Event<Int?>> = itemChanged

    /**
     * Shown only while a created tag is being attached.
     */
    private val _showLoader = MutableLiveData(false)
    val showLoader: LiveData<Boolean> = _showLoader

    /**
     * Defaults to false and is saved, so the switch survives process death.
     */
    private val _needAttachTag = handle.getLiveData(SAVED_STATE_NEED_ATTACH, false)
    val needAttachTag: LiveData<Boolean> = _needAttachTag

    /**
     * Read by the screen to hand the picked tag back to the caller.
     */
    val result = MutableLiveData<Bundle>()

    private var searchJob: Job? = null

    fun onSearchQueryChanged(newText: String?) {
        // Only text left unchanged for 400 ms is searched; blank text goes back to the full list.
        searchJob?.cancel()
        // Each keystroke cancels the pending job; typing "a" and then "ab" within 400 ms searches
        // only "ab".
        searchJob = viewModelScope.launch {
            delay(400L)
            searchQuery.value = newText?.trimIfBlankNull()
        }
    }

    fun onCheckedChanged(isChecked: Boolean) {
        // The guard keeps an unchanged value from re-notifying observers and rewriting saved
        // state.
        if (_needAttachTag.value != isChecked) _needAttachTag.value = isChecked
    }

    fun onClickedItem(tag: Tag) = finishWith(tag)

    /** A tag the caller already holds ([Args.selectedItems]) is shown picked and can't be picked again. */
    fun isSelected(tag: Tag): Boolean = args.selectedItems?.any { it.id == tag.id } == true

    // A tag created in the dialog is picked at once, and attached to the customer when asked.
    override fun onFragmentResult(result: Bundle, requestKey: RequestKey) {
        // A result with no tag leaves the screen open and does nothing.
        val tag = result.getParcelable<Tag>("result") ?: return
        val customerId = args.customerId
        // The tag is attached only when the switch is on and a customer was given; with no
        // customer id it is just picked.
        if (_needAttachTag.value == true && customerId != null) {
            _showLoader.value = true
            viewModelScope.launch {
                try {
                    tagRepository.attachTag(tag = tag, taggableId = customerId, type = TagType.CUSTOMER)
                    // Runs only after the attach succeeds; on failure the screen stays open and
                    // shows the error toast.
                    finishWith(tag)
                } catch (e: Exception) {
                    logExceptionUseCase.log(e)
                    showToastEvent.set(Toast.Args(Toast.Action.ERROR, message = e.message))
                } finally {
                    // Hides the loader after both success and failure.
                    _showLoader.value = false
                }
            }
        } else {
            finishWith(tag)
        }
    }

    private fun finishWith(tag: Tag) {
        // The result is set before the navigate-up event, so it is already in place when the
        // screen closes.
        result.value = bundleOf("result" to tag)
        navigateUp.call()
    }

    @Parcelize
    class Args(
        val requestKey: String,
        val selectedItems: List<Tag>?,
        val customerId: String?,
    ) : Parcelable

    companion object {
        private const val SAVED_STATE_SEARCH_QUERY = "state.searchQuery"
        private const val SAVED_STATE_NEED_ATTACH = "state.needAttachTag"
    }
}
