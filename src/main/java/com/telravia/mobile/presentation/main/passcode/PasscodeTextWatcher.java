package com.telravia.mobile.presentation.main.passcode;

import android.text.Editable;
import android.text.TextWatcher;

import com.telravia.mobile.repository.PasscodeRepositoryImpl;

/**
 * Reads the passcode as it is typed into the dialog's pin view and acts once all its cells are
 * filled. In setup mode the first entry is kept (step 1) and the second must repeat it (step 2):
 * then the passcode is saved and the requester gets true; a different repeat starts over at step 1.
 * Otherwise the entry is checked against the saved passcode: a match reports true, a mismatch is
 * counted and cleared for another try.
 */
public final class PasscodeTextWatcher implements TextWatcher {
    private final PasscodeDialogFragment fragment;

    public PasscodeTextWatcher(PasscodeDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        PasscodeDialogFragment fragment = this.fragment;
        if (fragment.binding == null || editable == null
                || editable.length() < fragment.binding.pvPinView.getItemCount()) {
            return;
        }
        String entered = editable.toString();
        if (fragment.args.isSetupMode) {
            if (fragment.setupStep == 1) {
                fragment.initPassword = entered;
                fragment.setupStep = 2;
            } else if (entered.equals(fragment.initPassword)
                    && fragment.passcodeRepository.setupUIMomentPassword(entered)) {
                fragment.setResult(true);
                return;
            } else {
                // The repeat differs: the passcode is chosen again from the first step.
                fragment.initPassword = "";
                fragment.setupStep = 1;
            }
            editable.clear();
            fragment.updateDescription();
            return;
        }
        String saved = fragment.passcodeRepository.getDBEncryptedMomentPassword();
        if (saved != null && saved.equals(PasscodeRepositoryImpl.encryptPassword(entered))) {
            fragment.setResult(true);
            return;
        }
        fragment.attempts++;
        editable.clear();
    }
}
