/*
 * Supplies the date separator row of a chat list. createBinding inflates item_dialog_date and
 * looks up its single text view. bind writes the item's date text into that view and stores the
 * item itself as the root view's tag, and recycle clears the tag again, so bind and recycle must
 * stay paired. Both diff checks compare the item's content value. A date with a different value
 * therefore counts as a different row, not an updated one.
 */
package com.telravia.mobile.presentation.main.chats.viewbinders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.telravia.core.android.MiscUtilsKt;
import com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder;
import com.telravia.mobile.R;
import com.telravia.mobile.features.chats.presentation.databinding.ItemDialogDateBinding;
import com.telravia.mobile.presentation.main.chats.items.DialogDateItem;

import kotlin.jvm.internal.Intrinsics;

public final class DialogDateViewBinder extends ViewBindingViewBinder {
    public static final DialogDateViewBinder INSTANCE = new DialogDateViewBinder();

    @Override
    public final boolean areContentsTheSame(Object oldObject, Object newObject) {
        DialogDateItem oldItem = (DialogDateItem) oldObject;
        DialogDateItem newItem = (DialogDateItem) newObject;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem.content, newItem.content);
    }

    @Override
    public final boolean areItemsTheSame(Object oldObject, Object newObject) {
        DialogDateItem oldItem = (DialogDateItem) oldObject;
        DialogDateItem newItem = (DialogDateItem) newObject;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem.content, newItem.content);
    }

    @Override
    public final void bind(ViewBinding viewBinding, Object data) {
        ItemDialogDateBinding itemDialogDateBinding = (ItemDialogDateBinding) viewBinding;
        DialogDateItem dialogDateItem = (DialogDateItem) data;
        Intrinsics.checkNotNullParameter(itemDialogDateBinding, "binding");
        AppCompatTextView tvDate = itemDialogDateBinding.tvDate;
        Intrinsics.checkNotNullExpressionValue(tvDate, "tvDate");
        // The item's precomputed dateText is shown as given, with null passed as the last
        // argument.
        MiscUtilsKt.setTextFuture(tvDate, dialogDateItem.dateText, null);
        // The tag lets code that holds only the row view get back the bound DialogDateItem.
        itemDialogDateBinding.rootView.setTag(dialogDateItem);
    }

    @Override
    public final ViewBinding createBinding(int viewType, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View root = layoutInflater.inflate(R.layout.item_dialog_date, viewGroup, false);
        // missingId holds the id being looked up, so the exception below names the view that was
        // absent, here the resource name of tv_date.
        int missingId = R.id.tv_date;
        AppCompatTextView tvDate = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.tv_date);
        if (tvDate != null) {
            return new ItemDialogDateBinding((ConstraintLayout) root, tvDate);
        }
        String resourceName = root.getResources().getResourceName(missingId);
        // Reached only when the lookup returned null; getResourceName turns the numeric id into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void recycle(ViewBinding viewBinding) {
        ItemDialogDateBinding itemDialogDateBinding = (ItemDialogDateBinding) viewBinding;
        Intrinsics.checkNotNullParameter(itemDialogDateBinding, "binding");
        // Clears what bind stored, so a pooled view never carries the item of the row it showed
        // before.
        itemDialogDateBinding.rootView.setTag(null);
    }
}
