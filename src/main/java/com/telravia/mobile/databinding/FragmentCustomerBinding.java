/*
 * Collects the fragment_customer layout into one object: thirteen buttons, section containers,
 * four lists, text views, an avatar and seven nested bindings for included layouts. inflate only
 * produces the root; bind does the work. bind looks up each of the 55 children by id in a fixed
 * order and wraps the seven included views in their own binding classes. It stops at the first id
 * it cannot resolve, so a binding it returns has every field set. The constructor itself checks
 * nothing, so bind is the path that keeps that rule.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.R;
import com.telravia.mobile.presentation.app.view.CustomerDialogsLayout;
import com.telravia.mobile.presentation.app.view.avatar.CustomerAvatar;

/** View binding of fragment_customer.xml (the customer card). */
public final class FragmentCustomerBinding implements ViewBinding {
    /**
     * bind casts its argument to FrameLayout, so a layout whose root is another type fails there
     * with ClassCastException.
     */
    public final FrameLayout rootView;
    /**
     * Thirteen action buttons, each resolved by its own id. These fields, the constructor
     * parameters and bind's lookups all follow the same order.
     */
    public final Button btnCustomerAddNote;
    public final Button btnCustomerAddOrder;
    public final Button btnCustomerAddTag;
    public final Button btnCustomerAddTask;
    public final Button btnCustomerAllNotes;
    public final Button btnCustomerAllOrders;
    public final Button btnCustomerAllTasks;
    public final Button btnCustomerCall;
    public final Button btnCustomerEditActions;
    public final Button btnCustomerFiles;
    public final Button btnCustomerLoyaltyAccount;
    public final Button btnCustomerSendMessage;
    public final Button btnCustomerSubscriptions;
    /**
     * bind casts each of these three lookups to LinearLayout, so the layout must declare that
     * class, or a subclass, under these ids.
     */
    public final LinearLayout clCustomerNotes;
    public final LinearLayout clCustomerOrders;
    public final LinearLayout clCustomerTasks;
    /**
     * The result of this lookup is cast to CustomerDialogsLayout, a class of this app.
     */
    public final CustomerDialogsLayout clLastDialogs;
    public final LinearLayout customFieldsWrapper;
    public final FrameLayout flAddress;
    public final ImageView ivCustomerBirthday;
    public final ImageView ivCustomerSex;
    /**
     * The requisites blocks come in pairs, an outer layout and a Content layout. Each is looked up
     * on its own, so both ids must be present.
     */
    public final LinearLayout llBankRequisites;
    public final LinearLayout llBankRequisitesContent;
    public final LinearLayout llCustomerContacts;
    public final LinearLayout llCustomerHeader;
    public final LinearLayout llRequisites;
    public final LinearLayout llRequisitesContent;
    public final LinearLayout llSource;
    /**
     * Scroll container of the card, found by id like any other child; bind does not make it the
     * root.
     */
    public final NestedScrollView nsvCustomer;
    /**
     * Four RecyclerView lists. bind only finds them and sets no adapter or layout manager, so
     * callers must set these before the lists show anything.
     */
    public final RecyclerView rvCustomerNotes;
    public final RecyclerView rvCustomerOrders;
    public final RecyclerView rvCustomerTasks;
    public final RecyclerView rvKeyIndicators;
    /**
     * Text views, several in value and Label pairs. Each half of a pair is a separate view with
     * its own id and its own lookup.
     */
    public final TextView tvAddress;
    public final TextView tvCustomerBirthday;
    public final TextView tvCustomerCampaign;
    public final TextView tvCustomerCampaignLabel;
    public final TextView tvCustomerCampaignValue;
    public final TextView tvCustomerCampaignValueLabel;
    public final TextView tvCustomerChannel;
    public final TextView tvCustomerChannelLabel;
    public final TextView tvCustomerKeyword;
    public final TextView tvCustomerKeywordLabel;
    public final TextView tvCustomerName;
    public final TextView tvCustomerSex;
    public final TextView tvCustomerSource;
    public final TextView tvCustomerSourceLabel;
    /**
     * The result of this lookup is cast to CustomerAvatar.
     */
    public final CustomerAvatar vCustomerAvatar;
    /**
     * These fields hold binding objects, not views. bind finds the included view by id, passes it
     * to the binding class's bind and stores the result.
     */
    public final ViewInfoBinding vCustomerCreated;
    public final ViewInfoBinding vCustomerDiscountCardNumber;
    public final ViewInfoBinding vCustomerManager;
    public final ViewInfoBinding vCustomerPersonalDiscount;
    /**
     * Bound with ItemLoadingBinding, and the retry field with ViewRetryBinding, so these two
     * expose different fields from the ViewInfoBinding rows.
     */
    public final ItemLoadingBinding vCustomerProgress;
    public final ViewRetryBinding vCustomerRetry;
    public final ViewInfoBinding vCustomerSite;

