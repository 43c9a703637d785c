package com.telravia.multi_backstack

import java.util.Stack

/**
 * Holds the saved fragments of the bottom-navigation tabs that are not shown: one BackStack per
 * tab, keyed by the tab's menu item id (hostId). A tab has a BackStack only while it has entries.
 */
class BackStackManager {
    val backStacks: Stack<BackStack> = Stack()

    // The saved stack of the given tab, or null when nothing is saved for it.
    fun peekBackStack(hostId: Int): BackStack? = backStacks.lastOrNull { it.hostId == hostId }

    fun saveState(): `BackStackManager$SavedState` = `BackStackManager$SavedState`(Stack<BackStack>().apply { addAll(backStacks) })

    fun restoreState(state: `BackStackManager$SavedState`) {
        backStacks.clear()
        state.backStacks.forEach { backStacks.push(it as BackStack) }
    }
}
