/*
 * Supplies java.util.function.Function conversions for stream mappings, and the integer each
 * instance is built with fixes its conversion. The presenter uses it inside
 * stream().map(...).collect(...) when reading saved preview-field results and when copying the
 * active preview-field list. Other cases pull a date, a name, a quantity or a localized string
 * from model objects, or rebuild a Duplicate around a single field type.
 */
package com.telravia.mobile.presentation.main.customers;

import com.telravia.mobile.model.app.EntityMark;
import com.telravia.mobile.model.customer.Customer;
import com.telravia.mobile.model.customer.duplicate.Duplicate;
import com.telravia.mobile.model.customer.duplicate.DuplicateFieldType;
import com.telravia.mobile.model.customer.tag.Tag;
import com.telravia.mobile.model.order.product.OrderProductPack;
import com.telravia.mobile.model.user.Group;
import com.telravia.mobile.presentation.main.previewfields.models.ListableField;
import com.telravia.mobile.presentation.main.previewfields.models.SettingsFieldNFlag;

import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;

/**
 * One Function class serves several conversions, chosen by the id given at construction. This
 * presenter uses id 0, which turns SettingsFieldNFlag into ListableField, and id 1; the customer
 * editor's duplicates use ids 2 (their order), 3 and 4 (what they were found by). Any id other
 * than 0 to 7 treats the input as an OrderProductPack.
 */
public final class CustomersPresenter$MappingFunction implements Function {
    /**
     * Read on every apply call and never changed, so one instance always performs the same
     * conversion; for example, new CustomersPresenter$MappingFunction(6) maps each Tag in a stream
     * to its name.
     */
    public final int functionId;

    @Override // java.util.function.Function
    public final Object apply(Object input) {
        switch (functionId) {
            case 0:
                return ((SettingsFieldNFlag) input).toListableField();
            case 1:
                // No conversion happens: the element is only cast, so a list mapped with id 1 gets
                // the same ListableField objects in a new list, and any other element type fails
                // with ClassCastException.
                return (ListableField) input;
            case 2:
                Duplicate duplicate = (Duplicate) input;
                return duplicate.getCustomer().getCreatedAt();
            case 3: {
                Duplicate duplicate2 = (Duplicate) input;
                // Cases 3 and 4 differ only in the field type: each returns a new Duplicate with
                // the input's customer and an unmodifiable one-element set holding PHONE here or
                // EMAIL in case 4, whatever field types the input held.
                Object phoneType = DuplicateFieldType.PHONE;
                HashSet phoneTypes = new HashSet<>(1);
                Objects.requireNonNull(phoneType);
                if (!phoneTypes.add(phoneType)) {
                    throw new IllegalArgumentException("duplicate element: " + phoneType);
                }
                Set setRemoveDuplicates = Collections.unmodifiableSet(phoneTypes);
                Customer.Set1 customer = duplicate2.getCustomer();
                return new Duplicate(setRemoveDuplicates, customer);
            }
            case 4: {
                Duplicate duplicate3 = (Duplicate) input;
                Object emailType = DuplicateFieldType.EMAIL;
                HashSet emailTypes = new HashSet<>(1);
                Objects.requireNonNull(emailType);
                if (!emailTypes.add(emailType)) {
                    throw new IllegalArgumentException("duplicate element: " + emailType);
                }
                Set setRemoveDuplicates2 = Collections.unmodifiableSet(emailTypes);
                Customer.Set1 customer2 = duplicate3.getCustomer();
                return new Duplicate(setRemoveDuplicates2, customer2);
            }
            case 5:
                return com.telravia.mobile.presentation.app.model.EntityMarkTextsKt.toLocalizedString((EntityMark) input);
            case 6:
                return ((Tag) input).getName();
            case 7:
                return ((Group.Set1) input).getName();
            // A mismatched id therefore shows up as a ClassCastException on the input, not as an
            // error that names the id.
            default:
                return ((OrderProductPack) input).getQuantity();
        }
    }

    /**
     * There is no range check: every int is accepted here, and the id only matters once apply
     * runs.
     */
    public CustomersPresenter$MappingFunction(int i) {
        this.functionId = i;
    }
}
