// Part of the CRM server stand-in (see README "Stand-ins"): writes crm-types.graphqls, the object,
// enum and union types of the stand-in's schema, from the app's model classes (every Queryable
// class under com.telravia.mobile.model but the chat gateway's), the way graphql_builder selects
// their fields, and adds the directives that tie relations to the store. Run it again when model
// classes come in, with the compiled classes on the class path (e.g. from a scratch test):
// SchemaTypesFromModels.main(arrayOf("target/classes", "stubs/com/telravia/stubs/crm/crm-types.graphqls")).
package com.telravia.stubs.crm

import com.squareup.moshi.Json
import com.telravia.graphql_builder.meta.GqlFieldAlias
import com.telravia.graphql_builder.meta.GqlFragment
import com.telravia.graphql_builder.meta.QueryType
import com.telravia.graphql_builder.meta.QueryTypes
import com.telravia.graphql_builder.meta.Queryable
import graphql.language.AstPrinter
import graphql.language.ImplementingTypeDefinition
import graphql.schema.idl.SchemaParser
import java.io.File
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType

class SchemaTypesFromModels {
    private val types = sortedMapOf<String, LinkedHashMap<String, String>>()
    private val enums = sortedMapOf<String, List<String>>()
    private val unions = sortedMapOf<String, MutableSet<String>>()
    private val done = HashSet<String>()

    private fun typeName(c: Class<*>): String {
        c.getAnnotation(GqlFragment::class.java)?.let { return it.onType }
        val outer = c.enclosingClass
        val name = if (outer != null && Regex("Set\\d+|ListItem|Item|Short|Full|Data").matches(c.simpleName)) outer.simpleName else c.simpleName
        // A DTO class reads the same GraphQL type as its model class.
        return name.removeSuffix("DTO").ifEmpty { name }.let { PROJECTIONS[it] ?: it }
    }

    /** Model classes that select part of another type under a name of their own (Customer.LastOrder: an order's date). */
    private val PROJECTIONS = mapOf("LastOrder" to "Order")

    private fun raw(t: Type): Class<*> = when (t) {
        is Class<*> -> t
        is ParameterizedType -> t.rawType as Class<*>
        is WildcardType -> raw(t.upperBounds[0])
        is TypeVariable<*> -> raw(t.bounds[0])
        else -> Any::class.java
    }

    private fun leaf(c: Class<*>, fieldName: String): String = when {
        fieldName == "id" || fieldName.endsWith("Id") && (c == String::class.java || c == java.lang.Long::class.java || c == Long::class.javaPrimitiveType) -> "ID"
        c == String::class.java || c == Char::class.java -> "String"
        c == Int::class.javaPrimitiveType || c == Integer::class.java || c == Short::class.javaPrimitiveType || c == java.lang.Short::class.java -> "Int"
        c == Long::class.javaPrimitiveType || c == java.lang.Long::class.java -> "Int"
        c == Double::class.javaPrimitiveType || c == java.lang.Double::class.java || c == Float::class.javaPrimitiveType || c == java.lang.Float::class.java || java.math.BigDecimal::class.java == c -> "Float"
        c == Boolean::class.javaPrimitiveType || c == java.lang.Boolean::class.java -> "Boolean"
        c.name.endsWith("LocalDateTime") || c.name.endsWith("OffsetDateTime") || c.name.endsWith("ZonedDateTime") || c == java.util.Date::class.java -> "DateTime"
        c.name.endsWith("LocalDate") -> "Date"
        c.isEnum -> { val n = c.simpleName; enums.getOrPut(n) { c.enumConstants.map { e -> (e as Enum<*>).let { c.getField(it.name).getAnnotation(Json::class.java)?.name ?: it.name } } }; n }
        else -> "JSON"
    }

