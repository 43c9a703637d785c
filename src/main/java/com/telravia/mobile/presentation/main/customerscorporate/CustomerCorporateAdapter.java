/*
 * Shows a paged list of corporate customers in a RecyclerView, where each non-null entry of
 * customerCollection becomes a card row and each null entry becomes a loading row.
 * onCreateViewHolder picks the layout from the type that getItemViewType returns, and
 * onBindViewHolder fills a card with the nickname and its VIP or bad badge, the first matching
 * company and contact, the creation date and the total sum in the base currency. Binding the last
 * card row asks the screen's presenter for more customers unless isLoading or isError is set, so
 * the owner has to keep both flags current. customerLoadingId marks one row as busy, and a change
 * to it shows only after that row is bound again.
 */
package com.telravia.mobile.presentation.main.customerscorporate;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telravia.mobile.presentation.app.utils.Extensions;
import com.google.android.material.card.MaterialCardView;
import com.telravia.core.android.recyclerview.adapter.ViewBindingViewHolder;
import com.telravia.mobile.UiUtils;
import com.telravia.mobile.R;
import com.telravia.mobile.databinding.ItemCustomerCorporateBinding;
import com.telravia.mobile.databinding.ItemLoadingBinding;
import com.telravia.mobile.model.company.Company;
import com.telravia.mobile.model.connection.Connection;
import com.telravia.mobile.model.customer.Customer;
import com.telravia.mobile.model.customer.CustomerCorporate;
import com.telravia.mobile.model.customer.contact.CustomerContact;
import com.telravia.mobile.presentation.app.DateTimeKt;
import com.telravia.mobile.presentation.app.model.CustomerKt;
import com.telravia.mobile.presentation.main.customers.CustomerRowLongClickListener;
import com.telravia.mobile.presentation.main.customers.CustomerScreensLambda;
import com.telravia.mobile.presentation.main.files.FileAdapterClickListener;

import java.time.LocalDateTime;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import com.telravia.mobile.domain.interactor.settings.GetBaseCurrencyCodeUseCase;

public final class CustomerCorporateAdapter extends RecyclerView.Adapter {
    public final Handler handler;
    /**
     * Together with isError, this blocks the load-more request that binding the last card row
     * would otherwise make; the adapter itself only reads both flags.
     */
    public boolean isLoading;
    public boolean isError;
    /**
     * Id of the customer whose row is dimmed and shows a progress bar, compared by equals with the
     * item's string id; null means no row is busy.
     */
    public String customerLoadingId;
    /**
     * Raw list of CustomerCorporate.Set2 items in which a null entry stands for a loading row; it
     * starts empty, and getItemCount counts a null list as zero rows.
     */
    public List customerCollection;
    public CustomerCorporateAdapter.OnItemClickListener onItemClickListener;
    public CustomerCorporateAdapter.OnItemLongClickListener onItemLongClickListener;
    /**
     * Its fragment's presenter gets loadCustomers when the last card row is bound; while this is
     * null no more pages are requested.
     */
    public CustomerCorporateListListener loadMoreListener;
    /**
     * Read once in the constructor, so every row formats its total with this same code.
     */
    public final String defaultCurrencyCode;

