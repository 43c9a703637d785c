/*
 * Builds a read-only view of the loyalty account held in LoyaltyAccountVM's args. onViewCreated
 * sets the activity title and then, in one pass, fills a status line and seven label/value rows.
 * Money values are formatted with the VM's defaultCurrencyCode, and the creation time with
 * toDateTime1String. Any missing or blank value shows the not-specified string through the show
 * helper.
 */
package com.telravia.mobile.presentation.main.customers.detail.loyaltyaccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.viewModels
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.R
import com.telravia.mobile.databinding.FragmentLoyaltyAccountBinding
import com.telravia.mobile.databinding.ViewInfoBinding
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.app.fragment.setHorizontalNavigationTransitions
import com.telravia.mobile.presentation.app.toDateTime1String
import com.telravia.mobile.presentation.app.utils.format
import dagger.hilt.android.AndroidEntryPoint

/**
 * A customer's loyalty account, opened from the customer card: its status (activated, not
 * confirmed, or deactivated with its programme), programme, card, phone, level, bonuses and the
 * sum of its orders in the account's base currency. Read only.
 */
@AndroidEntryPoint
class LoyaltyAccountFragment : Hilt_LoyaltyAccountFragment() {

    /**
     * Assigned in onCreateView, which runs before onViewCreated reads it.
     */
    private var binding: FragmentLoyaltyAccountBinding by viewBindings()

    /**
     * Scoped to this fragment by viewModels(). Its args and its two status flags are read in
     * onViewCreated.
     */
    val model: LoyaltyAccountVM by viewModels()

    /**
     * The scene name under which analytics report this screen.
     */
    override val sceneDesc: AnalyticsSceneDesc get() = AnalyticsSceneDesc("customer-loyalty-account")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHorizontalNavigationTransitions()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLoyaltyAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The title goes on the activity and reuses the programme row's label string.
        requireActivity().setTitle(R.string.loyalty_account_label_program)
        val account = model.args.loyaltyAccount
        with(binding) {
            // A deactivated programme wins over the account's own status.
            tvLoyaltyAccountStatus.setText(
                when {
                    model.isLoyaltyAccountDeactivated -> R.string.loyalty_account_status_deactivated
                    // Checked only when the deactivated flag is false. With both flags false the
                    // account shows as activated.
                    model.isLoyaltyAccountNotActivated -> R.string.loyalty_account_status_not_confirmed
                    else -> R.string.loyalty_account_status_activated
                }
            )
            vLoyaltyAccountProgram.show(R.string.loyalty_account_label_program, account.loyalty?.name)
            vLoyaltyAccountCardNumber.show(R.string.loyalty_account_label_card_number, account.cardNumber)
            vLoyaltyAccountPhoneNumber.show(R.string.loyalty_account_label_phone_number, account.phoneNumber)
            vLoyaltyAccountLevel.show(R.string.loyalty_account_label_level, account.level?.name)
            // The ?. chain yields null for a missing amount, and show turns that null into the
            // not-specified text. ordersSum below works the same way.
            vLoyaltyAccountAmount.show(R.string.loyalty_account_label_amount, account.amount?.format(model.defaultCurrencyCode))
            vLoyaltyAccountOrdersSum.show(
                R.string.loyalty_account_label_orders_sum,
                account.ordersSum?.format(model.defaultCurrencyCode)
            )
            vLoyaltyAccountCreatedAt.show(R.string.loyalty_account_label_created_at, account.createdAt?.toDateTime1String())
        }
    }

    /** Shows [label] with [value], or "not specified" when there is none. */
    private fun ViewInfoBinding.show(@StringRes label: Int, value: String?) {
        tvInfoLabel.setText(label)
        // Blank strings count as missing, so a card number of only spaces shows not specified,
        // just as null does.
        tvInfoValue.text = value?.takeIf { it.isNotBlank() } ?: getString(R.string.not_specified)
    }
}
