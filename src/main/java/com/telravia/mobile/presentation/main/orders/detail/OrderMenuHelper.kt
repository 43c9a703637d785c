package com.telravia.mobile.presentation.main.orders.detail

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import com.telravia.core.android.lifecycle.Event
import com.telravia.mobile.R
import com.telravia.mobile.databinding.FragmentOrderBinding
import com.telravia.mobile.databinding.OrderCollapsingHeaderBinding
import com.telravia.mobile.presentation.app.utils.hideSoftInputAndClearFocus
import com.telravia.mobile.presentation.app.utils.show
import com.telravia.mobile.presentation.main.orders.bottomsheet.plates.OrderPlatesBottomSheetFragment
import com.telravia.mobile.presentation.main.orders.detail.privilegetype.OrderPrivilegeTypeDialogFragment
import com.telravia.mobile.presentation.main.orders.detail.privilegetype.OrderPrivilegeTypeVM
import androidx.core.os.bundleOf
import com.telravia.mobile.presentation.main.news.EventObserver

/**
 * The order screen's toolbar: its collapsing header goes into the main toolbar (a screen in a
 * bottom sheet shows its title in the sheet instead), and a save item is offered while the order
 * has changes to save; a saved order's print forms open in a sheet, and the order's privilege
 * type is picked in a dialog. Once a new order is saved the menu is built again for the created
 * order.
 */
class OrderMenuHelper(
    val fragment: OrderFragment,
    private val wrapperBinding: FragmentOrderBinding,
    private val headerBinding: OrderCollapsingHeaderBinding,
) {
    private val model: OrderVM get() = fragment.model

    fun onCreateMenu(menu: Menu, inflater: MenuInflater) {
        if (!fragment.isParentBottomSheet()) {
            fragment.toolbarHelper.addCustomLayout { headerBinding }
        }
        inflater.inflate(R.menu.save, menu)
        // A saved order's print forms.
        if (model.loadSaveDelegate.args.orderId != null || createdEvent != null) inflater.inflate(R.menu.order_plates, menu)
        // The order's loyalty or discount privilege.
        inflater.inflate(R.menu.order_privilege_type, menu)
        val saveItemObserver = MenuItemVisibilityObserver(0, menu)
        // The item follows the save button: shown only while there is something to save.
        saveItemObserver.onChanged(model.uiDelegate.isFabEnabledLiveData.value == true)
        model.uiDelegate.isFabEnabledLiveData.observe(fragment.viewLifecycleOwner, saveItemObserver)
    }

    /**
     * A save made on a screen opened without an order id created the order: one event, handled
     * once, though each menu rebuild observes the result again (the rebuild it asks for would
     * otherwise ask for the next one).
     */
    fun setupObservers() {
        val createdObserver = EventObserver(14, this)
        model.fragmentResultLiveData.observe(fragment.viewLifecycleOwner) { result: Bundle? ->
            if (result?.getString(KEY_RESULT_ORDER_ID) != null && model.loadSaveDelegate.args.orderId == null) {
                createdObserver.onChanged(createdEvent ?: Event(Unit).also { createdEvent = it })
            }
        }
    }

    private var createdEvent: Event<Unit>? = null

    fun onMenuItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.mi_save_save -> {
            fragment.requireActivity().hideSoftInputAndClearFocus()
            model.loadSaveDelegate.saveOrder(false)
            true
        }

        R.id.mi_order_plates -> {
            fragment.childFragmentManager.show(OrderPlatesBottomSheetFragment())
            true
        }

        // The dialog answers on this fragment manager, where OrderContentDelegate listens.
        R.id.mi_order_privilege_type -> {
            val args = OrderPrivilegeTypeVM.Args(model.loadSaveDelegate.order)
            fragment.childFragmentManager.show(OrderPrivilegeTypeDialogFragment().apply { arguments = bundleOf("args" to args) })
            true
        }

        else -> false
    }

    /** The order now exists in the CRM: its title and menu are built anew. */
    fun finishOrderCreation() {
        fragment.requireActivity().invalidateOptionsMenu()
    }

    companion object {
        private const val KEY_RESULT_ORDER_ID = "result.orderId"
    }
}
