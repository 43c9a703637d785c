/*
 * Shows a bottom sheet where the user edits an order's delivery tracking id and submits it through
 * DeliveryTrackingIdVM. Typed text goes into the model's externalId, the submit button starts the
 * save, and the sheet reacts to the model's loading, toast and result LiveData. A result is passed
 * back as a fragment result under the request key from the model's args, and then the sheet
 * closes.
 */
package com.telravia.mobile.presentation.main.orders.detail.delivery.tracking

import com.telravia.mobile.presentation.app.toast.ToastMaker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.telravia.mobile.presentation.app.fragment.setFragmentResult
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.databinding.FragmentDeliveryTrackingIdBinding
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.analytics.ui.BottomSheetAnalyticsFragment

class DeliveryTrackingIdBottomSheet : BottomSheetAnalyticsFragment() {

    val model: DeliveryTrackingIdVM by viewModels()
    private var binding by viewBindings<FragmentDeliveryTrackingIdBinding>()

    override val sceneDesc get() = AnalyticsSceneDesc("order-edit-delivery-tracking-id")

    // ---------- LifeCycle ----------

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with attachToRoot false because the fragment returns the root and the framework
        // attaches it.
        binding = FragmentDeliveryTrackingIdBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        // Each text change is stored in the model, so a submit reads the latest typed value.
        silTrackingId.setTextChangedListener { model.externalId.value = it }
        btnSubmit.setOnClickListener { model.setExternalId() }
        btnCancel.setOnClickListener { dismiss() }
        model.externalId.observe(this@DeliveryTrackingIdBottomSheet) { silTrackingId.setInputText(it) }
        model.isLoading.observe(this@DeliveryTrackingIdBottomSheet) { isLoading ->
            pbSubmit.isVisible = isLoading
            // isInvisible keeps the button's space while it is hidden, so the layout does not
            // shift while the progress bar shows.
            btnSubmit.isInvisible = isLoading
        }
        model.onShowToastEvent.observe(this@DeliveryTrackingIdBottomSheet) { event ->
            if (!event.handled) {
                // Events are marked handled before acting, so an event delivered again on
                // re-observation does not show the toast or send the result twice.
                event.handled = true
                ToastMaker.makeText(requireContext(), event.value)
            }
        }
        model.onResult.observe(this@DeliveryTrackingIdBottomSheet) { event ->
            if (!event.handled) {
                event.handled = true
                setResult(event.value)
                dismiss()
            }
        }
    }

    // ---------- RESULT ----------

    private fun setResult(bundle: Bundle) = setFragmentResult(bundle, this, model.args.requestKey)
}
