/*
 * View holder for the customer address screen that takes a RelativeLayout root and every child
 * view through its constructor and exposes them as public final fields. It does no view lookup of
 * its own. getRoot picks the return type by classId, but both branches return the same stored
 * root.
 */
package com.telravia.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentCustomerAddressBinding implements ViewBinding {
    /**
     * getRoot casts the root to RelativeLayout only when this is 0; any other value returns it as
     * a plain View.
     */
    public final int classId;
    public final ImageView applyButton;
    /**
     * Typed only as View, so callers cast it to the widget they expect; the same holds for cbMain
     * and for the metro, name, post index, region and street fields.
     */
    public final View btnCustomerAddressParseAddress;
    public final View cbMain;
    public final LinearLayout silCustomerAddressAddressText;
    public final LinearLayout silCustomerAddressBlock;
    public final LinearLayout silCustomerAddressBuilding;
    public final LinearLayout silCustomerAddressCity;
    public final LinearLayout silCustomerAddressCountry;
    public final LinearLayout silCustomerAddressFlat;
    public final LinearLayout silCustomerAddressFloor;
    public final LinearLayout silCustomerAddressHouse;
    public final LinearLayout silCustomerAddressHousing;
    public final View silCustomerAddressMetro;
    public final View silCustomerAddressName;
    public final View silCustomerAddressPostIndex;
    public final View silCustomerAddressRegion;
    public final View silCustomerAddressStreet;
    /**
     * Typed as Object, so any value is accepted and callers must cast it before use.
     */
    public final Object vCustomerAddressProgress;
    /**
     * Declared as View, yet only ever set from the constructor's RelativeLayout parameter.
     */
    public final View rootView;

    public FragmentCustomerAddressBinding(RelativeLayout rootView, ImageView applyButton, View btnCustomerAddressParseAddress, View cbMain, LinearLayout silCustomerAddressAddressText, LinearLayout silCustomerAddressBlock, LinearLayout silCustomerAddressBuilding, LinearLayout silCustomerAddressCity, LinearLayout silCustomerAddressCountry, LinearLayout silCustomerAddressFlat, LinearLayout silCustomerAddressFloor, LinearLayout silCustomerAddressHouse, LinearLayout silCustomerAddressHousing, View silCustomerAddressMetro, View silCustomerAddressName, View silCustomerAddressPostIndex, View silCustomerAddressRegion, View silCustomerAddressStreet, Object vCustomerAddressProgress, int classId) {
        this.classId = classId;
        this.rootView = rootView;
        this.applyButton = applyButton;
        this.btnCustomerAddressParseAddress = btnCustomerAddressParseAddress;
        this.cbMain = cbMain;
        this.silCustomerAddressAddressText = silCustomerAddressAddressText;
        this.silCustomerAddressBlock = silCustomerAddressBlock;
        this.silCustomerAddressBuilding = silCustomerAddressBuilding;
        this.silCustomerAddressCity = silCustomerAddressCity;
        this.silCustomerAddressCountry = silCustomerAddressCountry;
        this.silCustomerAddressFlat = silCustomerAddressFlat;
        this.silCustomerAddressFloor = silCustomerAddressFloor;
        this.silCustomerAddressHouse = silCustomerAddressHouse;
        this.silCustomerAddressHousing = silCustomerAddressHousing;
        this.silCustomerAddressMetro = silCustomerAddressMetro;
        this.silCustomerAddressName = silCustomerAddressName;
        this.silCustomerAddressPostIndex = silCustomerAddressPostIndex;
        this.silCustomerAddressRegion = silCustomerAddressRegion;
        this.silCustomerAddressStreet = silCustomerAddressStreet;
        this.vCustomerAddressProgress = vCustomerAddressProgress;
    }

    @Override
    public final View getRoot() {
        View view;
        // rootView always comes from a RelativeLayout parameter, so both branches return the same
        // object and the cast in case 0 cannot fail.
        switch (this.classId) {
            case 0:
                view = this.rootView;
                return (RelativeLayout) view;
            default:
                view = this.rootView;
                return view;
        }
    }
}
