/*
 * Turns an inflated view tree into a typed holder for the requisites form. bind searches the tree
 * for twenty-seven required child ids in a fixed order and throws at the first one that is absent.
 * If all are found, it hands nineteen of them plus the root to the constructor, which only stores
 * them. The other eight are looked up only to prove the layout contains them and are then dropped.
 * getRoot returns the same view that was passed to bind, cast to LinearLayout.
 */
package com.telravia.mobile.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.github.florent37.expansionpanel.ExpansionLayout;
import com.telravia.mobile.R;
import com.telravia.mobile.presentation.app.view.refactor.TelraviaInputLayout;

public final class LayoutRequisitesBinding implements ViewBinding {
    /**
     * The exact view given to bind, cast to LinearLayout there, so a root of any other class fails
     * bind with ClassCastException only after every child lookup has succeeded.
     */
    public final LinearLayout rootView;
    /**
     * The two ExpansionLayout fields are found by id under the root and kept; nothing in this
     * class opens, closes or reads them.
     */
    public final ExpansionLayout expLayoutBankRequisites;
    public final ExpansionLayout expLayoutRequisites;
    public final LinearLayout llLegalDetailsDataHolder;
    /**
     * The eighteen TelraviaInputLayout fields from here on are all the same type, so the compiler
     * cannot catch a mix-up between them; each must be matched to its id by hand in bind.
     */
    public final TelraviaInputLayout silRequisitesBankAccount;
    public final TelraviaInputLayout silRequisitesBankAddress;
    public final TelraviaInputLayout silRequisitesBankBik;
    public final TelraviaInputLayout silRequisitesBankKorrAccount;
    public final TelraviaInputLayout silRequisitesBankName;
    public final TelraviaInputLayout silRequisitesContragentAddress;
    public final TelraviaInputLayout silRequisitesContragentFullInn;
    public final TelraviaInputLayout silRequisitesContragentFullKpp;
    public final TelraviaInputLayout silRequisitesContragentFullName;
    public final TelraviaInputLayout silRequisitesContragentFullOgrn;
    public final TelraviaInputLayout silRequisitesContragentFullOkpo;
    public final TelraviaInputLayout silRequisitesContragentFullOrgnip;
    public final TelraviaInputLayout silRequisitesContragentFullSvid;
    public final TelraviaInputLayout silRequisitesContragentFullSvidDate;
    public final TelraviaInputLayout silRequisitesContragentType;
    /**
     * Looked up last in bind, so a layout missing only this view still runs every other lookup
     * before failing.
     */
    public final LinearLayout viewBankRequisites;

    /**
     * Stores the references as given and checks none of them. Many neighbouring parameters share
     * the type TelraviaInputLayout, so swapping two of them still compiles but wires a field to the
     * wrong input. bind passes them in field order.
     */
    public LayoutRequisitesBinding(LinearLayout rootView, ExpansionLayout expLayoutBankRequisites, ExpansionLayout expLayoutRequisites, LinearLayout llLegalDetailsDataHolder, TelraviaInputLayout silRequisitesBankAccount, TelraviaInputLayout silRequisitesBankAddress, TelraviaInputLayout silRequisitesBankBik, TelraviaInputLayout silRequisitesBankKorrAccount, TelraviaInputLayout silRequisitesBankName, TelraviaInputLayout silRequisitesContragentAddress, TelraviaInputLayout silRequisitesContragentFullInn, TelraviaInputLayout silRequisitesContragentFullKpp, TelraviaInputLayout silRequisitesContragentFullName, TelraviaInputLayout silRequisitesContragentFullOgrn, TelraviaInputLayout silRequisitesContragentFullOkpo, TelraviaInputLayout silRequisitesContragentFullOrgnip, TelraviaInputLayout silRequisitesContragentFullSvid, TelraviaInputLayout silRequisitesContragentFullSvidDate, TelraviaInputLayout silRequisitesContragentType, LinearLayout viewBankRequisites) {
        this.rootView = rootView;
        this.expLayoutBankRequisites = expLayoutBankRequisites;
        this.expLayoutRequisites = expLayoutRequisites;
        this.llLegalDetailsDataHolder = llLegalDetailsDataHolder;
        this.silRequisitesBankAccount = silRequisitesBankAccount;
        this.silRequisitesBankAddress = silRequisitesBankAddress;
        this.silRequisitesBankBik = silRequisitesBankBik;
        this.silRequisitesBankKorrAccount = silRequisitesBankKorrAccount;
        this.silRequisitesBankName = silRequisitesBankName;
        this.silRequisitesContragentAddress = silRequisitesContragentAddress;
        this.silRequisitesContragentFullInn = silRequisitesContragentFullInn;
        this.silRequisitesContragentFullKpp = silRequisitesContragentFullKpp;
        this.silRequisitesContragentFullName = silRequisitesContragentFullName;
        this.silRequisitesContragentFullOgrn = silRequisitesContragentFullOgrn;
        this.silRequisitesContragentFullOkpo = silRequisitesContragentFullOkpo;
        this.silRequisitesContragentFullOrgnip = silRequisitesContragentFullOrgnip;
        this.silRequisitesContragentFullSvid = silRequisitesContragentFullSvid;
        this.silRequisitesContragentFullSvidDate = silRequisitesContragentFullSvidDate;
        this.silRequisitesContragentType = silRequisitesContragentType;
        this.viewBankRequisites = viewBankRequisites;
    }

