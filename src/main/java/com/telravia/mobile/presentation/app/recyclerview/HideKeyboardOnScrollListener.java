package com.telravia.mobile.presentation.app.recyclerview;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.telravia.core.android.ViewKt;

/**
 * The list screens' scroll listener (customers: 2, corporate customers: 3, products: 5): once the
 * user starts dragging the list, the keyboard a search left open is hidden, so it no longer covers
 * the rows being scrolled to.
 */
public final class HideKeyboardOnScrollListener extends RecyclerView.OnScrollListener {
    public final int classId;
    public final Fragment host;

    public HideKeyboardOnScrollListener(int classId, Fragment host) {
        this.classId = classId;
        this.host = host;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState != RecyclerView.SCROLL_STATE_DRAGGING) {
            return;
        }
        FragmentActivity activity = host.getActivity();
        if (activity != null) {
            ViewKt.hideSoftInputFromWindow(activity);
        }
    }
}
