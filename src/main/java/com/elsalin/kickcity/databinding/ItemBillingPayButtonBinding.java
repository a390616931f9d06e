/*
 * Binds a pay-button item to a Button inside a FrameLayout, taking both the button's click
 * listener and its text resource from the item. setItem marks bit 0x1 and invalidateAll marks bit
 * 0x2 in mDirtyFlags. executeBindings takes and clears those bits under the lock, reads the two
 * item properties, and applies them together. The constructor maps the container and button,
 * clears their tags and calls invalidateAll, so the first pass is scheduled right away.
 */
package com.elsalin.kickcity.databinding;

import android.view.View;

public class ItemBillingPayButtonBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.Button payButton;
    private final android.widget.FrameLayout payContainer;
    // variables
    private com.elsalin.kickcity.kt.frontend.billing.AdapterItem.PayButtonItem mItem;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elsalin.kickcity.kt.frontend.billing.AdapterItem.PayButtonItem item = mItem;
        // When the item is null these defaults stay in place, and the null listener passed to
        // setOnClickListener leaves the button with no click handler.
        int itemTitleRes = 0;
        android.view.View.OnClickListener itemPayClick = null;

        if ((dirtyFlags & 0x3L) != 0) {


            if (item != null) {
                // read item.titleRes
                itemTitleRes = item.getTitleRes();
                // read item.payClick
                itemPayClick = item.getPayClick();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Listener and text are refreshed in the same pass, so binding a new item always
            // replaces any listener left by the previous one.
            this.payButton.setOnClickListener(itemPayClick);
            this.payButton.setText(itemTitleRes);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ItemBillingPayButtonBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.payButton = (android.widget.Button) bindings[1];
        this.payButton.setTag(null);
        this.payContainer = (android.widget.FrameLayout) bindings[0];
        this.payContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment discards the all-ones start value, keeping only the invalidate
                // bit until the next executeBindings.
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
                setItem((com.elsalin.kickcity.kt.frontend.billing.AdapterItem.PayButtonItem) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setItem(com.elsalin.kickcity.kt.frontend.billing.AdapterItem.PayButtonItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The item is stored and bit 0x1 set before property id 3 is announced and the base class
        // is asked to schedule a rebind.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static ItemBillingPayButtonBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_billing_pay_button_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBillingPayButtonBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
