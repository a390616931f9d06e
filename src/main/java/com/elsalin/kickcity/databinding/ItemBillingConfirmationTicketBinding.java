/*
 * Binds a ticket-with-count item to two TextViews, a title line and a price, both derived from the
 * item's observable count. This row registers one observed field: the count ObservableField is
 * watched at local slot 0. A change to the count alone therefore sets bit 0x1, setItem sets 0x2
 * and invalidateAll sets 0x4. executeBindings clears the bits under the lock, re-registers the
 * current count, and passes the same unboxed count into both formatting methods, so the title and
 * price always agree.
 */
package com.elsalin.kickcity.databinding;

import android.databinding.DynamicUtil;
import android.view.View;

public class ItemBillingConfirmationTicketBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout ticketContainer;
    private final android.widget.TextView ticketPrice;
    private final android.widget.TextView ticketTitle;
    // variables
    private com.elsalin.kickcity.kt.frontend.billing.AdapterItem.TicketWithCountItem mItem;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elsalin.kickcity.kt.frontend.billing.AdapterItem.TicketWithCountItem item = mItem;
        android.databinding.ObservableField<java.lang.Integer> itemCount = null;
        java.lang.Integer itemCountGet = null;
        java.lang.String itemTotalPriceString = null;
        int itemCountGetJavaLangIntegerUnboxed = 0;
        java.lang.String itemPriceWithCountAndTicketTitleString = null;

        // Mask 0x7 covers all three bits, so a count change, a new item or a full invalidate each
        // recompute both strings.
        if ((dirtyFlags & 0x7L) != 0) {


            if (item != null) {
                // read item.count
                itemCount = item.getCount();
            }
            // Registering on every pass keeps slot 0 pointing at the current item's count field,
            // so after setItem swaps items, later count changes come from the new item's field.
            updateRegistration(0, itemCount);


            if (itemCount != null) {
                // read item.count.get()
                itemCountGet = itemCount.get();
            }


            // A missing count, from a null field or a field holding null, unboxes to 0. A non-null
            // item is then asked for its strings with a count of 0 rather than the binding failing
            // on unboxing.
            itemCountGetJavaLangIntegerUnboxed = DynamicUtil.safeUnbox(itemCountGet);


            if (item != null) {
                // read item.totalPriceString(itemCountGetJavaLangIntegerUnboxed)
                itemTotalPriceString = item.totalPriceString(itemCountGetJavaLangIntegerUnboxed);
                // read item.priceWithCountAndTicketTitleString(itemCountGetJavaLangIntegerUnboxed)
                itemPriceWithCountAndTicketTitleString = item.priceWithCountAndTicketTitleString(itemCountGetJavaLangIntegerUnboxed);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.ticketPrice, itemTotalPriceString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.ticketTitle, itemPriceWithCountAndTicketTitleString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ItemBillingConfirmationTicketBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 passed here sizes the observed-field table for the single count registration made
        // at slot 0 in executeBindings.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ticketContainer = (android.widget.LinearLayout) bindings[0];
        this.ticketContainer.setTag(null);
        this.ticketPrice = (android.widget.TextView) bindings[2];
        this.ticketPrice.setTag(null);
        // The title TextView sits at index 2 of the mapped array? No: the title is index 1 and the
        // price index 2, with index 0 being the LinearLayout root.
        this.ticketTitle = (android.widget.TextView) bindings[1];
        this.ticketTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
                setItem((com.elsalin.kickcity.kt.frontend.billing.AdapterItem.TicketWithCountItem) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setItem(com.elsalin.kickcity.kt.frontend.billing.AdapterItem.TicketWithCountItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered field, so every change reported by the count
                // observable arrives here.
                return onChangeItemCount((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemCount(android.databinding.ObservableField<java.lang.Integer> ItemCount, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets bit 0x1 and returns true, so the change is reported as
            // affecting this binding; any other field id is ignored and returns false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public static ItemBillingConfirmationTicketBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_billing_confirmation_ticket_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBillingConfirmationTicketBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): item.count
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