    public CustomerCorporateAdapter(GetBaseCurrencyCodeUseCase currencyCodeProvider) {
        Handler handler = new Handler();
        this.handler = handler;
        this.isLoading = false;
        this.isError = false;
        this.customerLoadingId = null;
        this.customerCollection = new ArrayList();
        this.defaultCurrencyCode = currencyCodeProvider.execute();
        // Stable ids let RecyclerView match rows across updates by getItemId instead of by
        // position.
        setHasStableIds(true);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        List list = this.customerCollection;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final long getItemId(int i) {
        List list = this.customerCollection;
        // The customer's string id is parsed as the row id; a null list, a loading entry or a
        // missing id falls back to the position, so a loading row at position 20 gets id 20.
        return (list == null || list.get(i) == null || ((CustomerCorporate.Set2) this.customerCollection.get(i)).getId() == null) ? i : Integer.parseInt(((CustomerCorporate.Set2) this.customerCollection.get(i)).getId());
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int i) {
        // Type 1 is a customer card and type 0 a loading row, matching the two branches of
        // onCreateViewHolder.
        return this.customerCollection.get(i) != null ? 1 : 0;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Drawable drawableCompat;
        ViewBindingViewHolder viewBindingViewHolder = (ViewBindingViewHolder) viewHolder;
        ViewBinding viewBinding = viewBindingViewHolder.binding;
        // Loading rows hold an ItemLoadingBinding and skip everything below, the load-more check
        // included.
        if (viewBinding instanceof ItemCustomerCorporateBinding) {
            ItemCustomerCorporateBinding itemCustomerCorporateBinding = (ItemCustomerCorporateBinding) viewBinding;
            View view = viewBindingViewHolder.itemView;
            Context context = view.getContext();
            CustomerCorporate.Set2 customerCorporate = (CustomerCorporate.Set2) this.customerCollection.get(i);
            if (customerCorporate != null) {
                // This plain name is replaced further down by the badged text built from the same
                // nickname.
                itemCustomerCorporateBinding.tvCustomerName.setText(customerCorporate.getNickName());
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(customerCorporate.getNickName());
                boolean bad = customerCorporate.getBad();
                boolean vip = customerCorporate.getVip();
                Customer.Set1 customer = null;
                try {
                    // Both flags pick the combined badge and one flag picks its single badge; with
                    // neither flag the name gets no icon.
                    if (bad && vip) {
                        drawableCompat = UiUtils.getDrawableCompat(context, R.drawable.ic_vip_bad_text);
                    } else if (bad) {
                        drawableCompat = UiUtils.getDrawableCompat(context, R.drawable.ic_bad_text);
                    } else if (vip) {
                        drawableCompat = UiUtils.getDrawableCompat(context, R.drawable.ic_vip_text);
                    } else {
                        drawableCompat = null;
                    }
                    if (drawableCompat != null) {
                        try {
                            // The span covers only the last character, so the first space is a gap
                            // and the second is drawn as the icon: for "Acme" the text grows to
                            // length 6 and the span runs from 5 to 6.
                            spannableStringBuilder.append("  ");
                            // ImageSpan draws the drawable within its bounds, so they are set to
                            // the intrinsic size before the span is made.
                            drawableCompat.setBounds(0, 0, drawableCompat.getIntrinsicWidth(), drawableCompat.getIntrinsicHeight());
                            spannableStringBuilder.setSpan(new ImageSpan(drawableCompat, ImageSpan.ALIGN_BASELINE), spannableStringBuilder.length() - 1, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                itemCustomerCorporateBinding.tvCustomerName.setText(spannableStringBuilder);
                Connection<Company.Set2> companies = customerCorporate.getCompanies();
                List<Company.Set2> node = companies != null ? companies.getNode() : null;
                // Takes the first company the filter accepts; a missing connection or node list
                // counts as no company.
                Company.Set2 company = (Company.Set2) (node != null ? CollectionsKt.firstOrNull((List) node, new CustomerScreensLambda(21)) : null);
                String name = company != null ? company.getName() : null;
                // A blank name turns into null here, so it shows not_specified just like a missing
                // company.
                String trimIfBlankNull = name != null ? com.telravia.core.TextKt.trimIfBlankNull(name) : null;
                TextView textView = itemCustomerCorporateBinding.tvCompanyNameText;
                if (trimIfBlankNull != null) {
                    textView.setText(trimIfBlankNull);
                } else {
                    textView.setText(R.string.not_specified);
                }
                Connection<CustomerContact.Set2> contacts = customerCorporate.getContacts();
                List<CustomerContact.Set2> node2 = contacts != null ? contacts.getNode() : null;
                // Same rule as for companies: the first contact the filter accepts, or none when
                // the connection or its node list is missing.
                CustomerContact.Set2 customerContact = (CustomerContact.Set2) (node2 != null ? CollectionsKt.firstOrNull((List) node2, new CustomerScreensLambda(22)) : null);
                if (customerContact != null) {
                    customer = customerContact.getCustomer();
                }
                TextView textView2 = itemCustomerCorporateBinding.tvContactNameText;
                if (customer != null) {
                    // The full name is built with the row's context; a contact without a customer
                    // falls through to not_specified.
                    textView2.setText(CustomerKt.getFullName(customer, context));
                } else {
                    textView2.setText(R.string.not_specified);
                }
                LocalDateTime createdAt = customerCorporate.getCreatedAt();
                TextView textView3 = itemCustomerCorporateBinding.tvCreatedAt;
                if (createdAt != null) {
                    textView3.setText(DateTimeKt.toDateTime1String(createdAt));
                } else {
                    textView3.setText(R.string.not_specified);
                }
                // The total sum is always formatted with the base currency code, whatever the
                // customer.
                itemCustomerCorporateBinding.tvAllSumm.setText(Extensions.format(customerCorporate.getTotalSumm(), this.defaultCurrencyCode));
            }
            // Both listeners are attached outside the null check and carry this adapter and the
            // row's item.
            view.setOnClickListener(new FileAdapterClickListener(8, this, customerCorporate));
            view.setOnLongClickListener(new CustomerRowLongClickListener(this, 5, customerCorporate));
            // Binding the last position is the paging trigger: with 10 rows, binding position 9
            // calls loadCustomers once neither isLoading nor isError is set.
            if (i == getItemCount() - 1) {
                CustomerCorporateListListener loadMoreListener = this.loadMoreListener;
                if (loadMoreListener != null && !this.isLoading && !this.isError) {
                    loadMoreListener.fragment.presenter.loadCustomers();
                }
            }
            // Both branches set the progress bar and alpha, because recycled views keep their
            // previous state. Only the row whose id equals customerLoadingId is dimmed to 0.5 and
            // shows the progress bar.
            if (customerCorporate == null || customerCorporate.getId() == null || this.customerLoadingId == null || !customerCorporate.getId().equals(this.customerLoadingId)) {
                itemCustomerCorporateBinding.pbCustomerLoading.setVisibility(View.GONE);
                itemCustomerCorporateBinding.clientCard.setAlpha(1.0f);
            } else {
                itemCustomerCorporateBinding.pbCustomerLoading.setVisibility(View.VISIBLE);
                itemCustomerCorporateBinding.clientCard.setAlpha(0.5f);
            }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        // Any type other than 1 gets the loading layout.
        if (i == 1) {
            View inflate = from.inflate(R.layout.item_customer_corporate, viewGroup, false);
            // id tracks the view id being looked up, so the exception below names the first missing
            // view.
            int id = R.id.ll_customer_card;
            // The inflated root is the card itself and is passed as both of the first two binding
            // arguments.
            MaterialCardView materialCardView = (MaterialCardView) inflate;
            // The LinearLayout is only checked for presence; it is not kept in the binding.
            if (((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_customer_card)) != null) {
                id = R.id.pb_customer_loading;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.pb_customer_loading);
                if (progressBar != null) {
                    id = R.id.tv_all_summ;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_all_summ);
                    if (textView != null) {
                        id = R.id.tv_company_name_text;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_company_name_text);
                        if (textView2 != null) {
                            id = R.id.tv_contact_name_text;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_contact_name_text);
                            if (textView3 != null) {
                                id = R.id.tv_created_at;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_created_at);
                                if (textView4 != null) {
                                    id = R.id.tv_customer_name;
                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_customer_name);
                                    if (textView5 != null) {
                                        return new ViewBindingViewHolder(new ItemCustomerCorporateBinding(materialCardView, materialCardView, progressBar, textView, textView2, textView3, textView4, textView5));
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // getResourceName turns the tracked id into its resource name, so a layout missing any
            // of the seven looked-up views fails here at creation instead of later during binding.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
        }
        // Loading rows are inflated through their own generated binding, which needs no manual
        // lookups.
        return new ViewBindingViewHolder(ItemLoadingBinding.inflate(from, viewGroup));
    }

    /** Type of the row click listener field; the list screen sets it (FileAdapterClickListener reads it). */
    public interface OnItemClickListener {}

    /** The row long-click listener: it carries the list screen (see CustomerRowLongClickListener, id 5). */
    public interface OnItemLongClickListener {}
}
