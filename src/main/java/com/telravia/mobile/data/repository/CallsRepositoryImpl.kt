package com.telravia.mobile.data.repository

import android.content.SharedPreferences
import androidx.core.content.edit
import com.telravia.mobile.data.webservice.AppServiceProvider
import com.telravia.mobile.data.webservice.graphql.query.CallQuery
import com.telravia.mobile.data.webservice.graphql.query.CallsQuery
import com.telravia.mobile.data.webservice.graphql.query.input.filter.CallFilterDto
import com.telravia.mobile.domain.repository.CallsRepository
import com.telravia.mobile.model.call.TelephonyCall
import com.telravia.mobile.model.connection.Connection
import com.telravia.mobile.model.filter.CallFilter

/**
 * The telephony call log of the CRM. Whether the account transcribes its calls, and whether the
 * user hid the tip about transcription, are kept in the settings preferences.
 */
class CallsRepositoryImpl(
    private val appServiceProvider: AppServiceProvider,
    val settingsSharedPreferences: SharedPreferences,
) : CallsRepository {

    /** Throws NullPointerException when the account has no call with this id. */
    override suspend fun callSet1(id: String): TelephonyCall.Set1 =
        appServiceProvider.get().call(CallQuery(id)).call!!

    override suspend fun callsSet2(filter: CallFilter?, after: String?, first: Int?): Connection<TelephonyCall.Set2> =
        appServiceProvider.get().calls(
            CallsQuery(after, filter?.let(::CallFilterDto), first)
        ).calls

    override fun isTelephonyTranscriptionEnabled(): Boolean =
        settingsSharedPreferences.getBoolean(KEY_TELEPHONY_TRANSCRIPTION_ENABLED, false)

    override fun isTipTranscriptionHidden(): Boolean =
        settingsSharedPreferences.getBoolean(KEY_TIP_TRANSCRIPTION_HIDDEN, false)

    override fun hideTipTranscription() {
        settingsSharedPreferences.edit { putBoolean(KEY_TIP_TRANSCRIPTION_HIDDEN, true) }
    }

    companion object {
        const val KEY_TELEPHONY_TRANSCRIPTION_ENABLED = "KEY_TELEPHONY_TRANSCRIPTION_ENABLED"
        const val KEY_TIP_TRANSCRIPTION_HIDDEN = "KEY_TIP_TRANSCRIPTION_HIDDEN"
    }
}
