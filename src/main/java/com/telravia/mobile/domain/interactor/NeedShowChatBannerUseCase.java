/*
 * Decides whether the chats or the WABA marketing banner may be shown now and, on a yes, records
 * the display as a side effect, so execute should be called only when the banner will really
 * appear. Each branch first checks a remote config flag and several account and app conditions,
 * then reads a per-banner show counter and last-display time from the repository's settings
 * SharedPreferences. It writes both values back when it answers yes. The two banners use separate
 * keys, so their counters and dates never affect each other.
 */
package com.telravia.mobile.domain.interactor;

import android.content.SharedPreferences;


import com.telravia.mobile.domain.interactor.app.IsWhatsAppBusinessInstaledUseCase;
import com.telravia.mobile.domain.interactor.config.IsFirebaseConfigEnabledUseCase;
import com.telravia.mobile.domain.repository.FirebaseRemoteConfigRepository;
import com.telravia.mobile.domain.repository.InfoBannerRepository;
import com.telravia.mobile.repository.InfoBannerRepositoryImpl;

import java.time.LocalDateTime;
import java.time.OffsetDateTime;

import kotlin.jvm.internal.Intrinsics;
import com.telravia.mobile.domain.interactor.mg.IsMgEnabledUseCase;

/**
 * Decides whether to show a marketing banner and, when it answers yes, records that display.
 * classId 0 selects the chats banner; any other value selects the WABA banner.
 */
public final class NeedShowChatBannerUseCase {
    /**
     * Read only by execute to pick the branch; the constructor assigns the same fields whatever
     * its value is.
     */
    public final int classId;
    public final WabaMailingAvailableUseCase wabaMailingAvailableUseCase;
    public final IsWhatsAppBusinessInstaledUseCase isWhatsAppBusinessInstaledUseCase;
    public final IsMgEnabledUseCase isMgEnabledUseCase;
    public final IsFirebaseConfigEnabledUseCase isFirebaseConfigEnabledUseCase;
    public final IsFrozenAccountUseCase isFrozenAccountUseCase;
    public final InfoBannerRepository infoBannerRepository;

    public NeedShowChatBannerUseCase(IsFirebaseConfigEnabledUseCase isFirebaseConfigEnabledUseCase, InfoBannerRepository infoBannerRepository, IsWhatsAppBusinessInstaledUseCase isWhatsAppBusinessInstaledUseCase, WabaMailingAvailableUseCase wabaMailingAvailableUseCase, IsMgEnabledUseCase isMgEnabledUseCase, IsFrozenAccountUseCase isFrozenAccountUseCase, int i) {
        this.classId = i;
        // Both paths do the same work, and only infoBannerRepository is null-checked, so a null
        // there throws at construction while the other dependencies are stored unchecked.
        if (i != 1) {
            Intrinsics.checkNotNullParameter(infoBannerRepository, "infoBannerRepository");
            this.isFirebaseConfigEnabledUseCase = isFirebaseConfigEnabledUseCase;
            this.infoBannerRepository = infoBannerRepository;
            this.isWhatsAppBusinessInstaledUseCase = isWhatsAppBusinessInstaledUseCase;
            this.wabaMailingAvailableUseCase = wabaMailingAvailableUseCase;
            this.isMgEnabledUseCase = isMgEnabledUseCase;
            this.isFrozenAccountUseCase = isFrozenAccountUseCase;
            return;
        }
        Intrinsics.checkNotNullParameter(infoBannerRepository, "infoBannerRepository");
        this.isFirebaseConfigEnabledUseCase = isFirebaseConfigEnabledUseCase;
        this.infoBannerRepository = infoBannerRepository;
        this.isWhatsAppBusinessInstaledUseCase = isWhatsAppBusinessInstaledUseCase;
        this.wabaMailingAvailableUseCase = wabaMailingAvailableUseCase;
        this.isMgEnabledUseCase = isMgEnabledUseCase;
        this.isFrozenAccountUseCase = isFrozenAccountUseCase;
    }

