/*
 * Turns one Function1 object into any of a dozen UI callbacks, choosing the behaviour by classId
 * and casting target to the fragment, view model, comment or data row that body acts on. The
 * untyped invoke routes each id to a typed overload or helper: back-press handling, search-text
 * handling, paged tag flows, and single actions on sorting fields, product groups, task filters,
 * comments and performers. Instances share no state beyond their two constructor fields, so
 * whoever creates one must pair each id with a target of the matching type.
 */
package com.telravia.mobile.presentation.app

import androidx.activity.OnBackPressedCallback
import androidx.paging.cachedIn
import androidx.paging.PagingData
import androidx.lifecycle.viewModelScope
import com.telravia.core.android.lifecycle.Event
import com.telravia.mobile.model.analytics.TaskToPerformerFunnelWidgetDataRow
import com.telravia.mobile.model.customer.tag.TagType
import com.telravia.mobile.model.filter.FilterTemplate
import com.telravia.mobile.model.filter.TagFilter
import com.telravia.mobile.model.filter.TaskFilter
import com.telravia.mobile.model.task.TaskComment
import com.telravia.mobile.model.user.AbstractUser
import com.telravia.mobile.presentation.main.orders.detail.product.salepricedetails.OrderSalePricesFragment
import com.telravia.mobile.presentation.main.orders.detail.productpager.OrderProductPagerFragment
import com.telravia.mobile.presentation.main.pick.sorting.SortingDialogFragment
import com.telravia.mobile.presentation.main.pick.sorting.ViewState
import com.telravia.mobile.presentation.main.pick.sorting.models.SettingsSortingFieldNFlag
import com.telravia.mobile.presentation.main.pick.tags.PickTagLinkVM
import androidx.paging.filter
import com.telravia.mobile.presentation.main.pick.tags.PickTagVM
import kotlinx.coroutines.flow.map
import androidx.paging.map
import com.telravia.mobile.model.customer.tag.Tag
import com.telravia.mobile.presentation.main.pick.tags.create.CreateTagDialogFragment
import com.telravia.mobile.presentation.main.products.filter.productgroups.ProductGroupsFragment
import com.telravia.mobile.presentation.main.products.filter.productgroups.SelectableProductGroup
import com.telravia.mobile.presentation.main.promo.V11PromoDialogFragment
import com.telravia.mobile.presentation.main.promo.YearResultsDialogFragment
import com.telravia.mobile.presentation.main.tasks.TasksListFragment
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Several single-argument lambdas sharing one class; [classId] selects the body and
 * [target] is the captured receiver.
 */
