/*
 * Configures a WebView with JavaScript and DOM storage, loads the model's URL with the model's
 * request headers, and titles the activity from the args or else from the loaded page. Main-frame
 * load errors go to the model, a back callback walks the page history first, and the WebView state
 * is saved alongside the fragment's.
 */
package com.telravia.mobile.presentation.web

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.telravia.core.org.json.addOnBackPressedCallback
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.databinding.FragmentWebViewBinding
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import dagger.hilt.android.AndroidEntryPoint

/**
 * Shows a web page inside the app. Links on the page open in the same view, and back steps through
 * the page history before it leaves the screen.
 */
@AndroidEntryPoint
class InAppBrowserFragment : Hilt_InAppBrowserFragment() {
    private val model: InAppBrowserVM by viewModels()
    private var binding: FragmentWebViewBinding by viewBindings()

    override val sceneDesc: AnalyticsSceneDesc
        get() = AnalyticsSceneDesc("in-app-browser")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentWebViewBinding.inflate(inflater, container)
        return binding.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val webView = binding.webView
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean = false

            override fun onPageFinished(view: WebView, url: String?) {
                // An args title, set once below, takes priority, so the page title is used only
                // when none was given and is refreshed each time a page finishes.
                if (model.args.title == null) activity?.title = view.title
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                // Only the page itself counts, so a failed image or script on a loaded page is not
                // reported.
                if (request.isForMainFrame) model.onPageError(request.url.toString(), error.description?.toString())
            }
        }
        model.args.title?.let { activity?.title = it }
        addOnBackPressedCallback { callback ->
            if (webView.canGoBack()) {
                webView.goBack()
            } else {
                // Disabling the callback first keeps the re-dispatched back press from coming
                // straight back here, so it reaches the next handler and leaves the screen.
                callback.isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
        // After recreation the WebView brings back its own history.
        if (savedInstanceState == null || webView.restoreState(savedInstanceState) == null) {
            // Loads fresh when there is no saved state or the saved Bundle held no WebView history
            // to restore.
            webView.loadUrl(model.args.url, model.requestHeaders)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The fragment can save state while its view is gone, as on the back stack, so the binding
        // is read only while the view exists.
        if (view != null) binding.webView.saveState(outState)
    }

    companion object {
        fun newInstance(args: InAppBrowserVM.Args) = InAppBrowserFragment().apply {
            // The args go under the key the model reads them from through SavedStateHandle.
            arguments = bundleOf(InAppBrowserVM.KEY_ARGS to args)
        }
    }
}
