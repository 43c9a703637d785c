/*
 * Binds view_product_value, a label and value pair in a LinearLayout, and exposes the root and
 * both TextViews. The constructor is private, so bind is the only way to get an instance, and
 * every instance has both text views non-null.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.R;

/**
 * Binding for view_product_value.
 */
public final class ViewProductValueBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvInfoLabel;
    public final TextView tvInfoValue;

    private ViewProductValueBinding(LinearLayout rootView, TextView tvInfoLabel, TextView tvInfoValue) {
        this.rootView = rootView;
        this.tvInfoLabel = tvInfoLabel;
        this.tvInfoValue = tvInfoValue;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ViewProductValueBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent only decides whether the new root is added to parent; parent provides
     * LayoutParams in both cases.
     */
    public static ViewProductValueBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_product_value, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first required view that the layout lacks.
     */
    public static ViewProductValueBinding bind(View rootView) {
        int id;
        missingId: {
            // Ids here use snake_case (tv_info_label) while the fields use camelCase. The lookup
            // is by id alone, so renaming a field does not affect binding.
            id = R.id.tv_info_label;
            TextView tvInfoLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvInfoLabel == null) {
                break missingId;
            }
            id = R.id.tv_info_value;
            TextView tvInfoValue = ViewBindings.findChildViewById(rootView, id);
            if (tvInfoValue == null) {
                break missingId;
            }
            // The label is always looked up before the value, so if both are absent the message
            // names tv_info_label.
            return new ViewProductValueBinding((LinearLayout) rootView, tvInfoLabel, tvInfoValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
