/*
 * Full-screen PIN dialog that either checks the user's passcode or takes them through creating
 * one, depending on the PasscodeVM.Args stored under "args". onCreateView binds the layout by
 * hand, and onViewCreated attaches PasscodeTextWatcher, wires the privacy policy and logout
 * buttons and fills the heading text. The outcome goes back through setResult, which posts a
 * boolean under args.requestKey to the parent fragment manager and dismisses. Cancelling reports
 * false. The binding exists only between onCreateView and onDestroyView.
 */
package com.telravia.mobile.presentation.main.passcode;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.telravia.mobile.model.mg.chat.GeneratedCodeHelpers;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.viewbinding.ViewBindings;

import androidx.lifecycle.ViewModelProvider;
import com.chaos.view.PinView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.telravia.mobile.presentation.app.utils.AppUtils;
import com.telravia.mobile.domain.interactor.MergedUseCase;
import com.telravia.core.android.ViewKt;
import com.telravia.core.org.json.FragmentUtilsKt;
import com.telravia.mobile.R;
import com.telravia.mobile.data.repository.MeRepositoryImpl;
import com.telravia.mobile.data.repository.SettingsRepositoryImpl;
import com.telravia.mobile.databinding.FragmentPasscodeBinding;
import com.telravia.mobile.domain.repository.MeRepository;
import com.telravia.mobile.domain.repository.SettingsRepository;
import com.telravia.mobile.model.flavour.Flavour;
import com.telravia.mobile.model.settings.Settings;
import com.telravia.mobile.model.user.Me;
import com.telravia.mobile.model.user.User;
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc;
import com.telravia.mobile.presentation.main.more.MoreFragmentDialogListener;
import com.telravia.mobile.repository.PasscodeRepositoryImpl;

public class PasscodeDialogFragment extends Hilt_PasscodeDialogFragment {
    public static final int clinitFlag = 0;
    public Flavour applicationFlavour;
    public PasscodeVM.Args args;
    public FragmentPasscodeBinding binding;
    public MergedUseCase getPrivacyPolicyUrlUseCase;
    public MeRepository meRepository;
    public PasscodeVM model;
    public PasscodeRepositoryImpl passcodeRepository;
    public SettingsRepository settingsRepository;
    /**
     * Setup progress: updateDescription shows the choose prompt at 1 and the confirm prompt at 2,
     * and leaves the text unchanged for any other value.
     */
    public int setupStep = 1;
    public String initPassword = "";
    public int attempts = 0;

    /**
     * The watcher is given this fragment, so it can reach its fields and methods while the user
     * types.
     */
    public final PasscodeTextWatcher textWatcher = new PasscodeTextWatcher(this);

