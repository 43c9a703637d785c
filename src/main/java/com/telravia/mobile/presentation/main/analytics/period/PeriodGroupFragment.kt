package com.telravia.mobile.presentation.main.analytics.period

import com.telravia.mobile.createOffsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels

import com.telravia.core.android.recyclerview.adapter.SimpleAdapter
import com.telravia.core.android.recyclerview.itemdecoration.DividerOffsetDecoration
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.R
import com.telravia.mobile.features.analytics.presentation.databinding.FragmentPeriodGroupBinding
import com.telravia.mobile.presentation.app.fragment.setHorizontalNavigationTransitions
import com.telravia.mobile.presentation.login.welcome.Hilt_WelcomeFragment

/**
 * Lists every PeriodGroup so the user can pick one, with the item from args marked as selected.
 */
class PeriodGroupFragment : Hilt_WelcomeFragment(1) {

    val model: PeriodGroupViewModel by viewModels<PeriodGroupViewModel>()

    private var binding: FragmentPeriodGroupBinding by viewBindings()

    /**
     * A tapped row is passed straight to navigateTo.
     */
    private val periodGroupViewBinder = PeriodGroupViewBinder { navigateTo(it) }
    private val adapter = SimpleAdapter(periodGroupViewBinder)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Transitions are set in onCreate, before the view exists.
        setHorizontalNavigationTransitions()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPeriodGroupBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireActivity().setTitle(R.string.period)

        binding.rvAnalyticsType.run {
            adapter = this@PeriodGroupFragment.adapter
            addItemDecoration(DividerOffsetDecoration(createOffsetDrawable(requireContext()), 0))
        }
        // Selection is set before submitList, so rows bound from this list show it.
        periodGroupViewBinder.run {
            selected = model.args.selectedItem
        }
        // The array of values is copied to a List for submitList.
        adapter.submitList(model.items.toList())
    }
}
