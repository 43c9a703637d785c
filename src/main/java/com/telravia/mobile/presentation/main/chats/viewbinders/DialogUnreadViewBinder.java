/*
 * Supplies the "new messages" divider row of a chat list: a label between a left and a right
 * divider view. The row shows nothing taken from its item, so there is no bind step here. Both
 * diff checks answer true for any pair of unread items. createBinding inflates item_dialog_unread,
 * resolves the label and then both dividers in that order, and wraps them in
 * MergeTelraviaSwitchBinding.
 */
package com.telravia.mobile.presentation.main.chats.viewbinders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder;
import com.telravia.mobile.R;
import com.telravia.mobile.databinding.MergeTelraviaSwitchBinding;
import com.telravia.mobile.presentation.main.chats.items.DialogUnreadItem;

import kotlin.jvm.internal.Intrinsics;

public final class DialogUnreadViewBinder extends ViewBindingViewBinder {
    public static final DialogUnreadViewBinder INSTANCE = new DialogUnreadViewBinder();

    @Override
    public final boolean areContentsTheSame(Object oldObject, Object newObject) {
        DialogUnreadItem oldItem = (DialogUnreadItem) oldObject;
        DialogUnreadItem newItem = (DialogUnreadItem) newObject;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Always true because no view in this row depends on the item, so there is no content that
        // could differ.
        return true;
    }

    @Override
    public final boolean areItemsTheSame(Object oldObject, Object newObject) {
        DialogUnreadItem oldItem = (DialogUnreadItem) oldObject;
        DialogUnreadItem newItem = (DialogUnreadItem) newObject;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Any old unread item matches any new one, so the list never sees two unread items as
        // different rows.
        return true;
    }

    @Override
    public final ViewBinding createBinding(int viewType, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View root = layoutInflater.inflate(R.layout.item_dialog_unread, viewGroup, false);
        // missingId follows the lookup order label, left divider, right divider. For example, if
        // the label and left divider are found but the right one is not, the message names
        // v_divider_right.
        int missingId = R.id.tv_new;
        AppCompatTextView tvNew = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.tv_new);
        if (tvNew != null) {
            missingId = R.id.v_divider_left;
            View dividerLeft = ViewBindings.findChildViewById(root, R.id.v_divider_left);
            if (dividerLeft != null) {
                missingId = R.id.v_divider_right;
                View dividerRight = ViewBindings.findChildViewById(root, R.id.v_divider_right);
                if (dividerRight != null) {
                    return new MergeTelraviaSwitchBinding((ConstraintLayout) root, tvNew, dividerLeft, dividerRight);
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
