package com.telravia.mobile.presentation.main.analytics.delegates

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import com.telravia.mobile.R
import com.telravia.mobile.model.mg.channel.MGChannel
import com.telravia.mobile.model.mg.channel.MGChannelType
import com.telravia.mobile.model.mg.chat.channel.Channel
import com.telravia.mobile.presentation.app.utils.replace
import com.telravia.mobile.presentation.main.extras.refactor.Extra
import com.telravia.mobile.presentation.main.extras.refactor.base.ExtraPickerArgs
import com.telravia.mobile.presentation.main.extras.refactor.base.ExtraPickerResult
import com.telravia.mobile.presentation.main.pickers.mg.channel.ChannelPickerFragment

/**
 * Opens the messaging-channels picker and applies its result. The key is built from [requestId]
 * ("Sales" gives "REQUEST_KEY_CHANNELS_ANALYTICSSales"), so each host gets only its own result.
 */
class SelectChannelsDelegate(
    val fragment: Fragment,
    requestId: String,
    val getChannels: () -> List<MGChannel>?,
    val setChannels: (List<MGChannel>?) -> Unit,
) : FragmentResultListener {

    val uniqueRequestKey = "REQUEST_KEY_CHANNELS_ANALYTICS$requestId"

    init {
        fragment.parentFragmentManager.setFragmentResultListener(uniqueRequestKey, fragment, this)
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if (requestKey != uniqueRequestKey) return
        val picked = ExtraPickerResult.getResultList(result)?.mapNotNull { it.toChannel() }
        // Like the managers delegate, an unchanged selection is not applied again.
        if (picked != getChannels()) setChannels(picked)
    }

    fun onChannelsClick() {
        val selected = getChannels()?.map { Extra(id = it.id, title = it.name, payload = it) }?.toMutableList() ?: mutableListOf()
        val args = ExtraPickerArgs(
            requestKey = uniqueRequestKey,
            fragmentTitle = R.string.messages_channels,
            listSelected = selected,
            isMultiSelect = true,
        )
        val picker = ChannelPickerFragment().apply { arguments = bundleOf("args" to args) }
        fragment.parentFragmentManager.replace(R.id.fcv_main, picker, null)
    }

    /** A picked row carries the chat channel (from the picker) or the channel itself (preselected). */
    private fun Extra.toChannel(): MGChannel? = when (val value = payload) {
        is MGChannel -> value
        is Channel -> MGChannel(
            value.id,
            value.name,
            value.type?.let { type -> MGChannelType.values().firstOrNull { it.name == type.name } },
            value.active,
        )
        else -> null
    }
}
