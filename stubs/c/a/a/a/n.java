// Stand-in for the billing library, under the names BillingManager uses: the store's billing
// service is not rebuilt.
package c.a.a.a;

/** The billing results BillingManager reads. */
public class n {
    public static final e_2 i = result(0);    // OK
    public static final e_2 j = result(-1);   // SERVICE_DISCONNECTED
    public static final e_2 k = result(-3);   // SERVICE_TIMEOUT
    public static final e_2 b = result(3);    // BILLING_UNAVAILABLE
    public static final e_2 c = result(5);    // DEVELOPER_ERROR
    public static final e_2 e = result(5);    // DEVELOPER_ERROR
    public static final e_2 f = result(-2);   // FEATURE_NOT_SUPPORTED
    public static final e_2 g = result(-2);   // FEATURE_NOT_SUPPORTED
    public static final e_2 l = result(-2);   // FEATURE_NOT_SUPPORTED
    public static final e_2 m = result(-2);   // FEATURE_NOT_SUPPORTED

    public static e_2 result(int code) {
        e_2 result = new e_2();
        result.a = code;
        return result;
    }
}
