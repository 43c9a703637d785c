/*
 * Gives typed access to a demo page's picture, title and paragraph container after
 * item_chats_demo_page is inflated. The shorter inflate overloads pass a null parent or false, so
 * only the three-argument form attaches the root. bind looks up the three children in a fixed
 * order and throws at the first one absent, so a binding exists only when all three views are
 * present.
 */
package com.telravia.mobile.features.chats.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.features.chats.presentation.R;

/**
 * A page of the chats demo dialog: picture, title and paragraphs (item_chats_demo_page).
 */
public final class ItemChatsDemoPageBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivChatsDemoPage;
    public final TextView tvChatsDemoPageTitle;
    public final LinearLayout llChatsDemoPageParagraphs;

    public ItemChatsDemoPageBinding(LinearLayout rootView, ImageView ivChatsDemoPage, TextView tvChatsDemoPageTitle, LinearLayout llChatsDemoPageParagraphs) {
        this.rootView = rootView;
        this.ivChatsDemoPage = ivChatsDemoPage;
        this.tvChatsDemoPageTitle = tvChatsDemoPageTitle;
        this.llChatsDemoPageParagraphs = llChatsDemoPageParagraphs;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemChatsDemoPageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemChatsDemoPageBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static ItemChatsDemoPageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params here because attachToRoot is false;
        // attaching is done by hand, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_chats_demo_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks the views up in layout order; a missing one is named in the exception. */
    public static ItemChatsDemoPageBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.ivChatsDemoPage;
            ImageView ivChatsDemoPage = ViewBindings.findChildViewById(rootView, id);
            if (ivChatsDemoPage == null) {
                break missingId;
            }
            id = R.id.tvChatsDemoPageTitle;
            TextView tvChatsDemoPageTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvChatsDemoPageTitle == null) {
                break missingId;
            }
            // The paragraph container is checked last; if it alone is missing, the image and title
            // have already been found, yet the exception names llChatsDemoPageParagraphs.
            id = R.id.llChatsDemoPageParagraphs;
            LinearLayout llChatsDemoPageParagraphs = ViewBindings.findChildViewById(rootView, id);
            if (llChatsDemoPageParagraphs == null) {
                break missingId;
            }
            // Reached only when all three lookups succeed; the root must be a LinearLayout or this
            // cast throws ClassCastException.
            return new ItemChatsDemoPageBinding((LinearLayout) rootView, ivChatsDemoPage, tvChatsDemoPageTitle, llChatsDemoPageParagraphs);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
