/*
 * Builds a GraphQL sub-selection through side effects: reading a model's property records a leaf
 * field, and calling a function with a block records a nested field or an inline fragment filled
 * by what the block reads on a fresh child model. The base class keeps fields and fragments in
 * insertion-ordered maps and merges repeated selections of one name or type.
 * CustomerSet2DynamicPropertiesModel and its child models list the Customer.Set2 fields a
 * customers list may add, down to custom field values.
 */
package com.telravia.mobile.model.customer.dto

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.SubSelection

/**
 * A selection built by reading properties: each property read selects that field, each call with
 * a block selects the field with the fields the block reads on the nested model. [toSubSelection]
 * gives what was selected, each field once, in the order first read.
 */
abstract class DynamicPropertiesModel {
    /**
     * Keyed by field name; LinkedHashMap keeps first-insertion order, and putting an existing key
     * again in nested keeps its place.
     */
    private val fields = LinkedHashMap<String, Field>()
    /**
     * Inline fragments by type condition, merged per type and emitted in first-use order.
     */
    private val fragments = LinkedHashMap<String, SubSelection>()

    /**
     * getOrPut records the name once, so reading the same property again changes nothing.
     */
    protected fun leaf(name: String) {
        fields.getOrPut(name) { Field(name, null, emptyList(), null) }
    }

    /**
     * Runs the block on the fresh model, then stores its selection under name, merged with any
     * earlier one: source { name } followed by source { medium } ends as one source field
     * selecting name and medium.
     */
    protected fun <M : DynamicPropertiesModel> nested(name: String, model: M, block: M.() -> Unit) {
        model.block()
        val previous = fields[name]?.subSelection
        fields[name] = Field(name, null, emptyList(), merge(previous, model.toSubSelection()))
    }

    /**
     * Like nested, but the block's selection becomes an inline fragment on type, and two blocks
     * for one type merge into one fragment.
     */
    protected fun <M : DynamicPropertiesModel> onType(type: String, model: M, block: M.() -> Unit) {
        model.block()
        fragments[type] = merge(fragments[type], model.toSubSelection())
    }

    /**
     * Returns a new SubSelection on each call; reads made afterwards keep adding to the maps.
     */
    fun toSubSelection(): SubSelection =
        SubSelection(fields.values.toList(), fragments.map { (type, selection) -> SubSelection.InlineFragment(type, selection) })

    /**
     * Unions two selections by responseName, keeping where each name first appeared and merging
     * recursively a name that has sub-selections on both sides. Inline fragments of both sides are
     * concatenated, not merged by type.
     */
    private fun merge(previous: SubSelection?, added: SubSelection): SubSelection {
        if (previous == null) return added
        val byName = LinkedHashMap<String, Field>()
        (previous.fields + added.fields).forEach { field ->
            val earlier = byName[field.responseName]?.subSelection
            val later = field.subSelection
            byName[field.responseName] =
                if (earlier != null && later != null) Field(field.responseName, null, emptyList(), merge(earlier, later)) else field
        }
        return SubSelection(byName.values.toList(), previous.inlineFragments + added.inlineFragments)
    }
}

/** The properties of a customer (Customer.Set2) a customers list asks for beyond its fixed ones. */
class CustomerSet2DynamicPropertiesModel : DynamicPropertiesModel() {
    /**
     * A property read with a side effect: a bare discountCardNumber line in a builder block
     * selects the field, and the Unit value means nothing.
     */
    val discountCardNumber: Unit get() = leaf("discountCardNumber")

    /**
     * Each call builds a fresh child model, so lastOrder { createdAt } selects lastOrder with
     * createdAt, merged into any earlier lastOrder.
     */
    fun lastOrder(block: LastOrderModel.() -> Unit) = nested("lastOrder", LastOrderModel(), block)
    fun source(block: SourceModel.() -> Unit) = nested("source", SourceModel(), block)
    fun marginSumm(block: MoneyModel.() -> Unit) = nested("marginSumm", MoneyModel(), block)
    fun attachments(block: IdModel.() -> Unit) = nested("attachments", IdModel(), block)
    fun site(block: NamedModel.() -> Unit) = nested("site", NamedModel(), block)
    fun customerSubscriptions(block: CustomerSubscriptionModel.() -> Unit) =
        nested("customerSubscriptions", CustomerSubscriptionModel(), block)
    fun mgLastDialogs(block: LastDialogModel.() -> Unit) = nested("mgLastDialogs", LastDialogModel(), block)
    fun customFields(block: CustomFieldValueModel.() -> Unit) = nested("customFields", CustomFieldValueModel(), block)

