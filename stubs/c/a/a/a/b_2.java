// Stand-in for the billing library, under the names BillingManager uses: the store's billing
// service is not rebuilt.
package c.a.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/** The billing client's implementation. */
public class b_2 extends a_2 {
    /** 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int a;
    public final String b;
    public final Handler c_4 = new Handler(Looper.getMainLooper());
    public final q d;
    public final Context e;
    public m g;
    public boolean h;
    public boolean j;
    public boolean k;
    public boolean m;
    public boolean n_2;
    public boolean o;
    public boolean p;
    public final ExecutorService executor = Executors.newCachedThreadPool();

    public b_2(String version, boolean enablePendingPurchases, Context context, g listener) {
        this.b = version == null ? "stand-in" : version;
        this.p = enablePendingPurchases;
        this.e = context.getApplicationContext();
        this.d = new q(this.e, listener);
    }

    @Override
    public boolean a() {
        return a == 2 && g != null;
    }

    /** The handler of the calling thread, or the main one. */
    public Handler b() {
        return Looper.myLooper() == null ? c_4 : new Handler(Looper.myLooper());
    }

    /** Hands the result to the purchases listener. */
    public void c(e_2 result) {
        d.b.a.d(result, null);
    }

    /** The result of a query that could not be started. */
    public e_2 d() {
        return n.j;
    }

    /** Runs the callable off the main thread; onTimeout runs if it is not done in time. */
    public <T> Future<T> e(Callable<T> callable, long timeout, Runnable onTimeout, Handler handler) {
        Future<T> future = executor.submit(callable);
        if (onTimeout != null) {
            handler.postDelayed(() -> {
                if (!future.isDone()) {
                    future.cancel(true);
                    onTimeout.run();
                }
            }, timeout);
        }
        return future;
    }
}
