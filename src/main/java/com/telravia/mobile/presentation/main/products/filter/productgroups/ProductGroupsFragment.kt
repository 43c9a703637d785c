/*
 * Shows one level of a paged product-group tree and lets the user pick a single group, opening a
 * fresh instance of itself for each level a user expands. Row taps and the "select all sub groups"
 * row go to the view model's selectProductGroup, whose selection drives the radio state here.
 * Expanding a group posts an event that this fragment turns into a replace transaction on the main
 * container, passing the child its parent, selection, site and this level's request key. The
 * child's result comes back through the fragment-result listeners registered in onViewCreated, so
 * each picked group travels back up through every open level.
 */
package com.telravia.mobile.presentation.main.products.filter.productgroups

import com.telravia.mobile.presentation.app.utils.setFragmentResultListeners
import com.telravia.mobile.presentation.app.utils.replace
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.telravia.core.org.json.viewBindings
import com.telravia.core.android.lifecycle.Event
import com.telravia.mobile.R
import com.telravia.mobile.model.product.ProductGroup
import com.telravia.mobile.databinding.FragmentProductGroupsBinding
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.app.fragment.setHorizontalNavigationTransitions
import com.telravia.mobile.presentation.main.base.PagingListFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ProductGroupsFragment : Hilt_ProductGroupsFragment<ProductGroupAdapterItem>() {

    /**
     * The paging base works through these overrides, so they must read the binding lazily and are
     * only valid while the view exists.
     */
    override val pbList: PagingListFragment.ProgressIndicator get() = binding.vProgressIndicators

    override val rvList: RecyclerView get() = binding.rvGroups

    var binding: FragmentProductGroupsBinding by viewBindings()

    override val sceneDesc: AnalyticsSceneDesc
        get() = AnalyticsSceneDesc("group", true, null, false)

    override val model: ProductGroupsVM by viewModels()

    private val productGroupViewBinder by lazy {
        ProductGroupViewBinder { item: Any? ->
            // A row picks its group, attached to this level's parent.
            model.selectProductGroup((item as SelectableProductGroup).productGroup, true, true)
        }
    }
    private val expandableProductGroupViewBinder by lazy {
        ExpandableProductGroupViewBinder { item: Any? ->
            // A group with children opens its level, keeping the groups selected below it.
            val groups = item as ExpandableProductGroups
            model.expandGroup.value = Event(
                groups.productGroup to groups.selectedProductGroups.orEmpty().filterIsInstance<ProductGroup.Set1>()
            )
        }
    }
    override val listAdapter by lazy {
        ProductGroupsAdapter(productGroupViewBinder, expandableProductGroupViewBinder)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHorizontalNavigationTransitions()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        binding = FragmentProductGroupsBinding.inflate(inflater, container, false)
        return binding.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The back-stack depth gives each open level its own key, so a child's result reaches only
        // the level that opened it and not its ancestors.
        model.productGroupRequestKey =
            `RequestKey$ProductGroup`(parentFragmentManager.backStackEntryCount)
        model.requestKeys = arrayOf(model.productGroupRequestKey!!)
        // Results are listened for on the parent manager because children are added there by
        // replace, and the view lifecycle removes the listener when this view is torn down.
        parentFragmentManager.setFragmentResultListeners(
            viewLifecycleOwner,
            model.requestKeys!!,
            model
        )

        requireActivity().setTitle(getString(R.string.product_groups))

        val parent = model.args.parentProductGroup
        // The check-self row only makes sense below the top level, where a parent group exists to
        // be chosen as a whole.
        if (parent != null) {
            binding.llCheckSelfWrapper.isVisible = true
            // The title falls back to the generic "product groups" string set above when the
            // parent has no name.
            if (activity != null && parent.name != null) {
                requireActivity().setTitle(parent.name)
            }
        } else {
            binding.llCheckSelfWrapper.isVisible = false
        }

        binding.vProductGroupsSelectAll.tvTwoLineRadioPrimary.setText(R.string.check_all_sub_groups)
        binding.vProductGroupsSelectAll.tvTwoLineRadioSecondary.isVisible = false
        binding.vProductGroupsSelectAll.rootView.setOnClickListener {
            // The parent is passed without attachToParent because it already carries its own
            // parent link from the level above.
            model.selectProductGroup(model.args.parentProductGroup, true, false)
        }
        // The radio is on only when the selection is exactly this level's parent, and a null
        // selection leaves it off.
        model.onSelectedProductGroup.observe(viewLifecycleOwner) { item ->
            val isParent = model.args.parentProductGroup != null &&
                model.args.parentProductGroup == item?.productGroup

            binding.vProductGroupsSelectAll.rbTwoLineRadio.isChecked = isParent
        }

        model.onExpandGroup.observe(viewLifecycleOwner) { event ->
            if (!event.handled) {
                event.handled = true
                val dest = event.value.first
                val rootGroups = event.value.second
                // Linking the opened group to this level's parent builds the chain of parents that
                // later selections carry upward.
                dest?.parent = model.args.parentProductGroup

                parentFragmentManager.replace(
                    R.id.fcv_main,
                    ProductGroupsFragment().apply {
                        // The child answers to this level's request key in string form, which is
                        // what its view model uses when it posts its result.
                        arguments = bundleOf(
                            "args" to ProductGroupsVM.Args(
                                rootGroups, dest, this@ProductGroupsFragment.model.args.siteId,
                                requestKey = this@ProductGroupsFragment.model.productGroupRequestKey.toString()
                            )
                        )
                    },
                    null
                )
            }
        }
    }
}
