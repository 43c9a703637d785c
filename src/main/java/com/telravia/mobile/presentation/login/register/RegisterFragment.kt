/*
 * Hosts the registration form in a WebView and waits for the page to report completion through a
 * JavaScript bridge. Page script calls registrationComplete on JsInterface, which clears cookies
 * and tells RegisterVM. The model then emits onNavigateToRegistrationSuccess, which is observed
 * with the view lifecycle. A back press first walks the WebView history and is only passed to the
 * activity when no page is left. The window is drawn without layout limits while this screen is
 * up.
 */
package com.telravia.mobile.presentation.login.register

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.JavascriptInterface

import androidx.fragment.app.viewModels

import com.telravia.core.org.json.addOnBackPressedCallback
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.databinding.FragmentWebViewBinding
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.app.fragment.setHorizontalNavigationTransitions
import com.telravia.mobile.presentation.app.fragment.SwitchingObserver

class RegisterFragment : Hilt_RegisterFragment() {

    override val sceneDesc: AnalyticsSceneDesc get() = AnalyticsSceneDesc("auth-registration-form")
    private var binding: FragmentWebViewBinding by viewBindings()
    private val model by viewModels<RegisterVM>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHorizontalNavigationTransitions()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWebViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        // Undoes the flag added in onViewCreated, but this runs only once the fragment is
        // detached, not when it merely goes onto the back stack.
        requireActivity().window.clearFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Added in onViewCreated, so it is set again each time the view is recreated, for example
        // after returning from the back stack.
        requireActivity().window.addFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )

        binding.webView.apply {
            settings.javaScriptEnabled =
                true
            settings.domStorageEnabled =
                true
            settings.javaScriptCanOpenWindowsAutomatically =
                true
            // This accepts third-party cookies only for this WebView instance, not for other
            // WebViews.
            android.webkit.CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
            // Page script reaches this object as window.AndroidWebView, and only its
            // @JavascriptInterface methods can be called from script.
            addJavascriptInterface(JsInterface(this@RegisterFragment), "AndroidWebView")
            loadUrl(model.registrationUrl)
        }

        addOnBackPressedCallback {
            val webView = binding.webView
            if (webView.canGoBack()) {
                webView.goBack()
                return@addOnBackPressedCallback
            }
            // The callback disables itself before re-dispatching, so the dispatcher passes the
            // press to the next callback or to the activity instead of calling this one again.
            isEnabled = false
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // The observer is bound to viewLifecycleOwner, so it is removed when the view is destroyed
        // and a recreated view does not add a second observer.
        model.onNavigateToRegistrationSuccess.observe(viewLifecycleOwner, SwitchingObserver(3, this))
    }

    class JsInterface(private val fragment: RegisterFragment) {
        @JavascriptInterface
        fun registrationComplete(crmData: String) {
            // WebView calls bridge methods on a background thread, not the main thread. This
            // clears every cookie in the app-wide cookie store, not only the form site's, and runs
            // without a completion callback.
            android.webkit.CookieManager.getInstance().removeAllCookies(null)
            fragment.model.onRegistrationSuccess()
        }

        @JavascriptInterface
        override fun toString() = "AndroidWebView"
    }
}
