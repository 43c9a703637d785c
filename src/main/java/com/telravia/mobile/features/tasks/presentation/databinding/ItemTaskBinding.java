/*
 * Binds one task row: a LinearLayout root with a CheckBox and three TextViews for the performer,
 * the text and the time. The three-argument inflate is the only inflate entry point. It inflates
 * item_task without attaching it, adds it to the parent when asked, and passes the root to bind,
 * whose nested checks build the binding only when all four children exist.
 */
package com.telravia.mobile.features.tasks.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.R;

/**
 * View binding of item_task.xml (a task row of the task list).
 */
public final class ItemTaskBinding implements ViewBinding {

    public final LinearLayout rootView;
    public final CheckBox cbTaskComplete;
    public final TextView tvTaskPerformer;
    public final TextView tvTaskText;
    public final TextView tvTaskTime;

    public ItemTaskBinding(LinearLayout rootView, CheckBox cbTaskComplete, TextView tvTaskPerformer,
            TextView tvTaskText, TextView tvTaskTime) {
        this.rootView = rootView;
        this.cbTaskComplete = cbTaskComplete;
        this.tvTaskPerformer = tvTaskPerformer;
        this.tvTaskText = tvTaskText;
        this.tvTaskTime = tvTaskTime;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With a non-null parent and attachToParent false, the row receives layout params from that
     * parent but is not added to it.
     */
    public static ItemTaskBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemTaskBinding bind(View rootView) {
        // id names the view looked up last, so a missing view is named in the message.
        int id = R.id.cbTaskComplete;
        CheckBox cbTaskComplete = ViewBindings.findChildViewById(rootView, id);
        if (cbTaskComplete != null) {
            id = R.id.tvTaskPerformer;
            TextView tvTaskPerformer = ViewBindings.findChildViewById(rootView, id);
            if (tvTaskPerformer != null) {
                id = R.id.tvTaskText;
                TextView tvTaskText = ViewBindings.findChildViewById(rootView, id);
                if (tvTaskText != null) {
                    id = R.id.tvTaskTime;
                    TextView tvTaskTime = ViewBindings.findChildViewById(rootView, id);
                    if (tvTaskTime != null) {
                        return new ItemTaskBinding((LinearLayout) rootView, cbTaskComplete, tvTaskPerformer,
                                tvTaskText, tvTaskTime);
                    }
                }
            }
        }
        // For example, if cbTaskComplete and tvTaskPerformer are found but tvTaskText is not, id
        // still holds R.id.tvTaskText here. tvTaskTime is never searched, and the message names
        // tvTaskText.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
