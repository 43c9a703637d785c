package com.telravia.mobile.data.repository

import com.squareup.moshi.Moshi
import com.telravia.graphql_builder.moshi.QueryReflectJsonAdapterFactory
import com.telravia.graphql_builder.moshi.QueryTypesJsonAdapterFactory
import com.telravia.mobile.data.webservice.AppServiceProvider
import com.telravia.mobile.data.webservice.json.KotlinClassJsonAdapterFactory
import com.telravia.mobile.data.webservice.json.LocalDateAdapter
import com.telravia.mobile.data.webservice.json.LocalDateTimeAdapter
import com.telravia.mobile.data.webservice.json.MaskablePhoneAdapter
import com.telravia.mobile.data.webservice.json.`UnwrapObjectAdapter$Factory`
import com.telravia.mobile.domain.repository.HostRepository
import com.telravia.mobile.domain.repository.TokenInfoRepository
import com.telravia.mobile.domain.webservice.AuthInterceptor
import com.telravia.mobile.model.token.TokenInfo
import com.telravia.stubs.crm.CrmServer
import com.telravia.stubs.graphql.Json
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Test helper: a client of the CRM stand-in wired as the app's network module wires one (its Moshi,
 * the auth interceptor reading [tokens], the technical host), for the repository tests.
 */
class CrmSession {

    val tokens = MutableStateFlow<TokenInfo?>(null)

    /**
     * Only the CRM token is backed by tokens: the SSO token stays null, setTokenRevoked is
     * ignored, and clearTokenInfo sets tokens to null.
     */
    val tokenInfoRepository: TokenInfoRepository = object : TokenInfoRepository {
        override val crmTokenInfo = tokens
        override val ssoTokenInfo = MutableStateFlow<TokenInfo?>(null)
        override val tokenRevoked = MutableStateFlow(false)
        override suspend fun setCrmTokenInfo(tokenInfo: TokenInfo) { tokens.value = tokenInfo }
        override suspend fun setTokenRevoked(tokenRevoked: Boolean) = Unit
        override fun clearTokenInfo() { tokens.value = null }
    }

    /** As the app's moshi() builds it: dates, date-times read into local time, phones as sent. */
    val moshi: Moshi = Moshi.Builder()
        .add(LocalDateTimeAdapter)
        .add(LocalDateAdapter)
        .add(MaskablePhoneAdapter)
        .add(`UnwrapObjectAdapter$Factory`.INSTANCE)
        .add(QueryReflectJsonAdapterFactory)
        .add(QueryTypesJsonAdapterFactory)
        .add(KotlinClassJsonAdapterFactory)
        .build()

    /** Signs in with the stand-in's password grant and keeps the token for later calls. */
    fun signIn() {
        val form = FormBody.Builder()
            .add("grant_type", "password").add("client_id", "app").add("client_secret", "secret")
            .add("username", "admin@shop.test").add("password", "admin-pass")
            .build()
        val request = Request.Builder().url("https://${CrmServer.NAME}/oauth/v2/token").post(form).build()
        OkHttpClient().newCall(request).execute().use { response ->
            @Suppress("UNCHECKED_CAST")
            val token = Json.parse(response.body!!.string()) as Map<String, Any?>
            // Each field is cast as it is used, so a missing access_token, token_type or
            // refresh_token, or a non-numeric expires_in, fails the cast instead of storing a
            // partial token.
            tokens.value = TokenInfo(token["access_token"] as String, (token["expires_in"] as Number).toDouble(), token["token_type"] as String, token["refresh_token"] as String)
        }
    }

    fun appServiceProvider(): AppServiceProvider {
        val retrofit = Retrofit.Builder()
            .baseUrl("https://${CrmServer.NAME}/")
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .client(OkHttpClient.Builder().addInterceptor(AuthInterceptor(tokenInfoRepository, "Telravia")).build())
            .build()
        // Reports CrmServer.NAME as the technical host, and loading any other host gives null.
        val host = object : HostRepository {
            override fun getTechnicalHost(): String = CrmServer.NAME
            override fun loadTechnicalHost(host: String): String? = null
        }
        return AppServiceProvider(host, retrofit)
    }
}