    /**
     * i is reassigned to each id just before that id is looked up, so when a lookup returns null
     * and control falls out of the nested ifs, i names exactly the view that was missing. Example:
     * if arrow_bank_requisites is found but arrow_requisites is not, i holds R.id.arrow_requisites
     * and the exception names that resource. Each lookup result is cast to a concrete widget
     * class; a null passes the cast, but a view with the right id and a different class throws
     * ClassCastException instead of the NullPointerException below.
     */
    public static LayoutRequisitesBinding bind(View view) {
        // Seeded with the first id so that a failure of the very first lookup still reports the
        // right name.
        int i = R.id.arrow_bank_requisites;
        // The six views checked first (two ImageViews, three Buttons and one ConstraintLayout) are
        // required but not stored. Removing one from the layout breaks bind even though no field
        // refers to it.
        if (((ImageView) ViewBindings.findChildViewById(view, R.id.arrow_bank_requisites)) != null) {
            i = R.id.arrow_requisites;
            if (((ImageView) ViewBindings.findChildViewById(view, R.id.arrow_requisites)) != null) {
                i = R.id.btn_order_legal_details_company_profile;
                if (((Button) ViewBindings.findChildViewById(view, R.id.btn_order_legal_details_company_profile)) != null) {
                    i = R.id.btn_order_legal_details_detach_company;
                    if (((Button) ViewBindings.findChildViewById(view, R.id.btn_order_legal_details_detach_company)) != null) {
                        i = R.id.btn_order_legal_details_pick_company;
                        if (((Button) ViewBindings.findChildViewById(view, R.id.btn_order_legal_details_pick_company)) != null) {
                            i = R.id.cl_order_legal_details_company_profile;
                            if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_order_legal_details_company_profile)) != null) {
                                i = R.id.exp_layout_bank_requisites;
                                // From here, the result of each lookup is both checked and kept in
                                // a local, because the constructor call at the innermost level
                                // needs it.
                                ExpansionLayout expLayoutBankRequisites = (ExpansionLayout) ViewBindings.findChildViewById(view, R.id.exp_layout_bank_requisites);
                                if (expLayoutBankRequisites != null) {
                                    i = R.id.exp_layout_requisites;
                                    ExpansionLayout expLayoutRequisites = (ExpansionLayout) ViewBindings.findChildViewById(view, R.id.exp_layout_requisites);
                                    if (expLayoutRequisites != null) {
                                        // The order of these lookups only decides which id is
                                        // reported when several are missing. It does not have to
                                        // match the constructor's parameter order, but the final
                                        // constructor call does.
                                        i = R.id.ll_legal_details_data_holder;
                                        LinearLayout llLegalDetailsDataHolder = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_legal_details_data_holder);
                                        if (llLegalDetailsDataHolder != null) {
                                            i = R.id.sil_requisites_bank_account;
                                            TelraviaInputLayout silRequisitesBankAccount = (TelraviaInputLayout) ViewBindings.findChildViewById(view, R.id.sil_requisites_bank_account);
                                            if (silRequisitesBankAccount != null) {
                                                i = R.id.sil_requisites_bank_address;
                                                TelraviaInputLayout silRequisitesBankAddress = (TelraviaInputLayout) ViewBindings.findChildViewById(view, R.id.sil_requisites_bank_address);
                                                if (silRequisitesBankAddress != null) {
                                                    i = R.id.sil_requisites_bank_bik;
                                                    TelraviaInputLayout silRequisitesBankBik = (TelraviaInputLayout) ViewBindings.findChildViewById(view, R.id.sil_requisites_bank_bik);
                                                    if (silRequisitesBankBik != null) {
                                                        i = R.id.sil_requisites_bank_korr_account;
                                                        TelraviaInputLayout silRequisitesBankKorrAccount = (TelraviaInputLayout) ViewBindings.findChildViewById(view, R.id.sil_requisites_bank_korr_account);
                                                        if (silRequisitesBankKorrAccount != null) {
                                                            i = R.id.sil_requisites_bank_name;
                                                            TelraviaInputLayout silRequisitesBankName = (TelraviaInputLayout) ViewBindings.findChildViewById(view, R.id.sil_requisites_bank_name);
                                                            if (silRequisitesBankName != null) {
                                                                // Checked for presence only; unlike the inputs
                                                                // around it, this TelraviaInputLayout is not passed
                                                                // on and has no field.
                                                                i = R.id.sil_requisites_company_name;
                                                                if (((TelraviaInputLayout) ViewBindings.findChildViewById(view, R.id.sil_requisites_company_name)) != null) {
                                                                    i = R.id.sil_requisites_contragent_address;
                                                                    TelraviaInputLayout silRequisitesContragentAddress = (TelraviaInputLayout) ViewBindings.findChildViewById(view, R.id.sil_requisites_contragent_address);
                                                                    if (silRequisitesContragentAddress != null) {
                                                                        i = R.id.sil_requisites_contragent_full_inn;
                                                                        TelraviaInputLayout silRequisitesContragentFullInn = (TelraviaInputLayout) ViewBindings.findChildViewById(view, R.id.sil_requisites_contragent_full_inn);
                                                                        if (silRequisitesContragentFullInn != null) {
                                                                            i = R.id.sil_requisites_contragent_full_kpp;
                                                                            TelraviaInputLayout silRequisitesContragentFullKpp = (TelraviaInputLayout) ViewBindings.findChildViewById(view, R.id.sil_requisites_contragent_full_kpp);
                                                                            if (silRequisitesContragentFullKpp != null) {
                                                                                i = R.id.sil_requisites_contragent_full_name;
                                                                                TelraviaInputLayout silRequisitesContragentFullName = (TelraviaInputLayout) ViewBindings.findChildViewById(view, R.id.sil_requisites_contragent_full_name);
                                                                                if (silRequisitesContragentFullName != null) {
                                                                                    i = R.id.sil_requisites_contragent_full_ogrn;
                                                                                    TelraviaInputLayout silRequisitesContragentFullOgrn = (TelraviaInputLayout) ViewBindings.findChildViewById(view, R.id.sil_requisites_contragent_full_ogrn);
                                                                                    if (silRequisitesContragentFullOgrn != null) {
                                                                                        i = R.id.sil_requisites_contragent_full_okpo;
                                                                                        TelraviaInputLayout silRequisitesContragentFullOkpo = (TelraviaInputLayout) ViewBindings.findChildViewById(view, R.id.sil_requisites_contragent_full_okpo);
                                                                                        if (silRequisitesContragentFullOkpo != null) {
                                                                                            i = R.id.sil_requisites_contragent_full_orgnip;
                                                                                            TelraviaInputLayout silRequisitesContragentFullOrgnip = (TelraviaInputLayout) ViewBindings.findChildViewById(view, R.id.sil_requisites_contragent_full_orgnip);
                                                                                            if (silRequisitesContragentFullOrgnip != null) {
                                                                                                i = R.id.sil_requisites_contragent_full_svid;
                                                                                                TelraviaInputLayout silRequisitesContragentFullSvid = (TelraviaInputLayout) ViewBindings.findChildViewById(view, R.id.sil_requisites_contragent_full_svid);
                                                                                                if (silRequisitesContragentFullSvid != null) {
                                                                                                    i = R.id.sil_requisites_contragent_full_svid_date;
                                                                                                    TelraviaInputLayout silRequisitesContragentFullSvidDate = (TelraviaInputLayout) ViewBindings.findChildViewById(view, R.id.sil_requisites_contragent_full_svid_date);
                                                                                                    if (silRequisitesContragentFullSvidDate != null) {
                                                                                                        i = R.id.sil_requisites_contragent_type;
                                                                                                        TelraviaInputLayout silRequisitesContragentType = (TelraviaInputLayout) ViewBindings.findChildViewById(view, R.id.sil_requisites_contragent_type);
                                                                                                        if (silRequisitesContragentType != null) {
                                                                                                            // Another view that is required but not kept, so
                                                                                                            // this TextView must stay in the layout for bind to
                                                                                                            // succeed.
                                                                                                            i = R.id.tv_order_legal_details_label_company;
                                                                                                            if (((TextView) ViewBindings.findChildViewById(view, R.id.tv_order_legal_details_label_company)) != null) {
                                                                                                                i = R.id.view_bank_requisites;
                                                                                                                LinearLayout viewBankRequisites = (LinearLayout) ViewBindings.findChildViewById(view, R.id.view_bank_requisites);
                                                                                                                if (viewBankRequisites != null) {
                                                                                                                    // Arguments follow the constructor's parameter
                                                                                                                    // order, which matches the field order. The root is
                                                                                                                    // cast here, so bind needs a LinearLayout root in
                                                                                                                    // addition to all twenty-seven children.
                                                                                                                    return new LayoutRequisitesBinding((LinearLayout) view, expLayoutBankRequisites, expLayoutRequisites, llLegalDetailsDataHolder, silRequisitesBankAccount, silRequisitesBankAddress, silRequisitesBankBik, silRequisitesBankKorrAccount, silRequisitesBankName, silRequisitesContragentAddress, silRequisitesContragentFullInn, silRequisitesContragentFullKpp, silRequisitesContragentFullName, silRequisitesContragentFullOgrn, silRequisitesContragentFullOkpo, silRequisitesContragentFullOrgnip, silRequisitesContragentFullSvid, silRequisitesContragentFullSvidDate, silRequisitesContragentType, viewBankRequisites);
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup above returned null. getResourceName turns the numeric id
        // in i into its package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Returns the stored root without re-checking it; the child references stay whatever bind
     * found at bind time.
     */
    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
