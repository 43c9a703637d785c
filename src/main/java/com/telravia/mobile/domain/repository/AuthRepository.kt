package com.telravia.mobile.domain.repository

import com.telravia.mobile.model.auth.SecondFactorInfo
import com.telravia.mobile.model.sso.SsoAccount
import com.telravia.mobile.model.sso.SsoClientData

/** Sign-in against the SSO service and the CRM. */
interface AuthRepository {
    /**
     * The technical host of the CRM at [crmUrl] (an address with or without scheme); throws
     * AccountNotFoundException when no account lives there.
     */
    suspend fun getCrmTechnicalHost(crmUrl: String): String

    /**
     * Signs in to the CRM at [host] and stores its token; [code2fa] is the second-factor code
     * when the CRM asked for one.
     */
    suspend fun crmGetAccessToken(host: String, username: String, password: String, code2fa: String?)

    /** Signs in to the CRM of [ssoAccount] with an SSO code and stores the CRM token. */
    suspend fun crmGetAccessToken(ssoAccount: SsoAccount, code2fa: String?)

    /** Signs in to SSO and stores its token. */
    suspend fun ssoGetAccessToken(email: String, password: String)

    /** The CRM accounts of the SSO user. */
    suspend fun ssoGetAccounts(): SsoClientData

    /** Asks the CRM to send a second-factor code to the user of an SSO account. */
    suspend fun crmSend2faCode(ssoAccount: SsoAccount): SecondFactorInfo

    /** Asks the CRM at [host] to send a second-factor code for [username]. */
    suspend fun crmSend2faCode(host: String, username: String, password: String): SecondFactorInfo

    /**
     * Signs in to the CRM at [host] with a login and password, and with the second-factor [code]
     * when the CRM asked for one, and stores the CRM token. A CRM that wants a code first answers
     * with AuthException code "2fa_use_password" or "2fa_use_sso".
     */
    suspend fun crmGetAccessToken(host: String, username: String, password: String, code: String?)

    /** Signs in to the CRM of an SSO account with a code from SSO, and stores the CRM token. */
    suspend fun crmGetAccessToken(ssoAccount: SsoAccount, code: String?)
}
