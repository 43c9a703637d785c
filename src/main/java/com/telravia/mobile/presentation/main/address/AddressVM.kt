/*
 * Holds the delivery address being edited. It starts from the address passed in the saved-state
 * args, or from a new one whose constructor flag is true only when the settings' fullAddressFormat
 * is YES. Edits are published through a state flow, and isDataTheSame compares the current value
 * with that starting value. parseAddress sends free text, together with the current city and
 * country, to the reference repository. It then replaces the state with the parsed result, keeping
 * the current country and notes and marking it full form.
 */
package com.telravia.mobile.presentation.main.address

import com.telravia.mobile.domain.repository.getSettings
import android.app.Application
import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.telravia.core.android.getOrThrow
import com.telravia.core.call
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.ReferenceRepository
import com.telravia.mobile.domain.repository.SettingsRepository
import com.telravia.mobile.model.order.OrderDeliveryAddress
import com.telravia.mobile.model.settings.SettingsYesNo
import com.telravia.mobile.presentation.main.base.viewmodel.BaseViewModel
import com.telravia.mobile.presentation.main.orders.detail.product.base.MutableData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.rx2.await
import kotlinx.parcelize.Parcelize

class AddressVM(
    val application: Application,
    private val referenceRepository: ReferenceRepository,
    settingsRepository: SettingsRepository,
    savedStateHandle: SavedStateHandle,
    logExceptionUseCase: LogExceptionUseCase
) : BaseViewModel(logExceptionUseCase), MutableData {

    val args: Args = savedStateHandle.getOrThrow("args")
    /**
     * When getSettings() returns null, `null == SettingsYesNo.YES` is false, so a new address is
     * built with the flag false.
     */
    val initialAddressData: OrderDeliveryAddress = args.orderDeliveryAddress
        ?: OrderDeliveryAddress(settingsRepository.getSettings()?.fullAddressFormat == SettingsYesNo.YES)

    /**
     * copy() gives the state flow its own starting instance instead of the same object held in
     * initialAddressData.
     */
    val _addressData = MutableStateFlow(initialAddressData.copy())
    val addressData: StateFlow<OrderDeliveryAddress> = _addressData

    val _tempAddress = MutableLiveData<String?>()
    val tempAddress = _tempAddress


    val settings = settingsRepository.getSettings()

    override fun isDataTheSame(): Boolean {
        // Returns true while the current value equals the starting value under
        // OrderDeliveryAddress's equality.
        return initialAddressData == addressData.value
    }

    /** Splits the free-text [address] into its parts (see parseAddressAndUpdate). */
    fun parseAddress(address: String) = launchWithExceptionHandler { parseAddressAndUpdate(address) }

    /**
     * City and country are read before the request, but country and notes are read again after the
     * await, so they hold whatever the state contains once the result arrives. fullForm is set
     * inside apply before the assignment, so collectors never see the new value without it.
     */
    private suspend fun parseAddressAndUpdate(street: String) {
        val city = addressData.value.city
        val country = addressData.value.country
        val parsedAddress = referenceRepository.parseAddress(street, city, country).await()
        hideLoadingToastEvent.call()
        _addressData.value = parsedAddress.toOrderDeliveryAddress(addressData.value.country, addressData.value.notes)
            .apply { fullForm = true }
    }


    /**
     * ArgsCreator id 0 reads these fields in the same order: the nullable address first, then
     * requestKey.
     */
    @Parcelize
    class Args constructor(
        val orderDeliveryAddress: OrderDeliveryAddress?,
        val requestKey: String
    ) : Parcelable
}
