/*
 * Keeps the current user's reactions to messages in step between the server and a local usage
 * count. Adding or removing a reaction first sends a GraphQL mutation through the service
 * provider. Only if that call returns does it adjust a per-host, per-user counter in the database
 * on the IO dispatcher. Each counter change bumps a state flow, and the reactions flow maps every
 * bump to a fresh database read.
 */
package com.telravia.mobile.data.repository

import com.telravia.mobile.data.room.AppDatabase
import com.telravia.mobile.data.webservice.graphql.mutation.input.mg.AddUserReactionInput
import com.telravia.mobile.data.webservice.graphql.mutation.input.mg.DeleteUserReactionInput
import com.telravia.mobile.data.webservice.graphql.mutation.mg.AddUserReactionMutation
import com.telravia.mobile.data.webservice.graphql.mutation.mg.DeleteUserReactionMutation
import com.telravia.mobile.data.webservice.mg.MGServiceProvider
import com.telravia.mobile.domain.repository.HostRepository
import com.telravia.mobile.domain.repository.MgMeRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class MgUserReactionsRepositoryImpl(
    private val mgServiceProvider: MGServiceProvider,
    private val database: AppDatabase,
    private val hostRepository: HostRepository,
    private val mgMeRepository: MgMeRepository,
) {
    /**
     * Returns the mutation's addUserReaction result; if the request throws, the also block never
     * runs and the local count is left unchanged.
     */
    suspend fun addUserReaction(messageId: String, reaction: String) =
        mgServiceProvider.get().addUserReaction(
            AddUserReactionMutation(
                AddUserReactionInput(
                    messageId = messageId,
                    reaction = reaction
                )
            )
        )
            .addUserReaction
            .also {
                // Only the database update runs on the IO dispatcher; also still passes the
                // mutation result through as the return value.
                withContext(Dispatchers.IO) {
                    incrementReaction(reaction)
                }
            }

    /**
     * Mirrors addUserReaction: the local count is lowered only after the delete mutation returns.
     */
    suspend fun deleteUserReaction(messageId: String, reaction: String) =
        mgServiceProvider.get().deleteUserReaction(
            DeleteUserReactionMutation(
                DeleteUserReactionInput(
                    messageId = messageId,
                    reaction = reaction
                )
            )
        )
            .deleteUserReaction
            .also {
                withContext(Dispatchers.IO) {
                    decrementReaction(reaction)
                }
            }

    /** Bumped after every change of the local counters, so the flow below reads them again. */
    private val reactionsChanged = MutableStateFlow(0)

    /**
     * How often the current user used each reaction (reaction to count), read again after each
     * change; empty when the technical host or the user is unknown.
     */
    fun getUserReactionsFlow(): Flow<Map<String, Int>> = reactionsChanged.map {
        // The block runs for each state value, including the initial 0 when collection starts, so
        // a collector gets counts at once.
        val node = hostRepository.technicalHost
        val userId = mgMeRepository.me?.user?.id
        if (node == null || userId == null) {
            emptyMap()
        } else {
            // If two rows share a reaction, associate keeps the last row's count.
            database.userReactionsDao().getReactions(node, userId).associate { it.reaction to it.count }
        }
    }

    // Local usage counters are kept per technical host and current user
    private suspend fun incrementReaction(reaction: String) {
        val node = hostRepository.technicalHost
        val userId = mgMeRepository.me?.user?.id
        // Without a host or user there is no key, so nothing is written and the flow is not
        // bumped.
        if (node == null || userId == null) {
            return
        }

        database.userReactionsDao().incrementAtomic(node, userId, reaction)
        // StateFlow ignores a value equal to the current one, so the counter must move, e.g. from
        // 3 to 4, to trigger a re-read; quick bumps may merge into one read.
        reactionsChanged.value++
    }

    private suspend fun decrementReaction(reaction: String?) {
        val node = hostRepository.technicalHost
        val userId = mgMeRepository.me?.user?.id
        if (node == null || userId == null) {
            return
        }

        // Uses the same host and user key as incrementAtomic.
        database.userReactionsDao().decrement(node, userId, reaction)
        reactionsChanged.value++
    }
}
