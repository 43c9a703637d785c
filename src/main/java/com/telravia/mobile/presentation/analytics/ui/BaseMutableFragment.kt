/*
 * Adds an unsaved-changes guard to BaseFragment for view models that also implement MutableData.
 * The toolbar Up item checks isDataTheSame and either asks for confirmation through a dialog or
 * navigates at once. The system back button is instead forwarded to the view model's
 * onBackClicked. Options menu participation is switched on in onCreate so the home item reaches
 * onOptionsItemSelected.
 */
package com.telravia.mobile.presentation.analytics.ui

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.telravia.core.android.showChangesUnsavedDialog
import com.telravia.core.org.json.addOnBackPressedCallback
import com.telravia.mobile.presentation.main.base.viewmodel.BaseViewModel
import com.telravia.mobile.presentation.main.orders.detail.product.base.MutableData

abstract class BaseMutableFragment<T> : BaseFragment() where T : BaseViewModel, T : MutableData {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    final override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            // Ask for confirmation before leaving with unsaved changes
            if (!((model as MutableData).isDataTheSame()))
                showChangesUnsavedDialog(this) {
                    onNavigateUp()
                }
            else
                onNavigateUp()
            // Up counts as consumed in both branches; any other item returns false so other
            // handlers can take it.
            true
        }
        else -> false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addOnBackPressedCallback(this) {
            (model as BaseViewModel).onBackClicked()
        }
    }

}
