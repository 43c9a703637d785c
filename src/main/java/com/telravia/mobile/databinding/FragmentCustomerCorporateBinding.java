/*
 * Holds typed references to the views of the fragment_customer_corporate layout, so callers use
 * fields instead of repeated findViewById calls. The usual path is inflate, which builds the view
 * tree from the layout resource, then bind. bind looks up each required ID under the root, wraps
 * each included sub-layout in its own binding class, and hands everything to the constructor. It
 * stops at the first ID it cannot find and throws a NullPointerException naming that ID, so every
 * lookup it makes is null-checked before the constructor runs. The fields are public and final and
 * are fixed once constructed, and getRoot returns the same FrameLayout that bind received.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.R;

/** View binding of fragment_customer_corporate.xml. */
public final class FragmentCustomerCorporateBinding implements ViewBinding {
    /**
     * The layout's top-level FrameLayout, the same object passed to bind, cast to its concrete
     * type.
     */
    public final FrameLayout rootView;
    /**
     * Nine buttons: six add buttons and three "All" buttons. Only the notes, orders and tasks
     * sections have an "All" button.
     */
    public final Button btnCustomerCorporateAddAddress;
    public final Button btnCustomerCorporateAddCompany;
    public final Button btnCustomerCorporateAddContact;
    public final Button btnCustomerCorporateAddNote;
    public final Button btnCustomerCorporateAddOrder;
    public final Button btnCustomerCorporateAddTask;
    public final Button btnCustomerCorporateAllNotes;
    public final Button btnCustomerCorporateAllOrders;
    public final Button btnCustomerCorporateAllTasks;
    /**
     * Six ConstraintLayout containers, matched by suffix to the six RecyclerViews declared below.
     */
    public final ConstraintLayout clCustomerCorporateAddresses;
    public final ConstraintLayout clCustomerCorporateCompanies;
    public final ConstraintLayout clCustomerCorporateContacts;
    public final ConstraintLayout clCustomerCorporateNotes;
    public final ConstraintLayout clCustomerCorporateOrders;
    public final ConstraintLayout clCustomerCorporateTasks;
    /**
     * Only notes, orders and tasks carry their own ProgressBar. These are the same three sections
     * that have "All" buttons.
     */
    public final ProgressBar pbCustomerCorporateNotes;
    public final ProgressBar pbCustomerCorporateOrders;
    public final ProgressBar pbCustomerCorporateTasks;
    public final RecyclerView rvCustomerCorporateAddresses;
    public final RecyclerView rvCustomerCorporateCompanies;
    public final RecyclerView rvCustomerCorporateContacts;
    public final RecyclerView rvCustomerCorporateNotes;
    public final RecyclerView rvCustomerCorporateOrders;
    public final RecyclerView rvCustomerCorporateTasks;
    /**
     * Declared after the RecyclerViews here, but the constructor takes it as its 17th argument,
     * right after the ConstraintLayouts, in the order bind looks it up.
     */
    public final LinearLayout llCustomFieldsWrapper;
    public final RecyclerView rvKeyIndicators;
    public final TextView tvCustomerName;
    public final LinearLayout userInfo;
    /**
     * These five fields and the marks and retry fields below point to included sub-layouts. They
     * are held as nested binding objects, not as Views.
     */
    public final ViewInfoBinding vCustomerCorporateCreated;
    public final ViewInfoBinding vCustomerCorporateDiscountCardNumber;
    public final ViewInfoBinding vCustomerCorporateManager;
    public final ViewInfoBinding vCustomerCorporatePersonalDiscount;
    public final ViewInfoBinding vCustomerCorporateSite;
    public final ViewCountBinding vCustomerCorporateMarks;
    /**
     * A plain ProgressBar, not a nested binding, even though it shares the v prefix with the
     * include fields around it.
     */
    public final ProgressBar vCustomerCorporateProgress;
    public final ViewRetryBinding vCustomerCorporateRetry;

