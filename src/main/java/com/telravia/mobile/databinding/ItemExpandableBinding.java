/*
 * Binds three TextViews, name, subGroups and subNames, under a LinearLayout root from
 * item_expandable. inflate(inflater) passes a null parent and no attach to the three-argument
 * inflate, which inflates detached, adds the root to the parent on request, and calls bind. bind
 * searches for the ids name, sub_groups and sub_names in that order and throws
 * NullPointerException naming the first absent one, so a returned binding has no null field.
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

public final class ItemExpandableBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView name;
    public final TextView subGroups;
    public final TextView subNames;

    public ItemExpandableBinding(LinearLayout rootView, TextView name, TextView subGroups, TextView subNames) {
        this.rootView = rootView;
        this.name = name;
        this.subGroups = subGroups;
        this.subNames = subNames;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemExpandableBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemExpandableBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false leaves attaching to the addView below; attachToParent true with a
        // null parent throws there.
        View root = inflater.inflate(R.layout.item_expandable, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static ItemExpandableBinding bind(View rootView) {
        // Keeps the id of the latest lookup; if sub_groups is absent, the break skips the
        // sub_names search and the message names sub_groups.
        int id;
        missingId: {
            id = R.id.name;
            TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.sub_groups;
            TextView subGroups = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subGroups == null) {
                break missingId;
            }

            id = R.id.sub_names;
            TextView subNames = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subNames == null) {
                break missingId;
            }

            return new ItemExpandableBinding((LinearLayout) rootView, name, subGroups, subNames);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
