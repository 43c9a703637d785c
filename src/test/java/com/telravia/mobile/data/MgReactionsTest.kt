package com.telravia.mobile.data

import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.telravia.graphql_builder.moshi.QueryReflectJsonAdapterFactory
import com.telravia.graphql_builder.moshi.QueryTypesJsonAdapterFactory
import com.telravia.mobile.data.webservice.graphql.mutation.input.mg.AddUserReactionInput
import com.telravia.mobile.data.webservice.graphql.mutation.input.mg.DeleteUserReactionInput
import com.telravia.mobile.data.webservice.graphql.mutation.mg.AddUserReactionMutation
import com.telravia.mobile.data.webservice.graphql.mutation.mg.DeleteUserReactionMutation
import com.telravia.mobile.data.webservice.json.LocalDateTimeAdapter
import com.telravia.stubs.mg.MgServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/** CH10: the reaction mutations, as the app writes and reads them, against the chat gateway stand-in. */
class MgReactionsTest {
    private lateinit var mg: MgServer
    private val client = OkHttpClient()
    /**
     * LocalDateTimeAdapter sits beside the two query factories so that date-time fields of the
     * results can be read.
     */
    private val moshi = Moshi.Builder()
        .add(QueryReflectJsonAdapterFactory)
        .add(QueryTypesJsonAdapterFactory)
        .add(LocalDateTimeAdapter)
        .build()

    @Before
    fun setUp() {
        mg = MgServer().start()
    }

    @After
    fun tearDown() {
        mg.shutdown()
    }

    /** Posts [operation] as the app does and reads the answer's data as [resultType]. */
    private fun <T> send(operation: Any, resultType: Class<T>): T {
        val body = moshi.adapter(operation.javaClass).toJson(operation)
        val request = Request.Builder().url(mg.endpointUrl)
            .header("Authorization", "Bearer ${mg.tokenFor("1")}")
            .post(body.toRequestBody("application/json".toMediaType()))
            .build()
        client.newCall(request).execute().use { response ->
            assertEquals(200, response.code)
            val reader = JsonReader.of(Buffer().writeUtf8(response.body!!.string()))
            reader.beginObject()
            // Skips every member that comes before data, such as an errors member; if data never
            // comes, nextName fails at the object's end.
            while (reader.nextName() != "data") reader.skipValue()
            return moshi.adapter(resultType).fromJson(reader)!!
        }
    }

    @Test
    fun ch10_addedReactionIsReturnedWithTheMessagesReactionsAndDeletingRemovesIt() {
        // Added as user 1, whose token send uses, so the returned list should hold that user's 🔥.
        val added = send(AddUserReactionMutation(AddUserReactionInput(messageId = "2", reaction = "🔥")), AddUserReactionMutation.Result::class.java)
        assertTrue(added.addUserReaction.any { it.reaction == "🔥" && it.userId == "1" })

        val deleted = send(DeleteUserReactionMutation(DeleteUserReactionInput(messageId = "2", reaction = "🔥")), DeleteUserReactionMutation.Result::class.java)
        // The list returned after the delete holds no 🔥 from anyone.
        assertTrue(deleted.deleteUserReaction.none { it.reaction == "🔥" })
    }
}
