package com.telravia.mobile.data.repository

import android.content.SharedPreferences
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.telravia.mobile.data.webservice.graphql.query.mg.MeQuery
import com.telravia.mobile.data.webservice.mg.MGServiceProvider
import com.telravia.mobile.domain.repository.MgMeRepository
import com.telravia.mobile.model.mg.me.MgMe

/**
 * The signed-in user of the chat gateway, kept as JSON in the auth preferences so it outlives the
 * process and goes with the rest of the session when it is cleared.
 */
class MgMeRepositoryImpl(
    private val mgServiceProvider: MGServiceProvider,
    private val authSharedPreferences: SharedPreferences,
    moshi: Moshi,
) : MgMeRepository {

    private val adapter: JsonAdapter<MgMe> = moshi.adapter(MgMe::class.java)

    @Volatile
    private var cached: MgMe? = null

    override val me: MgMe?
        get() = cached ?: authSharedPreferences.getString(KEY_MG_ME, null)
            ?.let { json -> runCatching { adapter.fromJson(json) }.getOrNull() }
            ?.also { cached = it }

    override suspend fun getMe(): MgMe? = me ?: run {
        refreshMe()
        me
    }

    override suspend fun refreshMe() {
        val user = mgServiceProvider.get().me(MeQuery()).me
        val mgMe = MgMe(user)
        authSharedPreferences.edit().putString(KEY_MG_ME, adapter.toJson(mgMe)).apply()
        cached = mgMe
    }

    override fun clearMgMe() {
        cached = null
        authSharedPreferences.edit().remove(KEY_MG_ME).apply()
    }

    private companion object {
        const val KEY_MG_ME = "KEY_MG_ME"
    }
}
