/*
 * One binding class shared by four different layouts, told apart by classId: a button-and-message
 * view, an avatar-and-text option, the filter tags field and the overdue-dialogs totals header.
 * Each factory looks up two required child views and stores them in the fields btnAttachedTags and
 * silTags, whatever their real type. If it cannot find a view, it throws a NullPointerException
 * naming the first one absent. getRoot then casts the stored root according to classId.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.telravia.mobile.R;
import com.telravia.mobile.presentation.main.analytics.view.CounterBlockView;
import com.telravia.mobile.presentation.app.view.refactor.TelraviaInputLayout;

public final class FilterFieldTagsBinding implements ViewBinding {
    /**
     * Set by each factory: 1 for bindDetails, 3 for bindOption, 5 for the one-argument inflate and
     * 10 for inflateWithTotals; getRoot switches on it.
     */
    public final int classId;
    /**
     * Holds the first child found: the details button, the option avatar, the tags checkbox or the
     * totals counter, depending on classId.
     */
    public final View btnAttachedTags;
    /**
     * Holds the second child: the message text, the option text, the tags input layout or the
     * middle guideline.
     */
    public final View silTags;
    public final View rootView;

    public FilterFieldTagsBinding(View rootView, View btnAttachedTags, View silTags, int classId) {
        this.classId = classId;
        this.rootView = rootView;
        this.btnAttachedTags = btnAttachedTags;
        this.silTags = silTags;
    }


    public static FilterFieldTagsBinding bindDetails(View view) {
        int i = R.id.btnDetails;
        Button button = (Button) ViewBindings.findChildViewById(view, i);
        if (button != null) {
            i = R.id.tvMessage;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                return new FilterFieldTagsBinding((ConstraintLayout) view, button, textView, 1);
            }
        }
        // i is reassigned before each lookup, so it names the first one that failed; for example,
        // with btnDetails present and tvMessage absent, the message names tvMessage.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FilterFieldTagsBinding bindOption(View view) {
        int i = R.id.iv_option_avatar;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.tv_option_content;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                // The root is cast to FrameLayout, so a view of any other type throws
                // ClassCastException.
                return new FilterFieldTagsBinding((FrameLayout) view, imageView, textView, 3);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * The tags field of a filter screen (filter_field_tags, classId 5): the tags input and the
     * checkbox that limits the filter to the attached tags. The root is not attached to a parent.
     */
    public static FilterFieldTagsBinding inflate(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.filter_field_tags, null, false);
        int i = R.id.btnAttachedTags;
        AppCompatCheckBox checkBox = (AppCompatCheckBox) ViewBindings.findChildViewById(view, i);
        if (checkBox != null) {
            i = R.id.silTags;
            TelraviaInputLayout inputLayout = (TelraviaInputLayout) ViewBindings.findChildViewById(view, i);
            if (inputLayout != null) {
                return new FilterFieldTagsBinding((LinearLayout) view, checkBox, inputLayout, 5);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /** The totals header of the overdue dialogs widget, inflated into [parent] (classId 10). */
    public static FilterFieldTagsBinding inflate(LayoutInflater layoutInflater, ConstraintLayout parent) {
        return inflateWithTotals(layoutInflater, parent);
    }

    public static FilterFieldTagsBinding inflateWithTotals(LayoutInflater layoutInflater, ConstraintLayout constraintLayout) {
        // Checked first because the merge layout has no root of its own and must be inflated into
        // a parent.
        if (constraintLayout == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the merged children to the parent, so the lookups
        // below search the parent and the parent becomes the root.
        layoutInflater.inflate(R.layout.merge_analytics_overdue_dialogs_by_channel_header, constraintLayout);
        int i = R.id.cbvTotal;
        CounterBlockView counterBlockView = (CounterBlockView) ViewBindings.findChildViewById(constraintLayout, i);
        if (counterBlockView != null) {
            i = R.id.guidelineMiddle;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(constraintLayout, i);
            if (guideline != null) {
                return new FilterFieldTagsBinding(constraintLayout, counterBlockView, guideline, 10);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(constraintLayout.getResources().getResourceName(i)));
    }

    /**
     * Only valid when the root is a ConstraintLayout, as it is for classId 1 and 10; any other
     * root throws ClassCastException.
     */
    public final ConstraintLayout getRootConstraint() {
        View view;
        view = this.rootView;
        return (ConstraintLayout) view;
    }

    @Override
    public final View getRoot() {
        View view;
        // Each case casts the stored root to the type its factory used; classId 10 falls to
        // default and is returned uncast.
        switch (this.classId) {
            case 0:
                view = this.rootView;
                return (TableLayout) view;
            case 1:
                return getRootConstraint();
            case 2:
                return getRootConstraint();
            case 5:
            case 9:
                view = this.rootView;
                return (LinearLayout) view;
            // The inner switch tests classId again, which is 12 here, so its default branch runs;
            // both branches cast to FrameLayout anyway.
            case 12:
                switch (this.classId) {
                    case 3:
                        view = this.rootView;
                        return (FrameLayout) view;
                    default:
                        view = this.rootView;
                        return (FrameLayout) view;
                }
            case 3:
                switch (this.classId) {
                    case 3:
                        view = this.rootView;
                        return (FrameLayout) view;
                    default:
                        view = this.rootView;
                        return (FrameLayout) view;
                }
            default:
                view = this.rootView;
                return view;
        }
    }
}
