/*
 * Binds fragment_notifications: two buttons, a chip group, the push alert container, the list with
 * its refresh layout, the unread switch and the progress indicators. Callers get an instance from
 * an inflate overload or from bind on an existing tree. The inflate overloads inflate unattached,
 * optionally attach by hand, and then call bind. bind resolves eight views in a fixed order and
 * throws on the first one absent, so every field of a built instance is non-null.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.telravia.mobile.R;
import com.telravia.mobile.presentation.app.view.ProgressIndicatorsView;
import com.telravia.mobile.presentation.app.view.ThemedSwipeRefreshLayout;

/**
 * The notification centre: the unread switch, the push alert and the list.
 */
public final class FragmentNotificationsBinding implements ViewBinding {
    /**
     * The layout root, returned by getRoot; bind casts its argument to LinearLayout.
     */
    public final LinearLayout rootView;
    public final Button bttnAlertClose;
    public final Button bttnToSettings;
    public final ChipGroup chipGroup;
    /**
     * Bound as a ConstraintLayout, so the layout must give this id to that class or bind throws
     * ClassCastException.
     */
    public final ConstraintLayout clPushAlert;
    public final RecyclerView rvNotifications;
    /**
     * Typed as the app's ThemedSwipeRefreshLayout rather than the library class, so the layout
     * must use that subclass.
     */
    public final ThemedSwipeRefreshLayout srlNotifications;
    /**
     * A material switch; a plain framework switch under this id would fail the cast in bind.
     */
    public final SwitchMaterial switchUnread;
    public final ProgressIndicatorsView vProgressIndicators;

    public FragmentNotificationsBinding(LinearLayout rootView, Button bttnAlertClose, Button bttnToSettings, ChipGroup chipGroup, ConstraintLayout clPushAlert, RecyclerView rvNotifications, ThemedSwipeRefreshLayout srlNotifications, SwitchMaterial switchUnread, ProgressIndicatorsView vProgressIndicators) {
        this.rootView = rootView;
        this.bttnAlertClose = bttnAlertClose;
        this.bttnToSettings = bttnToSettings;
        this.chipGroup = chipGroup;
        this.clPushAlert = clPushAlert;
        this.rvNotifications = rvNotifications;
        this.srlNotifications = srlNotifications;
        this.switchUnread = switchUnread;
        this.vProgressIndicators = vProgressIndicators;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentNotificationsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentNotificationsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the layout root, not parent; parent only supplies
        // layout params.
        View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
        // With true, parent must be non-null because addView is invoked on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static FragmentNotificationsBinding bind(View rootView) {
        // Updated before every lookup so the error path can name the view that broke out.
        int id;
        missingId: {
            // The explicit cast runs before the null check, so a wrong view class throws
            // ClassCastException here rather than reaching the missing-view message.
            id = R.id.bttnAlertClose;
            Button bttnAlertClose = (Button) ViewBindings.findChildViewById(rootView, id);
            if (bttnAlertClose == null) {
                break missingId;
            }

            id = R.id.bttnToSettings;
            Button bttnToSettings = (Button) ViewBindings.findChildViewById(rootView, id);
            if (bttnToSettings == null) {
                break missingId;
            }

            id = R.id.chipGroup;
            ChipGroup chipGroup = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
            if (chipGroup == null) {
                break missingId;
            }

            id = R.id.clPushAlert;
            ConstraintLayout clPushAlert = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clPushAlert == null) {
                break missingId;
            }

            id = R.id.rvNotifications;
            RecyclerView rvNotifications = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvNotifications == null) {
                break missingId;
            }

            id = R.id.srlNotifications;
            // Lookups run in the order listed. If several views are missing, only the earliest,
            // for example bttnAlertClose, is reported.
            ThemedSwipeRefreshLayout srlNotifications = (ThemedSwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (srlNotifications == null) {
                break missingId;
            }

            id = R.id.switchUnread;
            SwitchMaterial switchUnread = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
            if (switchUnread == null) {
                break missingId;
            }

            id = R.id.vProgressIndicators;
            ProgressIndicatorsView vProgressIndicators = (ProgressIndicatorsView) ViewBindings.findChildViewById(rootView, id);
            if (vProgressIndicators == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeeded.
            return new FragmentNotificationsBinding((LinearLayout) rootView, bttnAlertClose, bttnToSettings, chipGroup, clPushAlert, rvNotifications, srlNotifications, switchUnread, vProgressIndicators);
        }
        // Turns the remaining id into its package:type/entry name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
