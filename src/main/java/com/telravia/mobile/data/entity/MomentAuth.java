package com.telravia.mobile.data.entity;

/**
 * The passcode record kept (as JSON) in the auth preferences: the passcode, encrypted by
 * PasscodeRepositoryImpl.encryptPassword.
 */
public final class MomentAuth {
    public final String password;

    public MomentAuth(String password) {
        this.password = password;
    }
}
