/*
 * Screen that lists channels for a chat filter. The paged list comes from ChannelPickerVM, and
 * SimpleExtraAdapter draws each item.
 */
package com.telravia.mobile.presentation.main.pickers.mg.channel

import androidx.fragment.app.viewModels
import androidx.paging.PagingDataAdapter
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.main.extras.refactor.Extra
import com.telravia.mobile.presentation.main.extras.refactor.simple.SimpleExtraAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChannelPickerFragment : Hilt_ChannelPickerFragment() {

    /**
     * A new descriptor is built on every read, always with the same fixed scene key.
     */
    override val sceneDesc: AnalyticsSceneDesc
        get() = AnalyticsSceneDesc("chat-filter-channels")

    override val model: ChannelPickerVM by viewModels()

    /**
     * Lazy, so the adapter is created on first use and receives this fragment instance.
     */
    override val listAdapter: PagingDataAdapter<Extra, *> by lazy { SimpleExtraAdapter(this) }
}
