package com.telravia.mobile.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telravia.mobile.R;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.telravia.mobile.presentation.main.view.AutoPaymentErrorTooltip;
import com.telravia.mobile.presentation.main.view.LicenseExpirationTooltip;

public final class FragmentMoreBinding implements ViewBinding {
    /**
     * Typed ScrollView because bind casts the given root to it, so any other root type fails
     * there.
     */
    public final ScrollView rootView;
    public final AutoPaymentErrorTooltip autoPaymentErrorTooltip;
    public final Button btnMoreUserStatusBreak;
    public final Button btnMoreUserStatusBusy;
    public final Button btnMoreUserStatusDinner;
    public final Button btnMoreUserStatusFree;
    /**
     * Declared and looked up as LinearLayout; the view with this id must be one, or the assignment
     * in bind throws ClassCastException.
     */
    public final LinearLayout flBannerContainer;
    public final LicenseExpirationTooltip licenseExpirationTooltip;
    public final MaterialButtonToggleGroup mbtgMoreUserStatus;
    public final RecyclerView rvOptions;
    public final TextView tvMoreCopyright;
    public final TextView tvMoreVersion;
    /**
     * Holds the binding returned by bindOption, not the row view; vRateUs is built the same way.
     */
    public final FilterFieldTagsBinding vPrivacyPolicy;
    public final FilterFieldTagsBinding vRateUs;
    
    public FragmentMoreBinding(ScrollView rootView,
            AutoPaymentErrorTooltip autoPaymentErrorTooltip, Button btnMoreUserStatusBreak,
            Button btnMoreUserStatusBusy, Button btnMoreUserStatusDinner,
            Button btnMoreUserStatusFree, LinearLayout flBannerContainer,
            LicenseExpirationTooltip licenseExpirationTooltip,
            MaterialButtonToggleGroup mbtgMoreUserStatus, RecyclerView rvOptions,
            TextView tvMoreCopyright, TextView tvMoreVersion,
            FilterFieldTagsBinding vPrivacyPolicy, FilterFieldTagsBinding vRateUs) {
        this.rootView = rootView;
        this.autoPaymentErrorTooltip = autoPaymentErrorTooltip;
        this.btnMoreUserStatusBreak = btnMoreUserStatusBreak;
        this.btnMoreUserStatusBusy = btnMoreUserStatusBusy;
        this.btnMoreUserStatusDinner = btnMoreUserStatusDinner;
        this.btnMoreUserStatusFree = btnMoreUserStatusFree;
        this.flBannerContainer = flBannerContainer;
        this.licenseExpirationTooltip = licenseExpirationTooltip;
        this.mbtgMoreUserStatus = mbtgMoreUserStatus;
        this.rvOptions = rvOptions;
        this.tvMoreCopyright = tvMoreCopyright;
        this.tvMoreVersion = tvMoreVersion;
        this.vPrivacyPolicy = vPrivacyPolicy;
        this.vRateUs = vRateUs;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException. The two links (privacy policy, rate us) are included option rows.
     */
    public static FragmentMoreBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.autoPaymentErrorTooltip;
            // Each generic lookup casts on assignment, so a view with the right id but another
            // type throws ClassCastException instead of NullPointerException.
            AutoPaymentErrorTooltip autoPaymentErrorTooltip = ViewBindings.findChildViewById(rootView, id);
            if (autoPaymentErrorTooltip == null) {
                break missingId;
            }
            id = R.id.btnMoreUserStatusBreak;
            Button btnMoreUserStatusBreak = ViewBindings.findChildViewById(rootView, id);
            if (btnMoreUserStatusBreak == null) {
                break missingId;
            }
            id = R.id.btnMoreUserStatusBusy;
            Button btnMoreUserStatusBusy = ViewBindings.findChildViewById(rootView, id);
            if (btnMoreUserStatusBusy == null) {
                break missingId;
            }
            id = R.id.btnMoreUserStatusDinner;
            Button btnMoreUserStatusDinner = ViewBindings.findChildViewById(rootView, id);
            if (btnMoreUserStatusDinner == null) {
                break missingId;
            }
            id = R.id.btnMoreUserStatusFree;
            Button btnMoreUserStatusFree = ViewBindings.findChildViewById(rootView, id);
            if (btnMoreUserStatusFree == null) {
                break missingId;
            }
            id = R.id.flBannerContainer;
            LinearLayout flBannerContainer = ViewBindings.findChildViewById(rootView, id);
            if (flBannerContainer == null) {
                break missingId;
            }
            id = R.id.licenseExpirationTooltip;
            LicenseExpirationTooltip licenseExpirationTooltip = ViewBindings.findChildViewById(rootView, id);
            if (licenseExpirationTooltip == null) {
                break missingId;
            }
            id = R.id.mbtgMoreUserStatus;
            MaterialButtonToggleGroup mbtgMoreUserStatus = ViewBindings.findChildViewById(rootView, id);
            if (mbtgMoreUserStatus == null) {
                break missingId;
            }
            id = R.id.rvOptions;
            RecyclerView rvOptions = ViewBindings.findChildViewById(rootView, id);
            if (rvOptions == null) {
                break missingId;
            }
            id = R.id.tvMoreCopyright;
            TextView tvMoreCopyright = ViewBindings.findChildViewById(rootView, id);
            if (tvMoreCopyright == null) {
                break missingId;
            }
            id = R.id.tvMoreVersion;
            TextView tvMoreVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvMoreVersion == null) {
                break missingId;
            }
            id = R.id.vPrivacyPolicy;
            View vPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (vPrivacyPolicy == null) {
                break missingId;
            }
            // Bound before vRateUs is looked up, so a failure inside bindOption for this row ends
            // bind before vRateUs is checked.
            FilterFieldTagsBinding vPrivacyPolicyBinding = FilterFieldTagsBinding.bindOption(vPrivacyPolicy);
            id = R.id.vRateUs;
            View vRateUs = ViewBindings.findChildViewById(rootView, id);
            if (vRateUs == null) {
                break missingId;
            }
            FilterFieldTagsBinding vRateUsBinding = FilterFieldTagsBinding.bindOption(vRateUs);

            // The last two arguments are the bindings from bindOption, not the raw views found
            // above.
            return new FragmentMoreBinding((ScrollView) rootView, autoPaymentErrorTooltip, btnMoreUserStatusBreak,
                    btnMoreUserStatusBusy, btnMoreUserStatusDinner, btnMoreUserStatusFree, flBannerContainer,
                    licenseExpirationTooltip, mbtgMoreUserStatus, rvOptions, tvMoreCopyright, tvMoreVersion,
                    vPrivacyPolicyBinding, vRateUsBinding);
        }
        // Reached only through a break; for example, if only vRateUs is absent, the message ends
        // with the resource name of vRateUs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
