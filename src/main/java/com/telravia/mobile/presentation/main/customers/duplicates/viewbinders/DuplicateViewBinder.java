/*
 * Binds rows in a list of possible duplicate customers, and tells the list's diffing which rows
 * are the same. For each row bind shows the customer's name, avatar and registration date, plus an
 * email and a first phone number. The email or phone is highlighted when the duplicate's matched
 * field set contains that field, and a placeholder is shown when it is absent. createBinding
 * inflates the card and checks that each required child view exists, in order, and the whole card
 * carries a click listener built from this binder and the row's duplicate.
 */
package com.telravia.mobile.presentation.main.customers.duplicates.viewbinders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder;
import com.telravia.mobile.R;
import com.telravia.mobile.databinding.ItemDuplicateBinding;
import com.telravia.mobile.model.connection.Connection;
import com.telravia.mobile.model.customer.Customer;
import com.telravia.mobile.model.customer.duplicate.Duplicate;
import com.telravia.mobile.model.customer.duplicate.DuplicateFieldType;
import com.telravia.mobile.model.customer.phone.CustomerPhone;
import com.telravia.mobile.presentation.app.DateTimeKt;
import com.telravia.mobile.presentation.app.model.CustomerKt;
import com.telravia.mobile.presentation.app.view.avatar.CustomerAvatar;
import com.telravia.mobile.presentation.app.view.duplicates.DuplicateTextView;
import com.telravia.mobile.presentation.main.files.FileAdapterClickListener;

import java.time.LocalDateTime;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import kotlin.collections.CollectionsKt;

public final class DuplicateViewBinder extends ViewBindingViewBinder {
    /**
     * Held by this binder; bind passes the binder itself to the row's click listener.
     */
    public final Function1 onItemClickListener;

    public DuplicateViewBinder(Function1<Duplicate, Unit> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        Duplicate oldDuplicate = (Duplicate) oldItem;
        Duplicate newDuplicate = (Duplicate) newItem;
        Intrinsics.checkNotNullParameter(oldDuplicate, "oldItem");
        Intrinsics.checkNotNullParameter(newDuplicate, "newItem");
        Customer.Set1 customer = oldDuplicate.getCustomer();
        String id = customer != null ? customer.getId() : null;
        Customer.Set1 customer2 = newDuplicate.getCustomer();
        return Intrinsics.areEqual(id, customer2 != null ? customer2.getId() : null);
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        Duplicate oldDuplicate = (Duplicate) oldItem;
        Duplicate newDuplicate = (Duplicate) newItem;
        Intrinsics.checkNotNullParameter(oldDuplicate, "oldItem");
        Intrinsics.checkNotNullParameter(newDuplicate, "newItem");
        Customer.Set1 customer = oldDuplicate.getCustomer();
        String id = customer != null ? customer.getId() : null;
        Customer.Set1 customer2 = newDuplicate.getCustomer();
        return Intrinsics.areEqual(id, customer2 != null ? customer2.getId() : null);
    }

