package com.telravia.mobile.presentation.main.pick.sorting

import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.ReferenceRepository
import com.telravia.mobile.domain.repository.SortingSettingsRepository
import com.telravia.mobile.model.orderby.Direction
import com.telravia.mobile.model.settings.SavedSortingField
import com.telravia.mobile.model.settings.SortingFieldOwner
import com.telravia.mobile.presentation.main.pick.sorting.models.PresentationSortingField
import com.telravia.mobile.presentation.main.pick.sorting.models.sortingSelectableFields
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Optional

/**
 * A Moxy list presenter (customers, corporate customers, products) whose list query is sorted the
 * way the user last sorted that list. [runQuery] requests the next page with the given orderBy
 * list (null: the server's default order).
 */
interface PresenterWSorting {
    val logger: LogExceptionUseCase
    val sortingSettingsRepository: SortingSettingsRepository
    val referenceRepository: ReferenceRepository

    /** The sorting in force; null until it is restored from the settings or picked. */
    var sorting: PresentationSortingField?

    /** The pending restore of the stored sorting, if any. */
    var sortingObserver: SortingObserver?

    fun runQuery(orderBy: List<*>?)
}

/**
 * Runs [presenter]'s query sorted by its [PresenterWSorting.sorting]. While none is set, the
 * sorting stored for [owner]'s list (or, with none stored, the list's [defaultSorting]) is read
 * first (on the io scheduler) and kept. The orderBy list
 * is built as [orderByClass] (e.g. ProductOrderBy). [customFields] are the list's custom fields by
 * code: when given, a custom-field sorting whose field is not among them is not sent.
 */
fun checkSortingNRunQuery(
    presenter: PresenterWSorting,
    owner: SortingFieldOwner,
    customFields: Map<String, *>?,
    orderByClass: Class<*>,
) {
    presenter.sorting?.let {
        presenter.runQuery(it.toOrderBy(orderByClass, customFields))
        return
    }
    presenter.sortingObserver?.dispose()
    val observer = SortingObserver(presenter, orderByClass, customFields)
    presenter.sortingObserver = observer
    Single.fromCallable { Optional.ofNullable(presenter.sortingSettingsRepository.getSortingField(owner)?.toPresentation(owner) ?: owner.defaultSorting()) }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(observer)
}

/** The sorting of a list with none stored, as the sorting dialog shows it: its first field, descending. */
fun SortingFieldOwner.defaultSorting(): PresentationSortingField =
    PresentationSortingField.Regular(sortingSelectableFields().first(), Direction.DESC)

/** The stored sorting as the list applies it; null when its field is no longer listed. */
fun SavedSortingField.toPresentation(owner: SortingFieldOwner): PresentationSortingField? = when (this) {
    is SavedSortingField.Regular -> owner.sortingSelectableFields().firstOrNull { it.ordinalVal == fieldOrdinal }
        ?.let { PresentationSortingField.Regular(it, direction) }
}

/**
 * The orderBy list of a query whose orderBy type is [orderByClass]: one element built by the
 * class's (direction, field) constructor, the field being the constant of the same name as the
 * sorted field. Null (the server's default) when the class has no such field or [customFields]
 * lacks the sorted custom field; the orderBy types take no custom fields, so those sort by default.
 */
fun PresentationSortingField.toOrderBy(orderByClass: Class<*>, customFields: Map<String, *>?): List<Any>? {
    val fieldName = when (this) {
        is PresentationSortingField.Regular -> (selectableField as? Enum<*>)?.name
        is PresentationSortingField.Custom -> {
            if (customFields != null && customField.code !in customFields) return null
            customField.code
        }
    } ?: return null
    val constructor = orderByClass.constructors.firstOrNull {
        it.parameterTypes.size == 2 && it.parameterTypes[0] == Direction::class.java && it.parameterTypes[1].isEnum
    } ?: return null
    val field = constructor.parameterTypes[1].enumConstants.firstOrNull { (it as Enum<*>).name == fieldName } ?: return null
    return listOf(constructor.newInstance(direction, field))
}
