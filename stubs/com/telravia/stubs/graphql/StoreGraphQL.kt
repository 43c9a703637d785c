// Part of the stand-in servers (see README "Stand-ins"): runs GraphQL requests (graphql-java)
// against an SDL schema file, answering every field from an EntityStore. The schema says where a
// field's data comes from with these directives (declared in the schema file):
//   @list(collection)            a connection (edges/node/cursor, pageInfo, totalCount) or a plain
//                                list of the collection, narrowed by the filter argument and any
//                                other argument, sorted by orderBy, paged by first/after/last/before
//   @byId(collection, arg)       one entity by its id argument (a GraphQL error when missing)
//   @object(name)                a single object of the store (settings and the like)
//   @current(collection)         the signed-in user's entity
//   @count(collection)           how many entities the filter lets through
//   @ref(collection, key)        the entity (or entities) whose id the parent holds in key
//   @children(collection, key)   the entities whose key holds the parent's id
//   @countChildren(collection, key) how many of them there are
//   @create / @update / @delete(collection, payload, typename)
//                                mutations: the input argument (or the other arguments) written to
//                                the store in the shape the entity's type answers with (stored);
//                                the entity is returned, or {payload: entity}; @create's author
//                                names the key that keeps the signed-in user's id (the author)
//   @custom(name)                a data fetcher the stand-in supplies in code
// Fields without a directive read the parent map's value of the same name (a connection field
// pages the list stored there). Interface and union
// values are told apart by their "__typename".
package com.telravia.stubs.graphql

import graphql.ExecutionInput
import graphql.GraphQL
import graphql.GraphQLContext
import graphql.GraphqlErrorBuilder
import graphql.execution.DataFetcherResult
import graphql.language.ArrayValue
import graphql.language.BooleanValue
import graphql.language.Directive
import graphql.language.EnumValue
import graphql.language.FloatValue
import graphql.language.IntValue
import graphql.language.NullValue
import graphql.language.ObjectValue
import graphql.parser.ParserOptions
import graphql.language.StringValue
import graphql.language.Value
import graphql.schema.Coercing
import graphql.schema.DataFetcher
import graphql.schema.DataFetchingEnvironment
import graphql.schema.GraphQLList
import graphql.schema.GraphQLObjectType
import graphql.schema.GraphQLScalarType
import graphql.schema.GraphQLType
import graphql.schema.GraphQLTypeUtil
import graphql.schema.TypeResolver
import graphql.schema.idl.FieldWiringEnvironment
import graphql.schema.idl.InterfaceWiringEnvironment
import graphql.schema.idl.RuntimeWiring
import graphql.schema.idl.ScalarWiringEnvironment
import graphql.schema.idl.SchemaGenerator
import graphql.schema.idl.SchemaParser
import graphql.schema.idl.UnionWiringEnvironment
import graphql.schema.idl.WiringFactory
import java.util.Base64

