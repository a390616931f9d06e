/*
 * Binds a billing confirmation header item so that its event title appears in a TextView inside a
 * FrameLayout. setItem marks bit 0x1 and invalidateAll marks bit 0x2 in mDirtyFlags.
 * executeBindings copies and clears those bits under the lock, then walks from item to event to
 * title and writes the result. The constructor maps both views, clears their tags and invalidates,
 * so one pass always runs before any item is supplied, and the header TextView is public for
 * direct access by callers.
 */
package com.elsalin.kickcity.databinding;

import android.view.View;

public class ItemBillingConfirmationHeaderBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.TextView itemBillingConfirmationHeader;
    private final android.widget.FrameLayout headerContainer;
    // variables
    private com.elsalin.kickcity.kt.frontend.billing.AdapterItem.HeaderItem mItem;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elsalin.kickcity.kt.frontend.billing.AdapterItem.HeaderItem item = mItem;
        // Both reads below are null-guarded: a null item, or an item whose event is null, leaves
        // the title null, and the TextView is then given null text instead of the binding
        // throwing.
        com.elsalin.kickcity.kt.backend.entities.Event itemEvent = null;
        java.lang.String itemEventTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {


            if (item != null) {
                // read item.event
                itemEvent = item.getEvent();
            }


            if (itemEvent != null) {
                // read item.event.title
                itemEventTitle = itemEvent.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemBillingConfirmationHeader, itemEventTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ItemBillingConfirmationHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        // Of the two views requested from mapBindings, index 1 is the header TextView and index 0
        // is the root FrameLayout; the order matters because the casts depend on it.
        this.itemBillingConfirmationHeader = (android.widget.TextView) bindings[1];
        this.itemBillingConfirmationHeader.setTag(null);
        this.headerContainer = (android.widget.FrameLayout) bindings[0];
        this.headerContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with bit 0x2 alone, which hasPendingBindings
                // then reports as pending until executeBindings resets the flags to zero.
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
                setItem((com.elsalin.kickcity.kt.frontend.billing.AdapterItem.HeaderItem) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setItem(com.elsalin.kickcity.kt.frontend.billing.AdapterItem.HeaderItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 3 is announced before the rebind is requested, the same id that setVariable
        // routes to this setter.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static ItemBillingConfirmationHeaderBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_billing_confirmation_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBillingConfirmationHeaderBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
