package com.telravia.mobile.presentation.main.tags

import com.telravia.mobile.model.tag.TagLink

/** Orders of the tags a screen shows. */
object Comparators {

    /** Pinned tags first, then by name, ignoring case. */
    val tag: Comparator<TagLink> =
        compareByDescending<TagLink> { it.attached == true }
            .thenBy(String.CASE_INSENSITIVE_ORDER) { it.tag?.name.orEmpty() }
}
