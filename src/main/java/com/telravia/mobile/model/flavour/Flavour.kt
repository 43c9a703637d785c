package com.telravia.mobile.model.flavour

/**
 * The brand build of the app.
 */
enum class Flavour {
    TELRAVIA,
}
