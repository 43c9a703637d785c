/*
 * Shows an editor for an order product's declared value, seeded from the declared value passed in,
 * else the product's initial price, and labeled with the view model's currency code. Each text
 * change is parsed into the view model's declaredValue. Save packs that value with the request key
 * and product into a new Args under "result" and posts it as an Event. The observer sends that
 * bundle back as a fragment result under the same request key, then dismisses. Cancel dismisses
 * without sending a result.
 */
package com.telravia.mobile.presentation.main.orders.detail.delivery.declared.edit

import com.telravia.mobile.presentation.app.utils.format
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.telravia.core.android.lifecycle.Event
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.databinding.InflateDeclaredValueEditBinding
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc

class DeclaredValueEditFragment : Hilt_DeclaredValueEditFragment() {

    override val sceneDesc: AnalyticsSceneDesc
        get() = AnalyticsSceneDesc("order-edit-delivery-edit-declared-item")

    val model: DeclaredValueEditVM by viewModels()
    var binding: InflateDeclaredValueEditBinding by viewBindings()
        private set

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = InflateDeclaredValueEditBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Falls back to the product's initial price when no declared value was passed
        binding.silDeclaredValue.setText(
            (model.args.declaredValue ?: model.args.orderProduct.initialPrice?.amount)?.let { format(it, null) }
        )
        binding.silDeclaredValue.setCurrencyCode(model.currencyCode)
        binding.silDeclaredValue.addTextChangedListener { text ->
            model.declaredValue = text?.toString()?.toDoubleOrNull()
        }
        binding.btnSave.setOnClickListener {
            val args = model.args
            // Posting through LiveData means the result is only sent from the observer below, and
            // only when getContentIfNotHandled yields content.
            model._resultBundleData.value = Event(
                bundleOf(
                    "result" to DeclaredValueEditVM.Args(
                        args.requestKey,
                        model.declaredValue,
                        args.orderProduct
                    )
                )
            )
        }
        binding.btnCancel.setOnClickListener { dismiss() }
        model.resultBundleData.observe(this) { event ->
            event.getContentIfNotHandled()?.let { result ->
                setFragmentResult(model.args.requestKey, result)
                dismiss()
            }
        }
    }
}
