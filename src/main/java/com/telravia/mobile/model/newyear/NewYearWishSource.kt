package com.telravia.mobile.model.newyear

/**
 * Where a New Year wish was written.
 */
enum class NewYearWishSource {
    Mobile,
}
