/*
 * Binds a task list header row: a LinearLayout root whose one required child is a TextView found
 * under the id task_header_date. inflate inflates item_task_header and calls bind. bind throws if
 * that child is absent and otherwise casts the root to LinearLayout.
 */
package com.telravia.mobile.features.tasks.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.R;

/**
 * View binding of item_task_header.xml.
 */
public final class ItemTaskHeaderBinding implements ViewBinding {

    public final LinearLayout rootView;
    public final TextView taskHeaderDate;

    public ItemTaskHeaderBinding(LinearLayout rootView, TextView taskHeaderDate) {
        this.rootView = rootView;
        this.taskHeaderDate = taskHeaderDate;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemTaskHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemTaskHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /**
     * If attachToParent is true and parent is null, this fails at addView, after inflation has
     * already happened.
     */
    public static ItemTaskHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_task_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemTaskHeaderBinding bind(View rootView) {
        // id names the view looked up last, so a missing view is named in the message.
        int id = 0;
        // The resource id is task_header_date while the field is taskHeaderDate, so a change to
        // the id in the layout has to be matched here.
        id = R.id.task_header_date;
        TextView taskHeaderDate = ViewBindings.findChildViewById(rootView, id);
        if (taskHeaderDate == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ItemTaskHeaderBinding((LinearLayout) rootView, taskHeaderDate);
    }
}
