/*
 * Collects the six views of a section, five TelraviaInputLayout fields and an ExpansionLayout,
 * once they sit in a caller's container. inflate adds the children to the given parent and then
 * runs bind on that parent, so the binding and the container share one root. bind checks the ids
 * in the order the fields are declared and stops at the first one it cannot find. A layout missing
 * several views therefore reports only the earliest of them.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.github.florent37.expansionpanel.ExpansionLayout;
import com.telravia.mobile.presentation.app.view.refactor.TelraviaInputLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.R;

/**
 * Binding for merge_order_bank_requisites, a <merge> layout: its views go into the parent given to inflate, which
 * becomes the root. The buyer's bank details.
 */
public final class MergeOrderBankRequisitesBinding implements ViewBinding {
    /**
     * The object the caller supplied, kept as is; the other fields point at views somewhere in its
     * subtree.
     */
    public final View rootView;
    public final ExpansionLayout expLayoutBankRequisites;
    public final TelraviaInputLayout silRequisitesBankAccount;
    public final TelraviaInputLayout silRequisitesBankAddress;
    public final TelraviaInputLayout silRequisitesBankBik;
    public final TelraviaInputLayout silRequisitesBankKorrAccount;
    public final TelraviaInputLayout silRequisitesBankName;

    /**
     * Stores the views as given; bind calls it only after every lookup returned a view, so no
     * field of a binding made by bind is null.
     */
    public MergeOrderBankRequisitesBinding(View rootView, ExpansionLayout expLayoutBankRequisites, TelraviaInputLayout silRequisitesBankAccount, TelraviaInputLayout silRequisitesBankAddress, TelraviaInputLayout silRequisitesBankBik, TelraviaInputLayout silRequisitesBankKorrAccount, TelraviaInputLayout silRequisitesBankName) {
        this.rootView = rootView;
        this.expLayoutBankRequisites = expLayoutBankRequisites;
        this.silRequisitesBankAccount = silRequisitesBankAccount;
        this.silRequisitesBankAddress = silRequisitesBankAddress;
        this.silRequisitesBankBik = silRequisitesBankBik;
        this.silRequisitesBankKorrAccount = silRequisitesBankKorrAccount;
        this.silRequisitesBankName = silRequisitesBankName;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    public static MergeOrderBankRequisitesBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // If parent already held views with these ids, bind returns the earlier ones rather than
        // the ones just added, because findChildViewById takes the first child whose subtree
        // contains a match.
        inflater.inflate(R.layout.merge_order_bank_requisites, parent);
        return bind(parent);
    }

    /**
     * Throws NullPointerException naming the first required view that the layout lacks.
     */
    public static MergeOrderBankRequisitesBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.exp_layout_bank_requisites;
            ExpansionLayout expLayoutBankRequisites = ViewBindings.findChildViewById(rootView, id);
            if (expLayoutBankRequisites == null) {
                break missingId;
            }
            id = R.id.sil_requisites_bank_account;
            // Assigning the generic result to a TelraviaInputLayout inserts a cast, so a view with
            // this id of another class fails with ClassCastException rather than the missing-view
            // message.
            TelraviaInputLayout silRequisitesBankAccount = ViewBindings.findChildViewById(rootView, id);
            if (silRequisitesBankAccount == null) {
                break missingId;
            }
            id = R.id.sil_requisites_bank_address;
            TelraviaInputLayout silRequisitesBankAddress = ViewBindings.findChildViewById(rootView, id);
            if (silRequisitesBankAddress == null) {
                break missingId;
            }
            id = R.id.sil_requisites_bank_bik;
            TelraviaInputLayout silRequisitesBankBik = ViewBindings.findChildViewById(rootView, id);
            if (silRequisitesBankBik == null) {
                break missingId;
            }
            id = R.id.sil_requisites_bank_korr_account;
            TelraviaInputLayout silRequisitesBankKorrAccount = ViewBindings.findChildViewById(rootView, id);
            if (silRequisitesBankKorrAccount == null) {
                break missingId;
            }
            id = R.id.sil_requisites_bank_name;
            TelraviaInputLayout silRequisitesBankName = ViewBindings.findChildViewById(rootView, id);
            if (silRequisitesBankName == null) {
                break missingId;
            }
            return new MergeOrderBankRequisitesBinding(rootView, expLayoutBankRequisites, silRequisitesBankAccount, silRequisitesBankAddress, silRequisitesBankBik, silRequisitesBankKorrAccount, silRequisitesBankName);
        }
        // For example, if the account field is found but sil_requisites_bank_address is not, id
        // was last set to that address id, so the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
