package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telravia.mobile.R;

public final class FragmentOrderBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final View fb;
    public final ViewRetryBinding vOrderRetry;

    public FragmentOrderBinding(LinearLayout rootView, View fb, ViewRetryBinding vOrderRetry) {
        this.rootView = rootView;
        this.fb = fb;
        this.vOrderRetry = vOrderRetry;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentOrderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static FragmentOrderBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.fb;
            View fb = ViewBindings.findChildViewById(rootView, id);
            if (fb == null) {
                break missingId;
            }

            id = R.id.vOrderRetry;
            View vOrderRetryView = ViewBindings.findChildViewById(rootView, id);
            if (vOrderRetryView == null) {
                break missingId;
            }
            ViewRetryBinding vOrderRetry = ViewRetryBinding.bind(vOrderRetryView);

            return new FragmentOrderBinding((LinearLayout) rootView, fb, vOrderRetry);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
