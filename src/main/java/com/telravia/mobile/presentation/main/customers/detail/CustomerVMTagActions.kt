package com.telravia.mobile.presentation.main.customers.detail

import com.telravia.mobile.model.customer.tag.CustomerTag
import com.telravia.mobile.model.customer.tag.TagType

/** The card's tag menu "attach": pins [customerTag]'s tag to the card's customer (run by performActionAndRefreshTags). */
class CustomerVMOnAttachTag(
    private val model: CustomerVM,
    private val customerTag: CustomerTag,
) : suspend () -> Unit {
    override suspend fun invoke() {
        model.tagRepository.attachTag(requireNotNull(customerTag.tag) { "The customer tag has no tag" }, model.args.customerId, TagType.CUSTOMER)
    }
}

/** The card's tag menu "detach": unpins [customerTag]'s tag from the card's customer; it stays linked. */
class CustomerVMOnDetachTag(
    private val model: CustomerVM,
    private val customerTag: CustomerTag,
) : suspend () -> Unit {
    override suspend fun invoke() {
        model.tagRepository.detachTag(requireNotNull(customerTag.tag) { "The customer tag has no tag" }, model.args.customerId, TagType.CUSTOMER)
    }
}

/** The card's tag menu "delete": unlinks [customerTag]'s tag from the card's customer. */
class CustomerVMOnDeleteTag(
    private val model: CustomerVM,
    private val customerTag: CustomerTag,
) : suspend () -> Unit {
    override suspend fun invoke() {
        model.tagRepository.deleteTag(requireNotNull(customerTag.tag) { "The customer tag has no tag" }, model.args.customerId, TagType.CUSTOMER)
    }
}
