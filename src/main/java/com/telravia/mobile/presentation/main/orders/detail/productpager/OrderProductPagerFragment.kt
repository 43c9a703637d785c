package com.telravia.mobile.presentation.main.orders.detail.productpager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.google.android.material.tabs.TabLayoutMediator
import com.telravia.core.android.lifecycle.Event
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.R
import com.telravia.mobile.databinding.FragmentOrderProductPagerBinding
import com.telravia.mobile.presentation.app.fragment.setHorizontalNavigationTransitions
import com.telravia.mobile.presentation.login.welcome.Hilt_WelcomeFragment
import com.telravia.mobile.presentation.main.products.ProductsFragment
import com.telravia.mobile.presentation.main.products.Searchable

/**
 * Chooses products or offers (to add to an order, or to browse the catalog): a products page and
 * an offers page under one search field. The typed query goes to the page shown; the tabs show
 * only while a query is typed, so an empty search shows the products page alone. The products
 * page has no menu of its own here: its scan and filter items sit on the pager's menu, and a text
 * it puts into the search (a scanned code) goes into the pager's field.
 */
class OrderProductPagerFragment : Hilt_WelcomeFragment(10), Searchable {

    private var binding by viewBindings<FragmentOrderProductPagerBinding>()
    val model by viewModels<OrderProductPagerVM>()

    /** The pager's options menu; a products page without its own menu prepares its items here. */
    @JvmField
    var menu: Menu? = null

    private var tabLayoutMediator: TabLayoutMediator? = null

    private var searchView: SearchView? = null

    private val productsPage: ProductsFragment?
        get() = childFragmentManager.fragments.filterIsInstance<ProductsFragment>().firstOrNull { it.isAdded }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHorizontalNavigationTransitions()
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentOrderProductPagerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireActivity().setTitle(R.string.items)
        val tabs = model.productTypeTabs
        binding.vpProductPager.adapter = OrderProductTypeAdapter(this, tabs)
        tabLayoutMediator = TabLayoutMediator(binding.tlProductTab, binding.vpProductPager) { tab, position ->
            tab.setText(tabs[position].titleId)
        }.also { it.attach() }

        model.isVisibleTabs.observe(viewLifecycleOwner) { visible ->
            binding.tlProductTab.isVisible = visible
            binding.vpProductPager.isUserInputEnabled = visible
            // Without a query only the products page is offered.
            if (!visible) {
                binding.vpProductPager.setCurrentItem(0, false)
            }
        }
        model.searchQuery.observe(viewLifecycleOwner) { event ->
            if (!event.handled) {
                event.handled = true
                childFragmentManager.fragments
                    .filter { it.isAdded }
                    .filterIsInstance<Searchable>()
                    .forEach { it.onSearch(event.value) }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        this.menu = menu
        inflater.inflate(R.menu.search, menu)
        inflater.inflate(R.menu.scan, menu)
        inflater.inflate(R.menu.filter, menu)
        val searchView = menu.findItem(R.id.mi_search_search)?.actionView as? SearchView ?: return
        this.searchView = searchView
        model.args.query?.takeIf { it.isNotEmpty() }?.let {
            searchView.setQuery(it, false)
            searchView.isIconified = false
        }
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                onQuery(query)
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                onQuery(newText)
                return true
            }
        })
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        productsPage?.onPrepareOptionsMenu(menu)
    }

    /** Scan and filter act on the products page. */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        productsPage?.onOptionsItemSelected(item) == true || super.onOptionsItemSelected(item)

    override fun onDestroyOptionsMenu() {
        super.onDestroyOptionsMenu()
        menu = null
        searchView = null
    }

    /** A text a page puts into the search shows in the field, which hands it to the pages. */
    override fun onSearch(query: String?) {
        val searchView = searchView ?: return onQuery(query)
        if (!query.isNullOrEmpty()) searchView.isIconified = false
        searchView.setQuery(query, false)
    }

    /** A null query counts as empty: it hides the tabs and is stored as "". */
    private fun onQuery(query: String?) {
        val text = query ?: ""
        if (text == (model.args.query ?: "")) {
            return
        }
        model._searchQuery.value = Event(text)
        model._isVisibleTabs.value = text.isNotEmpty()
        model.args.query = text
    }
}
