/*
 * Edits the delivery packages of an order: each package is a page in a ViewPager, paged through a
 * TabLayout, and a tab past the last page appends a new package. The view model owns the package
 * list (args.packages), its starting copy (initialPackages) and LiveData streams of page items,
 * selected tab, result and toasts, which the fragment observes and handles one Event at a time.
 * Saving requires the open package to be valid and every product to be assigned to a package, then
 * hands the list back as a fragment result. Going back compares the list with initialPackages and
 * asks before discarding changes.
 */
package com.telravia.mobile.presentation.main.orders.detail.delivery.packages

import com.telravia.mobile.presentation.app.utils.hideSoftInputAndClearFocus
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.google.android.material.tabs.TabLayout
import com.telravia.core.android.lifecycle.Event
import com.telravia.core.android.showChangesUnsavedDialog
import com.telravia.core.org.json.viewBindings
import com.telravia.core.set
import com.telravia.mobile.R
import com.telravia.mobile.databinding.FragmentPackageListBinding
import com.telravia.mobile.model.integration.delivery.IntegrationDeliveryPackage
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.app.fragment.setHorizontalNavigationTransitions
import com.telravia.mobile.presentation.app.toast.Toast
import com.telravia.mobile.presentation.main.tasks.taskpager.TaskPagerAdapter
import com.telravia.mobile.presentation.app.toast.ToastMaker
import com.telravia.mobile.presentation.app.fragment.setFragmentResult
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PackageIndexListFragment : Hilt_PackageIndexListFragment(), TabLayout.OnTabSelectedListener {

    val model: PackageIndexListVM by viewModels()
    var adapter: TaskPagerAdapter? = null
    var binding: FragmentPackageListBinding by viewBindings()

    override val sceneDesc get() = AnalyticsSceneDesc("order-edit-delivery-packages")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHorizontalNavigationTransitions()
        // The save menu exists only when there are products to pack, matching the pager that is
        // hidden in that case.
        setHasOptionsMenu(!model.isEmptyProducts)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.save, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.mi_save_save -> {
                // Only the package on the current page is checked here; the other packages are
                // covered by the check that all goods are assigned.
                if (model.isValidPackage(binding.vpPackagePager.currentItem)) {
                    // A list with no packages may also be saved, even when not all goods are
                    // assigned.
                    if (model.isAllByPackage() || model.args.packages.isEmpty()) {
                        // LiveData setValue notifies active observers at once, so the result
                        // observer below passes the bundle on before popBackStack removes this
                        // fragment.
                        model._result.value = Event(bundleOf("args" to model.args.packages))
                        parentFragmentManager.popBackStack()
                    } else {
                        model.showToast.set(
                            Toast.Args(
                                action = Toast.Action.ERROR,
                                messageResId = R.string.delivery_package_not_all_goods_by_packages,
                            )
                        )
                    }
                } else {
                    model.showToast.set(
                        Toast.Args(
                            action = Toast.Action.ERROR,
                            messageResId = R.string.delivery_package_required_fields
                        )
                    )
                }
                true
            }

            android.R.id.home -> {
                activity?.let { it.hideSoftInputAndClearFocus() }
                val packages = model.args.packages
                // Uses equals, so the dialog appears only when the list's contents differ from the
                // starting copy.
                val isDataChanged = model.initialPackages != packages
                if (isDataChanged) {
                    showChangesUnsavedDialog {
                        parentFragmentManager.popBackStack()
                    }
                } else {
                    parentFragmentManager.popBackStack()
                }
                return true
            }

            else -> false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPackageListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireActivity().setTitle(R.string.field_name_delivery_service_packages)

        val clNoProducts = binding.clNoProducts
        // The empty-products placeholder and the pager are shown in exactly opposite cases.
        clNoProducts.isVisible = model.isEmptyProducts

        val vpPackagePager = binding.vpPackagePager
        vpPackagePager.isVisible = !model.isEmptyProducts
        val tlPackagePager = binding.tlPackagePager

        adapter =
            TaskPagerAdapter(this@PackageIndexListFragment, model.packageItems.value.orEmpty(), 1)
        vpPackagePager.adapter = adapter
        // Swiping is off, so pages change only through tab selection, which the tab-touch check
        // can block.
        vpPackagePager.isUserInputEnabled = false

        tlPackagePager.addOnTabSelectedListener(this)
        model.packageItems.observe(viewLifecycleOwner) {
            adapter?.items = it.orEmpty()
            adapter?.notifyDataSetChanged()
            // After the pages are rebuilt, the selected tab is set back to the pager's current
            // page so the two stay in step.
            tlPackagePager.selectTab(tlPackagePager.getTabAt(binding.vpPackagePager.currentItem))
        }
        model.onCurrentItemChanged.observe(viewLifecycleOwner) { event ->
            if (!event.handled) {
                event.handled = true
                binding.tlPackagePager.selectTab(binding.tlPackagePager.getTabAt(event.value), true)
            }
        }
        model.result.observe(viewLifecycleOwner) { event ->
            if (!event.handled) {
                event.handled = true
                // Delivered under the view model's requestKey, so the caller must listen on that
                // same key.
                setFragmentResult(event.value, this, model.requestKey)
            }
        }
        model.onShowToast.observe(viewLifecycleOwner) { event ->
            if (!event.handled) {
                event.handled = true
                ToastMaker.makeText(requireContext(), event.value)
            }
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        // With two pages, tabs 0 and 1 (1 + 1 <= 2 and 0 + 1 <= 2) just switch pages, while tab 2
        // (3 > 2) adds a package.
        val itemCount = (adapter?.items as List<*>?)?.size ?: 0
        if ((tab.position + 1) <= itemCount) {
            binding.vpPackagePager.currentItem = tab.position
        } else {
            // A tab past the last page adds a new, numbered package
            val args = model.args
            // The new package's id comes from the list size: with two packages it is "3". All
            // other fields start as null.
            args.packages.add(
                IntegrationDeliveryPackage(
                    (args.packages.size + 1).toString(),
                    null,
                    null,
                    null,
                    null,
                    null
                )
            )
            // The new page reaches the pager through the packageItems observer, which also
            // reselects the tab for the current page.
            model._packageItems.value = model.getPackageItems()
            model._productByPackage.value = model.getOrderByPackage()
        }
    }

    /**
     * A touch on a package tab goes through only while the open package is filled in. Otherwise
     * the whole gesture is consumed, so the tab stays where it is, and the press shows the
     * required-fields toast.
     */
    fun onPackageTabTouched(view: View, motionEvent: MotionEvent): Boolean {
        // Returning false lets the touch through to the tab.
        if (model.isValidPackage(binding.vpPackagePager.currentItem)) return false
        if (motionEvent.action == MotionEvent.ACTION_DOWN) {
            model.showToast.set(
                Toast.Args(
                    action = Toast.Action.ERROR,
                    messageResId = R.string.delivery_package_required_fields
                )
            )
        }
        // Returning true consumes every event of the gesture, so the tab layout never gets the
        // touch.
        return true
    }

    /**
     * No action is needed when a tab loses selection, because switching pages happens entirely in
     * onTabSelected.
     */
    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
