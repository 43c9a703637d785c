/*
 * Holds an SSO account together with an optional search query as a Parcelable value. equals and
 * hashCode both compare the account and the query, so the same account paired with two different
 * queries gives two unequal values.
 */
package com.telravia.mobile.presentation.login.login.crmselect;

import android.os.Parcel;
import android.os.Parcelable;

import com.telravia.mobile.model.mg.chat.GeneratedCodeHelpers;

import com.telravia.mobile.model.sso.SsoAccount;
import com.telravia.mobile.presentation.login.login.code.EnterCodeVM$Args$Creator;

import kotlin.jvm.internal.Intrinsics;

public final class SsoDomainViewBinder$SearchSsoAccount implements Parcelable {
    public final SsoAccount account;
    public final String searchQuery;
    /**
     * Whatever reads the parcel back must read the account first and then the query, the order in
     * which writeToParcel writes them.
     */
    public static final Parcelable.Creator<SsoDomainViewBinder$SearchSsoAccount> CREATOR = new EnterCodeVM$Args$Creator(26);

    public SsoDomainViewBinder$SearchSsoAccount(SsoAccount ssoAccount, String searchQuery) {
        // The account is required and a null fails here; searchQuery may be null, which equals and
        // hashCode both handle.
        Intrinsics.checkNotNullParameter(ssoAccount, "account");
        this.account = ssoAccount;
        this.searchQuery = searchQuery;
    }

    @Override
    public final String toString() {
        // The output looks like SearchSsoAccount(account=..., searchQuery=...); the helper appends
        // the query and the ')' passed to it.
        StringBuilder sb = new StringBuilder("SearchSsoAccount(account=");
        sb.append(this.account);
        sb.append(", searchQuery=");
        return GeneratedCodeHelpers.appendAndClose(sb, this.searchQuery, ')');
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SsoDomainViewBinder$SearchSsoAccount)) {
            return false;
        }
        SsoDomainViewBinder$SearchSsoAccount other = (SsoDomainViewBinder$SearchSsoAccount) obj;
        SsoAccount otherAccount = other.account;
        SsoAccount ownAccount = this.account;
        if (!Intrinsics.areEqual(ownAccount, otherAccount)) {
            return false;
        }
        String ownQuery = this.searchQuery;
        // areEqual treats two null queries as equal.
        return Intrinsics.areEqual(ownQuery, other.searchQuery);
    }

    @Override
    public final int hashCode() {
        // Worked example: with an account hash of 2 and a null query, the result is 2*31 + 0 = 62.
        int hashCode = this.account.hashCode() * 31;
        String query = this.searchQuery;
        return hashCode + (query == null ? 0 : query.hashCode());
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeParcelable(this.account, flags);
        parcel.writeString(this.searchQuery);
    }
}