    @Override
    public final void bind(ViewBinding viewBinding, Object item) {
        ItemDuplicateBinding itemDuplicateBinding = (ItemDuplicateBinding) viewBinding;
        Duplicate duplicate = (Duplicate) item;
        Intrinsics.checkNotNullParameter(itemDuplicateBinding, "binding");
        AppCompatTextView appCompatTextView = itemDuplicateBinding.tvCustomerName;
        Context context = appCompatTextView.getContext();
        Customer.Set1 customer = duplicate.getCustomer();
        // Stays null when no email was shown
        Unit emailShown = null;
        // With no customer the name is set to null, which clears the text left on a recycled view.
        String fullName = customer != null ? CustomerKt.getFullName(customer, context) : null;
        appCompatTextView.setText(fullName);
        CustomerAvatar customerAvatar = itemDuplicateBinding.ivAvatar;
        Intrinsics.checkNotNullExpressionValue(customerAvatar, "ivAvatar");
        Customer.Set1 customer2 = duplicate.getCustomer();
        // The avatar is bound only when a customer exists, so a recycled row with no customer
        // keeps the previous avatar.
        if (customer2 != null) {
            CustomerKt.bind(customer2, customerAvatar);
        }
        AppCompatTextView appCompatTextView2 = itemDuplicateBinding.tvRegistrationDate;
        Customer.Set1 customer3 = duplicate.getCustomer();
        LocalDateTime createdAt;
        // Null text when the customer or its createdAt is missing; otherwise the date is formatted
        // by toDate1String.
        appCompatTextView2.setText((customer3 == null || (createdAt = customer3.getCreatedAt()) == null) ? null : DateTimeKt.toDate1String(createdAt));
        DuplicateTextView duplicateTextView = itemDuplicateBinding.tvEmail;
        Customer.Set1 customer4 = duplicate.getCustomer();
        // The email branch runs only when both the customer and its email are non-null; a null
        // customer falls through to the placeholder.
        if (!(customer4 == null || customer4.getEmail() == null)) {
            Customer.Set1 customer5 = duplicate.getCustomer();
            duplicateTextView.setText(customer5 != null ? customer5.getEmail() : null);
            Set<DuplicateFieldType> fields = duplicate.getFields();
            boolean highlighted = false;
            // Counts EMAIL entries in the matched fields and highlights when the count is above
            // zero; for example, fields {EMAIL, PHONE} give a count of 1, so the email is
            // highlighted. A null or empty set leaves it unhighlighted.
            if (fields != null && !fields.isEmpty()) {
                Iterator<DuplicateFieldType> it = fields.iterator();
                int emailMatches = 0;
                while (it.hasNext()) {
                    // A count that wraps past Integer.MAX_VALUE turns negative, and that is
                    // reported through throwCountOverflow instead of being treated as a match.
                    if (it.next() == DuplicateFieldType.EMAIL && (emailMatches = emailMatches + 1) < 0) {
                        CollectionsKt.throwCountOverflow();
                        throw null;
                    }
                }
                if (emailMatches > 0) {
                    highlighted = true;
                }
            }
            // Highlight is always set on this path, and false on the placeholder path, because a
            // recycled view would otherwise keep the previous row's highlight.
            duplicateTextView.setHighlighted(highlighted);
            emailShown = Unit.INSTANCE;
        }
        // The placeholder is set only on the no-email path, and is never highlighted.
        if (emailShown == null) {
            duplicateTextView.setText(context.getText(R.string.customer_duplicates_no_email));
            duplicateTextView.setHighlighted(false);
        }
        DuplicateTextView duplicateTextView2 = itemDuplicateBinding.tvPhone;
        // Stays null when no phone was shown
        Unit phoneShown = null;
        Customer.Set1 customer6 = duplicate.getCustomer();
        if (customer6 != null) {
            // The phone is shown only when the customer, its phones connection, the node list, the
            // first phone and its number are all non-null; an empty list gives null from
            // firstOrNull and so shows the placeholder.
            Connection<CustomerPhone> phones = customer6.getPhones();
            if (phones != null) {
                List<CustomerPhone> node = phones.getNode();
                CustomerPhone customerPhone = node != null ? (CustomerPhone) CollectionsKt.firstOrNull((List) node) : null;
                if (customerPhone != null && customerPhone.getNumber() != null) {
                    Customer.Set1 customer7 = duplicate.getCustomer();
                    Connection<CustomerPhone> phones2;
                    List<CustomerPhone> node2;
                    CustomerPhone firstPhone;
                    // Re-reads the same chain for the text; only the first phone in node is ever
                    // shown, and any later numbers are ignored.
                    duplicateTextView2.setText((customer7 == null || (phones2 = customer7.getPhones()) == null || (node2 = phones2.getNode()) == null || (firstPhone = (CustomerPhone) CollectionsKt.firstOrNull((List) node2)) == null) ? null : firstPhone.getNumber());
                    Set<DuplicateFieldType> fields2 = duplicate.getFields();
                    boolean phoneHighlighted = false;
                    if (fields2 != null && !fields2.isEmpty()) {
                        Iterator<DuplicateFieldType> it2 = fields2.iterator();
                        int phoneMatches = 0;
                        while (it2.hasNext()) {
                            // Same counting as for email, but for PHONE; fields {PHONE} give 1 and
                            // highlight the number.
                            if (it2.next() == DuplicateFieldType.PHONE && (phoneMatches = phoneMatches + 1) < 0) {
                                CollectionsKt.throwCountOverflow();
                                throw null;
                            }
                        }
                        if (phoneMatches > 0) {
                            phoneHighlighted = true;
                        }
                    }
                    duplicateTextView2.setHighlighted(phoneHighlighted);
                    phoneShown = Unit.INSTANCE;
                }
            }
        }
        // Covers every failed check above, from a missing customer to a null number; the highlight
        // is cleared for the same recycling reason as the email.
        if (phoneShown == null) {
            duplicateTextView2.setText(context.getText(R.string.customer_duplicates_no_phone));
            duplicateTextView2.setHighlighted(false);
        }
        FileAdapterClickListener clickListener = new FileAdapterClickListener(7, this, duplicate);
        // Set on the card root on every bind, which replaces the listener left by the view's
        // previous row.
        itemDuplicateBinding.rootView.setOnClickListener(clickListener);
    }

