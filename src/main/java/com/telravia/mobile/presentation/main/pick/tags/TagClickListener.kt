/*
 * Routes a click to an action chosen by an integer code fixed at construction. Most codes cast
 * owner to a binder or adapter and item to the row's model, then pass the model to that owner's
 * callback. A few codes act directly: they raise a product quantity, switch order tabs, show a
 * bottom sheet, toggle a status selection, build a product filter, open a link, or return a chosen
 * price to the previous screen. The listener keeps no state beyond the three values it is created
 * with, so it does the same thing on every click. Any code not matched falls to the expandable
 * product group branch.
 */
package com.telravia.mobile.presentation.main.pick.tags

import com.telravia.mobile.presentation.app.utils.show
import com.telravia.mobile.presentation.app.utils.replace
import com.telravia.mobile.presentation.app.utils.hideSoftInputAndClearFocus
import com.telravia.mobile.presentation.app.utils.createViewIntent
import android.view.View
import android.widget.AutoCompleteTextView
import androidx.core.os.bundleOf
import com.telravia.core.android.hideSoftInputFromWindow
import com.telravia.mobile.presentation.main.products.ProductScreensLambda
import com.telravia.core.android.clone
import com.telravia.core.set
import com.telravia.mobile.R
import com.telravia.mobile.databinding.ViewRelativeDatesBinding
import com.telravia.mobile.model.company.Company
import com.telravia.mobile.model.customer.AbstractCustomer
import com.telravia.mobile.model.customer.Customer
import com.telravia.mobile.model.customer.CustomerCorporate
import com.telravia.mobile.model.customer.tag.Tag
import com.telravia.mobile.model.filter.ProductFilter
import com.telravia.mobile.model.offer.Offer
import com.telravia.mobile.model.offer.OfferPrice
import com.telravia.mobile.model.order.Order
import com.telravia.mobile.model.order.Status
import com.telravia.mobile.model.order.calculate.CalculatePrivilege
import com.telravia.mobile.model.order.dto.MGLastDialogDTO
import com.telravia.mobile.model.order.plate.BaseOrderPlate
import com.telravia.mobile.model.order.product.OrderProduct
import com.telravia.mobile.model.product.Product
import com.telravia.mobile.model.product.ProductGroup
import com.telravia.mobile.model.user.User
import com.telravia.mobile.presentation.app.view.updateLoadingProductInfo
import com.telravia.mobile.presentation.main.analytics.period.PeriodGroupViewBinder
import com.telravia.mobile.presentation.main.base.InfoBottomSheetDialogFragment
import com.telravia.mobile.presentation.main.base.InfoBottomSheetDialogVM
import com.telravia.mobile.presentation.main.extras.refactor.Extra
import com.telravia.mobile.presentation.main.extras.refactor.custom.geohelper.GeoHelperViewBinder
import com.telravia.mobile.presentation.main.more.MoreOptionViewBinder
import com.telravia.mobile.presentation.main.orders.bottomsheet.list.OrderAdapterModel
import com.telravia.mobile.presentation.main.orders.bottomsheet.list.SelectOrderViewBinder
import com.telravia.mobile.presentation.main.orders.bottomsheet.list.OrdersListAdapter
import com.telravia.mobile.presentation.main.orders.detail.CustomTab
import com.telravia.mobile.presentation.main.orders.detail.OrderFragment
import com.telravia.mobile.presentation.main.orders.detail.OrderTabsHelper
import com.telravia.mobile.presentation.main.orders.detail.PreviewOrderProductAdapter
import com.telravia.mobile.presentation.main.orders.detail.delivery.declared.DeclaredValueViewBinder
import com.telravia.mobile.presentation.main.orders.detail.delivery.time.OrderDeliveryTimeFragment
import com.telravia.mobile.presentation.main.orders.detail.header.`OrderHeaderAdapter$LastDialogBinder`
import com.telravia.mobile.presentation.main.orders.detail.history.OrderHistoryContactViewBinder
import com.telravia.mobile.presentation.main.orders.detail.history.OrderHistoryCustomerViewBinder
import com.telravia.mobile.presentation.main.orders.detail.history.OrderHistoryFragment
import com.telravia.mobile.presentation.main.orders.detail.history.OrderHistorySourceViewBinder
import com.telravia.mobile.presentation.main.orders.detail.history.status.OrderStatusHistory
import com.telravia.mobile.presentation.main.orders.detail.history.status.OrderStatusHistoryViewBinder
import com.telravia.mobile.presentation.main.orders.detail.markingcodes.MarkingCode
import com.telravia.mobile.presentation.main.orders.detail.markingcodes.MarkingCodeViewBinder
import com.telravia.mobile.presentation.main.orders.detail.products.OrderProductAdapter
import com.telravia.mobile.presentation.main.orders.detail.products.OrderProductsFragment
import com.telravia.mobile.presentation.main.orders.detail.status.OrderStatusAdapter
import com.telravia.mobile.presentation.main.pick.company.CompanyViewBinder
import com.telravia.mobile.presentation.main.pick.sorting.models.SettingsSortingFieldNFlag
import com.telravia.mobile.presentation.main.pick.user.UserViewBinder
import com.telravia.mobile.presentation.main.products.ProductGroupAdapter
import com.telravia.mobile.presentation.main.products.ProductsFragmentClickListener
import com.telravia.mobile.presentation.main.products.ProductsView
import com.telravia.mobile.presentation.main.products.detail.HorizontalOfferAdapter
import com.telravia.mobile.presentation.main.products.detail.ProductFragment
import com.telravia.mobile.presentation.main.products.detail.ProductPresenter
import com.telravia.mobile.presentation.main.products.detail.ProductVM
import com.telravia.mobile.presentation.main.products.detail.offerprices.OfferPriceAdapter
import com.telravia.mobile.presentation.main.products.detail.offerprices.OfferPricesFragment
import com.telravia.mobile.presentation.main.products.detail.offers.OfferAddViewBinder
import com.telravia.mobile.presentation.main.products.detail.offers.OfferViewBinder
import com.telravia.mobile.presentation.main.products.filter.productgroups.ExpandableProductGroupViewBinder
import com.telravia.mobile.presentation.main.products.filter.productgroups.ExpandableProductGroups

