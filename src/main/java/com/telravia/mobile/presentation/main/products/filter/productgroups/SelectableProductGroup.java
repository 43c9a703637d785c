package com.telravia.mobile.presentation.main.products.filter.productgroups;

import com.telravia.mobile.model.product.ProductGroup;

import java.util.Objects;

/**
 * A group without children, shown as a radio row; selected tells whether it is the chosen group.
 * Equal when both the group and the selected flag are equal.
 */
public final class SelectableProductGroup implements ProductGroupAdapterItem {
    public final ProductGroup.Set1 productGroup;
    public final boolean selected;

    public SelectableProductGroup(ProductGroup.Set1 productGroup, boolean selected) {
        this.productGroup = productGroup;
        this.selected = selected;
    }

    @Override
    public ProductGroup.Set1 getProductGroup() {
        return productGroup;
    }

    @Override
    public String getId() {
        return productGroup.getId();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SelectableProductGroup)) {
            return false;
        }
        SelectableProductGroup that = (SelectableProductGroup) other;
        return selected == that.selected && Objects.equals(productGroup, that.productGroup);
    }

    @Override
    public int hashCode() {
        return Objects.hash(productGroup, selected);
    }

    @Override
    public String toString() {
        return "SelectableProductGroup(productGroup=" + productGroup + ", selected=" + selected + ")";
    }
}
