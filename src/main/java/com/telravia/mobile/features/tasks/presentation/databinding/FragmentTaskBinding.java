/*
 * Binds the task detail layout: a LinearLayout root with two PropertyBlockView blocks, a
 * RecyclerView, several TelraviaInputLayout fields, a TelraviaSwitchLayout, a TagsLayout, a plain
 * View and two views that are wrapped in bindings of their own. inflate inflates fragment_task
 * without attaching it, adds it to the parent if asked, and then calls bind. bind looks up fifteen
 * children in a fixed order and throws on the first one that is absent, so none of the looked-up
 * views reaching the constructor is null. The two wrapped views are found as plain views and
 * turned into their own bindings only in the final constructor call.
 */
package com.telravia.mobile.features.tasks.presentation.databinding;

import com.telravia.mobile.databinding.ItemLoadingBinding;
import com.telravia.mobile.databinding.ViewRetryBinding;
import com.telravia.mobile.presentation.main.tags.TagsLayout;
import com.telravia.mobile.presentation.app.view.refactor.TelraviaSwitchLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.R;
import com.telravia.mobile.presentation.app.view.block.PropertyBlockView;
import com.telravia.mobile.presentation.app.view.refactor.TelraviaInputLayout;

/**
 * View binding of fragment_task.xml.
 */
public final class FragmentTaskBinding implements ViewBinding {

    public final LinearLayout rootView;
    public final PropertyBlockView pbwTaskCustomer;
    public final PropertyBlockView pbwTaskOrder;
    public final RecyclerView rvTimeSuggestions;
    public final TelraviaInputLayout silTaskComment;
    public final TelraviaInputLayout silTaskDate;
    public final TelraviaInputLayout silTaskOrderOrCustomer;
    public final TelraviaInputLayout silTaskPerformer;
    public final TelraviaInputLayout silTaskText;
    public final TelraviaInputLayout silTaskTime;
    public final TelraviaSwitchLayout taskCompleted;
    /**
     * Held as a plain View, so callers get no type-specific methods from it. bind checks only that
     * some view with this id exists.
     */
    public final View taskInfo;
    public final TelraviaInputLayout tilTaskCreated;
    public final TagsLayout vTags;
    /**
     * Holds a binding, not a view: it is built by ItemLoadingBinding.bind from the view that bind
     * found under the vTaskProgress id.
     */
    public final ItemLoadingBinding vTaskProgress;
    /**
     * Likewise a binding, built by ViewRetryBinding.bind from the view found under vTaskRetry.
     */
    public final ViewRetryBinding vTaskRetry;

