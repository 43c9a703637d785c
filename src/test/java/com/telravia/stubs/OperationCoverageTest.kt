/*
 * Finds every class under com/telravia/mobile in target/classes, keeps those implementing
 * QueryReflect, and builds an instance of each by reflection. sample, construct and concrete
 * recurse into each other, filling every constructor parameter with a made-up value. Each instance
 * becomes a query-and-variables map, either through Moshi's QueryReflect adapter or by reading its
 * fields. The map runs directly on the StoreGraphQL of an MgServer or a CrmServer, chosen by
 * package. Errors without an extensions code count as problems, collected into one report that
 * must be empty, and at least eight operations must come back clean.
 */
package com.telravia.stubs

import com.squareup.moshi.Moshi
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.moshi.QueryReflectJsonAdapterFactory
import com.telravia.graphql_builder.reflect.QueryReflect
import com.telravia.stubs.crm.CrmServer
import com.telravia.stubs.graphql.Json
import com.telravia.stubs.graphql.StoreGraphQL
import com.telravia.stubs.mg.MgServer
import java.io.File
import java.lang.reflect.Constructor
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZonedDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Every query, mutation and subscription class of the app that is in the build, built with a value
 * for each of its arguments and sent (as the app writes it) to the stand-in it targets: the chat
 * gateway's (packages named mg) or the CRM's. Neither stand-in may find the document or its
 * variables wrong, nor fail to answer it.
 */
class OperationCoverageTest {

    /**
     * A relative path, so the test must run from the directory that holds target/classes.
     */
    private val classesDir = File("target/classes")
    /**
     * by lazy: the tree is walked once, on first use by concrete or by the test.
     */
    private val appClasses: List<Class<*>> by lazy {
        val root = classesDir.resolve("com/telravia/mobile")
        // Skips classes named with $ followed by a digit, such as Outer$1.
        root.walkTopDown()
            .filter { it.isFile && it.name.endsWith(".class") && !Regex(".*\\$[0-9].*").matches(it.name) }
            .mapNotNull { file ->
                val name = file.relativeTo(classesDir).path.removeSuffix(".class").replace(File.separatorChar, '.')
                // initialize = false loads each class without running its static initializers; a
                // class that fails to load for any reason, Throwable included, is dropped.
                try { Class.forName(name, false, javaClass.classLoader) } catch (e: Throwable) { null }
            }
            .toList()
    }

    /**
     * Only the QueryReflect factory is registered; when its adapter throws, requestOf builds the
     * map by hand with plain.
     */
    private val moshi = Moshi.Builder().add(QueryReflectJsonAdapterFactory).build()

    /**
     * Signals that no value can be made. construct turns it into a Kotlin default where a defaults
     * constructor exists; reaching the test, it marks the class as skipped.
     */
    private class CannotBuild(message: String) : Exception(message)

    /** The class's own nested Result class, which types its answer. */
    private fun resultClass(c: Class<*>): Class<*>? = c.declaredClasses.firstOrNull { it.simpleName == "Result" }

    /**
     * Returns a concrete class unchanged. Otherwise it prefers an implementation nested directly
     * in the bound, then any implementation, and gives null when none was loaded.
     */
    private fun concrete(bound: Class<*>): Class<*>? =
        if (!bound.isInterface && !Modifier.isAbstract(bound.modifiers)) bound
        else appClasses.firstOrNull { bound.isAssignableFrom(it) && !it.isInterface && !Modifier.isAbstract(it.modifiers) && it.enclosingClass == bound }
            ?: appClasses.firstOrNull { bound.isAssignableFrom(it) && !it.isInterface && !Modifier.isAbstract(it.modifiers) }

    /**
     * A generic type gives its raw class, a wildcard its first upper bound, and anything else,
     * such as a type variable, gives Any.
     */
    private fun raw(type: Type): Class<*> = when (type) {
        is Class<*> -> type
        is ParameterizedType -> type.rawType as Class<*>
        is WildcardType -> raw(type.upperBounds[0])
        else -> Any::class.java
    }

