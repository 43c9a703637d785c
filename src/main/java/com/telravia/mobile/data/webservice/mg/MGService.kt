/*
 * Declares every gateway operation as a Retrofit suspend function posting to the one relative
 * GRAPHQL path, with a query or mutation object as the JSON body and that class's own nested
 * Result as the return type. Since all calls share one path, the server tells operations apart by
 * the body alone. The UnwrapObject("data") qualifier makes each Result stand for the content of
 * data, so its property names must match the operation's top-level fields.
 */
package com.telravia.mobile.data.webservice.mg

import com.telravia.mobile.data.webservice.graphql.mutation.mg.SendMediaMessageMutation
import com.telravia.mobile.data.webservice.graphql.mutation.mg.AddUserReactionMutation
import com.telravia.mobile.data.webservice.graphql.mutation.mg.AssignChatsMutation
import com.telravia.mobile.data.webservice.graphql.mutation.mg.AssignDialogMutation
import com.telravia.mobile.data.webservice.graphql.mutation.mg.BlockCustomerMutation
import com.telravia.mobile.data.webservice.graphql.mutation.mg.UnblockCustomerMutation
import com.telravia.mobile.data.webservice.graphql.mutation.mg.CloseChatsMutation
import com.telravia.mobile.data.webservice.graphql.mutation.mg.CloseDialogMutation
import com.telravia.mobile.data.webservice.graphql.mutation.mg.CreatePrivateChatMutation
import com.telravia.mobile.data.webservice.graphql.mutation.mg.DeleteChatsMutation
import com.telravia.mobile.data.webservice.graphql.mutation.mg.DeleteMessageMutation
import com.telravia.mobile.data.webservice.graphql.mutation.mg.DeleteUserReactionMutation
import com.telravia.mobile.data.webservice.graphql.mutation.mg.EditMessageMutation
import com.telravia.mobile.data.webservice.graphql.mutation.mg.MarkChatMutation
import com.telravia.mobile.data.webservice.graphql.mutation.mg.MarkChatsMutation
import com.telravia.mobile.data.webservice.graphql.mutation.mg.MarkReadMutation
import com.telravia.mobile.data.webservice.graphql.mutation.mg.SendBasicMessageMutation
import com.telravia.mobile.data.webservice.graphql.mutation.mg.SendOrderMessageMutation
import com.telravia.mobile.data.webservice.graphql.mutation.mg.SendProductMessageMutation
import com.telravia.mobile.data.webservice.graphql.query.mg.ChannelsQuery
import com.telravia.mobile.data.webservice.graphql.query.mg.ChatsCountQuery
import com.telravia.mobile.data.webservice.graphql.query.mg.ChatsQuery
import com.telravia.mobile.data.webservice.graphql.query.mg.MessagesQuery
import com.telravia.mobile.data.webservice.graphql.query.mg.ChatQuery
import com.telravia.mobile.data.webservice.graphql.query.mg.ChatTagsQuery
import com.telravia.mobile.data.webservice.graphql.query.mg.CustomerQuery
import com.telravia.mobile.data.webservice.graphql.query.mg.UsersQuery
import com.telravia.mobile.data.webservice.graphql.query.mg.MeQuery
import com.telravia.mobile.data.webservice.graphql.query.mg.QuickResponsesQuery
import com.telravia.mobile.data.webservice.json.UnwrapObject
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The chat gateway's GraphQL API: one POST per operation; the answer's `data` is returned and its
 * `errors` thrown when there is no data.
 */
interface MGService {

    /**
     * Being suspend, the call returns the Result body directly; Retrofit throws HttpException on a
     * non-2xx status, so an answer with such a status never reaches the reading of data and
     * errors.
     */
    @POST(GRAPHQL) @UnwrapObject("data")
    suspend fun chat(@Body query: ChatQuery): ChatQuery.Result

    /**
     * CustomerQuery here is the gateway's own, from the mg query package.
     */
    @POST(GRAPHQL) @UnwrapObject("data")
    suspend fun customer(@Body query: CustomerQuery): CustomerQuery.Result

    /**
     * Which users come back is set wholly by the arguments inside the UsersQuery object.
     */
    @POST(GRAPHQL) @UnwrapObject("data")
    suspend fun users(@Body query: UsersQuery): UsersQuery.Result

    /**
     * Takes ChatTagsQuery from the mg query package, not the TagsQuery used for customer, call and
     * task tags.
     */
    @POST(GRAPHQL) @UnwrapObject("data")
    suspend fun tags(@Body query: ChatTagsQuery): ChatTagsQuery.Result

    @POST(GRAPHQL) @UnwrapObject("data")
    suspend fun chatsCount(@Body query: ChatsCountQuery): ChatsCountQuery.Result