    /**
     * Takes the 55 children in field order and assigns them without checks. Its parameter order
     * must stay in step with the argument list in bind's return statement, or views of the same
     * type land in the wrong fields.
     */
    public FragmentCustomerBinding(FrameLayout rootView, Button btnCustomerAddNote, Button btnCustomerAddOrder, Button btnCustomerAddTag, Button btnCustomerAddTask, Button btnCustomerAllNotes, Button btnCustomerAllOrders, Button btnCustomerAllTasks, Button btnCustomerCall, Button btnCustomerEditActions, Button btnCustomerFiles, Button btnCustomerLoyaltyAccount, Button btnCustomerSendMessage, Button btnCustomerSubscriptions, LinearLayout clCustomerNotes, LinearLayout clCustomerOrders, LinearLayout clCustomerTasks, CustomerDialogsLayout clLastDialogs, LinearLayout customFieldsWrapper, FrameLayout flAddress, ImageView ivCustomerBirthday, ImageView ivCustomerSex, LinearLayout llBankRequisites, LinearLayout llBankRequisitesContent, LinearLayout llCustomerContacts, LinearLayout llCustomerHeader, LinearLayout llRequisites, LinearLayout llRequisitesContent, LinearLayout llSource, NestedScrollView nsvCustomer, RecyclerView rvCustomerNotes, RecyclerView rvCustomerOrders, RecyclerView rvCustomerTasks, RecyclerView rvKeyIndicators, TextView tvAddress, TextView tvCustomerBirthday, TextView tvCustomerCampaign, TextView tvCustomerCampaignLabel, TextView tvCustomerCampaignValue, TextView tvCustomerCampaignValueLabel, TextView tvCustomerChannel, TextView tvCustomerChannelLabel, TextView tvCustomerKeyword, TextView tvCustomerKeywordLabel, TextView tvCustomerName, TextView tvCustomerSex, TextView tvCustomerSource, TextView tvCustomerSourceLabel, CustomerAvatar vCustomerAvatar, ViewInfoBinding vCustomerCreated, ViewInfoBinding vCustomerDiscountCardNumber, ViewInfoBinding vCustomerManager, ViewInfoBinding vCustomerPersonalDiscount, ItemLoadingBinding vCustomerProgress, ViewRetryBinding vCustomerRetry, ViewInfoBinding vCustomerSite) {
        this.rootView = rootView;
        this.btnCustomerAddNote = btnCustomerAddNote;
        this.btnCustomerAddOrder = btnCustomerAddOrder;
        this.btnCustomerAddTag = btnCustomerAddTag;
        this.btnCustomerAddTask = btnCustomerAddTask;
        this.btnCustomerAllNotes = btnCustomerAllNotes;
        this.btnCustomerAllOrders = btnCustomerAllOrders;
        this.btnCustomerAllTasks = btnCustomerAllTasks;
        this.btnCustomerCall = btnCustomerCall;
        this.btnCustomerEditActions = btnCustomerEditActions;
        this.btnCustomerFiles = btnCustomerFiles;
        this.btnCustomerLoyaltyAccount = btnCustomerLoyaltyAccount;
        this.btnCustomerSendMessage = btnCustomerSendMessage;
        this.btnCustomerSubscriptions = btnCustomerSubscriptions;
        this.clCustomerNotes = clCustomerNotes;
        this.clCustomerOrders = clCustomerOrders;
        this.clCustomerTasks = clCustomerTasks;
        this.clLastDialogs = clLastDialogs;
        this.customFieldsWrapper = customFieldsWrapper;
        this.flAddress = flAddress;
        this.ivCustomerBirthday = ivCustomerBirthday;
        this.ivCustomerSex = ivCustomerSex;
        this.llBankRequisites = llBankRequisites;
        this.llBankRequisitesContent = llBankRequisitesContent;
        this.llCustomerContacts = llCustomerContacts;
        this.llCustomerHeader = llCustomerHeader;
        this.llRequisites = llRequisites;
        this.llRequisitesContent = llRequisitesContent;
        this.llSource = llSource;
        this.nsvCustomer = nsvCustomer;
        this.rvCustomerNotes = rvCustomerNotes;
        this.rvCustomerOrders = rvCustomerOrders;
        this.rvCustomerTasks = rvCustomerTasks;
        this.rvKeyIndicators = rvKeyIndicators;
        this.tvAddress = tvAddress;
        this.tvCustomerBirthday = tvCustomerBirthday;
        this.tvCustomerCampaign = tvCustomerCampaign;
        this.tvCustomerCampaignLabel = tvCustomerCampaignLabel;
        this.tvCustomerCampaignValue = tvCustomerCampaignValue;
        this.tvCustomerCampaignValueLabel = tvCustomerCampaignValueLabel;
        this.tvCustomerChannel = tvCustomerChannel;
        this.tvCustomerChannelLabel = tvCustomerChannelLabel;
        this.tvCustomerKeyword = tvCustomerKeyword;
        this.tvCustomerKeywordLabel = tvCustomerKeywordLabel;
        this.tvCustomerName = tvCustomerName;
        this.tvCustomerSex = tvCustomerSex;
        this.tvCustomerSource = tvCustomerSource;
        this.tvCustomerSourceLabel = tvCustomerSourceLabel;
        this.vCustomerAvatar = vCustomerAvatar;
        this.vCustomerCreated = vCustomerCreated;
        this.vCustomerDiscountCardNumber = vCustomerDiscountCardNumber;
        this.vCustomerManager = vCustomerManager;
        this.vCustomerPersonalDiscount = vCustomerPersonalDiscount;
        this.vCustomerProgress = vCustomerProgress;
        this.vCustomerRetry = vCustomerRetry;
        this.vCustomerSite = vCustomerSite;
    }