    private fun gqlType(t: Type, field: java.lang.reflect.Field?, fieldName: String, bindings: Map<String, Type>): String {
        val resolved = if (t is TypeVariable<*>) bindings[t.name] ?: t else t
        val c = raw(resolved)
        val qts = field?.getAnnotation(QueryTypes::class.java)?.value?.toList() ?: listOfNotNull(field?.getAnnotation(QueryType::class.java))
        if (List::class.java.isAssignableFrom(c) || Collection::class.java.isAssignableFrom(c)) {
            val arg = (resolved as? ParameterizedType)?.actualTypeArguments?.get(0) ?: Any::class.java
            return "[" + gqlType(arg, field, fieldName, bindings) + "]"
        }
        if (c.isArray) return "[" + gqlType(c.componentType, field, fieldName, bindings) + "]"
        if (qts.isNotEmpty()) {
            val union = if (Queryable::class.java.isAssignableFrom(c) && !c.isInterface && !Modifier.isAbstract(c.modifiers)) typeName(c) else c.simpleName
            qts.forEach {
                add(it.kClass.java, emptyMap())
                // The member is the type the annotation names, whatever the class is called.
                types[typeName(it.kClass.java)]?.let { fields -> if (it.name !in types) types[it.name] = fields }
                unions.getOrPut(union) { sortedSetOf() } += it.name
            }
            return union
        }
        if ((c.simpleName == "Connection" || c.simpleName == "ConnectionDTO") && resolved is ParameterizedType) {
            val arg = resolved.actualTypeArguments[0]
            val node = gqlType(arg, null, "node", bindings)
            val name = node + "Connection"
            types.getOrPut(name) { linkedMapOf("node" to "[$node]", "edges" to "[${node}Edge]", "pageInfo" to "PageInfo", "totalCount" to "Int") }
            types.getOrPut(node + "Edge") { linkedMapOf("node" to node, "cursor" to "String") }
            return name
        }
        if (Queryable::class.java.isAssignableFrom(c)) { add(resolved, bindings); return typeName(c) }
        return leaf(c, fieldName)
    }

    private fun add(t: Type, outerBindings: Map<String, Type>) {
        val c = raw(t)
        val bindings = HashMap<String, Type>()
        if (t is ParameterizedType) c.typeParameters.forEachIndexed { i, v -> bindings[v.name] = t.actualTypeArguments[i].let { a -> if (a is TypeVariable<*>) outerBindings[a.name] ?: a else a } }
        val key = t.typeName
        if (!done.add(key)) return
        val fields = types.getOrPut(typeName(c)) { LinkedHashMap() }
        var cur: Class<*>? = c
        var curBindings: Map<String, Type> = bindings
        while (cur != null && cur != Any::class.java) {
            for (f in cur.declaredFields) {
                if (Modifier.isStatic(f.modifiers) || Modifier.isTransient(f.modifiers) || f.isSynthetic || '$' in f.name) continue
                val name = f.getAnnotation(GqlFieldAlias::class.java)?.aliasFor ?: f.name
                if (name in fields) continue
                fields[name] = "?"
                fields[name] = try { gqlType(f.genericType, f, name, curBindings) } catch (e: Throwable) { "JSON" }
            }
            // A superclass's type parameters take what the subclass gives them (ProductConnection : Connection<Product.Set2>).
            val superType = cur.genericSuperclass
            val outer = curBindings
            curBindings = if (superType is ParameterizedType) {
                raw(superType).typeParameters.mapIndexed { i, v -> v.name to superType.actualTypeArguments[i].let { a -> if (a is TypeVariable<*>) outer[a.name] ?: a else a } }.toMap()
            } else emptyMap()
            cur = cur.superclass
        }
    }


    private fun addResultFields(result: Class<*>) {
        result.declaredFields.filter { !Modifier.isStatic(it.modifiers) && !it.isSynthetic }.forEach { field ->
            val c = raw(field.genericType)
            if (c.enclosingClass != null && c.simpleName == "Payload") addResultFields(c)
            else try { gqlType(field.genericType, field, field.name, emptyMap()) } catch (e: Throwable) { System.err.println("skipped ${result.name}.${field.name}: $e") }
        }
    }

