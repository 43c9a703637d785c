/*
 * Updates the load-more footer of a paged list once the posted runnable runs. classId 0 means
 * ExtrasFragment, 1 means CustomersFragment and any other value CustomersCorporateFragment. Each
 * branch sets the adapter's error and loading flags, then either appends a footer row and
 * announces the insert, or removes every footer row and redraws the list.
 */
package com.telravia.mobile.presentation.main.extras

import com.telravia.mobile.presentation.analytics.ui.MvpAnalyticsFragment
import com.telravia.mobile.presentation.main.customers.CustomersFragment
import com.telravia.mobile.presentation.main.customerscorporate.CustomersCorporateFragment
import java.util.Collections

class ExtrasFragmentRunnable(
    private val fragment: MvpAnalyticsFragment,
    private val isLoading: Boolean,
    private val isError: Boolean,
    private val classId: Int,
) : Runnable {

    // A null item in the adapter's list stands for the "loading more" footer
    override fun run() {
        when (classId) {
            0 -> {
                val adapter = (fragment as ExtrasFragment).adapter!!
                // A footer is added only under existing rows. For example, isLoading with 20 rows
                // adds one null at index 20 and notifies that insert; with no rows the loading
                // flag is forced back to false.
                val showLoadingItem = isLoading && adapter.itemCount > 0
                adapter.isError = isError
                adapter.isLoading = showLoadingItem
                if (adapter.items.size > 0) {
                    if (showLoadingItem) {
                        try {
                            adapter.items.add(null)
                            val size = adapter.items.size - 1
                            try {
                                // If the insert notification throws, it is retried later on the
                                // adapter's handler. Any other exception while adding is
                                // swallowed.
                                adapter.notifyItemInserted(size)
                            } catch (e: Exception) {
                                adapter.handler.post { adapter.notifyItemInserted(size) }
                            }
                        } catch (e: Exception) {
                        }
                    } else {
                        // Removes every null, not only the last one, and then redraws the whole
                        // list.
                        adapter.items.removeAll(Collections.singleton(null))
                        adapter.notifyDatasetChangedEx()
                    }
                } else {
                    adapter.isLoading = false
                }
            }

            1 -> {
                val adapter = (fragment as CustomersFragment).adapter
                val showLoadingItem = isLoading && adapter.itemCount > 0
                adapter.isError = isError
                adapter.isLoading = showLoadingItem
                // The customer branches also clear customerLoadingId on every run, whether loading
                // or not.
                adapter.customerLoadingId = null
                if (adapter.customerCollection.size > 0) {
                    if (showLoadingItem) {
                        try {
                            adapter.customerCollection.add(null)
                            val size = adapter.customerCollection.size - 1
                            try {
                                adapter.notifyItemInserted(size)
                            } catch (e: Exception) {
                                adapter.handler.post { adapter.notifyItemInserted(size) }
                            }
                        } catch (e: Exception) {
                        }
                    } else {
                        adapter.customerCollection.removeAll(Collections.singleton(null))
                        adapter.notifyDataSetChanged()
                    }
                } else {
                    adapter.isLoading = false
                }
            }

            else -> {
                val adapter = (fragment as CustomersCorporateFragment).adapter
                val showLoadingItem = isLoading && adapter.itemCount > 0
                adapter.isError = isError
                adapter.isLoading = showLoadingItem
                adapter.customerLoadingId = null
                if (adapter.customerCollection.size > 0) {
                    if (showLoadingItem) {
                        try {
                            adapter.customerCollection.add(null)
                            val size = adapter.customerCollection.size - 1
                            try {
                                adapter.notifyItemInserted(size)
                            } catch (e: Exception) {
                                adapter.handler.post { adapter.notifyItemInserted(size) }
                            }
                        } catch (e: Exception) {
                        }
                    } else {
                        adapter.customerCollection.removeAll(Collections.singleton(null))
                        adapter.notifyDataSetChanged()
                    }
                } else {
                    adapter.isLoading = false
                }
            }
        }
    }
}
