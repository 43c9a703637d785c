/*
 * Hosts the picker screen for a custom field's dictionary elements, connecting the Hilt view model
 * to a paging adapter and picking an analytics scene for the screen. The scene depends on which
 * caller opened the picker. That caller is identified by the request key stored in the "args"
 * Parcelable of the fragment arguments. The view model reads an Args value under the same "args"
 * key, so whoever opens this fragment must supply it there.
 */
package com.telravia.mobile.presentation.main.extras.refactor.custom.dictionary

import androidx.fragment.app.viewModels

import com.telravia.mobile.model.filter.CustomFieldListFilter
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.main.customers.detail.edit.EditCustomerPresenter
import com.telravia.mobile.presentation.main.customers.filter.CustomerFilterPresenter
import com.telravia.mobile.presentation.main.customerscorporate.detail.company.EditCompanyPresenter
import com.telravia.mobile.presentation.main.customerscorporate.detail.contact.EditCustomerContactVM
import com.telravia.mobile.presentation.main.customerscorporate.detail.edit.EditCustomerCorporatePresenter
import com.telravia.mobile.presentation.main.extras.refactor.base.ExtraPickerFragment
import com.telravia.mobile.presentation.main.orders.detail.delegates.fields.OrderCustomFieldsDelegate
import com.telravia.mobile.presentation.main.orders.filter.OrderFilterPresenter

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CustomDictionaryPickerFragment :
    ExtraPickerFragment<CustomFieldListFilter>() {

    override val model: CustomDictionaryPickerVM by viewModels()

    /**
     * Created on first access and bound to the same view model instance that the base picker
     * fragment uses, so adapter clicks and list state go through one model.
     */
    override val listAdapter by lazy {
        CustomDictionaryPagingAdapter(model = model)
    }

    /**
     * This getter runs again on every access instead of being cached. It throws if the fragment
     * has no arguments or no "args" entry.
     */
    override val sceneDesc: AnalyticsSceneDesc? get() {
        val args = requireArguments().getParcelable<Args>("args")!!
        // Matching is done on the toString() of each caller's request key. For example, a key from
        // the order filter yields the orders-filter scene. Any key not listed here returns null,
        // meaning no scene is reported.
        return when (args.requestKey) {
            OrderCustomFieldsDelegate.RequestKey.ORDER_SELECT_DICTIONARY_CUSTOM_FIELD.toString() -> {
                AnalyticsSceneDesc("order-edit-custom-dictionary-element")
            }

            EditCustomerPresenter.RequestKey.PICK_CUSTOM_FIELD.toString() -> {
                AnalyticsSceneDesc("customer-edit-custom-dictionary-element")
            }

            EditCustomerCorporatePresenter.RequestKey.PICK_CUSTOM_FIELD.toString() -> {
                AnalyticsSceneDesc("corp-customer-edit-custom-dictionary-element")
            }

            EditCompanyPresenter.RequestKey.PICK_CUSTOM_FIELD.toString() -> {
                AnalyticsSceneDesc("company-edit-custom-dictionary-element")
            }

            EditCustomerContactVM.RequestKey.PickCustomFieldDictionaryElement.toString() -> {
                AnalyticsSceneDesc("customer-contact-custom-dictionary-element")
            }

            OrderFilterPresenter.RequestKey.PICK_CUSTOM_FIELD.toString() -> {
                AnalyticsSceneDesc("orders-filter-custom-dictionary-elements")
            }

            CustomerFilterPresenter.RequestKey.PICK_CUSTOM_FIELD.toString() -> {
                AnalyticsSceneDesc("customer-filter-custom-dictionary-elements")
            }

            else -> null
        }
    }
}
