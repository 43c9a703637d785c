/*
 * Binds two progress bars, pbMain and pbSearch, that a merge layout adds into a parent view group.
 * inflate attaches them and binds the parent, which becomes the root. bind returns a binding only
 * when both bars are found; otherwise it throws with the id of the first one missing.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.R;

/**
 * Binding for merge_progress_indicators, a <merge> layout: its views go into the parent given to inflate, which
 * becomes the root.
 */
public final class MergeProgressIndicatorsBinding implements ViewBinding {
    public final View rootView;
    public final ProgressBar pbMain;
    public final ProgressBar pbSearch;

    /**
     * Private, so instances come only from bind, after both bars have been found.
     */
    private MergeProgressIndicatorsBinding(View rootView, ProgressBar pbMain, ProgressBar pbSearch) {
        this.rootView = rootView;
        this.pbMain = pbMain;
        this.pbSearch = pbSearch;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    public static MergeProgressIndicatorsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Inflating into a non-null parent attaches the bars at once, so bind can then find them
        // among the parent's children.
        inflater.inflate(R.layout.merge_progress_indicators, parent);
        return bind(parent);
    }

    /**
     * Throws NullPointerException naming the first required view that the layout lacks.
     */
    public static MergeProgressIndicatorsBinding bind(View rootView) {
        int id;
        missingId: {
            // pbMain is checked first, so when both bars are missing the error names pbMain.
            id = R.id.pbMain;
            ProgressBar pbMain = ViewBindings.findChildViewById(rootView, id);
            if (pbMain == null) {
                break missingId;
            }
            id = R.id.pbSearch;
            ProgressBar pbSearch = ViewBindings.findChildViewById(rootView, id);
            if (pbSearch == null) {
                break missingId;
            }
            return new MergeProgressIndicatorsBinding(rootView, pbMain, pbSearch);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
