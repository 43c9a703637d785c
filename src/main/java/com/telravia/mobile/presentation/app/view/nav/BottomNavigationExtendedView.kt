/*
 * Bottom navigation bar whose menu is rebuilt from one of four fixed item profiles. setProfile
 * looks up the profile's items in PROFILES, checks their count, picks which tab to keep selected
 * and then replaces the menu. Saved state carries the chosen profile, so restoring rebuilds the
 * same menu. The init block reads theme attributes and turns system bar insets into padding.
 * setProfile reads the injected applicationFlavour, so it has to run after injection.
 */
package com.telravia.mobile.presentation.app.view.nav

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.Menu
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsCompat.Type.systemBars
import androidx.core.view.updatePadding
import com.google.android.material.R.styleable
import com.google.android.material.internal.ThemeEnforcement
import com.telravia.core.android.doOnApplyWindowInsets
import com.telravia.mobile.R
import com.telravia.mobile.R.string
import com.telravia.mobile.domain.IChats
import com.telravia.mobile.domain.IChats.ChatsDemoListFragment
import com.telravia.mobile.domain.IChats.ChatsListFragment
import com.telravia.mobile.domain.IChats.FrozenChatsListFragment
import com.telravia.mobile.domain.ITasks.TasksListFragment
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.model.flavour.Flavour
import com.telravia.mobile.presentation.main.customerpager.CustomerPagerFragment
import com.telravia.mobile.presentation.main.more.MoreFragment
import com.telravia.mobile.presentation.main.orders.OrdersFragment
import com.telravia.mobile.presentation.main.orders.detail.productpager.OrderProductPagerFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.reflect.KClass
import kotlinx.parcelize.Parcelize

