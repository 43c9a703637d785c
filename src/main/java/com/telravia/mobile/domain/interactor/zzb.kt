package com.telravia.mobile.domain.interactor

import com.telravia.mobile.domain.platform.RoleStateProvider
import com.telravia.mobile.domain.repository.ApplicationRepository
import com.telravia.mobile.domain.repository.SettingsRepository
import com.telravia.mobile.model.flavour.Flavour
import com.telravia.mobile.model.settings.SettingsDeliveryTimeRange

/**
 * The app's half of zzb.java (that file also holds library code and stays off the build): one
 * class for several use cases that keep their repository in [zza]; the DI code sets [zza] after
 * building the object with no arguments.
 */
class zzb() {
    @JvmField
    var zza: Any? = null

    constructor(zza: Any?) : this() {
        this.zza = zza
    }

    /** 20 leaves zza unset, 24 gives an empty insertion-ordered set, and every other value gives null. */
    constructor(i: Int) : this() {
        if (i == 24) {
            zza = LinkedHashSet<Any?>()
        }
    }

    constructor(applicationRepository: ApplicationRepository) : this(applicationRepository as Any?)

    /** The address of the privacy policy for the app's flavour. */
    fun execute(flavour: Flavour): String = when (flavour) {
        Flavour.TELRAVIA -> "https://www.tradehub.example/privacy-policy"
    }

    /** Whether caller ID can run on this device; here [zza] holds the role state provider. */
    operator fun invoke(): Boolean = (zza as RoleStateProvider).isCallScreeningRoleAvailable()

    /**
     * The account's delivery time ranges that are switched on. Missing settings and a missing list
     * both give an empty result; only ranges whose active flag is exactly true are kept.
     */
    fun execute(): List<SettingsDeliveryTimeRange> {
        val settings = (zza as SettingsRepository).settings
        return settings?.deliveryTimeRanges.orEmpty().filter { it.active == true }
    }
}