    // The banner is shown at most twice: once right away, then again 14 days after the first display.
    public final boolean execute() {
        switch (this.classId) {
            case 0:
                // Chats banner needs: the flag on, WhatsApp Business installed, Mg disabled, the
                // account not frozen and WABA mailing unavailable; the || chain stops at the first
                // failing check, so the later use cases are then not called.
                if (!this.isFirebaseConfigEnabledUseCase.execute(FirebaseRemoteConfigRepository.RemoteConfig.isChatsMarketingBannerEnabled) || !this.isWhatsAppBusinessInstaledUseCase.execute() || this.isMgEnabledUseCase.execute() || this.isFrozenAccountUseCase.execute() || this.wabaMailingAvailableUseCase.execute()) {
                    return false;
                }
                // The cast ties this use case to the concrete repository; any other
                // InfoBannerRepository implementation fails here with ClassCastException.
                InfoBannerRepositoryImpl infoBannerRepositoryImpl = (InfoBannerRepositoryImpl) this.infoBannerRepository;
                // A missing counter reads as 0, which skips the date check, so the very first call
                // that passes the conditions shows the banner.
                int chatBannerShows = infoBannerRepositoryImpl.settingsSharedPreferences.getInt("KEY_NUMBER_OF_CHAT_BANNER_SHOWS", 0);
                if (chatBannerShows != 0) {
                    // Any count other than 0 or 1, including 2 and above, blocks the banner for
                    // good.
                    if (chatBannerShows != 1) {
                        return false;
                    }
                    // The stored epoch second is read back with the current zone offset, the same
                    // one used when writing it, so the round trip stays in local time; a missing
                    // date reads as 0, the 1970 epoch, which always passes the 14-day test.
                    LocalDateTime ofEpochSecond = LocalDateTime.ofEpochSecond(infoBannerRepositoryImpl.settingsSharedPreferences.getLong("KEY_DATE_OF_LAST_DISPLAY_CHAT_BANNER", 0L), 0, OffsetDateTime.now().getOffset());
                    ofEpochSecond.plusDays(14L).compareTo(LocalDateTime.now());
                    // Strictly after: shown at 10:00 on day D, a call at 10:00:00 on D+14 returns
                    // false and one at 10:00:01 returns true.
                    if (!LocalDateTime.now().isAfter(ofEpochSecond.plusDays(14L))) {
                        return false;
                    }
                }
                SharedPreferences sharedPreferences = infoBannerRepositoryImpl.settingsSharedPreferences;
                // The counter is read again here, so the write stores 1 after a first show and 2
                // after the second.
                int previousChatBannerShows = sharedPreferences.getInt("KEY_NUMBER_OF_CHAT_BANNER_SHOWS", 0);
                long epochSecond = LocalDateTime.now().toEpochSecond(OffsetDateTime.now().getOffset());
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putInt("KEY_NUMBER_OF_CHAT_BANNER_SHOWS", previousChatBannerShows + 1);
                edit.putLong("KEY_DATE_OF_LAST_DISPLAY_CHAT_BANNER", epochSecond);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so a call right after this already sees the new count.
                edit.apply();
                return true;
            default:
                // WABA banner needs the opposite Mg result to the chats branch, Mg enabled, plus
                // the WABA flag on, WhatsApp Business installed, WABA mailing unavailable and the
                // account not frozen.
                if (!this.isFirebaseConfigEnabledUseCase.execute(FirebaseRemoteConfigRepository.RemoteConfig.isWabaMarketingBannerEnabled) || !this.isWhatsAppBusinessInstaledUseCase.execute() || !this.isMgEnabledUseCase.execute() || this.wabaMailingAvailableUseCase.execute() || this.isFrozenAccountUseCase.execute()) {
                    return false;
                }
                InfoBannerRepositoryImpl infoBannerRepositoryImpl2 = (InfoBannerRepositoryImpl) this.infoBannerRepository;
                // Same two-show, 14-day rule as the chats branch, using the WABA counter and date
                // keys.
                int wabaBannerShows = infoBannerRepositoryImpl2.settingsSharedPreferences.getInt("KEY_NUMBER_OF_WABA_BANNER_SHOWS", 0);
                if (wabaBannerShows != 0) {
                    if (wabaBannerShows != 1) {
                        return false;
                    }
                    LocalDateTime ofEpochSecond2 = LocalDateTime.ofEpochSecond(infoBannerRepositoryImpl2.settingsSharedPreferences.getLong("KEY_DATE_OF_LAST_DISPLAY_WABA_BANNER", 0L), 0, OffsetDateTime.now().getOffset());
                    ofEpochSecond2.plusDays(14L).compareTo(LocalDateTime.now());
                    if (!LocalDateTime.now().isAfter(ofEpochSecond2.plusDays(14L))) {
                        return false;
                    }
                }
                SharedPreferences sharedPreferences2 = infoBannerRepositoryImpl2.settingsSharedPreferences;
                int previousWabaBannerShows = sharedPreferences2.getInt("KEY_NUMBER_OF_WABA_BANNER_SHOWS", 0);
                long epochSecond2 = LocalDateTime.now().toEpochSecond(OffsetDateTime.now().getOffset());
                SharedPreferences.Editor edit2 = sharedPreferences2.edit();
                // Stores 1 after the first WABA display and 2 after the second, which ends all
                // later displays of this banner.
                edit2.putInt("KEY_NUMBER_OF_WABA_BANNER_SHOWS", previousWabaBannerShows + 1);
                edit2.putLong("KEY_DATE_OF_LAST_DISPLAY_WABA_BANNER", epochSecond2);
                edit2.apply();
                return true;
        }
    }
}
