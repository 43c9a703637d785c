/*
 * Shows a dialog listing one corporate customer's contacts and hands the user's choice back to the
 * caller through the fragment result API, under the request key from the view model's args. The
 * view model supplies two LiveData streams: the contacts and a footer list for load state. Each
 * stream feeds its own adapter, and a ConcatAdapter joins the two in one list. Picking a contact
 * returns that contact, and the "pick another" button returns only a flag. Both paths dismiss the
 * dialog after setting the result.
 */
package com.telravia.mobile.presentation.main.pick.customercorporatecontact

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import com.telravia.core.org.json.createIndicatorAdapter
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.databinding.DialogPickCustomerCorporateContactBinding
import com.telravia.mobile.model.customer.contact.CustomerContact
import com.telravia.mobile.presentation.main.customerscorporate.detail.HorizontalCustomerContactAdapter
import com.telravia.mobile.presentation.main.longpick.Hilt_LongPickDialogFragment

class PickCustomerCorporateContactDialogFragment : Hilt_LongPickDialogFragment(4) {

    private var binding: DialogPickCustomerCorporateContactBinding by viewBindings()

    private val model: PickCustomerCorporateContactVM by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching, because the returned root is added to the container by the
        // fragment itself; onViewCreated relies on this binding being set.
        binding = DialogPickCustomerCorporateContactBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The result is set before dismiss so the caller's result listener gets it even though
        // this dialog closes right away.
        val contactAdapter = HorizontalCustomerContactAdapter { contact ->
            setFragmentResult(model.args.requestKey, createResult(contact))
            dismiss()
        }
        val receiverIndicatorAdapter = createIndicatorAdapter()
        // The contacts adapter comes first, so loading and retry items always render after the
        // contacts.
        binding.rvPickCustomerCorporateContact.adapter = ConcatAdapter(
            contactAdapter,
            receiverIndicatorAdapter
        )

        model.contacts.observe(this) { contactAdapter.submitList(it) }
        model.footerItems.observe(this) { receiverIndicatorAdapter.submitList(it) }
        binding.btnPickCustomerCorporatePickAnother.setOnClickListener {
            setFragmentResult(model.args.requestKey, createResult(pickAnother = true))
            dismiss()
        }
    }

    companion object {

        /**
         * Both keys are always written; for the "pick another" button the bundle holds a null
         * contact and true, so receivers should check RESULT_PICK_ANOTHER before reading the
         * contact.
         */
        fun createResult(contact: CustomerContact.Set2? = null, pickAnother: Boolean = false): Bundle = bundleOf(
            RESULT_CONTACT to contact,
            RESULT_PICK_ANOTHER to pickAnother
        )

        const val RESULT_CONTACT = "result.contact"
        const val RESULT_PICK_ANOTHER = "result.pickAnother"
    }
}
