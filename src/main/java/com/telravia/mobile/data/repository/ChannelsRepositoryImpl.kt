/*
 * Keeps the account's chat channels in a state flow backed by a JSON list in the default
 * preferences. refreshChannels loads every page of the MG repository's channel source and replaces
 * both at once. clearChannels empties both.
 */
package com.telravia.mobile.data.repository

import android.content.SharedPreferences
import androidx.paging.PagingSource
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.ChannelsRepository
import com.telravia.mobile.domain.repository.MGRepository
import com.telravia.mobile.model.mg.chat.channel.Channel

/**
 * The account's chat channels, read page by page from the MG repository's channel source and
 * stored as JSON in the default preferences.
 */
class ChannelsRepositoryImpl(
    private val mgRepository: MGRepository,
    private val defaultSharedPreferences: SharedPreferences,
    moshi: Moshi,
    private val logExceptionUseCase: LogExceptionUseCase,
) : ChannelsRepository {

    private val adapter: JsonAdapter<List<Channel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Channel::class.java))

    private val _channels = MutableStateFlow(readStoredChannels())

    /** The stored channels; null before the first refresh or when they can't be read. */
    val channels: StateFlow<List<Channel>?> = _channels

    /**
     * A missing key gives null, and JSON that fails to parse is logged and gives null too.
     */
    private fun readStoredChannels(): List<Channel>? = defaultSharedPreferences.getString(KEY_CHANNELS, null)
        ?.let { json -> runCatching { adapter.fromJson(json) }.onFailure(logExceptionUseCase::log).getOrNull() }

    /**
     * The first load is a Refresh with no key, and each later one is an Append with the previous
     * page's nextKey, until a page has no next key. Pages of 100, 100 and 30 channels with next
     * keys "a", "b" and null take three loads and store 230 channels. An Error page rethrows its
     * cause and an Invalid page returns early; both leave storage and the flow untouched.
     */
    override suspend fun refreshChannels() {
        val source = mgRepository.channelPagingSource()
        val channels = ArrayList<Channel>()
        var key: String? = null
        do {
            val params = if (key == null) PagingSource.LoadParams.Refresh<String>(null, PAGE_SIZE, false)
            else PagingSource.LoadParams.Append(key, PAGE_SIZE, false)
            when (val result = source.load(params)) {
                is PagingSource.LoadResult.Page -> {
                    channels += result.data
                    key = result.nextKey
                }
                is PagingSource.LoadResult.Error -> throw result.throwable
                is PagingSource.LoadResult.Invalid -> return
            }
        } while (key != null)
        defaultSharedPreferences.edit().putString(KEY_CHANNELS, adapter.toJson(channels)).apply()
        _channels.value = channels
    }

    /**
     * Null again, as before the first refresh.
     */
    override fun clearChannels() {
        defaultSharedPreferences.edit().remove(KEY_CHANNELS).apply()
        _channels.value = null
    }

    private companion object {
        const val KEY_CHANNELS = "KEY_MG_CHANNELS"
        const val PAGE_SIZE = 100
    }
}
