/*
 * Binds an already inflated promo dialog layout, exposing its root, the action and close buttons,
 * a tab layout and a ViewPager2. bind looks up the four children in a fixed order and throws
 * NullPointerException with the resource name of the first one absent. There is no inflate method
 * here, so the caller must inflate the layout first.
 */
package com.telravia.mobile.features.banners.presentation.v11.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.telravia.mobile.features.banners.presentation.common.R;

public final class DialogV11PromoBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton btnAction;
    public final AppCompatImageButton btnClose;
    public final TabLayout tlPromo;
    public final ViewPager2 vpPromo;

    public DialogV11PromoBinding(ConstraintLayout rootView, MaterialButton btnAction, AppCompatImageButton btnClose, TabLayout tlPromo, ViewPager2 vpPromo) {
        this.rootView = rootView;
        this.btnAction = btnAction;
        this.btnClose = btnClose;
        this.tlPromo = tlPromo;
        this.vpPromo = vpPromo;
    }

    /**
     * Works on a view the caller inflated; for example, passing a tree that lacks tlPromo yields
     * an exception naming tlPromo after btnAction and btnClose were found.
     */
    public static DialogV11PromoBinding bind(View rootView) {
        // id always holds the id being looked up, so the exception names the first missing view.
        int id = R.id.btnAction;
        MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
        if (btnAction != null) {
            id = R.id.btnClose;
            AppCompatImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose != null) {
                id = R.id.tlPromo;
                TabLayout tlPromo = ViewBindings.findChildViewById(rootView, id);
                if (tlPromo != null) {
                    id = R.id.vpPromo;
                    ViewPager2 vpPromo = ViewBindings.findChildViewById(rootView, id);
                    if (vpPromo != null) {
                        // The cast requires rootView itself to be a ConstraintLayout.
                        return new DialogV11PromoBinding((ConstraintLayout) rootView, btnAction, btnClose, tlPromo, vpPromo);
                    }
                }
            }
        }
        // getResourceName uses the id of the lookup that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
