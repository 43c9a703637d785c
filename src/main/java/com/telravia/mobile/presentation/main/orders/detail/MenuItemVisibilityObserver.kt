package com.telravia.mobile.presentation.main.orders.detail

import android.view.Menu
import androidx.lifecycle.Observer
import com.telravia.mobile.R

/**
 * Shows or hides one item of [menu] as the observed flag changes; [classId] names the item:
 * 0 the order screen's save item, any other id the filter screens' reset item. An item the menu
 * does not hold is left alone.
 */
class MenuItemVisibilityObserver(
    private val classId: Int,
    private val menu: Menu,
) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        val itemId = when (classId) {
            0 -> R.id.mi_save_save
            else -> R.id.mi_reset_reset
        }
        menu.findItem(itemId)?.isVisible = value
    }
}
