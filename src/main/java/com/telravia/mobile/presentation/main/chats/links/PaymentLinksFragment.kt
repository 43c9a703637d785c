/*
 * Shows a horizontally scrolling, paged list of payment links in a bottom sheet, loaded by
 * PaymentLinksVM through the PagingListFragment base. Tapping a link or Cancel both post a
 * fragment result under "SEND_MESSAGE_PAYMENT_LINK". A tapped link puts its invoice link under
 * ChatDialogVM.bundleKeyPaymentLink, while Cancel puts null under "arg". binding is assigned in
 * onCreateView, so rvList and pbList can only be read after that.
 */
package com.telravia.mobile.presentation.main.chats.links

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.telravia.core.android.recyclerview.adapter.SimplePagingDataAdapter
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.R
import com.telravia.mobile.features.chats.presentation.databinding.FragmentPaymentsListBinding
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.main.chats.dialog.viewmodel.ChatDialogVM
import com.telravia.mobile.presentation.main.BottomSheetFragmentChild
import com.telravia.mobile.presentation.main.base.PagingListFragment
import com.telravia.mobile.presentation.main.base.PagingListFragment.ProgressIndicator
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PaymentLinksFragment : Hilt_PaymentLinksFragment<PaymentLinkAdapterModel>(),
    BottomSheetFragmentChild {

    override val model: PaymentLinksVM by viewModels()

    override val rvList get() = binding.rvList
    override val pbList: ProgressIndicator get() = binding.pivOrderList
    /**
     * The adapter is created lazily on first use. Its binder receives the view model and sendLink
     * as the tap callback.
     */
    override val listAdapter by lazy { SimplePagingDataAdapter(PaymentLinksViewBinder(model, ::sendLink)) }
    override val listLoadingViewBinder = LoadingLinkItemViewBinder.INSTANCE

    private var binding: FragmentPaymentsListBinding by viewBindings()
    override val sceneDesc get() = AnalyticsSceneDesc("chat-dialog-send-payment-link")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The suppression covers the deprecated setHasOptionsMenu call.
        @Suppress("DEPRECATION")
        setHasOptionsMenu(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPaymentsListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().setTitle(R.string.messages_order_send_payment_link)

        rvList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        // The cancel bundle holds no entry under ChatDialogVM.bundleKeyPaymentLink, so a listener
        // reading that key finds no link.
        binding.btnCancel.setOnClickListener {
            setFragmentResult(
                "SEND_MESSAGE_PAYMENT_LINK", bundleOf(
                    "arg" to null
                )
            )
        }
    }

    /** A tapped link goes to the chat's input, under the sheet's request key. */
    private fun sendLink(link: PaymentLinkAdapterModel) {
        setFragmentResult(
            "SEND_MESSAGE_PAYMENT_LINK", bundleOf(
                ChatDialogVM.bundleKeyPaymentLink to link.invoice.link
            )
        )
    }
}
