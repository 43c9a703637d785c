/*
 * Binds a promo page model to one scrolling layout shown as a RecyclerView item. createBinding
 * inflates the layout and looks up each required child view, and fails with the name of the first
 * one it cannot find. bind then uses the page number (1 to 10) to choose which optional views
 * show, sets header texts from string resources, and submits bullet or numbered items to one or
 * two nested lists. Both nested lists of every page bound by one instance share that instance's
 * item view binder and recycled view pool. Static helpers fetch styled resource text, fill format
 * placeholders, overlay image spans on annotations and toggle view visibility.
 */
package com.telravia.mobile.presentation.main.promo;

import android.content.Context;
import android.text.Annotation;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.telravia.core.android.recyclerview.adapter.SimpleAdapter;
import com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder;
import com.telravia.mobile.R;
import com.telravia.mobile.features.banners.presentation.v11.databinding.V11PromoPageBinding;
import com.telravia.mobile.presentation.app.viewbinder.HeaderViewBinder;
import com.telravia.mobile.presentation.span.PaddedImageSpan;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.ArraysKt;

import kotlin.collections.CollectionsKt;

/**
 * One instance serves every page it binds, so the item binder and pool below are shared by all of
 * those pages. Every page reports view type 0, so all pages use the single layout that
 * createBinding inflates.
 */
public final class V11PromoPageViewBinder extends ViewBindingViewBinder {

    /**
     * Item binder given to the adapter of each nested list; the same instance is reused by rv1 and
     * rv2 on every page.
     */
    public final HeaderViewBinder itemViewBinder;
    /**
     * Pool set on rv1 and rv2 of every bound page, so item views that leave one nested list can be
     * reused by another, including a list on a different page.
     */
    public final RecyclerView.RecycledViewPool pool;

    /**
     * Builds the shared state once per binder; bind reads both fields without checking them.
     */
    public V11PromoPageViewBinder() {
        this.itemViewBinder = new HeaderViewBinder(9);
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        // Caches at most 10 views of type 0; other view types keep the pool's default cap.
        recycledViewPool.setMaxRecycledViews(0, 10);
        this.pool = recycledViewPool;
    }