    /** A value of [type] with every property set, or null where no value can be made. */
    private fun sample(type: Type, owner: Class<*>, depth: Int): Any? {
        val c = raw(type)
        // Only the first type argument is kept, which is the element type for lists and sets; the
        // map branch ignores it.
        val argument = (type as? ParameterizedType)?.actualTypeArguments?.getOrNull(0)
        return when {
            // Scalars get "1", 1, 1.0 or true; the string "1" matches the user id problems passes
            // for the CRM.
            c == String::class.java || c == CharSequence::class.java -> "1"
            c == Int::class.javaPrimitiveType || c == Integer::class.java -> 1
            c == Long::class.javaPrimitiveType || c == java.lang.Long::class.java -> 1L
            c == Double::class.javaPrimitiveType || c == java.lang.Double::class.java -> 1.0
            c == Float::class.javaPrimitiveType || c == java.lang.Float::class.java -> 1f
            c == Boolean::class.javaPrimitiveType || c == java.lang.Boolean::class.java -> true
            c == java.math.BigDecimal::class.java -> java.math.BigDecimal.ONE
            c.isEnum -> c.enumConstants[0]
            c == LocalDateTime::class.java -> LocalDateTime.of(2026, 1, 2, 10, 0)
            c == LocalDate::class.java -> LocalDate.of(2026, 1, 2)
            c == OffsetDateTime::class.java -> OffsetDateTime.parse("2026-01-02T10:00:00+00:00")
            c == ZonedDateTime::class.java -> ZonedDateTime.parse("2026-01-02T10:00:00Z")
            c == java.util.Date::class.java -> java.util.Date(0)
            // Set is tested before Collection because a Set is also a Collection. Each gets one
            // sampled element, or a single null when the type has no argument.
            Set::class.java.isAssignableFrom(c) -> setOf(argument?.let { sample(it, owner, depth + 1) })
            Collection::class.java.isAssignableFrom(c) || c == Iterable::class.java -> listOf(argument?.let { sample(it, owner, depth + 1) })
            // Any map parameter gets the owner's SAMPLE_INPUTS entry by simple name, else {"id":
            // "1"}, whatever its declared type arguments.
            Map::class.java.isAssignableFrom(c) -> SAMPLE_INPUTS[owner.simpleName] ?: mapOf("id" to "1")
            // A Class parameter gets the concrete class of its type argument, else the owner's
            // Result. A Class<Any> argument maps to Any, which takeIf drops, so it too gets
            // Result.
            c == Class::class.java -> (argument?.let { concrete(raw(it)) }?.takeIf { it != Any::class.java } ?: resultClass(owner))
            c == Type::class.java -> resultClass(owner)
            // A Query parameter cannot be sampled, so construct uses the default or the test skips
            // the class.
            c == Query::class.java -> throw CannotBuild("its Query comes from its caller")
            // Interfaces and abstract classes are built from a concrete implementation, or become
            // null when there is none. Any becomes a bare Object, since concrete returns it
            // unchanged.
            c == Any::class.java || c.isInterface || Modifier.isAbstract(c.modifiers) -> concrete(c)?.let { construct(it, depth + 1) }
            // Past depth 6 a plain class becomes null instead of another nested construct, which
            // stops self-referencing types from recursing without end.
            depth > 6 -> null
            else -> construct(c, depth + 1)
        }
    }