class SwitchingLambda(
    @JvmField val classId: Int,
    @JvmField val target: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * classId must agree with the runtime types of target and argument, otherwise a cast throws
     * ClassCastException; ids 0-12 run here (the app's lambdas), any other id throws.
     */
    override fun invoke(argument: Any?): Any? {
        return when (classId) {
            // Id 0 renders a collection element, printing a fixed placeholder when the element is
            // the captured collection itself, so a collection that contains itself does not
            // recurse into its own toString.
            0 -> if (argument === target) "(this Collection)" else argument.toString()
            // The three back-press ids share one overload that returns Unit, so these ids always
            // yield Unit.
            1, 8, 9 -> invoke(argument as OnBackPressedCallback)
            2, 6 -> invoke(argument as String?)
            3 -> selectableFields(argument as SettingsSortingFieldNFlag)
            4, 5 -> getTags(argument as String?)
            7 -> selectProductGroup(argument as SelectableProductGroup)
            10 -> setFilter(argument as FilterTemplate?)
            11 -> selectComment(argument as TaskComment)
            12 -> isPerformer(argument as AbstractUser)
            // Ids 13-28 are the kotlin-reflect lambdas merged in here; they stand in SwitchingLambdaLibraryRest.kt.
            else -> throw IllegalArgumentException("classId $classId is a kotlin-reflect lambda (SwitchingLambdaLibraryRest.kt)")
        }
    }

    /**
     * Id 1 passes the press to the fragment's own back handling, id 8 dismisses its dialog, and
     * every other id that reaches here, 9 in practice, dismisses a YearResultsDialogFragment.
     */
    fun invoke(callback: OnBackPressedCallback) {
        when (classId) {
            1 -> (target as OrderSalePricesFragment).onBackPressed()
            8 -> (target as V11PromoDialogFragment).dismiss()
            else -> (target as YearResultsDialogFragment).dismiss()
        }
    }

    fun invoke(query: String?) {
        when (classId) {
            2 -> {
                val model = (target as OrderProductPagerFragment).model
                // A null query counts as empty text, so clearing the search hides the tabs: "" has
                // length 0 and sets _isVisibleTabs to false, while "ab" shows them.
                val text = query ?: ""
                model._searchQuery.value = Event(text)
                model._isVisibleTabs.value = text.length > 0
                model.args.query = text
            }
            else -> (target as CreateTagDialogFragment).model.name.value = query
        }
    }

    /**
     * Both branches ask the repository for pages of 20 tags matching the query and cache the flow
     * in the view model's scope, so collectors share one paging stream; a null query returns a
     * single empty page and makes no repository call.
     */
    fun getTags(query: String?): Flow<*> {
        return when (classId) {
            4 -> if (query != null) {
                val vm = target as PickTagLinkVM
                val tags = vm.tagRepository.tagsPaged(TagFilter(query), 20, vm.args.type)
                // The linked-tag list is read again for each emitted page, and tags already
                // linked, compared by id, are dropped; if tag 7 is linked, a page holding tags 5
                // and 7 shows only 5.
                tags.map { page -> vm.getCurrentTagLinkList().let { linked -> page.filter { tag -> linked.none { it.id == tag.id } } } }.cachedIn(vm.viewModelScope)
            } else {
                flowOf(PagingData.empty<Any>())
            }
            else -> if (query != null) {
                val vm = target as PickTagVM
                val tags = vm.tagRepository.tagsPaged(TagFilter(query), 20, TagType.CUSTOMER)
                // The identity map only widens the element type to Any, so both branches return
                // the same flow shape; this branch always asks for customer tags.
                tags.map { page -> page.map<Tag, Any> { it } }.cachedIn(vm.viewModelScope)
            } else {
                flowOf(PagingData.empty<Any>())
            }
        }
    }

    private fun selectComment(comment: TaskComment): TaskComment {
        // The argument is ignored; the callback always returns the captured comment.
        return target as TaskComment
    }

    /**
     * A click toggles the group: its selected flag is inverted before it is passed on, together
     * with a fixed third argument of true.
     */
    private fun selectProductGroup(group: SelectableProductGroup) {
        (target as ProductGroupsFragment).model.selectProductGroup(group.productGroup, !group.selected, true)
    }

    /**
     * A null template, or a template whose filter is not a TaskFilter, passes null to setFilter.
     */
    private fun setFilter(template: FilterTemplate?) {
        (target as TasksListFragment).model.setFilter(template?.filter as? TaskFilter)
    }

    private fun isPerformer(user: AbstractUser): Boolean {
        // True when the user's id equals the row's performer id; when the row has no performer,
        // the comparison is against null.
        return with(target as TaskToPerformerFunnelWidgetDataRow) { user.id == performer?.id }
    }

    private fun selectableFields(chosenField: SettingsSortingFieldNFlag) {
        val fragment = target as SortingDialogFragment
        // The adapter must already exist here; if it is null, the !! throws NullPointerException.
        val currentList: List<SettingsSortingFieldNFlag> = fragment._selectableFieldsAdapter!!.currentList
        // only the chosen field stays selected
        val updated = currentList.map { field ->
            val same = field.isSame(chosenField)
            val owner = field.owner
            when (field) {
                is SettingsSortingFieldNFlag.RegularFieldNFlag ->
                    SettingsSortingFieldNFlag.RegularFieldNFlag(field.selectableField, same, owner)
                is SettingsSortingFieldNFlag.CustomFieldNFlag ->
                    SettingsSortingFieldNFlag.CustomFieldNFlag(field.customField, same, owner)
            }
        }
        // The adapter shows the new list at once, and the same list is then posted to the view
        // model so that its state agrees with the adapter.
        fragment._selectableFieldsAdapter!!.submitList(updated)
        val viewModel = fragment.viewModel
        // The current state must be a WList, or the cast throws; its sort direction is carried
        // into the new state and the third flag is set to true.
        val state = viewModel.currentListState.value as ViewState.WList
        viewModel._currentListState.postValue(ViewState.WList(updated, state.direction, true))
    }

}
