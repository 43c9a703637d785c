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

/** The tag menu's "detach" action of a tags block: unpins [tag] from [taggableId] through the [delegate]. */
class TaggingDelegateOnDetachTag(
    private val delegate: TaggingDelegate,
    private val taggableId: String,
    private val tag: Tag,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delegate.detachTag(taggableId, tag)
    }
}

/** The tag menu's "delete" action of a tags block: unlinks [tag] from [taggableId] through the [delegate]. */
class TaggingDelegateOnDeleteTag(
    private val delegate: TaggingDelegate,
    private val taggableId: String,
    private val tag: Tag,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delegate.deleteTag(taggableId, tag)
    }
}
