/*
 * Checks that closing either promo banner shows at once in that repository's bannerClosedByUser
 * value. For the v11 banner, it also checks that a new repository built on the same settings
 * preferences still reads the banner as closed. Both repositories share one service provider, with
 * a localhost base URL and a host repository that returns no host.
 */
package com.telravia.mobile.presentation.main.more

import android.content.Context
import com.telravia.mobile.data.webservice.AppServiceProvider
import com.telravia.mobile.domain.repository.HostRepository
import com.telravia.mobile.repository.V11PromoRepositoryImpl
import com.telravia.mobile.repository.YearResultsRepositoryImpl
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.telravia.mobile.AppTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit

/** The More tab's promo banners (P2, M12): a banner the user closed stays closed. */
@RunWith(AppTestRunner::class)
class MorePromoBannerRulesTest {

    private val settings = RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE)

    private val provider = AppServiceProvider(
        object : HostRepository {
            override fun getTechnicalHost(): String? = null
            override fun loadTechnicalHost(host: String?): String? = null
        },
        Retrofit.Builder().baseUrl("https://localhost/").build(),
    )

    @Test
    fun P2_aClosedV11BannerStaysClosedAfterARestart() {
        val repository = V11PromoRepositoryImpl(provider, settings)
        assertFalse(repository.bannerClosedByUser.value)

        repository.closeBanner()

        assertTrue(repository.bannerClosedByUser.value)
        // A second repository over the same preferences stands for a restart, so the closed state
        // must have been written to storage.
        assertTrue(V11PromoRepositoryImpl(provider, settings).bannerClosedByUser.value)
    }

    @Test
    fun M12_aClosedYearResultsBannerStaysClosedWhileTheAppRuns() {
        val repository = YearResultsRepositoryImpl(provider, settings)
        assertFalse(repository.bannerClosedByUser.value)

        repository.closeBanner()

        // The year-results banner is checked only on the same instance, since its rule covers the
        // app's run alone.
        assertTrue(repository.bannerClosedByUser.value)
    }
}
