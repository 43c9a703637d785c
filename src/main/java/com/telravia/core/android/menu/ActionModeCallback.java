/*
 * Drives a contextual action mode for multi-selection. On creation it inflates a fixed actions
 * menu, it defers menu preparation to a constructor-supplied function, and it forwards item clicks
 * and teardown to listeners assigned later. The current ActionMode is kept in mode only between
 * onCreateActionMode and onDestroyActionMode and is null outside that window.
 */
package com.telravia.core.android.menu;

import android.view.MenuItem;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.ActionMode.Callback;
import androidx.appcompat.view.menu.MenuBuilder;

import com.telravia.mobile.R;
import android.view.Menu;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;


public final class ActionModeCallback implements Callback {
    public final String subtitle;
    public final String title;
    public ActionMode mode;
    /**
     * Every instance inflates the same multi-select menu resource.
     */
    public final int menuResId = R.menu.multi_select_actions_menu;
    public final Function1 onPrepareCallback;
    /**
     * Assigned after construction. While it is null, item clicks are swallowed; the screen
     * dispatches the clicked item itself.
     */
    public Function2<ActionMode, MenuItem, Boolean> onActionItemClickListener;
    /** Run when the mode closes by any route (the screen leaves its selection); none while null. */
    public Function0<kotlin.Unit> onDestroyListener;

    /**
     * The prepare callback is invoked without a null check, so it must be non-null. Its result
     * tells the framework whether the menu was updated.
     */
    public ActionModeCallback(Function1<Menu, Boolean> onPrepareCallback) {
        this.title = null;
        this.subtitle = null;
        this.onPrepareCallback = onPrepareCallback;
    }

    @Override // androidx.appcompat.view.ActionMode.Callback
    public final boolean onActionItemClicked(ActionMode mode, MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(menuItem, "item");
        Function2<ActionMode, MenuItem, Boolean> clickListener = this.onActionItemClickListener;
        if (clickListener != null) {
            return clickListener.invoke(mode, menuItem).booleanValue();
        }
        // With no listener every item is reported as handled.
        return true;
    }

    @Override // androidx.appcompat.view.ActionMode.Callback
    public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        // Keeping the mode lets the owner update or finish it while it is active;
        // onDestroyActionMode clears it again.
        this.mode = mode;
        mode.getMenuInflater().inflate(this.menuResId, menu);
        mode.setTitle(this.title);
        mode.setSubtitle(this.subtitle);
        // Returning true lets the action mode start; false would abort it.
        return true;
    }

    @Override // androidx.appcompat.view.ActionMode.Callback
    public final void onDestroyActionMode(ActionMode mode) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        // The mode is dropped before the destroy listener runs, so the listener already sees mode
        // as null.
        this.mode = null;
        Function0<kotlin.Unit> destroyListener = this.onDestroyListener;
        if (destroyListener != null) {
            destroyListener.invoke();
        }
    }

    @Override // androidx.appcompat.view.ActionMode.Callback
    public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(menu, "menu");
        // Unboxing assumes the callback returns a non-null Boolean.
        return ((Boolean) this.onPrepareCallback.invoke(menu)).booleanValue();
    }
}
