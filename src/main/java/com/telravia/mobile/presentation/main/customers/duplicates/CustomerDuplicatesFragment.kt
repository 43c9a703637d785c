/*
 * Lists possible duplicate customers in a bottom sheet and returns the user's choice to the code
 * that opened it. The arguments reach CustomerDuplicatesVM under "args". A ConcatAdapter places
 * one header row above one row per duplicate. Tapping a row opens a confirmation dialog whose
 * title and message depend on the picker type, and confirming sends PickCustomer. The submit
 * button sends CreateNew. Either result closes the root sheet with a bundle keyed by the request
 * key, so the opener has to listen on that same key.
 */
package com.telravia.mobile.presentation.main.customers.duplicates

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.telravia.mobile.presentation.analytics.ui.SimpleAnalyticsFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import com.telravia.core.android.recyclerview.adapter.SimpleAdapter
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.R
import com.telravia.mobile.databinding.DialogCustomerDuplicatesBinding
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.app.dialog.AlertDialogFragment
import com.telravia.mobile.presentation.app.fragment.AlertDialogDelegate
import com.telravia.mobile.presentation.app.fragment.setHorizontalNavigationTransitions
import com.telravia.mobile.presentation.app.model.getFullName
import com.telravia.mobile.presentation.main.BottomSheetFragmentChild
import com.telravia.mobile.presentation.main.customers.duplicates.CustomerDuplicatesVM.Args.PickerType
import com.telravia.mobile.presentation.main.customers.duplicates.viewbinders.DuplicateViewBinder
import com.telravia.mobile.presentation.main.customers.duplicates.viewbinders.DuplicatesHeaderViewBinder
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CustomerDuplicatesFragment : SimpleAnalyticsFragment(), BottomSheetFragmentChild {

    val model: CustomerDuplicatesVM by viewModels()

    /**
     * Assigned in onCreateView, which runs before onViewCreated reads it.
     */
    private var binding: DialogCustomerDuplicatesBinding by viewBindings()

    override val sceneDesc: AnalyticsSceneDesc
        get() = AnalyticsSceneDesc("customer-duplicates")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHorizontalNavigationTransitions()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_customer_duplicates, container, false)
        binding = DialogCustomerDuplicatesBinding.bind(view)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The title goes on the host activity, not on the sheet.
        requireActivity().setTitle(getString(R.string.customer_duplicates_header))

        // Shown only when canCreateNew is exactly true; a null or false value hides the button.
        binding.btnSubmit.isVisible = model.args.canCreateNew == true
        binding.btnSubmit.setOnClickListener {
            // Only PICK_CUSTOMER has a branch here; any other type ends in error() when clicked,
            // and requestKey!! throws if no key was passed.
            when (model.args.pickerType) {
                PickerType.PICK_CUSTOMER -> setResult(
                    model.args.requestKey!!,
                    DuplicatePickerResult.CreateNew,
                )

                else -> error("Clicking the button for type ${model.args.pickerType} is not supported yet.")
            }
        }

        binding.btnCancel.setOnClickListener { dismiss() }

        // Tied to the view's lifecycle, so the observer stops when the view is destroyed.
        model.onShowToastEvent.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        }

        val staticViewBinders = DuplicatesHeaderViewBinder(
            model.canCreateNew,
            model.args.pickerType
        )
        val staticAdapter = SimpleAdapter(staticViewBinders)

        val duplicates = model.args.duplicates
        // Runs for the tapped row; it is the duplicate that row shows.
        val dynamicViewBinders = DuplicateViewBinder {
            // The name is null when the duplicate has no customer.
            val fullName = it.customer?.getFullName(requireContext())

            // The when covers every PickerType without an else, so a new type needs a branch here
            // and in the title choice below.
            val messageResId = when (model.args.pickerType) {
                PickerType.PICK_CUSTOMER -> R.string.dialog_duplicate_pick_message
                PickerType.SET_CUSTOMER_TO_ORDER -> R.string.dialog_duplicate_bind_message
                PickerType.SET_CUSTOMER_FOR_ORDER -> R.string.dialog_duplicate_bind_order_message
            }
            // The button label depends only on isBinding, not on the picker type.
            val confirmButtonTextResId = if (model.isBinding) {
                R.string.dialog_duplicate_bind_button
            } else {
                R.string.dialog_duplicate_pick_button
            }
            val titleResId = when (model.args.pickerType) {
                PickerType.PICK_CUSTOMER -> R.string.dialog_duplicate_pick_title
                PickerType.SET_CUSTOMER_TO_ORDER -> R.string.dialog_duplicate_bind_title
                PickerType.SET_CUSTOMER_FOR_ORDER -> R.string.dialog_duplicate_bind_order_title
            }
            // Confirming wraps the value passed to onConfirmAction in PickCustomer and closes the
            // sheet with it; no action is given for the negative button.
            AlertDialogDelegate(
                fragment = this@CustomerDuplicatesFragment,
                args = AlertDialogFragment.Args(
                    isCancelable = true,
                    title = getString(titleResId).format(fullName),
                    message = resources.getString(messageResId),
                    positiveActionLabel = resources.getString(confirmButtonTextResId),
                    negativeActionLabel = resources.getString(R.string.all_cancel),
                    requestKey = model.args.requestKey.toString(),
                ),
                onConfirmAction = {
                    setResult(
                        model.args.requestKey!!,
                        DuplicatePickerResult.PickCustomer(it)
                    )
                },
                null,
            ).show()
        }
        val dynamicAdapter = SimpleAdapter(dynamicViewBinders)

        // The header adapter comes first, so its row always sits above the duplicates.
        binding.rvDuplicates.adapter = ConcatAdapter(staticAdapter, dynamicAdapter)

        // A list with one Unit gives exactly one header row.
        staticAdapter.submitList(listOf(Unit))
        // One row per duplicate; an empty list leaves only the header.
        dynamicAdapter.submitList(duplicates)
    }

    /** Hands [result] to the opener of the dialog, under [requestKey] of the result bundle, and closes it. */
    private fun setResult(requestKey: String, result: DuplicatePickerResult) =
        closeBottomSheetWithResult(bundleOf(requestKey to result))

    /** Closes the dialog without a result. */
    private fun dismiss() = dismissRootBottomSheet()

    companion object {
        /** The duplicates list for [args]; the view model reads them from the arguments under "args". */
        fun newInstance(args: CustomerDuplicatesVM.Args): CustomerDuplicatesFragment =
            CustomerDuplicatesFragment().apply { arguments = bundleOf("args" to args) }
    }
}
