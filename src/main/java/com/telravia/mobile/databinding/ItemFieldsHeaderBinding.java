/*
 * Holds the views of the fields header row so callers can reach the clear button without looking
 * it up again. Callers get an instance from inflate, which builds the layout and hands it to bind,
 * or call bind directly on a view tree they already inflated. Either way, bind returns a fully
 * populated binding or throws.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.R;

/**
 * The header row of a fields settings list: the button that takes every field off the chosen ones.
 */
public final class ItemFieldsHeaderBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Button btnClearFields;

    public ItemFieldsHeaderBinding(LinearLayout rootView, Button btnClearFields) {
        this.rootView = rootView;
        this.btnClearFields = btnClearFields;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemFieldsHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always called with attachToRoot false, even when attachToParent is true, and
     * the view is then added by hand, so the parent still supplies the layout params. A null
     * parent with attachToParent true throws NullPointerException at addView.
     */
    public static ItemFieldsHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_fields_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static ItemFieldsHeaderBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btn_clear_fields;
            Button btnClearFields = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnClearFields == null) {
                break missingId;
            }

            return new ItemFieldsHeaderBinding((LinearLayout) rootView, btnClearFields);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
