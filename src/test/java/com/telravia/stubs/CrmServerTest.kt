/*
 * Talks to a CrmServer over HTTPS with a plain OkHttpClient. signIn posts a password grant and
 * returns the access token. graphql posts a query and its variables as JSON with a Bearer header,
 * asserts HTTP 200 and returns the parsed body. One test edits order 3 and reads the change back.
 * The other checks GraphQL errors, the account data around switchTariffToPro and the 401 for a
 * request without a token. A new server is started before each test and shut down after it.
 */
package com.telravia.stubs

import com.telravia.stubs.crm.CrmServer
import com.telravia.stubs.graphql.Json
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test

/** The CRM stand-in over https: sign-in, a query, a mutation and reading the change back. */
class CrmServerTest {
    /**
     * Set in setUp before each test, so it is only read inside tests.
     */
    private lateinit var crm: CrmServer
    private val client = OkHttpClient()

    @Before
    fun setUp() {
        crm = CrmServer().start()
    }

    @After
    fun tearDown() {
        crm.shutdown()
    }

    private fun signIn(login: String, password: String): String {
        val form = FormBody.Builder()
            .add("grant_type", "password").add("client_id", "app").add("client_secret", "secret")
            .add("username", login).add("password", password)
            .build()
        // use closes the response even when the status assertion throws.
        client.newCall(Request.Builder().url("https://${CrmServer.NAME}/oauth/v2/token").post(form).build()).execute().use { response ->
            assertEquals(200, response.code)
            // A missing or non-string access_token makes the cast throw.
            @Suppress("UNCHECKED_CAST")
            return (Json.parse(response.body!!.string()) as Map<String, Any?>)["access_token"] as String
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun graphql(token: String, query: String, variables: Map<String, Any?> = emptyMap()): Map<String, Any?> {
        // The body has the usual GraphQL query and variables keys; with the default, variables is
        // sent as an empty object.
        val body = Json.write(mapOf("query" to query, "variables" to variables)).toRequestBody("application/json".toMediaType())
        val request = Request.Builder().url("https://${CrmServer.NAME}/app/api/graphql").header("Authorization", "Bearer $token").post(body).build()
        // HTTP 200 is asserted even when the query fails, since GraphQL errors come back in the
        // body's errors key, which the second test relies on.
        client.newCall(request).execute().use { response ->
            assertEquals(200, response.code)
            return Json.parse(response.body!!.string()) as Map<String, Any?>
        }
    }

    @Test
    fun editOrderMutationChangesWhatTheOrderQueryReadsBack() {
        val token = signIn("admin@shop.test", "admin-pass")
        // The \$ escapes keep the GraphQL variable $id literal inside the Kotlin string.
        val orderQuery = "query(\$id: ID!) { order(id: \$id) { number status { code group { code } } customer { lastName ordersCount } } }"

        val before = graphql(token, orderQuery, mapOf("id" to "3"))
        // Before the edit, order 3's status group code is approval.
        assertEquals("approval", ((before["data"] as Map<*, *>)["order"] as Map<*, *>).let { ((it["status"] as Map<*, *>)["group"] as Map<*, *>)["code"] })

        val edited = graphql(
            token,
            "mutation(\$input: EditOrderInput!) { editOrder(input: \$input) { order { id status { code } } } }",
            mapOf("input" to mapOf("id" to "3", "status" to "complete", "managerComment" to "Paid in store")),
        )
        // An absent or null errors key means the mutation was accepted.
        assertEquals(null, edited["errors"])

        val order = (graphql(token, orderQuery, mapOf("id" to "3"))["data"] as Map<*, *>)["order"] as Map<*, *>
        assertEquals("complete", (order["status"] as Map<*, *>)["code"])
        // After the edit the customer's ordersCount must read 1; it is read as Number because its
        // JSON numeric type is not fixed here.
        assertEquals(1, ((order["customer"] as Map<*, *>)["ordersCount"] as Number).toInt())
    }

    @Test
    fun wrongRequestsGetErrorsAndTheLicenceStaysUnpaid() {
        val token = signIn("admin@shop.test", "admin-pass")

        // An unknown field gives an errors entry while the 200 check inside graphql still holds.
        val unknownField = graphql(token, "{ order(id: \"1\") { noSuchField } }")
        assertNotNull(unknownField["errors"])
        val missing = graphql(token, "{ order(id: \"999\") { number } }")
        // An id with no order gives an error whose extensions.code is NOT_FOUND.
        assertEquals("NOT_FOUND", (((missing["errors"] as List<*>)[0] as Map<*, *>)["extensions"] as Map<*, *>)["code"])

        val account = (graphql(token, "{ accountData { isPaid leftDays } }")["data"] as Map<*, *>)["accountData"] as Map<*, *>
        assertFalse(account["isPaid"] as Boolean)
        // Moving to the professional tariff pays for nothing.
        val switched = graphql(token, "mutation { switchTariffToPro { accountData { isPaid isTrial isProfessional leftDays } } }")
        val afterSwitch = ((switched["data"] as Map<*, *>)["switchTariffToPro"] as Map<*, *>)["accountData"] as Map<*, *>
        // Maps the four keys to their values in order, so the expected values are isPaid false,
        // isTrial true, isProfessional true and leftDays unchanged from before the switch.
        assertEquals(listOf(false, true, true, account["leftDays"]), listOf("isPaid", "isTrial", "isProfessional", "leftDays").map { afterSwitch[it] })

        // Sent without the graphql helper, which would add a token and assert 200.
        val noToken = client.newCall(Request.Builder().url("https://${CrmServer.NAME}/app/api/graphql")
            .post("{}".toRequestBody("application/json".toMediaType())).build()).execute()
        assertEquals(401, noToken.code)
        // Not wrapped in use, so the response is closed by hand.
        noToken.close()
    }
}
