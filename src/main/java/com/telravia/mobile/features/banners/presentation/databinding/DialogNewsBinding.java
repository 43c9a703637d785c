/*
 * Binds the dialog_news layout: a LinearLayout root with a ViewPager2, a TabLayout, a title and
 * next and close buttons. inflate(inflater) passes a null parent to the three-argument overload,
 * which inflates, adds to the parent only on request and calls bind. bind runs five lookups inside
 * a labeled block and breaks out on the first null. The throw after the block then names that
 * view's id.
 */
package com.telravia.mobile.features.banners.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.telravia.mobile.R;

/**
 * The what's new dialog: its pages, their dots and the next and close buttons.
 */
public final class DialogNewsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Button btnClose;
    public final Button btnNext;
    public final TabLayout tlNews;
    public final TextView tvNewsTitle;
    public final ViewPager2 vpNews;

    public DialogNewsBinding(LinearLayout rootView, Button btnClose, Button btnNext, TabLayout tlNews, TextView tvNewsTitle, ViewPager2 vpNews) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnNext = btnNext;
        this.tlNews = tlNews;
        this.tvNewsTitle = tvNewsTitle;
        this.vpNews = vpNews;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogNewsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogNewsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Uses com.telravia.mobile.R, while the locked feature and onboarding bindings in this
        // package use the banners common R class.
        View root = inflater.inflate(R.layout.dialog_news, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static DialogNewsBinding bind(View rootView) {
        int id;
        // Each found view lets control run on to the next lookup. The return at the block's end is
        // reached only when all five are non-null.
        missingId: {
            id = R.id.btnClose;
            Button btnClose = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btnNext;
            Button btnNext = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.tlNews;
            // Example: btnClose and btnNext found, tlNews missing. The break leaves id at
            // R.id.tlNews, so the message names tlNews and neither tvNewsTitle nor vpNews is
            // searched.
            TabLayout tlNews = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tlNews == null) {
                break missingId;
            }

            id = R.id.tvNewsTitle;
            TextView tvNewsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNewsTitle == null) {
                break missingId;
            }

            id = R.id.vpNews;
            ViewPager2 vpNews = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (vpNews == null) {
                break missingId;
            }

            // The LinearLayout cast throws a ClassCastException if the inflated root has another
            // type.
            return new DialogNewsBinding((LinearLayout) rootView, btnClose, btnNext, tlNews, tvNewsTitle, vpNews);
        }
        // Reached only through a break, with id set to the view that came back null.
        // getResourceName turns it into its package:type/name text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