    /**
     * The SDL of every model class found under [classes], the chat gateway's ([mg]) or the CRM's;
     * leaving out the types [handSchema] defines itself, and giving a field the directive the
     * hand-written schema [directivesFrom] gives the same field.
     */
    fun generate(classes: File, mg: Boolean = false, handSchema: String = "", directivesFrom: String = handSchema): String {
        val handTypes = SchemaParser().parse(handSchema).types().keys
        val handDirectives = HashMap<String, String>()
        val directiveSource = SchemaParser().parse(directivesFrom)
        (directiveSource.types().values + directiveSource.objectTypeExtensions().values.flatten()).filterIsInstance<ImplementingTypeDefinition<*>>().forEach { type ->
            type.fieldDefinitions.forEach { field ->
                if (field.directives.isNotEmpty()) {
                    handDirectives["${type.name}.${field.name}"] = field.directives.joinToString(" ") { AstPrinter.printAst(it) }
                }
            }
        }
        classes.resolve("com/telravia/mobile/model").walkTopDown()
            .filter { it.isFile && it.name.endsWith(".class") && ("/mg/" in it.path) == mg && "/query/" !in it.path && "JsonAdapter" !in it.name && !Regex(".*\\$[0-9].*|.*Creator.*|.*Companion.*|.*\\$\\$.*|.*WhenMappings.*").matches(it.name) }
            .mapNotNull { f -> try { Class.forName(f.relativeTo(classes).path.removeSuffix(".class").replace('/', '.'), false, javaClass.classLoader) } catch (e: Throwable) { null } }
            .filter { Queryable::class.java.isAssignableFrom(it) && !it.isInterface && !Modifier.isAbstract(it.modifiers) && it.typeParameters.isEmpty() && !it.isAnonymousClass }
            .sortedBy { it.name }
            .forEach { try { add(it, emptyMap()) } catch (e: Throwable) { System.err.println("skipped $it: $e") } }
        // The types the operation classes' results read (connections, the event types their
        // annotations name), without the Result and Payload classes themselves.
        listOf("model", "data/webservice/graphql", "domain/webservice/graphql")
            .flatMap { classes.resolve("com/telravia/mobile/$it").walkTopDown().toList() }
            .filter { it.isFile && it.name.endsWith("\$Result.class") && ("/mg/" in it.path) == mg && ("/query/" in it.path || "/mutation/" in it.path) }
            .mapNotNull { f -> try { Class.forName(f.relativeTo(classes).path.removeSuffix(".class").replace('/', '.'), false, javaClass.classLoader) } catch (e: Throwable) { null } }
            .forEach(::addResultFields)
        val out = StringBuilder(if (mg) MG_HEADER else HEADER)
        types.filterKeys { it !in handTypes && it !in unions }.forEach { (name, fields) ->
            out.append("type $name {\n")
            // A class without fields is selected as { __typename }; its type still needs a field.
            if (fields.isEmpty()) out.append("  value: JSON\n")
            fields.forEach { (field, type) -> out.append("  $field: $type${(RELATIONS["$name.$field"] ?: handDirectives["$name.$field"])?.let { " $it" } ?: ""}\n") }
            out.append("}\n\n")
        }
        unions.filterKeys { it !in handTypes }.forEach { (name, members) -> out.append("union $name = ${members.joinToString(" | ")}\n\n") }
        enums.filterKeys { it !in handTypes }.forEach { (name, values) -> out.append("enum $name {\n${values.joinToString("\n") { "  $it" }}\n}\n\n") }
        return out.toString().trimEnd() + "\n"
    }

