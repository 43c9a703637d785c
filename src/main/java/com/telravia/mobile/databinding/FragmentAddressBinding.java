/*
 * View binding for the address editing screen: a RelativeLayout root with an apply button, a
 * parse-address button and eight input layouts for the address parts. inflate creates the layout
 * and passes it to bind, which resolves every child by id and fails at once if any is absent.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.telravia.mobile.R;
import com.telravia.mobile.presentation.app.view.refactor.TelraviaInputLayout;

public final class FragmentAddressBinding implements ViewBinding {

    /**
     * Every field is set once by the constructor and is non-null when the binding is built through
     * bind.
     */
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

    public static FragmentAddressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed so that its layout params apply, but attaching is left to the next
        // step so it happens only when asked.
        View root = inflater.inflate(R.layout.fragment_address, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails here with a NullPointerException.
            parent.addView(root);
        }
        // Binding runs after attaching, so if a child is absent the exception is thrown while the
        // root is already in the parent.
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static FragmentAddressBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block past the return, leaving id set to
        // the view that was not found. The label and the later String share a name without
        // conflict because labels have their own namespace.
        missingId: {
            id = R.id.apply_button;
            // findChildViewById searches below rootView; a null result means no descendant has
            // this id.
            FloatingActionButton applyButton = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
            if (applyButton == null) {
                break missingId;
            }
            id = R.id.btnAddressParseAddress;
            // When several views are absent, only the earliest in this sequence is reported; for
            // example, with both the flat and street fields absent, the message names
            // silAddressFlat.
            Button btnAddressParseAddress = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnAddressParseAddress == null) {
                break missingId;
            }
            id = R.id.silAddressBlock;
            TelraviaInputLayout silAddressBlock = (TelraviaInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (silAddressBlock == null) {
                break missingId;
            }
            id = R.id.silAddressBuilding;
            TelraviaInputLayout silAddressBuilding = (TelraviaInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (silAddressBuilding == null) {
                break missingId;
            }
            id = R.id.silAddressFlat;
            TelraviaInputLayout silAddressFlat = (TelraviaInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (silAddressFlat == null) {
                break missingId;
            }
            id = R.id.silAddressFloor;
            TelraviaInputLayout silAddressFloor = (TelraviaInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (silAddressFloor == null) {
                break missingId;
            }
            id = R.id.silAddressHouse;
            TelraviaInputLayout silAddressHouse = (TelraviaInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (silAddressHouse == null) {
                break missingId;
            }
            id = R.id.silAddressHousing;
            TelraviaInputLayout silAddressHousing = (TelraviaInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (silAddressHousing == null) {
                break missingId;
            }
            id = R.id.silAddressStreet;
            TelraviaInputLayout silAddressStreet = (TelraviaInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (silAddressStreet == null) {
                break missingId;
            }
            id = R.id.silAddressText;
            TelraviaInputLayout silAddressText = (TelraviaInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (silAddressText == null) {
                break missingId;
            }
            // rootView must be a RelativeLayout, otherwise this cast throws ClassCastException
            // even after every lookup succeeded.
            return new FragmentAddressBinding((RelativeLayout) rootView, applyButton, btnAddressParseAddress, silAddressBlock, silAddressBuilding, silAddressFlat, silAddressFloor, silAddressHouse, silAddressHousing, silAddressStreet, silAddressText);
        }
        // getResourceName returns the full name in the form package:id/entry, which goes into the
        // error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
