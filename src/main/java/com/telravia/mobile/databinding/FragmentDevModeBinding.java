/*
 * Gives typed access to a developer-settings screen: a sync button, four linear containers, a
 * property block, a status view and a switch, all under a CoordinatorLayout root. inflate creates
 * the layout unattached, adds it to parent if asked, and hands the root to bind. bind finds each
 * required child by id in a fixed order. It then builds the binding, or throws
 * NullPointerException with the resource name of the first absent view.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telravia.mobile.R;

import com.telravia.mobile.presentation.app.view.block.PropertyBlockView;
import com.telravia.mobile.presentation.app.view.refactor.TelraviaSwitchLayout;
import com.telravia.mobile.presentation.app.view.status.StatusView;

public final class FragmentDevModeBinding implements ViewBinding {
    /**
     * Held with its concrete type; bind casts the given root, so a root of any other type fails
     * there.
     */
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

    public static FragmentDevModeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false lets parent supply layout parameters without adding
        // the view; the add happens below only when requested.
        View root = inflater.inflate(R.layout.fragment_dev_mode, parent, false);
        if (attachToParent) {
            // parent must be non-null on this path, or addView throws NullPointerException.
            parent.addView(root);
        }
        // bind runs after the optional add, so a missing child throws after the root is already
        // inside parent.
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static FragmentDevModeBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btnSyncWithFirebase;
            // findChildViewById is generic, so the result is cast to the declared type on
            // assignment; a view of another type with this id throws ClassCastException.
            Button btnSyncWithFirebase = ViewBindings.findChildViewById(rootView, id);
            if (btnSyncWithFirebase == null) {
                break missingId;
            }
            id = R.id.llAllSharedPreferences;
            LinearLayout llAllSharedPreferences = ViewBindings.findChildViewById(rootView, id);
            if (llAllSharedPreferences == null) {
                break missingId;
            }
            id = R.id.llAllowedActions;
            LinearLayout llAllowedActions = ViewBindings.findChildViewById(rootView, id);
            if (llAllowedActions == null) {
                break missingId;
            }
            id = R.id.llDevSharedPreferences;
            LinearLayout llDevSharedPreferences = ViewBindings.findChildViewById(rootView, id);
            if (llDevSharedPreferences == null) {
                break missingId;
            }
            id = R.id.llRemoteConfig;
            LinearLayout llRemoteConfig = ViewBindings.findChildViewById(rootView, id);
            if (llRemoteConfig == null) {
                break missingId;
            }
            id = R.id.pbvFirebaseToken;
            PropertyBlockView pbvFirebaseToken = ViewBindings.findChildViewById(rootView, id);
            if (pbvFirebaseToken == null) {
                break missingId;
            }
            id = R.id.svNotifications;
            StatusView svNotifications = ViewBindings.findChildViewById(rootView, id);
            if (svNotifications == null) {
                break missingId;
            }
            id = R.id.swlFirebaseSubscribeToDevTopic;
            TelraviaSwitchLayout swlFirebaseSubscribeToDevTopic = ViewBindings.findChildViewById(rootView, id);
            if (swlFirebaseSubscribeToDevTopic == null) {
                break missingId;
            }
            return new FragmentDevModeBinding((CoordinatorLayout) rootView, btnSyncWithFirebase, llAllSharedPreferences, llAllowedActions, llDevSharedPreferences, llRemoteConfig, pbvFirebaseToken, svNotifications, swlFirebaseSubscribeToDevTopic);
        }
        // Reached only through a break, with id still holding the failed lookup; for example, if
        // only pbvFirebaseToken is absent, the message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
