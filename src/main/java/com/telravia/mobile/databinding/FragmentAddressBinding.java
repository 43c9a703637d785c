package com.telravia.mobile.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.telravia.mobile.presentation.app.view.refactor.TelraviaInputLayout;

/**
 * Holds the views of the address form. Fields are assigned once in the constructor as given, with
 * no null checks, and the root is always the RelativeLayout passed in.
 */
public final class FragmentAddressBinding implements ViewBinding {

    public final RelativeLayout rootView;
    public final FloatingActionButton applyButton;
    public final Button btnAddressParseAddress;
    public final TelraviaInputLayout silAddressBlock;
    public final TelraviaInputLayout silAddressBuilding;
    public final TelraviaInputLayout silAddressFlat;
    public final TelraviaInputLayout silAddressFloor;
    public final TelraviaInputLayout silAddressHouse;
    public final TelraviaInputLayout silAddressHousing;
    public final TelraviaInputLayout silAddressStreet;
    public final TelraviaInputLayout silAddressText;

    /**
     * Argument order must match the field list: the apply button, the parse button, then the eight
     * input layouts from block to text.
     */
    public FragmentAddressBinding(RelativeLayout rootView, FloatingActionButton applyButton, Button btnAddressParseAddress, TelraviaInputLayout silAddressBlock, TelraviaInputLayout silAddressBuilding, TelraviaInputLayout silAddressFlat, TelraviaInputLayout silAddressFloor, TelraviaInputLayout silAddressHouse, TelraviaInputLayout silAddressHousing, TelraviaInputLayout silAddressStreet, TelraviaInputLayout silAddressText) {
        this.rootView = rootView;
        this.applyButton = applyButton;
        this.btnAddressParseAddress = btnAddressParseAddress;
        this.silAddressBlock = silAddressBlock;
        this.silAddressBuilding = silAddressBuilding;
        this.silAddressFlat = silAddressFlat;
        this.silAddressFloor = silAddressFloor;
        this.silAddressHouse = silAddressHouse;
        this.silAddressHousing = silAddressHousing;
        this.silAddressStreet = silAddressStreet;
        this.silAddressText = silAddressText;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
