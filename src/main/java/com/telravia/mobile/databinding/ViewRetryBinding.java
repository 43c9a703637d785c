/*
 * Binds view_retry, a LinearLayout with a retry button, a header and a description. The
 * constructor is private, so instances come only from bind. bind builds one only after all three
 * child views are found; otherwise it throws naming the first absent id.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.R;

/**
 * Binding for view_retry.
 */
public final class ViewRetryBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Button btnRetry;
    public final TextView tvRetryDescription;
    public final TextView tvRetryHeader;

    private ViewRetryBinding(LinearLayout rootView, Button btnRetry, TextView tvRetryDescription, TextView tvRetryHeader) {
        this.rootView = rootView;
        this.btnRetry = btnRetry;
        this.tvRetryDescription = tvRetryDescription;
        this.tvRetryHeader = tvRetryHeader;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no parent, the root's layout_ attributes yield no LayoutParams, and the root is left
     * detached for the caller to add.
     */
    public static ViewRetryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * inflate with attachToRoot false returns the root itself, which bind needs. Attaching happens
     * afterwards only on request and requires a non-null parent.
     */
    public static ViewRetryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_retry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first required view that the layout lacks.
     */
    public static ViewRetryBinding bind(View rootView) {
        int id;
        missingId: {
            // The lookup order is button, then description, then header. With several views
            // absent, the button's id btn_retry is the one reported.
            id = R.id.btn_retry;
            Button btnRetry = ViewBindings.findChildViewById(rootView, id);
            if (btnRetry == null) {
                break missingId;
            }
            id = R.id.tv_retry_description;
            TextView tvRetryDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvRetryDescription == null) {
                break missingId;
            }
            id = R.id.tv_retry_header;
            TextView tvRetryHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvRetryHeader == null) {
                break missingId;
            }
            return new ViewRetryBinding((LinearLayout) rootView, btnRetry, tvRetryDescription, tvRetryHeader);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
