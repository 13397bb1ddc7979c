// Stand-in for Google Mobile Ads' initialisation status (an ad service, not rebuilt here).
package o3;

public class b_2 {
}
