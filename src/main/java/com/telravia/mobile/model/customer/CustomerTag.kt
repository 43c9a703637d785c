package com.telravia.mobile.model.customer

/** The customer tag under the name the customer screen imports it by. */
typealias CustomerTag = com.telravia.mobile.model.customer.tag.CustomerTag
