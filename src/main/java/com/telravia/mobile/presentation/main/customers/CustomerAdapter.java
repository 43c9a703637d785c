/*
 * Feeds a RecyclerView from customerCollection, where a Customer.Set2 entry becomes a customer
 * card and a null entry becomes a loading row (getItemViewType gives 1 or 0, which
 * onCreateViewHolder uses to pick the layout). onBindViewHolder fills each card with its avatar,
 * name, first matching tag, a spinner for the customer being loaded, and one preview line per
 * active field, formatted through CustomerFieldValueFormatter. Binding the last customer card asks
 * loadMoreListener's presenter for the next page unless setLoadingMore has flagged a load in
 * progress or an error. Owners set the public fields (listeners, preview fields, span, settings,
 * customerLoadingId) before rows are bound.
 */
package com.telravia.mobile.presentation.main.customers;

import android.content.Context;
import android.os.Handler;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.telravia.core.android.recyclerview.adapter.ViewBindingViewHolder;
import com.telravia.mobile.R;
import com.telravia.mobile.databinding.ItemCustomerBinding;
import com.telravia.mobile.databinding.ItemLoadingBinding;
import com.telravia.mobile.databinding.ViewTagSmallBinding;
import com.telravia.mobile.model.connection.Connection;
import com.telravia.mobile.model.customer.Customer;
import com.telravia.mobile.model.customer.tag.CustomerTag;
import com.telravia.mobile.model.settings.SettingsYesNo;
import com.telravia.mobile.presentation.app.model.CustomerKt;
import com.telravia.mobile.presentation.app.view.avatar.CustomerAvatar;
import com.telravia.mobile.presentation.main.files.FileAdapterClickListener;
import com.telravia.mobile.presentation.main.previewfields.models.ListableField;
import com.telravia.mobile.presentation.main.previewfields.models.ListableField;
import com.telravia.mobile.presentation.main.previewfields.models.ListableField;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import com.telravia.mobile.domain.interactor.settings.GetBaseCurrencyCodeUseCase;

public final class CustomerAdapter extends RecyclerView.Adapter {
    /**
     * Read once in the constructor and handed to every field formatter; being final, it never
     * reflects a later currency change.
     */
    public final String defaultCurrencyCode;
    public final Handler handler = new Handler();
    public boolean isLoading = false;
    public boolean isError = false;
    /**
     * Id of the customer whose card shows the spinner and is dimmed; null means no card is in that
     * state.
     */
    public String customerLoadingId = null;
    /**
     * Entries are Customer.Set2 or null, and each null is drawn as a loading row.
     */
    public List customerCollection = new ArrayList();
    /**
     * Passed unchanged to every field formatter for every preview value.
     */
    public ForegroundColorSpan disabledSpan;
    /**
     * On the last-row bind, its fragment's presenter gets loadMoreCustomers().
     */
    public CustomerListListener loadMoreListener;
    public CustomerAdapter$OnItemClickListener onItemClickListener;
    /**
     * CustomerRowLongClickListener casts this to CustomerListListener, so anything assigned must
     * be of that type or a long press throws ClassCastException.
     */
    public CustomerAdapter$OnItemLongClickListener onItemLongClickListener;
    /**
     * Iterated on every customer-card bind, so it must be non-null before the first card is bound;
     * each entry must be a regular or a custom field.
     */
    public List listOActivePreviewFields;
    /**
     * Forwarded to each formatter along with the currency code and span.
     */
    public SettingsYesNo customerDiscountCardNumberSettings;

