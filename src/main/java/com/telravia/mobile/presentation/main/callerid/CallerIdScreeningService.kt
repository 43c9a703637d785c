package com.telravia.mobile.presentation.main.callerid

import android.telecom.Call
import android.telecom.CallScreeningService

/**
 * The call-screening service that the caller-ID settings ask the system's call screening role for.
 * It lets every call through and shows the CRM customers of an incoming call's number in
 * [IncomingCallView], which removes itself when the call ends.
 */
class CallerIdScreeningService : CallScreeningService() {

    override fun onScreenCall(callDetails: Call.Details) {
        respondToCall(callDetails, CallResponse.Builder().build())
        val phoneNumber = callDetails.handle?.schemeSpecificPart
        if (callDetails.callDirection == Call.Details.DIRECTION_INCOMING && !phoneNumber.isNullOrEmpty()) {
            IncomingCallView(this).showCustomers(phoneNumber)
        }
    }
}
