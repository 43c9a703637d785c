/*
 * Binds the welcome layout: inflate builds the tree and optionally adds it to the parent, and bind
 * finds the login and register buttons and the background view. bind checks them in that order and
 * throws a NullPointerException naming the first missing one; otherwise the constructor sets each
 * field once.
 */
package com.telravia.mobile.databinding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.telravia.mobile.R;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import com.telravia.mobile.presentation.app.view.WavingStarsView;

/**
 * The welcome screen's buttons and its animated background.
 */
public final class FragmentWelcomeBinding implements ViewBinding {
    public final Button btnWelcomeLogin;
    public final Button btnWelcomeRegister;
    public final ConstraintLayout rootView;
    public final WavingStarsView wsvBackground;

    public FragmentWelcomeBinding(ConstraintLayout constraintLayout, Button button, Button button2, WavingStarsView wavingStarsView) {
        this.rootView = constraintLayout;
        this.btnWelcomeLogin = button;
        this.btnWelcomeRegister = button2;
        this.wsvBackground = wavingStarsView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with attachToRoot false so the parent only supplies layout params. When
     * attachToParent is true, the root is added to parent before bind runs, so a missing child
     * throws after the root is already attached, and a null parent throws NullPointerException at
     * addView.
     */
    public static FragmentWelcomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_welcome, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static FragmentWelcomeBinding bind(View rootView) {
        int id;
        // A failed lookup breaks out with id naming that view; if both buttons exist but
        // wsvBackground does not, id is wsvBackground's id when the throw below runs.
        missingId: {
            id = R.id.btnWelcomeLogin;
            Button btnWelcomeLogin = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnWelcomeLogin == null) {
                break missingId;
            }
            id = R.id.btnWelcomeRegister;
            Button btnWelcomeRegister = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnWelcomeRegister == null) {
                break missingId;
            }
            id = R.id.wsvBackground;
            WavingStarsView wsvBackground = (WavingStarsView) ViewBindings.findChildViewById(rootView, id);
            if (wsvBackground == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout or this cast throws ClassCastException.
            return new FragmentWelcomeBinding((ConstraintLayout) rootView, btnWelcomeLogin, btnWelcomeRegister, wsvBackground);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