    /** An instance of [c] from its widest constructor, Kotlin defaults standing in for a Query. */
    private fun construct(c: Class<*>, depth: Int = 0): Any {
        // Keeps ordinary constructors plus Kotlin's default-arguments constructors, whose last
        // parameter is DefaultConstructorMarker.
        val constructors = c.declaredConstructors.filter { !it.isSynthetic || it.parameterTypes.lastOrNull()?.name == DEFAULTS_MARKER }
        // The ordinary constructor with the most parameters is the one filled.
        val plain = constructors.filter { it.parameterTypes.lastOrNull()?.name != DEFAULTS_MARKER }.maxByOrNull { it.parameterCount }
            ?: throw CannotBuild("no constructor")
        // Its defaults twin has the same parameters plus an int mask and the marker, hence
        // plain.parameterCount + 2.
        val withDefaults = constructors.firstOrNull { it.parameterTypes.lastOrNull()?.name == DEFAULTS_MARKER && it.parameterCount == plain.parameterCount + 2 }
        val values = ArrayList<Any?>()
        var mask = 0
        plain.genericParameterTypes.forEachIndexed { index, type ->
            values += try {
                // An operation's own int flags keep their defaults.
                if (depth == 0 && type == Int::class.javaPrimitiveType && withDefaults != null) throw CannotBuild("flags")
                sample(type, c, depth)
            } catch (e: CannotBuild) {
                // Without a defaults constructor the failure propagates, and this instance cannot
                // be built.
                if (withDefaults == null) throw e
                // Bit index marks the parameter as defaulted; defaulting parameters 0 and 2 gives
                // mask 1 or 4 = 5.
                mask = mask or (1 shl index)
                // A zero or null of the right kind fills the slot, since the defaults constructor
                // replaces it with the declared default.
                defaultOf(plain.parameterTypes[index])
            }
        }
        // The mask and a null marker are added only when some bit is set; otherwise the plain
        // constructor takes the sampled values alone.
        val constructor: Constructor<*> = if (mask != 0) withDefaults!! else plain
        if (mask != 0) values.addAll(listOf(mask, null))
        // Allows private constructors to be called.
        constructor.isAccessible = true
        return constructor.newInstance(*values.toTypedArray())
    }

    /**
     * Primitive parameters cannot take null, so they get zero or false; reference types get null.
     */
    private fun defaultOf(c: Class<*>): Any? = when (c) {
        Int::class.javaPrimitiveType -> 0
        Long::class.javaPrimitiveType -> 0L
        Boolean::class.javaPrimitiveType -> false
        Double::class.javaPrimitiveType -> 0.0
        Float::class.javaPrimitiveType -> 0f
        else -> null
    }

    /**
     * The request as the app writes it; where a variable's class has no JSON adapter in the build
     * yet, its properties (by their @Json names) stand in.
     */
    @Suppress("UNCHECKED_CAST")
    private fun requestOf(operation: QueryReflect<*>): Map<String, Any?> = try {
        // Serialises through the adapter the app uses, then parses the JSON back into a map for
        // problems.
        Json.parse(moshi.adapter(QueryReflect::class.java).toJson(operation)) as Map<String, Any?>
    } catch (e: RuntimeException) {
        mapOf("query" to operation.document, "variables" to operation.variables.mapValues { plain(it.value) })
    }

    private fun plain(value: Any?): Any? = when (value) {
        null, is String, is Number, is Boolean -> value
        is Enum<*> -> value.javaClass.getField(value.name).getAnnotation(com.squareup.moshi.Json::class.java)?.name ?: value.name
        is Map<*, *> -> value.mapValues { plain(it.value) }
        is Iterable<*> -> value.map(::plain)
        is java.time.temporal.Temporal, is java.util.Date -> value.toString()
        else -> generateSequence<Class<*>>(value.javaClass) { it.superclass }.takeWhile { it != Any::class.java }
            .flatMap { it.declaredFields.asSequence() }
            .filter { !Modifier.isStatic(it.modifiers) && !Modifier.isTransient(it.modifiers) && !it.isSynthetic }
            .mapNotNull { field ->
                field.isAccessible = true
                // Null fields are left out, and each key is the field's @Json name when one is
                // set.
                plain(field.get(value))?.let { (field.getAnnotation(com.squareup.moshi.Json::class.java)?.name ?: field.name) to it }
            }
            .toMap()
    }

    /** What the stand-in found wrong in the operation, or could not answer; empty when all is well. */
    private fun problems(graphql: StoreGraphQL, request: Map<String, Any?>, userId: String): List<String> {
        // A missing query key makes this cast throw; the test catches that as an Exception and
        // reports it as "cannot be built".
        val query = request["query"] as String
        @Suppress("UNCHECKED_CAST")
        val variables = request["variables"] as Map<String, Any?>
        // The user id reaches the schema through the execution context under StoreGraphQL.USER_ID.
        val context = mapOf(StoreGraphQL.USER_ID to userId)
        val result = if (query.startsWith("subscription")) {
            // A subscription whose result is not a map gives no problems, so it counts as
            // answered.
            graphql.subscribe(query, null, variables, context) as? Map<*, *> ?: return emptyList()
        } else {
            graphql.execute(query, null, variables, context)
        }
        // A missing errors key gives an empty list. The message text has its @[...] parts cut, so
        // repeats of one message collapse in distinct.
        return (result["errors"] as? List<*>).orEmpty().map { it as Map<*, *> }
            // An error the stand-in means (an id that names nothing, a change the user may not make)
            // is an answer, not a fault of the document.
            .filter { (it["extensions"] as? Map<*, *>)?.get("code") == null }
            .map { it["message"].toString().replace(Regex("@\\[[^]]*]"), "") }
            .distinct()
    }

