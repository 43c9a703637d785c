/*
 * Validates the quick response subscription's document against a small SDL schema using
 * graphql-java and pins its exact text. Mocked wiring is enough because nothing is executed. The
 * union also holds EventMessageNew, which the query does not select.
 */
package com.telravia.mobile.model.mg.query

import graphql.parser.Parser
import graphql.schema.idl.RuntimeWiring
import graphql.schema.idl.SchemaGenerator
import graphql.schema.idl.SchemaParser
import graphql.validation.Validator
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test

class QuickResponseSheetSubscriptionQueryTest {

    private val sdl = """
        type Query { ping: Boolean }
        type Subscription { events: ChatEvent! }
        union ChatEvent = EventQuickResponseGroupUpdated | EventQuickResponseUpdated | EventMessageNew
        type EventQuickResponseGroupUpdated { group: QuickResponseGroup! }
        type EventQuickResponseUpdated { quickResponse: QuickResponse! }
        type EventMessageNew { id: ID! }
        type QuickResponseGroup { id: ID! name: String! }
        type QuickResponse { id: ID! name: String! text: String! group: QuickResponseGroup }
    """.trimIndent()

    @Test
    fun `first-commit subscription asks for each listed event type by inline fragment`() {
        val document = QuickResponseSheetSubscriptionQuery().document
        val schema = SchemaGenerator().makeExecutableSchema(SchemaParser().parse(sdl), RuntimeWiring.MOCKED_WIRING)

        // An empty error list means every field and fragment in the document exists in the schema.
        assertEquals(
            emptyList<Any>(),
            Validator().validateDocument(schema, Parser().parseDocument(document), Locale.ENGLISH),
        )
        // Only the two quick-response events are selected, each with its nested objects written
        // out.
        assertEquals(
            "subscription { events { __typename ... on EventQuickResponseGroupUpdated { group { id name } } " +
                "... on EventQuickResponseUpdated { quickResponse { id name text group { id name } } } } }",
            document,
        )
    }
}
