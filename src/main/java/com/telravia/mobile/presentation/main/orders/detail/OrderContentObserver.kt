/*
 * Turns order content events into navigation and UI on the order screen. OrderContentHelper.setup
 * creates one instance per event stream with a fixed classId, and onChanged dispatches on that
 * number: the product list, adding a product, opening one product, a quantity update, and the
 * long-press sheet. Every branch marks the Event handled before acting, so a redelivered event is
 * ignored. The long-press branch stores its dialog and header binding in the shared helper. The
 * quantity-update branch later reads both, dismissing the dialog when a product drops to zero and
 * refreshing the header otherwise.
 */
package com.telravia.mobile.presentation.main.orders.detail

import com.telravia.mobile.colorOnSurfaceLight
import com.telravia.mobile.colorNegativeSemiDark
import com.telravia.mobile.colorNegative
import com.telravia.mobile.presentation.app.utils.show
import com.telravia.mobile.presentation.app.utils.replace
import com.telravia.mobile.presentation.app.utils.hideSoftInputAndClearFocus
import com.telravia.mobile.presentation.app.toast.ToastMaker
import android.view.LayoutInflater
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.telravia.core.android.lifecycle.Event
import com.telravia.mobile.R
import com.telravia.mobile.databinding.ViewCountBinding
import com.telravia.mobile.databinding.ViewRelativeDatesBinding
import com.telravia.mobile.domain.interactor.order.getOrderProduct
import com.telravia.mobile.model.order.OrderAction
import com.telravia.mobile.model.order.product.OrderProduct
import com.telravia.mobile.model.order.product.OrderProductAction
import com.telravia.mobile.model.user.GrantedAction
import com.telravia.mobile.presentation.App
import com.telravia.mobile.presentation.app.toast.Toast
import com.telravia.mobile.presentation.app.view.initOrderProductHeader
import com.telravia.mobile.presentation.app.view.initOrderProductMainInfo
import com.telravia.mobile.presentation.app.view.updateOrderProductInfo
import com.telravia.mobile.presentation.main.longpick.LongPickDialogFragment
import com.telravia.mobile.presentation.main.longpick.LongPickVM
import com.telravia.mobile.presentation.main.orders.detail.delegates.content.OrderContentDelegate
import com.telravia.mobile.presentation.main.orders.detail.product.OrderProductFragment
import com.telravia.mobile.presentation.main.orders.detail.product.base.OrderProductDiscountVM
import com.telravia.mobile.presentation.main.orders.detail.productpager.OrderProductPagerFragment
import com.telravia.mobile.presentation.main.orders.detail.productpager.OrderProductPagerVM

/**
 * Holds no state of its own apart from the helper and the branch number; all view state shared
 * between branches lives on the helper.
 */
