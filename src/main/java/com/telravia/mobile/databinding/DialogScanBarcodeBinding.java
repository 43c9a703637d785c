/*
 * Collects the views of the dialog_scan_barcode layout into one object: a LinearLayout with a
 * toolbar, a CameraX PreviewView, a success ImageView and a permission button. inflate creates the
 * tree, and bind finds each child by ID. bind throws a NullPointerException naming the first
 * absent ID, and otherwise calls the constructor. The class only stores view references and calls
 * no camera or permission API itself.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.telravia.mobile.R;

public final class DialogScanBarcodeBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Button btnScanBarcodeGrantPermission;
    public final ImageView ivScanBarcodeSuccessIndicator;
    /**
     * CameraX preview surface exposed as-is; nothing here starts or binds a camera.
     */
    public final PreviewView pvScanBarcode;
    public final MaterialToolbar tbScanBarcode;

    public DialogScanBarcodeBinding(LinearLayout rootView, Button btnScanBarcodeGrantPermission, ImageView ivScanBarcodeSuccessIndicator, PreviewView pvScanBarcode, MaterialToolbar tbScanBarcode) {
        this.rootView = rootView;
        this.btnScanBarcodeGrantPermission = btnScanBarcodeGrantPermission;
        this.ivScanBarcodeSuccessIndicator = ivScanBarcodeSuccessIndicator;
        this.pvScanBarcode = pvScanBarcode;
        this.tbScanBarcode = tbScanBarcode;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogScanBarcodeBinding inflate(LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    public static DialogScanBarcodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false, so the parent only supplies layout params; the root
        // is added manually below when requested.
        View root = inflater.inflate(R.layout.dialog_scan_barcode, parent, false);
        if (attachToParent) {
            // Calls addView on parent, so passing attachToParent true with a null parent throws.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static DialogScanBarcodeBinding bind(View rootView) {
        int id;
        missingId: {
            // Checked first, so if the button and the preview are both missing, the message names
            // btnScanBarcodeGrantPermission.
            id = R.id.btnScanBarcodeGrantPermission;
            Button btnScanBarcodeGrantPermission = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnScanBarcodeGrantPermission == null) {
                break missingId;
            }

            id = R.id.ivScanBarcodeSuccessIndicator;
            ImageView ivScanBarcodeSuccessIndicator = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivScanBarcodeSuccessIndicator == null) {
                break missingId;
            }

            id = R.id.pvScanBarcode;
            PreviewView pvScanBarcode = (PreviewView) ViewBindings.findChildViewById(rootView, id);
            if (pvScanBarcode == null) {
                break missingId;
            }

            // Last lookup; if only the toolbar is missing, id is R.id.tbScanBarcode when the loop
            // of checks breaks out.
            id = R.id.tbScanBarcode;
            MaterialToolbar tbScanBarcode = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
            if (tbScanBarcode == null) {
                break missingId;
            }

            // The cast of the root to LinearLayout throws ClassCastException if the layout's top
            // view is another type.
            return new DialogScanBarcodeBinding((LinearLayout) rootView, btnScanBarcodeGrantPermission, ivScanBarcodeSuccessIndicator, pvScanBarcode, tbScanBarcode);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
