package com.telravia.mobile.presentation.main.orders.bottomsheet.plates

import androidx.fragment.app.Fragment
import com.telravia.mobile.presentation.main.orders.detail.delegates.plates.OrderPlatesDelegate
import dagger.hilt.android.AndroidEntryPoint

/**
 * The order's print forms in a sheet over the order screen, which shows it in its child
 * fragment manager: the list ([OrderPlatesFragment]) hands a picked form to the order's plates
 * delegate; a cancelled sheet answers under [OrderPlatesDelegate.RequestKey.PICK_PLATE] with
 * nothing.
 */
@AndroidEntryPoint
class OrderPlatesBottomSheetFragment : Hilt_OrderPlatesBottomSheetFragment() {

    override val requestKey: String = OrderPlatesDelegate.RequestKey.PICK_PLATE.name

    override fun createBottomSheetFragment(): Fragment = OrderPlatesFragment()

    override val isCancelableOnTouchOutside: Boolean = true

    override val isHideable: Boolean = true
}
