/*
 * Dial requests travel from a view model to a fragment. The model posts an Args through navigate,
 * and the host calls attachFragment once its view exists. From then until that view is destroyed,
 * every Args event opens the dialer with its number. The companion also holds newInstance
 * overloads. Each one creates a fragment and puts its args in a bundle.
 */
package com.telravia.mobile.presentation.main.common

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.telravia.mobile.presentation.main.communications.edit.waba.SendTemplateFragment
import com.telravia.mobile.presentation.main.communications.edit.waba.SendTemplateVM
import com.telravia.mobile.presentation.main.customernotes.add.AddCustomerNoteFragment
import com.telravia.mobile.presentation.main.customernotes.add.AddCustomerNoteVM
import com.telravia.mobile.presentation.main.customers.detail.CustomerFragment
import com.telravia.mobile.presentation.main.customers.detail.CustomerVM
import com.telravia.mobile.presentation.main.customerscorporate.detail.CustomerCorporateFragment
import com.telravia.mobile.presentation.main.customerscorporate.detail.CustomerCorporateVM
import com.telravia.mobile.presentation.main.extras.refactor.custom.dictionary.Args
import com.telravia.mobile.presentation.main.extras.refactor.custom.dictionary.CustomDictionaryPickerFragment
import com.telravia.mobile.presentation.main.filterfields.DynamicFilterFragment
import com.telravia.mobile.presentation.main.filterfields.DynamicFilterPresenterArgs
import com.telravia.mobile.presentation.main.filtertemplates.EditTemplateDialogFragment
import com.telravia.mobile.presentation.main.filtertemplates.EditTemplateDialogVM
import com.telravia.mobile.presentation.main.filtertemplates.FilterTemplatesFragment
import com.telravia.mobile.presentation.main.filtertemplates.FilterTemplatesVM
import com.telravia.mobile.presentation.main.longpick.refactor.BottomSheetMenuFragment
import com.telravia.mobile.presentation.main.longpick.refactor.BottomSheetMenuVM
import kotlinx.parcelize.Parcelize

/**
 * Starts a phone call: the dialer opens with the number posted in [Args]. Its companion also
 * builds the screens other screens open, each with its args under the key its view model reads.
 */
class CallNavDelegate : BaseNavDelegate() {

    /** The number to call. */
    @Parcelize
    data class Args(val phone: String) : Parcelable

    /**
     * The instance form passes itself to the companion form, which accepts any BaseNavDelegate. A
     * delegate of another kind can use that to get the same dialing.
     */
    override fun attachFragment(host: Fragment) {
        attachFragment(this, host)
    }

    companion object {
        /** Opens the dialer for the numbers posted to [delegate] while [host]'s view lives. */
        @JvmStatic
        fun attachFragment(delegate: BaseNavDelegate, host: Fragment) {
            // Events are marked handled only once value has cast to Args. Because takeIf runs only
            // after a successful cast, an event of any other kind stays unhandled for other
            // observers of the same delegate.
            delegate.onNavigateEventLiveData.observe(host.viewLifecycleOwner) { event ->
                (event.value as? Args)?.takeIf { event.getContentIfNotHandled() != null }?.let { dial(host, it.phone) }
            }
        }

        private fun dial(host: Fragment, phone: String) {
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
            // Uri.fromParts encodes the number as the opaque part of a tel: Uri.
            val intent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null))
            try {
                host.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // No dialer on the device: there is nothing to hand the number to.
            }
        }

        /**
         * This overload and the ones below it store their args under "args", except the
         * SendTemplateVM overload, which uses "KEY_ARGS".
         */
        @JvmStatic
        fun newInstance(args: CustomerVM.Args): CustomerFragment =
            CustomerFragment().apply { arguments = bundleOf("args" to args) }

        @JvmStatic
        fun newInstance(args: CustomerCorporateVM.Args): CustomerCorporateFragment =
            CustomerCorporateFragment().apply { arguments = bundleOf("args" to args) }

        @JvmStatic
        fun newInstance(args: AddCustomerNoteVM.Args): AddCustomerNoteFragment =
            AddCustomerNoteFragment().apply { arguments = bundleOf("args" to args) }

        @JvmStatic
        fun newInstance(args: EditTemplateDialogVM.Args): EditTemplateDialogFragment =
            EditTemplateDialogFragment().apply { arguments = bundleOf("args" to args) }

        /**
         * Internal, so this overload can be called only from within the same module.
         */
        @JvmStatic
        internal fun newInstance(args: FilterTemplatesVM.Args): FilterTemplatesFragment =
            FilterTemplatesFragment().apply { arguments = bundleOf("args" to args) }

        @JvmStatic
        fun newInstance(args: BottomSheetMenuVM.Args): BottomSheetMenuFragment =
            BottomSheetMenuFragment().apply { arguments = bundleOf("args" to args) }

        /**
         * The key here differs from the others and has to match what SendTemplateVM reads.
         */
        @JvmStatic
        fun newInstance(args: SendTemplateVM.Args): SendTemplateFragment =
            SendTemplateFragment().apply { arguments = bundleOf("KEY_ARGS" to args) }

        /**
         * The fully qualified type is needed because, inside this class, the simple name Args
         * resolves to CallNavDelegate.Args.
         */
        @JvmStatic
        fun newInstance(args: com.telravia.mobile.presentation.main.extras.refactor.custom.dictionary.Args): CustomDictionaryPickerFragment =
            CustomDictionaryPickerFragment().apply { arguments = bundleOf("args" to args) }

        /** A filter screen of [fragmentClass] (a dynamic filter) opened on [args]. */
        @JvmStatic
        fun <T : DynamicFilterFragment<*, *, *, *, *, *>> newInstance(args: DynamicFilterPresenterArgs, fragmentClass: Class<T>): T =
            fragmentClass.getDeclaredConstructor().newInstance().apply { arguments = bundleOf("args" to args) }
    }
}