    @Override
    public final ViewBinding createBinding(int viewType, LayoutInflater inflater, ViewGroup parent) {
        // Fails fast when parent is null, before anything is inflated.
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated with attachToRoot false, because the RecyclerView adds item views to itself.
        View inflate = inflater.inflate(R.layout.v11_promo_page, parent, false);
        // missingId is set to the next ID before each lookup, so when a lookup returns null the
        // chain falls through with missingId naming exactly that view, and the message below
        // reports it.
        int missingId = R.id.flTags;
        // flTags must be present, but it is only checked and is not kept in the binding.
        if (((FlexboxLayout) ViewBindings.findChildViewById(inflate, R.id.flTags)) != null) {
            missingId = R.id.ivAvailableTag;
            ImageView ivAvailableTag = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivAvailableTag);
            if (ivAvailableTag != null) {
                missingId = R.id.ivAvailableTagSoon;
                ImageView ivAvailableTagSoon = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivAvailableTagSoon);
                if (ivAvailableTagSoon != null) {
                    missingId = R.id.rv1;
                    RecyclerView rv1 = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rv1);
                    if (rv1 != null) {
                        missingId = R.id.rv2;
                        RecyclerView rv2 = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rv2);
                        if (rv2 != null) {
                            // The root itself must be a ScrollView; any other root type throws
                            // ClassCastException here instead of the missing-view error.
                            ScrollView scrollView = (ScrollView) inflate;
                            missingId = R.id.tvHeader;
                            AppCompatTextView tvHeader = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tvHeader);
                            if (tvHeader != null) {
                                missingId = R.id.tvSubHeader1_Body1;
                                AppCompatTextView tvSubHeader1Body1 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tvSubHeader1_Body1);
                                if (tvSubHeader1Body1 != null) {
                                    missingId = R.id.tvSubHeader1_H6;
                                    AppCompatTextView tvSubHeader1H6 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tvSubHeader1_H6);
                                    if (tvSubHeader1H6 != null) {
                                        missingId = R.id.tvSubHeader2_H6;
                                        AppCompatTextView tvSubHeader2H6 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tvSubHeader2_H6);
                                        if (tvSubHeader2H6 != null) {
                                            missingId = R.id.tvSubHeader2_Subtitle1;
                                            AppCompatTextView tvSubHeader2Subtitle1 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tvSubHeader2_Subtitle1);
                                            if (tvSubHeader2Subtitle1 != null) {
                                                missingId = R.id.tvSubHeader3_Body1;
                                                AppCompatTextView tvSubHeader3Body1 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tvSubHeader3_Body1);
                                                if (tvSubHeader3Body1 != null) {
                                                    // Reached only when all ten lookups succeeded; the
                                                    // argument order must match the binding's
                                                    // constructor.
                                                    return new V11PromoPageBinding(scrollView, ivAvailableTag, ivAvailableTagSoon, rv1, rv2, tvHeader, tvSubHeader1Body1, tvSubHeader1H6, tvSubHeader2H6, tvSubHeader2Subtitle1, tvSubHeader3Body1);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package-qualified entry name of the absent view's ID, so the
        // message names the exact view.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        // Both casts throw ClassCastException if an item is not a page; once both pass the null
        // checks, the result is true whatever the pages hold.
        V11PromoSlide.Page oldPage = (V11PromoSlide.Page) oldItem;
        V11PromoSlide.Page newPage = (V11PromoSlide.Page) newItem;
        Intrinsics.checkNotNullParameter(oldPage, "oldItem");
        Intrinsics.checkNotNullParameter(newPage, "newItem");
        return true;
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        V11PromoSlide.Page oldPage = (V11PromoSlide.Page) oldItem;
        V11PromoSlide.Page newPage = (V11PromoSlide.Page) newItem;
        Intrinsics.checkNotNullParameter(oldPage, "oldItem");
        Intrinsics.checkNotNullParameter(newPage, "newItem");
        // Intrinsics.areEqual is a null-safe equals; which fields count is decided by the page
        // class's equals.
        return Intrinsics.areEqual(oldPage, newPage);
    }

    @Override
    public final void bind(ViewBinding viewBinding, Object item) {
        V11PromoPageBinding v11PromoPageBinding = (V11PromoPageBinding) viewBinding;
        V11PromoSlide.Page page = (V11PromoSlide.Page) item;
        // Only the binding is null-checked; a null item fails later, when page.num is read.
        Intrinsics.checkNotNullParameter(v11PromoPageBinding, "binding");
        // A new adapter is created on each bind, so a rebound page drops the list it showed before
        // and depends on the case below to submit a fresh one.
        RecyclerView.Adapter rv1Adapter = new SimpleAdapter(this.itemViewBinder);
        // Stable IDs must be enabled before the adapter is attached; setHasStableIds throws
        // IllegalStateException once the adapter has observers.
        rv1Adapter.setHasStableIds(true);
        RecyclerView rv1 = v11PromoPageBinding.rv1;
        rv1.setAdapter(rv1Adapter);
        // Set after the adapter; rv1 and rv2 of this page and of every other page from this binder
        // draw from the same pool.
        rv1.setRecycledViewPool(this.pool);
        RecyclerView.Adapter rv2Adapter = new SimpleAdapter(this.itemViewBinder);
        rv2Adapter.setHasStableIds(true);
        RecyclerView rv2 = v11PromoPageBinding.rv2;
        rv2.setAdapter(rv2Adapter);
        rv2.setRecycledViewPool(this.pool);
        // The root view's context supplies every string, format pattern and format argument below.
        View rootView = v11PromoPageBinding.rootView;
        TextView tvHeader = v11PromoPageBinding.tvHeader;
        TextView tvSubHeader3Body1 = v11PromoPageBinding.tvSubHeader3Body1;
        TextView tvSubHeader2H6 = v11PromoPageBinding.tvSubHeader2H6;
        TextView tvSubHeader1H6 = v11PromoPageBinding.tvSubHeader1H6;
        TextView tvSubHeader1Body1 = v11PromoPageBinding.tvSubHeader1Body1;
        ImageView ivAvailableTag = v11PromoPageBinding.ivAvailableTag;
        TextView tvSubHeader2Subtitle1 = v11PromoPageBinding.tvSubHeader2Subtitle1;
        // Each case chooses the visible views, fills the header and subheaders, then submits
        // items. Numbers outside 1 to 10 fall to default, which returns with the new adapters
        // holding no submitted list and the views left as they were last bound.
        switch (page.num) {
            case 1:
                // Case 1 shows one tag image, two body subheaders and a single list; the second
                // tag, the H6 subheaders, the subtitle and rv2 go GONE.
                View[] viewArr = new View[4];
                Intrinsics.checkNotNullExpressionValue(ivAvailableTag, "ivAvailableTag");
                viewArr[0] = ivAvailableTag;
                Intrinsics.checkNotNullExpressionValue(tvSubHeader1Body1, "tvSubHeader1Body1");
                viewArr[1] = tvSubHeader1Body1;
                Intrinsics.checkNotNullExpressionValue(tvSubHeader3Body1, "tvSubHeader3Body1");
                viewArr[2] = tvSubHeader3Body1;
                viewArr[3] = rv1;
                setVisible(v11PromoPageBinding, viewArr);
                tvHeader.setText(rootView.getContext().getString(R.string.v11_promo_page1_header));
                tvSubHeader1Body1.setText(rootView.getContext().getString(R.string.v11_promo_page1_subheader1));
                tvSubHeader3Body1.setText(rootView.getContext().getString(R.string.v11_promo_page1_subheader3));
                // Points are read with getText so that any styled markup in the resources survives
                // into each item.
                submitList(rv1.getAdapter(), CollectionsKt.listOf((Object[]) new V11PromoListItem$Point[]{new V11PromoListItem$Point(getText(v11PromoPageBinding, R.string.v11_promo_page1_list_point_1)), new V11PromoListItem$Point(getText(v11PromoPageBinding, R.string.v11_promo_page1_list_point_2)), new V11PromoListItem$Point(getText(v11PromoPageBinding, R.string.v11_promo_page1_list_point_3)), new V11PromoListItem$Point(getText(v11PromoPageBinding, R.string.v11_promo_page1_list_point_4))}));
                return;
            case 2:
                // Case 2 has the case 1 layout plus the second tag image, so both tag images show.
                View[] viewArr2 = new View[5];
                Intrinsics.checkNotNullExpressionValue(ivAvailableTag, "ivAvailableTag");
                viewArr2[0] = ivAvailableTag;
                ImageView ivAvailableTagSoon = v11PromoPageBinding.ivAvailableTagSoon;
                Intrinsics.checkNotNullExpressionValue(ivAvailableTagSoon, "ivAvailableTagSoon");
                viewArr2[1] = ivAvailableTagSoon;
                Intrinsics.checkNotNullExpressionValue(tvSubHeader1Body1, "tvSubHeader1Body1");
                viewArr2[2] = tvSubHeader1Body1;
                Intrinsics.checkNotNullExpressionValue(tvSubHeader3Body1, "tvSubHeader3Body1");
                viewArr2[3] = tvSubHeader3Body1;
                viewArr2[4] = rv1;
                setVisible(v11PromoPageBinding, viewArr2);
                tvHeader.setText(rootView.getContext().getString(R.string.v11_promo_page2_header));
                tvSubHeader1Body1.setText(rootView.getContext().getString(R.string.v11_promo_page2_subheader1));
                tvSubHeader3Body1.setText(rootView.getContext().getString(R.string.v11_promo_page2_subheader3));
                submitList(rv1.getAdapter(), CollectionsKt.listOf((Object[]) new V11PromoListItem$Point[]{new V11PromoListItem$Point(getText(v11PromoPageBinding, R.string.v11_promo_page2_list_point_1)), new V11PromoListItem$Point(getText(v11PromoPageBinding, R.string.v11_promo_page2_list_point_2)), new V11PromoListItem$Point(getText(v11PromoPageBinding, R.string.v11_promo_page2_list_point_3))}));
                return;
            case 3:
                // Case 3 has the case 1 layout; its third point also has images overlaid on its
                // annotations.
                View[] viewArr3 = new View[4];
                Intrinsics.checkNotNullExpressionValue(ivAvailableTag, "ivAvailableTag");
                viewArr3[0] = ivAvailableTag;
                Intrinsics.checkNotNullExpressionValue(tvSubHeader1Body1, "tvSubHeader1Body1");
                viewArr3[1] = tvSubHeader1Body1;
                Intrinsics.checkNotNullExpressionValue(tvSubHeader3Body1, "tvSubHeader3Body1");
                viewArr3[2] = tvSubHeader3Body1;
                viewArr3[3] = rv1;
                setVisible(v11PromoPageBinding, viewArr3);
                tvHeader.setText(rootView.getContext().getString(R.string.v11_promo_page3_header));
                tvSubHeader1Body1.setText(rootView.getContext().getString(R.string.v11_promo_page3_subheader1));
                tvSubHeader3Body1.setText(rootView.getContext().getString(R.string.v11_promo_page3_subheader3));
                V11PromoListItem$Point[] page3Points = new V11PromoListItem$Point[3];
                page3Points[0] = new V11PromoListItem$Point(getText(v11PromoPageBinding, R.string.v11_promo_page3_list_point_1));
                page3Points[1] = new V11PromoListItem$Point(getText(v11PromoPageBinding, R.string.v11_promo_page3_list_point_2));
                Context context = rootView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                // Only this point goes through applyAnnotations; the first two keep their resource
                // styling as it is.
                page3Points[2] = new V11PromoListItem$Point(applyAnnotations(getText(v11PromoPageBinding, R.string.v11_promo_page3_list_point_3), context));
                submitList(rv1.getAdapter(), CollectionsKt.listOf((Object[]) page3Points));
                return;
            case 4:
                // Case 4 is the only case that shows the subtitle, and one of only two without
                // ivAvailableTag; it shows both H6 subheaders and both lists.
                View[] viewArr4 = new View[5];
                Intrinsics.checkNotNullExpressionValue(tvSubHeader1H6, "tvSubHeader1H6");
                viewArr4[0] = tvSubHeader1H6;
                Intrinsics.checkNotNullExpressionValue(tvSubHeader2H6, "tvSubHeader2H6");
                viewArr4[1] = tvSubHeader2H6;
                Intrinsics.checkNotNullExpressionValue(tvSubHeader2Subtitle1, "tvSubHeader2Subtitle1");
                viewArr4[2] = tvSubHeader2Subtitle1;
                viewArr4[3] = rv1;
                viewArr4[4] = rv2;
                setVisible(v11PromoPageBinding, viewArr4);
                tvHeader.setText(rootView.getContext().getString(R.string.v11_promo_page4_header));
                tvSubHeader1H6.setText(rootView.getContext().getString(R.string.v11_promo_page4_subheader1));
                tvSubHeader2H6.setText(rootView.getContext().getString(R.string.v11_promo_page4_subheader2));
                tvSubHeader2Subtitle1.setText(rootView.getContext().getString(R.string.v11_promo_page4_subheader2_2));
                // Each list gets its own item list; rv1 and rv2 share only the item binder and the
                // pool.
                submitList(rv1.getAdapter(), CollectionsKt.listOf((Object[]) new V11PromoListItem$Point[]{new V11PromoListItem$Point(getText(v11PromoPageBinding, R.string.v11_promo_page4_list1_point_1)), new V11PromoListItem$Point(getText(v11PromoPageBinding, R.string.v11_promo_page4_list1_point_2))}));
                submitList(rv2.getAdapter(), CollectionsKt.listOf((Object[]) new V11PromoListItem$Point[]{new V11PromoListItem$Point(getText(v11PromoPageBinding, R.string.v11_promo_page4_list2_point_1)), new V11PromoListItem$Point(getText(v11PromoPageBinding, R.string.v11_promo_page4_list2_point_2)), new V11PromoListItem$Point(getText(v11PromoPageBinding, R.string.v11_promo_page4_list2_point_3))}));
                return;
            case 5:
                // Cases 5 and 7 use this layout: the tag image, two H6 subheaders and both lists,
                // with no subtitle and no body subheaders.
                View[] viewArr5 = new View[5];
                Intrinsics.checkNotNullExpressionValue(ivAvailableTag, "ivAvailableTag");
                viewArr5[0] = ivAvailableTag;
                Intrinsics.checkNotNullExpressionValue(tvSubHeader1H6, "tvSubHeader1H6");
                viewArr5[1] = tvSubHeader1H6;
                Intrinsics.checkNotNullExpressionValue(tvSubHeader2H6, "tvSubHeader2H6");
                viewArr5[2] = tvSubHeader2H6;
                viewArr5[3] = rv1;
                viewArr5[4] = rv2;
                setVisible(v11PromoPageBinding, viewArr5);
                tvHeader.setText(rootView.getContext().getString(R.string.v11_promo_page5_header));
                tvSubHeader1H6.setText(rootView.getContext().getString(R.string.v11_promo_page5_subheader1));
                tvSubHeader2H6.setText(rootView.getContext().getString(R.string.v11_promo_page5_subheader2));
                submitList(rv1.getAdapter(), CollectionsKt.listOf((Object[]) new V11PromoListItem$Point[]{new V11PromoListItem$Point(getText(v11PromoPageBinding, R.string.v11_promo_page5_list1_point_1)), new V11PromoListItem$Point(getText(v11PromoPageBinding, R.string.v11_promo_page5_list1_point_2)), new V11PromoListItem$Point(getText(v11PromoPageBinding, R.string.v11_promo_page5_list1_point_3))}));
                submitList(rv2.getAdapter(), CollectionsKt.listOf((Object[]) new V11PromoListItem$Point[]{new V11PromoListItem$Point(getText(v11PromoPageBinding, R.string.v11_promo_page5_list2_point_1)), new V11PromoListItem$Point(getText(v11PromoPageBinding, R.string.v11_promo_page5_list2_point_2)), new V11PromoListItem$Point(getText(v11PromoPageBinding, R.string.v11_promo_page5_list2_point_3))}));
                return;
            case 6:
                // Cases 6, 8 and 9 reuse the case 1 layout and differ only in their strings and
                // item counts (six, five and five points).
                View[] viewArr6 = new View[4];
                Intrinsics.checkNotNullExpressionValue(ivAvailableTag, "ivAvailableTag");
                viewArr6[0] = ivAvailableTag;
                Intrinsics.checkNotNullExpressionValue(tvSubHeader1Body1, "tvSubHeader1Body1");
                viewArr6[1] = tvSubHeader1Body1;
                Intrinsics.checkNotNullExpressionValue(tvSubHeader3Body1, "tvSubHeader3Body1");
                viewArr6[2] = tvSubHeader3Body1;
                viewArr6[3] = rv1;
                setVisible(v11PromoPageBinding, viewArr6);
                tvHeader.setText(rootView.getContext().getString(R.string.v11_promo_page6_header));
                tvSubHeader1Body1.setText(rootView.getContext().getString(R.string.v11_promo_page6_subheader1));
                tvSubHeader3Body1.setText(rootView.getContext().getString(R.string.v11_promo_page6_subheader3));
                submitList(rv1.getAdapter(), CollectionsKt.listOf((Object[]) new V11PromoListItem$Point[]{new V11PromoListItem$Point(getText(v11PromoPageBinding, R.string.v11_promo_page6_list_point_1)), new V11PromoListItem$Point(getText(v11PromoPageBinding, R.string.v11_promo_page6_list_point_2)), new V11PromoListItem$Point(getText(v11PromoPageBinding, R.string.v11_promo_page6_list_point_3)), new V11PromoListItem$Point(getText(v11PromoPageBinding, R.string.v11_promo_page6_list_point_4)), new V11PromoListItem$Point(getText(v11PromoPageBinding, R.string.v11_promo_page6_list_point_5)), new V11PromoListItem$Point(getText(v11PromoPageBinding, R.string.v11_promo_page6_list_point_6))}));
                return;
            case 7:
                View[] viewArr7 = new View[5];
                Intrinsics.checkNotNullExpressionValue(ivAvailableTag, "ivAvailableTag");
                viewArr7[0] = ivAvailableTag;
                Intrinsics.checkNotNullExpressionValue(tvSubHeader1H6, "tvSubHeader1H6");
                viewArr7[1] = tvSubHeader1H6;
                Intrinsics.checkNotNullExpressionValue(tvSubHeader2H6, "tvSubHeader2H6");
                viewArr7[2] = tvSubHeader2H6;
                viewArr7[3] = rv1;
                viewArr7[4] = rv2;
                setVisible(v11PromoPageBinding, viewArr7);
                tvHeader.setText(rootView.getContext().getString(R.string.v11_promo_page7_header));
                tvSubHeader1H6.setText(rootView.getContext().getString(R.string.v11_promo_page7_subheader1));
                tvSubHeader2H6.setText(rootView.getContext().getString(R.string.v11_promo_page7_subheader2));
                submitList(rv1.getAdapter(), CollectionsKt.listOf((Object[]) new V11PromoListItem$Point[]{new V11PromoListItem$Point(getText(v11PromoPageBinding, R.string.v11_promo_page7_list1_point_1)), new V11PromoListItem$Point(getText(v11PromoPageBinding, R.string.v11_promo_page7_list1_point_2)), new V11PromoListItem$Point(getText(v11PromoPageBinding, R.string.v11_promo_page7_list1_point_3))}));
                submitList(rv2.getAdapter(), CollectionsKt.listOf((Object[]) new V11PromoListItem$Point[]{new V11PromoListItem$Point(getText(v11PromoPageBinding, R.string.v11_promo_page7_list2_point_1)), new V11PromoListItem$Point(getText(v11PromoPageBinding, R.string.v11_promo_page7_list2_point_2)), new V11PromoListItem$Point(getText(v11PromoPageBinding, R.string.v11_promo_page7_list2_point_3))}));
                return;
            case 8:
                View[] viewArr8 = new View[4];
                Intrinsics.checkNotNullExpressionValue(ivAvailableTag, "ivAvailableTag");
                viewArr8[0] = ivAvailableTag;
                Intrinsics.checkNotNullExpressionValue(tvSubHeader1Body1, "tvSubHeader1Body1");
                viewArr8[1] = tvSubHeader1Body1;
                Intrinsics.checkNotNullExpressionValue(tvSubHeader3Body1, "tvSubHeader3Body1");
                viewArr8[2] = tvSubHeader3Body1;
                viewArr8[3] = rv1;
                setVisible(v11PromoPageBinding, viewArr8);
                tvHeader.setText(rootView.getContext().getString(R.string.v11_promo_page8_header));
                tvSubHeader1Body1.setText(rootView.getContext().getString(R.string.v11_promo_page8_subheader1));
                tvSubHeader3Body1.setText(rootView.getContext().getString(R.string.v11_promo_page8_subheader3));
                submitList(rv1.getAdapter(), CollectionsKt.listOf((Object[]) new V11PromoListItem$Point[]{new V11PromoListItem$Point(getText(v11PromoPageBinding, R.string.v11_promo_page8_list_point_1)), new V11PromoListItem$Point(getText(v11PromoPageBinding, R.string.v11_promo_page8_list_point_2)), new V11PromoListItem$Point(getText(v11PromoPageBinding, R.string.v11_promo_page8_list_point_3)), new V11PromoListItem$Point(getText(v11PromoPageBinding, R.string.v11_promo_page8_list_point_4)), new V11PromoListItem$Point(getText(v11PromoPageBinding, R.string.v11_promo_page8_list_point_5))}));
                return;
            case 9:
                View[] viewArr9 = new View[4];
                Intrinsics.checkNotNullExpressionValue(ivAvailableTag, "ivAvailableTag");
                viewArr9[0] = ivAvailableTag;
                Intrinsics.checkNotNullExpressionValue(tvSubHeader1Body1, "tvSubHeader1Body1");
                viewArr9[1] = tvSubHeader1Body1;
                Intrinsics.checkNotNullExpressionValue(tvSubHeader3Body1, "tvSubHeader3Body1");
                viewArr9[2] = tvSubHeader3Body1;
                viewArr9[3] = rv1;
                setVisible(v11PromoPageBinding, viewArr9);
                tvHeader.setText(rootView.getContext().getString(R.string.v11_promo_page9_header));
                tvSubHeader1Body1.setText(rootView.getContext().getString(R.string.v11_promo_page9_subheader1));
                tvSubHeader3Body1.setText(rootView.getContext().getString(R.string.v11_promo_page9_subheader3));
                V11PromoListItem$Point[] page9Points = new V11PromoListItem$Point[5];
                // The site text is looked up once and filled into the fifth point's placeholder.
                String string = rootView.getContext().getString(R.string.v11_promo_app_sites);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                RecyclerView.Adapter adapter = rv1.getAdapter();
                page9Points[0] = new V11PromoListItem$Point(getText(v11PromoPageBinding, R.string.v11_promo_page9_list_point_1));
                CharSequence point2Text = getText(v11PromoPageBinding, R.string.v11_promo_page9_list_point_2);
                Context context2 = rootView.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                // Points two and three get image spans over their annotations; points one and four
                // are passed on unchanged.
                page9Points[1] = new V11PromoListItem$Point(applyAnnotations(point2Text, context2));
                CharSequence point3Text = getText(v11PromoPageBinding, R.string.v11_promo_page9_list_point_3);
                Context context3 = rootView.getContext();
                Intrinsics.checkNotNullExpressionValue(context3, "getContext(...)");
                page9Points[2] = new V11PromoListItem$Point(applyAnnotations(point3Text, context3));
                page9Points[3] = new V11PromoListItem$Point(getText(v11PromoPageBinding, R.string.v11_promo_page9_list_point_4));
                // format turns the point into a plain String, so any spans in the fifth point's
                // resource are dropped before the site text is inserted.
                page9Points[4] = new V11PromoListItem$Point(format(getText(v11PromoPageBinding, R.string.v11_promo_page9_list_point_5), string));
                submitList(adapter, CollectionsKt.listOf((Object[]) page9Points));
                return;
            case 10:
                // Case 10 shows no tag image, only the two body subheaders and rv1.
                View[] viewArr10 = new View[3];
                Intrinsics.checkNotNullExpressionValue(tvSubHeader1Body1, "tvSubHeader1Body1");
                viewArr10[0] = tvSubHeader1Body1;
                Intrinsics.checkNotNullExpressionValue(tvSubHeader3Body1, "tvSubHeader3Body1");
                viewArr10[1] = tvSubHeader3Body1;
                viewArr10[2] = rv1;
                setVisible(v11PromoPageBinding, viewArr10);
                tvHeader.setText(rootView.getContext().getString(R.string.v11_promo_page10_header));
                String string3 = rootView.getContext().getString(R.string.v11_promo_page10_subheader1);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                // The first subheader is a pattern filled with the app name; String.format uses
                // the default locale.
                String format = String.format(string3, Arrays.copyOf(new Object[]{rootView.getContext().getString(R.string.v11_promo_app_name)}, 1));
                Intrinsics.checkNotNullExpressionValue(format, "format(...)");
                tvSubHeader1Body1.setText(format);
                tvSubHeader3Body1.setText(rootView.getContext().getString(R.string.v11_promo_page10_subheader3));
                // Unlike the other pages, these items are numbered, and the numbers 1 and 2 are
                // passed explicitly rather than taken from list position.
                V11PromoListItem$Number[] page10Numbers = new V11PromoListItem$Number[2];
                String string5 = rootView.getContext().getString(R.string.v11_promo_app_name);
                Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                RecyclerView.Adapter adapter2 = rv1.getAdapter();
                page10Numbers[0] = new V11PromoListItem$Number(1, format(getText(v11PromoPageBinding, R.string.v11_promo_page10_list_point_1), string5));
                // The app name is passed twice, once for each placeholder in this pattern; an
                // extra argument would be ignored, and a missing one throws
                // MissingFormatArgumentException.
                page10Numbers[1] = new V11PromoListItem$Number(2, format(getText(v11PromoPageBinding, R.string.v11_promo_page10_list_point_2), string5, string5));
                submitList(adapter2, CollectionsKt.listOf((Object[]) page10Numbers));
                return;
            default:
                return;
        }
    }

    @Override
    public final int getItemViewType(Object item) {
        V11PromoSlide.Page page = (V11PromoSlide.Page) item;
        // Every page gets view type 0, so the viewType that createBinding receives is always 0 and
        // is never read.
        return 0;
    }

    // Replaces every <annotation> span of the text with a padded image span
    public static SpannableStringBuilder applyAnnotations(CharSequence charSequence, Context context) {
        // The builder keeps the source spans; a text that is empty or has no annotations comes
        // back as an unchanged copy.
        SpannableStringBuilder builder = new SpannableStringBuilder(charSequence);
        Annotation[] spans = builder.getSpans(0, builder.length(), Annotation.class);
        Intrinsics.checkNotNull(spans);
        for (Annotation annotation : spans) {
            // Each annotation needs its own span object, because setting the same span object
            // again moves it instead of adding a second one.
            PaddedImageSpan paddedImageSpan = new PaddedImageSpan(context);
            int spanStart = builder.getSpanStart(annotation);
            int spanEnd = builder.getSpanEnd(annotation);
            int spanFlags = builder.getSpanFlags(annotation);
            // The image span takes the annotation's range and flags. The Annotation itself stays
            // in place, and its key and value are never read, so every annotation gets the same
            // kind of image span.
            builder.setSpan(paddedImageSpan, spanStart, spanEnd, spanFlags);
        }
        return builder;
    }

    public static String format(CharSequence charSequence, Object... objArr) {
        // toString drops every span, so styling in the pattern is lost; for example, "Open %s"
        // with "X" gives "Open X".
        String charSequence2 = charSequence.toString();
        // The arguments are copied twice before use; their contents pass through unchanged.
        Object[] copyOf = Arrays.copyOf(objArr, objArr.length);
        // Uses the default locale; too few arguments throw MissingFormatArgumentException, and
        // extra arguments are ignored.
        String format = String.format(charSequence2, Arrays.copyOf(copyOf, copyOf.length));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    public static CharSequence getText(V11PromoPageBinding v11PromoPageBinding, int i) {
        // Context.getText, unlike getString, keeps styled spans, including the Annotation spans
        // that annotation tags produce; applyAnnotations needs those spans.
        CharSequence text = v11PromoPageBinding.rootView.getContext().getText(i);
        Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
        return text;
    }

    // Shows the given views and hides the page's other optional views
    public static void setVisible(V11PromoPageBinding v11PromoPageBinding, View... viewArr) {
        // Only these nine views are switched. tvHeader and the root are never hidden. Each listed
        // view is matched by equals, which for views is identity.
        for (View view : CollectionsKt.listOf(new View[]{v11PromoPageBinding.ivAvailableTag, v11PromoPageBinding.ivAvailableTagSoon, v11PromoPageBinding.tvSubHeader1Body1, v11PromoPageBinding.tvSubHeader1H6, v11PromoPageBinding.rv1, v11PromoPageBinding.tvSubHeader2H6, v11PromoPageBinding.tvSubHeader2Subtitle1, v11PromoPageBinding.rv2, v11PromoPageBinding.tvSubHeader3Body1})) {
            // GONE also removes the view from layout space, so hidden subheaders leave no gap. For
            // example, case 10 passes three views, so the other six, both tag images among them,
            // go GONE.
            view.setVisibility(ArraysKt.contains(viewArr, view) ? View.VISIBLE : View.GONE);
        }
    }

    public static void submitList(RecyclerView.Adapter adapter, List list) {
        // An adapter that is not a SimpleAdapter, including null, is silently ignored, and that
        // list stays as it was.
        SimpleAdapter simpleAdapter = adapter instanceof SimpleAdapter ? (SimpleAdapter) adapter : null;
        if (simpleAdapter != null) {
            // In bind, every adapter passed here was set as a SimpleAdapter just before, so the
            // list is always submitted on that path.
            simpleAdapter.submitList(list);
        }
    }
}
