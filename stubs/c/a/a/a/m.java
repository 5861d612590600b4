// Stand-in for the billing library, under the names BillingManager uses: the store's billing
// service is not rebuilt.
package c.a.a.a;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/** The connection to the store's billing service. */
public class m implements ServiceConnection {
    public final b_2 a;
    public final c_2 b;

    public m(b_2 a, c_2 b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        a.a = 2;
        b.c(n.i);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        a.a = 0;
    }
}
