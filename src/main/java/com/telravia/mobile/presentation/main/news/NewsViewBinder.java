/*
 * Single shared binder for News list rows: createBinding inflates item_news and checks its
 * required children, bind fills a row from one News, and the two comparison methods let the list
 * decide which rows to reuse or rebind.
 */
package com.telravia.mobile.presentation.main.news;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder;
import com.telravia.mobile.R;
import com.telravia.mobile.features.banners.presentation.databinding.ItemNewsBinding;
import com.telravia.mobile.model.ui.News;

import kotlin.jvm.internal.Intrinsics;

public final class NewsViewBinder extends ViewBindingViewBinder {
    public static final NewsViewBinder INSTANCE = new NewsViewBinder();

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        News oldItem2 = (News) oldItem;
        News newItem2 = (News) newItem;
        Intrinsics.checkNotNullParameter(oldItem2, "oldItem");
        Intrinsics.checkNotNullParameter(newItem2, "newItem");
        return true;
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        News oldItem2 = (News) oldItem;
        News newItem2 = (News) newItem;
        Intrinsics.checkNotNullParameter(oldItem2, "oldItem");
        Intrinsics.checkNotNullParameter(newItem2, "newItem");
        // Row identity rests entirely on News.equals, so two items are the same row only when they
        // are equal.
        return Intrinsics.areEqual(oldItem2, newItem2);
    }

    @Override
    public void bind(ViewBinding viewBinding, Object item) {
        ItemNewsBinding binding = (ItemNewsBinding) viewBinding;
        News news = (News) item;
        Intrinsics.checkNotNullParameter(binding, "binding");
        binding.ivNewsIcon.setImageResource(news.getIconResId());
        Number titleResId = news.getTitleResId();
        TextView tvNewsTitle = binding.tvNewsTitle;
        // When the title id is null the text is left untouched, so a recycled row keeps its old
        // title, but the view is hidden just below.
        if (titleResId != null) {
            tvNewsTitle.setText(titleResId.intValue());
        }
        Intrinsics.checkNotNullExpressionValue(tvNewsTitle, "tvNewsTitle");
        tvNewsTitle.setVisibility(news.getTitleResId() != null ? View.VISIBLE : View.GONE);
        // The icon and description are set on every bind, and the pro-tariff label shows only when
        // the item requires it.
        binding.tvNewsDescription.setText(news.getDescriptionResId());
        TextView tvProTariff = binding.tvProTariff;
        Intrinsics.checkNotNullExpressionValue(tvProTariff, "tvProTariff");
        tvProTariff.setVisibility(news.isProTariffRequired() ? View.VISIBLE : View.GONE);
    }

    @Override
    public ViewBinding createBinding(int i, LayoutInflater inflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false, so parent only supplies layout parameters and the caller adds the
        // row.
        View inflate = inflater.inflate(R.layout.item_news, parent, false);
        // id always holds the view id being checked, so the exception names the first missing view. If
        // the icon is absent, it names ivNewsIcon.
        int id = R.id.guideLeft;
        // Both guidelines must exist but are not kept in the binding; only the icon and the three
        // text views are passed on.
        if (((Guideline) ViewBindings.findChildViewById(inflate, R.id.guideLeft)) != null) {
            id = R.id.guideRight;
            if (((Guideline) ViewBindings.findChildViewById(inflate, R.id.guideRight)) != null) {
                id = R.id.ivNewsIcon;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivNewsIcon);
                if (imageView != null) {
                    id = R.id.tvNewsDescription;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvNewsDescription);
                    if (textView != null) {
                        id = R.id.tvNewsTitle;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvNewsTitle);
                        if (textView2 != null) {
                            id = R.id.tvProTariff;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvProTariff);
                            if (textView3 != null) {
                                // The root view is cast to ConstraintLayout, so the layout's root
                                // must be one.
                                return new ItemNewsBinding((ConstraintLayout) inflate, imageView, textView, textView2, textView3);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
