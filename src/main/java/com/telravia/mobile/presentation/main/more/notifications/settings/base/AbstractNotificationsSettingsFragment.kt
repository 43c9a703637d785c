/*
 * Base for notification settings screens that list the model's rows in a RecyclerView. When the
 * view is created, it sets the activity title from titleId and gives rvSettings a linear layout.
 * It then gets an adapter from the subclass through setupAdapter and submits the model's list with
 * null rows dropped. The toolbar home button and the system back press both call goBack, which
 * pops the parent back stack unless a subclass overrides it.
 */
package com.telravia.mobile.presentation.main.more.notifications.settings.base

import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.telravia.core.org.json.addOnBackPressedCallback
import com.telravia.mobile.presentation.analytics.ui.SimpleAnalyticsFragment
import com.telravia.mobile.presentation.app.fragment.setHorizontalNavigationTransitions

abstract class AbstractNotificationsSettingsFragment<T : Parcelable, L : Parcelable> : SimpleAnalyticsFragment() {

    abstract val model: AbstractNotificationsSettingsVM<*, *>
    /**
     * Set in onViewCreated and cleared in onDestroyView, so it is null while no view exists.
     */
    var _adapter: ListAdapter<Any, *>? = null


    abstract val titleId: Int
    abstract val rvSettings: RecyclerView
    /**
     * size is the length of model.list before null rows are removed.
     */
    abstract fun setupAdapter(size: Int): ListAdapter<Any, *>

    open fun goBack() {
        parentFragmentManager.popBackStack()
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHorizontalNavigationTransitions()
    }

    final override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            goBack()
            return true
        }
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Needed so that onOptionsItemSelected receives the home item.
        setHasOptionsMenu(true)
        requireActivity().title = requireContext().getString(titleId)
        rvSettings.let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.setHasFixedSize(true)
        }

        val settingsList = model.list
        // For example, a list of 5 with one null passes 5 to setupAdapter, while only 4 rows are
        // submitted.
        val adapter = setupAdapter(settingsList.size).also { _adapter = it }
        rvSettings.adapter = adapter
        adapter.submitList(settingsList.filterNotNull())

        // Back presses go through goBack too, so an override of goBack changes both the home
        // button and the back press.
        addOnBackPressedCallback { goBack() }
    }

    /**
     * The private constructor leaves Header and Notification as the only row kinds.
     */
    abstract class Item<T: Parcelable, L: Parcelable> private constructor(){
        data class Header<T: Parcelable, L: Parcelable>(val id: Int) : Item<T, L>()
        data class Notification<T: Parcelable, L: Parcelable>(
            val notification: ProjectNotification,
            val type: T,
            val deliveryMethodsValue: Set<L>
        ): Item<T, L>()
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        _adapter = null
    }
}
