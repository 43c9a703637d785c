/*
 * Binds the item_task_horizontal layout, a MaterialCardView that shows a task's date and time,
 * performer and text. inflate inflates without attaching, adds the root to the parent on request,
 * and calls bind. bind finds the three text views in order and throws a NullPointerException
 * naming the first one that is absent. It then builds the binding with the root cast to
 * MaterialCardView.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.telravia.mobile.R;

/** View binding of item_task_horizontal.xml. */
public final class ItemTaskHorizontalBinding implements ViewBinding {
    /**
     * The card root comes from the cast in bind, so a root of another type throws
     * ClassCastException there.
     */
    public final MaterialCardView rootView;
    public final TextView tvTaskDatetime;
    public final TextView tvTaskPerformer;
    public final TextView tvTaskText;

    public ItemTaskHorizontalBinding(MaterialCardView rootView, TextView tvTaskDatetime, TextView tvTaskPerformer, TextView tvTaskText) {
        this.rootView = rootView;
        this.tvTaskDatetime = tvTaskDatetime;
        this.tvTaskPerformer = tvTaskPerformer;
        this.tvTaskText = tvTaskText;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    public static ItemTaskHorizontalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemTaskHorizontalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes false so that inflate returns the card itself. The parent, if given, supplies its
        // layout params, and attaching happens below only when asked.
        View root = inflater.inflate(R.layout.item_task_horizontal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static ItemTaskHorizontalBinding bind(View rootView) {
        int id;
        // A failed lookup breaks out here with id still set to that lookup's ID. If only
        // tvTaskText is absent, for example, the first two lookups succeed and the message names
        // R.id.tvTaskText.
        missingId: {
            id = R.id.tvTaskDatetime;
            // No cast is written here: findChildViewById's generic return type is inferred from
            // the TextView target.
            TextView tvTaskDatetime = ViewBindings.findChildViewById(rootView, id);
            if (tvTaskDatetime == null) {
                break missingId;
            }

            id = R.id.tvTaskPerformer;
            TextView tvTaskPerformer = ViewBindings.findChildViewById(rootView, id);
            if (tvTaskPerformer == null) {
                break missingId;
            }

            id = R.id.tvTaskText;
            TextView tvTaskText = ViewBindings.findChildViewById(rootView, id);
            if (tvTaskText == null) {
                break missingId;
            }

            // This is reached only when all three lookups found a view.
            return new ItemTaskHorizontalBinding((MaterialCardView) rootView, tvTaskDatetime, tvTaskPerformer, tvTaskText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