import java.util.ArrayList
import java.util.Collections

/**
 * Click listener shared by several list binders and adapters; [classId] selects the action,
 * [owner] and [item] are the captured owner and the clicked item.
 */
class TagClickListener(val owner: Any?, val classId: Int, val item: Any?): View.OnClickListener {
    /**
     * owner and item are cast only when a click happens. A pairing that does not match classId
     * fails at click time with ClassCastException, not when the listener is created.
     */
    override fun onClick(v: View) {
        // Each branch expects one owner and item type pair, so the creator must pass the matching
        // code. For example, TagViewBinder passes 0 with a Tag and 22 with an Extra.
        when(classId) {

            0 -> {
                val viewBinder = owner as TagViewBinder
                val tag = item as Tag
                // Calls the binder's plain (Any) -> Unit callback. Case 22 calls the same callback
                // with an Extra instead of a Tag.
                viewBinder.onItemClickListener(tag)
            }

            1 -> {
                val viewBinder = owner as SelectOrderViewBinder
                val chatMessage = item as Order.SetChatMessage
                viewBinder.onItemClickListener.invoke(chatMessage)
            }

            // Cases 2 and 3 share the adapter's orderOnClickListener. Case 2 passes Draft rows and
            // case 3 passes Set5 rows.
            2 -> {
                val viewBinder = owner as OrdersListAdapter
                val draft = item as OrderAdapterModel.Draft
                viewBinder.orderOnClickListener.invoke(draft)
            }

            3 -> {
                val viewBinder = owner as OrdersListAdapter
                val chatMessage = item as OrderAdapterModel.Set5
                viewBinder.orderOnClickListener.invoke(chatMessage)
            }

            4 -> {
                val clickListener = owner as MoreOptionViewBinder
                val plate = item as BaseOrderPlate
                // Case 20 uses the same binder type and callback with a SettingsSortingFieldNFlag
                // in place of a BaseOrderPlate.
                clickListener.onItemClickListener(plate)
            }

            5 -> {
                val binding = owner as ViewRelativeDatesBinding
                val orderFragment = item as OrderFragment
                // updateLoadingProductInfo is called with true on the relative-dates binding
                // before any quantity change is requested.
                binding.updateLoadingProductInfo(orderFragment.requireContext(), true)
                val orderContentDelegate = orderFragment.model.orderContentDelegate
                // Acts only when a long-clicked product exists and has a quantity. The request is
                // for that quantity plus one, so 2.0 becomes 3.0.
                orderContentDelegate.orderProductLongClick?.let { orderProductForUpdate ->
                    orderProductForUpdate.quantity?.let { quantity ->
                        orderContentDelegate.updateProductQuantity(quantity + 1f)
                    }
                }
            }

            6 -> {
                val tabs = owner as OrderTabsHelper
                val customTab = item as CustomTab
                val activity = tabs.fragment.requireActivity()
                // The keyboard is hidden and focus cleared before the tab switch, so the keyboard
                // is not left over the tab being shown.
                activity.hideSoftInputAndClearFocus()
                tabs.goToCustomTabView(customTab)
            }

            7 -> {
                val adapter = owner as PreviewOrderProductAdapter
                val orderProduct = item as OrderProduct
                // Nothing happens when there is no listener; the order screen's listener opens the
                // product.
                adapter.onItemClickListener?.invoke(orderProduct)
            }

            8 -> {
                val viewBinder = owner as GeoHelperViewBinder
                val packageItem = item as DeclaredValueViewBinder.PackageItem
                // The listener is invoked with no null check, unlike the nullable listeners in
                // cases 7 and 17.
                viewBinder.listener.invoke(packageItem)
            }

            9 -> {
                val timeInput = owner as AutoCompleteTextView
                val fragment = item as OrderDeliveryTimeFragment
                // isPopupShowing is true while the suggestion dropdown is open. The keyboard is
                // hidden only then, and otherwise the click does nothing.
                if (timeInput.isPopupShowing) {
                    hideSoftInputFromWindow(fragment.requireActivity())
                }
            }

            10 -> {
                val binder = owner as `OrderHeaderAdapter$LastDialogBinder`
                val mgLastDialogDTO = item as MGLastDialogDTO
                // Delegates to the binder's lastDialogVM, which receives the DTO unchanged.
                binder.lastDialogVM.openLastDialog(mgLastDialogDTO)
            }

            11 -> {
                val contactListener = owner as OrderHistoryContactViewBinder
                val contact = item as Customer.Set8
                // Contact rows hand their Customer.Set8 straight to onContactClick.
                contactListener.onContactClick.invoke(contact)
            }

            12 -> {
                val historyCustomerViewBinder = owner as OrderHistoryCustomerViewBinder
                // A Customer.Set8 goes to onContactClick. Any other AbstractCustomer.Set8 is cast
                // to CustomerCorporate.Set8 for onCustomerCorporateClick, so a third subtype would
                // throw ClassCastException here.
                when (val customer = item as AbstractCustomer.Set8) {
                    is Customer.Set8 -> {
                        historyCustomerViewBinder.onContactClick.invoke(customer)
                    }

                    else -> {
                        historyCustomerViewBinder.onCustomerCorporateClick.invoke(customer as CustomerCorporate.Set8)
                    }
                }
            }

            13 -> {
                val source = item as String
                // owner is the OrderHistoryFragment whose source row was tapped.
                val mainFragment = owner as OrderHistoryFragment

                val fragmentManager = mainFragment.parentFragmentManager
                // The sheet's arguments are stored under KEY_ARGS as an Args pairing the
                // order_history_source_api string resource with the tapped source text.
                val infoBottomSheetDialogFragment = InfoBottomSheetDialogFragment().apply {
                    arguments = bundleOf(
                        "KEY_ARGS" to InfoBottomSheetDialogVM.Args(R.string.order_history_source_api, source)
                    )
                }

                // The sheet is shown through the history fragment's parent fragment manager under
                // the tag INFO_BOTTOM_SHEET_TAG.
                fragmentManager.show(
                    infoBottomSheetDialogFragment,
                    "INFO_BOTTOM_SHEET_TAG"
                )
            }

            // Here the order is reversed: owner holds the history item and item the binder. A null
            // comment makes the click a no-op.
            14 -> {
                val orderStatusHistory = owner as OrderStatusHistory
                val statusHistoryViewBinder = item as OrderStatusHistoryViewBinder
                val comment = orderStatusHistory.data.comment
                comment?.let {
                    // onClickComment receives only the comment text, not the history entry.
                    statusHistoryViewBinder.onClickComment.invoke(it)
                }
            }

            15 -> {
                val viewBinder = owner as MarkingCodeViewBinder
                val markingCode = item as MarkingCode
                // Passes the MarkingCode unchanged to the binder's callback.
                viewBinder.onItemClickListener.invoke(markingCode)
            }

            16 -> {
                // The binder's callback receives the privilege's privilegeType, not the
                // CalculatePrivilege itself.
                val viewBinder = owner as PeriodGroupViewBinder
                val calculatePrivilege = item as CalculatePrivilege
                (viewBinder.onItemClickListener as (Any?) -> Unit).invoke(calculatePrivilege.privilegeType)
            }

            17 -> {
                // As in case 7, a null onItemClickListener makes the click do nothing.
                val productAdapter = owner as OrderProductAdapter
                val orderProduct = item as OrderProduct
                // The products screen's listener opens the product.
                productAdapter.onItemClickListener?.invoke(orderProduct)
            }

            18 -> {
                val statusAdapter = owner as OrderStatusAdapter
                // A null status skips everything, including the selection-changed and notify
                // calls.
                val status = item as Status.Set2?
                if (status != null) {
                    // status1 will hold an entry from the adapter's own collections. Matching is
                    // by id, so the clicked Set2 object itself is never stored.
                    var status1: Status.Set1? = null
                    // Multi mode: tapping a selected status removes the selected entry with the
                    // same id. Single mode: nothing is removed, so tapping the only selected
                    // status again keeps it selected.
                    if (statusAdapter.isSelected(status)) {
                        if (!statusAdapter.SINGLE_MODE) {
                            val iterator2 = statusAdapter.selectedCollection.iterator()
                            while (iterator2.hasNext()) {
                                val candidate = iterator2.next() as Status.Set1
                                if (candidate.id == status.id) {
                                    status1 = candidate
                                    break
                                }
                            }
                            if (status1 != null) {
                                statusAdapter.selectedCollection.remove(status1)
                            }
                        }
                    } else {
                        // Single mode starts from a new empty list. For example, with A selected,
                        // tapping B leaves only B.
                        if (statusAdapter.SINGLE_MODE) {
                            statusAdapter.selectedCollection = ArrayList<Any?>()
                        }
                        val id = status.id
                        // The added entry is the one in statuses with the clicked id. If no id
                        // matches, nothing is added, though in single mode the earlier selection
                        // is already gone.
                        val iterator = statusAdapter.statuses.iterator()
                        while (iterator.hasNext()) {
                            val candidate = iterator.next() as Status.Set1
                            if (candidate.id == id) {
                                status1 = candidate
                                break
                            }
                        }
                        val selectedStatus = status1
                        if (selectedStatus != null) {
                            statusAdapter.selectedCollection.add(selectedStatus)
                        }
                    }
                    // Runs on every non-null click, even when the selection did not change.
                    statusAdapter.onSelectionChangedListener.onSelectionChanged()
                    statusAdapter.notifyDataSetChanged()
                }
            }

            19 -> {
                val viewBinder = owner as CompanyViewBinder
                val company = item as Company.Set2
                viewBinder.onItemClickListener.invoke(company)
            }

            20 -> {
                val viewBinder = owner as MoreOptionViewBinder
                val field = item as SettingsSortingFieldNFlag
                viewBinder.onItemClickListener.invoke(field)
            }

            21 -> {
                val userViewBinder = owner as UserViewBinder
                val user = item as User.Set1
                userViewBinder.onItemClickListener.invoke(user)
            }

            22 -> {
                val clickListener = owner as TagViewBinder
                val extra = item as Extra
                clickListener.onItemClickListener(extra)
            }

            23 -> {
                val groupAdapter = owner as ProductGroupAdapter
                val productGroup = item as ProductGroup.Set1
                // Runs only when a listener is set. The listener must be a
                // ProductsFragmentClickListener, and its first must have a presenter.
                groupAdapter.onItemClickListener?.let { clickListener ->
                    val presenter = (clickListener as ProductsFragmentClickListener).first.presenter
                    presenter?.let {
                        // A missing filter is replaced by a new ProductFilter stored on the
                        // presenter, so later taps start from that object.
                        if (presenter.filter == null) {
                            presenter.filter = ProductFilter()
                        }
                        // The changes below go to the object returned by clone, not to
                        // presenter.filter. The name search is cleared on that object.
                        val filter = presenter.filter!!.clone() as ProductFilter
                        filter.mixNameProduct = null
                        // If the current filter's first group is non-null, it becomes the tapped
                        // group's parent. For example, groups [Tools] and a tap on Drills give
                        // Drills.parent = Tools, and the new filter holds only Drills.
                        if (filter.groups?.size ?: 0 > 0 && filter.groups?.get(0) != null) {
                            val group = filter.groups?.get(0) as ProductGroup.Set1
                            productGroup.parent = group
                        }
                        filter.groups = Collections.singletonList(productGroup)
                        (presenter.viewState as ProductsView).openListByCategory(filter)
                    }
                }
            }

            24 -> {
                val horizontalOfferAdapter = owner as HorizontalOfferAdapter
                val offer = item as Offer.Set2
                // The product screen's listener opens the offer's product card.
                horizontalOfferAdapter.onItemClickListener?.onItemClick(offer)
            }

            25 -> {
                val productFragment = owner as ProductFragment
                val product = item as Product.Set1
                // A product without a url does nothing. Otherwise the fragment starts the intent
                // built by createViewIntent from that url.
                product.url?.let { productFragment.startActivity(createViewIntent(it)) }
            }

            26 -> {
                val offerPriceAdapter = owner as OfferPriceAdapter
                // The selection is stored and the list redrawn before the listener check. With no
                // listener, the tap only updates selectedOfferPrice and redraws.
                offerPriceAdapter.selectedOfferPrice = item as OfferPrice
                offerPriceAdapter.notifyDataSetChanged()
                offerPriceAdapter.onPriceChangeListener?.let { priceChangeListener ->
                    val selectedOfferPrice = offerPriceAdapter.selectedOfferPrice
                    // The listener's target must be the OfferPricesFragment. The price is posted
                    // under the presenter's requestKey with key result.offerPrice, and a null
                    // requestKey throws at the !!.
                    val fragment = priceChangeListener.target as OfferPricesFragment
                    fragment.parentFragmentManager.setFragmentResult(
                        fragment.presenter.args.requestKey!!,
                        bundleOf(
                            "result.offerPrice" to selectedOfferPrice
                        )
                    )

                    // The back stack is popped after the result is set, leaving the price list.
                    fragment.parentFragmentManager.popBackStack()
                }
            }

            27 -> {
                val viewBinder = owner as OfferAddViewBinder
                val offer = item as Offer.Set2
                // Cases 27 and 28 have the same shape, differing only in binder type.
                viewBinder.onItemClickListener.invoke(offer)
            }

            28 -> {
                val viewBinder = owner as OfferViewBinder
                val offer = item as Offer.Set2
                viewBinder.onItemClickListener.invoke(offer)
            }

            else -> {
                // Every code outside 0 to 28, negative ones included, lands here. The owner must
                // then be an ExpandableProductGroupViewBinder, and only the wrapped productGroup
                // is passed on.
                val groupBinder = owner as ExpandableProductGroupViewBinder
                val group = item as ExpandableProductGroups
                groupBinder.onExpandGroupClick.invoke(group.productGroup)
            }

        }
    }
}
