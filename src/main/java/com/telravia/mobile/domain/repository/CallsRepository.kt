package com.telravia.mobile.domain.repository

import com.telravia.mobile.model.call.TelephonyCall
import com.telravia.mobile.model.connection.Connection
import com.telravia.mobile.model.filter.CallFilter

/** The telephony call log. */
interface CallsRepository {
    suspend fun callSet1(id: String): TelephonyCall.Set1

    /** One page of calls matching [filter], [first] of them after the cursor [after]. */
    suspend fun callsSet2(filter: CallFilter?, after: String?, first: Int?): Connection<TelephonyCall.Set2>

    fun isTelephonyTranscriptionEnabled(): Boolean

    fun isTipTranscriptionHidden(): Boolean

    /** The tip about call transcription is not shown again. */
    fun hideTipTranscription()
}
