/*
 * Gives typed access to the task comments layout: a LinearLayout root holding a
 * CommentInputLayout, a RecyclerView of messages and a ProgressIndicatorsView. The one- and
 * two-argument inflate overloads fill in a null parent or false, ending in the three-argument
 * inflate. That method inflates the layout, optionally attaches it and hands the root to bind,
 * which checks the three children in turn and throws on the first missing one.
 */
package com.telravia.mobile.features.tasks.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.R;
import com.telravia.mobile.presentation.app.view.ProgressIndicatorsView;
import com.telravia.mobile.presentation.app.view.commentinput.CommentInputLayout;

/**
 * View binding of fragment_task_comments.xml.
 */
public final class FragmentTaskCommentsBinding implements ViewBinding {

    public final LinearLayout rootView;
    public final CommentInputLayout cilSendMessage;
    public final RecyclerView rvTaskMessages;
    public final ProgressIndicatorsView vProgressIndicators;

    public FragmentTaskCommentsBinding(LinearLayout rootView, CommentInputLayout cilSendMessage, RecyclerView rvTaskMessages, ProgressIndicatorsView vProgressIndicators) {
        this.rootView = rootView;
        this.cilSendMessage = cilSendMessage;
        this.rvTaskMessages = rvTaskMessages;
        this.vProgressIndicators = vProgressIndicators;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentTaskCommentsBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflater has no parent to build layout params from, so the root's
        // XML layout_ attributes are dropped. The view gets default params when it is later added
        // to a container.
        return inflate(inflater, null, false);
    }

    public static FragmentTaskCommentsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static FragmentTaskCommentsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_task_comments, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Expects the root of fragment_task_comments. A missing child aborts with a
     * NullPointerException naming its id, before the cast to LinearLayout is ever reached.
     */
    public static FragmentTaskCommentsBinding bind(View rootView) {
        // id names the view looked up last, so a missing view is named in the message.
        int id = 0;
        id = R.id.cilSendMessage;
        CommentInputLayout cilSendMessage = ViewBindings.findChildViewById(rootView, id);
        if (cilSendMessage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.rvTaskMessages;
        RecyclerView rvTaskMessages = ViewBindings.findChildViewById(rootView, id);
        if (rvTaskMessages == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.vProgressIndicators;
        ProgressIndicatorsView vProgressIndicators = ViewBindings.findChildViewById(rootView, id);
        if (vProgressIndicators == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The cast throws a ClassCastException when rootView is not a LinearLayout, for example
        // when bind is handed a child view instead of the layout root.
        return new FragmentTaskCommentsBinding((LinearLayout) rootView, cilSendMessage, rvTaskMessages, vProgressIndicators);
    }
}