    class LastOrderModel : DynamicPropertiesModel() {
        val createdAt: Unit get() = leaf("createdAt")
    }

    class SourceModel : DynamicPropertiesModel() {
        val name: Unit get() = leaf("name")
        val medium: Unit get() = leaf("medium")
        val keyword: Unit get() = leaf("keyword")
        val campaign: Unit get() = leaf("campaign")
        val adContent: Unit get() = leaf("adContent")
    }

    class MoneyModel : DynamicPropertiesModel() {
        val amount: Unit get() = leaf("amount")
        val currency: Unit get() = leaf("currency")
    }

    class IdModel : DynamicPropertiesModel() {
        val id: Unit get() = leaf("id")
    }

    class NamedModel : DynamicPropertiesModel() {
        val name: Unit get() = leaf("name")
    }

    class CustomerSubscriptionModel : DynamicPropertiesModel() {
        val id: Unit get() = leaf("id")
        val changedAt: Unit get() = leaf("changedAt")
        val subscription: Unit get() = leaf("subscription")
        val subscribed: Unit get() = leaf("subscribed")
    }

    class LastDialogModel : DynamicPropertiesModel() {
        val type: Unit get() = leaf("type")
        val chatId: Unit get() = leaf("chatId")
        val externalId: Unit get() = leaf("externalId")
        val channelName: Unit get() = leaf("channelName")
        val channelType: Unit get() = leaf("channelType")
    }

    /** A custom field's value with its definition. */
    class CustomFieldValueModel : DynamicPropertiesModel() {
        fun valueElement(block: ValueElementModel.() -> Unit) = nested("valueElement", ValueElementModel(), block)
        fun field(block: FieldDefinitionModel.() -> Unit) = nested("field", FieldDefinitionModel(), block)
    }

    /** A value element, which is a scalar, a dictionary element or a list of them. */
    class ValueElementModel : DynamicPropertiesModel() {
        /**
         * Selects GraphQL's __typename meta field, which tells in the result which of the three
         * fragment types below the value element is.
         */
        val typename: Unit get() = leaf("__typename")

        /**
         * The type strings must match the schema's type names exactly, since they become the
         * fragments' type conditions.
         */
        fun onCustomFieldValueElementScalar(block: ScalarModel.() -> Unit) =
            onType("CustomFieldValueElementScalar", ScalarModel(), block)
        fun onCustomFieldValueElementDictionaryElement(block: DictionaryElementModel.() -> Unit) =
            onType("CustomFieldValueElementDictionaryElement", DictionaryElementModel(), block)
        fun onCustomFieldValueElementDictionaryElementList(block: DictionaryElementListModel.() -> Unit) =
            onType("CustomFieldValueElementDictionaryElementList", DictionaryElementListModel(), block)
    }

    class ScalarModel : DynamicPropertiesModel() {
        val scalarValue: Unit get() = leaf("scalarValue")
    }

    class DictionaryElementModel : DynamicPropertiesModel() {
        /**
         * dictionaryValue and listValue both take a DictionaryValueModel, so one element and a
         * list of them select the same id, name and code.
         */
        fun dictionaryValue(block: DictionaryValueModel.() -> Unit) = nested("dictionaryValue", DictionaryValueModel(), block)
    }

    class DictionaryElementListModel : DynamicPropertiesModel() {
        fun listValue(block: DictionaryValueModel.() -> Unit) = nested("listValue", DictionaryValueModel(), block)
    }

    class DictionaryValueModel : DynamicPropertiesModel() {
        val id: Unit get() = leaf("id")
        val name: Unit get() = leaf("name")
        val code: Unit get() = leaf("code")
    }

    /**
     * The custom field's definition, selected beside valueElement under customFields.
     */
    class FieldDefinitionModel : DynamicPropertiesModel() {
        val id: Unit get() = leaf("id")
        val code: Unit get() = leaf("code")
        val name: Unit get() = leaf("name")
        val active: Unit get() = leaf("active")
        val ordering: Unit get() = leaf("ordering")
        val type: Unit get() = leaf("type")
    }
}
