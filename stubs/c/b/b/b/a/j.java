// Stand-in for the ads SDK's full-screen content callback: the ad service is not rebuilt.
package c.b.b.b.a;

public abstract class j {
    /** The ad was dismissed. */
    public void a() {
    }

    /** The ad failed to show. */
    public void b(a_2 adError) {
    }

    /** The ad was shown. */
    public void c() {
    }
}
