/*
 * Shows the customer duplicates screen in a bottom sheet that can be hidden, is cancelled by a tap
 * outside and takes its content's height. It takes CustomerDuplicatesVM.Args from its own
 * arguments under "args" and builds the child fragment from them.
 */
package com.telravia.mobile.presentation.main.customers.duplicates

import androidx.fragment.app.Fragment
import com.telravia.mobile.presentation.main.base.BaseWrappingBottomSheet

class CustomerDuplicatesBottomSheet : BaseWrappingBottomSheet() {

    /**
     * The key is the class's canonical name, computed on first access.
     */
    override val requestKey: String by lazy { this::class.java.canonicalName!! }

    override fun createBottomSheetFragment(): Fragment {
        // A missing value or a value of another type fails here with IllegalArgumentException,
        // before the fragment is built.
        val args = requireArguments().get("args").run {
            require(this != null) { "Value for key 'args' is missing" }
            require(this is CustomerDuplicatesVM.Args) {
                "Invalid type for key 'args'"
            }
            return@run this
        }
        return CustomerDuplicatesFragment.newInstance(args)
    }

    override val isHideable = true
    override val isCancelableOnTouchOutside = true
    override val useContentHeight = true
}
