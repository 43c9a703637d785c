/*
 * Holds an ordered list of property selection blocks that run on a
 * CustomerSet2DynamicPropertiesModel. Empty entries select nothing. The others pick data such as
 * the last order's creation time, source details, the margin sum, attachment ids, the site name or
 * subscriptions.
 */
package com.telravia.mobile.presentation.main.customers.selectablefields

import com.telravia.mobile.model.customer.dto.CustomerSet2DynamicPropertiesModel

// Each entry selects the customer properties to be requested for one field
internal val dynamicPropertiesSelectors: List<CustomerSet2DynamicPropertiesModel.() -> Unit> = listOf<CustomerSet2DynamicPropertiesModel.() -> Unit>(
    {},
    {},
    { lastOrder { createdAt } },
    {},
    { source { name } },
    { source { medium } },
    { source { keyword } },
    { source { campaign } },
    { source { adContent } },
    {
        marginSumm {
            amount
            currency
        }
    },
    {},
    {},
    {},
    {},
    {},
    { attachments { id } },
    { site { name } },
    {},
    {},
    {
        customerSubscriptions {
            id
            changedAt
            subscription
            subscribed
        }
    },
)
