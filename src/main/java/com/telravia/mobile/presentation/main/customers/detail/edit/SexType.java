/*
 * Pairs a raw sex code with a localized display label, chosen once in the constructor from the
 * application's string resources. toString returns that label, so the object can be shown wherever
 * toString is used for display.
 */
package com.telravia.mobile.presentation.main.customers.detail.edit;

import android.content.Context;

import com.telravia.mobile.R;
import com.telravia.mobile.presentation.App;

import kotlin.jvm.internal.Intrinsics;

public final class SexType {
    /**
     * Raw code exactly as passed in, possibly null and in any letter case; only name is derived
     * from it.
     */
    public final String code;
    public final String name;

    public SexType(String code) {
        this.code = code;
        String string;
        // A null code gives an empty label rather than the unknown label.
        if (code == null) {
            string = "";
        } else {
            // Upper-casing first makes the match case-insensitive. For example, "female" becomes
            // "FEMALE" and selects sex_female, while any other text falls through to sex_unknown.
            String upperCase = code.toUpperCase();
            upperCase.getClass();
            if (upperCase.equals("MALE")) {
                Context context = App.APPLICATION;
                // App.APPLICATION must be set before any SexType is built; otherwise construction
                // throws an uninitialized-property exception.
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("APPLICATION");
                    throw null;
                }
                string = context.getString(R.string.sex_male);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            } else if (upperCase.equals("FEMALE")) {
                Context context2 = App.APPLICATION;
                if (context2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("APPLICATION");
                    throw null;
                }
                string = context2.getString(R.string.sex_female);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            } else {
                Context context3 = App.APPLICATION;
                if (context3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("APPLICATION");
                    throw null;
                }
                string = context3.getString(R.string.sex_unknown);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            }
        }
        this.name = string;
    }

    /**
     * Returns the label, not the code, so display code that relies on toString shows the localized
     * text.
     */
    @Override
    public final String toString() {
        return this.name;
    }
}
