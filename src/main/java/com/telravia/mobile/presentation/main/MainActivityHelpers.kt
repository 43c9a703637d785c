package com.telravia.mobile.presentation.main

import android.view.MenuItem
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.navigation.NavigationBarView
import com.telravia.mobile.R
import com.telravia.mobile.domain.IChats
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Passes the first value this LiveData holds or receives while [owner] is active to [onValue],
 * then stops observing.
 */
fun <T> LiveData<T>.observeOnce(owner: LifecycleOwner, onValue: (T) -> Unit) {
    observe(owner, object : Observer<T> {
        override fun onChanged(value: T) {
            removeObserver(this)
            onValue(value)
        }
    })
}

/**
 * Collects this flow into [onEach] while [owner] is at least STARTED; collection stops when it
 * drops below and starts again from the flow's beginning when it comes back.
 */
fun <T> Flow<T>.collectStarted(owner: LifecycleOwner, onEach: (T) -> Unit) {
    owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            collect { onEach(it) }
        }
    }
}

/** Puts the draft's text into the input of the chat shown in [fragmentManager], if one is shown. */
fun IChats.sendDraftToCurrentChat(fragmentManager: FragmentManager, draft: LastDialogVM.Draft) {
    sendDraftToCurrentChat(fragmentManager, draft.text)
}

/**
 * Shows [badgeNumber] on the More tab; zero or less removes the badge. Nothing changes while the
 * tab is hidden.
 */
fun MainActivity.updateMoreItemBadgeNumber(badgeNumber: Int) = updateTabBadge(this, R.id.menu_tab_more, badgeNumber)

@JvmName("updateMoreItemBadgeNumberOf")
fun updateMoreItemBadgeNumber(activity: MainActivity, badgeNumber: Int) = activity.updateMoreItemBadgeNumber(badgeNumber)

/** Shows the unread chat count on the Chats tab, as [updateMoreItemBadgeNumber] does for More. */
fun MainActivity.updateChatsItemBadgeNumber(badgeNumber: Int) = updateTabBadge(this, R.id.menu_tab_chats, badgeNumber)

@JvmName("updateChatsItemBadgeNumberOf")
fun updateChatsItemBadgeNumber(activity: MainActivity, badgeNumber: Int) = activity.updateChatsItemBadgeNumber(badgeNumber)

private fun updateTabBadge(activity: MainActivity, menuItemId: Int, badgeNumber: Int) {
    val bnvMain = activity.binding.bnvMain
    val menuItem = bnvMain.menu.findItem(menuItemId) ?: return
    if (!menuItem.isVisible) return
    if (badgeNumber > 0) {
        bnvMain.getOrCreateBadge(menuItemId).apply {
            number = badgeNumber
            verticalOffset = activity.resources.getDimensionPixelOffset(R.dimen.grid_1)
            horizontalOffset = activity.resources.getDimensionPixelOffset(R.dimen.grid_0_25)
        }
    } else {
        bnvMain.removeBadge(menuItemId)
    }
}

/** The bottom navigation's listener: selecting or reselecting a tab shows its root screen. */
fun MainActivity.createNavListener(): MainNavListener = MainNavListener(this)

class MainNavListener(private val activity: MainActivity) :
    NavigationBarView.OnItemSelectedListener, NavigationBarView.OnItemReselectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        activity.setRootTabFragment(item)
        return true
    }

    // setRootTabFragment leaves the tab already shown as it is.
    override fun onNavigationItemReselected(item: MenuItem) {
        activity.setRootTabFragment(item)
    }
}
