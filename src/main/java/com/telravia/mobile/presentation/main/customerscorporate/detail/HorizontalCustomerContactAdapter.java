/*
 * Fills contact cards in a RecyclerView from a raw list of CustomerContact.Set2 entries, which
 * submitList replaces as a whole. onCreateViewHolder inflates item_customer_contact_horizontal,
 * checks that each expected child view exists and wraps the binding in a ViewBindingViewHolder.
 * onBindViewHolder then writes the main badge, name, creation date, email and first phone number,
 * using not_specified for anything missing. Each bound card gets a click listener built from this
 * adapter and its contact, and the callback given to the constructor is kept in onClickListener.
 */
package com.telravia.mobile.presentation.main.customerscorporate.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.telravia.core.android.recyclerview.adapter.ViewBindingViewHolder;
import com.telravia.mobile.R;
import com.telravia.mobile.databinding.ItemCustomerContactHorizontalBinding;
import com.telravia.mobile.model.customer.contact.CustomerContact;
import com.telravia.mobile.model.customer.phone.CustomerPhone;
import com.telravia.mobile.presentation.app.DateTimeKt;
import com.telravia.mobile.presentation.app.model.CustomerKt;
import com.telravia.mobile.presentation.main.files.FileAdapterClickListener;

import java.time.LocalDateTime;

import java.util.ArrayList;
import java.util.List;

public final class HorizontalCustomerContactAdapter extends RecyclerView.Adapter {

    /**
     * Set once at construction; the per-card click listeners are given this adapter, not this
     * callback directly.
     */
    public final HorizontalCustomerContactAdapter.OnClickListener onClickListener;
    /**
     * Items by adapter position, as a raw list whose entries are cast to CustomerContact.Set2 when
     * bound; a null entry shows as a placeholder card.
     */
    public List list;

    public HorizontalCustomerContactAdapter(HorizontalCustomerContactAdapter.OnClickListener onClickListener) {
        // Starting empty lets getItemCount return 0 before the first submitList.
        this.list = new ArrayList();
        this.onClickListener = onClickListener;
    }

    /** Called with the contact of the tapped card. */
    public interface OnClickListener {
        void onClick(CustomerContact.Set2 contact);
    }

