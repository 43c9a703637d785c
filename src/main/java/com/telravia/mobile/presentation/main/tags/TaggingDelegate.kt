package com.telravia.mobile.presentation.main.tags

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import com.telravia.core.android.fragment.FragmentResultGenericListener
import com.telravia.mobile.data.repository.TagRepositoryImpl
import com.telravia.mobile.domain.ILockedFeatures
import com.telravia.mobile.domain.interactor.action.IsMeActionGrantedUseCase
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.model.customer.tag.TagType
import com.telravia.mobile.presentation.main.base.delegate.BaseViewModelDelegate
import com.telravia.mobile.model.tag.TagLink
import com.telravia.mobile.presentation.main.pick.tags.PickTagLinkVM

class TaggingDelegate(
    application: Application,
    private val tagRepository: TagRepositoryImpl,
    private val logExceptionUseCase: LogExceptionUseCase,
    private val taggableIdProvider: () -> String?,
    private val taggableIdRequiredCallback: (() -> Unit)?,
    private val tagType: TagType,
    private val taggingAvailabilityProvider: () -> TaggingAvailability,
    private val isEditAllowedProvider: () -> Boolean,
    private val viewModel: TaggingDelegateMainVM,
    handle: SavedStateHandle,
) : BaseViewModelDelegate(viewModel), FragmentResultGenericListener<TaggingDelegate.RequestKey> {

    enum class RequestKey { ADD_TAG }

    private val _tags = MutableLiveData<List<TagLink>>()
    /**
     * Consumers only ever see the sorted copy, and it stays null until _tags is first set.
     */
    val tags = _tags.map { tags -> tags.sortedWith(Comparators.tag) }

    private val _isTagsLoadingIndicatorVisible = MutableLiveData<Boolean>()
    val isTagsLoadingIndicatorVisible = _isTagsLoadingIndicatorVisible

    fun onAddTagClick() {
        when (val availability = taggingAvailabilityProvider()) {
            TaggingAvailability.Available -> Unit
            is TaggingAvailability.TariffRequired -> {
                viewModel.onNavigateLockedFeatureDialog(availability.requestKeyAndFeatureType)
                return
            }
            TaggingAvailability.Unavailable -> return
        }
        if (!isEditAllowedProvider()) return
        val taggableId = taggableIdProvider()
        if (taggableId != null) {
            // Before any tags are set, the picker receives an empty linked list.
            val args = PickTagLinkVM.Args(
                requestKey = RequestKey.ADD_TAG.toString(),
                taggableId = taggableId,
                selectedItems = tags.value.orEmpty(),
                type = tagType,
            )
            viewModel.onNavigateAddTagFragment(args)
        } else {
            // With no id and no callback, the click does nothing.
            taggableIdRequiredCallback?.invoke()
        }
    }

    override fun onCoroutineException(throwable: Throwable) {
        logExceptionUseCase.log(throwable)
    }

    override fun onFragmentResult(result: Bundle, requestKey: RequestKey) {
        // The cast throws if the key is null or not a RequestKey, so only keys from this enum may
        // be routed to this listener.
        when (requestKey as RequestKey) {
            // The picked result replaces the whole tag list rather than merging with it.
            RequestKey.ADD_TAG -> _tags.value = PickTagLinkVM.getResult(result)
        }
    }

    /** Whether the screen may tag: with the tariff missing, a click opens the locked-feature dialog instead. */
    sealed class TaggingAvailability {
        data object Available : TaggingAvailability()

        data class TariffRequired(
            @androidx.annotation.StringRes val messageRes: Int,
            val requestKeyAndFeatureType: Pair<String, ILockedFeatures.Type>,
        ) : TaggingAvailability()

        data object Unavailable : TaggingAvailability()
    }

    /** Whether tagging is on for this screen now (the tags block is shown only then). */
    val isTaggingAvailable: Boolean
        get() = taggingAvailabilityProvider() != TaggingAvailability.Unavailable

    /** Reads the tags linked to [taggableId] (by default the screen's entity); nothing to read without an id. */
    suspend fun loadTags(taggableId: String? = taggableIdProvider()) {
        if (taggableId == null || taggingAvailabilityProvider() == TaggingAvailability.Unavailable) return
        _isTagsLoadingIndicatorVisible.value = true
        try {
            _tags.value = tagRepository.getTags(taggableId, tagType)
        } finally {
            _isTagsLoadingIndicatorVisible.value = false
        }
    }

    /** Pins [tag] to [taggableId]; the answer is the entity's whole tag list. */
    suspend fun attachTag(taggableId: String, tag: com.telravia.mobile.model.customer.tag.Tag) {
        _tags.value = tagRepository.attachTag(tag, taggableId, tagType)
    }

    /** Unpins [tag] from [taggableId]; the answer is the entity's whole tag list. */
    suspend fun detachTag(taggableId: String, tag: com.telravia.mobile.model.customer.tag.Tag) {
        _tags.value = tagRepository.detachTag(tag, taggableId, tagType)
    }

    /** Unlinks [tag] from [taggableId]; the answer is the entity's remaining tags. */
    suspend fun deleteTag(taggableId: String, tag: com.telravia.mobile.model.customer.tag.Tag) {
        _tags.value = tagRepository.deleteTag(tag, taggableId, tagType)
    }

    /**
     * Builds the tagging delegate of a view model that shows tags (the DI root implements it): one
     * way for a task's screen, which passes itself and its editability, one for a call's screen,
     * whose tags may be edited when the user holds the call-tag right.
     */
    interface Factory {
        fun create(
            viewModel: TaggingDelegateMainVM,
            taggableIdProvider: () -> String?,
            taggableIdRequiredCallback: (() -> Unit)?,
            taggingAvailabilityProvider: () -> TaggingAvailability,
            isEditAllowedProvider: () -> Boolean,
        ): TaggingDelegate

        fun create(
            handle: SavedStateHandle,
            isMeActionGrantedUseCase: IsMeActionGrantedUseCase,
            taggableIdProvider: () -> String?,
            taggingAvailabilityProvider: () -> TaggingAvailability,
            viewModel: TaggingDelegateMainVM,
        ): TaggingDelegate
    }
}
