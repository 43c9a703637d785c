package com.telravia.mobile.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.chaos.view.PinView;

/**
 * Binding for fragment_passcode: the PIN entry with its title and CRM host lines, the logout and
 * privacy policy buttons. PasscodeDialogFragment looks the views up itself and builds it.
 */
public final class FragmentPasscodeBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final Button btnMomentPasswordLogout;
    public final Button btnMomentPasswordPrivacyPolicy;
    public final PinView pvPinView;
    public final TextView tvPinCrm;
    public final TextView tvPinDescription;

    public FragmentPasscodeBinding(ConstraintLayout rootView, Button btnMomentPasswordLogout, Button btnMomentPasswordPrivacyPolicy, PinView pvPinView, TextView tvPinCrm, TextView tvPinDescription) {
        this.rootView = rootView;
        this.btnMomentPasswordLogout = btnMomentPasswordLogout;
        this.btnMomentPasswordPrivacyPolicy = btnMomentPasswordPrivacyPolicy;
        this.pvPinView = pvPinView;
        this.tvPinCrm = tvPinCrm;
        this.tvPinDescription = tvPinDescription;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
