package com.telravia.mobile.presentation.app.view.chats

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor

/*
 * The kotlin-reflect half of the merged ChatDialogCallback: a descriptor-pair
 * lambda of kotlin-reflect (any id above 3) that the optimizer folded into the chat callbacks. It
 * reaches kotlin-reflect internals and no app code uses it, so this file stays off the build.
 */
internal fun ChatDialogCallback.invokeLibrary(p1: Any?, p2: Any?): Any? {
        when (classId) {
            else -> {
                // Any other id returns a Boolean: true only when both descriptors equal the stored
                // pair.
                val descriptor = p1 as DeclarationDescriptor
                val otherDescriptor = p2 as DeclarationDescriptor
                return descriptor == messageViewListener as CallableDescriptor &&
                    otherDescriptor == item as CallableDescriptor
            }
        }
}
