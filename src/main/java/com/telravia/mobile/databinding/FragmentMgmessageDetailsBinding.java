/*
 * Binds fragment_mgmessage_details: seven property blocks, a template status view and a plain view
 * with the id type, under a LinearLayout root. Callers create it through one of three inflate
 * overloads or call bind on an existing tree. All inflate overloads delegate to the three-argument
 * form, which inflates unattached and then calls bind. bind resolves the nine children in a fixed
 * order and throws on the first absent one, so a built instance never holds a null field.
 */
package com.telravia.mobile.databinding;

import com.telravia.mobile.presentation.main.communications.detail.TemplateStatusView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.R;
import com.telravia.mobile.presentation.app.view.block.PropertyBlockView;

/**
 * One chat-gateway template message (fragment_mgmessage_details).
 */
public final class FragmentMgmessageDetailsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final PropertyBlockView pbvChannel;
    public final PropertyBlockView pbvDate;
    public final PropertyBlockView pbvFrom;
    public final PropertyBlockView pbvOrder;
    public final PropertyBlockView pbvTemplate;
    public final PropertyBlockView pbvTemplateText;
    public final PropertyBlockView pbvTo;
    public final TemplateStatusView tsvStatus;
    /**
     * Kept as a plain View, so only its presence is checked, not its class.
     */
    public final View type;

    /**
     * Stores the given references as they are. bind is the checked path that guarantees none of
     * them is null.
     */
    public FragmentMgmessageDetailsBinding(LinearLayout rootView, PropertyBlockView pbvChannel, PropertyBlockView pbvDate, PropertyBlockView pbvFrom, PropertyBlockView pbvOrder, PropertyBlockView pbvTemplate, PropertyBlockView pbvTemplateText, PropertyBlockView pbvTo, TemplateStatusView tsvStatus, View type) {
        this.rootView = rootView;
        this.pbvChannel = pbvChannel;
        this.pbvDate = pbvDate;
        this.pbvFrom = pbvFrom;
        this.pbvOrder = pbvOrder;
        this.pbvTemplate = pbvTemplate;
        this.pbvTemplateText = pbvTemplateText;
        this.pbvTo = pbvTo;
        this.tsvStatus = tsvStatus;
        this.type = type;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentMgmessageDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes the parent for layout params but does not attach, leaving the caller to add the root.
     */
    public static FragmentMgmessageDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static FragmentMgmessageDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false keeps the returned view the layout root rather than parent, which
        // bind requires.
        View root = inflater.inflate(R.layout.fragment_mgmessage_details, parent, false);
        // When true, parent must be non-null since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks the views up in layout order; a missing one is named in the exception. */
    public static FragmentMgmessageDetailsBinding bind(View rootView) {
        // Set to each id just before its lookup, so after a break it names the first view not
        // found.
        int id;
        missingId: {
            id = R.id.pbvChannel;
            // findChildViewById is generic. A view of another class under this id makes the
            // implicit cast throw ClassCastException rather than the missing-view exception.
            PropertyBlockView pbvChannel = ViewBindings.findChildViewById(rootView, id);
            if (pbvChannel == null) {
                break missingId;
            }
            id = R.id.pbvDate;
            PropertyBlockView pbvDate = ViewBindings.findChildViewById(rootView, id);
            if (pbvDate == null) {
                break missingId;
            }
            id = R.id.pbvFrom;
            PropertyBlockView pbvFrom = ViewBindings.findChildViewById(rootView, id);
            if (pbvFrom == null) {
                break missingId;
            }
            id = R.id.pbvOrder;
            PropertyBlockView pbvOrder = ViewBindings.findChildViewById(rootView, id);
            if (pbvOrder == null) {
                break missingId;
            }
            id = R.id.pbvTemplate;
            PropertyBlockView pbvTemplate = ViewBindings.findChildViewById(rootView, id);
            if (pbvTemplate == null) {
                break missingId;
            }
            id = R.id.pbvTemplateText;
            PropertyBlockView pbvTemplateText = ViewBindings.findChildViewById(rootView, id);
            if (pbvTemplateText == null) {
                break missingId;
            }
            id = R.id.pbvTo;
            PropertyBlockView pbvTo = ViewBindings.findChildViewById(rootView, id);
            if (pbvTo == null) {
                break missingId;
            }
            id = R.id.tsvStatus;
            // The status view comes from the communications detail package, unlike the property
            // blocks from the shared view package.
            TemplateStatusView tsvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tsvStatus == null) {
                break missingId;
            }
            id = R.id.type;
            // As a plain View, any class under this id is accepted; only a null result breaks out.
            View type = ViewBindings.findChildViewById(rootView, id);
            if (type == null) {
                break missingId;
            }
            // Reached only when all nine lookups returned non-null; the root must be a
            // LinearLayout or the cast throws.
            return new FragmentMgmessageDetailsBinding((LinearLayout) rootView, pbvChannel, pbvDate, pbvFrom, pbvOrder, pbvTemplate, pbvTemplateText, pbvTo, tsvStatus, type);
        }
        // For example, a layout lacking pbvTo has id equal to R.id.pbvTo here, and its full
        // resource name ends the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
