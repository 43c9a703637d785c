package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telravia.mobile.R;

public final class FragmentOrderScrollablePartBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Button btnDeleteOrderDraft;

    public FragmentOrderScrollablePartBinding(LinearLayout rootView, Button btnDeleteOrderDraft) {
        this.rootView = rootView;
        this.btnDeleteOrderDraft = btnDeleteOrderDraft;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentOrderScrollablePartBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentOrderScrollablePartBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_order_scrollable_part, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static FragmentOrderScrollablePartBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btnDeleteOrderDraft;
            Button btnDeleteOrderDraft = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnDeleteOrderDraft == null) {
                break missingId;
            }

            return new FragmentOrderScrollablePartBinding((LinearLayout) rootView, btnDeleteOrderDraft);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
