/*
 * Shared Hilt base for four activity types, chosen by classId: 0 is MainActivity, 1 is
 * LoginActivity, 2 is GalleryActivity, and any other value is InAppBrowserActivity. The
 * constructor registers an OnContextAvailableListener, so inject runs when ComponentActivity
 * dispatches context availability during onCreate. Every branch of inject casts
 * generatedComponent() to the matching injector and this to the matching activity. It then fills
 * that activity's fields from singleton-scoped providers and, for some branches, activity-scoped
 * ones. A subclass must pass the classId of its own type, or those casts throw ClassCastException.
 * The injected flag makes injection one-shot per instance.
 */
package com.telravia.mobile.presentation.main;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.telravia.core.android.log.ComponentLogger;
import com.telravia.mobile.DaggerTelraviaApp_HiltComponents_SingletonC$ActivityCImpl;
import com.telravia.mobile.DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl;
import com.telravia.mobile.domain.IChats;
import com.telravia.mobile.domain.IOnboardingFeatures;
import com.telravia.mobile.domain.ITasks;
import com.telravia.mobile.domain.logger.DebugLogger;
import com.telravia.mobile.domain.logger.MetricaLogger;
import com.telravia.mobile.domain.repository.LargeStateRepository;
import com.telravia.mobile.presentation.analytics.AnalyticsSceneHelper;
import com.telravia.mobile.presentation.analytics.ui.AnalyticsActivity;
import com.telravia.mobile.presentation.fcm.helpers.CurrentFragmentState;
import com.telravia.mobile.presentation.impl.ILoginActivityImpl;
import com.telravia.mobile.presentation.impl.INewsImpl;
import com.telravia.mobile.presentation.impl.ISecurityImpl;
import com.telravia.mobile.presentation.impl.IV11PromoImpl;
import com.telravia.mobile.presentation.impl.IYearResultsImpl;
import com.telravia.mobile.presentation.login.LoginActivity;
import com.telravia.mobile.presentation.login.LoginActivity_GeneratedInjector;
import com.telravia.mobile.presentation.main.chats.gallery.GalleryActivity;
import com.telravia.mobile.presentation.main.chats.gallery.GalleryActivity_GeneratedInjector;
import com.telravia.mobile.presentation.web.InAppBrowserActivity;
import com.telravia.mobile.presentation.web.InAppBrowserActivity_GeneratedInjector;
import com.telravia.mobile.repository.PasscodeRepositoryImpl;

public abstract class Hilt_MainActivity extends AnalyticsActivity {
    /**
     * Fixed at construction; it selects both the listener setup and the inject branch.
     */
    public final int classId;
    public boolean injected = false;

