/*
 * Shows offer prices as two-line radio rows, with the formatted price above and the price type
 * name below. The list, the selected price, the selectable flag and the change listener are public
 * fields set from outside, and the adapter does not refresh itself when they change, so the owner
 * calls notifyDataSetChanged afterwards. In selectable mode the radio is visible and the whole row
 * takes taps. Otherwise the radio is gone and the row has no click listener.
 */
package com.telravia.mobile.presentation.main.products.detail.offerprices;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.telravia.mobile.presentation.app.utils.Extensions;
import com.telravia.mobile.presentation.main.products.ProductScreensLambda;
import com.telravia.core.android.recyclerview.adapter.ViewBindingViewHolder;
import com.telravia.mobile.databinding.ItemTwoLineRadioBinding;
import com.telravia.mobile.model.offer.OfferPrice;
import com.telravia.mobile.presentation.main.pick.tags.TagClickListener;

import java.util.List;

public final class OfferPriceAdapter extends RecyclerView.Adapter {
    /**
     * May be null; getItemCount then reports zero rows, so onBindViewHolder is never reached with
     * a null list.
     */
    public List offerPriceList;
    public ProductScreensLambda onPriceChangeListener;
    public OfferPrice selectedOfferPrice;
    public boolean isSelectableMode = false;
    @Override
    public final int getItemCount() {
        List list = this.offerPriceList;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ViewBindingViewHolder viewBindingViewHolder = (ViewBindingViewHolder) viewHolder;
        ItemTwoLineRadioBinding itemTwoLineRadioBinding = (ItemTwoLineRadioBinding) viewBindingViewHolder.binding;
        OfferPrice offerPrice = (OfferPrice) this.offerPriceList.get(i);
        // Rows with no price, no price type or no type name are skipped before anything on the
        // holder is set.
        if (offerPrice.getPrice() == null || offerPrice.getPriceType() == null || offerPrice.getPriceType().getName() == null) {
            return;
        }
        CompoundButton compoundButton = itemTwoLineRadioBinding.rbTwoLineRadio;
        OfferPrice selectedPrice = this.selectedOfferPrice;
        // Matching is by price type id, not by object identity. For example, with a selected type
        // id of 5, every row whose type id equals 5 is checked. A null selection or any null type
        // or id along the way leaves the radio unchecked.
        compoundButton.setChecked(selectedPrice != null && selectedPrice.getPriceType() != null && this.selectedOfferPrice.getPriceType().getId() != null && offerPrice.getPriceType() != null && offerPrice.getPriceType().getId() != null && this.selectedOfferPrice.getPriceType().getId().equals(offerPrice.getPriceType().getId()));
        String format = Extensions.format(offerPrice.getPrice());
        itemTwoLineRadioBinding.tvTwoLineRadioPrimary.setText(format);
        String name = offerPrice.getPriceType().getName();
        itemTwoLineRadioBinding.tvTwoLineRadioSecondary.setText(name);
        View itemView = viewBindingViewHolder.itemView;
        View radioView = itemTwoLineRadioBinding.rbTwoLineRadio;
        // The click listener is cleared in the other branch because
        // holders are reused, so a listener from an earlier selectable bind would otherwise stay
        // active.
        if (this.isSelectableMode) {
            radioView.setVisibility(View.VISIBLE);
            // The listener receives this adapter and the price bound to this row, so each reused
            // holder is given the price of its current position.
            itemView.setOnClickListener(new TagClickListener(this, 26, offerPrice));
        } else {
            radioView.setVisibility(View.GONE);
            itemView.setOnClickListener(null);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Each holder wraps a freshly inflated row. Passing false for attach leaves adding the
        // view to the RecyclerView itself.
        return new ViewBindingViewHolder(ItemTwoLineRadioBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }
}
