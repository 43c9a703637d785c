package com.telravia.mobile.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.telravia.mobile.presentation.app.view.block.PropertyBlockView;
import com.telravia.mobile.presentation.app.view.refactor.TelraviaSwitchLayout;
import com.telravia.mobile.presentation.app.view.status.StatusView;

/**
 * Binding for the developer-mode screen. It only stores what the caller passes, with no null or id
 * checks, and getRoot returns rootView unchanged.
 */
public final class FragmentDevModeBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final Button btnSyncWithFirebase;
    public final LinearLayout llAllSharedPreferences;
    public final LinearLayout llAllowedActions;
    public final LinearLayout llDevSharedPreferences;
    public final LinearLayout llRemoteConfig;
    public final PropertyBlockView pbvFirebaseToken;
    public final StatusView svNotifications;
    public final TelraviaSwitchLayout swlFirebaseSubscribeToDevTopic;
    
    public FragmentDevModeBinding(CoordinatorLayout rootView, Button btnSyncWithFirebase,
            LinearLayout llAllSharedPreferences, LinearLayout llAllowedActions,
            LinearLayout llDevSharedPreferences, LinearLayout llRemoteConfig,
            PropertyBlockView pbvFirebaseToken, StatusView svNotifications,
            TelraviaSwitchLayout swlFirebaseSubscribeToDevTopic) {
        this.rootView = rootView;
        this.btnSyncWithFirebase = btnSyncWithFirebase;
        this.llAllSharedPreferences = llAllSharedPreferences;
        this.llAllowedActions = llAllowedActions;
        this.llDevSharedPreferences = llDevSharedPreferences;
        this.llRemoteConfig = llRemoteConfig;
        this.pbvFirebaseToken = pbvFirebaseToken;
        this.svNotifications = svNotifications;
        this.swlFirebaseSubscribeToDevTopic = swlFirebaseSubscribeToDevTopic;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
