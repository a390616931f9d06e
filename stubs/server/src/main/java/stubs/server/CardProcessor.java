// Stand-in for the card-payment processor that the app's CloudPaymentsApiClient talks to (a billing service; this is
// not it): served by StubServer under /cloudpayments/, and handed the Braintree nonces too. It DECLINES EVERY PAYMENT,
// always: no card or nonce is ever charged, and no answer of this class says Success:true, so the server pays no bill.
// A test may put its own processor in place (StubServer.cardProcessor), and only code among the tests may accept.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.concurrent.atomic.AtomicLong;

public class CardProcessor {
  private final AtomicLong transactions = new AtomicLong(1000);

  /** The message the card holder is shown for every charge here. */
  public static final String DECLINED = "Payment declined: this is a stand-in of the card processor, it charges no card";

  /**
   * POST payments/cards/charge, a JSON body {Amount, Currency, InvoiceId, Description, AccountId, Name,
   * CardCryptogramPacket, PublicId}. A request without an amount, invoice or card packet fails with a Message; any
   * other is declined with a CardHolderMessage.
   */
  public JsonObject charge(JsonObject request) {
    for (String field : new String[]{"Amount", "InvoiceId", "CardCryptogramPacket"}) {
      if (!has(request, field)) return answer(false, field + " is required", null);
    }
    return answer(false, null, transaction(nextTransactionId(), null, null, DECLINED));
  }

  /** POST payments/cards/post3ds, form fields TransactionId and PaRes: declined as well. */
  public JsonObject post3ds(String transactionId, String paRes) {
    long id;
    try {
      id = Long.parseLong(String.valueOf(transactionId));
    } catch (NumberFormatException e) {
      return answer(false, "TransactionId is required", null);
    }
    return answer(false, null, transaction(id, null, null, DECLINED));
  }

  /** A Braintree transaction for invoiceId from the drop-in's payment method nonce: declined as well. */
  public JsonObject sale(String invoiceId, String nonce) {
    if (invoiceId == null || nonce == null || nonce.isEmpty()) {
      return answer(false, "InvoiceId and PaymentMethodNonce are required", null);
    }
    return answer(false, null, transaction(nextTransactionId(), null, null, DECLINED));
  }

  protected long nextTransactionId() {
    return transactions.incrementAndGet();
  }

  /** Every answer: {"Success", "Message", "Model"}; a null message or model is left out. */
  protected static JsonObject answer(boolean success, String message, JsonObject model) {
    JsonObject o = new JsonObject();
    o.addProperty("Success", success);
    if (message != null) o.addProperty("Message", message);
    if (model != null) o.add("Model", model);
    return o;
  }

  /** The transaction: {"TransactionId", "AcsUrl", "PaReq", "CardHolderMessage"}; AcsUrl and PaReq only for 3-D Secure. */
  protected static JsonObject transaction(long id, String acsUrl, String paReq, String cardHolderMessage) {
    JsonObject o = new JsonObject();
    o.addProperty("TransactionId", id);
    if (acsUrl != null) o.addProperty("AcsUrl", acsUrl);
    if (paReq != null) o.addProperty("PaReq", paReq);
    if (cardHolderMessage != null) o.addProperty("CardHolderMessage", cardHolderMessage);
    return o;
  }

  private static boolean has(JsonObject o, String field) {
    JsonElement e = o == null ? null : o.get(field);
    return e != null && !e.isJsonNull() && !(e.isJsonPrimitive() && e.getAsString().isEmpty());
  }
}
