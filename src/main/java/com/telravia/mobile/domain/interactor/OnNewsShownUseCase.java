/*
 * Links news display to one fixed build number. getUnshownNews passes that number and the
 * application repository to unshownNews, and invoke stores the same number in the repository as
 * the last shown news version.
 */
package com.telravia.mobile.domain.interactor;

import com.telravia.mobile.data.repository.ApplicationRepositoryImpl;
import com.telravia.mobile.domain.repository.ApplicationRepository;
import com.telravia.mobile.model.ui.News;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import kotlin.jvm.internal.Intrinsics;

public final class OnNewsShownUseCase {
    public final ApplicationRepository applicationRepository;
    /**
     * Both constructors set this to 5570; the int argument of the first constructor is ignored.
     */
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

    /** The news of the versions after the last one shown, up to this build's; null until a version was stored. */
    public final Flow<List<News>> getUnshownNews() {
        // The cast requires the concrete ApplicationRepositoryImpl; any other
        // ApplicationRepository implementation throws ClassCastException here and in invoke.
        return UnshownNewsKt.unshownNews((ApplicationRepositoryImpl) applicationRepository, versionCode);
    }

    /** Records this build's news as shown. */
    public final void invoke() {
        ((ApplicationRepositoryImpl) applicationRepository).setLastShownNewsVersionCode(versionCode);
    }
}
