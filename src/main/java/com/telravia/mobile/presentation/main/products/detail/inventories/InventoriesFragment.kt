/*
 * Shows the stores' inventories for one order product, lets the user spread its quantity across
 * them, and returns the edited order to the fragment that opened it. The presenter owns the
 * InventoryHelper, the initial order and the initial offer. The fragment binds the adapter to the
 * helper and refreshes the two quantity labels whenever the adapter reports a changed product.
 * Save passes adapter.currentOrderProduct to presenter.splitOrderProduct, and setResult later
 * writes the product into the order, posts it and pops. Back compares packs against the initial
 * order and asks for confirmation through a child dialog.
 */
package com.telravia.mobile.presentation.main.products.detail.inventories

import com.telravia.mobile.domain.repository.getSettings
import com.telravia.mobile.presentation.app.utils.show
import com.telravia.mobile.presentation.app.utils.setFragmentResultListeners
import com.telravia.mobile.presentation.app.toast.ToastMaker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.ConcatAdapter
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.telravia.mobile.presentation.app.utils.format
import com.telravia.core.org.json.addOnBackPressedCallback
import com.telravia.core.org.json.createIndicatorAdapter
import com.telravia.mobile.R
import com.telravia.mobile.databinding.FragmentInventoriesBinding
import com.telravia.mobile.domain.interactor.order.getOrderProduct
import com.telravia.mobile.domain.interactor.order.replaceOrderProduct
import com.telravia.mobile.model.offer.Inventory
import com.telravia.mobile.model.order.Order
import com.telravia.mobile.model.order.product.OrderProduct
import com.telravia.mobile.model.order.product.deepEqualTo
import com.telravia.mobile.model.settings.SettingsYesNo
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.app.dialog.AlertDialogFragment
import com.telravia.mobile.presentation.app.fragment.setHorizontalNavigationTransitions
import com.telravia.mobile.presentation.app.item.EmptyItem
import com.telravia.mobile.presentation.app.model.getUnitQuantity
import com.telravia.mobile.presentation.app.toast.Toast
import com.telravia.mobile.presentation.main.orders.detail.product.OrderProductVM
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.telravia.mobile.presentation.main.products.Hilt_ProductsFragment

@AndroidEntryPoint
class InventoriesFragment : Hilt_ProductsFragment(7), InventoriesView {

  /**
   * Non-null only between onCreateView and onDestroyView, so every binding!! call assumes the view
   * exists.
   */
  private var binding: FragmentInventoriesBinding? = null

  @Inject
  lateinit var adapter: InventoryAdapter

  /**
   * Placed after the inventory adapter in the ConcatAdapter and holds either nothing or a single
   * EmptyItem row, as chosen by setInventoriesState.
   */
  private val emptyAdapter = createIndicatorAdapter()

  // Only set while super.onCreate creates the presenter
  private var savedInstanceState: Bundle? = null

  @Inject
  lateinit var presenterFactory: InventoriesPresenter.Factory

  @InjectPresenter
  lateinit var presenter: InventoriesPresenter

  /**
   * Throws if the arguments lack an InventoriesVM.Args under "args". The restored bundle reaches
   * the factory through the savedInstanceState field.
   */
  @ProvidePresenter
  fun providePresenter(): InventoriesPresenter =
    presenterFactory.create(requireArguments().getParcelable<InventoriesVM.Args>("args")!!, savedInstanceState)

  override fun onCreate(savedInstanceState: Bundle?) {
    // The field must be set before super.onCreate, because that call creates the presenter through
    // providePresenter. It is cleared right after so later code never sees a stale bundle.
    this.savedInstanceState = savedInstanceState
    super.onCreate(savedInstanceState)
    this.savedInstanceState = null
    setHorizontalNavigationTransitions()
    setHasOptionsMenu(true)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val binding = FragmentInventoriesBinding.inflate(inflater, container, false)
    return binding.root.also { this.binding = binding }
  }

