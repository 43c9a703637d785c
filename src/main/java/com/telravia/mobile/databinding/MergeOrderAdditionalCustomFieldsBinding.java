/*
 * Gives typed access to a CustomFieldsLayout and an ExpansionLayout once this layout's children
 * sit in a caller's container. inflate adds the children to the parent and passes that same parent
 * to bind. bind looks the views up by id, additional_data_holder first, and builds the binding
 * only when both are found.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.github.florent37.expansionpanel.ExpansionLayout;
import com.telravia.mobile.presentation.app.view.fields.CustomFieldsLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.R;

/**
 * Binding for merge_order_additional_custom_fields, a <merge> layout: its views go into the parent given to inflate, which
 * becomes the root. The order's custom fields that belong to no other section.
 */
public final class MergeOrderAdditionalCustomFieldsBinding implements ViewBinding {
    /**
     * Not a view of the layout itself but the parent passed to inflate or the view passed to bind;
     * getRoot returns it unchanged.
     */
    public final View rootView;
    public final CustomFieldsLayout additionalDataHolder;
    public final ExpansionLayout expLayoutAdditionalCustomFields;

    public MergeOrderAdditionalCustomFieldsBinding(View rootView, CustomFieldsLayout additionalDataHolder, ExpansionLayout expLayoutAdditionalCustomFields) {
        this.rootView = rootView;
        this.additionalDataHolder = additionalDataHolder;
        this.expLayoutAdditionalCustomFields = expLayoutAdditionalCustomFields;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    public static MergeOrderAdditionalCustomFieldsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Checked before inflating, so a null parent fails with the message "parent" and nothing
        // is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the children to a non-null root, which a <merge>
        // layout needs because it has no root view of its own.
        inflater.inflate(R.layout.merge_order_additional_custom_fields, parent);
        return bind(parent);
    }

    /**
     * Throws NullPointerException naming the first required view that the layout lacks.
     */
    public static MergeOrderAdditionalCustomFieldsBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.additional_data_holder;
            // Searches only the children of rootView, in order, so rootView itself is never
            // matched, and a rootView that is not a ViewGroup makes this first lookup fail.
            CustomFieldsLayout additionalDataHolder = ViewBindings.findChildViewById(rootView, id);
            if (additionalDataHolder == null) {
                break missingId;
            }
            id = R.id.exp_layout_additional_custom_fields;
            ExpansionLayout expLayoutAdditionalCustomFields = ViewBindings.findChildViewById(rootView, id);
            if (expLayoutAdditionalCustomFields == null) {
                break missingId;
            }
            return new MergeOrderAdditionalCustomFieldsBinding(rootView, additionalDataHolder, expLayoutAdditionalCustomFields);
        }
        // Reached only through a break, so id still holds the lookup that failed; getResourceName
        // turns it into its full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