    @Override
    public final ViewBinding createBinding(int viewType, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false, so the parent is used only for layout parameters and the
        // RecyclerView adds the view itself.
        View inflate = layoutInflater.inflate(R.layout.item_duplicate, viewGroup, false);
        MaterialCardView cardView = (MaterialCardView) inflate;
        // missingId is advanced before each lookup, so when one fails it names the first child
        // missing in the order avatar, name, email, phone, date, footer.
        int missingId = R.id.iv_avatar;
        CustomerAvatar customerAvatar = (CustomerAvatar) ViewBindings.findChildViewById(inflate, R.id.iv_avatar);
        if (customerAvatar != null) {
            missingId = R.id.tv_customer_name;
            AppCompatTextView tvCustomerName = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tv_customer_name);
            if (tvCustomerName != null) {
                missingId = R.id.tv_email;
                DuplicateTextView tvEmail = (DuplicateTextView) ViewBindings.findChildViewById(inflate, R.id.tv_email);
                if (tvEmail != null) {
                    missingId = R.id.tv_phone;
                    DuplicateTextView tvPhone = (DuplicateTextView) ViewBindings.findChildViewById(inflate, R.id.tv_phone);
                    if (tvPhone != null) {
                        missingId = R.id.tv_registration_date;
                        AppCompatTextView tvRegistrationDate = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tv_registration_date);
                        if (tvRegistrationDate != null) {
                            missingId = R.id.v_footer;
                            // The footer must be present, but it is not kept in the binding.
                            if (ViewBindings.findChildViewById(inflate, R.id.v_footer) != null) {
                                return new ItemDuplicateBinding(cardView, customerAvatar, tvCustomerName, tvEmail, tvPhone, tvRegistrationDate);
                            }
                        }
                    }
                }
            }
        }
        // The message uses the full resource name, for example "com.telravia.mobile:id/tv_email".
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final Object getChangePayload(Object oldItem, Object newItem) {
        Duplicate oldDuplicate = (Duplicate) oldItem;
        Duplicate newDuplicate = (Duplicate) newItem;
        Intrinsics.checkNotNullParameter(oldDuplicate, "oldItem");
        Intrinsics.checkNotNullParameter(newDuplicate, "newItem");
        // The new item is returned as the payload, so a partial rebind gets the updated duplicate.
        return newDuplicate;
    }
}
