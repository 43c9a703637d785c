/*
 * Binds layout_more_fragment_header: a LinearLayout root holding two TextViews and a
 * CustomerAvatar view. inflate produces the root detached, attaches it only on request, and passes
 * it to bind. bind finds tvCrm, tvUser and vAvatar in that order and creates the binding, or
 * throws on the first one that is missing.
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
import com.telravia.mobile.presentation.app.view.avatar.CustomerAvatar;

/**
 * The More tab's toolbar header: the signed-in user's avatar and name and the CRM's address.
 */
public final class LayoutMoreFragmentHeaderBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvCrm;
    public final TextView tvUser;
    public final CustomerAvatar vAvatar;

    public LayoutMoreFragmentHeaderBinding(LinearLayout rootView, TextView tvCrm, TextView tvUser, CustomerAvatar vAvatar) {
        this.rootView = rootView;
        this.tvCrm = tvCrm;
        this.tvUser = tvUser;
        this.vAvatar = vAvatar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The returned root has no parent and no container layout parameters; the caller attaches it.
     */
    public static LayoutMoreFragmentHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attach false keeps the inflated header, not parent, as the view handed to
     * bind. addView follows only when attachToParent is true and then requires a non-null parent.
     */
    public static LayoutMoreFragmentHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_more_fragment_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static LayoutMoreFragmentHeaderBinding bind(View rootView) {
        // A view found under the right ID but of another class fails its cast with
        // ClassCastException rather than reaching the missing-view message. For example, a plain
        // View with ID vAvatar would fail at the CustomerAvatar cast.
        int id;
        missingId: {
            id = R.id.tvCrm;
            TextView tvCrm = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCrm == null) {
                break missingId;
            }
            id = R.id.tvUser;
            TextView tvUser = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUser == null) {
                break missingId;
            }
            id = R.id.vAvatar;
            CustomerAvatar vAvatar = (CustomerAvatar) ViewBindings.findChildViewById(rootView, id);
            if (vAvatar == null) {
                break missingId;
            }

            // Reached only when all three views were found; the root must be a LinearLayout.
            return new LayoutMoreFragmentHeaderBinding((LinearLayout) rootView, tvCrm, tvUser, vAvatar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
