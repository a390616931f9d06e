/*
 * Turns a layout resource id, or the tag on a layout's root view, into the binding for the billing
 * screens, and turns a binding variable id into its name. getLayoutId resolves a root tag to a
 * layout id, getDataBinder binds a view for such an id, and convertBrIdToString reads a fixed name
 * table in a nested class. Input these tables don't know gives 0 or null, not an exception.
 */
package android.databinding;

import android.view.View;

/**
 * Maps layout resource ids and root view tags to their binding classes, and binding ids to names.
 * A layout added here must appear in both switches below, unless it shares the binding class of a
 * layout above and carries that layout's root tag: the seven such (item_billing_header, item_billing_pay
 * and the list_item_* ones) stand in the first switch alone, as their tag maps to the layout whose
 * binding they use.
 */
@SuppressWarnings("unchecked")
class DataBinderMapper {
  final static int TARGET_MIN_SDK = 19;
  public DataBinderMapper() {
  }
  /**
   * Binds the view with the class chosen by layoutId and passes bindingComponent on to bind. Alias
   * ids reuse another layout's class, so R.layout.list_item_billing_total yields an
   * ItemBillingConfirmationTotalCardBinding, just as item_billing_confirmation_total_card does.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    switch(layoutId) {
                case com.elsalin.kickcity.R.layout.item_billing_confirmation_fee: {
          return com.elsalin.kickcity.databinding.ItemBillingConfirmationFeeBinding.bind(view, bindingComponent);
        }
        case com.elsalin.kickcity.R.layout.item_billing_confirmation_header: {
          return com.elsalin.kickcity.databinding.ItemBillingConfirmationHeaderBinding.bind(view, bindingComponent);
        }
        case com.elsalin.kickcity.R.layout.item_billing_confirmation_ticket: {
          return com.elsalin.kickcity.databinding.ItemBillingConfirmationTicketBinding.bind(view, bindingComponent);
        }
        case com.elsalin.kickcity.R.layout.item_billing_confirmation_total_card: {
          return com.elsalin.kickcity.databinding.ItemBillingConfirmationTotalCardBinding.bind(view, bindingComponent);
        }
        case com.elsalin.kickcity.R.layout.item_billing_pay_button: {
          return com.elsalin.kickcity.databinding.ItemBillingPayButtonBinding.bind(view, bindingComponent);
        }
        case com.elsalin.kickcity.R.layout.item_billing_ticket: {
          return com.elsalin.kickcity.databinding.ItemBillingTicketBinding.bind(view, bindingComponent);
        }
        case com.elsalin.kickcity.R.layout.item_billing_type_price_header: {
          return com.elsalin.kickcity.databinding.ItemBillingTypePriceHeaderBinding.bind(view, bindingComponent);
        }
        case com.elsalin.kickcity.R.layout.item_billing_header: {
          return com.elsalin.kickcity.databinding.ItemBillingTypePriceHeaderBinding.bind(view, bindingComponent);
        }
        case com.elsalin.kickcity.R.layout.item_billing_pay: {
          return com.elsalin.kickcity.databinding.ItemBillingPayButtonBinding.bind(view, bindingComponent);
        }
        case com.elsalin.kickcity.R.layout.list_item_billing_header: {
          return com.elsalin.kickcity.databinding.ItemBillingConfirmationHeaderBinding.bind(view, bindingComponent);
        }
        case com.elsalin.kickcity.R.layout.list_item_billing_ticket: {
          return com.elsalin.kickcity.databinding.ItemBillingConfirmationTicketBinding.bind(view, bindingComponent);
        }
        case com.elsalin.kickcity.R.layout.list_item_billing_service_fee: {
          return com.elsalin.kickcity.databinding.ItemBillingConfirmationFeeBinding.bind(view, bindingComponent);
        }
        case com.elsalin.kickcity.R.layout.list_item_billing_total: {
          return com.elsalin.kickcity.databinding.ItemBillingConfirmationTotalCardBinding.bind(view, bindingComponent);
        }
        case com.elsalin.kickcity.R.layout.list_item_pay_button: {
          return com.elsalin.kickcity.databinding.ItemBillingPayButtonBinding.bind(view, bindingComponent);
        }
    }
    // An id not listed, including the 0 that getLayoutId gives for an unknown tag, yields null, so
    // callers must check the result.
    return null;
  }
  /**
   * Multi-root variant: it returns null for every layout id.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
    return null;
  }
  /**
   * Maps a root tag of the form layout/<name>_0 to its layout id, or 0 for a null or unlisted tag.
   * For example, layout/item_billing_ticket_0 gives R.layout.item_billing_ticket, while
   * layout/item_billing_ticket_1 and layout/item_billing_pay_0 both give 0.
   */
  int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The hash picks one candidate case, and that case's equals call confirms it, so a different
    // tag with the same hash falls through to break and then to return 0.
    final int code = tag.hashCode();
    switch(code) {
                case -1499947141: {
                if(tag.equals("layout/item_billing_confirmation_total_card_0")) {
                  return com.elsalin.kickcity.R.layout.item_billing_confirmation_total_card;
                }
                break;
              }
              case -985991715: {
                if(tag.equals("layout/item_billing_confirmation_header_0")) {
                  return com.elsalin.kickcity.R.layout.item_billing_confirmation_header;
                }
                break;
              }
              case -707011784: {
                if(tag.equals("layout/item_billing_confirmation_fee_0")) {
                  return com.elsalin.kickcity.R.layout.item_billing_confirmation_fee;
                }
                break;
              }
              case -436682872: {
                if(tag.equals("layout/item_billing_ticket_0")) {
                  return com.elsalin.kickcity.R.layout.item_billing_ticket;
                }
                break;
              }
              case 523692645: {
                if(tag.equals("layout/item_billing_pay_button_0")) {
                  return com.elsalin.kickcity.R.layout.item_billing_pay_button;
                }
                break;
              }
              case 1746865198: {
                if(tag.equals("layout/item_billing_type_price_header_0")) {
                  return com.elsalin.kickcity.R.layout.item_billing_type_price_header;
                }
                break;
              }
              case 2066635420: {
                if(tag.equals("layout/item_billing_confirmation_ticket_0")) {
                  return com.elsalin.kickcity.R.layout.item_billing_confirmation_ticket;
                }
                break;
              }
    }
    return 0;
  }
  /**
   * 0 gives _all and 3 gives item, while -1 or 4 give null.
   */
  String convertBrIdToString(int id) {
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
      return null;
    }
    return InnerBrLookup.sKeys[id];
  }
  /**
   * Keeping the table in its own nested class means the array is built only when
   * convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    static String[] sKeys = new String[]{
      "_all"
      ,"addClickListener"
      ,"deleteClickListener"
      ,"item"};
  }
}
