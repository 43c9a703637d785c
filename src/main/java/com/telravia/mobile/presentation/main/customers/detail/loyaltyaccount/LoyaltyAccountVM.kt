/*
 * Exposes one loyalty account to its screen, together with the base currency code and two status
 * flags worked out from that account. The account comes from the saved-state handle, wrapped in
 * Args under the key "args". Every property is computed once, when the view model is built.
 */
package com.telravia.mobile.presentation.main.customers.detail.loyaltyaccount

import com.telravia.mobile.presentation.app.toast.ToastMaker
import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.telravia.core.android.getOrThrow
import com.telravia.mobile.data.room.entity.SavedTaskFilter
import com.telravia.mobile.model.loyalty.LoyaltyAccount
import com.telravia.mobile.model.loyalty.LoyaltyAccountStatus
import com.telravia.mobile.presentation.main.extras.`ExtraType$Creator`
import javax.inject.Inject
import com.telravia.mobile.domain.interactor.settings.GetBaseCurrencyCodeUseCase

class LoyaltyAccountVM @Inject constructor(
    handle: SavedStateHandle,
    currencyCodeProvider: GetBaseCurrencyCodeUseCase,
    savedTaskFilterRmToEntity: SavedTaskFilter.Companion,
    stringFetcher: ToastMaker,
) : ViewModel() {

    /**
     * Read once during construction, so any later change to the handle's "args" entry does not
     * reach these values.
     */
    val args = handle.getOrThrow<Args>("args")

    val defaultCurrencyCode = currencyCodeProvider.execute()

    /**
     * True only when loyalty is present, explicitly inactive and carries a deactivation time; with
     * a null loyalty both checks are false, so the flag is false.
     */
    val isLoyaltyAccountDeactivated = args.loyaltyAccount.run {
        loyalty?.active == false && loyalty?.deactivatedAt != null
    }

    /**
     * Any status other than ACTIVATED counts, so an account can be both deactivated and not
     * activated.
     */
    val isLoyaltyAccountNotActivated = args.loyaltyAccount.status != LoyaltyAccountStatus.ACTIVATED

    class Args(
        val loyaltyAccount: LoyaltyAccount,
    ) : Parcelable {

        override fun describeContents() = 0

        /**
         * Only the account is written to the parcel.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(loyaltyAccount, flags)
        }

        companion object {
            @JvmField
            val CREATOR = `ExtraType$Creator`(9)
        }
    }
}
