// Stand-in for moxy-app-compat's MvpAppCompatFragment, written on androidx's Fragment (the served
// moxy-app-compat 1.5.6 extends the support-library Fragment; see README "Stand-ins"). It drives
// the fragment's MvpDelegate through the fragment lifecycle.
package com.arellomobile.mvp;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class MvpAppCompatFragment extends Fragment {

    private boolean isStateSaved;
    private MvpDelegate<? extends MvpAppCompatFragment> mvpDelegate;

    public MvpAppCompatFragment() {
        super();
    }

    public MvpAppCompatFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getMvpDelegate().onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        isStateSaved = false;
        getMvpDelegate().onAttach();
    }

    @Override
    public void onResume() {
        super.onResume();
        isStateSaved = false;
        getMvpDelegate().onAttach();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        isStateSaved = true;
        getMvpDelegate().onSaveInstanceState(outState);
        getMvpDelegate().onDetach();
    }

    @Override
    public void onStop() {
        super.onStop();
        getMvpDelegate().onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getMvpDelegate().onDetach();
        getMvpDelegate().onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A finishing activity takes its presenters along.
        if (requireActivity().isFinishing()) {
            getMvpDelegate().onDestroy();
            return;
        }
        // Kept across a configuration change: the state was saved, so the fragment comes back.
        if (isStateSaved) {
            isStateSaved = false;
            return;
        }
        boolean anyParentIsRemoving = false;
        Fragment parent = getParentFragment();
        while (!anyParentIsRemoving && parent != null) {
            anyParentIsRemoving = parent.isRemoving();
            parent = parent.getParentFragment();
        }
        if (isRemoving() || anyParentIsRemoving) {
            getMvpDelegate().onDestroy();
        }
    }

    public MvpDelegate getMvpDelegate() {
        if (mvpDelegate == null) {
            mvpDelegate = new MvpDelegate<>(this);
        }
        return mvpDelegate;
    }
}