    /**
     * Returns the root typed as FrameLayout, narrower than the View the ViewBinding contract
     * requires, so callers need no cast.
     */
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the card's root is inflated without container layout parameters and is not
     * attached.
     */
    public static FragmentCustomerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCustomerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // False is passed so that inflate returns the card's root instead of parent, which is what
        // bind must receive. Attaching is left to the addView below, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_customer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static FragmentCustomerBinding bind(View rootView) {
        int id;
        // Every failed lookup breaks out of this block. The steps after it are skipped, and the
        // code after the block builds the exception from whatever id holds.
        missingId: {
            // The lookups start with the buttons. If btnCustomerAddNote is absent, no further view
            // is looked up at all.
            id = R.id.btnCustomerAddNote;
            // The explicit cast checks the type at runtime. A view of another class under this id
            // throws ClassCastException instead of taking the missing-view path.
            Button btnCustomerAddNote = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnCustomerAddNote == null) {
                break missingId;
            }

            id = R.id.btnCustomerAddOrder;
            Button btnCustomerAddOrder = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnCustomerAddOrder == null) {
                break missingId;
            }

            id = R.id.btnCustomerAddTag;
            Button btnCustomerAddTag = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnCustomerAddTag == null) {
                break missingId;
            }

            id = R.id.btnCustomerAddTask;
            Button btnCustomerAddTask = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnCustomerAddTask == null) {
                break missingId;
            }

            // Example: if the four add buttons are found but btnCustomerAllNotes is not, id holds
            // R.id.btnCustomerAllNotes at the break. The message then ends with that id's full
            // resource name.
            id = R.id.btnCustomerAllNotes;
            Button btnCustomerAllNotes = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnCustomerAllNotes == null) {
                break missingId;
            }

            id = R.id.btnCustomerAllOrders;
            Button btnCustomerAllOrders = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnCustomerAllOrders == null) {
                break missingId;
            }

            id = R.id.btnCustomerAllTasks;
            Button btnCustomerAllTasks = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnCustomerAllTasks == null) {
                break missingId;
            }

            // Same find, check and break pattern; only id and the cast change from step to step.
            id = R.id.btnCustomerCall;
            Button btnCustomerCall = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnCustomerCall == null) {
                break missingId;
            }

            id = R.id.btnCustomerEditActions;
            Button btnCustomerEditActions = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnCustomerEditActions == null) {
                break missingId;
            }

            id = R.id.btnCustomerFiles;
            Button btnCustomerFiles = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnCustomerFiles == null) {
                break missingId;
            }

            id = R.id.btnCustomerLoyaltyAccount;
            Button btnCustomerLoyaltyAccount = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnCustomerLoyaltyAccount == null) {
                break missingId;
            }

            id = R.id.btnCustomerSendMessage;
            Button btnCustomerSendMessage = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnCustomerSendMessage == null) {
                break missingId;
            }

            id = R.id.btnCustomerSubscriptions;
            Button btnCustomerSubscriptions = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnCustomerSubscriptions == null) {
                break missingId;
            }

            // The section containers follow the buttons, again each checked before the next
            // lookup.
            id = R.id.clCustomerNotes;
            LinearLayout clCustomerNotes = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (clCustomerNotes == null) {
                break missingId;
            }

            id = R.id.clCustomerOrders;
            LinearLayout clCustomerOrders = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (clCustomerOrders == null) {
                break missingId;
            }

            id = R.id.clCustomerTasks;
            LinearLayout clCustomerTasks = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (clCustomerTasks == null) {
                break missingId;
            }

            // A view under this id that is not a CustomerDialogsLayout fails the cast here rather
            // than being reported as missing.
            id = R.id.clLastDialogs;
            CustomerDialogsLayout clLastDialogs = (CustomerDialogsLayout) ViewBindings.findChildViewById(rootView, id);
            if (clLastDialogs == null) {
                break missingId;
            }

            id = R.id.customFieldsWrapper;
            LinearLayout customFieldsWrapper = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (customFieldsWrapper == null) {
                break missingId;
            }

            // The address wrapper is cast to FrameLayout, unlike the LinearLayout containers
            // around it.
            id = R.id.flAddress;
            FrameLayout flAddress = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flAddress == null) {
                break missingId;
            }

            id = R.id.ivCustomerBirthday;
            ImageView ivCustomerBirthday = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCustomerBirthday == null) {
                break missingId;
            }

            id = R.id.ivCustomerSex;
            ImageView ivCustomerSex = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCustomerSex == null) {
                break missingId;
            }

            // The outer and inner requisites layouts are checked separately. A layout with the
            // outer block but no content layout fails on llBankRequisitesContent.
            id = R.id.llBankRequisites;
            LinearLayout llBankRequisites = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llBankRequisites == null) {
                break missingId;
            }

            id = R.id.llBankRequisitesContent;
            LinearLayout llBankRequisitesContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llBankRequisitesContent == null) {
                break missingId;
            }

            id = R.id.llCustomerContacts;
            LinearLayout llCustomerContacts = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llCustomerContacts == null) {
                break missingId;
            }

            id = R.id.llCustomerHeader;
            LinearLayout llCustomerHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llCustomerHeader == null) {
                break missingId;
            }

            // The second requisites pair follows the same rule: both the outer and the Content id
            // are required.
            id = R.id.llRequisites;
            LinearLayout llRequisites = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llRequisites == null) {
                break missingId;
            }

            id = R.id.llRequisitesContent;
            LinearLayout llRequisitesContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llRequisitesContent == null) {
                break missingId;
            }

            id = R.id.llSource;
            LinearLayout llSource = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llSource == null) {
                break missingId;
            }

            // The scroll container is looked up after the header and source blocks, not first, so
            // its absence is reported only when every earlier id resolved.
            id = R.id.nsvCustomer;
            NestedScrollView nsvCustomer = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (nsvCustomer == null) {
                break missingId;
            }

            // The four lists are resolved next; nothing about them is configured here.
            id = R.id.rvCustomerNotes;
            RecyclerView rvCustomerNotes = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvCustomerNotes == null) {
                break missingId;
            }

            id = R.id.rvCustomerOrders;
            RecyclerView rvCustomerOrders = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvCustomerOrders == null) {
                break missingId;
            }

            id = R.id.rvCustomerTasks;
            RecyclerView rvCustomerTasks = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvCustomerTasks == null) {
                break missingId;
            }

            id = R.id.rvKeyIndicators;
            RecyclerView rvKeyIndicators = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvKeyIndicators == null) {
                break missingId;
            }

            // From here the text views are resolved, labels included. Every Label id must exist in
            // the layout for bind to succeed.
            id = R.id.tvAddress;
            TextView tvAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tvCustomerBirthday;
            TextView tvCustomerBirthday = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCustomerBirthday == null) {
                break missingId;
            }

            id = R.id.tvCustomerCampaign;
            TextView tvCustomerCampaign = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCustomerCampaign == null) {
                break missingId;
            }

            id = R.id.tvCustomerCampaignLabel;
            TextView tvCustomerCampaignLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCustomerCampaignLabel == null) {
                break missingId;
            }

            // The value and Label views of a pair are checked one after the other. If only the
            // Label is missing, the value lookup still succeeds before the break.
            id = R.id.tvCustomerCampaignValue;
            TextView tvCustomerCampaignValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCustomerCampaignValue == null) {
                break missingId;
            }

            id = R.id.tvCustomerCampaignValueLabel;
            TextView tvCustomerCampaignValueLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCustomerCampaignValueLabel == null) {
                break missingId;
            }

            id = R.id.tvCustomerChannel;
            TextView tvCustomerChannel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCustomerChannel == null) {
                break missingId;
            }

            id = R.id.tvCustomerChannelLabel;
            TextView tvCustomerChannelLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCustomerChannelLabel == null) {
                break missingId;
            }

            id = R.id.tvCustomerKeyword;
            TextView tvCustomerKeyword = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCustomerKeyword == null) {
                break missingId;
            }

            id = R.id.tvCustomerKeywordLabel;
            TextView tvCustomerKeywordLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCustomerKeywordLabel == null) {
                break missingId;
            }

            // The name text is not looked up early, so a layout lacking it fails only after all
            // the fields before it resolved.
            id = R.id.tvCustomerName;
            TextView tvCustomerName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCustomerName == null) {
                break missingId;
            }

            id = R.id.tvCustomerSex;
            TextView tvCustomerSex = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCustomerSex == null) {
                break missingId;
            }

            id = R.id.tvCustomerSource;
            TextView tvCustomerSource = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCustomerSource == null) {
                break missingId;
            }

            id = R.id.tvCustomerSourceLabel;
            TextView tvCustomerSourceLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCustomerSourceLabel == null) {
                break missingId;
            }

            // The avatar is the last plain view; the steps after it handle included layouts.
            id = R.id.vCustomerAvatar;
            CustomerAvatar vCustomerAvatar = (CustomerAvatar) ViewBindings.findChildViewById(rootView, id);
            if (vCustomerAvatar == null) {
                break missingId;
            }

            // An included layout is first found as a plain View. Only after the null check is it
            // handed to ViewInfoBinding.bind, so a missing include is reported here with its own
            // id.
            id = R.id.vCustomerCreated;
            View vCustomerCreatedView = ViewBindings.findChildViewById(rootView, id);
            if (vCustomerCreatedView == null) {
                break missingId;
            }
            // An exception thrown inside the nested bind propagates as is and does not go through
            // the missingId path of this method.
            ViewInfoBinding vCustomerCreated = ViewInfoBinding.bind(vCustomerCreatedView);

            // The discount card, manager, personal discount and site rows all use ViewInfoBinding.
            // Each has its own id and its own instance.
            id = R.id.vCustomerDiscountCardNumber;
            View vCustomerDiscountCardNumberView = ViewBindings.findChildViewById(rootView, id);
            if (vCustomerDiscountCardNumberView == null) {
                break missingId;
            }
            ViewInfoBinding vCustomerDiscountCardNumber = ViewInfoBinding.bind(vCustomerDiscountCardNumberView);

            id = R.id.vCustomerManager;
            View vCustomerManagerView = ViewBindings.findChildViewById(rootView, id);
            if (vCustomerManagerView == null) {
                break missingId;
            }
            ViewInfoBinding vCustomerManager = ViewInfoBinding.bind(vCustomerManagerView);

            id = R.id.vCustomerPersonalDiscount;
            View vCustomerPersonalDiscountView = ViewBindings.findChildViewById(rootView, id);
            if (vCustomerPersonalDiscountView == null) {
                break missingId;
            }
            ViewInfoBinding vCustomerPersonalDiscount = ViewInfoBinding.bind(vCustomerPersonalDiscountView);

            // The progress include follows the same find, check and nested-bind steps, with
            // ItemLoadingBinding.
            id = R.id.vCustomerProgress;
            View vCustomerProgressView = ViewBindings.findChildViewById(rootView, id);
            if (vCustomerProgressView == null) {
                break missingId;
            }
            ItemLoadingBinding vCustomerProgress = ItemLoadingBinding.bind(vCustomerProgressView);

            // Retry include, bound with ViewRetryBinding in the same way.
            id = R.id.vCustomerRetry;
            View vCustomerRetryView = ViewBindings.findChildViewById(rootView, id);
            if (vCustomerRetryView == null) {
                break missingId;
            }
            ViewRetryBinding vCustomerRetry = ViewRetryBinding.bind(vCustomerRetryView);

            // This is the last lookup; if it passes, all 55 children are in hand.
            id = R.id.vCustomerSite;
            View vCustomerSiteView = ViewBindings.findChildViewById(rootView, id);
            if (vCustomerSiteView == null) {
                break missingId;
            }
            ViewInfoBinding vCustomerSite = ViewInfoBinding.bind(vCustomerSiteView);

            // The argument order must match the constructor's parameter order. Swapping two
            // arguments of the same type still compiles but binds the wrong views.
            return new FragmentCustomerBinding((FrameLayout) rootView, btnCustomerAddNote, btnCustomerAddOrder, btnCustomerAddTag, btnCustomerAddTask, btnCustomerAllNotes, btnCustomerAllOrders, btnCustomerAllTasks, btnCustomerCall, btnCustomerEditActions, btnCustomerFiles, btnCustomerLoyaltyAccount, btnCustomerSendMessage, btnCustomerSubscriptions, clCustomerNotes, clCustomerOrders, clCustomerTasks, clLastDialogs, customFieldsWrapper, flAddress, ivCustomerBirthday, ivCustomerSex, llBankRequisites, llBankRequisitesContent, llCustomerContacts, llCustomerHeader, llRequisites, llRequisitesContent, llSource, nsvCustomer, rvCustomerNotes, rvCustomerOrders, rvCustomerTasks, rvKeyIndicators, tvAddress, tvCustomerBirthday, tvCustomerCampaign, tvCustomerCampaignLabel, tvCustomerCampaignValue, tvCustomerCampaignValueLabel, tvCustomerChannel, tvCustomerChannelLabel, tvCustomerKeyword, tvCustomerKeywordLabel, tvCustomerName, tvCustomerSex, tvCustomerSource, tvCustomerSourceLabel, vCustomerAvatar, vCustomerCreated, vCustomerDiscountCardNumber, vCustomerManager, vCustomerPersonalDiscount, vCustomerProgress, vCustomerRetry, vCustomerSite);
        }
        // Reached only through a break, when id holds the first id that failed. getResourceName
        // turns it into the readable resource name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
