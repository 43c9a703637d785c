/*
 * Routes a click to one of three order actions, chosen by the classId given at construction: 0
 * reloads the order, 1 saves it and any other value deletes the draft.
 */
package com.telravia.mobile.presentation.main.orders.detail

import android.view.View

internal class OrderFragmentClickListener(
    private val fragment: OrderFragment,
    private val classId: Int
) : View.OnClickListener {
    override fun onClick(it: View?) {
        // The clicked view is ignored, so one listener class serves several buttons, with each
        // instance told apart only by its classId.
        when (classId) {
            0 -> {
                fragment.model.reloadOrder()
            }

            1 -> {
                fragment.model.loadSaveDelegate.saveOrder(false)
            }

            else -> {
                // Deletes the draft, reports DraftDeleted to the caller and navigates up
                fragment.model.onDeleteOrderDraft()
            }
        }
    }
}
