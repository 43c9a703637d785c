package com.telravia.mobile.data.repository

import android.net.Uri
import com.squareup.moshi.Moshi
import com.telravia.graphql_builder.moshi.QueryReflectJsonAdapterFactory
import com.telravia.graphql_builder.moshi.QueryTypesJsonAdapterFactory
import com.telravia.mobile.data.webservice.AppServiceProvider
import com.telravia.mobile.data.webservice.json.KotlinClassJsonAdapterFactory
import com.telravia.mobile.data.webservice.json.LocalDateAdapter
import com.telravia.mobile.data.webservice.json.LocalDateTimeAdapter
import com.telravia.mobile.data.webservice.json.`UnwrapObjectAdapter$Factory`
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.HostRepository
import com.telravia.mobile.domain.repository.TokenInfoRepository
import com.telravia.mobile.domain.webservice.AuthInterceptor
import com.telravia.mobile.model.token.TokenInfo
import com.telravia.stubs.crm.CrmServer
import com.telravia.stubs.graphql.Json
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** An order's print forms (job O15) downloaded from the CRM stand-in through FileRepositoryImpl, as the order screen's plates delegate asks for them. */
@RunWith(RobolectricTestRunner::class)
class OrderPlatesCrmTest {

    private lateinit var crm: CrmServer
    private val tokens = MutableStateFlow<TokenInfo?>(null)

    @Before
    fun setUp() {
        crm = CrmServer().start()
    }

    @After
    fun tearDown() {
        crm.shutdown()
    }

    private fun signIn(): TokenInfo {
        val form = FormBody.Builder()
            .add("grant_type", "password").add("client_id", "app").add("client_secret", "secret")
            .add("username", "admin@shop.test").add("password", "admin-pass")
            .build()
        val request = Request.Builder().url("https://${CrmServer.NAME}/oauth/v2/token").post(form).build()
        OkHttpClient().newCall(request).execute().use { response ->
            @Suppress("UNCHECKED_CAST")
            val token = Json.parse(response.body!!.string()) as Map<String, Any?>
            return TokenInfo(token["access_token"] as String, (token["expires_in"] as Number).toDouble(), token["token_type"] as String, token["refresh_token"] as String)
        }
    }

    private fun repository(): FileRepositoryImpl {
        // As the app's Moshi (BuildModule_PackageNameFactory.moshi) builds it.
        val moshi = Moshi.Builder()
            .add(LocalDateTimeAdapter)
            .add(LocalDateAdapter)
            .add(`UnwrapObjectAdapter$Factory`.INSTANCE)
            .add(QueryReflectJsonAdapterFactory)
            .add(QueryTypesJsonAdapterFactory)
            .add(KotlinClassJsonAdapterFactory)
            .build()
        val tokenInfoRepository = object : TokenInfoRepository {
            override val crmTokenInfo = tokens
            override val ssoTokenInfo = MutableStateFlow<TokenInfo?>(null)
            override val tokenRevoked = MutableStateFlow(false)
            override suspend fun setCrmTokenInfo(tokenInfo: TokenInfo) { tokens.value = tokenInfo }
            override suspend fun setTokenRevoked(tokenRevoked: Boolean) = Unit
            override fun clearTokenInfo() { tokens.value = null }
        }
        val retrofit = Retrofit.Builder()
            .baseUrl("https://${CrmServer.NAME}/")
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .client(OkHttpClient.Builder().addInterceptor(AuthInterceptor(tokenInfoRepository, "Telravia")).build())
            .build()
        val host = object : HostRepository {
            override fun getTechnicalHost(): String = CrmServer.NAME
            override fun loadTechnicalHost(host: String): String? = null
        }
        return FileRepositoryImpl(RuntimeEnvironment.getApplication(), AppServiceProvider(host, retrofit), LogExceptionUseCase(emptyList()))
    }

    @Test
    fun `O15 an order's print form is filled in by the CRM and saved for a viewer app`() = runBlocking {
        tokens.value = signIn()

        // The address OrderPlatesDelegate.plateUrl gives order 1's form "number".
        val uri = repository().downloadFileToDownloads("app/api/orders/1/plates/number", "number.pdf")

        assertNotNull(uri)
        val text = RuntimeEnvironment.getApplication().contentResolver.openInputStream(Uri.parse(uri))!!.use { it.reader().readText() }
        assertEquals("Order number: ${crm.store.find("orders", "1")!!["number"]}\nOrder ${crm.store.find("orders", "1")!!["number"]}\n", text)
        // A form the CRM doesn't have leaves nothing to open.
        assertNull(repository().downloadFileToDownloads("app/api/orders/1/plates/unknown", "unknown.pdf"))
    }
}
