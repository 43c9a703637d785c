/*
 * Shows one price input per pack of the order product and writes each edit back into the view
 * model's working copy of the packs. Inputs are sorted by store name, and their view ids are kept
 * in saved state so that view restoration can put typed values back after recreation. The save
 * menu item shows a progress overlay and calls the view model's save. The state observer then
 * returns a fragment result and closes the screen on success, or hides the progress on failure.
 * The home and back actions close at once when nothing changed and ask about unsaved changes
 * otherwise.
 */
package com.telravia.mobile.presentation.main.orders.detail.product.purchaseprices

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.telravia.mobile.presentation.app.utils.hideSoftInputAndClearFocus
import com.telravia.core.android.showChangesUnsavedDialog
import com.telravia.core.org.json.addOnBackPressedCallback
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.R
import com.telravia.mobile.databinding.FragmentOrderPurchasePricesBinding
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.app.fragment.setHorizontalNavigationTransitions
import com.telravia.mobile.presentation.app.view.refactor.TelraviaInputLayout
import com.telravia.mobile.presentation.main.impl.EventObserver
import com.telravia.mobile.model.other.Money
import com.telravia.mobile.presentation.app.utils.wCommaToDoubleNullable
import io.reactivex.disposables.CompositeDisposable

class OrderPurchasePricesFragment : Hilt_OrderPurchasePricesFragment() {

    val viewModel by viewModels<OrderPurchasePricesVM>()
    var binding by viewBindings<FragmentOrderPurchasePricesBinding>()

    override val sceneDesc: AnalyticsSceneDesc
        get() = AnalyticsSceneDesc("order-product-edit-purchase-price")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHorizontalNavigationTransitions()
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.save, menu)
        val saveMenuCreate = menu.findItem(R.id.mi_save_save)
        // The save item stays disabled unless the view model allows editing, so save() is only
        // reachable from an editable screen.
        saveMenuCreate.isEnabled = viewModel.isPurchasePriceEditable
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOrderPurchasePricesBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.mi_save_save -> {
                activity?.hideSoftInputAndClearFocus()
                // The progress stays up until the state observer gets a failure or onStart hides
                // it again.
                binding.vProductProgress.root.isVisible = true
                viewModel.save()
                return true
            }

            android.R.id.home -> {
                activity?.hideSoftInputAndClearFocus()
                if (viewModel.isDataTheSame()) {
                    parentFragmentManager.popBackStack()
                } else {
                    showChangesUnsavedDialog { parentFragmentManager.popBackStack() }
                }
                return true
            }

            else -> {
                return false
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // A fresh disposable is handed to the view model on every start because onStop disposes
        // whatever it holds. That also cancels a save still running when the screen stops.
        viewModel.disposable = CompositeDisposable()
        binding.vProductProgress.root.isGone = true
    }

    override fun onStop() {
        super.onStop()
        viewModel.disposable?.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val stateNewInstance = savedInstanceState == null
        // Clearing first keeps a rebuilt view hierarchy from stacking a second set of inputs on
        // the old ones.
        binding.llList.removeAllViews()
        val map = buildMap {
            // Throws if packs is null. Packs whose store has no name sort before named ones, and
            // the same order decides which input gets no top margin.
            viewModel.orderProduct.packs!!.sortedBy { it.store?.name }.forEachIndexed { index, pack ->
                val view = layoutInflater.inflate(R.layout.fragment_order_purchase_price, null, false) as TelraviaInputLayout
                view.setHint(pack.store?.name.orEmpty())
                view.setTextQuietly(pack.purchasePrice?.amount)
                view.setTextChangedListener {
                    viewModel.orderProduct.apply {
                        // The pack is found by the view's tag, which is set below before any text
                        // can change. Text that fails to parse sets the price to null. Otherwise
                        // the pack keeps its existing currency, or takes the base currency when it
                        // had no price.
                        packs?.find { it.id == view.tag }?.let { edited ->
                            edited.purchasePrice = it.wCommaToDoubleNullable()?.let { amount ->
                                Money(amount, edited.purchasePrice?.currency ?: viewModel.getBaseCurrencyCodeUseCase.execute()) } }
                    }
                }
                val packId = pack.id.orEmpty()
                view.tag = packId
                // Reuse the view ids from before recreation so the entered values are restored
                view.id = viewModel.savedTAGs[packId] ?: View.generateViewId()
                // Ids are recorded only on a fresh start. After recreation the map stays empty,
                // and the ids come from savedTAGs, read back from the saved state handle.
                if (stateNewInstance) this[packId] = view.id
                view.isEnabled = viewModel.isPurchasePriceEditable
                view.setCurrencyCode(viewModel.getBaseCurrencyCodeUseCase.execute())
                // Only inputs after the first get a top margin; the first keeps the default layout
                // params from addView.
                if (index != 0) {
                    val lp = FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                    lp.topMargin = view.resources.getDimensionPixelSize(R.dimen.grid_2)
                    view.layoutParams = lp
                }
                binding.llList.addView(view)
            }
        }
        if (stateNewInstance) {
            // Storing the map in the handle lets a recreated view model read it back as savedTAGs.
            viewModel.handle["savedTags"] = map
            viewModel.savedTAGs = map
        }
        activity?.title = resources.getString(R.string.net_price)

        viewModel.state.observe(
            viewLifecycleOwner,
            EventObserver {
                if (it) {
                    // The result bundle is empty; the caller learns of the successful save only
                    // from a result arriving under this request key.
                    setFragmentResult(viewModel.args.requestKey.name, Bundle())
                    // Posting defers the pop until after the observer callback returns.
                    view.post { parentFragmentManager.popBackStack() }
                } else {
                    binding.vProductProgress.root.isGone = true
                }
            },
        )

        // The system back gesture follows the same rule as the toolbar home action above.
        addOnBackPressedCallback {
            activity?.hideSoftInputAndClearFocus()
            if (viewModel.isDataTheSame()) {
                parentFragmentManager.popBackStack()
            } else {
                showChangesUnsavedDialog { parentFragmentManager.popBackStack() }
            }
        }
    }
}