    /**
     * Takes views positionally in bind's lookup order, which differs from the field order above.
     * Java only catches a swap between different types. Two Buttons or two RecyclerViews passed in
     * each other's slot compile cleanly and end up in the wrong fields.
     */
    public FragmentCustomerCorporateBinding(FrameLayout rootView, Button btnCustomerCorporateAddAddress, Button btnCustomerCorporateAddCompany, Button btnCustomerCorporateAddContact, Button btnCustomerCorporateAddNote, Button btnCustomerCorporateAddOrder, Button btnCustomerCorporateAddTask, Button btnCustomerCorporateAllNotes, Button btnCustomerCorporateAllOrders, Button btnCustomerCorporateAllTasks, ConstraintLayout clCustomerCorporateAddresses, ConstraintLayout clCustomerCorporateCompanies, ConstraintLayout clCustomerCorporateContacts, ConstraintLayout clCustomerCorporateNotes, ConstraintLayout clCustomerCorporateOrders, ConstraintLayout clCustomerCorporateTasks, LinearLayout llCustomFieldsWrapper, ProgressBar pbCustomerCorporateNotes, ProgressBar pbCustomerCorporateOrders, ProgressBar pbCustomerCorporateTasks, RecyclerView rvCustomerCorporateAddresses, RecyclerView rvCustomerCorporateCompanies, RecyclerView rvCustomerCorporateContacts, RecyclerView rvCustomerCorporateNotes, RecyclerView rvCustomerCorporateOrders, RecyclerView rvCustomerCorporateTasks, RecyclerView rvKeyIndicators, TextView tvCustomerName, LinearLayout userInfo, ViewInfoBinding vCustomerCorporateCreated, ViewInfoBinding vCustomerCorporateDiscountCardNumber, ViewInfoBinding vCustomerCorporateManager, ViewInfoBinding vCustomerCorporatePersonalDiscount, ViewInfoBinding vCustomerCorporateSite, ViewCountBinding vCustomerCorporateMarks, ProgressBar vCustomerCorporateProgress, ViewRetryBinding vCustomerCorporateRetry) {
        this.rootView = rootView;
        this.btnCustomerCorporateAddAddress = btnCustomerCorporateAddAddress;
        this.btnCustomerCorporateAddCompany = btnCustomerCorporateAddCompany;
        this.btnCustomerCorporateAddContact = btnCustomerCorporateAddContact;
        this.btnCustomerCorporateAddNote = btnCustomerCorporateAddNote;
        this.btnCustomerCorporateAddOrder = btnCustomerCorporateAddOrder;
        this.btnCustomerCorporateAddTask = btnCustomerCorporateAddTask;
        this.btnCustomerCorporateAllNotes = btnCustomerCorporateAllNotes;
        this.btnCustomerCorporateAllOrders = btnCustomerCorporateAllOrders;
        this.btnCustomerCorporateAllTasks = btnCustomerCorporateAllTasks;
        this.clCustomerCorporateAddresses = clCustomerCorporateAddresses;
        this.clCustomerCorporateCompanies = clCustomerCorporateCompanies;
        this.clCustomerCorporateContacts = clCustomerCorporateContacts;
        this.clCustomerCorporateNotes = clCustomerCorporateNotes;
        this.clCustomerCorporateOrders = clCustomerCorporateOrders;
        this.clCustomerCorporateTasks = clCustomerCorporateTasks;
        this.pbCustomerCorporateNotes = pbCustomerCorporateNotes;
        this.pbCustomerCorporateOrders = pbCustomerCorporateOrders;
        this.pbCustomerCorporateTasks = pbCustomerCorporateTasks;
        this.rvCustomerCorporateAddresses = rvCustomerCorporateAddresses;
        this.rvCustomerCorporateCompanies = rvCustomerCorporateCompanies;
        this.rvCustomerCorporateContacts = rvCustomerCorporateContacts;
        this.rvCustomerCorporateNotes = rvCustomerCorporateNotes;
        this.rvCustomerCorporateOrders = rvCustomerCorporateOrders;
        this.rvCustomerCorporateTasks = rvCustomerCorporateTasks;
        this.llCustomFieldsWrapper = llCustomFieldsWrapper;
        this.rvKeyIndicators = rvKeyIndicators;
        this.tvCustomerName = tvCustomerName;
        this.userInfo = userInfo;
        this.vCustomerCorporateCreated = vCustomerCorporateCreated;
        this.vCustomerCorporateDiscountCardNumber = vCustomerCorporateDiscountCardNumber;
        this.vCustomerCorporateManager = vCustomerCorporateManager;
        this.vCustomerCorporatePersonalDiscount = vCustomerCorporatePersonalDiscount;
        this.vCustomerCorporateSite = vCustomerCorporateSite;
        this.vCustomerCorporateMarks = vCustomerCorporateMarks;
        this.vCustomerCorporateProgress = vCustomerCorporateProgress;
        this.vCustomerCorporateRetry = vCustomerCorporateRetry;
    }

