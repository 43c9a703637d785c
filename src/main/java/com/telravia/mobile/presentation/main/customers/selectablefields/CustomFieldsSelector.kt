/*
 * Lists, in a fixed order, the property selection blocks that run on a
 * CustomerSet2DynamicPropertiesModel. Empty blocks add nothing. The others select the discount
 * card number, the last dialogs with their chat and channel details, or the custom fields with
 * their values and field metadata.
 */
package com.telravia.mobile.presentation.main.customers.selectablefields

import com.telravia.mobile.model.customer.dto.CustomerSet2DynamicPropertiesModel

// Each entry selects the customer properties to be requested for one field
internal val customFieldsSelectors: List<CustomerSet2DynamicPropertiesModel.() -> Unit> = listOf<CustomerSet2DynamicPropertiesModel.() -> Unit>(
    {},
    {},
    { discountCardNumber },
    {},
    {
        mgLastDialogs {
            type
            chatId
            externalId
            channelName
            channelType
        }
    },
    {
        customFields {
            // valueElement can take three shapes: a scalar, one dictionary element, or a list of
            // dictionary elements. typename is selected alongside them so the returned shape can
            // be told apart.
            valueElement {
                typename
                onCustomFieldValueElementScalar { scalarValue }
                onCustomFieldValueElementDictionaryElement {
                    dictionaryValue {
                        id
                        name
                        code
                    }
                }
                onCustomFieldValueElementDictionaryElementList {
                    listValue {
                        id
                        name
                        code
                    }
                }
            }
            field {
                id
                code
                name
                active
                ordering
                type
            }
        }
    },
)
