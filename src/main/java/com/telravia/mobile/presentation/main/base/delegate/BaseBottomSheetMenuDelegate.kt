package com.telravia.mobile.presentation.main.base.delegate

import com.telravia.mobile.presentation.app.utils.toErrorMessage
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.telravia.core.android.clone
import com.telravia.core.android.lifecycle.Event
import com.telravia.core.post
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.presentation.app.toast.Toast
import com.telravia.mobile.presentation.main.base.viewmodel.BaseViewModel
import kotlinx.parcelize.Parcelize
import kotlin.reflect.KClass

abstract class BaseBottomSheetMenuDelegate<E : Parcelable>(
    val logExceptionUseCase: LogExceptionUseCase,
    val handle: SavedStateHandle,
    private val viewModel: BaseViewModel,
) : BaseViewModelDelegate(viewModel) {

    /**
     * The key includes the concrete subclass name, so each delegate type restores its own entity
     * after recreation.
     */
    var _menuEntity: Parcelable? = handle[KEY_ENTITY_ + this::class.java.simpleName]

    val showBottomSheetMenuEvent = MutableLiveData<Event<Menu>>()
    val onShowBottomSheetMenuEvent = showBottomSheetMenuEvent as LiveData<Event<Menu>>

    /**
     * Final, so every subclass logs the error and shows an error toast.
     */
    final override fun onCoroutineException(throwable: Throwable) {
        logExceptionUseCase.log(throwable)
        viewModel.showToastEvent.post(
            Toast.Args(Toast.Action.ERROR, message = throwable.toErrorMessage())
        )
    }

    /**
     * Returns a clone of the entity passed to [showMenu] and clears it from the saved state
     *
     * @see clone
     */
    fun readMenuEntityOnce(): E {
        // The copy is taken before the saved state and the field are cleared. A second call finds
        // null and throws.
        @Suppress("UNCHECKED_CAST") val entity = _menuEntity?.clone() as E?
        handle[KEY_ENTITY_ + this::class.java.simpleName] = null
        _menuEntity = null
        return requireNotNull(entity) { "Menu entity must be read only once after showMenu() was called!" }
    }

    /**
     * @param isLongTap: logs the long-tap analytics event when true
     */
    fun showMenu(
        entity: E,
        projection: Menu.Projection?,
        isLongTap: Boolean
    ) {
        if (isLongTap) {
            logAnalyticsLongTapEvent(entity)
        }
        // Uses the same per-subclass key as the constructor, so readMenuEntityOnce still works
        // after the state is restored.
        handle[KEY_ENTITY_ + javaClass.simpleName] = entity
        _menuEntity = entity
        showBottomSheetMenuEvent.post(
            Menu(
                entity = entity,
                items = getPlojectedMenuItems(entity, projection)
            )
        )
    }

    /**
     * Converts viewmodel item into Menu.item list
     * */
    abstract fun buildMenuItemsList(entity: E): List<Menu.Item>

    /**
     * Applies projection: filtering by showItems and sorting by position in showItems
     *
     * If final list contains the singe [Menu.ItemList] it "replaces" itself with it's items
     * to avoid nesting
     */
    fun getPlojectedMenuItems(entity: E, projection: Menu.Projection?): List<Menu.Item> {
        return buildMenuItemsList(entity).run {
            // With no projection, every built item is kept in build order. Otherwise unlisted
            // classes are dropped and the rest follow showItems iteration order. Example:
            // showItems {B, A} and built [A, C, B] give [B, A].
            projection?.let { nonNullProjection ->
                filterTo(ArrayList()) { item ->
                    item::class in nonNullProjection.showItems
                }.sortedBy { item -> nonNullProjection.showItems.indexOf(item::class) }
            } ?: this
        }.let {
            // Only one level is unwrapped: [ItemList([X, Y])] becomes [X, Y].
            if (it.size == 1 && it.first() is Menu.ItemList) {
                (it.first() as Menu.ItemList).items
            } else it
        }
    }


    /** Use for deciding whether entity list has any menu options for that entity */
    fun isMenuNonEmpty(entity: E, projection: Menu.Projection?): Boolean {
        // Builds and projects the full list on every call.
        return getPlojectedMenuItems(entity, projection).isNotEmpty()
    }

    abstract fun logAnalyticsLongTapEvent(entity: E)

    /**
     * @property entity the entity the menu is shown for
     * @property items menu items for the entity
     */
    @Parcelize
    data class Menu(val entity: Parcelable, val items: List<Item>) : Parcelable {

        // Items must be Parcelable because Menu is parcelized together with them.
        interface Item : Parcelable

        /**
         * Selects which menu items are shown and in which order
         */
        abstract class Projection {
            abstract val showItems: Set<KClass<out Item>>
        }

        /**
         * Several menu items grouped as one item
         */
        interface ItemList : Item {
            val items: List<Item>
        }
    }

    companion object {
        private const val KEY_ENTITY_ = "KEY_ENTITY_"
    }
}
