/*
 * Base screen for editing an order product's discount: subclasses supply the view model and the
 * rendering hooks, and this class connects the lifecycle and LiveData to them. onStart subscribes
 * the view model and either initializes it or resumes a saved calculation, and onStop
 * unsubscribes. Observers on updateView, showLoading and showErrorToast drive the loading state,
 * the shown data and the error toasts.
 */
package com.telravia.mobile.presentation.main.orders.detail.product.base

import com.telravia.mobile.presentation.app.utils.toErrorMessage
import com.telravia.mobile.presentation.app.toast.ToastMaker
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import com.telravia.core.android.showChangesUnsavedDialog
import com.telravia.mobile.R
import com.telravia.mobile.presentation.app.fragment.FocusableFragment
import com.telravia.mobile.presentation.app.fragment.setHorizontalNavigationTransitions
import com.telravia.mobile.presentation.app.toast.Toast

abstract class OrderProductBaseFragment : FocusableFragment() {

    abstract val viewModel: OrderProductDiscountVM

    abstract fun setData(data: OrderProductDiscountVM.UpdatedData)
    abstract fun showLoading(value: Boolean)
    open fun doOnExit() {}
    /**
     * Read only when the options menu is built, where it sets whether the save item is visible.
     */
    abstract val isSaveEnabled: Boolean
    abstract fun showProductInfo(value: Boolean)

    /**
     * Both branches run doOnExit before popping; with unsaved changes that happens only if the
     * dialog's callback is invoked.
     */
    fun onBackPressed() {
        if (!viewModel.isDataTheSame()) {
            showChangesUnsavedDialog {
                doOnExit()
                parentFragmentManager.popBackStack()
            }
        } else {
            doOnExit()
            parentFragmentManager.popBackStack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHorizontalNavigationTransitions()
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.save, menu)
        menu.findItem(R.id.mi_save_save).isVisible = isSaveEnabled
    }

    /**
     * Final, so subclasses cannot change the subscribe-then-initialize order.
     */
    final override fun onStart() {
        super.onStart()
        viewModel.subscribe()
        val updatedData = viewModel.updateView.value
        // Null means the view model has produced no data yet, so it starts from scratch; otherwise
        // the existing data is kept.
        if (updatedData == null) {
            viewModel.initialize(null, false)
        } else {
            // Resume a pending calculation only when a saved status is present
            val viewModel = this.viewModel
            val statusBundle = viewModel.statusBundle
            if (statusBundle != null) {
                viewModel.onResumeCalculation(statusBundle, updatedData.dataOrder, viewModel.prevOrder)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        viewModel.unsubscribe()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showProductInfo(false)
        // Every data update ends the loading state before rendering.
        viewModel.updateView.observe(viewLifecycleOwner) { data ->
            showLoading(false)
            setData(data)
        }
        viewModel.showLoading.observe(viewLifecycleOwner) { event ->
            if (!event.handled) {
                // Marking the event handled stops a value that LiveData redelivers to a new
                // observer from showing the spinner again.
                event.handled = true
                showLoading(true)
            }
        }
        viewModel.showErrorToast.observe(viewLifecycleOwner) { event ->
            if (!event.handled) {
                event.handled = true
                // Errors also clear the loading state before the toast.
                showLoading(false)
                showErrorToast(event.value.toErrorMessage())
            }
        }
    }

    fun showErrorToast(text: String) {
        ToastMaker.makeText(
            requireContext(),
            Toast.Args(Toast.Action.ERROR, null, text)
        )
    }
}