    /** Shows [list] (null shows nothing) in place of what was shown. */
    public final void submitList(List list) {
        // The given list is stored as is, not wrapped, and null becomes an empty list so
        // getItemCount never dereferences null.
        this.list = list != null ? list : new ArrayList();
        // Without a diff, every visible item is rebound after each submit.
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        // Null entries count too, each taking one placeholder card.
        return list.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Both casts assume the holder came from onCreateViewHolder below; any other holder type
        // throws ClassCastException.
        ViewBindingViewHolder viewBindingViewHolder = (ViewBindingViewHolder) viewHolder;
        ItemCustomerContactHorizontalBinding itemCustomerContactHorizontalBinding = (ItemCustomerContactHorizontalBinding) viewBindingViewHolder.binding;
        View view = viewBindingViewHolder.itemView;
        Context context = view.getContext();
        CustomerContact.Set2 set = (CustomerContact.Set2) this.list.get(i);
        // A null entry hides the badge, shows not_specified in all four texts and clears the click
        // listener, so a recycled view keeps nothing of the item it showed before.
        if (set != null) {
            // Both branches must set the visibility, because views are recycled between main and
            // non-main contacts.
            if (set.isMain()) {
                itemCustomerContactHorizontalBinding.llIsMain.setVisibility(View.VISIBLE);
            } else {
                itemCustomerContactHorizontalBinding.llIsMain.setVisibility(View.GONE);
            }
            // A contact with no customer still gets its badge and click listener, but all four
            // texts show not_specified.
            if (set.getCustomer() != null) {
                itemCustomerContactHorizontalBinding.tvName.setText(CustomerKt.getFullName(set.getCustomer(), context));
                LocalDateTime createdAt = set.getCustomer().getCreatedAt();
                if (createdAt != null) {
                    itemCustomerContactHorizontalBinding.tvCreatedAt.setText(DateTimeKt.toDateTime1String(createdAt));
                } else {
                    itemCustomerContactHorizontalBinding.tvCreatedAt.setText(R.string.not_specified);
                }
                // Trimming first means a blank email such as "   " shows not_specified, the same
                // as null.
                if (set.getCustomer().getEmail() == null || set.getCustomer().getEmail().trim().isEmpty()) {
                    itemCustomerContactHorizontalBinding.tvMail.setText(R.string.not_specified);
                } else {
                    itemCustomerContactHorizontalBinding.tvMail.setText(set.getCustomer().getEmail());
                }
                // isBoundAndNotEmpty is checked before get(0) so the first node can be read
                // without an index error.
                if (set.getCustomer().getPhones() == null || !set.getCustomer().getPhones().isBoundAndNotEmpty()) {
                    itemCustomerContactHorizontalBinding.tvPhone.setText(R.string.not_specified);
                } else {
                    // Only index 0 is looked at; for nodes [null, "555"] the null first entry
                    // shows not_specified, even though a later phone has a number.
                    CustomerPhone customerPhone = set.getCustomer().getPhones().getNode().get(0);
                    if (customerPhone == null || customerPhone.getNumber() == null || customerPhone.getNumber().trim().isEmpty()) {
                        itemCustomerContactHorizontalBinding.tvPhone.setText(R.string.not_specified);
                    } else {
                        itemCustomerContactHorizontalBinding.tvPhone.setText(customerPhone.getNumber());
                    }
                }
            } else {
                itemCustomerContactHorizontalBinding.tvCreatedAt.setText(R.string.not_specified);
                itemCustomerContactHorizontalBinding.tvName.setText(R.string.not_specified);
                itemCustomerContactHorizontalBinding.tvPhone.setText(R.string.not_specified);
                itemCustomerContactHorizontalBinding.tvMail.setText(R.string.not_specified);
            }
            // A new listener on each bind replaces the one left on the recycled view by its
            // previous item.
            view.setOnClickListener(new FileAdapterClickListener(11, this, set));
        } else {
            itemCustomerContactHorizontalBinding.llIsMain.setVisibility(View.GONE);
            itemCustomerContactHorizontalBinding.tvCreatedAt.setText(R.string.not_specified);
            itemCustomerContactHorizontalBinding.tvName.setText(R.string.not_specified);
            itemCustomerContactHorizontalBinding.tvPhone.setText(R.string.not_specified);
            itemCustomerContactHorizontalBinding.tvMail.setText(R.string.not_specified);
            view.setOnClickListener(null);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_customer_contact_horizontal, viewGroup, false);
        // Every required child must be present; the id of the first missing one is reported.
        int missingId = R.id.ll_bottom_content;
        // ll_bottom_content, ll_mail_wrapper, ll_phone_wrapper, ll_top_content and v_divider are
        // only checked for presence; the binding keeps just the root, the badge and the four text
        // views.
        if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_bottom_content) != null) {
            missingId = R.id.ll_is_main;
            ImageView llIsMain = (ImageView) ViewBindings.findChildViewById(view, R.id.ll_is_main);
            if (llIsMain != null) {
                missingId = R.id.ll_mail_wrapper;
                if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_mail_wrapper) != null) {
                    missingId = R.id.ll_phone_wrapper;
                    if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_phone_wrapper) != null) {
                        missingId = R.id.ll_top_content;
                        if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_top_content) != null) {
                            missingId = R.id.tv_created_at;
                            TextView tvCreatedAt = (TextView) ViewBindings.findChildViewById(view, R.id.tv_created_at);
                            if (tvCreatedAt != null) {
                                missingId = R.id.tv_mail;
                                TextView tvMail = (TextView) ViewBindings.findChildViewById(view, R.id.tv_mail);
                                if (tvMail != null) {
                                    missingId = R.id.tv_name;
                                    TextView tvName = (TextView) ViewBindings.findChildViewById(view, R.id.tv_name);
                                    if (tvName != null) {
                                        missingId = R.id.tv_phone;
                                        TextView tvPhone = (TextView) ViewBindings.findChildViewById(view, R.id.tv_phone);
                                        if (tvPhone != null) {
                                            missingId = R.id.v_divider;
                                            if ((ImageView) ViewBindings.findChildViewById(view, R.id.v_divider) != null) {
                                                // The layout root must be a MaterialCardView, or
                                                // this cast throws.
                                                ItemCustomerContactHorizontalBinding binding = new ItemCustomerContactHorizontalBinding((MaterialCardView) view,
                                                        llIsMain, tvCreatedAt, tvMail, tvName, tvPhone);
                                                return new ViewBindingViewHolder(binding);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, a layout without tv_mail leaves missingId at R.id.tv_mail, and its resource
        // name ends the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
