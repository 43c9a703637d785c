/*
 * Shows one store's name, description, address, phone and email in a bottom sheet, and hides any
 * row whose value is null. The store comes from StoreInfoVM, which reads it from saved state. Row
 * texts are set once in onViewCreated, while the click handlers read model.store again when
 * tapped. Tapping the address opens a map, and tapping the phone or email opens the dialer or a
 * mail app. Long-pressing the phone or email copies the value.
 */
package com.telravia.mobile.presentation.main.orders.detail.storeinfo

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels

import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.R
import com.telravia.mobile.startMapIntent
import com.telravia.mobile.toClipboard
import com.telravia.mobile.databinding.FragmentStoreInfoBinding
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.app.deprecated.ServiceHelper
import com.telravia.mobile.presentation.App

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class StoreInfoBottomSheet : Hilt_StoreInfoBottomSheet() {
    @Inject
    lateinit var serviceHelper: ServiceHelper

    val model: StoreInfoVM by viewModels()

    private var binding: FragmentStoreInfoBinding by viewBindings()

    override val sceneDesc: AnalyticsSceneDesc
        get() = AnalyticsSceneDesc("order-edit-shipment-store-info")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment adds the returned root to the container
        // itself.
        binding = FragmentStoreInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            tvShipmentStoreClose.setOnClickListener { dismiss() }
            val address = model.store.address
            val addressString = address?.toStringAddress()
            itvShipmentStoreAddress.setTextOrGone(addressString)
            itvShipmentStoreAddress.setOnClickListener {
                // With no address the tap does nothing.
                model.store.address?.let {
                    val context = requireContext()
                    val latitude = it.coordinates?.latitude?.toString()
                    val longitude = it.coordinates?.longitude?.toString()
                    val addressQuery = it.toStringAddress()
                    // Coordinates are used only when both latitude and longitude are present;
                    // otherwise the map is searched by the address text.
                    if (latitude != null && longitude != null) {
                        context.startMapIntent(latitude, longitude)
                    } else {
                        // Uri.encode escapes spaces and commas so the whole address stays one
                        // query value of the geo URI.
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=${Uri.encode(addressQuery)}"))
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        ContextCompat.startActivity(context, intent, null)
                    }
                }
            }
            val phone = model.store.phone?.number
            itvShipmentStorePhone.setTextOrGone(phone)
            itvShipmentStorePhone.setOnClickListener { model.store.phone?.number?.let { App.APP.intentLauncher.startDialApp(it) } }
            // The listener returns copyShortToast's result, so a long press with no number is not
            // consumed.
            itvShipmentStorePhone.setOnLongClickListener { copyShortToast(model.store.phone?.number) }
            val email = model.store.email
            itvShipmentStoreEmail.setTextOrGone(email)
            itvShipmentStoreEmail.setOnClickListener {
                val mail = model.store.email
                mail?.let {
                    App.APP.intentLauncher.openEmailApp(it, R.string.long_pick_email_title)
                }
            }
            itvShipmentStoreEmail.setOnLongClickListener {
                copyShortToast(model.store.email)
            }
            val time = null
            itvShipmentStoreTime.setTextOrGone(time)
            val name = model.store.name
            itvShipmentStoreName.setTextOrGone(name)
            val description = model.store.description
            itvShipmentStoreDescription.setTextOrGone(description)
        }
    }

    /** Copies [text] to the clipboard with a short "Copied" toast; with no text nothing happens. */
    private fun copyShortToast(text: String?): Boolean {
        // Returns false when the fragment is detached or the text is null. Returns true once the
        // copy is handed to toClipboard, which the long-click listeners report as consumed.
        val context = context ?: return false
        text ?: return false
        // The toast is shown from the callback passed to toClipboard, not directly.
        toClipboard(context, text, text) {
            android.widget.Toast.makeText(context, R.string.order_delivery_copied, android.widget.Toast.LENGTH_SHORT).show()
        }
        return true
    }
}
