package com.telravia.mobile.domain.interactor

import com.telravia.mobile.data.repository.CustomerRepositoryImpl
import com.telravia.mobile.domain.platform.RoleStateProvider
import com.telravia.mobile.domain.repository.ApplicationRepository
import com.telravia.mobile.domain.repository.SettingsRepository
import com.telravia.mobile.model.flavour.Flavour
import com.telravia.mobile.model.customer.duplicate.Duplicate
import com.telravia.mobile.model.customer.duplicate.DuplicateFieldType
import com.telravia.mobile.model.settings.SettingsDeliveryTimeRange
import com.telravia.mobile.presentation.app.RepositoryCallable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.schedulers.Schedulers

/**
 * The app's half of the merged class in MergedUseCase.java (MergedUseCase there; that file also holds library
 * code and stays off the build): one class for several use cases that keep their repository in
 * [dependency]; the DI code sets [dependency] after building the object with no arguments.
 */
class MergedUseCase() {
    @JvmField
    var dependency: Any? = null

    constructor(dependency: Any?) : this() {
        this.dependency = dependency
    }

    /** 20 leaves dependency unset, 24 gives an empty insertion-ordered set, and every other value gives null. */
    constructor(i: Int) : this() {
        if (i == 24) {
            dependency = LinkedHashSet<Any?>()
        }
    }

    constructor(applicationRepository: ApplicationRepository) : this(applicationRepository as Any?)

    /** The address of the privacy policy for the app's flavour. */
    fun execute(flavour: Flavour): String = when (flavour) {
        Flavour.TELRAVIA -> "https://www.tradehub.example/privacy-policy"
    }

    /** Whether caller ID can run on this device; here [dependency] holds the role state provider. */
    operator fun invoke(): Boolean = (dependency as RoleStateProvider).isCallScreeningRoleAvailable()

    /**
     * The account's delivery time ranges that are switched on. Missing settings and a missing list
     * both give an empty result; only ranges whose active flag is exactly true are kept.
     */
    fun execute(): List<SettingsDeliveryTimeRange> {
        val settings = (dependency as SettingsRepository).settings
        return settings?.deliveryTimeRanges.orEmpty().filter { it.active == true }
    }

    /**
     * The customers that already have [customerField], a phone or an e-mail as [customerFieldType]
     * says; here [dependency] holds the customer repository. The lookup is deferred, so it runs again for
     * each subscription, on the IO scheduler.
     */
    fun execute(customerField: String, customerFieldType: DuplicateFieldType): Single<List<Duplicate>> =
        Single.defer(RepositoryCallable<SingleSource<List<Duplicate>>>(customerFieldType, customerField, dependency as CustomerRepositoryImpl))
            .subscribeOn(Schedulers.io())
}
