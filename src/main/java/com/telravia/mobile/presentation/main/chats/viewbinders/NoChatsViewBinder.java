/*
 * Builds an empty-state row in one of three variants chosen by classId: 0 shows the
 * item_list_no_chats layout with an add-chat button, 1 fills the shared view_empty layout with
 * order texts, and any other value fills it with task texts. createBinding and bind(ViewBinding,
 * Object) both switch on the same final classId. So the binding type created for a variant is
 * always the one that bind casts to. Each variant's button gets an ExtrasFragmentClickListener
 * built with this binder, which holds onItemClickListener.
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
import com.telravia.mobile.databinding.ItemListNoChatsBinding;
import com.telravia.mobile.databinding.ViewEmptyBinding;
import com.telravia.mobile.presentation.app.item.EmptyItem;
import com.telravia.mobile.presentation.app.viewbinder.BaseEmptyItemViewBinder;
import com.telravia.mobile.presentation.main.extras.ExtrasFragmentClickListener;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class NoChatsViewBinder extends BaseEmptyItemViewBinder {
    public final int classId;
    public final Function0 onItemClickListener;

    /** The chat list's variant (0), whose button runs [onItemClickListener]. */
    public NoChatsViewBinder(Function0 onItemClickListener) {
        this(0, onItemClickListener);
    }

    /**
     * Every branch stores the listener unchanged, so classId affects only the layout and the
     * texts, never which callback is kept; a null listener is not rejected here.
     */
    public NoChatsViewBinder(int classId, Function0 onItemClickListener) {
        this.classId = classId;
        if (classId != 1) {
            if (classId == 2) {
                this.onItemClickListener = onItemClickListener;
                return;
            } else {
                this.onItemClickListener = onItemClickListener;
                return;
            }
        }
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Reached for classId 1 and for any value other than 0; it sets both texts and the click
     * listener on every call, so a rebound view never keeps values from its last item.
     */
    public final void bind(ViewEmptyBinding viewEmptyBinding, EmptyItem emptyItem) {
        switch (this.classId) {
            case 1:
                Intrinsics.checkNotNullParameter(viewEmptyBinding, "binding");
                viewEmptyBinding.tvEmptyHeader.setText(R.string.order_not_found_description_create);
                Button button = viewEmptyBinding.btnEmpty;
                button.setText(R.string.btn_text_order_create);
                button.setOnClickListener(new ExtrasFragmentClickListener(9, this));
                return;
            default:
                Intrinsics.checkNotNullParameter(viewEmptyBinding, "binding");
                viewEmptyBinding.tvEmptyHeader.setText(R.string.task_not_found_description_create);
                Button button2 = viewEmptyBinding.btnEmpty;
                button2.setText(R.string.customer_add_task);
                button2.setOnClickListener(new ExtrasFragmentClickListener(9, this));
                return;
        }
    }

    public final ViewBinding createBinding(int i, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        ViewEmptyBinding viewEmptyBinding;
        switch (this.classId) {
            case 0:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                // Variant 0 checks four children in order: btn_add_chat, iv_no_chats, tv_no_chats
                // and tv_no_chats_message.
                View inflate = layoutInflater.inflate(R.layout.item_list_no_chats, viewGroup, false);
                int missingId = R.id.btn_add_chat;
                Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.btn_add_chat);
                if (button != null) {
                    missingId = R.id.iv_no_chats;
                    if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_no_chats)) != null) {
                        missingId = R.id.tv_no_chats;
                        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tv_no_chats)) != null) {
                            missingId = R.id.tv_no_chats_message;
                            if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tv_no_chats_message)) != null) {
                                // Only the root and the button are kept; the image and the two
                                // texts are checked for presence but not stored, as bind touches
                                // only the button.
                                return new ItemListNoChatsBinding((ConstraintLayout) inflate, button);
                            }
                        }
                    }
                }
                // missingId is set just before each lookup, so if tv_no_chats is absent, the
                // message names tv_no_chats.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            case 1:
                // Inside case 1 the inner switch always takes its case 1 branch, and both branches
                // inflate view_empty the same way.
                switch (this.classId) {
                    case 1:
                        Intrinsics.checkNotNullParameter(viewGroup, "parent");
                        viewEmptyBinding = ViewEmptyBinding.bind(layoutInflater.inflate(R.layout.view_empty, viewGroup, false));
                        break;
                    default:
                        Intrinsics.checkNotNullParameter(viewGroup, "parent");
                        viewEmptyBinding = ViewEmptyBinding.bind(layoutInflater.inflate(R.layout.view_empty, viewGroup, false));
                        break;
                }
                return viewEmptyBinding;
            default:
                // Reached for any classId other than 0 or 1, such as 2, so the inner switch takes
                // its default branch and returns a ViewEmptyBinding over view_empty.
                switch (this.classId) {
                    case 1:
                        Intrinsics.checkNotNullParameter(viewGroup, "parent");
                        viewEmptyBinding = ViewEmptyBinding.bind(layoutInflater.inflate(R.layout.view_empty, viewGroup, false));
                        break;
                    default:
                        Intrinsics.checkNotNullParameter(viewGroup, "parent");
                        viewEmptyBinding = ViewEmptyBinding.bind(layoutInflater.inflate(R.layout.view_empty, viewGroup, false));
                        break;
                }
                return viewEmptyBinding;
        }
    }

    /**
     * Casts must match what createBinding returned for the same classId: 0 expects
     * ItemListNoChatsBinding, and every other value expects ViewEmptyBinding; a view from another
     * binder fails the cast.
     */
    public final void bind(ViewBinding viewBinding, Object item) {
        switch (this.classId) {
            case 0:
                ItemListNoChatsBinding itemListNoChatsBinding = (ItemListNoChatsBinding) viewBinding;
                EmptyItem emptyItem = (EmptyItem) item;
                Intrinsics.checkNotNullParameter(itemListNoChatsBinding, "binding");
                // Variant 0 wires only the button; its texts and image stay as the layout inflated
                // them.
                itemListNoChatsBinding.btnAddChat.setOnClickListener(new ExtrasFragmentClickListener(9, this));
                return;
            case 1:
                bind((ViewEmptyBinding) viewBinding, (EmptyItem) item);
                return;
            default:
                bind((ViewEmptyBinding) viewBinding, (EmptyItem) item);
                return;
        }
    }
}
