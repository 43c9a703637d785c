package com.telravia.mobile.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * The switch above a customer's subscription list (view_edit_subscription_description); the switch
 * is the whole layout, so it fills both fields.
 */
public final class ViewEditSubscriptionDescriptionBinding implements ViewBinding {
    public final TextView rootView;
    public final TextView switchMaterialSubscription;

    public ViewEditSubscriptionDescriptionBinding(TextView rootView, TextView switchMaterialSubscription) {
        this.rootView = rootView;
        this.switchMaterialSubscription = switchMaterialSubscription;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
