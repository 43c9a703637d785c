/*
 * Wraps the inflated contact-editing layout as typed fields: inflate builds the view tree from
 * R.layout.fragment_edit_customer_contact and hands its root to bind, which finds each required
 * child by id and passes all of them to the constructor in one call. The instance keeps no state
 * beyond those final references, so it stays meaningful only as long as the tree it was built
 * from. bind fails fast with a NullPointerException naming the id it could not find. The two
 * included blocks, progress and retry, are wrapped in their own binding types rather than kept as
 * plain views.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.telravia.mobile.R;
import com.telravia.mobile.presentation.app.view.refactor.TelraviaInputLayout;

/** View binding of fragment_edit_customer_contact.xml. */
public final class FragmentEditCustomerContactBinding implements ViewBinding {
    /**
     * Root of the tree; getRoot returns this same FrameLayout, and bind only succeeds when the
     * layout's root really is a FrameLayout, because of the cast at construction.
     */
    public final FrameLayout rootView;
    public final Button btnCustomerImport;
    public final Button btnEditCustomerContactAddCompany;
    public final Button btnEditCustomerContactAddPhone;
    /**
     * Held as a TextView, unlike the other btn fields, so the layout element at this id may be a
     * plain TextView rather than a Button.
     */
    public final TextView btnEditCustomerContactCustomerProfile;
    public final Button btnEditCustomerContactDetachCustomer;
    public final Button btnEditCustomerContactSelectCustomer;
    /**
     * Bound from the id cb_main; the snake_case ids in this layout (cb_main, fb_save,
     * ll_additional_holder and others) map to camelCase field names.
     */
    public final CheckBox cbMain;
    public final ConstraintLayout clEditCustomerContactCustomerProfile;
    public final FloatingActionButton fbSave;
    public final LinearLayout llAdditionalHolder;
    public final LinearLayout llAdditionalWrapper;
    public final LinearLayout llCustomerImport;
    public final LinearLayout llEditCustomerContactAddedCompanies;
    public final LinearLayout llPhoneContent;
    public final LinearLayout llPhoneWrapper;
    /**
     * The six sil fields are TelraviaInputLayout views; each is required, so removing one from the
     * layout makes bind throw.
     */
    public final TelraviaInputLayout silEditCustomerContactBirthday;
    public final TelraviaInputLayout silEditCustomerContactEmail;
    public final TelraviaInputLayout silEditCustomerContactFirstName;
    public final TelraviaInputLayout silEditCustomerContactLastName;
    public final TelraviaInputLayout silEditCustomerContactPatronymic;
    public final TelraviaInputLayout silEditCustomerContactSex;
    /**
     * Included blocks are exposed as their own bindings, so their inner views are reached through
     * this field and not through lookups on rootView.
     */
    public final ItemLoadingBinding vEditCustomerContactProgress;
    public final ViewRetryBinding vEditCustomerContactRetry;

    /**
     * Stores references only, with no lookup or null check, so any caller other than bind must
     * pass views that already belong to one inflated tree.
     */
    public FragmentEditCustomerContactBinding(FrameLayout rootView, Button btnCustomerImport, Button btnEditCustomerContactAddCompany, Button btnEditCustomerContactAddPhone, TextView btnEditCustomerContactCustomerProfile, Button btnEditCustomerContactDetachCustomer, Button btnEditCustomerContactSelectCustomer, CheckBox cbMain, ConstraintLayout clEditCustomerContactCustomerProfile, FloatingActionButton fbSave, LinearLayout llAdditionalHolder, LinearLayout llAdditionalWrapper, LinearLayout llCustomerImport, LinearLayout llEditCustomerContactAddedCompanies, LinearLayout llPhoneContent, LinearLayout llPhoneWrapper, TelraviaInputLayout silEditCustomerContactBirthday, TelraviaInputLayout silEditCustomerContactEmail, TelraviaInputLayout silEditCustomerContactFirstName, TelraviaInputLayout silEditCustomerContactLastName, TelraviaInputLayout silEditCustomerContactPatronymic, TelraviaInputLayout silEditCustomerContactSex, ItemLoadingBinding vEditCustomerContactProgress, ViewRetryBinding vEditCustomerContactRetry) {
        this.rootView = rootView;
        this.btnCustomerImport = btnCustomerImport;
        this.btnEditCustomerContactAddCompany = btnEditCustomerContactAddCompany;
        this.btnEditCustomerContactAddPhone = btnEditCustomerContactAddPhone;
        this.btnEditCustomerContactCustomerProfile = btnEditCustomerContactCustomerProfile;
        this.btnEditCustomerContactDetachCustomer = btnEditCustomerContactDetachCustomer;
        this.btnEditCustomerContactSelectCustomer = btnEditCustomerContactSelectCustomer;
        this.cbMain = cbMain;
        this.clEditCustomerContactCustomerProfile = clEditCustomerContactCustomerProfile;
        this.fbSave = fbSave;
        this.llAdditionalHolder = llAdditionalHolder;
        this.llAdditionalWrapper = llAdditionalWrapper;
        this.llCustomerImport = llCustomerImport;
        this.llEditCustomerContactAddedCompanies = llEditCustomerContactAddedCompanies;
        this.llPhoneContent = llPhoneContent;
        this.llPhoneWrapper = llPhoneWrapper;
        this.silEditCustomerContactBirthday = silEditCustomerContactBirthday;
        this.silEditCustomerContactEmail = silEditCustomerContactEmail;
        this.silEditCustomerContactFirstName = silEditCustomerContactFirstName;
        this.silEditCustomerContactLastName = silEditCustomerContactLastName;
        this.silEditCustomerContactPatronymic = silEditCustomerContactPatronymic;
        this.silEditCustomerContactSex = silEditCustomerContactSex;
        this.vEditCustomerContactProgress = vEditCustomerContactProgress;
        this.vEditCustomerContactRetry = vEditCustomerContactRetry;
    }