  override fun onDestroyView() {
    // Detaches the injected adapter, which outlives the view, so the old RecyclerView is not kept
    // referenced through it.
    binding!!.rvInventories.adapter = null
    super.onDestroyView()
    binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

    // Inventory results come through the parent manager. The exit confirmation comes through the
    // child manager, because the dialog is shown there. Both listeners end with the view
    // lifecycle.
    parentFragmentManager.setFragmentResultListeners(viewLifecycleOwner, arrayOf(InventoriesPresenter.RequestKey.INVENTORY), presenter)
    childFragmentManager.setFragmentResultListeners(viewLifecycleOwner, arrayOf(InventoriesPresenter.RequestKey.CONFIRM_EXIT), presenter)

    requireActivity().setTitle(R.string.stores)

    setupView(presenter.inventoryHelper)

    initOrderProductView(presenter.inventoryHelper)

    checkShippedOrder(presenter.inventoryHelper.order)

    binding!!.ibSave.setOnClickListener {
      presenter.splitOrderProduct(adapter.currentOrderProduct)
    }

    addOnBackPressedCallback {
      onBackPressedCallback()
    }
  }

  /**
   * Rebuilds the view from the helper before the presenter reloads, then repeats the shipped-order
   * warning.
   */
  override fun initialize() {
    setupView(presenter.inventoryHelper)
    initOrderProductView(presenter.inventoryHelper)

    presenter.initialize()

    checkShippedOrder(presenter.inventoryHelper.order)
  }

  fun onBackPressedCallback() {
    val orderProductIdentifier = presenter.inventoryHelper.orderProductIdentifier
    if (orderProductIdentifier != null) {
      // If there is no identifier or the initial order lacks the product, nothing is compared and
      // the screen just pops.
      val initialOrderProduct = presenter.initialOrder.getOrderProduct(orderProductIdentifier)
      if (initialOrderProduct != null) {
        val currentOrderProduct = presenter.inventoryHelper.order!!
          .getOrderProduct(presenter.inventoryHelper.orderProductIdentifier!!)!!
        val packs = currentOrderProduct.packs
        val initialPacks = initialOrderProduct.packs
        // Both null gives false, current null with initial set gives true, and otherwise a deep
        // comparison of the pack lists decides.
        val isChanged = if (packs == null) initialPacks != null else !initialPacks.deepEqualTo(packs)
        if (isChanged) {
          val args = AlertDialogFragment.Args(
            resources.getString(R.string.changes_unsaved),
            resources.getString(R.string.changes_unsaved_message),
            resources.getString(R.string.btn_exit_without_saving),
            resources.getString(R.string.btn_continue_edit),
            "CONFIRM_EXIT"
          )
          val fragment = AlertDialogFragment()
          fragment.arguments = bundleOf("args" to args)
          // Returns without popping, so the screen stays open while the dialog is up.
          childFragmentManager.show(fragment, "OrderFragment.AlertDialogFragment")
          return
        }
      }
    }
    parentFragmentManager.popBackStack()
  }

  fun initOrderProductView(helper: InventoryHelper?) {
    // Returns early on a null helper, order or identifier, which leaves both labels as they were.
    val order = helper?.order ?: return
    val orderProductIdentifier = helper.orderProductIdentifier ?: return
    updateOrderProductView(order.getOrderProduct(orderProductIdentifier))
  }

  fun updateOrderProductView(orderProduct: OrderProduct?) {
    if (orderProduct != null) {
      binding!!.tvQuantityInOrder.text = orderProduct.getUnitQuantity(requireContext())
      // The reserved label shows packSelectedQuantity formatted with the offer's unit.
      binding!!.tvReservedQuantity.text = format(orderProduct.packSelectedQuantity, requireContext(), orderProduct.offer.unit)
    } else {
      // A product missing from the order shows zero in both labels.
      binding!!.tvQuantityInOrder.text = "0"
      binding!!.tvReservedQuantity.text = "0"
    }
  }

  fun setupView(inventoryHelper: InventoryHelper) {
    binding!!.vInventoriesRetry.btnRetry.setOnClickListener {
      presenter.initialize()
    }

    // setupView runs from both onViewCreated and initialize, and each run installs a fresh
    // ConcatAdapter around the same two adapters.
    binding!!.rvInventories.adapter = ConcatAdapter(adapter, emptyAdapter)

    adapter.setData(inventoryHelper)
    // Both the order-update and click callbacks refresh the header labels from the product the
    // adapter passes.
    adapter.orderUpdateListener = {
      updateOrderProductView(it)
    }
    adapter.onClickListener = {
      updateOrderProductView(it)
    }

    showBottomBlock(true)

    val settings = presenter.settingsRepository.getSettings()
    // Missing settings count as "no" for both flags. Reserve wins over stores when choosing the
    // header text.
    val isUseReserve = settings != null && settings.useReserve == SettingsYesNo.YES
    val isUseStores = settings != null && settings.useStores == SettingsYesNo.YES

    if (isUseReserve) {
      binding!!.tvReservedQuantityHeader.text = getString(R.string.reserved_count)
    } else if (isUseStores) {
      binding!!.tvReservedQuantityHeader.text = getString(R.string.store_selected_count)
    } else {
      initOrderProductView(null)
    }
  }