    companion object {
        private const val HEADER = """# CRM server stand-in (see README "Stand-ins"): the object, enum and union types of the CRM
# GraphQL schema, written out from the app's model classes (their fields, as graphql_builder selects
# them) and given the directives that tie relations to the store (StoreGraphQL.kt), by
# SchemaTypesFromModels. The root fields, inputs and the types the models don't cover yet are in
# crm-schema.graphqls.

"""

        /** Relations resolved from the store rather than read from the stored object. */
        private val RELATIONS = mapOf(
            "Customer.site" to "@ref(collection: \"sites\", key: \"siteId\")",
            "Customer.manager" to "@ref(collection: \"users\", key: \"managerId\")",
            "Customer.ordersCount" to "@countChildren(collection: \"orders\", key: \"customerId\")",
            "Customer.tags" to "@children(collection: \"tagLinks\", key: \"customerId\")",
            "CustomerCorporate.site" to "@ref(collection: \"sites\", key: \"siteId\")",
            "CustomerCorporate.manager" to "@ref(collection: \"users\", key: \"managerId\")",
            "CustomerCorporate.ordersCount" to "@countChildren(collection: \"orders\", key: \"customerCorporateId\")",
            "CustomFieldWithSingleValue.field" to "@custom(name: \"customFieldByCode\")",
            "CustomFieldWithSingleValue.value" to "@custom(name: \"customFieldValue\")",
            "CustomFieldWithSingleValue.valueElement" to "@custom(name: \"customFieldValueElement\")",
            "OrderNotification.order" to "@ref(collection: \"orders\", key: \"orderId\")",
            "CustomerTag.tag" to "@ref(collection: \"tags\", key: \"tagId\")",
            "Status.group" to "@ref(collection: \"statusGroups\", key: \"groupId\")",
            "StatusGroup.statuses" to "@children(collection: \"statuses\", key: \"groupId\")",
            "Offer.product" to "@ref(collection: \"products\", key: \"productId\")",
            "Product.offersWithPagination" to "@children(collection: \"offers\", key: \"productId\")",
            "OrderProduct.offer" to "@ref(collection: \"offers\", key: \"offerId\")",
            "Ticket.user" to "@custom(name: \"ticketUser\")",
            "Ticket.lastMessage" to "@custom(name: \"ticketLastMessage\")",
            "TaskComment.user" to "@ref(collection: \"users\", key: \"userId\")",
            "User.isMe" to "@custom(name: \"userIsMe\")",
            "TaskComment.task" to "@ref(collection: \"tasks\", key: \"taskId\")",
            "TelephonyCall.manager" to "@ref(collection: \"users\", key: \"managerId\")",
            "TelephonyCall.customer" to "@ref(collection: \"customers\", key: \"customerId\")",
            "Payment.status" to "@ref(collection: \"paymentStatuses\", key: \"statusId\")",
            "Payment.type" to "@ref(collection: \"paymentTypes\", key: \"typeId\")",
            "Message.documents" to "@children(collection: \"documents\", key: \"messageId\")",
            "Inventory.store" to "@ref(collection: \"stores\", key: \"storeId\")",
            "Settings.isFrozen" to "@custom(name: \"isFrozen\")",
            "Settings.mgSettings" to "@custom(name: \"mgSettings\")",
            "Me.user" to "@ref(collection: \"users\", key: \"id\")",
        )

        private const val MG_HEADER = """# Chat gateway (MG) stand-in (see README "Stand-ins"): the object, enum and union types of its
# GraphQL schema, written out from the app's chat model classes (com.telravia.mobile.model.mg) by
# SchemaTypesFromModels, with the directives of mg-schema.graphqls, which holds the root fields,
# the inputs and the types the models don't cover.

"""

        /** Arguments: the compiled classes, the types file to write, the hand-written schema, and "mg" for the chat gateway's. */
        @JvmStatic
        fun main(args: Array<String>) {
            val hand = File(args[2]).readText()
            File(args[1]).writeText(SchemaTypesFromModels().generate(File(args[0]), args.getOrNull(3) == "mg", hand, args.getOrNull(4)?.let { File(it).readText() } ?: hand))
        }
    }
}
