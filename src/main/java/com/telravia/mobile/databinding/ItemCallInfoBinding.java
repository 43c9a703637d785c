/*
 * Binds the call info item layout, a LinearLayout root whose children include an avatar, two
 * buttons, a TagsLayout, three PropertyBlockViews, six TextViews and an inner LinearLayout. Three
 * included sub-layouts are each wrapped in their own binding class. inflate creates the tree and
 * calls bind, which walks seventeen ids in a fixed order and stops at the first absent one. For
 * each include, bind first finds the include's root by id and only then hands that view to the
 * nested binding's factory method.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telravia.mobile.R;
import com.telravia.mobile.presentation.app.view.avatar.CustomerAvatar;
import com.telravia.mobile.presentation.app.view.block.PropertyBlockView;
import com.telravia.mobile.presentation.main.tags.TagsLayout;

/**
 * Binding for item_call_info, the call card at the top of the call screen's list: who called,
 * when and how long, the call's result, manager, order and tags, the transcription tip and the
 * transcript block's header.
 */
public final class ItemCallInfoBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final CustomerAvatar aivCallAvatar;
    public final Button btnCallDownloadRecord;
    public final Button btnCallTranscriptSearch;
    public final LinearLayout clCallTranscript;
    public final TagsLayout clTags;
    /**
     * This field and includeTranscriptTariffRequired and vTag hold nested bindings rather than
     * views. The included views are reached through those objects' own fields.
     */
    public final ViewCountBinding includeTipTranscription;
    public final FilterFieldTagsBinding includeTranscriptTariffRequired;
    public final PropertyBlockView pbvManager;
    public final PropertyBlockView pbvOrder;
    public final PropertyBlockView pbvResult;
    public final TextView tvCallPhone;
    public final TextView tvCallTranscriptStatusError;
    public final TextView tvCallTranscriptStatusPending;
    public final TextView tvCustomerName;
    public final TextView tvDate;
    public final TextView tvDuration;
    public final ViewTagSmallBinding vTag;

    /**
     * Stores each argument as given, without null checks. Only construction through bind ensures
     * that every field is non-null.
     */
    public ItemCallInfoBinding(LinearLayout rootView, CustomerAvatar aivCallAvatar, Button btnCallDownloadRecord, Button btnCallTranscriptSearch, LinearLayout clCallTranscript, TagsLayout clTags, ViewCountBinding includeTipTranscription, FilterFieldTagsBinding includeTranscriptTariffRequired, PropertyBlockView pbvManager, PropertyBlockView pbvOrder, PropertyBlockView pbvResult, TextView tvCallPhone, TextView tvCallTranscriptStatusError, TextView tvCallTranscriptStatusPending, TextView tvCustomerName, TextView tvDate, TextView tvDuration, ViewTagSmallBinding vTag) {
        this.rootView = rootView;
        this.aivCallAvatar = aivCallAvatar;
        this.btnCallDownloadRecord = btnCallDownloadRecord;
        this.btnCallTranscriptSearch = btnCallTranscriptSearch;
        this.clCallTranscript = clCallTranscript;
        this.clTags = clTags;
        this.includeTipTranscription = includeTipTranscription;
        this.includeTranscriptTariffRequired = includeTranscriptTariffRequired;
        this.pbvManager = pbvManager;
        this.pbvOrder = pbvOrder;
        this.pbvResult = pbvResult;
        this.tvCallPhone = tvCallPhone;
        this.tvCallTranscriptStatusError = tvCallTranscriptStatusError;
        this.tvCallTranscriptStatusPending = tvCallTranscriptStatusPending;
        this.tvCustomerName = tvCustomerName;
        this.tvDate = tvDate;
        this.tvDuration = tvDuration;
        this.vTag = vTag;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * This is the only inflate overload here. attachToParent true adds the root to parent after
     * inflation, so parent must then be non-null; with false, parent only supplies layout params.
     */
    public static ItemCallInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_call_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static ItemCallInfoBinding bind(View rootView) {
        // Each step writes the id it is about to look up into this variable. After any break, it
        // therefore names the missing view.
        int id;
        // The labeled block gives every null check one shared exit. A break skips straight to the
        // single throw after the block instead of repeating the throw seventeen times.
        missingId: {
            id = R.id.aivCallAvatar;
            CustomerAvatar aivCallAvatar = ViewBindings.findChildViewById(rootView, id);
            if (aivCallAvatar == null) {
                break missingId;
            }
            id = R.id.btnCallDownloadRecord;
            Button btnCallDownloadRecord = ViewBindings.findChildViewById(rootView, id);
            if (btnCallDownloadRecord == null) {
                break missingId;
            }
            id = R.id.btnCallTranscriptSearch;
            Button btnCallTranscriptSearch = ViewBindings.findChildViewById(rootView, id);
            if (btnCallTranscriptSearch == null) {
                break missingId;
            }
            id = R.id.clCallTranscript;
            LinearLayout clCallTranscript = ViewBindings.findChildViewById(rootView, id);
            if (clCallTranscript == null) {
                break missingId;
            }
            id = R.id.clTags;
            TagsLayout clTags = ViewBindings.findChildViewById(rootView, id);
            if (clTags == null) {
                break missingId;
            }
            id = R.id.includeTipTranscription;
            // The include is fetched as a plain View because its root type is left to
            // ViewCountBinding. bindTip receives the view only after the null check passes.
            View includeTipTranscriptionView = ViewBindings.findChildViewById(rootView, id);
            if (includeTipTranscriptionView == null) {
                break missingId;
            }
            // Any exception bindTip throws propagates out of bind unchanged. In that case the
            // later lookups, starting with pbvManager, never run.
            ViewCountBinding includeTipTranscription = ViewCountBinding.bindTip(includeTipTranscriptionView);
            id = R.id.includeTranscriptTariffRequired;
            View includeTranscriptTariffRequiredView = ViewBindings.findChildViewById(rootView, id);
            if (includeTranscriptTariffRequiredView == null) {
                break missingId;
            }
            // Same two-step pattern: FilterFieldTagsBinding.bindDetails is called only once the
            // include's root is known to exist.
            FilterFieldTagsBinding includeTranscriptTariffRequired = FilterFieldTagsBinding.bindDetails(includeTranscriptTariffRequiredView);
            id = R.id.pbvManager;
            PropertyBlockView pbvManager = ViewBindings.findChildViewById(rootView, id);
            if (pbvManager == null) {
                break missingId;
            }
            id = R.id.pbvOrder;
            PropertyBlockView pbvOrder = ViewBindings.findChildViewById(rootView, id);
            if (pbvOrder == null) {
                break missingId;
            }
            id = R.id.pbvResult;
            PropertyBlockView pbvResult = ViewBindings.findChildViewById(rootView, id);
            if (pbvResult == null) {
                break missingId;
            }
            id = R.id.tvCallPhone;
            TextView tvCallPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvCallPhone == null) {
                break missingId;
            }
            id = R.id.tvCallTranscriptStatusError;
            TextView tvCallTranscriptStatusError = ViewBindings.findChildViewById(rootView, id);
            if (tvCallTranscriptStatusError == null) {
                break missingId;
            }
            id = R.id.tvCallTranscriptStatusPending;
            TextView tvCallTranscriptStatusPending = ViewBindings.findChildViewById(rootView, id);
            if (tvCallTranscriptStatusPending == null) {
                break missingId;
            }
            id = R.id.tvCustomerName;
            TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
            if (tvCustomerName == null) {
                break missingId;
            }
            id = R.id.tvDate;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }
            id = R.id.tvDuration;
            TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }
            id = R.id.vTag;
            View vTagView = ViewBindings.findChildViewById(rootView, id);
            if (vTagView == null) {
                break missingId;
            }
            // vTag is the last lookup, so its nested binding is built only after the other sixteen
            // children were found.
            ViewTagSmallBinding vTag = ViewTagSmallBinding.bind(vTagView);
            // Every local is non-null here. The root cast to LinearLayout is the last step that
            // can still throw, as ClassCastException.
            return new ItemCallInfoBinding((LinearLayout) rootView, aivCallAvatar, btnCallDownloadRecord, btnCallTranscriptSearch, clCallTranscript, clTags, includeTipTranscription, includeTranscriptTariffRequired, pbvManager, pbvOrder, pbvResult, tvCallPhone, tvCallTranscriptStatusError, tvCallTranscriptStatusPending, tvCustomerName, tvDate, tvDuration, vTag);
        }
        // Example: if tvDate is absent, every id up to tvCustomerName was found and id equals
        // R.id.tvDate. The message then ends with id/tvDate.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
