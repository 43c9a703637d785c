package com.telravia.mobile.presentation.main.pick.sorting

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.telravia.mobile.model.orderby.Direction
import com.telravia.mobile.model.settings.SortingFieldOwner
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.main.pick.sorting.models.PresentationSortingField

/**
 * The sorting button of a list screen ([FragmentWSortingBttn]). The callers reached these through
 * retrofit2.Utils, a library class; they belong to the sorting dialog.
 */
object SortingBttn {

    /**
     * A click on the button opens the sorting dialog of [sortingFieldOwner]'s list in [fragment]'s
     * child fragment manager under [childFragmentTag]; the dialog answers there under "PICK_SORTING".
     * [toolbarHeight] is kept free above the dialog's sheet.
     */
    @JvmStatic
    fun setupSortingBttn(
        fragment: Fragment,
        fragmentWSortingBttn: FragmentWSortingBttn,
        sortingFieldOwner: SortingFieldOwner,
        toolbarHeight: Int,
        childFragmentTag: String,
    ) {
        fragmentWSortingBttn.bttnSorting.setOnClickListener(
            SortingDialogClickListener(fragment.childFragmentManager, sortingFieldOwner, toolbarHeight, childFragmentTag)
        )
    }

    /**
     * The form of lists that can sit in a pager: a click opens the sorting dialog in
     * [fragmentManager] (the manager that holds the list) with no space kept above its sheet; the
     * dialog reports under [analyticsSceneDesc] and answers there under [requestKey].
     */
    @JvmStatic
    fun setUpSortingBttn(
        fragmentWSortingBttn: FragmentWSortingBttn,
        fragmentManager: FragmentManager,
        sortingFieldOwner: SortingFieldOwner,
        requestKey: String,
        analyticsSceneDesc: AnalyticsSceneDesc,
    ) {
        fragmentWSortingBttn.bttnSorting.setOnClickListener(
            SortingDialogClickListener(fragmentManager, sortingFieldOwner, 0, sortingFieldOwner.name + "_SORTING_DIALOG_FRAGMENT_KEY", requestKey, analyticsSceneDesc)
        )
    }

    /** Shows [sortingField] on the button: the field's name and an arrow for its direction. */
    @JvmStatic
    fun setSortingBttnPresentation(
        fragmentWSortingBttn: FragmentWSortingBttn,
        context: Context,
        sortingField: PresentationSortingField?,
    ) {
        val button = fragmentWSortingBttn.bttnSorting
        if (sortingField == null) {
            button.text = null
            return
        }
        val arrow = if (sortingField.direction == Direction.ASC) "\u2191" else "\u2193"
        button.text = "${sortingField.getPresentation(context)} $arrow"
    }
}
