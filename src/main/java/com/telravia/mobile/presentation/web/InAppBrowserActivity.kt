/*
 * Builds its layout in code as a single fragment container. On first creation it reads the
 * browser's args from the launching intent and puts the browser fragment in that container, and
 * newIntent attaches those args under the key onCreate reads.
 */
package com.telravia.mobile.presentation.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.IntentCompat
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commit
import com.telravia.mobile.R
import com.telravia.mobile.presentation.main.Hilt_MainActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hosts the in-app browser for pages opened from outside the main screen's container.
 */
@AndroidEntryPoint
class InAppBrowserActivity : Hilt_MainActivity(3) {

    override fun onCreate(savedInstanceState: Bundle?) {
        inject()
        setTheme(R.style.Theme_App_Blue)
        super.onCreate(savedInstanceState)
        // The container needs this id because the replace below targets it and restored fragments
        // return to it after recreation.
        val container = FragmentContainerView(this).apply { id = R.id.fcv_main }
        setContentView(container)
        // After recreation the fragment manager restores the browser itself.
        if (savedInstanceState == null) {
            // Throws if the intent carries no args under EXTRA_ARGS, so start this activity
            // through newIntent.
            val args = IntentCompat.getParcelableExtra(intent, EXTRA_ARGS, InAppBrowserVM.Args::class.java)!!
            supportFragmentManager.commit {
                replace(R.id.fcv_main, InAppBrowserFragment.newInstance(args))
            }
        }
    }

    companion object {
        private const val EXTRA_ARGS = "in_app_browser.args"

        fun newIntent(context: Context, args: InAppBrowserVM.Args): Intent =
            Intent(context, InAppBrowserActivity::class.java).putExtra(EXTRA_ARGS, args)
    }
}