class StoreGraphQL(
    schemaSdl: String,
    val store: EntityStore,
    private val customFetchers: Map<String, DataFetcher<*>> = emptyMap(),
) {
    val graphQL: GraphQL

    init {
        val registry = SchemaParser().parse(schemaSdl)
        val wiring = RuntimeWiring.newRuntimeWiring().wiringFactory(StoreWiring()).build()
        graphQL = GraphQL.newGraphQL(SchemaGenerator().makeExecutableSchema(registry, wiring)).build()
    }

    /** Runs one request; the answer is the GraphQL response map (data and errors). */
    fun execute(query: String, operationName: String?, variables: Map<String, Any?>?, context: Map<String, Any?>): Map<String, Any?> {
        val input = ExecutionInput.newExecutionInput()
            .query(query)
            .operationName(operationName)
            .variables(variables ?: emptyMap())
            .graphQLContext(context.filterValues { it != null }.mapValues { it.value!! } + (ParserOptions::class.java to PARSER_OPTIONS))
            .build()
        return graphQL.execute(input).toSpecification()
    }

    /**
     * Starts a subscription: the publisher of its results, or the errors when the request is
     * wrong. A query or mutation sent this way gives one result.
     */
    fun subscribe(query: String, operationName: String?, variables: Map<String, Any?>?, context: Map<String, Any?>): Any {
        val input = ExecutionInput.newExecutionInput()
            .query(query)
            .operationName(operationName)
            .variables(variables ?: emptyMap())
            .graphQLContext(context.filterValues { it != null }.mapValues { it.value!! } + (ParserOptions::class.java to PARSER_OPTIONS))
            .build()
        val result = graphQL.execute(input)
        return result.getData<Any?>() as? org.reactivestreams.Publisher<*> ?: result.toSpecification()
    }

    private inner class StoreWiring : WiringFactory {
        override fun providesDataFetcher(environment: FieldWiringEnvironment): Boolean =
            environment.fieldDefinition.directives.any { it.name in DIRECTIVES } || isEmbeddedConnection(environment)

        /** A connection field without a directive pages the list the parent object holds. */
        private fun isEmbeddedConnection(environment: FieldWiringEnvironment): Boolean {
            var type: graphql.language.Type<*> = environment.fieldDefinition.type
            while (type !is graphql.language.TypeName) {
                type = when (type) {
                    is graphql.language.NonNullType -> type.type
                    is graphql.language.ListType -> return false
                    else -> return false
                }
            }
            return type.name.endsWith("Connection")
        }

        /** A request the store can't page (a cursor it never gave) gets a GraphQL error. */
        override fun getDataFetcher(environment: FieldWiringEnvironment): DataFetcher<*> {
            val fetcher = storeDataFetcher(environment)
            return DataFetcher { env ->
                try {
                    fetcher.get(env)
                } catch (e: BadRequest) {
                    error<Any>(env, e.message ?: "Bad request", "BAD_REQUEST")
                }
            }
        }

        private fun storeDataFetcher(environment: FieldWiringEnvironment): DataFetcher<*> {
            val directive = environment.fieldDefinition.directives.firstOrNull { it.name in DIRECTIVES }
                ?: return DataFetcher { env ->
                    when (val value = env.getSource<Map<String, Any?>>()?.get(env.field.name)) {
                        is List<*> -> @Suppress("UNCHECKED_CAST") connection(env, value as List<Map<String, Any?>>)
                        else -> value
                    }
                }
            val collection = directive.stringArgument("collection")
            val payload = directive.stringArgument("payload")
            return when (directive.name) {
                "list" -> DataFetcher { env -> listOf(env, collection!!) }
                "byId" -> DataFetcher { env ->
                    val arg = directive.stringArgument("arg") ?: "id"
                    val id = env.getArgument<Any?>(arg)
                    store.find(collection!!, id) ?: notFound(env, collection, id)
                }
                "object" -> DataFetcher { store.obj(directive.stringArgument("name")!!) }
                "current" -> DataFetcher { env ->
                    store.find(collection!!, env.graphQlContext.get<Any?>(USER_ID))
                        ?: error<Any>(env, "Not signed in", "UNAUTHENTICATED")
                }
                "count" -> DataFetcher { env -> filtered(env, collection!!).size }
                "ref" -> DataFetcher { env ->
                    val parent = env.getSource<Map<String, Any?>>()
                    when (val key = parent?.get(directive.stringArgument("key")!!)) {
                        null -> if (GraphQLTypeUtil.unwrapNonNull(env.fieldType) is GraphQLList) emptyList<Any>() else null
                        is List<*> -> key.mapNotNull { store.find(collection!!, it) }
                        else -> store.find(collection!!, key)
                    }
                }
                "children" -> DataFetcher { env ->
                    val parentId = env.getSource<Map<String, Any?>>()?.get("id")
                    val key = directive.stringArgument("key")!!
                    val children = store.list(collection!!).filter { it[key]?.let(EntityStore::idString) == parentId }
                    if (isConnection(env)) connection(env, children) else children
                }
                "countChildren" -> DataFetcher { env ->
                    val parentId = env.getSource<Map<String, Any?>>()?.get("id")
                    val key = directive.stringArgument("key")!!
                    store.list(collection!!).count { it[key]?.let(EntityStore::idString) == parentId }
                }
                "create" -> DataFetcher { env ->
                    val fields = LinkedHashMap(stored(mutationFields(env), entityType(env, payload)))
                    directive.stringArgument("typename")?.let { fields["__typename"] = it }
                    fields.putIfAbsent("createdAt", java.time.OffsetDateTime.now().withNano(0).toString())
                    directive.stringArgument("author")?.let { fields.putIfAbsent(it, env.graphQlContext.get<Any?>(USER_ID)) }
                    wrap(payload, store.create(collection!!, fields))
                }
                "update" -> DataFetcher { env ->
                    val fields = stored(mutationFields(env), entityType(env, payload))
                    val id = fields["id"] ?: env.getArgument<Any?>("id")
                    val updated = store.update(collection!!, id, fields) ?: return@DataFetcher notFound(env, collection, id)
                    wrap(payload, updated)
                }
                "delete" -> DataFetcher { env ->
                    val fields = mutationFields(env)
                    val id = fields["id"] ?: env.getArgument<Any?>("id")
                    val deleted = store.delete(collection!!, id) ?: return@DataFetcher notFound(env, collection, id)
                    if (payload != null) mapOf(payload to deleted, "success" to true) else true
                }
                "custom" -> customFetchers[directive.stringArgument("name")]
                    ?: throw IllegalStateException("No custom data fetcher ${directive.stringArgument("name")}")
                else -> throw IllegalStateException(directive.name)
            }
        }

        override fun providesTypeResolver(environment: InterfaceWiringEnvironment): Boolean = true

        override fun getTypeResolver(environment: InterfaceWiringEnvironment): TypeResolver = TYPENAME_RESOLVER

        override fun providesTypeResolver(environment: UnionWiringEnvironment): Boolean = true

        override fun getTypeResolver(environment: UnionWiringEnvironment): TypeResolver = TYPENAME_RESOLVER

        override fun providesScalar(environment: ScalarWiringEnvironment): Boolean =
            !graphql.schema.idl.ScalarInfo.isGraphqlSpecifiedScalar(environment.scalarTypeDefinition.name)

        override fun getScalar(environment: ScalarWiringEnvironment): GraphQLScalarType =
            GraphQLScalarType.newScalar()
                .name(environment.scalarTypeDefinition.name)
                .coercing(PassThroughCoercing)
                .build()
    }

    /** A connection of the filtered collection, or the plain list when the field is a list. */
    private fun listOf(env: DataFetchingEnvironment, collection: String): Any {
        val entities = sorted(env, filtered(env, collection))
        return if (isConnection(env)) connection(env, entities) else entities
    }

    /**
     * The entities in the order the orderBy argument asks for ([{field: TOTAL_SUMM, direction: DESC}]:
     * by the field totalSumm, a sum by its amount, a count field the node type answers with
     * @countChildren by that count; entities without the value come first when ascending).
     */
    private fun sorted(env: DataFetchingEnvironment, entities: List<Map<String, Any?>>): List<Map<String, Any?>> {
        val orders = when (val orderBy = env.arguments["orderBy"]) { is Map<*, *> -> listOf(orderBy); is List<*> -> orderBy.filterIsInstance<Map<*, *>>(); else -> emptyList() }
        val nodeType = nodeType(env)
        val comparators = orders.mapNotNull { order ->
            val parts = (order["field"] as? String ?: return@mapNotNull null).lowercase().split('_')
            val name = parts.first() + parts.drop(1).joinToString("") { it.replaceFirstChar(Char::uppercase) }
            val counted = nodeType?.getFieldDefinition(name)?.definition?.directives?.firstOrNull { it.name == "countChildren" }
            val comparator = compareBy<Map<String, Any?>> { entity ->
                val value = if (counted != null && name !in entity) store.list(counted.stringArgument("collection")!!)
                    .count { it[counted.stringArgument("key")!!]?.let(EntityStore::idString) == entity["id"] } else entity[name]
                when (value) {
                    null -> null
                    is Number -> value.toDouble()
                    is Map<*, *> -> (value["amount"] as? Number)?.toDouble()
                    else -> value.toString().toDoubleOrNull() ?: value.toString()
                } as Comparable<*>?
            }
            if (order["direction"] == "DESC") comparator.reversed() else comparator
        }
        return if (comparators.isEmpty()) entities else entities.sortedWith(comparators.reduce { first, next -> first.then(next) })
    }

    /** The type of the entities a list or connection field answers with. */
    private fun nodeType(env: DataFetchingEnvironment): GraphQLObjectType? = nodeType(env.fieldType)

    private fun nodeType(fieldType: GraphQLType?): GraphQLObjectType? = (fieldType?.let { GraphQLTypeUtil.unwrapAll(it) } as? GraphQLObjectType)
        ?.let { type -> type.getFieldDefinition("node")?.let { GraphQLTypeUtil.unwrapAll(it.type) } ?: type } as? GraphQLObjectType

    private fun isConnection(env: DataFetchingEnvironment): Boolean =
        GraphQLTypeUtil.unwrapNonNull(env.fieldType) !is GraphQLList &&
            (GraphQLTypeUtil.unwrapAll(env.fieldType) as? GraphQLObjectType)?.getFieldDefinition("edges") != null

    /** Entities that match the filter argument and every other non-paging argument. */
    fun filtered(env: DataFetchingEnvironment, collection: String): List<Map<String, Any?>> {
        val conditions = LinkedHashMap<String, Any?>()
        env.arguments.forEach { (name, value) ->
            when {
                name in PAGING_ARGUMENTS || value == null -> Unit
                value is Map<*, *> && name == "filter" -> value.forEach { (k, v) -> if (v != null) conditions[k as String] = v }
                else -> conditions[name] = value
            }
        }
        // A condition on a field the node type answers with @children (Customer.tags) looks at those children.
        val nodeType = nodeType(env)
        val children = conditions.keys.mapNotNull { name -> nodeType?.getFieldDefinition(name)?.definition?.directives?.firstOrNull { it.name == "children" }?.let { name to it } }
        return store.list(collection).filter { entity ->
            val seen = entity + children.associate { (name, d) -> name to store.list(d.stringArgument("collection")!!).filter { it[d.stringArgument("key")!!]?.let(EntityStore::idString) == entity["id"] } }
            conditions.all { (key, value) -> matches(seen, key, value) }
        }
    }

    private fun matches(entity: Map<String, Any?>, key: String, expected: Any?): Boolean {
        fun same(actual: Any?, wanted: Any?): Boolean = when {
            actual == null -> false
            actual is Number && wanted is Number -> actual.toDouble() == wanted.toDouble()
            // A link entry ({attached, tagId}) stands for the entity whose id it holds under the condition's name (tags: tagId).
            actual is Map<*, *> -> same(actual[key.removeSuffix("s") + "Id"] ?: actual["id"] ?: actual["code"], wanted)
            // An object the app sends stands for its id (or code).
            wanted is Map<*, *> -> same(actual, wanted["id"] ?: wanted["code"])
            else -> actual.toString().equals(wanted.toString(), ignoreCase = true)
        }
        fun compare(actual: Any?, bound: Any?): Int? = when {
            actual == null || bound == null -> null
            actual is Number && bound is Number -> actual.toDouble().compareTo(bound.toDouble())
            // A date bound (yyyy-MM-dd) takes in the whole day of a date-time.
            bound.toString().matches(Regex("\\d{4}-\\d{2}-\\d{2}")) -> actual.toString().take(10).compareTo(bound.toString())
            else -> actual.toString().compareTo(bound.toString())
        }
        // An input object with no value set ({} from a filter field left empty) sets no condition.
        if (expected is Map<*, *> && expected.values.all { it == null }) return true
        // An operator filter ({eq}, {in}, {contains}, {gte, lte}) on the field of its name, or on
        // the id the entity keeps for it (performers: performerId, date: datetime).
        // A date range the app sends as {dateFrom, dateTo, relativeDate} bounds the field of its name.
        if (expected is Map<*, *> && expected.keys.isNotEmpty() && expected.keys.all { it in DATE_RANGE_KEYS }) {
            return matches(entity, key, mapOf("gte" to expected["dateFrom"], "lte" to expected["dateTo"]))
        }
        if (expected is Map<*, *> && expected.keys.isNotEmpty() && expected.keys.all { it in OPERATORS }) {
            val actual = listOf(key, key + "time", key + "Id", key.removeSuffix("s") + "Id", key.removeSuffix("s") + "Ids")
                .firstOrNull { it in entity }?.let { entity[it] } ?: return expected.values.all { it == null }
            return expected.all { (operator, bound) ->
                bound == null || when (operator) {
                    "eq" -> if (actual is List<*>) actual.any { same(it, bound) } else same(actual, bound)
                    "in" -> (bound as List<*>).any { wanted -> if (actual is List<*>) actual.any { same(it, wanted) } else same(actual, wanted) }
                    "contains" -> actual.toString().contains(bound.toString(), ignoreCase = true)
                    "gte" -> (compare(actual, bound) ?: -1) >= 0
                    else -> (compare(actual, bound) ?: 1) <= 0
                }
            }
        }
        return when {
            // An enum value ALL (or ANY) asks for every entity.
            expected == "ALL" || expected == "ANY" -> true
            // A reference without an active flag is active.
            key == "active" && key !in entity -> expected == true
            // A task's deadline term asks for the tasks due before today (PREVIOUS), today (CURRENT), tomorrow (FOLLOWING)
            // or later (FUTURE); a task without a deadline is in none of them.
            key == "term" && key !in entity -> (entity["datetime"] as? String)?.take(10)?.let(java.time.LocalDate::parse)?.let { day ->
                val today = java.time.LocalDate.now()
                when (expected) {
                    "PREVIOUS" -> day < today
                    "CURRENT" -> day == today
                    "FOLLOWING" -> day == today.plusDays(1)
                    else -> day > today.plusDays(1)
                }
            } ?: false
            // A search text (search, query; the order filter's text) asks for the entities with it in one of their texts.
            key == "search" || key == "query" || key == "text" -> entity.values.any { it is String && it.contains(expected.toString(), ignoreCase = true) }
            key == "ids" -> (expected as? List<*>)?.any { same(entity["id"], it) } ?: true
            // A phone asks for the entities with that number among their phones, compared by its digits.
            key == "phone" && key !in entity && "phones" in entity -> (entity["phones"] as? List<*>).orEmpty()
                .any { (it as? Map<*, *>)?.get("number")?.toString()?.filter(Char::isDigit) == expected.toString().filter(Char::isDigit) }
            key.endsWith("From") && key.removeSuffix("From") in entity ->
                (compare(entity[key.removeSuffix("From")], expected) ?: -1) >= 0
            key.endsWith("To") && key.removeSuffix("To") in entity ->
                (compare(entity[key.removeSuffix("To")], expected) ?: 1) <= 0
            // The picked subscriptions ({subscribed, subscription}) ask for the customers with that choice among their customerSubscriptions.
            key == "subscriptionsSubscribed" -> (expected as List<*>).all { picked -> (entity["customerSubscriptions"] as? List<*>).orEmpty().any { entry ->
                entry is Map<*, *> && picked is Map<*, *> && entry["subscribed"] == picked["subscribed"] && same(entry["subscriptionId"], picked["subscription"]) } }
            // Custom field conditions ({code, value} or {code, gte, lte}) ask for the entities whose field of that code has the value or lies in the range.
            key == "customFields" && expected is List<*> -> expected.filterIsInstance<Map<*, *>>().all { condition ->
                val field = mapOf("value" to (entity[key] as? List<*>).orEmpty().filterIsInstance<Map<*, *>>().firstOrNull { it["code"] == condition["code"] }?.get("value"))
                val range = condition.filterKeys { it in OPERATORS }.filterValues { it != null }
                (range.isEmpty() || matches(field, "value", range)) && (condition["value"] == null || matches(field, "value", condition["value"]))
            }
            expected is List<*> -> {
                val actual = (listOf(key, key.removeSuffix("s"), key + "Id", key.removeSuffix("s") + "Id", key.removeSuffix("Id") + "Id") + FIELD_ALIASES[key].orEmpty())
                    .firstNotNullOfOrNull { entity[it] }
                if (actual is List<*>) expected.all { e -> actual.any { same(it, e) } } else expected.any { same(actual, it) }
            }
            expected is Map<*, *> -> (entity[key] as? Map<*, *>)?.let { nested ->
                expected.all { (k, v) -> v == null || matches(@Suppress("UNCHECKED_CAST") (nested as Map<String, Any?>), k as String, v) }
            } ?: false
            key in entity -> {
                val actual = entity[key]
                if (actual is List<*>) actual.any { same(it, expected) } else same(actual, expected)
            }
            // A condition on a field the entities do not have lets nothing through.
            else -> false
        }
    }

    /** One page of the entities as a connection, paged by the field's first/after/last/before. */
    fun connection(env: DataFetchingEnvironment, entities: List<Map<String, Any?>>): Map<String, Any?> {
        var from = env.getArgument<String?>("after")?.let { decodeCursor(env, it) + 1 }
            ?: env.getArgument<Int?>("page")?.let { page -> (page - 1).coerceAtLeast(0) * (env.getArgument<Int?>("first") ?: 20) } ?: 0
        var to = env.getArgument<String?>("before")?.let(::decodeCursorOrNull) ?: entities.size
        from = from.coerceIn(0, entities.size)
        to = to.coerceIn(from, entities.size)
        env.getArgument<Int?>("first")?.let { to = minOf(to, from + it.coerceAtLeast(0)) }
        env.getArgument<Int?>("last")?.let { from = maxOf(from, to - it.coerceAtLeast(0)) }
        val page = (from until to).map { index -> mapOf("node" to entities[index], "cursor" to encodeCursor(index)) }
        return mapOf(
            "edges" to page,
            "node" to page.map { it["node"] },
            "nodes" to page.map { it["node"] },
            "totalCount" to entities.size,
            "pageInfo" to mapOf(
                "hasNextPage" to (to < entities.size),
                "hasPreviousPage" to (from > 0),
                "startCursor" to page.firstOrNull()?.get("cursor"),
                "endCursor" to page.lastOrNull()?.get("cursor"),
            ),
        )
    }

    private fun encodeCursor(index: Int): String = Base64.getEncoder().encodeToString("cursor:$index".toByteArray())

    private fun decodeCursorOrNull(cursor: String): Int? = try {
        String(Base64.getDecoder().decode(cursor)).removePrefix("cursor:").toIntOrNull()
    } catch (e: IllegalArgumentException) {
        null
    }

    private fun decodeCursor(env: DataFetchingEnvironment, cursor: String): Int =
        decodeCursorOrNull(cursor) ?: throw BadRequest("Invalid cursor $cursor", env)

    /** The fields a mutation writes: its input argument, or all its arguments. */
    @Suppress("UNCHECKED_CAST")
    private fun mutationFields(env: DataFetchingEnvironment): Map<String, Any?> {
        val input = env.arguments["input"]
        return if (input is Map<*, *>) input as Map<String, Any?> else env.arguments
    }

    /** The object type a mutation's entity answers with: its payload's field, else the mutation's own type. */
    private fun entityType(env: DataFetchingEnvironment, payload: String?): GraphQLObjectType? =
        if (payload == null) nodeType(env.fieldType) else nodeType(env.fieldType)?.getFieldDefinition(payload)?.type.let { nodeType(it) }

    /**
     * Input as the store keeps it, in the shape its [type] answers with: a map sent for a list of coded
     * objects (custom fields: code to value) is one {code, value} object per entry with a value; each
     * object sent in a list (a phone) is kept as [item].
     */
    fun stored(fields: Map<String, Any?>, type: GraphQLObjectType?): Map<String, Any?> = fields.mapValues { (name, value) ->
        val fieldType = type?.getFieldDefinition(name)?.type
        val itemType = nodeType(fieldType)
        when {
            value is Map<*, *> && GraphQLTypeUtil.unwrapNonNull(fieldType) is GraphQLList && itemType?.getFieldDefinition("code") != null ->
                value.filterValues { it != null }.map { (code, v) -> mapOf("code" to code, "value" to v) }
            value is List<*> && itemType != null -> value.map { entry -> @Suppress("UNCHECKED_CAST") (entry as? Map<String, Any?>)?.let { item(it, itemType) } ?: entry }
            else -> value
        }
    }

    /** A new object of a list as [stored], with false for each flag and an empty list for each list its [type] holds and it lacks. */
    fun item(fields: Map<String, Any?>, type: GraphQLObjectType): Map<String, Any?> = type.fieldDefinitions
        .filter { it.name !in fields && it.definition?.directives.isNullOrEmpty() }
        .mapNotNull { field ->
            val fieldType = GraphQLTypeUtil.unwrapNonNull(field.type)
            if (fieldType is GraphQLList) field.name to emptyList<Any>() else if ((fieldType as? GraphQLScalarType)?.name == "Boolean") field.name to false else null
        }.toMap() + stored(fields, type)

    private fun wrap(payload: String?, entity: Map<String, Any?>): Any =
        if (payload != null) mapOf(payload to entity, "success" to true) else entity

    private fun notFound(env: DataFetchingEnvironment, collection: String, id: Any?): DataFetcherResult<Any?> =
        error<Any>(env, "Not found: $collection $id", "NOT_FOUND")

    private class BadRequest(message: String, val env: DataFetchingEnvironment) : RuntimeException(message)

    companion object {
        const val USER_ID = "userId"

        /** The app's chat event subscriptions select every event type in full: larger than graphql-java's default limits. */
        private val PARSER_OPTIONS = ParserOptions.getDefaultOperationParserOptions().transform { it.maxTokens(200_000).maxRuleDepth(2_000) }

        private val DIRECTIVES = setOf("list", "byId", "object", "current", "count", "countChildren", "ref", "children", "create", "update", "delete", "custom")
        private val OPERATORS = setOf("eq", "in", "contains", "gte", "lte")
        private val DATE_RANGE_KEYS = setOf("dateFrom", "dateTo", "relativeDate")
        // Filter fields named after the picker rather than the entity's field: the orders of the chosen managers (user) and couriers.
        private val FIELD_ALIASES = mapOf("user" to listOf("managerId"), "deliveryCouriers" to listOf("courier"))
        // Arguments that page or order the answer, or shape it (the currency figures are given in), rather than filter it.
        private val PAGING_ARGUMENTS = setOf("first", "after", "last", "before", "page", "sort", "orderBy", "searchOrder", "withAttributes", "currency")

        /**
         * A field's GraphQL error with a code and a category in its extensions: "user" for a request
         * the user can correct (the default), as the app tells them apart.
         */
        fun <T> error(env: DataFetchingEnvironment, message: String, code: String, category: String = "user"): DataFetcherResult<T?> =
            DataFetcherResult.newResult<T?>()
                .error(GraphqlErrorBuilder.newError(env).message(message).extensions(mapOf("code" to code, "category" to category)).build())
                .build()

        private val TYPENAME_RESOLVER = TypeResolver { env ->
            val typename = (env.getObject<Any?>() as? Map<*, *>)?.get("__typename") as? String
            typename?.let { env.schema.getObjectType(it) }
        }

        private fun Directive.stringArgument(name: String): String? = (getArgument(name)?.value as? StringValue)?.value
    }

    /** Custom scalars (dates, money, JSON) travel as the JSON values they are. */
    private object PassThroughCoercing : Coercing<Any, Any> {
        @Deprecated("graphql-java")
        override fun serialize(dataFetcherResult: Any): Any = dataFetcherResult

        @Deprecated("graphql-java")
        override fun parseValue(input: Any): Any = input

        @Deprecated("graphql-java")
        override fun parseLiteral(input: Any): Any = literal(input as Value<*>) ?: throw graphql.schema.CoercingParseLiteralException("null literal")

        private fun literal(value: Value<*>): Any? = when (value) {
            is StringValue -> value.value
            is IntValue -> value.value.toLong()
            is FloatValue -> value.value.toDouble()
            is BooleanValue -> value.isValue
            is EnumValue -> value.name
            is NullValue -> null
            is ArrayValue -> value.values.map { literal(it) }
            is ObjectValue -> value.objectFields.associate { it.name to literal(it.value) }
            else -> value.toString()
        }
    }
}
