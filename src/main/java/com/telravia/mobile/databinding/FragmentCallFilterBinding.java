/*
 * Collects the views of the fragment_call_filter layout into one object of final fields: a submit
 * TextView, its ProgressBar and six TelraviaInputLayout fields. The two shorter inflate overloads
 * call the three-argument form, which inflates the layout, attaches it if asked and passes the
 * root to bind. bind finds each child by id in a fixed order and throws a NullPointerException
 * naming the first missing one, so a binding it returns never holds a null view.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.R;
import com.telravia.mobile.presentation.app.view.refactor.TelraviaInputLayout;

/**
 * View binding of fragment_call_filter.xml.
 */
public final class FragmentCallFilterBinding implements ViewBinding {

    /**
     * bind casts the view it receives to LinearLayout, so a layout with a root of another type
     * fails there with ClassCastException.
     */
    public final LinearLayout rootView;
    public final TextView btnCallFilterSubmit;
    public final ProgressBar pbCallFilterSubmit;
    /**
     * Each of the six input layouts is looked up by its own id in bind, and they follow the same
     * order as the constructor parameters.
     */
    public final TelraviaInputLayout silCallData;
    public final TelraviaInputLayout silCallDuration;
    public final TelraviaInputLayout silCallManagers;
    public final TelraviaInputLayout silCallResult;
    public final TelraviaInputLayout silCallSite;
    public final TelraviaInputLayout silCallTypes;

    /**
     * Stores the views as given and checks nothing. Only bind guarantees they are non-null, so
     * code that builds the binding directly carries that duty.
     */
    public FragmentCallFilterBinding(LinearLayout rootView, TextView btnCallFilterSubmit, ProgressBar pbCallFilterSubmit, TelraviaInputLayout silCallData, TelraviaInputLayout silCallDuration, TelraviaInputLayout silCallManagers, TelraviaInputLayout silCallResult, TelraviaInputLayout silCallSite, TelraviaInputLayout silCallTypes) {
        this.rootView = rootView;
        this.btnCallFilterSubmit = btnCallFilterSubmit;
        this.pbCallFilterSubmit = pbCallFilterSubmit;
        this.silCallData = silCallData;
        this.silCallDuration = silCallDuration;
        this.silCallManagers = silCallManagers;
        this.silCallResult = silCallResult;
        this.silCallSite = silCallSite;
        this.silCallTypes = silCallTypes;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root gets no layout parameters from a container and is not attached
     * anywhere.
     */
    public static FragmentCallFilterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout parameters for the root; the view is not added to it.
     */
    public static FragmentCallFilterBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static FragmentCallFilterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so that inflate returns the layout root rather than the
        // parent, and bind gets the right view. Attaching is left to the addView below.
        View root = inflater.inflate(R.layout.fragment_call_filter, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCallFilterBinding bind(View rootView) {
        // id names the view looked up last, so a missing view is named in the message.
        int id = 0;
        id = R.id.btnCallFilterSubmit;
        // A null result means no view under rootView carries this id. Because id was set just
        // before, the message names this view, for example btnCallFilterSubmit.
        TextView btnCallFilterSubmit = ViewBindings.findChildViewById(rootView, id);
        if (btnCallFilterSubmit == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.pbCallFilterSubmit;
        ProgressBar pbCallFilterSubmit = ViewBindings.findChildViewById(rootView, id);
        if (pbCallFilterSubmit == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.silCallData;
        TelraviaInputLayout silCallData = ViewBindings.findChildViewById(rootView, id);
        if (silCallData == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.silCallDuration;
        TelraviaInputLayout silCallDuration = ViewBindings.findChildViewById(rootView, id);
        if (silCallDuration == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.silCallManagers;
        TelraviaInputLayout silCallManagers = ViewBindings.findChildViewById(rootView, id);
        if (silCallManagers == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.silCallResult;
        TelraviaInputLayout silCallResult = ViewBindings.findChildViewById(rootView, id);
        if (silCallResult == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.silCallSite;
        TelraviaInputLayout silCallSite = ViewBindings.findChildViewById(rootView, id);
        if (silCallSite == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.silCallTypes;
        TelraviaInputLayout silCallTypes = ViewBindings.findChildViewById(rootView, id);
        if (silCallTypes == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Reached only when all eight lookups returned a view; the arguments follow the
        // constructor order.
        return new FragmentCallFilterBinding((LinearLayout) rootView, btnCallFilterSubmit, pbCallFilterSubmit, silCallData, silCallDuration, silCallManagers, silCallResult, silCallSite, silCallTypes);
    }
}
