package com.telravia.mobile.data

import com.squareup.moshi.Moshi
import com.telravia.graphql_builder.moshi.QueryReflectJsonAdapterFactory
import com.telravia.mobile.data.webservice.graphql.mutation.input.mg.TextMessageInput
import com.telravia.mobile.data.webservice.graphql.mutation.mg.SendBasicMessageMutation
import com.telravia.stubs.mg.MgServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.telravia.mobile.AppTestRunner

/** CH6: a text message as MGRepository.sendBasicMessage writes it is accepted by the chat gateway stand-in. */
@RunWith(AppTestRunner::class)
class MgSendMessageTest {
    private lateinit var mg: MgServer

    @Before
    fun setUp() {
        mg = MgServer().start()
    }

    @After
    fun tearDown() {
        mg.shutdown()
    }

    @Test
    fun ch6_textMessageIsSentToTheChat() {
        val moshi = Moshi.Builder().add(QueryReflectJsonAdapterFactory).build()
        val mutation = SendBasicMessageMutation(TextMessageInput("1", "Your order is ready"))
        val request = Request.Builder().url(mg.endpointUrl)
            .header("Authorization", "Bearer ${mg.tokenFor("1")}")
            .post(moshi.adapter(SendBasicMessageMutation::class.java).toJson(mutation).toRequestBody("application/json".toMediaType()))
            .build()
        OkHttpClient().newCall(request).execute().use { response ->
            val answer = JSONObject(response.body!!.string())
            assertEquals(answer.toString(), false, answer.has("errors"))
            // getJSONObject throws if data or sendBasicMessage is missing, which also fails the
            // test.
            val message = answer.getJSONObject("data").getJSONObject("sendBasicMessage")
            assertEquals("TextMessage", message.getString("__typename"))
            assertEquals("Your order is ready", message.getString("content"))
        }
    }
}
