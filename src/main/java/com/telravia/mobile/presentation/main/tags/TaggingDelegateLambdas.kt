package com.telravia.mobile.presentation.main.tags

import com.telravia.mobile.model.customer.tag.Tag
import kotlinx.coroutines.CoroutineScope

/** The tag menu's "attach" action of a tags block: pins [tag] to [taggableId] through the [delegate]. */
class TaggingDelegateOnAttachTag(
    private val delegate: TaggingDelegate,
    private val taggableId: String,
    private val tag: Tag,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delegate.attachTag(taggableId, tag)
    }
}
