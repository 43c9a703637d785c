package com.telravia.mobile.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.telravia.mobile.presentation.main.view.AutoPaymentErrorTooltip;
import com.telravia.mobile.presentation.main.view.LicenseExpirationTooltip;

/**
 * Binding for the more screen, rooted in a ScrollView. The four status buttons share one type, and
 * so do vPrivacyPolicy and vRateUs. Only argument order keeps each in its slot, since transposing
 * same-typed arguments compiles silently. The constructor checks nothing for null.
 */
public final class FragmentMoreBinding implements ViewBinding {
    public final ScrollView rootView;
    public final AutoPaymentErrorTooltip autoPaymentErrorTooltip;
    public final Button btnMoreUserStatusBreak;
    public final Button btnMoreUserStatusBusy;
    public final Button btnMoreUserStatusDinner;
    public final Button btnMoreUserStatusFree;
    public final LinearLayout flBannerContainer;
    public final LicenseExpirationTooltip licenseExpirationTooltip;
    public final MaterialButtonToggleGroup mbtgMoreUserStatus;
    public final RecyclerView rvOptions;
    public final TextView tvMoreCopyright;
    public final TextView tvMoreVersion;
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

}