    /**
     * Narrows ViewBinding's View return type to FrameLayout, the type bind cast the root to.
     */
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout attributes get no container to be read
     * against. The three-argument form is needed when the view will sit in a parent.
     */
    public static FragmentCustomerCorporateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCustomerCorporateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false so the call returns the layout's own root rather
        // than parent. parent is still used to build the root's LayoutParams.
        View root = inflater.inflate(R.layout.fragment_customer_corporate, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws. The one-argument
        // overload avoids this by passing null together with false.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing view throws only after root has already been
        // added to parent.
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static FragmentCustomerCorporateBinding bind(View rootView) {
        // Holds the ID tried most recently. When a null check breaks out of the labeled block, id
        // still names the view that was not found, for the message below.
        int id;
        // Every break jumps past the return to the error path. Normal completion returns from
        // inside the block, so the code after it runs only on failure.
        missingId: {
            // Example: if only pbCustomerCorporateOrders is absent, the nine buttons, six
            // ConstraintLayouts, the wrapper and pbCustomerCorporateNotes succeed. The 18th lookup
            // breaks out, and no later ID is checked.
            id = R.id.btnCustomerCorporateAddAddress;
            Button btnCustomerCorporateAddAddress = ViewBindings.findChildViewById(rootView, id);
            if (btnCustomerCorporateAddAddress == null) {
                break missingId;
            }

            id = R.id.btnCustomerCorporateAddCompany;
            Button btnCustomerCorporateAddCompany = ViewBindings.findChildViewById(rootView, id);
            if (btnCustomerCorporateAddCompany == null) {
                break missingId;
            }

            id = R.id.btnCustomerCorporateAddContact;
            Button btnCustomerCorporateAddContact = ViewBindings.findChildViewById(rootView, id);
            if (btnCustomerCorporateAddContact == null) {
                break missingId;
            }

            id = R.id.btnCustomerCorporateAddNote;
            Button btnCustomerCorporateAddNote = ViewBindings.findChildViewById(rootView, id);
            if (btnCustomerCorporateAddNote == null) {
                break missingId;
            }

            id = R.id.btnCustomerCorporateAddOrder;
            Button btnCustomerCorporateAddOrder = ViewBindings.findChildViewById(rootView, id);
            if (btnCustomerCorporateAddOrder == null) {
                break missingId;
            }

            id = R.id.btnCustomerCorporateAddTask;
            Button btnCustomerCorporateAddTask = ViewBindings.findChildViewById(rootView, id);
            if (btnCustomerCorporateAddTask == null) {
                break missingId;
            }

            id = R.id.btnCustomerCorporateAllNotes;
            Button btnCustomerCorporateAllNotes = ViewBindings.findChildViewById(rootView, id);
            if (btnCustomerCorporateAllNotes == null) {
                break missingId;
            }

            id = R.id.btnCustomerCorporateAllOrders;
            Button btnCustomerCorporateAllOrders = ViewBindings.findChildViewById(rootView, id);
            if (btnCustomerCorporateAllOrders == null) {
                break missingId;
            }

            id = R.id.btnCustomerCorporateAllTasks;
            Button btnCustomerCorporateAllTasks = ViewBindings.findChildViewById(rootView, id);
            if (btnCustomerCorporateAllTasks == null) {
                break missingId;
            }

            id = R.id.clCustomerCorporateAddresses;
            ConstraintLayout clCustomerCorporateAddresses = ViewBindings.findChildViewById(rootView, id);
            if (clCustomerCorporateAddresses == null) {
                break missingId;
            }

            id = R.id.clCustomerCorporateCompanies;
            ConstraintLayout clCustomerCorporateCompanies = ViewBindings.findChildViewById(rootView, id);
            if (clCustomerCorporateCompanies == null) {
                break missingId;
            }

            id = R.id.clCustomerCorporateContacts;
            ConstraintLayout clCustomerCorporateContacts = ViewBindings.findChildViewById(rootView, id);
            if (clCustomerCorporateContacts == null) {
                break missingId;
            }

            id = R.id.clCustomerCorporateNotes;
            ConstraintLayout clCustomerCorporateNotes = ViewBindings.findChildViewById(rootView, id);
            if (clCustomerCorporateNotes == null) {
                break missingId;
            }

            id = R.id.clCustomerCorporateOrders;
            ConstraintLayout clCustomerCorporateOrders = ViewBindings.findChildViewById(rootView, id);
            if (clCustomerCorporateOrders == null) {
                break missingId;
            }

            id = R.id.clCustomerCorporateTasks;
            ConstraintLayout clCustomerCorporateTasks = ViewBindings.findChildViewById(rootView, id);
            if (clCustomerCorporateTasks == null) {
                break missingId;
            }

            // The resource name is snake_case while the field is camelCase. Renaming the ID in XML
            // means changing this R.id reference, not the field name.
            id = R.id.ll_custom_fields_wrapper;
            LinearLayout llCustomFieldsWrapper = ViewBindings.findChildViewById(rootView, id);
            if (llCustomFieldsWrapper == null) {
                break missingId;
            }

            id = R.id.pbCustomerCorporateNotes;
            ProgressBar pbCustomerCorporateNotes = ViewBindings.findChildViewById(rootView, id);
            if (pbCustomerCorporateNotes == null) {
                break missingId;
            }

            id = R.id.pbCustomerCorporateOrders;
            ProgressBar pbCustomerCorporateOrders = ViewBindings.findChildViewById(rootView, id);
            if (pbCustomerCorporateOrders == null) {
                break missingId;
            }

            id = R.id.pbCustomerCorporateTasks;
            ProgressBar pbCustomerCorporateTasks = ViewBindings.findChildViewById(rootView, id);
            if (pbCustomerCorporateTasks == null) {
                break missingId;
            }

            id = R.id.rvCustomerCorporateAddresses;
            RecyclerView rvCustomerCorporateAddresses = ViewBindings.findChildViewById(rootView, id);
            if (rvCustomerCorporateAddresses == null) {
                break missingId;
            }

            id = R.id.rvCustomerCorporateCompanies;
            RecyclerView rvCustomerCorporateCompanies = ViewBindings.findChildViewById(rootView, id);
            if (rvCustomerCorporateCompanies == null) {
                break missingId;
            }

            id = R.id.rvCustomerCorporateContacts;
            RecyclerView rvCustomerCorporateContacts = ViewBindings.findChildViewById(rootView, id);
            if (rvCustomerCorporateContacts == null) {
                break missingId;
            }

            id = R.id.rvCustomerCorporateNotes;
            RecyclerView rvCustomerCorporateNotes = ViewBindings.findChildViewById(rootView, id);
            if (rvCustomerCorporateNotes == null) {
                break missingId;
            }

            id = R.id.rvCustomerCorporateOrders;
            RecyclerView rvCustomerCorporateOrders = ViewBindings.findChildViewById(rootView, id);
            if (rvCustomerCorporateOrders == null) {
                break missingId;
            }

            id = R.id.rvCustomerCorporateTasks;
            RecyclerView rvCustomerCorporateTasks = ViewBindings.findChildViewById(rootView, id);
            if (rvCustomerCorporateTasks == null) {
                break missingId;
            }

            id = R.id.rvKeyIndicators;
            RecyclerView rvKeyIndicators = ViewBindings.findChildViewById(rootView, id);
            if (rvKeyIndicators == null) {
                break missingId;
            }

            // Another snake_case resource name mapped to a camelCase field, as are user_info and
            // userInfo below.
            id = R.id.tv_customer_name;
            TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
            if (tvCustomerName == null) {
                break missingId;
            }

            id = R.id.user_info;
            LinearLayout userInfo = ViewBindings.findChildViewById(rootView, id);
            if (userInfo == null) {
                break missingId;
            }

            id = R.id.vCustomerCorporateCreated;
            // The include is first found as a plain View. This null check covers only the
            // include's root, and the views inside it are resolved by ViewInfoBinding.bind.
            View vCustomerCorporateCreatedView = ViewBindings.findChildViewById(rootView, id);
            if (vCustomerCorporateCreatedView == null) {
                break missingId;
            }
            // Each of the five ViewInfoBinding fields gets its own instance bound to its own
            // include root, so they do not share view references.
            ViewInfoBinding vCustomerCorporateCreated = ViewInfoBinding.bind(vCustomerCorporateCreatedView);

            id = R.id.vCustomerCorporateDiscountCardNumber;
            View vCustomerCorporateDiscountCardNumberView = ViewBindings.findChildViewById(rootView, id);
            if (vCustomerCorporateDiscountCardNumberView == null) {
                break missingId;
            }
            ViewInfoBinding vCustomerCorporateDiscountCardNumber = ViewInfoBinding.bind(vCustomerCorporateDiscountCardNumberView);

            id = R.id.vCustomerCorporateManager;
            View vCustomerCorporateManagerView = ViewBindings.findChildViewById(rootView, id);
            if (vCustomerCorporateManagerView == null) {
                break missingId;
            }
            ViewInfoBinding vCustomerCorporateManager = ViewInfoBinding.bind(vCustomerCorporateManagerView);

            id = R.id.vCustomerCorporatePersonalDiscount;
            View vCustomerCorporatePersonalDiscountView = ViewBindings.findChildViewById(rootView, id);
            if (vCustomerCorporatePersonalDiscountView == null) {
                break missingId;
            }
            ViewInfoBinding vCustomerCorporatePersonalDiscount = ViewInfoBinding.bind(vCustomerCorporatePersonalDiscountView);

            id = R.id.vCustomerCorporateSite;
            View vCustomerCorporateSiteView = ViewBindings.findChildViewById(rootView, id);
            if (vCustomerCorporateSiteView == null) {
                break missingId;
            }
            ViewInfoBinding vCustomerCorporateSite = ViewInfoBinding.bind(vCustomerCorporateSiteView);

            id = R.id.vCustomerCorporateMarks;
            View vCustomerCorporateMarksView = ViewBindings.findChildViewById(rootView, id);
            if (vCustomerCorporateMarksView == null) {
                break missingId;
            }
            // The marks include goes through ViewCountBinding.bindMarks, not a bind method like
            // the other includes.
            ViewCountBinding vCustomerCorporateMarks = ViewCountBinding.bindMarks(vCustomerCorporateMarksView);

            id = R.id.vCustomerCorporateProgress;
            // Stored directly with no wrapping, unlike the include roots around it.
            ProgressBar vCustomerCorporateProgress = ViewBindings.findChildViewById(rootView, id);
            if (vCustomerCorporateProgress == null) {
                break missingId;
            }

            id = R.id.vCustomerCorporateRetry;
            View vCustomerCorporateRetryView = ViewBindings.findChildViewById(rootView, id);
            if (vCustomerCorporateRetryView == null) {
                break missingId;
            }
            ViewRetryBinding vCustomerCorporateRetry = ViewRetryBinding.bind(vCustomerCorporateRetryView);

            // The cast requires rootView to be this layout's FrameLayout root. Passing a view of
            // another type to bind throws ClassCastException here, after all lookups have
            // succeeded.
            return new FragmentCustomerCorporateBinding((FrameLayout) rootView, btnCustomerCorporateAddAddress, btnCustomerCorporateAddCompany, btnCustomerCorporateAddContact, btnCustomerCorporateAddNote, btnCustomerCorporateAddOrder, btnCustomerCorporateAddTask, btnCustomerCorporateAllNotes, btnCustomerCorporateAllOrders, btnCustomerCorporateAllTasks, clCustomerCorporateAddresses, clCustomerCorporateCompanies, clCustomerCorporateContacts, clCustomerCorporateNotes, clCustomerCorporateOrders, clCustomerCorporateTasks, llCustomFieldsWrapper, pbCustomerCorporateNotes, pbCustomerCorporateOrders, pbCustomerCorporateTasks, rvCustomerCorporateAddresses, rvCustomerCorporateCompanies, rvCustomerCorporateContacts, rvCustomerCorporateNotes, rvCustomerCorporateOrders, rvCustomerCorporateTasks, rvKeyIndicators, tvCustomerName, userInfo, vCustomerCorporateCreated, vCustomerCorporateDiscountCardNumber, vCustomerCorporateManager, vCustomerCorporatePersonalDiscount, vCustomerCorporateSite, vCustomerCorporateMarks, vCustomerCorporateProgress, vCustomerCorporateRetry);
        }
        // Reached only after a break. getResourceName yields the full "package:type/entry" form,
        // so a missing tv_customer_name appears as the app package followed by
        // ":id/tv_customer_name".
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is unchecked and also escapes from both inflate overloads, since they end
        // by calling bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
