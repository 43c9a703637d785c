/*
 * Checks that QueryReflect subclasses turn a result class's Kotlin properties into a GraphQL
 * document and a variables map, and that the document fits a small SDL schema. The schema is built
 * once per test instance, and validationErrors runs graphql-java's validator on any document
 * against it. The tests cover a mutation's document, its Moshi JSON body and its execution;
 * generic, polymorphic, aliased and transient properties; one connection nested in another; and
 * two root fields that share an argument name.
 */
package com.telravia.graphql_builder

import com.telravia.graphql_builder.meta.GqlFieldAlias
import com.telravia.graphql_builder.meta.GqlFragment
import com.telravia.graphql_builder.meta.QueryType
import com.telravia.graphql_builder.meta.QueryTypes
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.QueryReflect
import com.telravia.mobile.data.webservice.graphql.mutation.mg.MarkReadMutation
import com.squareup.moshi.Moshi
import com.telravia.graphql_builder.moshi.QueryReflectJsonAdapterFactory
import graphql.ExecutionInput
import graphql.GraphQL
import graphql.parser.Parser
import graphql.schema.idl.RuntimeWiring
import graphql.schema.idl.SchemaGenerator
import graphql.schema.idl.SchemaParser
import graphql.validation.Validator
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class QueryReflectTest {

    /**
     * The schema has the shapes the model classes below select: Message is an interface with two
     * implementations, and File is a union, so its fields can only be reached through an inline
     * fragment.
     */
    private val sdl = """
        type Query { messages(after: String, first: Int, filter: MessageFilter): MessageConnection }
        type Mutation { markRead(id: ID!): Boolean }
        input MessageFilter { chatId: ID }
        type MessageConnection { totalCount: Int! edges: [MessageEdge!]! }
        type MessageEdge { node: MessageHolder! }
        type MessageHolder { message: Message! }
        interface Message { id: ID! }
        type TextMessage implements Message { id: ID! content: String items: [Item!] }
        type FileMessage implements Message { id: ID! file: File }
        union File = ImageFile | DocFile
        type ImageFile { url: String! }
        type DocFile { name: String! }
        type Item { title: String! }
    """.trimIndent()

    /**
     * MOCKED_WIRING stands in for the resolvers, so the mutation test can execute a document
     * without data fetchers of its own.
     */
    private val schema = SchemaGenerator().makeExecutableSchema(SchemaParser().parse(sdl), RuntimeWiring.MOCKED_WIRING)

    /**
     * An empty list means the document fits the schema; Locale.ENGLISH fixes the language of any
     * error messages.
     */
    private fun validationErrors(document: String) =
        Validator().validateDocument(schema, Parser().parseDocument(document), Locale.ENGLISH)

    @Test
    fun `first-commit mutation gives a valid document whose id travels as a variable`() {
        val mutation = MarkReadMutation("42")

        // The id is not written into the document: it becomes the variable $id, declared with the
        // ID! type that the schema gives markRead's argument.
        assertEquals("mutation(\$id: ID!) { markRead(id: \$id) }", mutation.document)
        assertEquals(mapOf("id" to "42"), mutation.variables)
        // With the factory added, a QueryReflect is written as a request body with a "query" and a
        // "variables" key.
        val moshi = Moshi.Builder().add(QueryReflectJsonAdapterFactory).build()
        assertEquals(
            """{"query":"mutation(${'$'}id: ID!) { markRead(id: ${'$'}id) }","variables":{"id":"42"}}""",
            moshi.adapter(MarkReadMutation::class.java).toJson(mutation),
        )
        val result = GraphQL.newGraphQL(schema).build()
            .execute(ExecutionInput.newExecutionInput(mutation.document).variables(mutation.variables))
        // result.errors.toString() is the failure message, so a failing run shows graphql-java's
        // errors.
        assertTrue(result.errors.toString(), result.errors.isEmpty())
    }

    class Connection<T>(val totalCount: Int, val edges: List<Edge<T>>) : Queryable
    class Edge<T>(val node: T) : Queryable
    interface Message
    class Item(val title: String) : Queryable
    class TextMessage(val id: String, val content: String?, @GqlFieldAlias("items") val lines: List<Item>?) : Message, Queryable {
        @Transient var uid: String? = null
    }
    class FileMessage(val id: String, val file: Image?) : Message, Queryable
    /**
     * File is a union, so Image's fields are wrapped in "... on ImageFile".
     */
    @GqlFragment(onType = "ImageFile")
    class Image(val url: String) : Queryable

    /**
     * The expected document drops the null first argument and declares filter with the type name
     * passed to filter(), MessageFilter.
     */
    class MessagesQuery(after: String?, filter: Map<String, Any?>?) : QueryReflect<MessagesQuery.Result>(
        Result::class.java,
        Query(
            SubSelection.build {
                this += Field.Builder("messages").apply {
                    after(after)
                    first(null)
                    filter("MessageFilter", filter)
                }.build()
            },
            Query.QUERY
        )
    ) {
        class Result(
            val messages: Connection<@JvmSuppressWildcards Holder>,
        ) : Queryable
    }

    /**
     * The document selects __typename and then one inline fragment per QueryType, in the order
     * they are listed.
     */
    class Holder(
        @QueryTypes(QueryType(TextMessage::class, "TextMessage"), QueryType(FileMessage::class, "FileMessage"))
        val message: Message,
    ) : Queryable

    @Test
    fun `generic, polymorphic, aliased and transient properties are selected as the schema expects`() {
        val query = MessagesQuery(after = "c1", filter = mapOf("chatId" to "7"))

        // first was given null, so variables has no entry for it.
        assertEquals(mapOf("after" to "c1", "filter" to mapOf("chatId" to "7")), query.variables)
        assertTrue(query.document, query.document.startsWith("query(\$after: String, \$filter: MessageFilter) { messages(after: \$after, filter: \$filter) { totalCount edges { node { message { __typename ... on TextMessage { id content lines: items { title } } ... on FileMessage"))
        assertTrue(query.document, query.document.endsWith("... on FileMessage { id file { ... on ImageFile { url } } } } } } } }"))
        assertTrue(query.document, "uid" !in query.document)
        // The whole document must pass the schema's validation, not just match the expected
        // excerpts.
        assertEquals(emptyList<Any>(), validationErrors(query.document))
    }

    class Shelf(val books: Connection<Item>) : Queryable

    @Test
    fun `a connection of one type inside another's nodes is selected, not taken for a cycle`() {
        // Connection is reached twice with different type arguments, Shelf and then Item; both
        // levels must be selected in full rather than cut short as a cycle.
        class Result(val shelves: Connection<Shelf>) : Queryable
        val nested = object : QueryReflect<Result>(
            Result::class.java,
            Query(SubSelection.build { this += Field.Builder("shelves").build() }, Query.QUERY),
        ) {}

        assertEquals("query { shelves { totalCount edges { node { books { totalCount edges { node { title } } } } } } }", nested.document)
    }

    @Test
    fun `two root fields with the same argument name get distinct variables`() {
        val query = object : QueryReflect<MessagesQuery.Result>(
            MessagesQuery.Result::class.java,
            Query(
                SubSelection.build {
                    this += Field.Builder("messages").apply { after("a") }.build()
                    // The second field's after argument gets the variable after2, so the two
                    // values do not overwrite each other in the variables map.
                    this += Field.Builder("messages", alias = "older").apply { after("b") }.build()
                },
                Query.QUERY,
            ),
        ) {}

        assertEquals(mapOf("after" to "a", "after2" to "b"), query.variables)
        assertTrue(query.document, query.document.contains("older: messages(after: \$after2)"))
    }
}
