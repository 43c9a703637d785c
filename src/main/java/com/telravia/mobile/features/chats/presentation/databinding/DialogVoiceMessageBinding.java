/*
 * Binds the dialog_voice_message layout: cancel and submit buttons, two CheckBox controls, a time
 * label and a plain View, all under a LinearLayout root. Inflation goes through the three-argument
 * inflate, which inflates without attaching, adds the root to the parent only on request and calls
 * bind. bind looks up six ids in sequence inside a labelled block and either returns a full
 * binding or throws, naming the first missing id.
 */
package com.telravia.mobile.features.chats.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.features.chats.presentation.R;

/**
 * The voice message recorder sheet (dialog_voice_message).
 */
public final class DialogVoiceMessageBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Button btnCancel;
    /**
     * Declared as CheckBox rather than Button, so callers can read and set its checked state; the
     * same holds for btnRecordStop.
     */
    public final CheckBox btnPlayStop;
    public final CheckBox btnRecordStop;
    public final Button btnSubmit;
    public final TextView tvTime;
    /**
     * Typed as a plain View, so a view of any class with this id satisfies the lookup.
     */
    public final View vIcRecording;

    public DialogVoiceMessageBinding(LinearLayout rootView, Button btnCancel, CheckBox btnPlayStop, CheckBox btnRecordStop, Button btnSubmit, TextView tvTime, View vIcRecording) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnPlayStop = btnPlayStop;
        this.btnRecordStop = btnRecordStop;
        this.btnSubmit = btnSubmit;
        this.tvTime = tvTime;
        this.vIcRecording = vIcRecording;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogVoiceMessageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogVoiceMessageBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static DialogVoiceMessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent, if there is one, only supplies layout parameters. Calling with a null parent
        // and attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.dialog_voice_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks the views up in layout order; a missing one is named in the exception. */
    public static DialogVoiceMessageBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btnCancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }
            id = R.id.btnPlayStop;
            CheckBox btnPlayStop = ViewBindings.findChildViewById(rootView, id);
            if (btnPlayStop == null) {
                break missingId;
            }
            id = R.id.btnRecordStop;
            CheckBox btnRecordStop = ViewBindings.findChildViewById(rootView, id);
            if (btnRecordStop == null) {
                break missingId;
            }
            id = R.id.btnSubmit;
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }
            // The resource id is tv_time while the field is tvTime. A missing view is reported as
            // package:id/tv_time, so that is the name to search for in the layout.
            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }
            id = R.id.vIcRecording;
            View vIcRecording = ViewBindings.findChildViewById(rootView, id);
            if (vIcRecording == null) {
                break missingId;
            }
            // Reached only when all six views are found. The argument order must match the
            // constructor's parameters; the two CheckBox arguments sit side by side and could be
            // swapped without a type error.
            return new DialogVoiceMessageBinding((LinearLayout) rootView, btnCancel, btnPlayStop, btnRecordStop, btnSubmit, tvTime, vIcRecording);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
