/*
 * Holds the views of several company-editing layouts in one class, and classId decides how getRoot
 * treats the stored root. The constructor copies every argument into a final field. The class has
 * no inflate or bind of its own, so whoever calls the constructor decides which views fill which
 * slots. Most slots are typed View, three are Object, and only the address title has a concrete
 * view type.
 */
package com.telravia.mobile.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Like FragmentCustomersBinding, this class is shared by several layouts. classId picks the
 * layout, and the View and Object fields carry different views for each one. Nothing here checks
 * for null or enforces which fields are set for a given id.
 */
public final class FragmentEditCompanyBinding implements ViewBinding {
    // Selects which layout this binding wraps; the fields hold different views per layout.
    public final int classId;
    public final View rootView;
    public final View cbMain;
    public final View cbStatus;
    public final View clAddressWrapper;
    public final View companyInfo;
    public final View fbSave;
    public final View llAdditionalHolder;
    public final View llAdditionalWrapper;
    public final View llMainDataHolder;
    public final View llMainWrapper;
    public final View silEditCompanyAddress;
    public final View silEditCompanyBrand;
    public final View silEditCompanyName;
    public final View silEditCompanyWwwSite;
    /**
     * The only slot with a concrete view type, so every constructor call must pass a TextView or
     * null here, whatever layout classId names.
     */
    public final TextView tvEditCompanyAddressTitle;
    /**
     * Typed Object so that either a nested binding or a plain view can be stored; readers must
     * cast according to classId.
     */
    public final Object vEditCompanyProgress;
    public final Object vEditCompanyRequisites;
    public final Object vEditCompanyRetry;
    
    public FragmentEditCompanyBinding(View rootView, View cbMain, View cbStatus, View clAddressWrapper,
            View companyInfo, View fbSave, View llAdditionalHolder, View llAdditionalWrapper,
            View llMainDataHolder, View llMainWrapper, View silEditCompanyAddress, View silEditCompanyBrand,
            View silEditCompanyName, View silEditCompanyWwwSite, TextView tvEditCompanyAddressTitle,
            Object vEditCompanyProgress, Object vEditCompanyRequisites, Object vEditCompanyRetry, int classId) {
        this.classId = classId;
        this.rootView = rootView;
        this.cbMain = cbMain;
        this.cbStatus = cbStatus;
        this.clAddressWrapper = clAddressWrapper;
        this.companyInfo = companyInfo;
        this.fbSave = fbSave;
        this.llAdditionalHolder = llAdditionalHolder;
        this.llAdditionalWrapper = llAdditionalWrapper;
        this.llMainDataHolder = llMainDataHolder;
        this.llMainWrapper = llMainWrapper;
        this.silEditCompanyAddress = silEditCompanyAddress;
        this.silEditCompanyBrand = silEditCompanyBrand;
        this.silEditCompanyName = silEditCompanyName;
        this.silEditCompanyWwwSite = silEditCompanyWwwSite;
        this.tvEditCompanyAddressTitle = tvEditCompanyAddressTitle;
        this.vEditCompanyProgress = vEditCompanyProgress;
        this.vEditCompanyRequisites = vEditCompanyRequisites;
        this.vEditCompanyRetry = vEditCompanyRetry;
    }

    @Override
    public final View getRoot() {
        int classId = this.classId;
        View rootView = this.rootView;
        // For classId 0 the root must be a RelativeLayout or the cast throws ClassCastException.
        // Every other id returns the root unchecked, including null if the constructor was given
        // null.
        switch (classId) {
            case 0:
                return (RelativeLayout) rootView;
            default:
                return rootView;
        }
    }
}
