package com.telravia.mobile.presentation.main.orders.bottomsheet.list

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * The sheet a chat opens to link an order to a message: it wraps [SelectOrderFragment] and hands
 * the picked order back under [SelectOrderVM.Args.requestKey].
 */
@AndroidEntryPoint
class SelectOrderBottomSheetFragment : Hilt_SelectOrderBottomSheetFragment() {

    private val args: SelectOrderVM.Args by lazy {
        requireNotNull(requireArguments().getParcelable<SelectOrderVM.Args>("args"))
    }

    override val requestKey: String by lazy { args.requestKey }

    override val isCancelableOnTouchOutside: Boolean = true

    override val isHideable: Boolean = true

    override fun createBottomSheetFragment(): Fragment =
        SelectOrderFragment().apply { arguments = bundleOf("args" to args) }
}
