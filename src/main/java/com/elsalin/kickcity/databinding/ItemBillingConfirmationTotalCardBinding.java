/*
 * Binds the billing total item so that its display price string appears in a TextView inside a
 * CardView. setItem sets bit 0x1 and invalidateAll sets bit 0x2 of mDirtyFlags. executeBindings
 * snapshots and clears those bits under the lock, asks the item for its total price string, and
 * writes it. The constructor maps the card and text view, clears their tags and invalidates, so
 * the first pass runs with whatever item is present, possibly none.
 */
package com.elsalin.kickcity.databinding;

import android.view.View;

public class ItemBillingConfirmationTotalCardBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.support.v7.widget.CardView totalCard;
    private final android.widget.TextView totalPrice;
    // variables
    private com.elsalin.kickcity.kt.frontend.billing.AdapterItem.TotalItem mItem;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elsalin.kickcity.kt.frontend.billing.AdapterItem.TotalItem item = mItem;
        java.lang.String itemTotalPriceToDisplay = null;

        // After construction the flags are 0x2, and after setItem they include 0x1, so this 0x3
        // mask is met in both cases; with a null item the price text is set to null.
        if ((dirtyFlags & 0x3L) != 0) {


            if (item != null) {
                // read item.totalPriceToDisplay()
                itemTotalPriceToDisplay = item.totalPriceToDisplay();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.totalPrice, itemTotalPriceToDisplay);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ItemBillingConfirmationTotalCardBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // No observed fields are declared and onFieldChange always returns false, so a change
        // inside the item does not rebind by itself; only a new setItem call or invalidateAll
        // does.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.totalCard = (android.support.v7.widget.CardView) bindings[0];
        this.totalCard.setTag(null);
        this.totalPrice = (android.widget.TextView) bindings[1];
        this.totalPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting the flags replaces their all-ones start value with this single
                // invalidate bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 3 :
                // The cast throws ClassCastException if variable id 3 is given anything other than
                // a TotalItem.
                setItem((com.elsalin.kickcity.kt.frontend.billing.AdapterItem.TotalItem) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setItem(com.elsalin.kickcity.kt.frontend.billing.AdapterItem.TotalItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static ItemBillingConfirmationTotalCardBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view that does not carry this layout's tag is rejected with a RuntimeException naming
        // the tag it does carry.
        if (!"layout/item_billing_confirmation_total_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBillingConfirmationTotalCardBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