    @Override
    public final AnalyticsSceneDesc getSceneDesc() {
        // Args are read again from the arguments, so this does not depend on onCreate having run.
        // Key "PASSCODE" outside setup mode gives the check scene, setup mode gives the create
        // scene whatever the key, and any other key outside setup mode gives null.
        PasscodeVM.Args sceneArgs = (PasscodeVM.Args) requireArguments().getParcelable("args");
        String requestKey = sceneArgs.requestKey;
        if ("PASSCODE".equals(requestKey) && !sceneArgs.isSetupMode) {
            return new AnalyticsSceneDesc("security-password-check");
        }
        if (sceneArgs.isSetupMode) {
            return new AnalyticsSceneDesc("security-password-create");
        }
        return null;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // Dismissing by back press or outside touch counts as a rejected passcode.
        setResult(false);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // requireArguments throws if the fragment was created without arguments, and setResult and
        // updateDescription later rely on args being set here.
        this.args = (PasscodeVM.Args) requireArguments().getParcelable("args");
        super.onCreate(bundle);
        FragmentUtilsKt.setFullscreenStyle(this);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_passcode, viewGroup, false);
        // i tracks the ID being looked up, so the exception below names the first required view
        // that is absent.
        int i = R.id.btn_moment_password_logout;
        Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.btn_moment_password_logout);
        if (button != null) {
            i = R.id.btn_moment_password_privacy_policy;
            Button button2 = (Button) ViewBindings.findChildViewById(inflate, R.id.btn_moment_password_privacy_policy);
            if (button2 != null) {
                i = R.id.pv_pin_view;
                PinView pinView = (PinView) ViewBindings.findChildViewById(inflate, R.id.pv_pin_view);
                if (pinView != null) {
                    i = R.id.tv_pin_crm;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_pin_crm);
                    if (textView != null) {
                        i = R.id.tv_pin_description;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_pin_description);
                        if (textView2 != null) {
                            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                            this.binding = new FragmentPasscodeBinding(constraintLayout, button, button2, pinView, textView, textView2);
                            switch (12) {
                                default:
                                    return constraintLayout;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the five child lookups returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the view hierarchy, and any use of binding after this
        // point throws a NullPointerException.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // Scoped to this fragment, so the same model comes back after a configuration change.
        this.model = new ViewModelProvider((ViewModelStoreOwner) this).get(PasscodeVM.class);
        ViewKt.requestFocusAndShowSoftInput(this.binding.pvPinView, false);
        (this.binding.pvPinView).addTextChangedListener(this.textWatcher);
        updateDescription();
        Button button = this.binding.btnMomentPasswordLogout;
        // Logout is hidden while a passcode is being set up and shown otherwise.
        button.setVisibility(this.args.isSetupMode ? View.GONE : View.VISIBLE);
        // The privacy policy URL comes from the use case for the current flavour and is opened
        // with a view intent.
        this.binding.btnMomentPasswordPrivacyPolicy.setOnClickListener(view2 -> this.startActivity(AppUtils.createViewIntent(this.getPrivacyPolicyUrlUseCase.execute(this.applicationFlavour))));
        // Logout button: ask for confirmation first
        (this.binding.btnMomentPasswordLogout).setOnClickListener(view2 -> {
            // The confirmation is shown only while an activity is present and its window is
            // visible. Its positive button delegates to MoreFragmentDialogListener with code 3 and
            // this fragment.
            if (this.getActivity() != null && this.getActivity().getWindow().getDecorView().isShown()) {
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this.getActivity());
                builder.setTitle(R.string.profile_exit_question);
                builder.setMessage(R.string.profile_exist_message_question);
                builder.setNegativeButton(R.string.all_cancel, null)
                        .setPositiveButton(R.string.yes,
                        new MoreFragmentDialogListener(3, this)).create().show();
            }
        });
    }

    public final void setResult(boolean isAccepted) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("result", isAccepted);
        // The request key doubles as the result key, so the caller must listen on the parent
        // fragment manager under the same key.
        getParentFragmentManager().setFragmentResult(this.args.requestKey, bundle);
        dismiss();
    }

    public final void updateDescription() {
        // In setup mode the heading follows setupStep and the host line is always hidden.
        if (this.args.isSetupMode) {
            if (GeneratedCodeHelpers.equals(this.setupStep, 1)) {
                this.binding.tvPinDescription.setText(getString(R.string.choose_password));
            } else if (GeneratedCodeHelpers.equals(this.setupStep, 2)) {
                this.binding.tvPinDescription.setText(getString(R.string.confirm_password));
            }
            this.binding.tvPinCrm.setVisibility(View.GONE);
            return;
        }
        SettingsRepositoryImpl settingsRepositoryImpl = (SettingsRepositoryImpl) this.settingsRepository;
        Settings settings = settingsRepositoryImpl.getSettings();
        // With no stored settings the host becomes an empty string, so the line below stays
        // visible but blank. Null reaches it only if getHost returns null.
        String host = settings == null ? "" : settings.getHost();
        MeRepositoryImpl meRepositoryImpl = (MeRepositoryImpl) this.meRepository;
        Me me = meRepositoryImpl.getMe();
        User.Set1 user = me != null ? me.getUser() : null;
        // A non-empty nickname is shown as the heading, otherwise the generic enter-password
        // prompt is used.
        if (user != null && user.getNickName() != null && !user.getNickName().isEmpty()) {
            this.binding.tvPinDescription.setText(user.getNickName());
            this.binding.tvPinCrm.setText(host);
        } else {
            this.binding.tvPinDescription.setText(getString(R.string.enter_password));
        }
        // The host line is hidden only when the host is null, not when it is empty.
        if (host != null) {
            this.binding.tvPinCrm.setVisibility(View.VISIBLE);
            this.binding.tvPinCrm.setText(host);
        } else {
            this.binding.tvPinCrm.setVisibility(View.GONE);
        }
    }

}