    @Test
    fun everyOperationInTheBuildIsAnsweredByTheStandInItTargets() {
        // Concrete, non-anonymous QueryReflect classes from the whole app tree.
        val operations = appClasses.filter {
            QueryReflect::class.java.isAssignableFrom(it) && !Modifier.isAbstract(it.modifiers) && !it.isAnonymousClass
        }
        // Neither server is started; problems calls their graphql objects directly, without HTTP.
        val crm = CrmServer()
        val mg = MgServer()
        val report = StringBuilder()
        var answered = 0
        for (operationClass in operations) {
            // A class name containing .mg. sends the operation to MgServer, any other to the CRM.
            val toMg = ".mg." in operationClass.name
            val found = try {
                val request = requestOf(construct(operationClass) as QueryReflect<*>)
                // The MG user is the first user in the MG store's users list; the CRM user is "1".
                if (toMg) problems(mg.graphql, request, mg.store.list("users").first()["id"] as String)
                else problems(crm.graphql, request, "1")
            } catch (e: CannotBuild) {
                // CannotBuild reaching this level marks the class as skipped: found is null and
                // nothing is reported.
                null
            } catch (e: Exception) {
                // Other exceptions are reported with their cause when present, since a reflective
                // constructor call wraps what the constructor throws.
                listOf("cannot be built: ${e.cause ?: e}")
            }
            // Problems from classes in CLIENT_FAULTS are not reported, but a clean answer from one
            // is, so that list stays current.
            val known = CLIENT_FAULTS[operationClass.name]
            when {
                found == null -> Unit
                known != null -> if (found.isEmpty()) report.append("\n${operationClass.name}: now answered, no longer $known")
                // Only clean answers from unlisted classes count toward answered.
                found.isEmpty() -> answered++
                else -> report.append("\n${operationClass.name} (${if (toMg) "MG" else "CRM"}): ${found.joinToString("; ")}")
            }
        }
        // Comparing with "" puts the whole report into the failure message.
        assertEquals("", report.toString())
        // Requiring at least eight clean answers keeps an empty or mostly skipped class list from
        // passing.
        assertTrue("only $answered operations answered", answered >= 8)
    }

    private companion object {
        /**
         * Compared with the name of a constructor's last parameter type to tell Kotlin's
         * default-arguments constructors apart.
         */
        const val DEFAULTS_MARKER = "kotlin.jvm.internal.DefaultConstructorMarker"

        /** The input maps operations are sent with where the sample's {"id": "1"} is not one. */
        val SAMPLE_INPUTS = mapOf(
            "CreateCustomerMutation" to mapOf("firstName" to "Anna", "phones" to listOf(mapOf("number" to "+10000000000"))),
            "CreateCustomerContactMutation" to mapOf("customerCorporateId" to "1", "customerId" to "1", "isMain" to true, "companyIds" to listOf("1")),
            "CreateCustomerCorporateMutation" to mapOf("nickName" to "ACME", "vip" to false, "bad" to false),
            "CreateCompanyMutation" to mapOf("customerCorporateId" to "1", "name" to "ACME Trading", "isMain" to false),
            "CalculateDimensionsQuery" to mapOf("products" to listOf(mapOf("offerId" to "1", "quantity" to 2.0)), "weight" to true, "dimensions" to true),
            "IntegrationDeliveryTariffsQuery" to mapOf("deliveryTypeId" to "1", "products" to listOf(mapOf("offerId" to "1", "quantity" to 2.0))),
        )

        /** Operations whose document no GraphQL server can take, for a reason on the app's side. */
        val CLIENT_FAULTS = mapOf(
            "com.telravia.mobile.data.webservice.graphql.query.TasksQuery" to
                "refused by graphql_builder's self-selection check (Connection inside Connection)",
        )
    }
}