  override fun setInventories(inventoryList: List<Inventory>?) {
    adapter.setData(inventoryList)
  }

  override fun setInventoriesState(isFull: Boolean) {
    // isFull = true shows one EmptyItem indicator row, and false clears it.
    emptyAdapter.submitList(if (isFull) listOf(EmptyItem) else emptyList())
  }

  override fun showLoading(isLoading: Boolean) {
    binding!!.vInventoriesProgress.root.visibility = if (isLoading) View.VISIBLE else View.GONE
  }

  override fun showBottomBlock(isVisible: Boolean) {
    // Visible only when requested, when the helper is in edit mode, and when an order exists.
    binding!!.llReserveWrapper.visibility =
      if (isVisible && presenter.inventoryHelper.isEditMode && presenter.inventoryHelper.order != null) View.VISIBLE else View.GONE
  }

  override fun showRetry(message: CharSequence?) {
    binding!!.vInventoriesRetry.root.visibility = View.VISIBLE
    binding!!.vInventoriesRetry.tvRetryDescription.text = message
  }

  override fun hideRetry() {
    binding!!.vInventoriesRetry.root.visibility = View.GONE
  }

  override fun showToast(action: Toast.Action, text: CharSequence) {
    ToastMaker.makeText(requireContext(), Toast.Args(action, null, text.toString()))
  }

  override fun setResult(orderProduct: OrderProduct?) {
    // With no order, no result is posted but the screen still pops. With a null product or
    // identifier, the order is posted unchanged.
    presenter.inventoryHelper.let { inventoryHelper ->
      val order = inventoryHelper.order ?: return@let

      inventoryHelper.orderProductIdentifier?.let { orderProductIdentifier ->
        orderProduct ?: return@let
        order.replaceOrderProduct(orderProduct, orderProductIdentifier)
      }

      val bundle = Bundle()
      bundle.putParcelable("result.updatedOrder", presenter.inventoryHelper.order)
      // The result goes back under the request key the caller supplied in Args.
      parentFragmentManager.setFragmentResult(presenter.args.requestKey, bundle)
    }

    parentFragmentManager.popBackStack()
  }

  override fun navigateUp() {
    parentFragmentManager.popBackStack()
  }

  override fun onSaveInstanceState(outState: Bundle) {
    // Persists the helper together with the initial order and offer, which the back check later
    // compares against.
    outState.putParcelable("state.helper", presenter.inventoryHelper)
    outState.putParcelable("state.order", presenter.initialOrder)
    outState.putParcelable("state.offer", presenter.initialOffer)
    super.onSaveInstanceState(outState)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      android.R.id.home -> {
        // The toolbar home button goes through the same unsaved-changes check as the back button.
        onBackPressedCallback()
        return true
      }

      else -> false
    }
  }

  private fun checkShippedOrder(order: Order.Set1?) {
    // Warns only when shipped is exactly true and the fragment is still attached. The OK button
    // just dismisses the dialog.
    order?.let {
      val activity = activity
      if (it.shipped == true && activity != null) {
        MaterialAlertDialogBuilder(activity)
          .setTitle(R.string.attention)
          .setMessage(R.string.order_was_shipped_desc)
          .setPositiveButton(R.string.ok) { _, _ ->

          }
          .show()
      }
    }
  }

  override val sceneDesc: AnalyticsSceneDesc? get() {
    // The caller's request key picks the analytics scene, and any other key yields null.
    val requestKey = requireArguments().getParcelable<InventoriesVM.Args>("args")!!.requestKey

    return when (requestKey) {
      OrderProductVM.RequestKey.INVENTORIES.toString() -> AnalyticsSceneDesc("order-product-edit-pack-list")
      "KEY_INVENTORIES" -> AnalyticsSceneDesc("product-offer-balance")
      else -> null
    }
  }
}
