/*
 * Turns model objects into the inputs for editing and creating addresses, corporate customers and
 * companies. Each Edit class copies the model's values into vals once, at construction, and marks
 * id as required through HasRequiredFields. EditCompanyInput nests an EditCustomerAddressInput for
 * its address, and CreateCustomerAddressInput wraps one next to a customer id. Each class
 * implements FieldMapPresentable, through which these objects are meant to become field maps.
 */
package com.telravia.mobile.data.webservice.graphql.mutation.input

import com.telravia.field_map.HasRequiredFields
import com.telravia.field_map.presentable.FieldMapPresentable
import com.telravia.mobile.model.company.Company
import com.telravia.mobile.model.customer.CustomerCorporate
import com.telravia.mobile.model.customer.address.CustomerAddress
import com.telravia.mobile.model.customfield.CustomFieldWithSingleValue
import com.telravia.mobile.model.other.Contragent

/** The fields of an address the CRM takes in an edit; the [id] is always sent. */
class EditCustomerAddressInput(address: CustomerAddress) : FieldMapPresentable, HasRequiredFields {
    /**
     * Nullable: a new, unsaved address may have no id, even though id is listed as required.
     */
    val id: String? = address.id
    val name: String? = address.name
    /**
     * A non-null Boolean, so this field always has a value, unlike the nullable text fields.
     */
    val isMain: Boolean = address.isMain
    val index: String? = address.index
    val country: String? = address.country
    val region: String? = address.region
    val city: String? = address.city
    val street: String? = address.street
    val building: String? = address.building
    val house: String? = address.house
    val housing: String? = address.housing
    /**
     * Block and floor are Ints, while house, housing and flat stay strings.
     */
    val block: Int? = address.block
    val flat: String? = address.flat
    val floor: Int? = address.floor
    val metro: String? = address.metro
    val notes: String? = address.notes
    val text: String? = address.text

    @Transient
    override val requiredFieldNames: Set<String>? = setOf("id")
}

/** A new address of the customer [customerId]. */
class CreateCustomerAddressInput(val customerId: String, address: CustomerAddress) : FieldMapPresentable {
    /**
     * The nested input still declares id as required, even when the address is new and its id is
     * null.
     */
    val address: EditCustomerAddressInput = EditCustomerAddressInput(address)
}

/** The fields of a corporate customer the CRM takes in an edit; the [id] is always sent. */
class EditCustomerCorporateInput(customerCorporate: CustomerCorporate.Set1) : FieldMapPresentable, HasRequiredFields {
    val id: String? = customerCorporate.id
    val nickName: String? = customerCorporate.nickName
    /**
     * Sends the site's code, not the site object; null when no site is set.
     */
    val site: String? = customerCorporate.site?.code
    /**
     * Only the manager's id is sent; null when there is no manager.
     */
    val managerId: String? = customerCorporate.manager?.id
    val vip: Boolean = customerCorporate.vip
    val bad: Boolean = customerCorporate.bad
    val personalDiscount: Double? = customerCorporate.personalDiscount
    val discountCardNumber: String? = customerCorporate.discountCardNumber
    /**
     * Holds the same list object as the model, unlike EditCompanyInput, which copies its list with
     * toList.
     */
    val customFields: List<CustomFieldWithSingleValue>? = customerCorporate.customFields

    /**
     * Transient like the others; it names id as the one field that is always sent.
     */
    @Transient
    override val requiredFieldNames: Set<String>? = setOf("id")
}

/** The fields of a company the CRM takes in an edit; the [id] is always sent. */
class EditCompanyInput(company: Company.Set1) : FieldMapPresentable, HasRequiredFields {
    val id: String? = company.id
    val active: Boolean? = company.active
    val name: String? = company.name
    val brand: String? = company.brand
    val isMain: Boolean = company.isMain
    val site: String? = company.site
    val contragent: Contragent? = company.contragent
    /**
     * Wraps the company's address in an address input, which carries its own required id; null
     * when the company has no address.
     */
    val address: EditCustomerAddressInput? = company.address?.let(::EditCustomerAddressInput)
    /**
     * toList makes a new list, so later changes to the company's list do not reach this input;
     * null stays null.
     */
    val customFields: List<CustomFieldWithSingleValue>? = company.customFields?.toList()

    @Transient
    override val requiredFieldNames: Set<String>? = setOf("id")
}
