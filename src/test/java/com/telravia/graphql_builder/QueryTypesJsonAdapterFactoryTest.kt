/*
 * Checks that QueryTypesJsonAdapterFactory reads a property annotated with @QueryTypes as the
 * class its JSON object's __typename names, for a single value and for each element of a list. A
 * __typename that none of the QueryType entries lists makes reading fail with JsonDataException.
 * AuthorAdapters supplies the adapters that the factory hands the chosen class to.
 */
package com.telravia.graphql_builder

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.Types
import com.telravia.graphql_builder.meta.QueryType
import com.telravia.graphql_builder.meta.QueryTypes
import com.telravia.graphql_builder.moshi.QueryTypesJsonAdapterFactory
import org.junit.Assert.assertEquals
import org.junit.Test

class QueryTypesJsonAdapterFactoryTest {

    interface Author
    /**
     * Data classes, so assertEquals compares the decoded objects by name.
     */
    data class User(val name: String) : Author
    data class Bot(val name: String) : Author

    class Holder(
        @QueryTypes(QueryType(User::class, "User"), QueryType(Bot::class, "Bot")) val author: Author,
    )

    /** Plain adapters standing in for the generated ones of the model classes. */
    object AuthorAdapters {
        /**
         * These adapters read only "name" and ignore the __typename key.
         */
        @FromJson fun user(json: Map<String, Any?>) = User(json["name"] as String)
        @ToJson fun user(user: User) = mapOf("name" to user.name)
        @FromJson fun bot(json: Map<String, Any?>) = Bot(json["name"] as String)
        @ToJson fun bot(bot: Bot) = mapOf("name" to bot.name)
    }

    /**
     * The set passed to moshi.adapter is every annotation on the Java field behind author.
     */
    private val qualifier = Holder::class.java.getDeclaredField("author").annotations.toSet()
    private val moshi = Moshi.Builder().add(QueryTypesJsonAdapterFactory).add(AuthorAdapters).build()

    @Test
    fun `the object is read as the class its __typename names, in lists too`() {
        val adapter = moshi.adapter<Author>(Author::class.java, qualifier)
        // Here __typename comes after name, while the list case puts it first: the type is picked
        // wherever the key stands.
        assertEquals(Bot("b"), adapter.fromJson("""{"name":"b","__typename":"Bot"}"""))

        // The same qualifier serves a List<Author>, and each element's class comes from its own
        // __typename.
        val listAdapter = moshi.adapter<List<Author>>(Types.newParameterizedType(List::class.java, Author::class.java), qualifier)
        assertEquals(
            listOf(User("u"), Bot("b")),
            listAdapter.fromJson("""[{"__typename":"User","name":"u"},{"__typename":"Bot","name":"b"}]"""),
        )
    }

    @Test(expected = JsonDataException::class)
    fun `a type the query did not ask for is an error`() {
        moshi.adapter<Author>(Author::class.java, qualifier).fromJson("""{"__typename":"Channel","name":"c"}""")
    }
}
