/*
 * Implements InfoBannerRepository by keeping a settings SharedPreferences, which the constructor
 * checks for null; the class declares no methods of its own.
 */
package com.telravia.mobile.repository;

import android.content.SharedPreferences;

import com.telravia.mobile.domain.repository.InfoBannerRepository;

import kotlin.jvm.internal.Intrinsics;

public final class InfoBannerRepositoryImpl implements InfoBannerRepository {
    public final SharedPreferences settingsSharedPreferences;

    public InfoBannerRepositoryImpl(SharedPreferences sharedPreferences) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "settingsSharedPreferences");
        this.settingsSharedPreferences = sharedPreferences;
    }
}
