/*
 * Edits one address held in AddressVM's addressData flow and hands the result back to the screen
 * that opened it. Depending on a settings flag, it shows either one free-text field with a parse
 * button or separate component fields. fillData copies what the user typed into the view model
 * before a parse or submit. A lifecycle-bound collector writes every addressData value back into
 * the fields. submit sends the final address as a fragment result under the caller's request key
 * and pops the back stack.
 */
package com.telravia.mobile.presentation.main.address

import com.telravia.mobile.presentation.app.utils.hideSoftInputAndClearFocus
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.telravia.core.android.lifecycle.Event
import com.telravia.core.org.json.viewBindings
import com.telravia.core.set
import com.telravia.mobile.R
import com.telravia.mobile.databinding.FragmentAddressBinding
import com.telravia.mobile.model.settings.SettingsYesNo
import com.telravia.mobile.presentation.App
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.app.fragment.setHorizontalNavigationTransitions
import com.telravia.mobile.presentation.app.toast.Toast
import com.telravia.mobile.presentation.analytics.ui.BaseFragment
import com.telravia.mobile.presentation.main.customers.detail.edit.EditCustomerPresenter

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

@AndroidEntryPoint
class AddressFragment :
    BaseFragment() {
    companion object {
        /**
         * Bundle key under which submit stores the edited address for the caller.
         */
        const val KEY_RESULT = "result"
    }

    /**
     * Mirrors model.tempAddress through the observer set up in onViewCreated. In FULL mode, a
     * non-null value shows the disabled free-text field with the source-address hint.
     */
    var sTempAddress: String? = null
    override val model: AddressVM by viewModels()

    var binding: FragmentAddressBinding by viewBindings()

    /**
     * Reads the request key from the required "args" parcelable; the `!!` fails if the fragment
     * was opened without it. Only the customer-edit address key yields a scene; every other key
     * gives null.
     */
    override val sceneDesc: AnalyticsSceneDesc? get() {
        val requestKey = requireArguments().getParcelable<AddressVM.Args>("args")!!.requestKey
        return when {
            EditCustomerPresenter.RequestKey.ADDRESS.toString() == requestKey ->
                AnalyticsSceneDesc("customer-edit-address")

            else -> null
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentAddressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHorizontalNavigationTransitions()
    }

    /**
     * Replaces addressData with the current field texts. Block and floor go through toIntOrNull,
     * so "" or "3a" becomes null. streetId and streetType are always reset to null.
     */
    private fun fillData() {
        model._addressData.value =
            model._addressData.value.copy(
                street = binding.silAddressStreet.nonNullText,
                building = binding.silAddressBuilding.nonNullText,
                flat = binding.silAddressFlat.nonNullText,
                house = binding.silAddressHouse.nonNullText,
                housing = binding.silAddressHousing.nonNullText,
                block = binding.silAddressBlock.nonNullText.toIntOrNull(),
                floor = binding.silAddressFloor.nonNullText.toIntOrNull(),
                text = binding.silAddressText.nonNullText,
                streetId = null,
                streetType = null,
            )
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().setTitle(R.string.address)

        // Settings that are null, or not YES, select SHORT.
        setAddressViewMode(
            if (model.settings?.fullAddressFormat == SettingsYesNo.YES)
                AddressViewMode.FULL
            else
                AddressViewMode.SHORT
        )

        binding.btnAddressParseAddress.setOnClickListener { onParseAddressClick() }

        binding.applyButton.setOnClickListener {

            requireActivity().hideSoftInputAndClearFocus()

            // The dialog appears only when needParseOrderAddress, given the tryParseOrderAddress
            // setting, returns true. Its neutral button submits unchanged and its positive button
            // parses instead. The `!!` requires settings to be loaded by the time of the click.
            if (activity != null && model.addressData.value.needParseOrderAddress(model.settings!!.tryParseOrderAddress))
                MaterialAlertDialogBuilder(requireActivity())
                    .setTitle(getString(R.string.address_dividing))
                    .setMessage(getString(R.string.address_dividing_message))
                    .setNeutralButton(R.string.btn_text_apply) { _, _ -> submit() }
                    .setPositiveButton(getString(R.string.divide_address_short)) { _, _ -> onParseAddressClick() }
                    .show()
            else
                submit()
        }

        // repeatOnLifecycle starts collecting at STARTED and cancels at STOPPED. Each restart
        // collects again, so fields are rewritten from addressData, and typed text not yet copied
        // by fillData can be replaced.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                model.addressData.collect { data ->
                    binding.silAddressStreet.text = data.street
                    binding.silAddressBuilding.text = data.building
                    binding.silAddressFlat.text = data.flat
                    binding.silAddressHouse.text = data.house
                    binding.silAddressHousing.text = data.housing
                    // A null block or floor clears the field, because null?.toString() stays null.
                    binding.silAddressBlock.text = data.block?.toString()
                    binding.silAddressFloor.text = data.floor?.toString()
                    binding.silAddressText.text = data.text
                }
            }
        }

        model.tempAddress.observe(viewLifecycleOwner) { sTempAddress = it }
    }

    /**
     * SHORT shows only the editable free-text field and the parse button. FULL hides the parse
     * button and shows the component fields. It shows the free-text field, disabled, only when
     * sTempAddress is non-null. The result reflects sTempAddress as it is at the moment of the
     * call.
     */
    fun setAddressViewMode(viewMode: AddressViewMode) {
        binding.silAddressText.visibility =
            when (viewMode) {
                AddressViewMode.SHORT -> View.VISIBLE.also {
                    binding.silAddressText.isEnabled = true
                }

                else -> when (sTempAddress) {
                    null -> View.GONE
                    else -> View.VISIBLE
                }.also {
                    binding.silAddressText.isEnabled = false
                    binding.silAddressText.hint =
                        when (sTempAddress) {
                            null -> getString(R.string.address)
                            else -> getString(R.string.source_address)
                        }
                }
            }

        binding.btnAddressParseAddress.visibility =
            when (viewMode) {
                AddressViewMode.SHORT -> View.VISIBLE
                else -> View.GONE
            }

        val visibility =
            when (viewMode) {
                AddressViewMode.FULL -> View.VISIBLE
                else -> View.GONE
            }
        binding.silAddressStreet.visibility = visibility
        binding.silAddressBuilding.visibility = visibility
        binding.silAddressFlat.visibility = visibility
        binding.silAddressHouse.visibility = visibility
        binding.silAddressHousing.visibility = visibility
        binding.silAddressBlock.visibility = visibility
        binding.silAddressFloor.visibility = visibility
    }

    /**
     * fillData runs first so the text checked and parsed is what is on screen.
     */
    private fun onParseAddressClick() {

        requireActivity().hideSoftInputAndClearFocus()
        fillData()

        val address = model.addressData.value.text
        when {
            // Blank or null text gives an error toast naming the address field, and nothing is
            // parsed.
            address.isNullOrBlank() -> model.showToastEvent set Toast.Args(
                Toast.Action.ERROR,
                text = model.application.getString(
                    R.string.required_field_not_filled_pattern,
                    model.application.getString(R.string.address),
                ),
            )

            else -> {
                // Keeps the raw text as tempAddress before parsing, which also reaches
                // sTempAddress through the observer.
                model._tempAddress.value = address

                model.showToastEvent.value = Event(
                    Toast.Args(
                        Toast.Action.LOAD,
                        text = App.APPLICATION.getString(R.string.toast_action_in_progress),
                    )
                )
                model.parseAddress(address)
            }
        }
    }

    /**
     * fillData must run before the value is read, or edits since the last copy would be lost.
     */
    private fun submit() {

        fillData()

        val newAddress = model.addressData.value
        val result = Bundle()
        result.putParcelable(KEY_RESULT, newAddress)
        // The result is set before popBackStack, and its key comes from the fragment's args, so
        // only the caller's matching listener receives it.
        parentFragmentManager.setFragmentResult(model.args.requestKey, result)
        parentFragmentManager.popBackStack()
    }

    enum class AddressViewMode {
        SHORT, FULL
    }
}
