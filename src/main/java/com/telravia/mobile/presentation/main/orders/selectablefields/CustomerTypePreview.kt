package com.telravia.mobile.presentation.main.orders.selectablefields

import android.content.Context
import android.text.style.ForegroundColorSpan
import com.telravia.mobile.presentation.main.previewfields.toDashIfBlank
import com.google.firebase.toLocalizedString
import com.telravia.mobile.model.customer.AbstractCustomerType
import com.telravia.mobile.model.customer.Customer
import com.telravia.mobile.model.customer.CustomerCorporate
import com.telravia.mobile.model.order.Order
import java.util.Locale
import kotlin.jvm.functions.Function6

internal object CustomerTypePreview : Function6<Order.Set2, String, Context, Locale, Boolean, ForegroundColorSpan, Any?> {

    override fun invoke(
        data: Order.Set2,
        defaultCurrencyCode: String,
        context: Context,
        locale: Locale,
        isFixedLengthPreview: Boolean,
        dashColor: ForegroundColorSpan
    ): CharSequence? {
        // Any other kind of unionCustomer, including null, leaves the type null.
        val customerType = when (data.unionCustomer) {
            is CustomerCorporate.ListItem -> AbstractCustomerType.CUSTOMER_CORPORATE
            is Customer.ListItem -> AbstractCustomerType.CUSTOMER
            else -> null
        }
        // orEmpty turns an unknown type into an empty string, so blank text is passed on rather
        // than null.
        val typeText = customerType?.toLocalizedString().orEmpty()
        return toDashIfBlank(typeText, dashColor, false)
    }
}
