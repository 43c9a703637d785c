/*
 * Binds the message input's six views, the text field, the action, mic and send icons, and the
 * input header with its close icon, after merge_message_input_layout is inflated into a caller's
 * container, which becomes the root. inflate rejects a null parent up front, attaches the merged
 * views to it and calls bind. bind searches the container for each required view in a fixed order
 * and throws naming the first one absent.
 */
package com.telravia.mobile.features.chats.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.features.chats.presentation.R;
import com.telravia.mobile.presentation.app.view.checkable.CheckableImageView;

/**
 * Binding for merge_message_input_layout, a <merge> layout: its views go into the parent given to inflate, which
 * becomes the root.
 */
public final class MergeMessageInputLayoutBinding implements ViewBinding {
    /**
     * Holds the container passed to inflate or bind, not a view from the layout.
     */
    public final View rootView;
    public final EditText etMessage;
    public final CheckableImageView ivAction;
    public final ImageView ivCloseInputHeader;
    public final ImageView ivMic;
    public final ImageView ivSend;
    public final AppCompatTextView tvInputHeader;

    /**
     * Private, so instances come only from bind; ivCloseInputHeader, ivMic and ivSend are all
     * ImageView, so their order must match the call at the end of bind, since a swap would still
     * compile.
     */
    private MergeMessageInputLayoutBinding(View rootView, EditText etMessage, CheckableImageView ivAction, ImageView ivCloseInputHeader, ImageView ivMic, ImageView ivSend, AppCompatTextView tvInputHeader) {
        this.rootView = rootView;
        this.etMessage = etMessage;
        this.ivAction = ivAction;
        this.ivCloseInputHeader = ivCloseInputHeader;
        this.ivMic = ivMic;
        this.ivSend = ivSend;
        this.tvInputHeader = tvInputHeader;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    public static MergeMessageInputLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Checked here so a missing parent fails with a short message before inflation; a merge
        // layout cannot be inflated without a parent to attach to.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.merge_message_input_layout, parent);
        return bind(parent);
    }

    /**
     * Throws NullPointerException naming the first required view that the layout lacks.
     */
    public static MergeMessageInputLayoutBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.etMessage;
            EditText etMessage = ViewBindings.findChildViewById(rootView, id);
            if (etMessage == null) {
                break missingId;
            }
            id = R.id.ivAction;
            // The generic lookup is cast to CheckableImageView at this assignment, so a view with
            // this id of another type throws ClassCastException here rather than reaching the null
            // check.
            CheckableImageView ivAction = ViewBindings.findChildViewById(rootView, id);
            if (ivAction == null) {
                break missingId;
            }
            id = R.id.ivCloseInputHeader;
            ImageView ivCloseInputHeader = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseInputHeader == null) {
                break missingId;
            }
            id = R.id.ivMic;
            ImageView ivMic = ViewBindings.findChildViewById(rootView, id);
            if (ivMic == null) {
                break missingId;
            }
            id = R.id.ivSend;
            ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
            if (ivSend == null) {
                break missingId;
            }
            id = R.id.tvInputHeader;
            AppCompatTextView tvInputHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvInputHeader == null) {
                break missingId;
            }
            return new MergeMessageInputLayoutBinding(rootView, etMessage, ivAction, ivCloseInputHeader, ivMic, ivSend, tvInputHeader);
        }
        // id still holds the view whose lookup failed; without tvInputHeader, for instance, every
        // earlier check passes and the message carries tvInputHeader's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
