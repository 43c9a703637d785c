package com.telravia.mobile.presentation.main.users

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.telravia.core.android.recyclerview.adapter.CompositeAdapter
import com.telravia.mobile.databinding.FragmentExtraPickerBinding
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.main.extras.refactor.Extra
import com.telravia.mobile.presentation.main.extras.refactor.simple.SimpleExtraViewBinder
import com.telravia.mobile.presentation.main.pickers.mg.user.SimplePickerVM
import dagger.hilt.android.AndroidEntryPoint

/**
 * Picks one of the fixed [SimplePickerVM.Args.list] extras: a click selects it, the list redraws
 * its check marks and the model closes the screen.
 */
@AndroidEntryPoint
class SimplePickerFragment : Hilt_SimplePickerFragment() {

    override val model: SimplePickerVM by viewModels()

    override val sceneDesc: AnalyticsSceneDesc get() = AnalyticsSceneDesc(model.args.analyticsSceneDesc)

    /** One row kind, Extra, single select, its check mark on the right. */
    val listAdapter by lazy {
        CompositeAdapter(
            Extra::class.java to SimpleExtraViewBinder(
                false,
                { extra: Extra -> model.onItemClicked(extra) },
                { extra: Extra -> extra.id == model.args.selected?.id },
                true,
            )
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentExtraPickerBinding.inflate(inflater, container, false)
        binding.searchView.isVisible = false
        binding.rvList.layoutManager = LinearLayoutManager(inflater.context)
        binding.rvList.adapter = listAdapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().title = model.args.fragmentTitle
        listAdapter.submitList(model.args.list)
        // The model posts no position (Unit), so every row's check mark is redrawn.
        model.onNotifyItemChanged.observe(viewLifecycleOwner) { listAdapter.notifyDataSetChanged() }
    }
}
