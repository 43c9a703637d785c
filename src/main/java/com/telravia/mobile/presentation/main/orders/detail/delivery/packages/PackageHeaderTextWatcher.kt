package com.telravia.mobile.presentation.main.orders.detail.delivery.packages

import android.text.Editable
import android.text.TextWatcher
import com.telravia.mobile.databinding.IncludePackageHeaderBinding
import com.telravia.mobile.model.integration.delivery.IntegrationDeliveryPackage

/**
 * Writes a package header field into the edited package as it is typed, and clears the field's
 * error. [index] names the field as PackageFragment wires them: 0 height, 1 id, 2 length,
 * 3 weight, 4 width. A size that is no whole number is stored as unset.
 */
class PackageHeaderTextWatcher(
    private val fragment: PackageFragment,
    private val header: IncludePackageHeaderBinding,
    private val index: Int,
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        val text = s?.toString()?.trim()
        val number = text?.toIntOrNull()
        val model = fragment.model
        val pack: IntegrationDeliveryPackage = model.deliveryPackage
        val changed = when (index) {
            0 -> pack.copy(height = number)
            1 -> pack.copy(id = text?.takeIf { it.isNotEmpty() })
            2 -> pack.copy(length = number)
            3 -> pack.copy(weight = number)
            else -> pack.copy(width = number)
        }
        if (changed != pack) model.deliveryPackage = changed
        when (index) {
            0 -> header.container
            1 -> header.ivTagSmallStart
            2 -> header.ivTagSmallEnd
            3 -> header.tvTagSmall
            else -> header.cvTagSmall
        }.error = null
    }
}
