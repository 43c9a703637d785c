/*
 * Binds the item_goods_and_actoin row to its single text view, tvAddAll, so callers can set its
 * text or click handler. inflate creates the layout and hands it to bind, which returns a binding
 * only when that view is found under the root and throws otherwise.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telravia.mobile.R;

public final class ItemGoodsAndActoinBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView tvAddAll;

    public ItemGoodsAndActoinBinding(ConstraintLayout rootView, TextView tvAddAll) {
        this.rootView = rootView;
        this.tvAddAll = tvAddAll;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemGoodsAndActoinBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot stays false in the inflater call, so a true attachToParent adds the row through
     * addView afterwards. That call needs a non-null parent.
     */
    public static ItemGoodsAndActoinBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_goods_and_actoin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static ItemGoodsAndActoinBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.tvAddAll;
            TextView tvAddAll = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAddAll == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout and fails with
            // ClassCastException if it is not.
            return new ItemGoodsAndActoinBinding((ConstraintLayout) rootView, tvAddAll);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
