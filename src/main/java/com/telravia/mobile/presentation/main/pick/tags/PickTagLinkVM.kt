/*
 * Lets the user pick a tag to link to the customer, call or task that `args` names, then saves the
 * link and closes. Two paged lists are exposed. The plain list moves the already linked tags out
 * of the pages and shows them at the top. The search list is rebuilt for each debounced query and
 * just drops those tags. Linked tags are loaded once by `getCurrentTagLinkList`, kept in
 * `currentTags` and mirrored in `selectedItems` by tag name. Picking a tag, or creating one via
 * `onFragmentResult`, saves at once, publishes `result`, shows a toast and navigates up.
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
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.filter
import androidx.paging.insertHeaderItem
import androidx.paging.map
import com.telravia.core.android.lifecycle.Event
import com.telravia.core.android.fragment.FragmentResultGenericListener
import com.telravia.core.android.getOrThrow
import com.telravia.core.call
import com.telravia.core.set
import com.telravia.core.trimIfBlankNull
import com.telravia.mobile.R
import com.telravia.mobile.data.repository.TagRepositoryImpl
import com.telravia.mobile.domain.interactor.action.IsMeActionGrantedUseCase
import com.telravia.mobile.model.customer.tag.Tag
import com.telravia.mobile.model.customer.tag.TagType
import com.telravia.mobile.model.filter.TagFilter
import com.telravia.mobile.model.tag.CallTagLink
import com.telravia.mobile.model.tag.CustomerTagLink
import com.telravia.mobile.model.tag.TagLink
import com.telravia.mobile.model.tag.TaskTagLink
import com.telravia.mobile.model.user.GrantedAction
import com.telravia.mobile.presentation.App
import com.telravia.mobile.presentation.app.toast.Toast
import com.telravia.mobile.presentation.main.pick.tags.create.CreateTagVM
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

class PickTagLinkVM(
    handle: SavedStateHandle,
    isMeActionGrantedUseCase: IsMeActionGrantedUseCase,
    val tagRepository: TagRepositoryImpl,
) : ViewModel(), FragmentResultGenericListener<PickTagLinkVM.RequestKey> {

    val args: Args = handle.getOrThrow("args")

    /**
     * Checked once when the view model is built; the action checked depends on `args.type`, so a
     * grant that changes later is not seen here.
     */
    val canCreateTag: Boolean =
        when (args.type) {
            TagType.CUSTOMER -> isMeActionGrantedUseCase.execute(GrantedAction.CUSTOMER_TAG_CREATE)
            TagType.CALL -> isMeActionGrantedUseCase.execute(GrantedAction.CALL_TAG_CREATE)
            TagType.TASK -> isMeActionGrantedUseCase.execute(GrantedAction.TASK_TAG_CREATE)
        }

    /**
     * Uses no filter and pages of 20. The map runs for every new `PagingData`, and its suspend
     * call hits the repository only until `currentTags` is filled. Example: linked tags [A, B] are
     * filtered out of the pages, then inserted reversed (B, then A). Each insert goes on top, so
     * the list starts A, B. Widening to `Any` lets headers and pages share one item type.
     * `cachedIn` keeps pages across re-collection.
     */
    val allTags: Flow<PagingData<Any>> = tagRepository
        .tagsPaged(null, 20, args.type)
        // Hide the already linked tags from the loaded pages and show them on top instead
        .map { pagedData ->
            val cachedTags = getCurrentTagLinkList()
            var updatedPagingData = pagedData.filter {
                cachedTags.none { cached -> cached.id == it.id }
            }
            cachedTags.asReversed().forEach {
                updatedPagingData = updatedPagingData.insertHeaderItem(item = it)
            }
            updatedPagingData.map<Tag, Any> { it }
        }
        .cachedIn(viewModelScope)

    val searchQuery: MutableLiveData<String?> = handle.getLiveData(SAVED_STATE_SEARCH_QUERY)

    /**
     * `distinctUntilChanged` stops the same query from building a new paged flow. Each distinct
     * query gets its own flow cached in `viewModelScope`. Linked tags are only filtered out here,
     * not shown as headers.
     */
    val searchedTags: LiveData<Flow<PagingData<Any>>> = searchQuery.distinctUntilChanged().map { query ->
        tagRepository
            .tagsPaged(TagFilter(query), 20, args.type)
            .map { pagedData ->
                val cachedTags = getCurrentTagLinkList()
                pagedData.filter {
                    cachedTags.none { cached -> cached.id == it.id }
                }.map<Tag, Any> { it }
            }
            .cachedIn(viewModelScope)
    }

    /**
     * A null or empty query shows the full list and hides the search list; any other query does
     * the reverse.
     */
    val isTagsListVisible: LiveData<Boolean> = searchQuery.map { it.isNullOrEmpty() }
    val isSearchedTagsListVisible: LiveData<Boolean> = searchQuery.map { !it.isNullOrEmpty() }

    /**
     * Seeded from the caller's links, so `getCurrentTagLinkList` skips the repository when links
     * were passed in. It is read only when the paging lambdas run, after construction.
     */
    private var currentTags: ArrayList<Tag>? = args.selectedItems?.mapNotNullTo(ArrayList()) { it.tag }
    private var searchJob: Job? = null

    // Tags (links) that have already been attached to a Customer/Call/Task
    private val selectedItems: MutableLiveData<Map<String?, TagLink>> =
        if (args.selectedItems != null)
            /**
             * The initial map is used only if the saved state has no value under this key, so a
             * restored selection wins. `associateBy` keeps the last link for a repeated name, and
             * tags with no name share the null key.
             */
            handle.getLiveData(
                SAVED_STATE_SELECTED_ITEMS,
                args.selectedItems.associateBy { it.tag?.name },
            )
        else handle.getLiveData(
            SAVED_STATE_SELECTED_ITEMS,
        )

    // Created tag that has to be attached separately when needAttachTag is set
    private var attachTag: Tag? = null

    private val itemChanged: MutableLiveData<Event<Int?>?> = MutableLiveData()
    val onItemChanged: LiveData<Event<Int?>?> = itemChanged

    /**
     * Holds a bundle with the returned link list under "result", which `getResult` reads back.
     */
    val result: MutableLiveData<Bundle> = MutableLiveData()

    val navigateToCreateTag: MutableLiveData<Event<CreateTagVM.Args>> = MutableLiveData()
    val onNavigateToCreateTag: LiveData<Event<CreateTagVM.Args>> = navigateToCreateTag

    private val navigateUp: MutableLiveData<Event<Unit>> = MutableLiveData()
    val onNavigateUp: LiveData<Event<Unit>> = navigateUp

    private val showToastEvent: MutableLiveData<Event<Toast.Args>> = MutableLiveData()
    val onShowToastEvent: LiveData<Event<Toast.Args>> = showToastEvent

    private val _showLoader: MutableLiveData<Boolean> = MutableLiveData(false)
    val showLoader: LiveData<Boolean> = _showLoader

    private val _needAttachTag: MutableLiveData<Boolean> = MutableLiveData(false)
    val needAttachTag: LiveData<Boolean> = _needAttachTag

    /**
     * The bundle must hold a `Tag` under "result", or the `!!` throws. When the attach switch is
     * on, the created tag is held in `attachTag` so it is saved by `attachTag` and not by
     * `addTags`.
     */
    override fun onFragmentResult(result: Bundle, requestKey: RequestKey) {
        val tag = result.getParcelable<Tag>("result")!!
        if (needAttachTag.value == true) {
            attachTag = tag
        }
        select(tag = tag)
    }

    /** A tag already linked to the entity (by name, as the links are kept) is shown checked. */
    fun isSelected(tag: Tag): Boolean = selectedItems.value?.containsKey(tag.name) == true

    /** Whether a tag created from this picker is attached to the entity on its own request. */
    fun onNeedAttachTagChanged(isChecked: Boolean) {
        _needAttachTag.value = isChecked
    }

    /**
     * The link class follows `args.type`; `CallTagLink` takes the id as `callId`. The link
     * replaces any entry with the same name. Saving starts at once, so one pick ends the picker.
     */
    fun select(tag: Tag) {
        val taggableId = args.taggableId
        val tagLink = when (args.type) {
            TagType.CUSTOMER -> CustomerTagLink(attached = null, tag = tag, taggableId = taggableId)
            TagType.CALL -> CallTagLink(tag = tag, callId = taggableId)
            TagType.TASK -> TaskTagLink(attached = null, tag = tag, taggableId = taggableId)
        }
        selectedItems.value = (selectedItems.value ?: emptyMap()) + (tag.name to tagLink)
        saveTagsAndExit(taggableId = taggableId)
    }

    private fun saveTagsAndExit(taggableId: String) {
        viewModelScope.launch {
            // Every selected tag except `attachTag` goes to `addTags`, including the links that
            // already existed, not just the new one.
            val tags = selectedItems.value?.values?.mapNotNull { tagLink ->
                val tag = tagLink.tag
                if (tag != null && tag != attachTag) tag else null
            }
            if (tags != null || attachTag != null) {
                _showLoader.value = true
                var response: List<TagLink>? = null
                if (tags != null && tags.isNotEmpty()) {
                    response = tagRepository.addTags(
                        tags = tags,
                        taggableId = taggableId,
                        type = args.type,
                    )
                }
                // When both calls run, this response replaces the `addTags` one. Example:
                // selection {A, B, C} with `attachTag` C sends [A, B] to `addTags`, then C to
                // `attachTag`, and `result` carries only the second list.
                if (attachTag != null) {
                    response = tagRepository.attachTag(
                        tag = attachTag!!,
                        taggableId = taggableId,
                        type = args.type,
                    )
                }
                if (response != null) {
                    result.value = bundleOf("result" to response)
                }
            }
            // The toast and navigation happen even when nothing was sent.
            showToastEvent.set(Toast.Args(
                action = Toast.Action.SUCCESS,
                message = App.APPLICATION.getString(R.string.toast_tag_attached)
            ))
            navigateUp.call()
        }
    }

    fun onQueryTextChanged(newText: String?) {
        // Debounce: each change cancels the pending update, so only text left unchanged for 400 ms
        // becomes the query. It passes through `trimIfBlankNull` first.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            delay(400L)
            searchQuery.value = newText?.trimIfBlankNull()
        }
    }

    // Loads the tags already linked to the taggable entity, caches them and refreshes the selection
    internal suspend fun getCurrentTagLinkList(): List<Tag> {
        // On a cache hit the selection is not refreshed from the repository.
        if (currentTags != null) {
            return currentTags!!
        }
        val taggableId = args.taggableId
        val response = tagRepository.getTags(
            taggableId = taggableId,
            type = args.type,
        )
        val cachedTags = response.mapNotNullTo(ArrayList()) { it.tag }
        currentTags = cachedTags
        // Replaces the whole selection with the repository's links, keyed by tag name as in the
        // initial map.
        selectedItems.value = response.associateBy { it.tag?.name }
        return cachedTags
    }

    /**
     * `taggableId` is the id every new link points at, `type` picks the link class and the
     * permission check, and `selectedItems` are the links the caller already knows.
     */
    @Parcelize
    class Args(
        val requestKey: String,
        val taggableId: String,
        val selectedItems: List<TagLink>? = null,
        val type: TagType,
    ) : Parcelable

    companion object {

        /**
         * Keys in the `SavedStateHandle`, so the query and the selection survive process death.
         */
        private const val SAVED_STATE_SEARCH_QUERY = "state.searchQuery"
        private const val SAVED_STATE_SELECTED_ITEMS = "state.selectedItems"

        /** The tag links the picker answered with (every tag now linked to the entity); none if absent. */
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        fun getResult(result: Bundle): List<TagLink> = (result.get("result") as List<TagLink>?).orEmpty()
    }

    /** The tag creation dialog this picker opens. */
    enum class RequestKey {
        CREATE_TAG,
    }
}
