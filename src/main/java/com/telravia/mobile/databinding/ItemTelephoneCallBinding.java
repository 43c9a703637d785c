/*
 * Binds the item_telephone_call layout, a LinearLayout row for a phone call. It holds the result
 * icon, four PreviewFieldView fields (date, duration, manager, transcript), the client's name, the
 * phone number and a nested small tag binding. All three inflate overloads end in the
 * three-argument one, which inflates without attaching, adds the root to the parent on request,
 * and calls bind. bind checks each child in turn and throws a NullPointerException right at the
 * first one missing. Only when all are present does it bind the tag's own layout and build this
 * binding.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.R;
import com.telravia.mobile.presentation.app.view.fields.PreviewFieldView;

/**
 * View binding of item_telephone_call.xml.
 */
public final class ItemTelephoneCallBinding implements ViewBinding {

    /**
     * The root bind was given, cast to LinearLayout. getRoot returns it.
     */
    public final LinearLayout rootView;
    public final ImageView imgCallResult;
    public final PreviewFieldView pfvDate;
    public final PreviewFieldView pfvDuration;
    public final PreviewFieldView pfvManager;
    public final PreviewFieldView pfvTranscript;
    public final TextView tvClientName;
    public final TextView tvPhone;
    /**
     * This is not a view but the binding of the tag's included layout, built by
     * ViewTagSmallBinding.bind from the view with ID vTag.
     */
    public final ViewTagSmallBinding vTag;

    public ItemTelephoneCallBinding(LinearLayout rootView, ImageView imgCallResult, PreviewFieldView pfvDate, PreviewFieldView pfvDuration, PreviewFieldView pfvManager, PreviewFieldView pfvTranscript, TextView tvClientName, TextView tvPhone, ViewTagSmallBinding vTag) {
        this.rootView = rootView;
        this.imgCallResult = imgCallResult;
        this.pfvDate = pfvDate;
        this.pfvDuration = pfvDuration;
        this.pfvManager = pfvManager;
        this.pfvTranscript = pfvTranscript;
        this.tvClientName = tvClientName;
        this.tvPhone = tvPhone;
        this.vTag = vTag;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent: nothing is attached, and the root's layout params are not built from any parent.
     */
    public static ItemTelephoneCallBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemTelephoneCallBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static ItemTelephoneCallBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The attach flag is not passed on, so the inflated root comes back, not the parent. It is
        // added to the parent below only when attachToParent is true, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_telephone_call, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemTelephoneCallBinding bind(View rootView) {
        // id names the view looked up last, so a missing view is named in the message.
        int id = 0;
        // Unlike the labeled-block style, each check throws on the spot. If pfvDuration is absent,
        // for example, the lookups of imgCallResult and pfvDate succeed and the exception names
        // R.id.pfvDuration, so the later views are never searched.
        id = R.id.imgCallResult;
        ImageView imgCallResult = ViewBindings.findChildViewById(rootView, id);
        if (imgCallResult == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.pfvDate;
        PreviewFieldView pfvDate = ViewBindings.findChildViewById(rootView, id);
        if (pfvDate == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.pfvDuration;
        PreviewFieldView pfvDuration = ViewBindings.findChildViewById(rootView, id);
        if (pfvDuration == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.pfvManager;
        PreviewFieldView pfvManager = ViewBindings.findChildViewById(rootView, id);
        if (pfvManager == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.pfvTranscript;
        PreviewFieldView pfvTranscript = ViewBindings.findChildViewById(rootView, id);
        if (pfvTranscript == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvClientName;
        TextView tvClientName = ViewBindings.findChildViewById(rootView, id);
        if (tvClientName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The ID here is tv_phone, while the field is named tvPhone.
        id = R.id.tv_phone;
        TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
        if (tvPhone == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.vTag;
        // The tag is found as a plain View, because it is turned into a binding only in the return
        // statement.
        View vTag = ViewBindings.findChildViewById(rootView, id);
        if (vTag == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The nested binding is built last, after all eight lookups have passed.
        return new ItemTelephoneCallBinding((LinearLayout) rootView, imgCallResult, pfvDate, pfvDuration, pfvManager, pfvTranscript, tvClientName, tvPhone, ViewTagSmallBinding.bind(vTag));
    }
}
