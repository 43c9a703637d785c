package com.telravia.mobile.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;


/**
 * Binding of the stock-by-store editor (fragment_inventory), bound field by field in
 * InventoryFragment. Its fields keep the names the incoming call banner's binding has (the two
 * were one class in the optimized build, and the fragment reads those names); its views are typed
 * as View and the fragment casts them to the class its layout has. The constructor takes the
 * views in the inventory layout's id order (ib_save, ll_reserve_wrapper, sil_count ...
 * tv_reserved_quantity_header).
 */
public final class FragmentInventoryBinding implements ViewBinding {
    public final View rootView;
    public final View btnIncomingCallClose;
    public final View btnIncomingCallViewCustomer;
    public final View btnIncomingCallViewCustomers;
    public final View gIncomingCallMultiple;
    public final View gIncomingCallSingle;
    public final View ivIncomingCallLogo;
    public final View ivIncomingCallMarks;
    public final View tvIncomingCallCustomer;
    public final View tvIncomingCallCustomerCount;
    public final View tvIncomingCallCustomerLabel;
    public final View tvIncomingCallPhoneNumber;
    public final View tvIncomingCallStore;
    public final View tvIncomingCallStoreLabel;
    public final View vIncomingCallHeaderBottom;

    public FragmentInventoryBinding(View rootView, View btnIncomingCallViewCustomer, View btnIncomingCallClose, View btnIncomingCallViewCustomers, View gIncomingCallMultiple, View gIncomingCallSingle, View ivIncomingCallLogo, View ivIncomingCallMarks, View tvIncomingCallStore, View tvIncomingCallStoreLabel, View vIncomingCallHeaderBottom, View tvIncomingCallCustomer, View tvIncomingCallCustomerCount, View tvIncomingCallCustomerLabel, View tvIncomingCallPhoneNumber) {
        this.rootView = rootView;
        this.btnIncomingCallClose = btnIncomingCallClose;
        this.btnIncomingCallViewCustomer = btnIncomingCallViewCustomer;
        this.btnIncomingCallViewCustomers = btnIncomingCallViewCustomers;
        this.gIncomingCallMultiple = gIncomingCallMultiple;
        this.gIncomingCallSingle = gIncomingCallSingle;
        this.ivIncomingCallLogo = ivIncomingCallLogo;
        this.ivIncomingCallMarks = ivIncomingCallMarks;
        this.tvIncomingCallCustomer = tvIncomingCallCustomer;
        this.tvIncomingCallCustomerCount = tvIncomingCallCustomerCount;
        this.tvIncomingCallCustomerLabel = tvIncomingCallCustomerLabel;
        this.tvIncomingCallPhoneNumber = tvIncomingCallPhoneNumber;
        this.tvIncomingCallStore = tvIncomingCallStore;
        this.tvIncomingCallStoreLabel = tvIncomingCallStoreLabel;
        this.vIncomingCallHeaderBottom = vIncomingCallHeaderBottom;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
