/*
 * Lets the user pick a region, city or street from a paged list, or type one in, and returns the
 * choice to the caller through the fragment result API. Typed text goes to the view model through
 * the search field listener, and a tapped row goes through the adapter callback. The view model's
 * selectedEntity then writes that entity's name back into the field. The save item is shown or
 * hidden by isSaveAvailable and sends the current text to the view model. When
 * onNavigateUpWithResult emits, the fragment posts the value under args.requestKey and pops itself
 * off the back stack.
 */
package com.telravia.mobile.presentation.main.extras.refactor.custom.geohelper

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.observe
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.telravia.core.android.view.hideSoftInputFromWindow
import com.telravia.core.android.requestFocusAndShowSoftInput
import com.telravia.mobile.R
import com.telravia.mobile.databinding.FragmentGeohelperPickerBinding
import com.telravia.mobile.domain.repository.ApplicationRepository
import com.telravia.mobile.model.geohelper.EntityType
import com.telravia.mobile.model.geohelper.GeoEntity
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.app.fragment.setHorizontalNavigationTransitions
import com.telravia.mobile.presentation.app.fragment.viewBindings
import com.telravia.mobile.presentation.main.base.PagingListFragment.ProgressIndicator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint
class GeoHelperPickerFragment : Hilt_GeoHelperPickerFragment<GeoEntity>() {

    var binding: FragmentGeohelperPickerBinding by viewBindings()

    @Inject
    lateinit var applicationRepository: ApplicationRepository

    override val model: GeoHelperPickerVM by viewModels()

    /**
     * Built once per fragment instance and kept across view recreations; each row tap is forwarded
     * to the view model as the selected entity.
     */
    override val listAdapter: PagingDataAdapter<GeoEntity, *> by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        GeoHelperEntityAdapter { model.onEntitySelected(it) }
    }

    override val rvList: RecyclerView
        get() = binding.rvList

    override val pbList: ProgressIndicator
        get() = binding.vProgressIndicators

    /**
     * Chosen from the entity type in the arguments; since this when has no else branch, every
     * EntityType needs its own scene here.
     */
    override val sceneDesc: AnalyticsSceneDesc
        get() = when (model.args.entityType) {
            EntityType.REGION -> AnalyticsSceneDesc("order-edit-delivery-address-region")
            EntityType.CITY -> AnalyticsSceneDesc("order-edit-delivery-address-city")
            EntityType.STREET -> AnalyticsSceneDesc("order-edit-delivery-address-street")
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu and onPrepareOptionsMenu are never called and the save
        // item never appears.
        setHasOptionsMenu(true)
        setHorizontalNavigationTransitions()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentGeohelperPickerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.save, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.mi_save_save -> {
                // The field's text may be null here, and the view model decides what saving means
                // in that case.
                model.onSaveButtonClicked(binding.silSearch.textOrNull)
                true
            }

            else -> false
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        val saveMenuItem = menu.findItem(R.id.mi_save_save)
        // onPrepareOptionsMenu can run many times, so earlier observers are removed first;
        // otherwise they would pile up and keep updating stale MenuItem references.
        model.isSaveAvailable.removeObservers(viewLifecycleOwner)
        model.isSaveAvailable.observe(viewLifecycleOwner) { saveMenuItem.isVisible = it }
    }

    override fun onStop() {
        super.onStop()
        // Keeps the soft keyboard from staying open after the screen leaves view.
        binding.silSearch.hideSoftInputFromWindow()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireActivity().title = null

        model.selectedEntity.observe(viewLifecycleOwner) { entity ->
            if (entity != null) {
                // Fills the field without triggering the text listener
                binding.silSearch.setTextQuietly(entity.name)
            }
        }

        model.onNavigateUpWithResult.observe(viewLifecycleOwner) { event ->
            if (!event.handled) {
                // Marked handled before acting, so a redelivered event after view recreation
                // cannot post the result or pop the back stack a second time.
                event.handled = true
                setFragmentResult(model.args.requestKey, event.value)
                parentFragmentManager.popBackStack()
            }
        }

        binding.silSearch.apply {
            setHint(
                when (model.args.entityType) {
                    EntityType.REGION -> R.string.region
                    EntityType.CITY -> R.string.city
                    EntityType.STREET -> R.string.street
                }
            )
            // Every text change goes to the view model, which is what isSaveAvailable and the
            // paged list respond to.
            setTextChangedListener { model.onInputTextUpdated(it) }
            requestFocusAndShowSoftInput()
        }
    }
}