    /**
     * Stores the given views as they are, with no null checks. Only bind makes sure that each
     * argument came from a successful lookup.
     */
    public FragmentTaskBinding(LinearLayout rootView, PropertyBlockView pbwTaskCustomer, PropertyBlockView pbwTaskOrder, RecyclerView rvTimeSuggestions, TelraviaInputLayout silTaskComment, TelraviaInputLayout silTaskDate, TelraviaInputLayout silTaskOrderOrCustomer, TelraviaInputLayout silTaskPerformer, TelraviaInputLayout silTaskText, TelraviaInputLayout silTaskTime, TelraviaSwitchLayout taskCompleted, View taskInfo, TelraviaInputLayout tilTaskCreated, TagsLayout vTags, ItemLoadingBinding vTaskProgress, ViewRetryBinding vTaskRetry) {
        this.rootView = rootView;
        this.pbwTaskCustomer = pbwTaskCustomer;
        this.pbwTaskOrder = pbwTaskOrder;
        this.rvTimeSuggestions = rvTimeSuggestions;
        this.silTaskComment = silTaskComment;
        this.silTaskDate = silTaskDate;
        this.silTaskOrderOrCustomer = silTaskOrderOrCustomer;
        this.silTaskPerformer = silTaskPerformer;
        this.silTaskText = silTaskText;
        this.silTaskTime = silTaskTime;
        this.taskCompleted = taskCompleted;
        this.taskInfo = taskInfo;
        this.tilTaskCreated = tilTaskCreated;
        this.vTags = vTags;
        this.vTaskProgress = vTaskProgress;
        this.vTaskRetry = vTaskRetry;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentTaskBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTaskBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static FragmentTaskBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so the parent only supplies layout params here. The
        // manual addView below then attaches the view exactly once, and it needs a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookup order follows the field order. If two children are missing, say silTaskDate and
     * vTags, the exception names silTaskDate, because it is checked first and the method stops
     * there.
     */
    public static FragmentTaskBinding bind(View rootView) {
        // id names the view looked up last, so a missing view is named in the message.
        int id = 0;
        id = R.id.pbwTaskCustomer;
        PropertyBlockView pbwTaskCustomer = ViewBindings.findChildViewById(rootView, id);
        if (pbwTaskCustomer == null) {
            // getResourceName turns the numeric id back into its package:type/name form for the
            // message. It runs only on the failure path, so a successful bind does no
            // resource-name lookups.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.pbwTaskOrder;
        PropertyBlockView pbwTaskOrder = ViewBindings.findChildViewById(rootView, id);
        if (pbwTaskOrder == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.rvTimeSuggestions;
        RecyclerView rvTimeSuggestions = ViewBindings.findChildViewById(rootView, id);
        if (rvTimeSuggestions == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.silTaskComment;
        TelraviaInputLayout silTaskComment = ViewBindings.findChildViewById(rootView, id);
        if (silTaskComment == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.silTaskDate;
        TelraviaInputLayout silTaskDate = ViewBindings.findChildViewById(rootView, id);
        if (silTaskDate == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.silTaskOrderOrCustomer;
        TelraviaInputLayout silTaskOrderOrCustomer = ViewBindings.findChildViewById(rootView, id);
        if (silTaskOrderOrCustomer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.silTaskPerformer;
        TelraviaInputLayout silTaskPerformer = ViewBindings.findChildViewById(rootView, id);
        if (silTaskPerformer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.silTaskText;
        TelraviaInputLayout silTaskText = ViewBindings.findChildViewById(rootView, id);
        if (silTaskText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.silTaskTime;
        TelraviaInputLayout silTaskTime = ViewBindings.findChildViewById(rootView, id);
        if (silTaskTime == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.taskCompleted;
        TelraviaSwitchLayout taskCompleted = ViewBindings.findChildViewById(rootView, id);
        if (taskCompleted == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.taskInfo;
        // Looked up as a View, so a view of any type with this id passes the check.
        View taskInfo = ViewBindings.findChildViewById(rootView, id);
        if (taskInfo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tilTaskCreated;
        TelraviaInputLayout tilTaskCreated = ViewBindings.findChildViewById(rootView, id);
        if (tilTaskCreated == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.vTags;
        TagsLayout vTags = ViewBindings.findChildViewById(rootView, id);
        if (vTags == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.vTaskProgress;
        // Fetched as a plain View and converted into an ItemLoadingBinding only in the return
        // statement, after every lookup has passed.
        View vTaskProgress = ViewBindings.findChildViewById(rootView, id);
        if (vTaskProgress == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.vTaskRetry;
        View vTaskRetry = ViewBindings.findChildViewById(rootView, id);
        if (vTaskRetry == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The two nested bind calls run only after all fifteen lookups succeed, so if either of
        // them throws, no FragmentTaskBinding is created. The root is cast to LinearLayout, which
        // throws a ClassCastException if the layout root is of another type.
        return new FragmentTaskBinding((LinearLayout) rootView, pbwTaskCustomer, pbwTaskOrder, rvTimeSuggestions, silTaskComment, silTaskDate, silTaskOrderOrCustomer, silTaskPerformer, silTaskText, silTaskTime, taskCompleted, taskInfo, tilTaskCreated, vTags, ItemLoadingBinding.bind(vTaskProgress), ViewRetryBinding.bind(vTaskRetry));
    }
}
