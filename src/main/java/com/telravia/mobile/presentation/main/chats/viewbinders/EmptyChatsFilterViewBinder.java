/*
 * Supplies the empty-result row of a filtered list, in a variant fixed when the binder is built.
 * Variant 0 inflates item_list_empty_filter and binds fixed chat-message texts. Every other
 * variant inflates view_empty and goes through the typed bind overload for order or task texts.
 * createBinding and bind switch on the same final variant, so each binding that reaches bind has
 * the type this instance created. A binding from another binder would fail on the cast. In every
 * variant the button's click goes to an ExtrasFragmentClickListener built with 8 and this binder.
 */
package com.telravia.mobile.presentation.main.chats.viewbinders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.telravia.mobile.R;
import com.telravia.mobile.databinding.ItemListEmptyFilterBinding;
import com.telravia.mobile.databinding.ViewEmptyBinding;
import com.telravia.mobile.presentation.app.item.EmptyFilterItem;
import com.telravia.mobile.presentation.app.viewbinder.BaseEmptyFilterItemViewBinder;
import com.telravia.mobile.presentation.main.extras.ExtrasFragmentClickListener;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class EmptyChatsFilterViewBinder extends BaseEmptyFilterItemViewBinder {
    // 0: chats empty filter, 1: orders empty state, other: tasks empty state
    public final int variant;
    /**
     * Kept on the binder, which is passed whole to each button's click listener; no method here
     * calls it directly.
     */
    public final Function0 onItemClickListener;

    /** The chat list's variant (0), whose button runs [onItemClickListener]. */
    public EmptyChatsFilterViewBinder(Function0 onItemClickListener) {
        this(0, onItemClickListener);
    }

    /**
     * The value is not checked, so any variant other than 0 and 1 behaves as the task state.
     */
    public EmptyChatsFilterViewBinder(int variant, Function0 onItemClickListener) {
        super();
        this.variant = variant;
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Used only for variants other than 0. It switches on variant again to pick the header: 1
     * gives the order text and any other value the task text. The button text and click listener
     * are the same for both. The item parameter is received but not read.
     */
    public final void bind(ViewEmptyBinding viewEmptyBinding, EmptyFilterItem emptyFilterItem) {
        switch (this.variant) {
            case 1: {
                Intrinsics.checkNotNullParameter(viewEmptyBinding, "binding");
                viewEmptyBinding.tvEmptyHeader.setText(R.string.order_not_found_description);
                Button btnEmpty = viewEmptyBinding.btnEmpty;
                btnEmpty.setText(R.string.show_filters);
                btnEmpty.setOnClickListener(new ExtrasFragmentClickListener(8, this));
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(viewEmptyBinding, "binding");
                viewEmptyBinding.tvEmptyHeader.setText(R.string.task_not_found_description);
                Button btnEmpty = viewEmptyBinding.btnEmpty;
                btnEmpty.setText(R.string.show_filters);
                // Same button setup as the order case; only the header string above differs.
                btnEmpty.setOnClickListener(new ExtrasFragmentClickListener(8, this));
                return;
            }
        }
    }

    @Override
    public final ViewBinding createBinding(int viewType, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Must agree with bind's switch: variant 0 yields ItemListEmptyFilterBinding and all other
        // values yield ViewEmptyBinding.
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                View root = layoutInflater.inflate(R.layout.item_list_empty_filter, viewGroup, false);
                // missingId tracks the lookups in order: button, image, title, message. For
                // example, if the button and image are found but the title is missing, the message
                // names tv_empty_filter.
                int missingId = R.id.btn_show_filters;
                Button button = (Button) ViewBindings.findChildViewById(root, R.id.btn_show_filters);
                if (button != null) {
                    missingId = R.id.iv_empty_filter;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_empty_filter);
                    if (imageView != null) {
                        missingId = R.id.tv_empty_filter;
                        TextView tvEmptyFilter = (TextView) ViewBindings.findChildViewById(root, R.id.tv_empty_filter);
                        if (tvEmptyFilter != null) {
                            missingId = R.id.tv_empty_filter_message;
                            TextView tvEmptyFilterMessage = (TextView) ViewBindings.findChildViewById(root, R.id.tv_empty_filter_message);
                            if (tvEmptyFilterMessage != null) {
                                return new ItemListEmptyFilterBinding((ConstraintLayout) root, button, imageView, tvEmptyFilter, tvEmptyFilterMessage);
                            }
                        }
                    }
                }
                String resourceName = root.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            default:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                // Other variants leave the child-view lookups to ViewEmptyBinding.bind, so a
                // missing view fails there instead of here.
                return ViewEmptyBinding.bind(layoutInflater.inflate(R.layout.view_empty, viewGroup, false));
        }
    }

    @Override
    public final void bind(ViewBinding viewBinding, Object data) {
        switch (this.variant) {
            case 0:
                ItemListEmptyFilterBinding itemListEmptyFilterBinding = (ItemListEmptyFilterBinding) viewBinding;
                EmptyFilterItem emptyFilterItem = (EmptyFilterItem) data;
                Intrinsics.checkNotNullParameter(itemListEmptyFilterBinding, "binding");
                ImageView imageView = itemListEmptyFilterBinding.ivEmptyFilter;
                Intrinsics.checkNotNullExpressionValue(imageView, "ivEmptyFilter");
                // The image and header are set visible on every bind, whatever state the inflated
                // layout or an earlier bind left them in.
                imageView.setVisibility(View.VISIBLE);
                TextView textView = itemListEmptyFilterBinding.tvEmptyFilter;
                Intrinsics.checkNotNullExpressionValue(textView, "tvEmptyFilter");
                textView.setVisibility(View.VISIBLE);
                textView.setText(R.string.messages_empty_filter_header);
                itemListEmptyFilterBinding.tvEmptyFilterMessage.setText(R.string.messages_empty_filter_message);
                // The button gets the same listener type as the other variants, built with 8 and
                // this binder.
                itemListEmptyFilterBinding.btnShowFilters.setOnClickListener(new ExtrasFragmentClickListener(8, this));
                return;
            case 1:
                // Cases 1 and default both take the typed overload, which tells the order text
                // from the task text by checking variant again.
                bind((ViewEmptyBinding) viewBinding, (EmptyFilterItem) data);
                return;
            default:
                bind((ViewEmptyBinding) viewBinding, (EmptyFilterItem) data);
                return;
        }
    }
}
