/*
 * Handles a click for one of two row kinds, chosen by classId, with its inputs carried in untyped
 * fields. classId 0 expects an OfferAddViewBinder, an Offer.Set2, a nullable OrderProduct and an
 * OffersVM.OfferItem, and repeats that binder's add-button behaviour. Any other value expects a
 * SimpleExtraViewBinder, a check box, a radio button and an Extra.
 */
package com.telravia.mobile.presentation.main.products.detail.offers

import com.telravia.mobile.presentation.app.toast.ToastMaker
import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatRadioButton
import com.telravia.mobile.model.offer.Offer
import com.telravia.mobile.model.order.product.OrderProduct
import com.telravia.mobile.presentation.app.toast.Toast
import com.telravia.mobile.presentation.main.extras.refactor.Extra
import com.telravia.mobile.presentation.main.extras.refactor.simple.SimpleExtraViewBinder

class OfferOrExtraClickListener(
    val target: Any?,
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val classId: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // A wrong classId or argument order makes these casts throw ClassCastException.
        when (classId) {
            0 -> {
                val binder = target as OfferAddViewBinder
                val offer = firstArg as Offer.Set2
                val orderProduct = secondArg as OrderProduct?
                val item = thirdArg as OffersVM.OfferItem

                if (binder.isSendOfferMode) {
                    binder.onSendOfferListener.onSendOffer(offer)
                } else {
                    binder.onQuantityChangedListener.onQuantityChanged(orderProduct, 1.0, item)
                }
            }
            else -> {
                val binder = target as SimpleExtraViewBinder
                val cbMultiSelect = firstArg as AppCompatCheckBox
                val rbSingleSelect = secondArg as AppCompatRadioButton
                val extra = thirdArg as Extra

                // An unavailable extra only shows its explanation as a warning toast and is never
                // selected.
                if (!extra.isAvailable) {
                    val args = Toast.Args(
                        Toast.Action.WARNING,
                        null,
                        null,
                        extra.unavailableExplanation
                    )
                    ToastMaker.makeText(cbMultiSelect.context, args)
                } else if (binder.isMultiSelect) {
                    cbMultiSelect.isChecked = !cbMultiSelect.isChecked
                    binder.onItemSelectedListener.invoke(extra)
                } else if (!rbSingleSelect.isChecked) {
                    rbSingleSelect.isChecked = true
                    binder.onItemSelectedListener.invoke(extra)
                }
            }
        }
    }
}
