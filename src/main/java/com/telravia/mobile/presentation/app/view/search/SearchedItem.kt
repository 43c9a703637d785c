package com.telravia.mobile.presentation.app.view.search

import com.telravia.mobile.model.call.TranscriptSegment

/**
 * A hit of the search in a call's transcript: the segment whose text holds the searched text and
 * the index of the hit's first character in that text.
 */
data class SearchedItem(
    @JvmField val transcriptSegment: TranscriptSegment,
    @JvmField val indexChar: Int,
)
