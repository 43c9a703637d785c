/*
 * Inflates the web view layout, a FrameLayout whose only required child is a WebView, and exposes
 * both. The two-argument inflate does the lookup; the three-argument form calls it and then adds
 * the root to the parent if asked.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.telravia.mobile.R;

public final class FragmentWebViewBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final WebView webView;

    public FragmentWebViewBinding(FrameLayout frameLayout, WebView webView2) {
        this.rootView = frameLayout;
        this.webView = webView2;
    }

    public static FragmentWebViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.fragment_web_view, viewGroup, false);
        // With a single lookup, the error message below can only name webView.
        WebView webView2 = (WebView) ViewBindings.findChildViewById(inflate, R.id.webView);
        if (webView2 != null) {
            return new FragmentWebViewBinding((FrameLayout) inflate, webView2);
        }
        String resourceName = inflate.getResources().getResourceName(R.id.webView);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static FragmentWebViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        FragmentWebViewBinding binding = inflate(layoutInflater, viewGroup);
        if (attachToParent) {
            // The root is added only after binding succeeds, so a missing WebView throws before
            // anything is attached; a null viewGroup with attachToParent true throws
            // NullPointerException here.
            viewGroup.addView(binding.rootView);
        }
        return binding;
    }
}
