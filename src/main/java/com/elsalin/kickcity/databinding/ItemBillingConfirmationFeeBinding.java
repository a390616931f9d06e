/*
 * Binds a billing service-fee item to a FrameLayout holding one TextView that shows the fee
 * string. Changes are tracked as bits in mDirtyFlags: setItem sets 0x1 and invalidateAll sets 0x2.
 * executeBindings copies and clears those bits under the lock, then reads the item outside it. The
 * constructor maps the two views, clears their tags and calls invalidateAll, so the first bind
 * pass writes the text even before any item is set.
 */
package com.elsalin.kickcity.databinding;

import android.view.View;

public class ItemBillingConfirmationFeeBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.FrameLayout feeContainer;
    private final android.widget.TextView feeText;
    // variables
    private com.elsalin.kickcity.kt.frontend.billing.AdapterItem.ServiceFeeItem mItem;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elsalin.kickcity.kt.frontend.billing.AdapterItem.ServiceFeeItem item = mItem;
        java.lang.String itemServiceFeeToDisplay = null;

        // Either bit (mask 0x3) means the text must be recomputed; for example, right after
        // construction the flags are 0x2, so 0x2 & 0x3 is nonzero, and with no item yet the
        // TextView gets null text.
        if ((dirtyFlags & 0x3L) != 0) {


            if (item != null) {
                // read item.serviceFeeToDisplay()
                itemServiceFeeToDisplay = item.serviceFeeToDisplay();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.feeText, itemServiceFeeToDisplay);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ItemBillingConfirmationFeeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.feeContainer = (android.widget.FrameLayout) bindings[0];
        this.feeContainer.setTag(null);
        this.feeText = (android.widget.TextView) bindings[1];
        this.feeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops the all-ones start value, leaving only bit
                // 0x2 set until executeBindings clears it.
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
            // Only variable id 3 is accepted and routed to setItem; any other id returns false, so
            // the caller learns the variable does not belong to this layout.
            case 3 :
                setItem((com.elsalin.kickcity.kt.frontend.billing.AdapterItem.ServiceFeeItem) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setItem(com.elsalin.kickcity.kt.frontend.billing.AdapterItem.ServiceFeeItem Item) {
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

    public static ItemBillingConfirmationFeeBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag; otherwise a RuntimeException reports the
        // tag actually found, before any view mapping happens.
        if (!"layout/item_billing_confirmation_fee_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBillingConfirmationFeeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