    public Hilt_MainActivity(int i) {
        this.classId = i;
        // Every activity type injects itself once its context is available. For classId 1,
        // injected is left at its initializer value, which is already false.
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    OnContextAvailableListener listener = context -> inject();
                    this.injected = false;
                    addOnContextAvailableListener(listener);
                    return;
                }
                OnContextAvailableListener listener = context -> inject();
                this.injected = false;
                addOnContextAvailableListener(listener);
                return;
            }
            OnContextAvailableListener listener = context -> inject();
            this.injected = false;
            addOnContextAvailableListener(listener);
            return;
        }
        addOnContextAvailableListener(context -> inject());
    }

    /**
     * All branches set the same three analytics and logging fields. Each type then adds its own
     * extras.
     */
    @Override
    public final void inject() {
        int i = this.classId;
        // Zero skips every nested branch and falls through to the MainActivity injection at the
        // end.
        if (i != 0) {
            if (i != 1) {
                // Any value other than 0, 1 or 2, for example 3 or 7, is handled as
                // InAppBrowserActivity.
                if (i != 2) {
                    if (!this.injected) {
                        this.injected = true;
                        InAppBrowserActivity_GeneratedInjector inAppBrowserActivity_GeneratedInjector = (InAppBrowserActivity_GeneratedInjector) generatedComponent();
                        InAppBrowserActivity inAppBrowserActivity = (InAppBrowserActivity) this;
                        DaggerTelraviaApp_HiltComponents_SingletonC$ActivityCImpl activityCImpl = (DaggerTelraviaApp_HiltComponents_SingletonC$ActivityCImpl) inAppBrowserActivity_GeneratedInjector;
                        DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl = activityCImpl.singletonCImpl;
                        inAppBrowserActivity.analyticsSceneHelper = (AnalyticsSceneHelper) singletonCImpl.analyticsSceneHelperProvider.get();
                        inAppBrowserActivity.componentLogger = (ComponentLogger) singletonCImpl.componentLoggerProvider.get();
                        inAppBrowserActivity.metricaLogger = (MetricaLogger) singletonCImpl.metricaLoggerImplProvider.get();
                        singletonCImpl.logger();
                        activityCImpl.deepLinkResolver();
                        return;
                    }
                    return;
                } else if (!this.injected) {
                    this.injected = true;
                    GalleryActivity_GeneratedInjector galleryActivity_GeneratedInjector = (GalleryActivity_GeneratedInjector) generatedComponent();
                    GalleryActivity galleryActivity = (GalleryActivity) this;
                    DaggerTelraviaApp_HiltComponents_SingletonC$ActivityCImpl activityCImpl = (DaggerTelraviaApp_HiltComponents_SingletonC$ActivityCImpl) galleryActivity_GeneratedInjector;
                    DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl = activityCImpl.singletonCImpl;
                    galleryActivity.analyticsSceneHelper = (AnalyticsSceneHelper) singletonCImpl.analyticsSceneHelperProvider.get();
                    galleryActivity.componentLogger = (ComponentLogger) singletonCImpl.componentLoggerProvider.get();
                    galleryActivity.metricaLogger = (MetricaLogger) singletonCImpl.metricaLoggerImplProvider.get();
                    return;
                } else {
                    return;
                }
            } else if (!this.injected) {
                this.injected = true;
                // LoginActivity also gets logExceptionUseCase, built by the singleton component's
                // logger() on each call rather than from a provider.
                LoginActivity_GeneratedInjector loginActivity_GeneratedInjector = (LoginActivity_GeneratedInjector) generatedComponent();
                LoginActivity loginActivity = (LoginActivity) this;
                DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl = ((DaggerTelraviaApp_HiltComponents_SingletonC$ActivityCImpl) loginActivity_GeneratedInjector).singletonCImpl;
                loginActivity.analyticsSceneHelper = (AnalyticsSceneHelper) singletonCImpl.analyticsSceneHelperProvider.get();
                loginActivity.componentLogger = (ComponentLogger) singletonCImpl.componentLoggerProvider.get();
                loginActivity.metricaLogger = (MetricaLogger) singletonCImpl.metricaLoggerImplProvider.get();
                loginActivity.logExceptionUseCase = singletonCImpl.logger();
                return;
            } else {
                return;
            }
        }
        // MainActivity gets the largest set: analytics and logging, feature interfaces, passcode
        // repository, deep-link resolver, fragment state, large-state repository and debug logger.
        if (!this.injected) {
            this.injected = true;
            MainActivity_GeneratedInjector mainActivity_GeneratedInjector = (MainActivity_GeneratedInjector) generatedComponent();
            MainActivity mainActivity = (MainActivity) this;
            DaggerTelraviaApp_HiltComponents_SingletonC$ActivityCImpl activityCImpl = (DaggerTelraviaApp_HiltComponents_SingletonC$ActivityCImpl) mainActivity_GeneratedInjector;
            DaggerTelraviaApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl = activityCImpl.singletonCImpl;
            mainActivity.analyticsSceneHelper = (AnalyticsSceneHelper) singletonCImpl.analyticsSceneHelperProvider.get();
            mainActivity.componentLogger = (ComponentLogger) singletonCImpl.componentLoggerProvider.get();
            mainActivity.metricaLogger = (MetricaLogger) singletonCImpl.metricaLoggerImplProvider.get();
            // The toolbar helper is the one field drawn from the activity component's provider, so
            // it follows the activity component rather than the singleton one.
            mainActivity.toolbarHelper = (MainToolbarHelper) activityCImpl.mainToolbarHelperProvider.get();
            mainActivity.iLoginActivity = (ILoginActivityImpl) singletonCImpl.iLoginActivityImplProvider.get();
            mainActivity.iNews = (INewsImpl) singletonCImpl.iNewsImplProvider.get();
            mainActivity.iYearResults = (IYearResultsImpl) singletonCImpl.iYearResultsImplProvider.get();
            mainActivity.iV11Promo = (IV11PromoImpl) singletonCImpl.iV11PromoImplProvider.get();
            IOnboardingFeatures onboardingFeatures = (IOnboardingFeatures) singletonCImpl.iOnboardingImplProvider.get();
            mainActivity.passcodeUtils = (PasscodeRepositoryImpl) singletonCImpl.passcodeRepositoryImplProvider.get();
            singletonCImpl.deepLinkProvider();
            // The resolver comes from the activity component, created by calling
            // deepLinkResolver() during this single injection pass.
            mainActivity.deepLinkResolver = activityCImpl.deepLinkResolver();
            mainActivity.currentFragmentState = (CurrentFragmentState) singletonCImpl.currentFragmentStateProvider.get();
            mainActivity.largeStateRepository = (LargeStateRepository) singletonCImpl.largeStateRepositoryImplProvider.get();
            mainActivity.iChats = (IChats) singletonCImpl.iChatsImplProvider.get();
            mainActivity.iTasks = (ITasks) singletonCImpl.iTasksImplProvider.get();
            mainActivity.iSecurity = (ISecurityImpl) singletonCImpl.iSecurityImplProvider.get();
            mainActivity.debugLogger = (DebugLogger) singletonCImpl.debugLoggerImplProvider.get();
        }
    }
}
