/*
 * One RecyclerView binder class serves two row kinds, chosen by classId at construction. A classId
 * of 0 gives the create-package row built from item_create_package, and any other value gives the
 * goods-and-action row with its add-all link. Every method switches on the same classId, so an
 * instance must only see items, bindings and layouts of its own kind, or the casts throw. Both
 * kinds send clicks to the same no-argument callback, so the handler cannot tell which row or item
 * was clicked.
 */
package com.telravia.mobile.presentation.main.orders.detail.delivery.packages.viewbinders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder;
import com.telravia.mobile.R;
import com.telravia.mobile.databinding.ItemCreatePackageBinding;
import com.telravia.mobile.databinding.ItemGoodsAndActoinBinding;
import com.telravia.mobile.presentation.main.extras.refactor.base.PickerListItem;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class CreatePackageViewBinder extends ViewBindingViewBinder {
    /**
     * Fixed for the life of the binder; 0 selects PackageNew rows and any other value selects
     * GoodsAndAction rows.
     */
    public final int classId;
    /**
     * Invoked with no arguments, from the root click in mode 0 and from the add-all click
     * otherwise.
     */
    public final Function0 onItemClickListener;

    /** The create-package row; it carries nothing. */
    public static final class PackageNew implements PickerListItem {
    }

    public CreatePackageViewBinder(int i, Function0 onItemClickListener) {
        super();
        this.classId = i;
        this.onItemClickListener = onItemClickListener;
    }

    @Override // com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        switch (this.classId) {
            case 0:
                // The casts come before the null checks, so a wrong-typed item fails with
                // ClassCastException and a null item fails at the null-parameter check.
                CreatePackageViewBinder.PackageNew createPackageViewBinder$PackageNew = (CreatePackageViewBinder.PackageNew) oldItem;
                CreatePackageViewBinder.PackageNew createPackageViewBinder$PackageNew2 = (CreatePackageViewBinder.PackageNew) newItem;
                Intrinsics.checkNotNullParameter(createPackageViewBinder$PackageNew, "oldItem");
                Intrinsics.checkNotNullParameter(createPackageViewBinder$PackageNew2, "newItem");
                // PackageNew carries no data, so any two are equal in content.
                return true;
            default:
                GoodsAndActionViewBinder.GoodsAndAction goodsAndActionViewBinder$GoodsAndAction = (GoodsAndActionViewBinder.GoodsAndAction) oldItem;
                GoodsAndActionViewBinder.GoodsAndAction goodsAndActionViewBinder$GoodsAndAction2 = (GoodsAndActionViewBinder.GoodsAndAction) newItem;
                Intrinsics.checkNotNullParameter(goodsAndActionViewBinder$GoodsAndAction, "oldItem");
                Intrinsics.checkNotNullParameter(goodsAndActionViewBinder$GoodsAndAction2, "newItem");
                // Content equality defers to GoodsAndAction.equals, the same test used for item
                // identity below.
                return Intrinsics.areEqual(goodsAndActionViewBinder$GoodsAndAction, goodsAndActionViewBinder$GoodsAndAction2);
        }
    }

    @Override // com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        switch (this.classId) {
            case 0:
                CreatePackageViewBinder.PackageNew createPackageViewBinder$PackageNew = (CreatePackageViewBinder.PackageNew) oldItem;
                CreatePackageViewBinder.PackageNew createPackageViewBinder$PackageNew2 = (CreatePackageViewBinder.PackageNew) newItem;
                Intrinsics.checkNotNullParameter(createPackageViewBinder$PackageNew, "oldItem");
                Intrinsics.checkNotNullParameter(createPackageViewBinder$PackageNew2, "newItem");
                // Returning true lets the diff treat the create-package row as one stable item
                // across list updates.
                return true;
            default:
                GoodsAndActionViewBinder.GoodsAndAction goodsAndActionViewBinder$GoodsAndAction = (GoodsAndActionViewBinder.GoodsAndAction) oldItem;
                GoodsAndActionViewBinder.GoodsAndAction goodsAndActionViewBinder$GoodsAndAction2 = (GoodsAndActionViewBinder.GoodsAndAction) newItem;
                Intrinsics.checkNotNullParameter(goodsAndActionViewBinder$GoodsAndAction, "oldItem");
                Intrinsics.checkNotNullParameter(goodsAndActionViewBinder$GoodsAndAction2, "newItem");
                // Identity and content use the same equality here, so a changed GoodsAndAction is
                // reported as a different item, not as the same item with new content.
                return Intrinsics.areEqual(goodsAndActionViewBinder$GoodsAndAction, goodsAndActionViewBinder$GoodsAndAction2);
        }
    }

    @Override // com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder
    public final void bind(ViewBinding viewBinding, Object item) {
        switch (this.classId) {
            case 0:
                ItemCreatePackageBinding itemCreatePackageBinding = (ItemCreatePackageBinding) viewBinding;
                CreatePackageViewBinder.PackageNew createPackageViewBinder$PackageNew = (CreatePackageViewBinder.PackageNew) item;
                Intrinsics.checkNotNullParameter(itemCreatePackageBinding, "binding");
                // The item is not read; clicking anywhere on the row calls the shared callback.
                itemCreatePackageBinding.rootView.setOnClickListener(v -> onItemClickListener.invoke());
                return;
            default:
                ItemGoodsAndActoinBinding itemGoodsAndActoinBinding = (ItemGoodsAndActoinBinding) viewBinding;
                GoodsAndActionViewBinder.GoodsAndAction goodsAndActionViewBinder$GoodsAndAction = (GoodsAndActionViewBinder.GoodsAndAction) item;
                Intrinsics.checkNotNullParameter(itemGoodsAndActoinBinding, "binding");
                View view = itemGoodsAndActoinBinding.tvAddAll;
                Intrinsics.checkNotNullExpressionValue(view, "tvAddAll");
                // A hidden add-all link takes no layout space and gets no clicks.
                view.setVisibility(goodsAndActionViewBinder$GoodsAndAction.isVisibleAddAll ? View.VISIBLE : View.GONE);
                // The listener is attached again on every bind and replaces the previous one on
                // the recycled view.
                view.setOnClickListener(v -> onItemClickListener.invoke());
                return;
        }
    }

    @Override // com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder
    public final ViewBinding createBinding(int i, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        switch (this.classId) {
            case 0:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                // attachToRoot is false, so the view gets the parent's layout params without being
                // added to the parent here.
                View inflate = layoutInflater.inflate(R.layout.item_create_package, viewGroup, false);
                if (inflate != null) {
                    // The layout's root must be a LinearLayout, or this cast fails.
                    return new ItemCreatePackageBinding((LinearLayout) inflate);
                }
                throw new NullPointerException("rootView");
            default:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                View inflate2 = layoutInflater.inflate(R.layout.item_goods_and_actoin, viewGroup, false);
                // findChildViewById searches the inflated root for tvAddAll; a layout without it
                // reaches the exception below, whose message names the missing resource.
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate2, R.id.tvAddAll);
                if (textView != null) {
                    // The root must be a ConstraintLayout for this cast to succeed.
                    return new ItemGoodsAndActoinBinding((ConstraintLayout) inflate2, textView);
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(R.id.tvAddAll)));
        }
    }
}