class OrderContentObserver(
    private val helper: OrderContentHelper,
    private val classId: Int
) :
    Observer<Event<*>> {

    // classId selects which order content event this observer handles
    override fun onChanged(event: Event<*>) {
        when (classId) {
            0 -> {
                // Setting handled before navigating means that when LiveData redelivers the last
                // event to a new observer, for example after the view is recreated, the list is
                // not opened a second time.
                if (!event.handled) {
                    event.handled = true
                    // Edit rights come from model.isEditAllowed() here, whereas the add-product
                    // branch passes true unconditionally.
                    helper.fragment.parentFragmentManager.replace(
                        R.id.fcv_main,
                        OrderContentHelper.getOrderContentFragment(
                            helper.fragment,
                            helper.model.loadSaveDelegate.order,
                            helper.model.loadSaveDelegate.initialOrder,
                            helper.model.isEditAllowed()
                        ),
                        null
                    )
                }
            }

            1 -> {
                if (!event.handled) {
                    event.handled = true
                    val order = helper.model.loadSaveDelegate.order
                    val orderCopy = helper.model.loadSaveDelegate.initialOrder
                    // The event is already marked handled, so a denied user gets a single 403
                    // toast and the add flow is not retried on redelivery.
                    if (!helper.model.isMeActionGrantedUseCase.execute(GrantedAction.PRODUCT_VIEW)) {
                        ToastMaker.makeText(
                            helper.fragment.requireContext(),
                            Toast.Args(
                                Toast.Action.ERROR,
                                "",
                                App.APPLICATION.getString(R.string.message_403)
                            )
                        )
                        return
                    }
                    // Two replacements into the same container run back to back: first the product
                    // list in edit mode, then the product pager with ADD_PRODUCT, so the pager is
                    // the one placed last.
                    helper.fragment.parentFragmentManager.replace(
                        R.id.fcv_main,
                        OrderContentHelper.getOrderContentFragment(
                            helper.fragment,
                            order,
                            orderCopy,
                            true
                        ),
                        null
                    )
                    helper.fragment.parentFragmentManager.replace(
                        R.id.fcv_main,
                        OrderProductPagerFragment().apply {
                            arguments = bundleOf(
                                "args" to OrderProductPagerVM.Args(
                                    "ADD_PRODUCT",
                                    order = order,
                                    prevOrder = orderCopy,
                                    isEditMode = true
                                )
                            )
                        },
                        null
                    )
                }
            }

            2 -> {
                if (!event.handled) {
                    event.handled = true
                    // The cast throws ClassCastException if this stream carries anything other
                    // than an OrderProduct; the same holds in the two branches below.
                    val orderProduct = event.value as OrderProduct
                    // Unlike the add-product branch, a missing PRODUCT_VIEW right returns
                    // silently, with no toast.
                    if (!helper.model.isMeActionGrantedUseCase.execute(GrantedAction.PRODUCT_VIEW)) return
                    helper.fragment.requireActivity().hideSoftInputAndClearFocus()
                    val order = helper.model.loadSaveDelegate.order
                    val isEditAllowed = helper.model.isEditAllowed()
                    // initialOrder holds the entry with this identifier from the loaded initial
                    // order. When that entry or its quantity is null, 0.0 is passed as the last
                    // Args value; an initial quantity of 3.0 passes 3.0.
                    val initialOrder = helper.model.loadSaveDelegate.initialOrder.getOrderProduct(
                        orderProduct.identifier
                    )
                    val loadedInitialOrder = helper.model.loadSaveDelegate.initialOrder
                    helper.fragment.parentFragmentManager.replace(
                        R.id.fcv_main,
                        OrderProductFragment().apply {
                            arguments = bundleOf(
                                "args" to OrderProductDiscountVM.Args(
                                    order,
                                    loadedInitialOrder,
                                    orderProduct.identifier,
                                    isEditAllowed,
                                    OrderContentDelegate.RequestKey.PRODUCT.toString(),
                                    initialOrder?.quantity ?: 0.0,
                                )
                            )
                        },
                        null
                    )
                }
            }

            3 -> {
                if (!event.handled) {
                    event.handled = true
                    val orderProduct = event.value as OrderProduct
                    // A quantity of exactly 0.0 counts as removal: the long-press sheet is closed,
                    // a success toast is shown, and the header is not refreshed. A null quantity
                    // or any other value, e.g. 2.0, falls through to the refresh below.
                    if (orderProduct.quantity != null && orderProduct.quantity == 0.0) {
                        helper.longPickDialogFragment?.dismiss()
                        helper.model.showToast(
                            Toast.Action.SUCCESS,
                            helper.fragment.getString(R.string.product_removed_from_order)
                        )
                        return
                    }
                    // orderProductBinding is set only by the long-press branch, so this refresh is
                    // skipped before any long press. After one, it updates the most recently built
                    // header.
                    helper.orderProductBinding?.let {
                        updateOrderProductInfo(
                            it,
                            helper.fragment.requireContext(),
                            orderProduct,
                            helper.fragment.model.siteCurrencyCode,
                            helper.fragment.model.getUniqueOrderShowBasePropertiesUseCase.execute(),
                            helper.fragment.model.getUniqueOrderShowMobilePropertiesUseCase.execute()
                        )
                    }
                }
            }

            else -> {
                // Any classId other than 0–3 lands here; setup uses 4 for the long-press stream.
                if (!event.handled) {
                    event.handled = true
                    val orderProduct = event.value as OrderProduct
                    // Removal is offered for locally created products even when
                    // ORDER_PRODUCT_DELETE is not among their allowed actions.
                    val isRemoveAllowed =
                        (orderProduct.isLocallyCreated ||
                                orderProduct.isActionAllowed(OrderProductAction.ORDER_PRODUCT_DELETE))
                    helper.fragment.requireActivity().hideSoftInputAndClearFocus()
                    // Inflated with a null parent, so the view stays detached until it is handed
                    // to the long-press dialog below. Keeping the binding on the helper lets the
                    // quantity-update branch redraw it later.
                    val binding = ViewRelativeDatesBinding.bind(
                        LayoutInflater.from(helper.fragment.requireContext())
                            .inflate(R.layout.layout_order_product, null, false)
                    ).also {
                        helper.orderProductBinding = it
                    }

                    initOrderProductHeader(binding, orderProduct)

                    updateOrderProductInfo(
                        binding,
                        helper.fragment.requireContext(),
                        orderProduct,
                        helper.fragment.model.siteCurrencyCode,
                        helper.fragment.model.getUniqueOrderShowBasePropertiesUseCase.execute(),
                        helper.fragment.model.getUniqueOrderShowMobilePropertiesUseCase.execute()
                    )

                    initOrderProductMainInfo(
                        binding,
                        helper.fragment.requireContext(),
                        orderProduct
                    )

                    // The counter buttons are enabled only when the whole order allows ORDER_EDIT
                    // and the product has no restriction on its quantity field; if either check
                    // fails, both buttons are disabled.
                    val isCountEditable =
                        (helper.fragment.model.loadSaveDelegate.order.isActionAllowed(OrderAction.ORDER_EDIT) &&
                                orderProduct.getFieldRestriction("quantity") == null)

                    val countBinding = binding.chipWeekAgo as ViewCountBinding
                    (countBinding.btnCountDecrease as Button).apply {
                        isEnabled = isCountEditable
                        // Only the decrease handler receives isRemoveAllowed; both handlers get
                        // the same binding that the helper keeps.
                        setOnClickListener {
                            helper.fragment.onOrderProductCountDecrease(binding, isRemoveAllowed)
                        }
                    }
                    (countBinding.btnCountIncrease as Button).apply {
                        isEnabled = isCountEditable
                        setOnClickListener {
                            helper.fragment.onOrderProductCountIncrease(binding)
                        }
                    }

                    val longPickFragment =
                        LongPickDialogFragment().apply {
                            arguments = bundleOf("args" to LongPickVM.Args(null, null, emptyList(), null, null))
                        }

                    longPickFragment.headerView = binding.chip3MonthAgo as ConstraintLayout

                    // The edit and change-status actions are always added, each carrying its own
                    // OrderContentDelegate.RequestKey string.
                    longPickFragment.addAction(
                        R.drawable.ic_edit,
                        colorOnSurfaceLight(
                                helper.fragment.requireContext())
                        ,
                        helper.fragment.getString(R.string.long_pick_edit_title),
                        null,
                        OrderContentDelegate.RequestKey.PRODUCT_LONG_CLICK_EDIT.toString()
                    )
                    longPickFragment.addAction(
                        R.drawable.ic_cart,
                        colorOnSurfaceLight(
                                helper.fragment.requireContext()),
                        helper.fragment.getString(R.string.long_pick_change_status_title),
                        null,
                        OrderContentDelegate.RequestKey.PRODUCT_LONG_CLICK_CHANGE_STATUS.toString()
                    )

                    // Stored before show, so a quantity update that reaches zero can dismiss this
                    // dialog through the helper. A later long press overwrites the reference.
                    helper.longPickDialogFragment = longPickFragment
                    // The remove action is added last, only when allowed, and drawn with the
                    // negative colours; a locally created product always gets it.
                    if (isRemoveAllowed) {

                        longPickFragment.addAction(
                            R.drawable.ic_delete_outlined,
                            colorNegative(
                                    helper.fragment.requireContext())
                            ,
                            helper.fragment.getString(R.string.remove_position),
                            colorNegativeSemiDark(
                                    helper.fragment.requireContext()),
                            OrderContentDelegate.RequestKey.PRODUCT_LONG_CLICK_REMOVE.toString()
                        )
                    }

                    // Shown through the child fragment manager under the LONG_PICK_DIALOG tag, so
                    // the dialog belongs to this fragment rather than to the activity.
                    helper.fragment.childFragmentManager.show(longPickFragment, "LONG_PICK_DIALOG")
                }
            }
        }
    }
}
