/*
 * Creates and diffs views for the first promo slide in a recycler adapter, using one shared
 * INSTANCE. createBinding inflates the layout and checks that the background image and the header
 * text exist before wrapping them in a binding. The diff callbacks decide identity by equality and
 * never report a content change.
 */
package com.telravia.mobile.presentation.main.promo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder;
import com.telravia.mobile.R;
import com.telravia.mobile.databinding.FilterFieldTagsBinding;

import kotlin.jvm.internal.Intrinsics;

public final class V11PromoFirstPageViewBinder extends ViewBindingViewBinder {
    public static final V11PromoFirstPageViewBinder INSTANCE = new V11PromoFirstPageViewBinder();

    @Override
    public final ViewBinding createBinding(int viewType, LayoutInflater layoutInflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The view is inflated against the parent for layout parameters but not attached, because
        // the recycler adds item views itself.
        View view = layoutInflater.inflate(R.layout.v11_promo_first_page, parent, false);
        // missingId is set to each ID just before its lookup, so the exception names the first
        // absent view. If ivBackground is missing, the message names ivBackground; if only
        // tvHeader1 is missing, it names tvHeader1.
        int missingId = R.id.ivBackground;
        ImageView background = (ImageView) ViewBindings.findChildViewById(view, R.id.ivBackground);
        if (background != null) {
            missingId = R.id.tvHeader1;
            AppCompatTextView header = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvHeader1);
            if (header != null) {
                return new FilterFieldTagsBinding((FrameLayout) view, background, header, 12);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final boolean areContentsTheSame(Object oldObject, Object newObject) {
        V11PromoSlide.FirstPage oldItem = (V11PromoSlide.FirstPage) oldObject;
        V11PromoSlide.FirstPage newItem = (V11PromoSlide.FirstPage) newObject;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // This always returns true, so a matched first-page item is never rebound because of a
        // content change.
        return true;
    }

    @Override
    public final boolean areItemsTheSame(Object oldObject, Object newObject) {
        V11PromoSlide.FirstPage oldItem = (V11PromoSlide.FirstPage) oldObject;
        V11PromoSlide.FirstPage newItem = (V11PromoSlide.FirstPage) newObject;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Both arguments must be non-null, or the checks above throw; identity is then decided by
        // equals.
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
