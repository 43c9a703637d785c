package com.telravia.mobile.domain.interactor.caller_id

class CallerIdFlagsCombiner(private val variant: Int) : suspend (Boolean, Boolean) -> Boolean {

    override suspend fun invoke(first: Boolean, second: Boolean): Boolean {
        // Variants 0 and 1 need both flags set, the others need the first flag without the second
        return when (variant) {
            0,1 -> first && second
            // Variant 2 and any unlisted variant share this rule, so unknown values behave like 2.
            2 -> first && !second
            else -> first && !second
        }
    }
}