    public CustomerAdapter(GetBaseCurrencyCodeUseCase getDefaultCurrencyCode) {
        // Runs the use case synchronously on the thread that builds the adapter.
        defaultCurrencyCode = getDefaultCurrencyCode.execute();
        // Stable ids require getItemId to give each row a distinct value, which is why it offsets
        // the fallback ids past the int range.
        setHasStableIds(true);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Type 1 (a non-null entry) builds a customer card; any other type builds a loading row.
        if (viewType == 1) {
            View itemView = inflater.inflate(R.layout.item_customer, parent, false);
            // missingId always holds the id being checked, so the exception below names the first
            // required child that is absent.
            int missingId = R.id.cl_customer_list_header;
            // The header is only required to exist; it is not kept in the binding.
            if (((ConstraintLayout) ViewBindings.findChildViewById(itemView, R.id.cl_customer_list_header)) != null) {
                // Assumes item_customer's root view is a MaterialCardView; any other root throws
                // ClassCastException.
                MaterialCardView materialCardView = (MaterialCardView) itemView;
                missingId = R.id.customer_card;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(itemView, R.id.customer_card);
                if (linearLayout != null) {
                    missingId = R.id.customer_loading;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(itemView, R.id.customer_loading);
                    if (progressBar != null) {
                        missingId = R.id.ll_dynamicPropertiesHolder;
                        LinearLayout dynamicPropertiesHolder = (LinearLayout) ViewBindings.findChildViewById(itemView, R.id.ll_dynamicPropertiesHolder);
                        if (dynamicPropertiesHolder != null) {
                            missingId = R.id.tv_customer_list_name;
                            TextView textView = (TextView) ViewBindings.findChildViewById(itemView, R.id.tv_customer_list_name);
                            if (textView != null) {
                                missingId = R.id.v_customer_list_attached_tag;
                                View tagView = ViewBindings.findChildViewById(itemView, R.id.v_customer_list_attached_tag);
                                if (tagView != null) {
                                    // The tag child is an included layout, so it gets its own
                                    // binding rather than a plain view.
                                    ViewTagSmallBinding tagBinding = ViewTagSmallBinding.bind(tagView);
                                    missingId = R.id.v_customer_list_avatar;
                                    CustomerAvatar customerAvatar = (CustomerAvatar) ViewBindings.findChildViewById(itemView, R.id.v_customer_list_avatar);
                                    if (customerAvatar != null) {
                                        return new ViewBindingViewHolder(new ItemCustomerBinding(materialCardView, linearLayout, progressBar, dynamicPropertiesHolder, textView, tagBinding, customerAvatar));
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached when any required child is absent, naming it by its full resource name, e.g.
            // the package-qualified name of customer_loading.
            throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
        }
        return new ViewBindingViewHolder(ItemLoadingBinding.inflate(inflater, parent));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CustomerFieldValueFormatter fieldValue;
        CharSequence value;
        List<CustomerTag> tagNodes;
        CustomerTag customerTag;
        ViewBindingViewHolder viewBindingViewHolder = (ViewBindingViewHolder) holder;
        Context context = viewBindingViewHolder.itemView.getContext();
        ViewBinding viewBinding = viewBindingViewHolder.binding;
        // Loading rows carry ItemLoadingBinding and get nothing bound, so binding them never
        // triggers a page load.
        if (viewBinding instanceof ItemCustomerBinding) {
            ItemCustomerBinding itemCustomerBinding = (ItemCustomerBinding) viewBinding;
            // getItemViewType gives type 1 only to non-null entries, so customer cards are
            // normally bound with a real customer.
            Customer.Set2 customer = (Customer.Set2) customerCollection.get(position);
            if (customer != null) {
                itemCustomerBinding.vCustomerListAvatar.setCustomer(customer);
                String fullName = CustomerKt.getFullName(customer, context);
                TextView textView = itemCustomerBinding.tvCustomerListName;
                textView.setText(fullName);
                ViewTagSmallBinding viewTagSmallBinding = itemCustomerBinding.vCustomerListAttachedTag;
                Connection<CustomerTag> tags = customer.getTags();
                if (tags != null) {
                    tagNodes = tags.getNode();
                } else {
                    tagNodes = null;
                }
                // Only the first tag matching the predicate is shown on the card
                if (tagNodes != null) {
                    CustomerScreensLambda tagPredicate = new CustomerScreensLambda(1);
                    customerTag = (CustomerTag) CollectionsKt.firstOrNull((List) tagNodes, tagPredicate);
                } else {
                    customerTag = null;
                }
                if (customerTag != null) {
                    com.telravia.mobile.presentation.app.model.CustomerTagChip.bind(viewTagSmallBinding, customerTag);
                    // GONE rather than INVISIBLE, so a card with no matching tag leaves no empty
                    // gap.
                    viewTagSmallBinding.rootView.setVisibility(View.VISIBLE);
                } else {
                    viewTagSmallBinding.rootView.setVisibility(View.GONE);
                }
            }
            // Listeners are set on every bind, replacing the previous ones, so a recycled view
            // always acts on the customer it now shows.
            viewBindingViewHolder.itemView.setOnClickListener(new FileAdapterClickListener(1, this, customer));
            viewBindingViewHolder.itemView.setOnLongClickListener(new CustomerRowLongClickListener(this, 0, customer));
            // Binding the last row requests the next page
            if (position == getItemCount() - 1) {
                CustomerListListener listener = this.loadMoreListener;
                // The flags stop repeat requests: while a page is loading, or after it failed,
                // rebinding the last card does nothing. With 20 customers, binding position 19
                // calls loadMoreCustomers once until the flags change.
                if (listener != null && !this.isLoading && !this.isError) {
                    listener.fragment.presenter.loadMoreCustomers();
                }
            }
            // Recycled views keep their old state, so every branch resets both the spinner and the
            // alpha. With customerLoadingId "1042", only the card whose id is "1042" gets the
            // spinner and alpha 0.5; all others go back to GONE and 1.0.
            if (customer.getId() == null || this.customerLoadingId == null) {
                itemCustomerBinding.customerLoading.setVisibility(View.GONE);
                itemCustomerBinding.customerCard.setAlpha(1.0f);
            } else if (customer.getId().equals(this.customerLoadingId)) {
                itemCustomerBinding.customerLoading.setVisibility(View.VISIBLE);
                itemCustomerBinding.customerCard.setAlpha(0.5f);
            } else {
                itemCustomerBinding.customerLoading.setVisibility(View.GONE);
                itemCustomerBinding.customerCard.setAlpha(1.0f);
            }
            LinearLayout linearLayout = itemCustomerBinding.llDynamicPropertiesHolder;
            // Clears the preview lines from the previous bind; without it, a recycled card would
            // keep adding lines.
            linearLayout.removeAllViews();
            // One preview line per active field, in list order, inflated fresh on each bind.
            for (ListableField listableField : (List<ListableField>) this.listOActivePreviewFields) {
                View fieldView = LayoutInflater.from(context).inflate(R.layout.item_customer_dynamic_field_preview, (ViewGroup) linearLayout, false);
                TextView nameView = (TextView) fieldView.findViewById(R.id.fieldName);
                // Every line reuses the ids fieldName and fieldValue, so saved view state would
                // clash; turning saving off keeps one field's text from being restored into
                // another.
                nameView.setSaveEnabled(false);
                nameView.setText(listableField.getPresentation(context));
                TextView valueView = (TextView) fieldView.findViewById(R.id.fieldValue);
                valueView.setSaveEnabled(false);
                // The field's kind picks the formatter variant: 0 for regular fields, 1 for custom
                // fields.
                if (listableField instanceof ListableField.ListableRegularField) {
                    fieldValue = new CustomerFieldValueFormatter(listableField, 0);
                } else if (listableField instanceof ListableField.ListableCustomField) {
                    fieldValue = new CustomerFieldValueFormatter(listableField, 1);
                } else {
                    fieldValue = null;
                }
                // Arguments go in the order the formatter's invoke casts them: customer, currency
                // code, settings, span, context.
                value = (CharSequence) fieldValue.invoke(customer, this.defaultCurrencyCode, this.customerDiscountCardNumberSettings, this.disabledSpan, context);
                valueView.setText(value);
                linearLayout.addView(fieldView);
            }
        }
    }

    /**
     * The list's page state: while a page loads, or after a page failed, binding the last row asks
     * for no further page. The rows stay as they are (the collection is the presenter's list).
     */
    public final void setLoadingMore(boolean isLoadingMore, boolean isError) {
        this.isLoading = isLoadingMore;
        this.isError = isError;
    }

    // 1 is a customer row, 0 is the loading row
    @Override
    public final int getItemViewType(int position) {
        // The loading row is a null entry, so adding or removing one null at the end shows or
        // hides the spinner row.
        return customerCollection.get(position) != null ? 1 : 0;
    }

    @Override
    public final long getItemId(int position) {
        // The stable id is the customer id parsed as an int. A row with no customer or no id falls
        // back to its position offset past int range. For example, id "1042" gives 1042, and the
        // loading row at position 20 gives Integer.MAX_VALUE + 21. Ids therefore have to be decimal
        // strings within int range.
        List list = customerCollection;
        // A non-numeric id makes Integer.parseInt throw NumberFormatException, and an id past the
        // int range throws it too.
        return (list == null || list.get(position) == null || ((Customer.Set2) customerCollection.get(position)).getId() == null) ? (long) Integer.MAX_VALUE + 1L + position : Integer.parseInt(((Customer.Set2) customerCollection.get(position)).getId());
    }

    @Override
    public final int getItemCount() {
        List list = customerCollection;
        // A null collection counts as zero rows, so no binding or view-type lookup runs against
        // it.
        if (list != null) {
            return list.size();
        }
        return 0;
    }
}
