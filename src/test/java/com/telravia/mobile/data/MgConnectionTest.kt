package com.telravia.mobile.data

import androidx.lifecycle.ViewModel
import com.chuckerteam.chucker.api.ExtendedChuckerCollector
import com.chuckerteam.chucker.api.WebSocketWrapper
import com.squareup.moshi.Moshi
import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.QueryReflect
import com.telravia.mobile.data.repository.MGConnectionRepositoryImpl
import com.telravia.mobile.data.webservice.mg.MGSocketServiceProvider
import com.telravia.mobile.domain.platform.NetworkStateProvider
import com.telravia.mobile.domain.repository.SettingsRepository
import com.telravia.mobile.model.mg.MGConnectionState
import com.telravia.mobile.model.mg.settings.MGSettings
import com.telravia.mobile.model.mg.socket.Subscription
import com.telravia.mobile.model.mg.socket.SubscriptionState
import com.telravia.mobile.model.order.product.OrderProduct
import com.telravia.mobile.model.settings.Settings
import com.telravia.mobile.model.settings.SettingsJsonAdapter
import com.telravia.stubs.mg.MgServer
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/** CH1: the chat gateway's websocket, opened from the account's chat settings, delivers a new customer message. */
class MgConnectionTest {
    private lateinit var mg: MgServer
    private val moshi = Moshi.Builder().build()

    /**
     * Shapes QueryReflect turns into the subscription's query: Result's single events field, whose
     * only property is __typename, the field the message assertion looks for.
     */
    class Event(val __typename: String) : Queryable
    class Result(val events: Event) : Queryable

    @Before
    fun setUp() {
        mg = MgServer().start()
    }

    @After
    fun tearDown() {
        mg.shutdown()
    }

    @Test
    fun ch1_subscriptionReceivesTheCustomersNewMessage() = runBlocking {
        val gateway = mg.settingsFor("1")
        val settings = SettingsJsonAdapter(moshi).fromJson("""{"mgSettings":{"enabled":false},"wabaMailingAvailable":false}""")!!
            .copy(mgSettings = MGSettings(true, gateway["endpointUrl"] as String, gateway["websocketUrl"] as String, gateway["token"] as String))
        val repository = MGConnectionRepositoryImpl(
            object : NetworkStateProvider {
                override val connectionState: StateFlow<Boolean> = MutableStateFlow(true)
            },
            MGSocketServiceProvider(WebSocketWrapper(OkHttpClient(), ExtendedChuckerCollector()), moshi),
            settingsRepository(settings),
            moshi,
        )
        val messages = LinkedBlockingQueue<String>()
        val states = LinkedBlockingQueue<SubscriptionState>()
        val subscription = object : Subscription {
            override val id = generateId()
            override val payload = QueryReflect(Result::class.java, Query(SubSelection.build { this += Field.Builder("events").build() }))
            override fun onMessage(message: String) { messages += message }
            override fun onStateChanged(subscriptionState: SubscriptionState) { states += subscriptionState }
        }

        repository.addSubscription(subscription)
        repository.connect()
        // Fails with a timeout after 10 seconds if the connection state never reaches CONNECTED.
        withTimeout(10_000) { repository.connectionState.first { it == MGConnectionState.CONNECTED } }
        // The subscription is sent after the acknowledgement; give the gateway a moment to start it.
        Thread.sleep(300)
        mg.customerWrites("1", "Hello")

        // poll gives null after 10 seconds without a message, and the !! then fails the test;
        // otherwise the whole message becomes the failure text.
        val message = messages.poll(10, TimeUnit.SECONDS)
        assertTrue(message, message!!.contains("\"__typename\":\"EventMessageNew\""))
        // These polls do not block, so both states must already be queued, in this order, by the
        // time the message has arrived.
        assertEquals(SubscriptionState.SUBSCRIBING, states.poll())
        assertEquals(SubscriptionState.ACTIVE, states.poll())
        repository.disconnect()
        // Read right after disconnect() returns, with no waiting, so the state must already be
        // DISCONNECTED.
        assertEquals(MGConnectionState.DISCONNECTED, repository.connectionState.value)
    }

    /**
     * Serves the fixed settings from both settings and settingsFlow; the other members return
     * constants or do nothing.
     */
    private fun settingsRepository(value: Settings) = object : SettingsRepository {
        override val settings: Settings = value
        override val settingsFlow: StateFlow<Settings?> = MutableStateFlow(value)
        override val orderProductQuantityIsFractional: Boolean = false
        override fun isDimensionsAutocalc(products: List<OrderProduct>): Boolean = false
        override suspend fun observeFrozenAccount(owner: ViewModel) = Unit
        override suspend fun refreshSettings(): Settings = value
        override fun clearSettings() = Unit
    }
}
