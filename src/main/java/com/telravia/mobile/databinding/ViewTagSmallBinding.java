package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.chaos.view.PinView;
import com.telravia.mobile.R;
import com.telravia.mobile.presentation.app.recyclerview.adapter.RecyclerViewWithOffset;

/**
 * Binding for view_tag_small.
 */
public final class ViewTagSmallBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RecyclerViewWithOffset container;
    public final Button cvTagSmall;
    public final PinView ivTagSmallEnd;
    public final ItemLoadingBinding ivTagSmallStart;
    public final TextView tvTagSmall;

    private ViewTagSmallBinding(LinearLayout rootView, RecyclerViewWithOffset container, Button cvTagSmall, PinView ivTagSmallEnd, ItemLoadingBinding ivTagSmallStart, TextView tvTagSmall) {
        this.rootView = rootView;
        this.container = container;
        this.cvTagSmall = cvTagSmall;
        this.ivTagSmallEnd = ivTagSmallEnd;
        this.ivTagSmallStart = ivTagSmallStart;
        this.tvTagSmall = tvTagSmall;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ViewTagSmallBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewTagSmallBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_tag_small, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first required view that the layout lacks.
     */
    public static ViewTagSmallBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.container;
            RecyclerViewWithOffset container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = R.id.cvTagSmall;
            Button cvTagSmall = ViewBindings.findChildViewById(rootView, id);
            if (cvTagSmall == null) {
                break missingId;
            }
            id = R.id.ivTagSmallEnd;
            PinView ivTagSmallEnd = ViewBindings.findChildViewById(rootView, id);
            if (ivTagSmallEnd == null) {
                break missingId;
            }
            id = R.id.ivTagSmallStart;
            View ivTagSmallStartView = ViewBindings.findChildViewById(rootView, id);
            if (ivTagSmallStartView == null) {
                break missingId;
            }
            ItemLoadingBinding ivTagSmallStart = ItemLoadingBinding.bind(ivTagSmallStartView);
            id = R.id.tvTagSmall;
            TextView tvTagSmall = ViewBindings.findChildViewById(rootView, id);
            if (tvTagSmall == null) {
                break missingId;
            }
            return new ViewTagSmallBinding((LinearLayout) rootView, container, cvTagSmall, ivTagSmallEnd, ivTagSmallStart, tvTagSmall);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
