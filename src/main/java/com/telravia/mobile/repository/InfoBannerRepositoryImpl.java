package com.telravia.mobile.repository;

import android.content.SharedPreferences;

import com.telravia.mobile.domain.repository.InfoBannerRepository;

import kotlin.LazyKt__LazyKt;

public final class InfoBannerRepositoryImpl implements InfoBannerRepository {
    public final SharedPreferences settingsSharedPreferences;

    public InfoBannerRepositoryImpl(SharedPreferences sharedPreferences) {
        LazyKt__LazyKt.checkNotNullParameter("settingsSharedPreferences", sharedPreferences);
        this.settingsSharedPreferences = sharedPreferences;
    }
}
