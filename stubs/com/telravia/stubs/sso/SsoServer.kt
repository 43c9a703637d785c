// Stand-in for the SSO sign-in host (see README "Stand-ins"). It serves https on localhost (a free
// port chosen at start; certificate from StandInTls) the SSO calls of the app's AuthService:
//   POST /api/v1/oauth2/token              password and refresh_token grants for the CRM users
//   GET  /api/v1/client/me                 the signed-in user
//   GET  /api/v1/client/accounts?first=N   the CRM accounts the user can enter (the CRM stand-in)
//   GET  /api/v1/client/{accountUid}/code  a one-time code that the CRM stand-in's token endpoint
//                                          takes for the user (SSO code grant)
// Users and passwords are the CRM stand-in's; tokens live in memory.
package com.telravia.stubs.sso

import com.telravia.stubs.crm.CrmServer
import com.telravia.stubs.graphql.Json
import com.telravia.stubs.tls.StandInRouting
import com.telravia.stubs.tls.StandInTls
import java.net.InetAddress
import java.security.SecureRandom
import java.util.concurrent.ConcurrentHashMap
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

class SsoServer(private val crm: CrmServer) {
    private val server = MockWebServer()
    private val random = SecureRandom()
    private val accessTokens = ConcurrentHashMap<String, String>()
    private val refreshTokens = ConcurrentHashMap<String, String>()

    /** The account the CRM stand-in is known by here. */
    val accountUid = "crm-1"

    /** localhost:port, where it listens; the app reaches it as [NAME]. */
    val host: String get() = "${server.hostName}:${server.port}"

    fun start(): SsoServer {
        StandInTls.installTrustStore()
        server.useHttps(StandInTls.serverSocketFactory(), false)
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = try {
                handle(request)
            } catch (e: Exception) {
                json(500, error("internal_error", e.toString()))
            }
        }
        server.start(InetAddress.getByName("localhost"), 0)
        StandInRouting.install()
        StandInRouting.register(NAME, server.port)
        return this
    }

    fun shutdown() {
        server.shutdown()
    }

    private fun handle(request: RecordedRequest): MockResponse {
        val path = request.requestUrl?.encodedPath ?: return json(400, error("invalid_request", "No path"))
        if (request.method == "POST" && path == "/api/v1/oauth2/token") return token(request)
        val login = request.getHeader("Authorization")?.substringAfter(' ')?.let { accessTokens[it] }
            ?: return json(401, error("invalid_token", "A valid access token is required"))
        val user = crm.store.list("users").first { it["email"] == login }
        return when {
            request.method == "GET" && path == "/api/v1/client/me" -> json(200, mapOf("data" to mapOf("user" to mapOf(
                "id" to user["id"], "email" to user["email"], "firstName" to user["firstName"], "lastName" to user["lastName"],
            ))))
            request.method == "GET" && path == "/api/v1/client/accounts" -> {
                val first = request.requestUrl?.queryParameter("first")?.toIntOrNull() ?: 30
                val accounts = listOf(mapOf("uid" to accountUid, "name" to crm.store.obj("account")["name"], "host" to CrmServer.NAME, "vendor" to null, "active" to true))
                json(200, mapOf("data" to mapOf("accounts" to accounts.take(first), "totalCount" to accounts.size)))
            }
            request.method == "GET" && path.startsWith("/api/v1/client/") && path.endsWith("/code") -> {
                val uid = path.removePrefix("/api/v1/client/").removeSuffix("/code")
                if (uid != accountUid) json(404, error("account_not_found", "No account $uid"))
                else json(200, mapOf("data" to mapOf("code" to crm.issueSsoCode(login))))
            }
            else -> json(404, error("not_found", "No route ${request.method} $path"))
        }
    }

    private fun token(request: RecordedRequest): MockResponse {
        val form = request.body.readUtf8().split('&').filter { it.isNotEmpty() }.associate {
            java.net.URLDecoder.decode(it.substringBefore('='), "UTF-8") to java.net.URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }
        if (form["client_id"].isNullOrEmpty()) return json(400, error("invalid_client", "Client credentials are missing"))
        val login = when (form["grant_type"]) {
            "password" -> crm.store.list("users").firstOrNull { it["email"] == form["username"] && it["password"] == form["password"] }?.get("email") as? String
                ?: return json(400, error("invalid_grant", "Invalid username and password combination"))
            "refresh_token" -> form["refresh_token"]?.let { refreshTokens.remove(it) }
                ?: return json(400, error("invalid_grant", "Invalid refresh token"))
            else -> return json(400, error("unsupported_grant_type", "Unsupported grant type ${form["grant_type"]}"))
        }
        val access = newToken().also { accessTokens[it] = login }
        val refresh = newToken().also { refreshTokens[it] = login }
        return json(200, mapOf("access_token" to access, "expires_in" to 3600, "token_type" to "bearer", "refresh_token" to refresh))
    }

    private fun newToken(): String = ByteArray(24).also(random::nextBytes).joinToString("") { "%02x".format(it) }

    private fun error(code: String, message: String): Map<String, Any?> =
        mapOf("error" to code, "error_description" to message, "code" to code, "message" to message)

    private fun json(status: Int, body: Any?): MockResponse =
        MockResponse().setResponseCode(status).setHeader("Content-Type", "application/json; charset=utf-8").setBody(Json.write(body))

    companion object {
        /** The host name (no port) the app reaches this stand-in by, through StandInRouting. */
        const val NAME = "sso.localhost"
    }
}
