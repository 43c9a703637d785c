/*
 * Shows a dialog listing the discount privilege types computed for an order and hands the one the
 * user picks back to the caller as a fragment result. onCreateDialog binds the view model's
 * LiveData to the views. The initialize state toggles the progress and retry views, the privileges
 * list feeds the adapter, and a value in result sends the fragment result and closes the dialog.
 */
package com.telravia.mobile.presentation.main.orders.detail.privilegetype

import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.telravia.core.android.recyclerview.adapter.SimpleAdapter
import com.telravia.mobile.R
import com.telravia.mobile.databinding.DialogOrderPrivilegeTypeBinding
import com.telravia.mobile.model.order.OrderPrivilegeType
import com.telravia.mobile.presentation.main.orders.detail.delegates.content.OrderContentDelegate
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OrderPrivilegeTypeDialogFragment : Hilt_OrderPrivilegeTypeDialogFragment() {

    /**
     * Inflated on first use, which is inside onCreateDialog, and then set as the dialog's custom
     * view.
     */
    private val binding by lazy { DialogOrderPrivilegeTypeBinding.inflate(layoutInflater) }
    val model: OrderPrivilegeTypeVM by viewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val vOrderPrivilegeTypeProgress = binding.vOrderPrivilegeTypeProgress
        val vOrderPrivilegeTypeRetry = binding.vOrderPrivilegeTypeRetry
        // A null state hides both views, because each flag is compared with true.
        model.initializeState.observe(this) { state ->
            vOrderPrivilegeTypeProgress.isVisible = state?.isInitializeLoadingIndicatorVisible == true
            vOrderPrivilegeTypeRetry.root.isVisible = state?.isRetryInitializeControlVisible == true
        }
        // A tap while a load is still running is ignored, because initialize returns early if its
        // job is active.
        vOrderPrivilegeTypeRetry.btnRetry.setOnClickListener { model.initialize() }

        val rvOrderPrivilegeType = binding.rvOrderPrivilegeType
        val adapter = SimpleAdapter(
            OrderPrivilegeTypeViewBinder(model.args.order.privilegeType) { privilegeType ->
                model.result.value = privilegeType
            }
        )
        rvOrderPrivilegeType.adapter = adapter
        model.privileges.observe(this) { adapter.submitList(it) }
        // The result key is OrderContentDelegate's ORDER_PRIVILEGE_TYPE and the bundle key is
        // "privilegeType", and a listener must use both. The dialog closes right after delivering.
        model.result.observe(this) { privilegeType ->
            setFragmentResult(
                OrderContentDelegate.RequestKey.ORDER_PRIVILEGE_TYPE.toString(),
                bundleOf("privilegeType" to privilegeType)
            )
            dismiss()
        }
        model.onNavigateUp.observe(this) { dismiss() }

        // The cancel button has no listener, so it only closes the dialog and no fragment result
        // is set.
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.order_privilege_type_title)
            .setView(binding.root)
            .setNegativeButton(R.string.all_cancel, null)
            .create()
    }
}
