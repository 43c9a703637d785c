package com.telravia.mobile.presentation.main.orders.detail.delivery.packages

/**
 * What the package page edits: a package still to be created ([NEW]) or one of the order's
 * packages ([OLD]), whose title suffix is [OLD.packageUpdateDate] (the package's number).
 */
sealed class TypePackage<out T>(val value: T) {

    object NEW : TypePackage<Unit>(Unit)

    data class OLD(val packageUpdateDate: String) : TypePackage<String>(packageUpdateDate)
}

/** A package page was given a type it does not know. */
object InvalidTypeException : IllegalStateException("Unknown package type")

/** The fields of the package header an error can point at. */
object Enums {
    enum class ErrorPackageFrom { FROM_HEIGHT, FROM_WEIGHT, FROM_LENGTH, FROM_WIDTH, FROM_ID }
}

/** An error of the package header field [from], with its message [errorText] (a string resource). */
data class ErrorPackage(val from: Enums.ErrorPackageFrom, val errorText: Int)

/**
 * The errors of package [uuid]'s header fields in this check result, one per field in error, each
 * with the required-field message (the only one the package check gives).
 */
fun com.telravia.mobile.presentation.main.orders.detail.delivery.packages.model.DeliveryPackageErrorModel.toErrorPackages(
    uuid: String,
): List<ErrorPackage> {
    if (this.uuid != uuid) return emptyList()
    val errorText = com.telravia.mobile.R.string.all_field_is_required
    return listOfNotNull(
        height?.let { ErrorPackage(Enums.ErrorPackageFrom.FROM_HEIGHT, errorText) },
        id?.let { ErrorPackage(Enums.ErrorPackageFrom.FROM_ID, errorText) },
        length?.let { ErrorPackage(Enums.ErrorPackageFrom.FROM_LENGTH, errorText) },
        weight?.let { ErrorPackage(Enums.ErrorPackageFrom.FROM_WEIGHT, errorText) },
        width?.let { ErrorPackage(Enums.ErrorPackageFrom.FROM_WIDTH, errorText) },
    )
}
