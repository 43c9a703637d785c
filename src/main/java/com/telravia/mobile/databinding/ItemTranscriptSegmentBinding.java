/*
 * Holds typed references to the two text views of the item_transcript_segment layout, whose root
 * is a LinearLayout. Every inflate overload ends in the three-argument one. That method inflates
 * the row without attaching it, adds it to the parent itself if asked, and hands the new view to
 * bind. bind looks up both child views and throws if either is absent. The fields are final and
 * set only by the constructor, so a binding keeps the views that were found when it was built.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.R;

/**
 * View binding of item_transcript_segment.xml.
 */
public final class ItemTranscriptSegmentBinding implements ViewBinding {

    public final LinearLayout rootView;
    public final TextView tvCallText;
    public final TextView tvCallTime;

    public ItemTranscriptSegmentBinding(LinearLayout rootView, TextView tvCallText, TextView tvCallTime) {
        this.rootView = rootView;
        this.tvCallText = tvCallText;
        this.tvCallTime = tvCallTime;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the inflater has no container to build layout parameters from, so the
     * root's layout attributes are not applied until the caller adds the root somewhere.
     */
    public static ItemTranscriptSegmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemTranscriptSegmentBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /**
     * Passing false to the inflater makes it return the inflated row rather than the parent, so
     * bind always receives the row. When parent is given, the row's layout parameters are still
     * generated from it. attachToParent true with a null parent throws NullPointerException at
     * addView.
     */
    public static ItemTranscriptSegmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_transcript_segment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a LinearLayout, or the final cast throws ClassCastException. tvCallText is
     * checked before tvCallTime, so when both are absent only tvCallText is named.
     */
    public static ItemTranscriptSegmentBinding bind(View rootView) {
        // id names the view looked up last, so a missing view is named in the message.
        int id = 0;
        id = R.id.tvCallText;
        TextView tvCallText = ViewBindings.findChildViewById(rootView, id);
        if (tvCallText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvCallTime;
        TextView tvCallTime = ViewBindings.findChildViewById(rootView, id);
        if (tvCallTime == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ItemTranscriptSegmentBinding((LinearLayout) rootView, tvCallText, tvCallTime);
    }
}
