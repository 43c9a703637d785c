/*
 * Binds nine views to a caller's container: a button, an ExpansionLayout and seven
 * TelraviaInputLayout fields. inflate adds the layout's children to the given parent and calls
 * bind on that parent, so getRoot returns the caller's container. bind resolves the ids one at a
 * time in the order of the fields. It keeps the current id in a local so that a single exit after
 * the labeled block can name whichever lookup failed. A binding is built only once all nine views
 * are found.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import com.github.florent37.expansionpanel.ExpansionLayout;
import com.telravia.mobile.presentation.app.view.refactor.TelraviaInputLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.R;

/**
 * Binding for merge_order_customer, a <merge> layout: its views go into the parent given to inflate, which
 * becomes the root. The buyer's names and contacts, and the button that imports them from a phone contact.
 */
public final class MergeOrderCustomerBinding implements ViewBinding {
    /**
     * Set from the argument to bind; for a binding made by inflate it is the parent, which may
     * also hold views of other layouts.
     */
    public final View rootView;
    public final Button btnOrderCustomerImportContact;
    public final ExpansionLayout expLayoutCustomer;
    public final TelraviaInputLayout silOrderCustomerCorporateNickname;
    public final TelraviaInputLayout silOrderCustomerEmail;
    public final TelraviaInputLayout silOrderCustomerFirstName;
    public final TelraviaInputLayout silOrderCustomerLastName;
    public final TelraviaInputLayout silOrderCustomerPatronymic;
    public final TelraviaInputLayout silOrderCustomerPhone;
    public final TelraviaInputLayout silOrderCustomerType;

    /**
     * Takes the views in field order and stores them as given; bind passes only views it has found
     * under rootView.
     */
    public MergeOrderCustomerBinding(View rootView, Button btnOrderCustomerImportContact, ExpansionLayout expLayoutCustomer, TelraviaInputLayout silOrderCustomerCorporateNickname, TelraviaInputLayout silOrderCustomerEmail, TelraviaInputLayout silOrderCustomerFirstName, TelraviaInputLayout silOrderCustomerLastName, TelraviaInputLayout silOrderCustomerPatronymic, TelraviaInputLayout silOrderCustomerPhone, TelraviaInputLayout silOrderCustomerType) {
        this.rootView = rootView;
        this.btnOrderCustomerImportContact = btnOrderCustomerImportContact;
        this.expLayoutCustomer = expLayoutCustomer;
        this.silOrderCustomerCorporateNickname = silOrderCustomerCorporateNickname;
        this.silOrderCustomerEmail = silOrderCustomerEmail;
        this.silOrderCustomerFirstName = silOrderCustomerFirstName;
        this.silOrderCustomerLastName = silOrderCustomerLastName;
        this.silOrderCustomerPatronymic = silOrderCustomerPatronymic;
        this.silOrderCustomerPhone = silOrderCustomerPhone;
        this.silOrderCustomerType = silOrderCustomerType;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    public static MergeOrderCustomerBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The null check comes first so inflate never runs with a null root, which a <merge>
        // layout cannot accept.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.merge_order_customer, parent);
        return bind(parent);
    }

    /**
     * Throws NullPointerException naming the first required view that the layout lacks.
     */
    public static MergeOrderCustomerBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btn_order_customer_import_contact;
            // findChildViewById looks in each child of rootView in turn and returns the first
            // match, so if the container already held another view with this id before inflate,
            // that view is bound instead of the new one.
            Button btnOrderCustomerImportContact = ViewBindings.findChildViewById(rootView, id);
            if (btnOrderCustomerImportContact == null) {
                break missingId;
            }
            id = R.id.exp_layout_customer;
            ExpansionLayout expLayoutCustomer = ViewBindings.findChildViewById(rootView, id);
            if (expLayoutCustomer == null) {
                break missingId;
            }
            id = R.id.sil_order_customer_corporate_nickname;
            // The generic result is cast to TelraviaInputLayout on assignment, so a view with this
            // id of another class throws ClassCastException, not the missing-view exception.
            TelraviaInputLayout silOrderCustomerCorporateNickname = ViewBindings.findChildViewById(rootView, id);
            if (silOrderCustomerCorporateNickname == null) {
                break missingId;
            }
            id = R.id.sil_order_customer_email;
            TelraviaInputLayout silOrderCustomerEmail = ViewBindings.findChildViewById(rootView, id);
            if (silOrderCustomerEmail == null) {
                break missingId;
            }
            id = R.id.sil_order_customer_first_name;
            TelraviaInputLayout silOrderCustomerFirstName = ViewBindings.findChildViewById(rootView, id);
            if (silOrderCustomerFirstName == null) {
                break missingId;
            }
            id = R.id.sil_order_customer_last_name;
            TelraviaInputLayout silOrderCustomerLastName = ViewBindings.findChildViewById(rootView, id);
            if (silOrderCustomerLastName == null) {
                break missingId;
            }
            id = R.id.sil_order_customer_patronymic;
            TelraviaInputLayout silOrderCustomerPatronymic = ViewBindings.findChildViewById(rootView, id);
            if (silOrderCustomerPatronymic == null) {
                break missingId;
            }
            id = R.id.sil_order_customer_phone;
            TelraviaInputLayout silOrderCustomerPhone = ViewBindings.findChildViewById(rootView, id);
            if (silOrderCustomerPhone == null) {
                break missingId;
            }
            id = R.id.sil_order_customer_type;
            TelraviaInputLayout silOrderCustomerType = ViewBindings.findChildViewById(rootView, id);
            if (silOrderCustomerType == null) {
                break missingId;
            }
            // Argument order must match the constructor's parameters; seven of them share
            // TelraviaInputLayout, so swapping two of those still compiles.
            return new MergeOrderCustomerBinding(rootView, btnOrderCustomerImportContact, expLayoutCustomer, silOrderCustomerCorporateNickname, silOrderCustomerEmail, silOrderCustomerFirstName, silOrderCustomerLastName, silOrderCustomerPatronymic, silOrderCustomerPhone, silOrderCustomerType);
        }
        // For example, if the first six lookups succeed and sil_order_customer_phone is missing,
        // id holds that id and the type lookup is never reached.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
