/*
 * Hosts the login screens in one container, showing WelcomeFragment first and swapping to
 * SignInFragment whenever the view model signals. Each intent, both at creation and when a new
 * intent arrives, is checked for a nested "mainActivityIntent" extra. That extra is resolved
 * through Firebase Dynamic Links, and only links whose path contains "collector" are passed to the
 * view model. Link resolution failures go to the exception logger.
 */
package com.telravia.mobile.presentation.login

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.content.IntentCompat
import androidx.fragment.app.commit
import androidx.fragment.app.replace
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.telravia.mobile.R
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.presentation.login.login.signin.SignInFragment
import com.telravia.mobile.presentation.login.welcome.WelcomeFragment
import com.telravia.mobile.presentation.main.BottomSheetFragmentParent
import com.telravia.mobile.presentation.main.Hilt_MainActivity

class LoginActivity : Hilt_MainActivity(1), BottomSheetFragmentParent {

    private val model: LoginVM by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        inject()
        // The theme and window flags are applied before super.onCreate and setContentView, so the
        // inflated layout picks them up.
        setTheme(R.style.Theme_App_Blue)
        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        // The welcome screen is added only on a fresh start. After recreation, the fragment
        // manager restores whichever fragment was showing, and re-adding would reset the user to
        // the welcome screen.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                replace(R.id.fcv_login, WelcomeFragment())
            }
        }
        // Each emission replaces the container with a new SignInFragment instance.
        model.navigateToSignInFragment.observe(this) {
            supportFragmentManager.commit {
                replace<SignInFragment>(R.id.fcv_login)
            }
        }
        checkDynamicLink(intent)
    }

    /**
     * Links delivered to an already running instance are handled here rather than in onCreate.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        checkDynamicLink(intent)
    }

    private fun checkDynamicLink(intent: Intent) {
        // Intents without the extra are ignored, so ordinary launches do nothing here.
        val mainActivityIntent = IntentCompat.getParcelableExtra(
            intent,
            "mainActivityIntent",
            Intent::class.java
        ) ?: return

        val task = FirebaseDynamicLinks.getInstance().getDynamicLink(mainActivityIntent)
        // Both listeners are bound to this activity, so they are dropped when it stops, and
        // callbacks do not arrive after that.
        task.addOnSuccessListener(this) { pendingDynamicLinkData ->
            val source = pendingDynamicLinkData?.link
            Log.d("DynamicLink", "Link: $source")
            if (source != null) {
                // Example: a path of "/x/collector/42" is forwarded. "/promo" or a null path is
                // dropped.
                source.path.takeIf {
                    it?.contains("collector") == true
                }?.let {
                    model.onUriReceived(source)
                }

            }
        }
        .addOnFailureListener(this) {
            logExceptionUseCase.log(it)
        }
    }

    override fun setSupportActionBar(toolbar: Toolbar?) {
        super.setSupportActionBar(toolbar)
    }

    // Falls back to the activity title when there is no action bar
    override fun setTitle(title: CharSequence?) {
        supportActionBar?.setTitle(title) ?: super.setTitle(title)
    }

    lateinit var logExceptionUseCase: LogExceptionUseCase

}
