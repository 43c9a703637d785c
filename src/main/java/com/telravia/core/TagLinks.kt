package com.telravia.core

import com.telravia.mobile.databinding.ViewTagSmallBinding
import com.telravia.mobile.model.tag.TagLink

/**
 * Shows [tagLink] in the small tag chip (the Java facade's binder: colours, pin, AI label), or
 * hides the chip when there is no tag.
 */
fun ViewTagSmallBinding.setTagLink(tagLink: TagLink?) = CollectionKt.setTagLink(this, tagLink)