@AndroidEntryPoint
class BottomNavigationExtendedView(context: Context, attrs: AttributeSet?) :
		Hilt_BottomNavigationExtendedView(context, attrs) {

	/**
	 * Data class equality compares all four fields, which the contains check in setProfile relies
	 * on.
	 */
	data class NavigationMenuItem(@IdRes val idResId: Int, @DrawableRes val iconResId: Int, @StringRes val textResId: Int, val fragmentClass: KClass<*>)

	class NavigationMenuProfile(val menuItems: List<NavigationMenuItem>)

	/**
	 * The profile is applied before the superclass restores, so the menu is rebuilt from the saved
	 * profile before the superclass state is laid on top of it. If the saved profile equals the
	 * current one, setProfile changes nothing.
	 */
	override fun onRestoreInstanceState(parcelable: Parcelable?) {
		if (parcelable is SavedState) {
			setProfile(parcelable.menuProfile)
			super.onRestoreInstanceState(parcelable.superState)
		} else {
			super.onRestoreInstanceState(parcelable)
		}
	}

	/**
	 * Wraps the superclass state together with the current profile, which may still be null if
	 * setProfile never succeeded.
	 */
	override fun onSaveInstanceState(): Parcelable {
		val superState = super.onSaveInstanceState()
		return SavedState(superState, currentMenuProfile)
	}

	/**
	 * Null until the first successful setProfile, which compares against it to skip rebuilding for
	 * the same profile.
	 */
	var currentMenuProfile: MenuProfile? = null

	@Inject
	lateinit var iChats: IChats

	@Inject
	lateinit var logExceptionUseCase: LogExceptionUseCase

	/**
	 * Injected through its setter and holds false until injection runs.
	 */
	@set:Inject
	var isDebug = false

	@Inject
	lateinit var applicationFlavour: Flavour

	/**
	 * Pads left, right and bottom by the system bar insets and leaves the top untouched. Returning
	 * CONSUMED stops the insets from being passed on to children.
	 */
	private fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
		with(insets.getInsets(systemBars())) {
			view.updatePadding(left = left, right = right, bottom = bottom)
		}
		return WindowInsetsCompat.CONSUMED
	}

	/**
	 * Returns true only when the menu was rebuilt. A null profile, or the one already shown,
	 * returns false and leaves the menu and selection as they are.
	 */
	fun setProfile(menuProfile: MenuProfile?): Boolean {
		if (menuProfile != null && menuProfile != currentMenuProfile) {
			// Every MenuProfile value has an entry in PROFILES, so this lookup finds a list for
			// each of the four values.
			val navigationMenuItems = PROFILES[menuProfile]!!.menuItems
			if (navigationMenuItems.isEmpty())
				throw IllegalArgumentException("NavigationMenuProfile must have at least one item!")
			// maxItemCount comes from the superclass; each shown profile lists five items.
			if (navigationMenuItems.size > maxItemCount)
				throw IllegalArgumentException("BottomNavigationView cannot have more than $maxItemCount items!")

			// Updated only after both checks pass, so a thrown exception leaves the previous
			// profile recorded.
			currentMenuProfile = menuProfile

			// Keep the current tab if the new profile still has it
			val newSelectedItemId =
					if (navigationMenuItems.find { it.idResId == selectedItemId } != null) selectedItemId
					else when (applicationFlavour) {
						// If the selected tab is missing from the new profile, TELRAVIA prefers chats
						// and other flavours take the first item. Example: Products selected,
						// switch to WITH_CHATS: TELRAVIA lands on chats, others on orders.
						Flavour.TELRAVIA -> if(navigationMenuItems.contains(MENU_ITEM_CHATS)) MENU_ITEM_CHATS else navigationMenuItems.first()
						else -> navigationMenuItems.first()
					}.idResId

			// Items are added in list order with the index as menu order, so tab position follows
			// the profile list.
			menu.clear()
			navigationMenuItems.forEachIndexed { index, navigationMenuItem ->
				menu.add(Menu.NONE, navigationMenuItem.idResId, index, navigationMenuItem.textResId)
						.setIcon(navigationMenuItem.iconResId)
			}

			// Set after the items exist, because the new id must be present in the menu for the
			// selection to apply.
			selectedItemId = newSelectedItemId

			return true
		}
		return false
	}

	companion object {

		/**
		 * Each value keys one item list in PROFILES and is what SavedState stores.
		 */
		enum class MenuProfile {
			NO_CHATS,
			WITH_CHATS,
			FROZEN_WITH_CHATS,
			DEMO_CHATS
		}

		/**
		 * Parcelize generates the Parcelable code; the superclass state is nested inside and
		 * unwrapped again in onRestoreInstanceState.
		 */
		@Parcelize
		class SavedState(val superState: Parcelable?, val menuProfile: MenuProfile?) : Parcelable

		/**
		 * Only WITH_CHATS contains this shared item. With Chats selected and a switch to
		 * FROZEN_WITH_CHATS, menu_tab_chats is missing and the item is not in the list, so even
		 * TELRAVIA falls back to the first item, orders.
		 */
		private val MENU_ITEM_CHATS =
			NavigationMenuItem(
					R.id.menu_tab_chats,
					R.drawable.ic_custom_chats,
					string.chats,
					ChatsListFragment::class
			)

		/**
		 * All four profiles start with orders and customers and end with more. NO_CHATS has no
		 * chats tab and puts products fourth. The other three put a chats tab third, each with its
		 * own id and fragment class.
		 */
		val PROFILES =
			mapOf(
					MenuProfile.NO_CHATS to NavigationMenuProfile(
							listOf(
									NavigationMenuItem(
											R.id.menu_tab_orders,
											R.drawable.ic_custom_orders,
											string.orders,
											OrdersFragment::class
									),
									NavigationMenuItem(
											R.id.menu_tab_customers,
											R.drawable.ic_custom_customers,
											string.customers,
											CustomerPagerFragment::class
									),
									NavigationMenuItem(
											R.id.menu_tab_tasks,
											R.drawable.ic_custom_tasks,
											string.tasks,
											TasksListFragment::class
									),
									NavigationMenuItem(
											R.id.menu_tab_products,
											R.drawable.ic_custom_products,
											string.items,
											OrderProductPagerFragment::class
									),
									NavigationMenuItem(
											R.id.menu_tab_more,
											R.drawable.ic_custom_more,
											string.main_bottom_title_more,
											MoreFragment::class
									)
							)
					),
					MenuProfile.WITH_CHATS to NavigationMenuProfile(
							listOf(
									NavigationMenuItem(
											R.id.menu_tab_orders,
											R.drawable.ic_custom_orders,
											string.orders,
											OrdersFragment::class
									),
									NavigationMenuItem(
											R.id.menu_tab_customers,
											R.drawable.ic_custom_customers,
											string.customers,
											CustomerPagerFragment::class
									),
									MENU_ITEM_CHATS,
									NavigationMenuItem(
											R.id.menu_tab_tasks,
											R.drawable.ic_custom_tasks,
											string.tasks,
											TasksListFragment::class
									),
									NavigationMenuItem(
											R.id.menu_tab_more,
											R.drawable.ic_custom_more,
											string.main_bottom_title_more,
											MoreFragment::class
									)
							)
					),
					MenuProfile.FROZEN_WITH_CHATS to NavigationMenuProfile(
							listOf(
									NavigationMenuItem(
											R.id.menu_tab_orders,
											R.drawable.ic_custom_orders,
											string.orders,
											OrdersFragment::class
									),
									NavigationMenuItem(
											R.id.menu_tab_customers,
											R.drawable.ic_custom_customers,
											string.customers,
											CustomerPagerFragment::class
									),
									NavigationMenuItem(
											R.id.menu_tab_frozen_chats,
											R.drawable.ic_custom_chats,
											string.chats,
											FrozenChatsListFragment::class
									),
									NavigationMenuItem(
											R.id.menu_tab_tasks,
											R.drawable.ic_custom_tasks,
											string.tasks,
											TasksListFragment::class
									),
									NavigationMenuItem(
											R.id.menu_tab_more,
											R.drawable.ic_custom_more,
											string.main_bottom_title_more,
											MoreFragment::class
									)
							)
					),
					MenuProfile.DEMO_CHATS to NavigationMenuProfile(
							listOf(
									NavigationMenuItem(
											R.id.menu_tab_orders,
											R.drawable.ic_custom_orders,
											string.orders,
											OrdersFragment::class
									),
									NavigationMenuItem(
											R.id.menu_tab_customers,
											R.drawable.ic_custom_customers,
											string.customers,
											CustomerPagerFragment::class
									),
									NavigationMenuItem(
											R.id.menu_tab_demo_chats,
											R.drawable.ic_custom_chats,
											string.chats,
											ChatsDemoListFragment::class
									),
									NavigationMenuItem(
											R.id.menu_tab_tasks,
											R.drawable.ic_custom_tasks,
											string.tasks,
											TasksListFragment::class
									),
									NavigationMenuItem(
											R.id.menu_tab_more,
											R.drawable.ic_custom_more,
											string.main_bottom_title_more,
											MoreFragment::class
									)
							)
					)
			)
	}

	/**
	 * Reads the BottomNavigationView styleable with the bottomNavigationStyle attribute and the
	 * default widget style as fallbacks; the array is recycled once the values are read.
	 */
	init {
		val attributes = ThemeEnforcement.obtainTintedStyledAttributes(
                context, attrs, styleable.BottomNavigationView, R.attr.bottomNavigationStyle, R.style.Widget_Design_BottomNavigationView
        )

		isItemHorizontalTranslationEnabled = attributes.getBoolean(2, true)
		if (attributes.hasValue(0)) {
			minimumHeight = attributes.getDimensionPixelSize(0, 0)
		}
		attributes.getBoolean(1, true)
		attributes.recycle()

		// Registers the inset handler so the bar's padding follows the system bars.
		doOnApplyWindowInsets(::onApplyWindowInsets)
	}

}
