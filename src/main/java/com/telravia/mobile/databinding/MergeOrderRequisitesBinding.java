/*
 * Binds the requisites section of the order form: an expansion panel and six input layouts for the
 * contragent address, full INN, full KPP, full name, full OGRN and type. inflate requires a
 * parent, inflates the merge layout into it and binds that same parent, so getRoot returns the
 * caller's view group. bind looks up the seven views one by one. It either returns a binding that
 * holds all of them or throws for the first id it could not find; it never produces a partial
 * binding.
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
 * Binding for merge_order_requisites, a <merge> layout: its views go into the parent given to inflate, which
 * becomes the root. The buyer's legal details.
 */
public final class MergeOrderRequisitesBinding implements ViewBinding {
    public final View rootView;
    public final ExpansionLayout expLayoutRequisites;
    public final TelraviaInputLayout silRequisitesContragentAddress;
    public final TelraviaInputLayout silRequisitesContragentFullInn;
    public final TelraviaInputLayout silRequisitesContragentFullKpp;
    public final TelraviaInputLayout silRequisitesContragentFullName;
    public final TelraviaInputLayout silRequisitesContragentFullOgrn;
    public final TelraviaInputLayout silRequisitesContragentType;

    /**
     * All fields are final and set once here; the binding only holds references and never looks
     * the views up again.
     */
    public MergeOrderRequisitesBinding(View rootView, ExpansionLayout expLayoutRequisites, TelraviaInputLayout silRequisitesContragentAddress, TelraviaInputLayout silRequisitesContragentFullInn, TelraviaInputLayout silRequisitesContragentFullKpp, TelraviaInputLayout silRequisitesContragentFullName, TelraviaInputLayout silRequisitesContragentFullOgrn, TelraviaInputLayout silRequisitesContragentType) {
        this.rootView = rootView;
        this.expLayoutRequisites = expLayoutRequisites;
        this.silRequisitesContragentAddress = silRequisitesContragentAddress;
        this.silRequisitesContragentFullInn = silRequisitesContragentFullInn;
        this.silRequisitesContragentFullKpp = silRequisitesContragentFullKpp;
        this.silRequisitesContragentFullName = silRequisitesContragentFullName;
        this.silRequisitesContragentFullOgrn = silRequisitesContragentFullOgrn;
        this.silRequisitesContragentType = silRequisitesContragentType;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Throws before the inflater is touched when parent is null, since a merge layout's views have
     * nowhere to go without a parent.
     */
    public static MergeOrderRequisitesBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.merge_order_requisites, parent);
        return bind(parent);
    }

    /**
     * Throws NullPointerException naming the first required view that the layout lacks.
     */
    public static MergeOrderRequisitesBinding bind(View rootView) {
        int id;
        // The checks run in the order of the constructor's parameters. When several ids are
        // missing, only the earliest is reported; for example, exp_layout_requisites is named
        // before sil_requisites_contragent_address.
        missingId: {
            id = R.id.exp_layout_requisites;
            ExpansionLayout expLayoutRequisites = ViewBindings.findChildViewById(rootView, id);
            if (expLayoutRequisites == null) {
                break missingId;
            }
            id = R.id.sil_requisites_contragent_address;
            // The lookup searches the children of rootView, so a view with the same id that the
            // parent already held could be returned instead of the one just inflated.
            TelraviaInputLayout silRequisitesContragentAddress = ViewBindings.findChildViewById(rootView, id);
            if (silRequisitesContragentAddress == null) {
                break missingId;
            }
            id = R.id.sil_requisites_contragent_full_inn;
            TelraviaInputLayout silRequisitesContragentFullInn = ViewBindings.findChildViewById(rootView, id);
            if (silRequisitesContragentFullInn == null) {
                break missingId;
            }
            id = R.id.sil_requisites_contragent_full_kpp;
            TelraviaInputLayout silRequisitesContragentFullKpp = ViewBindings.findChildViewById(rootView, id);
            if (silRequisitesContragentFullKpp == null) {
                break missingId;
            }
            id = R.id.sil_requisites_contragent_full_name;
            TelraviaInputLayout silRequisitesContragentFullName = ViewBindings.findChildViewById(rootView, id);
            if (silRequisitesContragentFullName == null) {
                break missingId;
            }
            id = R.id.sil_requisites_contragent_full_ogrn;
            TelraviaInputLayout silRequisitesContragentFullOgrn = ViewBindings.findChildViewById(rootView, id);
            if (silRequisitesContragentFullOgrn == null) {
                break missingId;
            }
            id = R.id.sil_requisites_contragent_type;
            TelraviaInputLayout silRequisitesContragentType = ViewBindings.findChildViewById(rootView, id);
            if (silRequisitesContragentType == null) {
                break missingId;
            }
            return new MergeOrderRequisitesBinding(rootView, expLayoutRequisites, silRequisitesContragentAddress, silRequisitesContragentFullInn, silRequisitesContragentFullKpp, silRequisitesContragentFullName, silRequisitesContragentFullOgrn, silRequisitesContragentType);
        }
        // id still holds the last id tried, which is the one found missing, because each step
        // assigns it before the lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
