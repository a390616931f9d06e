/*
 * Binds one billing ticket row to a TicketWithCountItem and two click listeners. Setters and the
 * observed count record what changed as bits in mDirtyFlags and ask for a rebind. executeBindings
 * later takes and clears those bits under the object's lock and writes only the affected values
 * into the six mapped views. The count is an ObservableField watched as local field 0, so changing
 * it alone redraws the price text and colour without setting a new item. bind checks the root
 * view's layout tag first, and the constructor calls invalidateAll so the first pass writes every
 * view.
 */
package com.elsalin.kickcity.databinding;

public class ItemBillingTicketBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.ImageView itemBillingTicketAdd;
    public final android.widget.ImageView itemBillingTicketClose;
    public final android.widget.TextView itemBillingTicketPrice;
    public final android.widget.TextView itemBillingTicketSummary;
    public final android.widget.TextView itemBillingTicketTitle;
    private final android.widget.LinearLayout mboundView0;
    // variables
    private com.elsalin.kickcity.kt.frontend.billing.AdapterItem.TicketWithCountItem mItem;
    private android.view.View.OnClickListener mAddClickListener;
    private android.view.View.OnClickListener mDeleteClickListener;

    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x10, and
     * executeBindings resets it to 0 once the pending changes have been applied.
     */
    private long mDirtyFlags = -1L;

    public ItemBillingTicketBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The 1 is how many observable fields this binding can watch; only the item count, in slot
        // 0, is ever registered.
        super(bindingComponent, root, 1);
        // Six views are mapped, and the indices used below are: 0 the root layout, 1 price, 2
        // title, 3 summary, 4 add icon, 5 close icon.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.itemBillingTicketAdd = (android.widget.ImageView) bindings[4];
        this.itemBillingTicketAdd.setTag(null);
        this.itemBillingTicketClose = (android.widget.ImageView) bindings[5];
        this.itemBillingTicketClose.setTag(null);
        this.itemBillingTicketPrice = (android.widget.TextView) bindings[1];
        this.itemBillingTicketPrice.setTag(null);
        this.itemBillingTicketSummary = (android.widget.TextView) bindings[3];
        this.itemBillingTicketSummary.setTag(null);
        this.itemBillingTicketTitle = (android.widget.TextView) bindings[2];
        this.itemBillingTicketTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, and 0x10 is part of every mask tested in
                // executeBindings (0x13, 0x12, 0x18, 0x14), so this single bit forces all views to
                // be rewritten.
                mDirtyFlags = 0x10L;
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

    /**
     * Routes a value by numeric id: 1 is the add listener, 2 the delete listener and 3 the item;
     * any other id returns false and changes nothing, and a value of the wrong type throws
     * ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 1 :
                setAddClickListener((android.view.View.OnClickListener) variable);
                break;
            case 2 :
                setDeleteClickListener((android.view.View.OnClickListener) variable);
                break;
            case 3 :
                setItem((com.elsalin.kickcity.kt.frontend.billing.AdapterItem.TicketWithCountItem) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setItem(com.elsalin.kickcity.kt.frontend.billing.AdapterItem.TicketWithCountItem item) {
        this.mItem = item;
        synchronized(this) {
            // Bit 0x2 is inside both the 0x13 and 0x12 masks, so a new item causes the count,
            // price, title and summary to be read again on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public com.elsalin.kickcity.kt.frontend.billing.AdapterItem.TicketWithCountItem getItem() {
        return mItem;
    }
    public void setDeleteClickListener(android.view.View.OnClickListener deleteClickListener) {
        this.mDeleteClickListener = deleteClickListener;
        synchronized(this) {
            // Bit 0x4 is tested only by the 0x14 mask, so it touches the close icon's listener and
            // nothing else.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setAddClickListener(android.view.View.OnClickListener addClickListener) {
        this.mAddClickListener = addClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemCount((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemCount(android.databinding.ObservableField<java.lang.Integer> ItemCount, int fieldId) {
        // Only fieldId 0 marks the count dirty and returns true, which tells the base class a
        // rebind is needed; any other id returns false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared while holding the lock, so a bit that a setter sets
        // during this pass stays for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTicketDescription = null;
        android.view.View.OnClickListener itemDeleteClickListener = null;
        int itemPriceColor = 0;
        android.databinding.ObservableField<java.lang.Integer> itemItemCount = null;
        android.view.View.OnClickListener itemAddClickListener = null;
        com.elsalin.kickcity.kt.backend.entities.PayedTicket itemTicket = null;
        java.lang.String itemTicketTitle = null;
        java.lang.Integer itemItemCountGet = null;
        boolean itemItemCount00 = false;
        com.elsalin.kickcity.kt.frontend.billing.AdapterItem.TicketWithCountItem item = mItem;
        int itemItemCountGetUnbox = 0;
        java.lang.String javaLangStringValueOfItem = null;

        // Mask 0x13 is count, item or full invalidate; any of these means the count path, price
        // text and price colour must be computed again.
        if ((dirtyFlags & 0x13L) != 0) {


                if (item != null) {
                    // read item.count
                    itemItemCount = item.getCount();
                }
            // Registering on every pass moves the watch to the current item's count; when item is
            // null, the observable passed here is null too.
            updateRegistration(0, itemItemCount);


                if (itemItemCount != null) {
                    // read item.count.get
                    itemItemCountGet = itemItemCount.get();
                }


                // read safeUnbox(item.count.get)
                itemItemCountGetUnbox = android.databinding.DynamicUtil.safeUnbox(itemItemCountGet);
                // safeUnbox turns a missing item or an empty count into 0. For example, a count of
                // 3 gives priceWithCountString(3) and the second colour, while a null count gives
                // priceWithCountString(0) and the first colour.
                if (item != null) {
                    // read item.priceWithCountString(safeUnbox(item.count.get))
                    javaLangStringValueOfItem = item.priceWithCountString(itemItemCountGetUnbox);
                }
                // read safeUnbox(item.count.get) == 0
                itemItemCount00 = (itemItemCountGetUnbox) == (0);
            if((dirtyFlags & 0x13L) != 0) {
                if(itemItemCount00) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read safeUnbox(item.count.get) == 0 ? @color/textColorPrimary : @color/colorPrimaryDark
                if (itemItemCount00) {
                        itemPriceColor = getColorFromResource(itemBillingTicketPrice, 2131624106);
                }
                else {
                        itemPriceColor = getColorFromResource(itemBillingTicketPrice, 2131624008);
                }
            // This check sits inside the 0x13 block, and 0x12 is item or full invalidate only, so
            // a change in the count alone leaves the title and summary untouched.
            if ((dirtyFlags & 0x12L) != 0) {

                    if (item != null) {
                        // read item.ticket
                        itemTicket = item.getTicket();
                    }
                    // If the item or its ticket is null, both strings stay null, so the title and
                    // summary are cleared.
                    if (itemTicket != null) {
                        // read item.ticket.description
                        itemTicketDescription = itemTicket.getDescription();
                        // read item.ticket.title
                        itemTicketTitle = itemTicket.getTitle();
                    }
            }
        }
        // Each listener is copied into a local and applied only when its own bit or the full
        // invalidate bit is set.
        if ((dirtyFlags & 0x18L) != 0) {



                // read addClickListener
                itemAddClickListener = mAddClickListener;
        }
        if ((dirtyFlags & 0x14L) != 0) {



                // read deleteClickListener
                itemDeleteClickListener = mDeleteClickListener;
        }
        // The price text and its colour come from the same count value, so they are written
        // together under one mask.
        if ((dirtyFlags & 0x13L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemBillingTicketPrice, javaLangStringValueOfItem);
            this.itemBillingTicketPrice.setTextColor(itemPriceColor);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.itemBillingTicketAdd.setOnClickListener(itemAddClickListener);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.itemBillingTicketClose.setOnClickListener(itemDeleteClickListener);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemBillingTicketSummary, itemTicketDescription);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemBillingTicketTitle, itemTicketTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item.count
        flag 1 (0x2L): item
        flag 2 (0x4L): deleteClickListener
        flag 3 (0x8L): addClickListener
        flag 4 (0x10L): null
        flag 5 (0x20L): safeUnbox(item.count.get) != 0
        flag 6 (0x40L): safeUnbox(item.count.get) == 0
    flag mapping end*/
    public static ItemBillingTicketBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry exactly this layout tag; any other tag, or none, throws here,
        // so a view from a different layout is never bound, and the constructor then clears the
        // tags.
        if (!"layout/item_billing_ticket_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBillingTicketBinding(bindingComponent, view);
    }
}
