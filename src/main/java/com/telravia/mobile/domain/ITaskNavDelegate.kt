package com.telravia.mobile.domain

/** Opens task screens from the lists of orders and customers. */
interface ITaskNavDelegate
