// Stand-in for the ads SDK's ad error: the ad service is not rebuilt.
package c.b.b.b.a;

public class a_2 {
}
