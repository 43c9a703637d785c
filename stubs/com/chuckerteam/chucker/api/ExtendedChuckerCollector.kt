// Stand-in for the debug traffic collector the app creates as ExtendedChuckerCollector (no Chucker
// release has it; see README "Stand-ins"). It keeps, in memory and newest last, the HTTP
// exchanges and websocket events reported to it, up to a fixed number.
package com.chuckerteam.chucker.api

import okhttp3.Request
import okhttp3.Response

class ExtendedChuckerCollector(private val maxTransactions: Int = 500) {

    /** One recorded exchange or websocket event. */
    data class Transaction(
        val kind: Kind,
        val url: String,
        val method: String?,
        val code: Int?,
        val body: String?,
        val error: String?,
        val timeMillis: Long = System.currentTimeMillis(),
    )

    enum class Kind { HTTP, WEBSOCKET_OPEN, WEBSOCKET_SENT, WEBSOCKET_RECEIVED, WEBSOCKET_CLOSED, WEBSOCKET_FAILED }

    private val transactions = ArrayDeque<Transaction>()

    fun onHttpExchange(request: Request, response: Response?, error: Throwable?) {
        add(Transaction(Kind.HTTP, request.url.toString(), request.method, response?.code, null, error?.toString()))
    }

    fun onWebSocketEvent(kind: Kind, url: String, text: String?, error: Throwable? = null) {
        add(Transaction(kind, url, null, null, text, error?.toString()))
    }

    @Synchronized
    fun transactions(): List<Transaction> = transactions.toList()

    @Synchronized
    fun clear() {
        transactions.clear()
    }

    @Synchronized
    private fun add(transaction: Transaction) {
        transactions.addLast(transaction)
        while (transactions.size > maxTransactions) transactions.removeFirst()
    }
}
