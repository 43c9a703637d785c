/*
 * Creates, fills and diffs views for the final promo slide through one shared INSTANCE.
 * createBinding inflates the layout, checks four child views and keeps only the two text views in
 * the binding. bind fills the header and sub-header by formatting each string resource with the
 * app name. The diff callbacks match items by equality and never report a content change.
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
import com.telravia.mobile.model.mg.chat.GeneratedCodeHelpers;
import com.telravia.mobile.features.banners.presentation.v11.databinding.V11PromoLastPageBinding;
import com.telravia.mobile.presentation.view.PromoBackgroundView;

import kotlin.jvm.internal.Intrinsics;

public final class V11PromoLastPageViewBinder extends ViewBindingViewBinder {
    public static final V11PromoLastPageViewBinder INSTANCE = new V11PromoLastPageViewBinder();

    @Override
    public final void bind(ViewBinding viewBinding, Object item) {
        // The header text comes only from string resources and the view's context, so every last
        // page shows the same wording.
        V11PromoLastPageBinding binding = (V11PromoLastPageBinding) viewBinding;
        V11PromoSlide.LastPage page = (V11PromoSlide.LastPage) item;
        Intrinsics.checkNotNullParameter(binding, "binding");
        View view = binding.rootView;
        String headerFormat = view.getContext().getString(R.string.v11_promo_last_page_header);
        Intrinsics.checkNotNullExpressionValue(headerFormat, "getString(...)");
        String headerAppName = view.getContext().getString(R.string.v11_promo_app_name);
        // The app name is passed as the only argument to the header's format string.
        String header = GeneratedCodeHelpers.format(new Object[]{headerAppName}, 1, headerFormat, "format(...)");
        binding.tvHeader.setText(header);
        String subHeaderFormat = view.getContext().getString(R.string.v11_promo_last_page_subheader);
        Intrinsics.checkNotNullExpressionValue(subHeaderFormat, "getString(...)");
        String subHeaderAppName = view.getContext().getString(R.string.v11_promo_app_name);
        // The sub-header reads the app name again and passes it as the only argument to its own
        // format string.
        String subHeader = GeneratedCodeHelpers.format(new Object[]{subHeaderAppName}, 1, subHeaderFormat, "format(...)");
        binding.tvSubHeader.setText(subHeader);
    }

    @Override
    public final ViewBinding createBinding(int viewType, LayoutInflater layoutInflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The view is inflated with parent layout parameters but not attached, because the
        // recycler attaches item views itself.
        View view = layoutInflater.inflate(R.layout.v11_promo_last_page, parent, false);
        // missingId is updated before each lookup. For example, if ivBackground and ivNewVersion
        // exist but tvHeader does not, the exception names tvHeader.
        int missingId = R.id.ivBackground;
        // The background view and the new-version image are only checked for presence; the binding
        // keeps just the root view and the two headers.
        if (((PromoBackgroundView) ViewBindings.findChildViewById(view, R.id.ivBackground)) != null) {
            missingId = R.id.ivNewVersion;
            if (((ImageView) ViewBindings.findChildViewById(view, R.id.ivNewVersion)) != null) {
                missingId = R.id.tvHeader;
                AppCompatTextView header = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvHeader);
                if (header != null) {
                    missingId = R.id.tvSubHeader;
                    AppCompatTextView subHeader = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvSubHeader);
                    if (subHeader != null) {
                        return new V11PromoLastPageBinding((FrameLayout) view, header, subHeader);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final boolean areContentsTheSame(Object oldObject, Object newObject) {
        V11PromoSlide.LastPage oldItem = (V11PromoSlide.LastPage) oldObject;
        V11PromoSlide.LastPage newItem = (V11PromoSlide.LastPage) newObject;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // This is always true, because the bound text depends on resources and not on the item, so
        // content never differs.
        return true;
    }

    @Override
    public final boolean areItemsTheSame(Object oldObject, Object newObject) {
        V11PromoSlide.LastPage oldItem = (V11PromoSlide.LastPage) oldObject;
        V11PromoSlide.LastPage newItem = (V11PromoSlide.LastPage) newObject;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Null arguments throw in the checks above; otherwise two items match when equals says
        // they are equal.
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
