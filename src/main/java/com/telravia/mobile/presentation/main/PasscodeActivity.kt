package com.telravia.mobile.presentation.main

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentContainerView
import com.telravia.mobile.R
import com.telravia.mobile.presentation.main.passcode.PasscodeDialogFragment
import com.telravia.mobile.presentation.main.passcode.PasscodeVM
import dagger.hilt.android.AndroidEntryPoint

/**
 * Asks for the app's passcode before the main screen is shown again. The right code closes this
 * screen; leaving it without the code closes the app's task, so the main screen stays hidden.
 */
@AndroidEntryPoint
class PasscodeActivity : Hilt_PasscodeActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.Theme_App_Blue)
        super.onCreate(savedInstanceState)
        setContentView(FragmentContainerView(this).apply { id = R.id.fcv_main })
        supportFragmentManager.setFragmentResultListener(REQUEST_KEY, this) { _, result ->
            if (result.getBoolean("result")) finish() else finishAffinity()
        }
        // After recreation the fragment manager restores the dialog itself.
        if (savedInstanceState == null) {
            PasscodeDialogFragment().apply {
                arguments = bundleOf("args" to PasscodeVM.Args(false, REQUEST_KEY))
            }.show(supportFragmentManager, "passcode")
        }
    }

    private companion object {
        const val REQUEST_KEY = "PASSCODE"
    }
}
