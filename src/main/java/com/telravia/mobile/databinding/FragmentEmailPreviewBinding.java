/*
 * Holds typed references to the views of the letter preview layout. All three inflate overloads
 * lead to the three-argument one, which inflates without attaching, adds the root to the parent
 * only on request, and hands the root to bind. bind resolves each required child by id and either
 * builds the binding or throws, so a binding it returns never holds a null view. The fields are
 * final and set once in the constructor, so callers read them directly after inflation.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.R;
import com.telravia.mobile.presentation.app.view.block.PropertyBlockView;

/**
 * The letter preview (fragment_email_preview).
 */
public final class FragmentEmailPreviewBinding implements ViewBinding {
    /**
     * This is the view passed to bind, cast to LinearLayout, so a layout whose root is another
     * class fails with ClassCastException.
     */
    public final LinearLayout rootView;
    public final PropertyBlockView pbvFrom;
    public final PropertyBlockView pbvSubject;
    public final PropertyBlockView pbvTo;
    public final WebView webViewBody;

    public FragmentEmailPreviewBinding(LinearLayout rootView, PropertyBlockView pbvFrom, PropertyBlockView pbvSubject, PropertyBlockView pbvTo, WebView webViewBody) {
        this.rootView = rootView;
        this.pbvFrom = pbvFrom;
        this.pbvSubject = pbvSubject;
        this.pbvTo = pbvTo;
        this.webViewBody = webViewBody;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentEmailPreviewBinding inflate(LayoutInflater inflater) {
        // With a null parent there is no container to build layout params from, so the root keeps
        // only what its own layout declares.
        return inflate(inflater, null, false);
    }

    public static FragmentEmailPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static FragmentEmailPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, and addView below does it instead, so the result is
        // the inflated root and not the parent; attachToParent true with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.fragment_email_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks the views up in layout order; a missing one is named in the exception. */
    public static FragmentEmailPreviewBinding bind(View rootView) {
        // id is declared outside the labeled block so that after a break it still holds the id
        // whose lookup returned null.
        int id;
        missingId: {
            id = R.id.pbvFrom;
            PropertyBlockView pbvFrom = ViewBindings.findChildViewById(rootView, id);
            if (pbvFrom == null) {
                break missingId;
            }
            id = R.id.pbvSubject;
            PropertyBlockView pbvSubject = ViewBindings.findChildViewById(rootView, id);
            if (pbvSubject == null) {
                break missingId;
            }
            id = R.id.pbvTo;
            PropertyBlockView pbvTo = ViewBindings.findChildViewById(rootView, id);
            if (pbvTo == null) {
                break missingId;
            }
            id = R.id.webViewBody;
            WebView webViewBody = ViewBindings.findChildViewById(rootView, id);
            if (webViewBody == null) {
                break missingId;
            }
            return new FragmentEmailPreviewBinding((LinearLayout) rootView, pbvFrom, pbvSubject, pbvTo, webViewBody);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