    @POST(GRAPHQL) @UnwrapObject("data")
    suspend fun me(@Body query: MeQuery): MeQuery.Result

    @POST(GRAPHQL) @UnwrapObject("data")
    suspend fun channels(@Body query: ChannelsQuery): ChannelsQuery.Result

    @POST(GRAPHQL) @UnwrapObject("data")
    suspend fun quickResponses(@Body query: QuickResponsesQuery): QuickResponsesQuery.Result

    /**
     * The four send methods share this shape and differ only in the mutation class, so each kind
     * of message has its own body type and Result.
     */
    @POST(GRAPHQL) @UnwrapObject("data")
    suspend fun sendBasicMessage(@Body mutation: SendBasicMessageMutation): SendBasicMessageMutation.Result

    @POST(GRAPHQL) @UnwrapObject("data")
    suspend fun sendOrderMessage(@Body mutation: SendOrderMessageMutation): SendOrderMessageMutation.Result

    @POST(GRAPHQL) @UnwrapObject("data")
    suspend fun sendProductMessage(@Body mutation: SendProductMessageMutation): SendProductMessageMutation.Result

    @POST(GRAPHQL) @UnwrapObject("data")
    suspend fun sendMediaMessage(@Body mutation: SendMediaMessageMutation): SendMediaMessageMutation.Result

    @POST(GRAPHQL) @UnwrapObject("data")
    suspend fun editMessage(@Body mutation: EditMessageMutation): EditMessageMutation.Result

    @POST(GRAPHQL) @UnwrapObject("data")
    suspend fun deleteMessage(@Body mutation: DeleteMessageMutation): DeleteMessageMutation.Result

    @POST(GRAPHQL) @UnwrapObject("data")
    suspend fun markRead(@Body mutation: MarkReadMutation): MarkReadMutation.Result

    @POST(GRAPHQL) @UnwrapObject("data")
    suspend fun markChat(@Body mutation: MarkChatMutation): MarkChatMutation.Result

    /**
     * A single POST with MarkChatsMutation as its body; it does not go through markChat.
     */
    @POST(GRAPHQL) @UnwrapObject("data")
    suspend fun markChats(@Body mutation: MarkChatsMutation): MarkChatsMutation.Result

    @POST(GRAPHQL) @UnwrapObject("data")
    suspend fun assignChats(@Body mutation: AssignChatsMutation): AssignChatsMutation.Result

    @POST(GRAPHQL) @UnwrapObject("data")
    suspend fun assignDialog(@Body mutation: AssignDialogMutation): AssignDialogMutation.Result

    @POST(GRAPHQL) @UnwrapObject("data")
    suspend fun closeChats(@Body mutation: CloseChatsMutation): CloseChatsMutation.Result

    @POST(GRAPHQL) @UnwrapObject("data")
    suspend fun closeDialog(@Body mutation: CloseDialogMutation): CloseDialogMutation.Result

    @POST(GRAPHQL) @UnwrapObject("data")
    suspend fun deleteChats(@Body mutation: DeleteChatsMutation): DeleteChatsMutation.Result

    @POST(GRAPHQL) @UnwrapObject("data")
    suspend fun createPrivateChat(@Body mutation: CreatePrivateChatMutation): CreatePrivateChatMutation.Result

    @POST(GRAPHQL) @UnwrapObject("data")
    suspend fun blockCustomer(@Body mutation: BlockCustomerMutation): BlockCustomerMutation.Result

    /**
     * unblockCustomer posts its own UnblockCustomerMutation; blocking and unblocking are separate
     * operations with separate Result types.
     */
    @POST(GRAPHQL) @UnwrapObject("data")
    suspend fun unblockCustomer(@Body mutation: UnblockCustomerMutation): UnblockCustomerMutation.Result

    /**
     * addUserReaction and deleteUserReaction post distinct mutations, each returning its own
     * Result type.
     */
    @POST(GRAPHQL) @UnwrapObject("data")
    suspend fun addUserReaction(@Body mutation: AddUserReactionMutation): AddUserReactionMutation.Result

    @POST(GRAPHQL) @UnwrapObject("data")
    suspend fun deleteUserReaction(@Body mutation: DeleteUserReactionMutation): DeleteUserReactionMutation.Result

    // --- comms: chat list and messages

    @POST(GRAPHQL) @UnwrapObject("data")
    suspend fun chats(@Body query: ChatsQuery): ChatsQuery.Result

    /**
     * Listed after the comms marker with chats, but declared exactly like the calls above: same
     * path, JSON body and data unwrapping.
     */
    @POST(GRAPHQL) @UnwrapObject("data")
    suspend fun messages(@Body query: MessagesQuery): MessagesQuery.Result

    companion object {
        /** The gateway's GraphQL endpoint, relative to its host. */
        const val GRAPHQL = "graphql"
    }
}
