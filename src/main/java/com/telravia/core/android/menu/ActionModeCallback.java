package com.telravia.core.android.menu;

import android.view.MenuItem;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.ActionMode.Callback;
import androidx.appcompat.view.menu.MenuBuilder;

import com.telravia.core.CollectionKt;
import com.telravia.core.android.paging.mutable.MutableTransformablePagingSource;
import com.telravia.mobile.R;
import com.telravia.mobile.presentation.main.chats.assign.AssignChatsVM$AssignArgs$Chat;
import com.telravia.mobile.presentation.main.chats.list.ChatsListFragment;
import com.telravia.mobile.presentation.main.chats.list.ChatsListFragment$addSwipeHandler$swipeCallback$1;
import com.telravia.mobile.presentation.main.chats.list.ChatsListFragment$onViewCreated$1;
import com.telravia.mobile.presentation.main.chats.list.ChatsListFragment$onViewCreated$9;
import com.telravia.mobile.presentation.main.chats.list.ChatsListMultiselectDelegate;
import com.telravia.mobile.presentation.main.chats.list.MultiSelectAlertDialogArgs;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.StateFlowImpl;

/**
 * Action mode for chat multi-select. The menu is always multi_select_actions_menu, and title and
 * subtitle are always null as constructed.
 */
public final class ActionModeCallback implements Callback {
    public final String subtitle;
    public final String title;
    public ActionMode mode;
    public final int menuResId = R.menu.multi_select_actions_menu;
    public final Function1 onPrepareCallback;
    /**
     * Assigned after construction. While it is null, item clicks are swallowed and closing the
     * mode does not reset the selection.
     */
    public ChatsListFragment$onViewCreated$1 onActionItemClickListener;

    public ActionModeCallback(ChatsListFragment$onViewCreated$9 onPrepareCallback) {
        this.title = null;
        this.subtitle = null;
        this.onPrepareCallback = onPrepareCallback;
    }

