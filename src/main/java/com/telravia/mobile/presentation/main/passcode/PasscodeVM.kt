package com.telravia.mobile.presentation.main.passcode

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

class PasscodeVM {

    // Parcelled as an int flag followed by a nullable string.
    @Parcelize
    class Args(
        val isSettingUp: Boolean,
        val returnTo: String?
    ) : Parcelable
}
