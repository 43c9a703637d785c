/*
 * Holds typed references to the root LinearLayout and two buttons of the dialog_disable_caller_id
 * layout. Callers either inflate the layout through one of the three inflate overloads, which all
 * end in the three-argument one, or pass an already inflated root to bind. Both paths finish in
 * bind, which looks up each button by id and hands the results to the constructor.
 */
package com.telravia.mobile.features.callerid.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.R;

/**
 * View binding of dialog_disable_caller_id.xml.
 */
public final class DialogDisableCallerIdBinding implements ViewBinding {

    public final LinearLayout rootView;
    public final Button btnDisableCallerIdExecute;
    public final Button btnDisableCallerIdUp;

    /**
     * Stores the views as given without checking them; only bind guarantees that none of them is
     * null.
     */
    public DialogDisableCallerIdBinding(LinearLayout rootView, Button btnDisableCallerIdExecute, Button btnDisableCallerIdUp) {
        this.rootView = rootView;
        this.btnDisableCallerIdExecute = btnDisableCallerIdExecute;
        this.btnDisableCallerIdUp = btnDisableCallerIdUp;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogDisableCallerIdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogDisableCallerIdBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static DialogDisableCallerIdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout parameters, with attach false, so the inflater
        // never adds the view itself; the view is added by hand below. Passing attachToParent true
        // therefore needs a non-null parent, because addView is called on it.
        View root = inflater.inflate(R.layout.dialog_disable_caller_id, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogDisableCallerIdBinding bind(View rootView) {
        // id names the view looked up last, so a missing view is named in the message.
        int id = 0;
        id = R.id.btnDisableCallerIdExecute;
        Button btnDisableCallerIdExecute = ViewBindings.findChildViewById(rootView, id);
        if (btnDisableCallerIdExecute == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.btnDisableCallerIdUp;
        Button btnDisableCallerIdUp = ViewBindings.findChildViewById(rootView, id);
        if (btnDisableCallerIdUp == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The cast requires the layout root to be a LinearLayout; a root of any other type throws
        // ClassCastException here.
        return new DialogDisableCallerIdBinding((LinearLayout) rootView, btnDisableCallerIdExecute, btnDisableCallerIdUp);
    }
}
