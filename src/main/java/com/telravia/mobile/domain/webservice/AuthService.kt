/*
 * Declares the Retrofit endpoints for signing in against two hosts: an SSO host that describes the
 * client, lists its accounts and issues per-account codes and tokens, and a CRM host that reports
 * system info, sends second-factor codes and issues OAuth tokens. Each URL is absolute with the
 * host as a path value, so one service can reach any host. Every call except crmGetSystemInfo
 * returns Response, leaving HTTP status checks to the caller.
 */
package com.telravia.mobile.domain.webservice

import com.telravia.mobile.model.auth.AuthData
import com.telravia.mobile.model.auth.SecondFactorResult
import com.telravia.mobile.model.host.HostInfo
import com.telravia.mobile.model.sso.SsoClientData
import com.telravia.mobile.model.sso.SsoCodeResponse
import com.telravia.mobile.model.sso.SsoMeResponse
import com.telravia.mobile.model.token.TokenInfo

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface AuthService {

  @GET("https://{ssoHost}/api/v1/client/me")
  suspend fun ssoGetMe(
      @Header("Authorization") authHeader: String,
      @Path("ssoHost") ssoHost: String,
  ): Response<SsoMeResponse>

  @GET("https://{ssoHost}/api/v1/client/accounts")
  suspend fun ssoGetClientAccounts(
      @Header("Authorization") authHeader: String,
      @Path("ssoHost") ssoHost: String,
      @Query("first") first: Int,
  ): Response<SsoClientData>

  /**
   * accountUid fills one path segment, so the code is requested for a single account.
   */
  @GET("https://{ssoHost}/api/v1/client/{accountUid}/code")
  suspend fun ssoGetCode(
      @Header("Authorization") authHeader: String,
      @Path("ssoHost") ssoHost: String,
      @Path("accountUid") accountUid: String,
  ): Response<SsoCodeResponse>

  /**
   * All eight fields are non-null, so callers must supply a value even for fields their grant type
   * does not use.
   */
  @FormUrlEncoded
  @POST("https://{ssoHost}/api/v1/oauth2/token")
  suspend fun ssoGetAccessToken(
      @Path("ssoHost") ssoHost: String,
      @Field("grant_type") grantType: GrantType,
      @Field("client_id") clientId: String,
      @Field("client_secret") clientSecret: String,
      @Field("username") username: String,
      @Field("password") password: String,
      @Field("code") ssoCode: String,
      @Field("2fa_code") code2fa: String,
      @Field("refresh_token") refreshToken: String,
  ): Response<TokenInfo>

  /**
   * Returns the parsed body directly, so a non-2xx reply throws HttpException rather than yielding
   * a Response.
   */
  @GET("https://{crmHost}/api/system-info")
  suspend fun crmGetSystemInfo(@Path("crmHost") crmHost: String): HostInfo

  @GET("https://{crmHost}/app/api")
  suspend fun crmTestUrl(
      @Path("crmHost") crmHost: String,
  ): Response<String>

  /**
   * This endpoint posts an AuthData.SSOCode body, while the next one posts AuthData.Credentials to
   * a different path.
   */
  @POST("https://{crmHost}/oauth/v2/2fa/sso/send")
  suspend fun crmSend2faCode_sso(
      @Path("crmHost") crmHost: String,
      @Body authData: AuthData.SSOCode,
  ): Response<SecondFactorResult>

  @POST("https://{crmHost}/oauth/v2/2fa/password/send")
  suspend fun crmSend2faCode_password(
      @Path("crmHost") crmHost: String,
      @Body authData: AuthData.Credentials,
  ): Response<SecondFactorResult>

  /**
   * Grant-specific fields default to null and Retrofit omits null form fields, so a refresh
   * request can send only refresh_token.
   */
  @FormUrlEncoded
  @POST("https://{crmHost}/oauth/v2/token")
  suspend fun crmGetAccessToken(
      @Path("crmHost") crmHost: String,
      @Field("grant_type") grantType: GrantType,
      @Field("client_id") clientId: String,
      @Field("client_secret") clientSecret: String,
      @Field("username") username: String? = null,
      @Field("password") password: String? = null,
      @Field("code") ssoCode: String? = null,
      @Field("2fa_code") code2fa: String? = null,
      @Field("refresh_token") refresh_token: String? = null,
  ): Response<TokenInfo>

  /** OAuth grant types, sent as their wire names. */
  enum class GrantType(private val value: String) {
      PASSWORD("password"),
      REFRESH_TOKEN("refresh_token"),
      SSO_CODE("sso_code");

      // Retrofit writes @Field values with toString, so SSO_CODE is sent as sso_code.
      override fun toString() = value
  }
}
