/*
 * Stand-in for the app store's billing service, which is not rebuilt here: every purchase answers
 * unpaid. Only a test's own call to setPaid changes that.
 */
package billing;

public class Billing {
    private static boolean paid = false;

    public interface PurchaseListener {
        void purchased(boolean paid);
    }

    public static void purchase(String sku, PurchaseListener listener) {
        listener.purchased(paid);
    }

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }
}
