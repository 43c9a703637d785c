/*
 * Wraps a help layout whose root is a LinearLayout with a single required TextView child. inflate
 * builds the tree and bind checks that one child by id, so an instance exists only when the child
 * is present.
 */
package com.telravia.mobile.features.deliveryroute.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telravia.mobile.R;

public final class FragmentHelpDeliveryYandexNavBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView btnHelpContinue;

    /**
     * Public, so an instance can also be built from existing views without the null check that
     * bind does.
     */
    public FragmentHelpDeliveryYandexNavBinding(LinearLayout rootView, TextView btnHelpContinue) {
        this.rootView = rootView;
        this.btnHelpContinue = btnHelpContinue;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentHelpDeliveryYandexNavBinding inflate(LayoutInflater inflater) {
        // Forwards with no parent and no attach; the caller must add the returned root to a
        // container itself.
        return inflate(inflater, null, false);
    }

    public static FragmentHelpDeliveryYandexNavBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attachToParent is true, so bind receives the layout's
        // own root; attaching with a null parent throws at addView.
        View root = inflater.inflate(R.layout.fragment_help_delivery_yandex_nav, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static FragmentHelpDeliveryYandexNavBinding bind(View rootView) {
        int id;
        missingId: {
            // With one lookup, id never changes after this, so the message can only name
            // btnHelpContinue.
            id = R.id.btnHelpContinue;
            TextView btnHelpContinue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnHelpContinue == null) {
                break missingId;
            }

            // Throws ClassCastException if the inflated root is not a LinearLayout.
            return new FragmentHelpDeliveryYandexNavBinding((LinearLayout) rootView, btnHelpContinue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
