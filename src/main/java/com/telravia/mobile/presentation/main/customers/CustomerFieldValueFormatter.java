/*
 * Produces the value text for one preview field on a customer card as a Kotlin Function5, whose
 * five arguments arrive as Objects and are cast inside invoke. classId picks the source: 0 reads a
 * regular field through its CustomersSelectableField's valueBlock, and any other value reads the
 * customer's custom fields through CustomFieldsHelperKt.getSpannedResult. CustomerAdapter builds
 * one per field on each bind and calls invoke once.
 */
package com.telravia.mobile.presentation.main.customers;

import android.content.Context;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.telravia.mobile.model.customer.Customer;
import com.telravia.mobile.model.settings.SettingsYesNo;
import com.telravia.mobile.presentation.main.customers.selectablefields.CustomersSelectableField;
import com.telravia.mobile.presentation.main.previewfields.CustomFieldsHelperKt;
import com.telravia.mobile.presentation.main.previewfields.models.ListableField;
import com.telravia.mobile.presentation.main.previewfields.models.ListableField;
import com.telravia.mobile.presentation.main.previewfields.models.ListableField;

import kotlin.jvm.functions.Function5;

public final class CustomerFieldValueFormatter implements Function5 {
    /**
     * Must match the type of listableField (0 for ListableRegularField, anything else for
     * ListableCustomField), or invoke throws ClassCastException.
     */
    public final int classId;
    public final ListableField listableField;

    public CustomerFieldValueFormatter(ListableField listableField, int i) {
        this.classId = i;
        this.listableField = listableField;
    }

    @Override // kotlin.jvm.functions.Function5
    public final Object invoke(Object customerArg, Object currencyCodeArg, Object settingsArg, Object spanArg, Object contextArg) {
        int i = this.classId;
        ListableField listableField = this.listableField;
        switch (i) {
            case 0: {
                Customer.Set2 customer = (Customer.Set2) customerArg;
                String currencyCode = (String) currencyCodeArg;
                SettingsYesNo settingsYesNo = (SettingsYesNo) settingsArg;
                ForegroundColorSpan foregroundColorSpan = (ForegroundColorSpan) spanArg;
                Context context = (Context) contextArg;
                // valueBlock takes its arguments in a different order (customer, context,
                // currency, settings, span), so they are reordered here.
                return (Spanned) ((CustomersSelectableField) ((ListableField.ListableRegularField) listableField).selectableField).valueBlock.invoke(customer, context, currencyCode, settingsYesNo, foregroundColorSpan);
            }
            default: {
                Customer.Set2 customer = (Customer.Set2) customerArg;
                String currencyCode = (String) currencyCodeArg;
                SettingsYesNo settingsYesNo = (SettingsYesNo) settingsArg;
                ForegroundColorSpan foregroundColorSpan = (ForegroundColorSpan) spanArg;
                Context context = (Context) contextArg;
                // Custom fields are formatted from the customer's custom field values, the span
                // and the context alone.
                return CustomFieldsHelperKt.getSpannedResult(customer.getCustomFields(), foregroundColorSpan, (ListableField.ListableCustomField) listableField, context);
            }
        }
    }
}
