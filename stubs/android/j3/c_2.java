// Stand-in for Google Mobile Ads' ad listener (an ad service, not rebuilt here).
package j3;

public abstract class c_2 {
    /** Called when an ad could not be loaded; the stand-in never calls it. */
    public void f() {
    }
}
