/*
 * Keeps a promo's state in the settings preferences: a saved ticket id, whether the user closed
 * the banner and whether onboarding was shown. The closed state is also exposed as a StateFlow,
 * created lazily from the stored flag, so collectors see a closeBanner call at once.
 */
package com.telravia.mobile.repository;

import android.content.SharedPreferences;

import com.telravia.mobile.data.webservice.AppServiceProvider;
import com.telravia.mobile.domain.repository.V11PromoRepository;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class V11PromoRepositoryImpl implements V11PromoRepository {
    public final SharedPreferences settingsSharedPreferences;
    public final Lazy _bannerClosedByUser$delegate;

    public V11PromoRepositoryImpl(AppServiceProvider appServiceProvider, SharedPreferences sharedPreferences) {
        Intrinsics.checkNotNullParameter(appServiceProvider, "appServiceProvider");
        Intrinsics.checkNotNullParameter(sharedPreferences, "settingsSharedPreferences");
        this.settingsSharedPreferences = sharedPreferences;
        // The preference is read only once, on the first call to getBannerClosedByUser or
        // closeBanner. After that the flow changes only through closeBanner.
        this._bannerClosedByUser$delegate = LazyKt.lazy(() -> StateFlowKt.MutableStateFlow(settingsSharedPreferences.getBoolean(KEY_BANNER_CLOSED_BY_USER, false)));
    }

    @Override
    public StateFlow<Boolean> getBannerClosedByUser() {
        // Each call returns the same MutableStateFlow typed as read-only, so callers can observe
        // it but not set it.
        return (MutableStateFlow<Boolean>) this._bannerClosedByUser$delegate.getValue();
    }

    /** The ticket stays saved per device: the promo asks for one consultation. */
    @Override
    public void setTicketId(String ticketId) {
        Intrinsics.checkNotNullParameter(ticketId, "ticketId");
        this.settingsSharedPreferences.edit().putString(KEY_TICKET_ID, ticketId).apply();
    }

    @Override
    public String getTicketId() {
        // Null until setTicketId has stored a value.
        return this.settingsSharedPreferences.getString(KEY_TICKET_ID, null);
    }

    /** The closed state is saved, so the banner stays hidden after a restart too. */
    @Override
    public void closeBanner() {
        // The preference is written before the flow is touched. If the line below creates the
        // flow, it reads the true that apply has already put in memory.
        this.settingsSharedPreferences.edit().putBoolean(KEY_BANNER_CLOSED_BY_USER, true).apply();
        ((MutableStateFlow<Boolean>) this._bannerClosedByUser$delegate.getValue()).setValue(true);
    }

    /** IV11PromoImpl writes this flag when it shows the promo. */
    @Override
    public boolean isOnboardingShown() {
        // False when the key was never written.
        return this.settingsSharedPreferences.getBoolean("KEY_V11_PROMO_ONBOARDING_SHOWN", false);
    }

    private static final String KEY_BANNER_CLOSED_BY_USER = "KEY_V11_PROMO_BANNER_CLOSED_BY_USER";
    private static final String KEY_TICKET_ID = "KEY_V11_PROMO_TICKET_ID";
}
