package com.telravia.mobile.data.repository

import com.squareup.moshi.Moshi
import com.telravia.graphql_builder.moshi.QueryReflectJsonAdapterFactory
import com.telravia.graphql_builder.moshi.QueryTypesJsonAdapterFactory
import com.telravia.mobile.data.webservice.AppServiceProvider
import com.telravia.mobile.data.webservice.json.KotlinClassJsonAdapterFactory
import com.telravia.mobile.data.webservice.json.`UnwrapObjectAdapter$Factory`
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.HostRepository
import com.telravia.mobile.domain.repository.TokenInfoRepository
import com.telravia.mobile.data.webservice.paging.customers.CompaniesPagingSource
import com.telravia.mobile.data.webservice.paging.customers.CustomerNotesPagingSource
import com.telravia.mobile.data.webservice.paging.customers.CustomerSubscriptionsPagingSource
import com.telravia.mobile.data.webservice.paging.customers.UsersPagingSource
import com.telravia.mobile.model.user.UserStatusType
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
import org.junit.Assert.assertNull
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** The signed-in user (job L1's refreshMe, the More screen's status) asked of the CRM stand-in through CustomerRepositoryImpl. */
@RunWith(RobolectricTestRunner::class)
class MeRepositoryCrmTest {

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

    private fun repository(): MeRepositoryImpl {
        val moshi = Moshi.Builder()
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
        val provider = AppServiceProvider(host, retrofit)
        val customers = CustomerRepositoryImpl(
            provider,
            object : CompaniesPagingSource.Factory { override fun create(filter: com.telravia.mobile.model.filter.CompanyFilter?) = throw UnsupportedOperationException() },
            object : CustomerNotesPagingSource.Factory { override fun create(customerId: String, isCustomerCorporate: Boolean) = throw UnsupportedOperationException() },
            object : UsersPagingSource.Factory { override fun create(filter: com.telravia.mobile.model.filter.UserFilter?) = throw UnsupportedOperationException() },
            object : CustomerSubscriptionsPagingSource.Factory { override fun create(customerId: String) = throw UnsupportedOperationException() },
        )
        return MeRepositoryImpl(customers, RuntimeEnvironment.getApplication().getSharedPreferences("auth-test", 0), moshi)
    }

    @Test
    fun `L1 refreshMe reads the signed-in user and keeps it until cleared`() = runBlocking {
        tokens.value = signIn()
        val repository = repository()

        val me = repository.refreshMe()

        assertEquals("admin@shop.test", me.user?.email)
        assertEquals(listOf("1", "2"), me.availableSiteIds)
        assertEquals(me, repository().me)
        assertEquals("USD", repository.getCurrentCurrency()?.code)
        repository.clearMe()
        assertNull(repository().me)
    }

    @Test
    fun `editMyStatus changes the status in the CRM and on the stored user`() = runBlocking {
        tokens.value = signIn()
        val repository = repository()
        repository.refreshMe()

        repository.editMyStatus(UserStatusType.BREAK)

        assertEquals(UserStatusType.BREAK, repository.me?.user?.status)
        assertEquals(UserStatusType.BREAK, repository().refreshMe().user?.status)
    }
}
