package com.telravia.mobile.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * A header row of an icon and a text under one root; the chat's file row (DialogFileLayout) binds
 * its file icon as bttnFilterSave and its description text as llFilterHeader. The fields are plain
 * views, so each user casts them to the classes of its own layout.
 */
public final class MergeFiltersHeaderBinding implements ViewBinding {
    public final View rootView;
    public final View bttnFilterSave;
    public final View llFilterHeader;

    public MergeFiltersHeaderBinding(View rootView, View bttnFilterSave, View llFilterHeader) {
        this.rootView = rootView;
        this.bttnFilterSave = bttnFilterSave;
        this.llFilterHeader = llFilterHeader;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
