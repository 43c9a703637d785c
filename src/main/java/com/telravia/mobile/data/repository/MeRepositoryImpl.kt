package com.telravia.mobile.data.repository

import android.content.SharedPreferences
import com.squareup.moshi.Moshi
import com.telravia.mobile.domain.repository.CustomerRepository
import com.telravia.mobile.domain.repository.MeRepository
import com.telravia.mobile.model.other.Currency
import com.telravia.mobile.model.user.Me
import com.telravia.mobile.model.user.UserStatusType
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The signed-in CRM user, kept as JSON in the auth preferences so it outlives the process and goes
 * with the rest of the session when it is cleared.
 */
class MeRepositoryImpl(
    private val customerRepository: CustomerRepository,
    authSharedPreferences: SharedPreferences,
    moshi: Moshi,
) : MeRepository {

    private val stored = StoredJson<Me>(authSharedPreferences, KEY_ME, moshi, Me::class.java, null)

    override val meFlow = MutableStateFlow(stored.read())

    override val me: Me? get() = meFlow.value

    /** The currency of the first of the user's available sites that the account has; null when none is known. */
    override suspend fun getCurrentCurrency(): Currency? {
        val siteIds = (me ?: refreshMe()).availableSiteIds.orEmpty()
        val sites = customerRepository.sites()
        val site = siteIds.firstNotNullOfOrNull { id -> sites.firstOrNull { it.id == id } } ?: return null
        return Currency(site.currency)
    }

    /** Sets the status in the CRM and keeps the user it answers with (or the new status on the stored one). */
    override suspend fun editMyStatus(status: UserStatusType) {
        val user = customerRepository.editMyStatus(status)
        val current = me ?: return
        store(current.copy(user = user ?: current.user?.copy(status = status)))
    }

    override suspend fun refreshMe(): Me = customerRepository.me().also(::store)

    override fun clearMe() {
        stored.clear()
        meFlow.value = null
    }

    private fun store(me: Me) {
        stored.write(me)
        meFlow.value = me
    }

    private companion object {
        const val KEY_ME = "KEY_ME"
    }
}
