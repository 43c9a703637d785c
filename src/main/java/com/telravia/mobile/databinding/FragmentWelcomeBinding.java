package com.telravia.mobile.databinding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telravia.mobile.presentation.app.view.WavingStarsView;

/**
 * This class has no inflate method. All views must be supplied to the constructor.
 */
public final class FragmentWelcomeBinding implements ViewBinding {
    public final Button btnWelcomeLogin;
    public final Button btnWelcomeRegister;
    public final ConstraintLayout rootView;
    public final WavingStarsView wsvBackground;

    /**
     * The first Button becomes btnWelcomeLogin and the second btnWelcomeRegister.
     */
    public FragmentWelcomeBinding(ConstraintLayout constraintLayout, Button button, Button button2, WavingStarsView wavingStarsView) {
        this.rootView = constraintLayout;
        this.btnWelcomeLogin = button;
        this.btnWelcomeRegister = button2;
        this.wsvBackground = wavingStarsView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
