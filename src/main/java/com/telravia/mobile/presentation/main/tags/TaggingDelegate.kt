package com.telravia.mobile.presentation.main.tags

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import com.telravia.core.android.fragment.FragmentResultGenericListener
import com.telravia.mobile.data.repository.TagRepositoryImpl
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.model.customer.tag.TagType
import com.telravia.mobile.presentation.main.base.delegate.BaseViewModelDelegate
import com.telravia.mobile.presentation.main.pick.tags.PickTagLinkVM

class TaggingDelegate(
    application: Application,
    private val tagRepository: TagRepositoryImpl,
    private val logExceptionUseCase: LogExceptionUseCase,
    private val taggableIdProvider: () -> String?,
    private val taggableIdRequiredCallback: (() -> Unit)?,
    private val tagType: TagType,
    private val taggingAvailabilityProvider: () -> Boolean,
    private val isEditAllowedProvider: () -> Boolean,
    private val viewModel: TaggingDelegateMainVM,
    handle: SavedStateHandle,
) : BaseViewModelDelegate(viewModel), FragmentResultGenericListener<Any?> {

    private enum class RequestKey { ADD_TAG }

    private val _tags = MutableLiveData<List<TagEo>>()
    /**
     * Consumers only ever see the sorted copy, and it stays null until _tags is first set.
     */
    val tags = _tags.map { tags -> tags.sortedWith(Comparators.tag) }

    private val _isTagsLoadingIndicatorVisible = MutableLiveData<Boolean>()
    val isTagsLoadingIndicatorVisible = _isTagsLoadingIndicatorVisible

    fun onAddTagClick() {
        val taggableId = taggableIdProvider()
        if (taggableId != null) {
            // Before any tags are set, the picker receives an empty linked list.
            val args = PickTagLinkVM.Args(
                fragmentResultKey = RequestKey.ADD_TAG.toString(),
                taggableId = taggableId,
                linkedTags = tags.value.orEmpty(),
                tagType = tagType,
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

    override fun onFragmentResult(result: Bundle, requestKey: Any?) {
        // The cast throws if the key is null or not a RequestKey, so only keys from this enum may
        // be routed to this listener.
        when (requestKey as RequestKey) {
            // The picked result replaces the whole tag list rather than merging with it.
            RequestKey.ADD_TAG -> _tags.value = PickTagLinkVM.getResult(result)
        }
    }

    /** Builds the tagging delegate of a view model that shows tags (the DI root implements it). */
    fun interface Factory {
        fun create(
            taggableIdProvider: () -> String?,
            taggableIdRequiredCallback: (() -> Unit)?,
            tagType: TagType,
            taggingAvailabilityProvider: () -> Boolean,
            isEditAllowedProvider: () -> Boolean,
            viewModel: TaggingDelegateMainVM,
            handle: SavedStateHandle,
        ): TaggingDelegate
    }
}