    /**
     * Narrows the ViewBinding return type to FrameLayout so callers get the concrete root without
     * casting.
     */
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Creates a detached tree: with a null parent no layout params are derived from a container,
     * and the caller attaches the returned root itself.
     */
    public static FragmentEditCustomerContactBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null when attachToParent is true, since addView is called
     * on it directly.
     */
    public static FragmentEditCustomerContactBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always passes false so that inflate returns the layout's own root rather than parent,
        // while a non-null parent still supplies matching LayoutParams; attaching is done
        // separately below.
        View root = inflater.inflate(R.layout.fragment_edit_customer_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so a failed lookup throws with the root already added to
        // parent.
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static FragmentEditCustomerContactBinding bind(View rootView) {
        // Holds the id of the most recent lookup; when a break leaves the block, this is the id
        // that came back null, and it is read after the block to build the message.
        int id;
        // Labelled block used as an early exit: each break skips the rest of the lookups and the
        // return, landing on the exception code after the block.
        missingId: {
            id = R.id.btnCustomerImport;
            // ViewBindings.findChildViewById searches the descendants of rootView and skips
            // rootView itself, so the root's own id never satisfies a lookup.
            Button btnCustomerImport = ViewBindings.findChildViewById(rootView, id);
            if (btnCustomerImport == null) {
                break missingId;
            }

            id = R.id.btnEditCustomerContactAddCompany;
            Button btnEditCustomerContactAddCompany = ViewBindings.findChildViewById(rootView, id);
            if (btnEditCustomerContactAddCompany == null) {
                break missingId;
            }

            id = R.id.btnEditCustomerContactAddPhone;
            Button btnEditCustomerContactAddPhone = ViewBindings.findChildViewById(rootView, id);
            if (btnEditCustomerContactAddPhone == null) {
                break missingId;
            }

            // Lookup order decides which id is reported: if both this view and
            // btnEditCustomerContactSelectCustomer are missing, the message names
            // btnEditCustomerContactCustomerProfile because it is checked first.
            id = R.id.btnEditCustomerContactCustomerProfile;
            TextView btnEditCustomerContactCustomerProfile = ViewBindings.findChildViewById(rootView, id);
            if (btnEditCustomerContactCustomerProfile == null) {
                break missingId;
            }

            id = R.id.btnEditCustomerContactDetachCustomer;
            Button btnEditCustomerContactDetachCustomer = ViewBindings.findChildViewById(rootView, id);
            if (btnEditCustomerContactDetachCustomer == null) {
                break missingId;
            }

            id = R.id.btnEditCustomerContactSelectCustomer;
            Button btnEditCustomerContactSelectCustomer = ViewBindings.findChildViewById(rootView, id);
            if (btnEditCustomerContactSelectCustomer == null) {
                break missingId;
            }

            // The id resource is cb_main while the field is cbMain, so searching the layout file
            // for the field name will not find it.
            id = R.id.cb_main;
            CheckBox cbMain = ViewBindings.findChildViewById(rootView, id);
            if (cbMain == null) {
                break missingId;
            }

            id = R.id.clEditCustomerContactCustomerProfile;
            ConstraintLayout clEditCustomerContactCustomerProfile = ViewBindings.findChildViewById(rootView, id);
            if (clEditCustomerContactCustomerProfile == null) {
                break missingId;
            }

            id = R.id.fb_save;
            FloatingActionButton fbSave = ViewBindings.findChildViewById(rootView, id);
            if (fbSave == null) {
                break missingId;
            }

            id = R.id.ll_additional_holder;
            LinearLayout llAdditionalHolder = ViewBindings.findChildViewById(rootView, id);
            if (llAdditionalHolder == null) {
                break missingId;
            }

            id = R.id.ll_additional_wrapper;
            LinearLayout llAdditionalWrapper = ViewBindings.findChildViewById(rootView, id);
            if (llAdditionalWrapper == null) {
                break missingId;
            }

            id = R.id.llCustomerImport;
            LinearLayout llCustomerImport = ViewBindings.findChildViewById(rootView, id);
            if (llCustomerImport == null) {
                break missingId;
            }

            id = R.id.llEditCustomerContactAddedCompanies;
            LinearLayout llEditCustomerContactAddedCompanies = ViewBindings.findChildViewById(rootView, id);
            if (llEditCustomerContactAddedCompanies == null) {
                break missingId;
            }

            id = R.id.llPhoneContent;
            LinearLayout llPhoneContent = ViewBindings.findChildViewById(rootView, id);
            if (llPhoneContent == null) {
                break missingId;
            }

            id = R.id.ll_phone_wrapper;
            LinearLayout llPhoneWrapper = ViewBindings.findChildViewById(rootView, id);
            if (llPhoneWrapper == null) {
                break missingId;
            }

            id = R.id.silEditCustomerContactBirthday;
            TelraviaInputLayout silEditCustomerContactBirthday = ViewBindings.findChildViewById(rootView, id);
            if (silEditCustomerContactBirthday == null) {
                break missingId;
            }

            id = R.id.silEditCustomerContactEmail;
            TelraviaInputLayout silEditCustomerContactEmail = ViewBindings.findChildViewById(rootView, id);
            if (silEditCustomerContactEmail == null) {
                break missingId;
            }

            id = R.id.silEditCustomerContactFirstName;
            TelraviaInputLayout silEditCustomerContactFirstName = ViewBindings.findChildViewById(rootView, id);
            if (silEditCustomerContactFirstName == null) {
                break missingId;
            }

            id = R.id.silEditCustomerContactLastName;
            TelraviaInputLayout silEditCustomerContactLastName = ViewBindings.findChildViewById(rootView, id);
            if (silEditCustomerContactLastName == null) {
                break missingId;
            }

            id = R.id.silEditCustomerContactPatronymic;
            TelraviaInputLayout silEditCustomerContactPatronymic = ViewBindings.findChildViewById(rootView, id);
            if (silEditCustomerContactPatronymic == null) {
                break missingId;
            }

            id = R.id.silEditCustomerContactSex;
            TelraviaInputLayout silEditCustomerContactSex = ViewBindings.findChildViewById(rootView, id);
            if (silEditCustomerContactSex == null) {
                break missingId;
            }

            id = R.id.vEditCustomerContactProgress;
            // Found as a plain View because it is the root of an included layout; its type is only
            // narrowed by the ItemLoadingBinding wrapper on the next step.
            View vEditCustomerContactProgressView = ViewBindings.findChildViewById(rootView, id);
            if (vEditCustomerContactProgressView == null) {
                break missingId;
            }
            // Wraps the included view; any exception from this nested bind propagates out of this
            // method rather than through the missingId path.
            ItemLoadingBinding vEditCustomerContactProgress = ItemLoadingBinding.bind(vEditCustomerContactProgressView);

            id = R.id.vEditCustomerContactRetry;
            View vEditCustomerContactRetryView = ViewBindings.findChildViewById(rootView, id);
            if (vEditCustomerContactRetryView == null) {
                break missingId;
            }
            ViewRetryBinding vEditCustomerContactRetry = ViewRetryBinding.bind(vEditCustomerContactRetryView);

            // Reached only when every lookup returned non-null; the FrameLayout cast throws
            // ClassCastException if the root passed in is another view type.
            return new FragmentEditCustomerContactBinding((FrameLayout) rootView, btnCustomerImport, btnEditCustomerContactAddCompany, btnEditCustomerContactAddPhone, btnEditCustomerContactCustomerProfile, btnEditCustomerContactDetachCustomer, btnEditCustomerContactSelectCustomer, cbMain, clEditCustomerContactCustomerProfile, fbSave, llAdditionalHolder, llAdditionalWrapper, llCustomerImport, llEditCustomerContactAddedCompanies, llPhoneContent, llPhoneWrapper, silEditCustomerContactBirthday, silEditCustomerContactEmail, silEditCustomerContactFirstName, silEditCustomerContactLastName, silEditCustomerContactPatronymic, silEditCustomerContactSex, vEditCustomerContactProgress, vEditCustomerContactRetry);
        }
        // getResourceName turns the numeric id into its full resource name, so a missing cb_main
        // is reported by a name ending in id/cb_main.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null means callers never receive a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
