/*
 * Binds a layout whose only named child is a RecyclerView, under a FrameLayout root. Both inflate
 * overloads pass through bind, which throws naming the ID when the list is absent.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.R;

/**
 * The design samples screen list (developer mode).
 */
public final class FragmentDebugDesignInfoBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final RecyclerView rvScreenList;

    public FragmentDebugDesignInfoBinding(FrameLayout rootView, RecyclerView rvScreenList) {
        this.rootView = rootView;
        this.rvScreenList = rvScreenList;
    }

    /**
     * Returns FrameLayout, a covariant override of ViewBinding.getRoot.
     */
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root has no container layout params.
     */
    public static FragmentDebugDesignInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentDebugDesignInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. The optional addView below does the
        // attaching.
        View root = inflater.inflate(R.layout.fragment_debug_design_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static FragmentDebugDesignInfoBinding bind(View rootView) {
        int id;
        missingId: {
            // This is the single lookup, so a failure always names rvScreenList.
            id = R.id.rvScreenList;
            RecyclerView rvScreenList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvScreenList == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or this cast throws ClassCastException.
            return new FragmentDebugDesignInfoBinding((FrameLayout) rootView, rvScreenList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
