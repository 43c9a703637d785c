package com.telravia.mobile.domain.interactor;

import com.telravia.mobile.domain.repository.ApplicationRepository;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the application repository and a fixed versionCode of 5570. Both constructors set the same
 * values, and the int argument is not stored.
 */
public final class OnNewsShownUseCase {
    public final ApplicationRepository applicationRepository;
    public final int versionCode;

    public OnNewsShownUseCase(ApplicationRepository applicationRepository, int i) {
        this.versionCode = 5570;
        Intrinsics.checkNotNullParameter(applicationRepository, "applicationRepository");
        this.applicationRepository = applicationRepository;
    }

    public OnNewsShownUseCase(ApplicationRepository applicationRepository) {
        this.versionCode = 5570;
        Intrinsics.checkNotNullParameter(applicationRepository, "applicationRepository");
        this.applicationRepository = applicationRepository;
    }
}
