package com.telravia.mobile.repository;

import android.content.SharedPreferences;

import com.telravia.mobile.data.webservice.AppServiceProvider;
import com.telravia.mobile.domain.repository.V11PromoRepository;

import kotlin.jvm.internal.Intrinsics;
import kotlin.SynchronizedLazyImpl;
import kotlin.collections.ArraysKt___ArraysKt$withIndex$1;

public final class V11PromoRepositoryImpl implements V11PromoRepository {
    public final SharedPreferences settingsSharedPreferences;
    public final SynchronizedLazyImpl _bannerClosedByUser$delegate;

    public V11PromoRepositoryImpl(AppServiceProvider appServiceProvider, SharedPreferences sharedPreferences) {
        Intrinsics.checkNotNullParameter(appServiceProvider, "appServiceProvider");
        Intrinsics.checkNotNullParameter(sharedPreferences, "settingsSharedPreferences");
        this.settingsSharedPreferences = sharedPreferences;
        this._bannerClosedByUser$delegate = new SynchronizedLazyImpl(new ArraysKt___ArraysKt$withIndex$1(18, this));
    }
}
