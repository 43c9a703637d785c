/*
 * Binds a progress bar and a text view that a merge layout places into a parent, so the parent
 * serves as the root. bind checks rootView for null before any lookup and then needs both views,
 * throwing for whichever is missing first.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.R;

/**
 * Binding for merge_text_async_button, a <merge> layout: its views go into the parent given to inflate, which
 * becomes the root.
 */
public final class MergeTextAsyncButtonBinding implements ViewBinding {
    public final View rootView;
    public final ProgressBar pb;
    public final TextView text;

    /**
     * Private, so a binding exists only after bind has found both views.
     */
    private MergeTextAsyncButtonBinding(View rootView, ProgressBar pb, TextView text) {
        this.rootView = rootView;
        this.pb = pb;
        this.text = text;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    public static MergeTextAsyncButtonBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.merge_text_async_button, parent);
        return bind(parent);
    }

    /**
     * Throws NullPointerException naming the first required view that the layout lacks.
     */
    public static MergeTextAsyncButtonBinding bind(View rootView) {
        // This explicit check makes a null root fail with the name rootView, rather than inside
        // the lookup or the call to getResources.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // id is reassigned before each lookup. If pb is null, the throw names pb; if only text is
        // null, it names text.
        int id = R.id.pb;
        ProgressBar pb = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
        if (pb != null) {
            id = R.id.text;
            TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (text != null) {
                return new MergeTextAsyncButtonBinding(rootView, pb, text);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
