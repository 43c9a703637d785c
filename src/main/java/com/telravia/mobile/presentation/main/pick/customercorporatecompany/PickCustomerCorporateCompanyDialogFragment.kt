/*
 * A dialog that lists the companies of one corporate customer and returns the chosen company to
 * the caller. The view model loads the list and a footer state. A ConcatAdapter shows the
 * companies first, then the footer row: a loading row, a retry row, or nothing. A tap on a company
 * ends the dialog with a fragment result; Cancel ends it with no result.
 */
package com.telravia.mobile.presentation.main.pick.customercorporatecompany

import com.telravia.mobile.presentation.main.longpick.Hilt_LongPickDialogFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import com.telravia.core.org.json.createIndicatorAdapter
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.databinding.DialogPickCustomerCorporateCompanyBinding
import com.telravia.mobile.presentation.main.customerscorporate.detail.HorizontalCompanyAdapter
import com.telravia.mobile.presentation.main.longpick.LongPickDialogFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PickCustomerCorporateCompanyDialogFragment : Hilt_LongPickDialogFragment(3) {

    private var binding by viewBindings<DialogPickCustomerCorporateCompanyBinding>()
    private val model by viewModels<PickCustomerCorporateCompanyVM>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogPickCustomerCorporateCompanyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The picked company is put into the bundle under the key "result" and sent under the
        // request key from the dialog's args. Whoever asked for the pick must listen on that key.
        val companyAdapter = HorizontalCompanyAdapter {
            setFragmentResult(
                requestKey = model.args.requestKey,
                result = bundleOf("result" to it),
            )
            // dismissAllowingStateLoss still closes the dialog when the tap comes after the
            // fragment's state has been saved.
            dismissAllowingStateLoss()
        }
        val indicatorAdapter = createIndicatorAdapter()
        binding.rvPickCustomerCorporateCompany.adapter = ConcatAdapter(companyAdapter, indicatorAdapter)
        model.companies.observe(this) { companyAdapter.submitList(it) }
        // A null footer list leaves the indicator adapter empty, so only the companies remain on
        // screen.
        model.footerItems.observe(this) { indicatorAdapter.submitList(it) }
        binding.btnPickCustomerCorporateCompanyCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }
}
