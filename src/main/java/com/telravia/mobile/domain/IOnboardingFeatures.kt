package com.telravia.mobile.domain

/** Features that show an onboarding the first time they are opened. */
interface IOnboardingFeatures {

    enum class Type {
        CALLS,
        DELIVERY_ROUTE,
    }
}
