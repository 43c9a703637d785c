/*
 * Lets the user edit the call-list filter held by CallFilterVM, shows how many calls match, and on
 * submit hands the filter back to the caller and closes. Each picker field gets its own delegate
 * and request key, and its picks and clears go to callback objects built with this fragment. The
 * reset menu item replaces the VM's filter directly. Every emission of currentFilterLiveData
 * redraws all fields. Submitting writes a bundle into the VM's result LiveData, which is forwarded
 * as a fragment result under args.requestKey, and then fires navigateUp, which pops this fragment.
 */
package com.telravia.mobile.presentation.main.calls.filter

import com.telravia.mobile.stringRangeToString
import com.telravia.mobile.rangeDateToString
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.telravia.mobile.presentation.app.fragment.setFragmentResult
import com.telravia.mobile.presentation.main.pick.pickrange.showRelativeDateRangePicker
import com.telravia.core.android.lifecycle.Event
import com.telravia.core.call
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.R
import com.telravia.mobile.databinding.FragmentCallFilterBinding
import com.telravia.mobile.model.call.CallResult
import com.telravia.mobile.model.call.CallType
import com.telravia.mobile.model.filter.TimeRange
import com.telravia.mobile.model.other.Site
import com.telravia.mobile.model.user.GrantedAction
import com.telravia.mobile.model.user.User
import com.telravia.mobile.presentation.App
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.app.MIN_SEC_FORMATTER
import com.telravia.mobile.presentation.app.fragment.setHorizontalNavigationTransitions
import com.telravia.mobile.presentation.app.view.tags.PickerFieldClearCallback
import com.telravia.mobile.presentation.main.calls.detail.CallFilterDateListener
import com.telravia.mobile.presentation.main.calls.getStringRes
import com.telravia.mobile.presentation.main.calls.toLocalizedString
import com.telravia.mobile.presentation.main.extras.refactor.Extra
import com.telravia.mobile.presentation.main.extras.refactor.custom.site.SitePickerVM
import com.telravia.mobile.presentation.main.extras.refactor.custom.users.UsersPickerVM
import com.telravia.mobile.presentation.main.extras.refactor.simple.SimpleExtraPickerDelegate
import com.telravia.mobile.presentation.main.extras.toExtra
import com.telravia.mobile.presentation.main.orders.detail.MenuItemVisibilityObserver
import com.telravia.mobile.presentation.main.pick.pickrange.PickTimeRangeDelegate
import com.telravia.mobile.presentation.main.pick.pickrange.RangeWithRelativeDateArgs
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CallFilterFragment : Hilt_CallFilterFragment() {

    var binding by viewBindings<FragmentCallFilterBinding>()

    val model: CallFilterVM by viewModels()

    /**
     * Holds whatever showRelativeDateRangePicker returns, which is Unit, so the only information
     * here is null versus non-null. It becomes non-null once this instance has opened the date
     * picker.
     */
    var dateRangePicker: Unit? = null

    /**
     * Scene name reported to analytics for this screen.
     */
    override val sceneDesc: AnalyticsSceneDesc
        get() = AnalyticsSceneDesc(ANALYTICS_SCENE_NAME)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHorizontalNavigationTransitions()
        // Without this flag the fragment's onCreateOptionsMenu and onPrepareOptionsMenu are not
        // called, and the reset item never appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.calls_filter, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_call_filter, container, false)
        // The binding is attached to the view inflated just above, so the layout is inflated only
        // once.
        binding = FragmentCallFilterBinding.bind(view)
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the reset item is handled here. Returning false for any other item leaves it to
        // other handlers.
        if (item.itemId == R.id.mi_reset_reset) {
            resetFilter()
            return true
        }
        return false
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        val callback = MenuItemVisibilityObserver(1, menu)
        // onPrepareOptionsMenu can run many times. Removing old observers first keeps only one
        // visibility observer on showReset for each menu.
        model.showReset.removeObservers(viewLifecycleOwner)
        model.showReset.observe(viewLifecycleOwner, callback)
    }

    override fun onStart() {
        super.onStart()
        // A date picker left over from a previous instance has no callback here, so it is closed
        val tag = "PICK_RANGE_DATE_DIALOG_FRAGMENT"
        // Nothing to do when no dialog with this tag exists. Nothing is done either when this
        // instance opened the picker itself, because that dialog already has its listener.
        val dialog = childFragmentManager.findFragmentByTag(tag)
        if (dialog == null || dateRangePicker != null) return
        (dialog as DialogFragment).dismissNow()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireActivity().setTitle(R.string.preferences)

        // Runs on every filter change, including the initial value. A null filter leaves every
        // field without a selection.
        model.currentFilterLiveData.observe(viewLifecycleOwner) { filterNullable ->

            binding.silCallManagers.isVisible =
                model.isMeActionGrantedUseCase.execute(GrantedAction.CALL_VIEW_ALL)
            binding.silCallManagers.text =
                User.Set1.getManagersSimple(filterNullable?.manager)

            binding.silCallSite.text = Site.getSiteSimple(filterNullable?.site)

            binding.silCallTypes.text = model.currentFilter?.type?.let { it.toLocalizedString() }

            binding.silCallResult.text = model.currentFilter?.results?.toLocalizedString()

            binding.silCallData.text =
                rangeDateToString(requireContext(), model.currentFilter?.date)
            // The duration field rebuilds a TimeRange from durationFrom/durationTo. With no
            // filter, both ends reach stringRangeToString as null.
            val timeRange = model.currentFilter.let { filter ->
                if (filter != null) {
                    TimeRange.newInstance(filter.durationFrom, filter.durationTo)
                } else null
            }
            binding.silCallDuration.text = stringRangeToString(
                requireContext(),
                timeRange?.timeFrom?.format(MIN_SEC_FORMATTER),
                timeRange?.timeTo?.format(MIN_SEC_FORMATTER)
            )
        }

        // Each run block keeps one delegate shared by that field's click listener and its clear
        // callback, so opening and clearing use the same picker state.
        run {
            val delegate = SimpleExtraPickerDelegate(
                fragment = this,
                requestKey = KEY_REQUEST_CALL_MANAGER,
                selectedNameRes = R.string.managers,
                toExtra = CallFilterManagerToExtra,
                fromExtra = CallFilterExtraToManager(this),
                onSelected = CallFilterManagersPicked(this),
                creatorPickerVM = { UsersPickerVM.newInstance(it) },
                isSearchable = true,
            )

            binding.silCallManagers.setOnClickListener {
                delegate.launchPicker()
            }
            binding.silCallManagers.doOnTextClearedCallback = CallFilterManagersClear(
                delegate
            )
        }

        run {
            val delegate = SimpleExtraPickerDelegate(
                fragment = this,
                requestKey = KEY_REQUEST_CALL_SITE,
                selectedNameRes = R.string.sites,
                toExtra = Site::toExtra,
                fromExtra = CallFilterExtraPayload(this, 3),
                onSelected = CallFilterSitesPicked(this),
                creatorPickerVM = { SitePickerVM.newInstance(it) },
                isSearchable = true,
            )

            binding.silCallSite.setOnClickListener {
                delegate.launchPicker()
            }
            binding.silCallSite.doOnTextClearedCallback = PickerFieldClearCallback(delegate, 3)
        }

        run {
            // Only incoming and outgoing types are offered, even if CallType has more values.
            val types = listOf(CallType.IN, CallType.OUT)
            val delegate = SimpleExtraPickerDelegate(
                fragment = this,
                requestKey = KEY_REQUEST_CALL_TYPE,
                selectedNameRes = R.string.type,
                initialList = types,
                toExtra = { type: CallType ->
                    Extra(
                        id = type.name,
                        text = type.toLocalizedString(),
                        data = type,
                    )
                },
                fromExtra = CallFilterExtraPayload(this, 2),
                onSelected = CallFilterCallTypePicked(this),
            )

            binding.silCallTypes.setOnClickListener {
                delegate.launchPicker()
            }
            binding.silCallTypes.doOnTextClearedCallback =
                PickerFieldClearCallback(delegate, 2)
        }

        run {
            // Every CallResult value is offered, in declaration order.
            val types = CallResult.values().toList()
            val delegate = SimpleExtraPickerDelegate(
                fragment = this,
                requestKey = KEY_REQUEST_CALL_RESULT,
                selectedNameRes = R.string.status,
                initialList = types,
                toExtra = { result: CallResult ->
                    Extra(
                        id = result.name,
                        text = App.APPLICATION.getString(result.getStringRes()),
                        data = result
                    )
                },
                fromExtra = CallFilterExtraPayload(this, 1),
                onSelected = CallFilterResultsPicked(this),
            )

            binding.silCallResult.setOnClickListener {
                delegate.launchPicker()
            }
            binding.silCallResult.doOnTextClearedCallback =
                PickerFieldClearCallback(delegate, 1)
        }

        // totalCount drives the submit button. The spinner is hidden first, so only the -2 case
        // shows it again.
        model.totalCount.observe(viewLifecycleOwner) { number ->
            val count = number.toInt()
            binding.pbCallFilterSubmit.isVisible = false

            when {
                // For example, a count of 5 fills R.string.all_filter_show with the plural
                // all_calls for 5.
                count > 0 -> binding.btnCallFilterSubmit.text =
                    getString(
                        R.string.all_filter_show,
                        resources.getQuantityString(R.plurals.all_calls, count, count)
                    ).format()

                count == 0 -> binding.btnCallFilterSubmit.text = getString(R.string.not_found)

                count == -1 -> binding.btnCallFilterSubmit.text =
                    getString(R.string.load_data_error)

                // While -2 is set, the button text is blanked and only the progress bar shows. Any
                // other negative value matches no branch and leaves the old text in place.
                count == -2 -> {
                    binding.pbCallFilterSubmit.isVisible = true
                    binding.btnCallFilterSubmit.text = null
                }
            }
        }

        binding.btnCallFilterSubmit.setOnClickListener {
            val filter = model._currentFilterLiveData.value
            // A missing filter, or one equal to DEFAULT_FILTER, is sent as null. The caller
            // therefore gets null under "result" rather than a default filter.
            val resetOrSimilar = if (filter != null && filter != CallFilterVM.DEFAULT_FILTER) filter else null

            // The result is set before navigating up. Its observer below delivers it as a fragment
            // result, and only then does the navigateUp event pop the screen.
            model._result.value = bundleOf("result" to resetOrSimilar)
            model.navigateUp.call()
        }

        binding.silCallData.setOnClickListener {
            // The picker opens on the current date range of the filter, under the date request
            // key.
            val args = RangeWithRelativeDateArgs(KEY_REQUEST_CALL_DATE, model.currentFilter?.date, true)
            // Assigning here marks the picker as opened by this instance, which onStart checks
            // before dismissing a dialog it finds.
            dateRangePicker =
                showRelativeDateRangePicker(
                    childFragmentManager, args, CallFilterDateListener(3, this)
                )
        }
        binding.silCallData.doOnTextClearedCallback = CallFilterDateClear(this)

        val callbackCallDuration = CallFilterDurationPicked(this)
        // The delegate is created with the duration layout and is not kept. getTimeRange rebuilds
        // the range from the filter each time it is called, so it always reflects the latest
        // filter.
        PickTimeRangeDelegate(
            fragment = this, requestKey = KEY_REQUEST_TIME, analyticsName = "call-filter-duration",
            headerTextRes = R.string.duration,
            layout = binding.silCallDuration, getTimeRange = { model.currentFilter?.let { TimeRange.newInstance(it.durationFrom, it.durationTo) } },
            setTimeInterval = callbackCallDuration,
        )


        // Forwards each result bundle to the parent under the request key from the VM's args.
        model.result.observe(viewLifecycleOwner) { result ->
            setFragmentResult(result, this, model.args.requestKey)
        }

        // LiveData redelivers its last value to new observers. The handled flag keeps the
        // back-stack pop from running twice when the view is recreated.
        model.onNavigateUp.observe(viewLifecycleOwner) { event: Event<Unit> ->
            if (!event.handled) {
                event.handled = true
                parentFragmentManager.popBackStack()
            }
        }
    }

    private fun resetFilter() {
        val filter = CallFilterVM.DEFAULT_FILTER

        // A copy is stored rather than the shared DEFAULT_FILTER instance itself.
        model._currentFilterLiveData.value = filter.copy()
        // showReset comes from comparing the newly stored filter with the default using equals.
        // The count is then reloaded for the reset filter.
        model._showReset.value = model._currentFilterLiveData.value != filter
        model.updateCount()
    }

    /**
     * Each picker has its own request key, so results from different pickers on this screen stay
     * apart.
     */
    companion object {
        private const val ANALYTICS_SCENE_NAME = "call-list-filter"
        private const val KEY_REQUEST_TIME = "CallTimeRequest"
        private const val KEY_REQUEST_CALL_DATE = "KEY_REQUEST_CALL_DATE"
        private const val KEY_REQUEST_CALL_RESULT = "KEY_REQUEST_CALL_RESULT"
        private const val KEY_REQUEST_CALL_TYPE = "KEY_REQUEST_CALL_TYPE"
        private const val KEY_REQUEST_CALL_SITE = "KEY_REQUEST_CALL_SITE"
        private const val KEY_REQUEST_CALL_MANAGER = "KEY_REQUEST_CALL_MANAGER"
    }
}
