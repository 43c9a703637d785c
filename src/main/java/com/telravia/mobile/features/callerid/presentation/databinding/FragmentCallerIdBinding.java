/*
 * Binds the fragment_caller_id layout: three buttons, a status indicator image, a StatusView and
 * two text views under a LinearLayout root. The inflate overloads delegate to the three-argument
 * form, which inflates without attaching, optionally adds the root to the parent by hand and then
 * calls bind. bind resolves all seven views by id and stops at the first missing one, so a binding
 * returned by bind or inflate holds seven non-null views.
 */
package com.telravia.mobile.features.callerid.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.R;
import com.telravia.mobile.presentation.app.view.status.StatusView;

/**
 * View binding of fragment_caller_id.xml.
 */
public final class FragmentCallerIdBinding implements ViewBinding {

    public final LinearLayout rootView;
    public final Button btnCallerIdDisable;
    public final Button btnCallerIdEnable;
    public final Button btnCallerIdEnableOptional;
    public final ImageView ivCallerIdStatusIndicator;
    /**
     * Typed as the app's StatusView, so the layout element with this id must be that class or a
     * subclass; otherwise the assignment in bind throws ClassCastException.
     */
    public final StatusView svPhoneMaskingEnabled;
    public final TextView tvCallerIdStatus;
    public final TextView tvCallerIdStatusCaption;

    /**
     * Takes the root and the seven views in the same order as the fields. It does not validate
     * them, so code that calls it directly must supply non-null views itself.
     */
    public FragmentCallerIdBinding(LinearLayout rootView, Button btnCallerIdDisable, Button btnCallerIdEnable, Button btnCallerIdEnableOptional, ImageView ivCallerIdStatusIndicator, StatusView svPhoneMaskingEnabled, TextView tvCallerIdStatus, TextView tvCallerIdStatusCaption) {
        this.rootView = rootView;
        this.btnCallerIdDisable = btnCallerIdDisable;
        this.btnCallerIdEnable = btnCallerIdEnable;
        this.btnCallerIdEnableOptional = btnCallerIdEnableOptional;
        this.ivCallerIdStatusIndicator = ivCallerIdStatusIndicator;
        this.svPhoneMaskingEnabled = svPhoneMaskingEnabled;
        this.tvCallerIdStatus = tvCallerIdStatus;
        this.tvCallerIdStatusCaption = tvCallerIdStatusCaption;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentCallerIdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCallerIdBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static FragmentCallerIdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView afterwards keeps attachment under this method's
        // control. A true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_caller_id, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the seven ids one by one, and the first null result ends the method. For example,
     * if only tvCallerIdStatusCaption is absent, six lookups succeed and the seventh throws with
     * that id's resource name, in the form package:id/tvCallerIdStatusCaption.
     */
    public static FragmentCallerIdBinding bind(View rootView) {
        // id names the view looked up last, so a missing view is named in the message.
        int id = 0;
        id = R.id.btnCallerIdDisable;
        Button btnCallerIdDisable = ViewBindings.findChildViewById(rootView, id);
        if (btnCallerIdDisable == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.btnCallerIdEnable;
        Button btnCallerIdEnable = ViewBindings.findChildViewById(rootView, id);
        if (btnCallerIdEnable == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.btnCallerIdEnableOptional;
        Button btnCallerIdEnableOptional = ViewBindings.findChildViewById(rootView, id);
        if (btnCallerIdEnableOptional == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.ivCallerIdStatusIndicator;
        ImageView ivCallerIdStatusIndicator = ViewBindings.findChildViewById(rootView, id);
        if (ivCallerIdStatusIndicator == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.svPhoneMaskingEnabled;
        StatusView svPhoneMaskingEnabled = ViewBindings.findChildViewById(rootView, id);
        if (svPhoneMaskingEnabled == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvCallerIdStatus;
        TextView tvCallerIdStatus = ViewBindings.findChildViewById(rootView, id);
        if (tvCallerIdStatus == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvCallerIdStatusCaption;
        TextView tvCallerIdStatusCaption = ViewBindings.findChildViewById(rootView, id);
        if (tvCallerIdStatusCaption == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The root cast assumes the layout's top element is a LinearLayout; otherwise a
        // ClassCastException is thrown, but only after all seven lookups have passed.
        return new FragmentCallerIdBinding((LinearLayout) rootView, btnCallerIdDisable, btnCallerIdEnable, btnCallerIdEnableOptional, ivCallerIdStatusIndicator, svPhoneMaskingEnabled, tvCallerIdStatus, tvCallerIdStatusCaption);
    }
}
