package com.telravia.mobile.data.webservice

import com.telravia.mobile.data.webservice.json.UnwrapObject
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The CRM's GraphQL API. Every operation is a POST of its document and variables; the answer's
 * `data` is returned, and its `errors` are thrown when there is no data (UnwrapObject).
 */
interface AppService {

    // --- data: orders, customers, references, products, settings, account

    // --- model: chats (MG) and communications

    // --- tasks: tasks, calls, analytics

    // --- more: tickets, notifications, promotions, push tokens

    companion object {
        /** The CRM's GraphQL endpoint, relative to the account's host. */
        const val GRAPHQL = "app/api/graphql"
    }
}