    @Override // androidx.appcompat.view.ActionMode.Callback
    public final boolean onActionItemClicked(ActionMode mode, MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(menuItem, "item");
        ChatsListFragment$onViewCreated$1 clickListener = this.onActionItemClickListener;
        if (clickListener != null) {
            int itemId = menuItem.getItemId();
            ChatsListFragment chatsListFragment = clickListener.this$0;
            if (itemId == R.id.mi_select_all) {
                ChatsListMultiselectDelegate multiselectDelegate = chatsListFragment.getModel_2().multiselectDelegate;
                StateFlowImpl stateFlowImpl = multiselectDelegate._isSelectAllStateFlow;
                Boolean valueOf = Boolean.valueOf(((Boolean) stateFlowImpl.getValue()).booleanValue());
                // Toggles select-all. Turning it off also runs the same back-click handling used
                // when the mode closes.
                if (valueOf.booleanValue()) {
                    stateFlowImpl.setValue(Boolean.FALSE);
                    multiselectDelegate.onMultiSelectBackClick();
                } else {
                    stateFlowImpl.setValue(Boolean.TRUE);
                }
                // Both toggle directions invalidate the current paging source, if one exists, and
                // then recount. This keeps the list and the count in step with the new flag.
                MutableTransformablePagingSource mutableTransformablePagingSource = multiselectDelegate.viewModel.currentPagingSource;
                if (mutableTransformablePagingSource != null) {
                    mutableTransformablePagingSource.invalidateQuietly();
                }
                multiselectDelegate.calculateSelectChatsCount();
            } else if (itemId == R.id.mi_reassign) {
                ChatsListMultiselectDelegate multiselectDelegate = chatsListFragment.getModel_2().multiselectDelegate;
                // Reassign posts straight to the assign flow with the current filter, without a
                // confirmation dialog.
                CollectionKt.set(multiselectDelegate.assignChatsEvent, new AssignChatsVM$AssignArgs$Chat(multiselectDelegate.getMutateChatsFilter(), "ASSIGN_CHATS", R.string.chats_reassign));
            } else if (itemId == R.id.action_close_dialog) {
                ChatsListMultiselectDelegate multiselectDelegate = chatsListFragment.getModel_2().multiselectDelegate;
                // Bulk actions post a confirmation dialog carrying the current selected count,
                // which feeds the plural button label. The int passed to the swipe callback picks
                // the action: 1 close, 3 read, 4 unread, 2 delete.
                CollectionKt.set(multiselectDelegate.showAlertDialogEvent, new MultiSelectAlertDialogArgs(R.string.chats_close_dialogs_confirm_title, R.plurals.chats_close_dialogs_confirm_button_form, ((Number) multiselectDelegate._selectChatsCount.getValue()).intValue(), new ChatsListFragment$addSwipeHandler$swipeCallback$1(1, multiselectDelegate)));
            } else if (itemId == R.id.action_mark_read) {
                ChatsListMultiselectDelegate multiselectDelegate = chatsListFragment.getModel_2().multiselectDelegate;
                CollectionKt.set(multiselectDelegate.showAlertDialogEvent, new MultiSelectAlertDialogArgs(R.string.chats_mark_chats_as_read_confirm_title, R.plurals.chats_mark_chats_confirm_button_form, ((Number) multiselectDelegate._selectChatsCount.getValue()).intValue(), new ChatsListFragment$addSwipeHandler$swipeCallback$1(3, multiselectDelegate)));
            } else if (itemId == R.id.action_mark_unread) {
                ChatsListMultiselectDelegate multiselectDelegate = chatsListFragment.getModel_2().multiselectDelegate;
                CollectionKt.set(multiselectDelegate.showAlertDialogEvent, new MultiSelectAlertDialogArgs(R.string.chats_mark_chats_as_unread_confirm_title, R.plurals.chats_mark_chats_confirm_button_form, ((Number) multiselectDelegate._selectChatsCount.getValue()).intValue(), new ChatsListFragment$addSwipeHandler$swipeCallback$1(4, multiselectDelegate)));
            } else if (itemId == R.id.action_delete) {
                ChatsListMultiselectDelegate multiselectDelegate = chatsListFragment.getModel_2().multiselectDelegate;
                CollectionKt.set(multiselectDelegate.showAlertDialogEvent, new MultiSelectAlertDialogArgs(R.string.chats_delete_chats_confirm_title, R.plurals.chats_delete_chats_confirm_button_form, ((Number) multiselectDelegate._selectChatsCount.getValue()).intValue(), new ChatsListFragment$addSwipeHandler$swipeCallback$1(2, multiselectDelegate)));
            }
        }
        // Reports every item as handled, including ids matched by no branch.
        return true;
    }

    @Override // androidx.appcompat.view.ActionMode.Callback
    public final boolean onCreateActionMode(ActionMode mode, MenuBuilder menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        // Kept so the mode can be reached later, and cleared in onDestroyActionMode.
        this.mode = mode;
        mode.getMenuInflater().inflate(this.menuResId, menu);
        mode.setTitle(this.title);
        mode.setSubtitle(this.subtitle);
        return true;
    }

    @Override // androidx.appcompat.view.ActionMode.Callback
    public final void onDestroyActionMode(ActionMode mode) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        this.mode = null;
        ChatsListFragment$onViewCreated$1 clickListener = this.onActionItemClickListener;
        if (clickListener != null) {
            ChatsListFragment chatsListFragment = clickListener.this$0;
            // Leaving the mode by any route resets multi-select and invalidates the paging source.
            // The list then leaves selection state.
            chatsListFragment.getModel_2().multiselectDelegate.onMultiSelectBackClick();
            MutableTransformablePagingSource mutableTransformablePagingSource = chatsListFragment.getModel_2().multiselectDelegate.viewModel.currentPagingSource;
            if (mutableTransformablePagingSource != null) {
                mutableTransformablePagingSource.invalidateQuietly();
            }
        }
    }

    @Override // androidx.appcompat.view.ActionMode.Callback
    public final boolean onPrepareActionMode(ActionMode mode, MenuBuilder menu) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(menu, "menu");
        // The callback decides the return value, which under the ActionMode contract tells whether
        // the menu was updated. A non-Boolean result fails the cast.
        return ((Boolean) this.onPrepareCallback.invoke(menu)).booleanValue();
    }
}
