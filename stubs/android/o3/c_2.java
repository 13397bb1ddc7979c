// Stand-in for Google Mobile Ads' initialisation listener (an ad service, not rebuilt here).
package o3;

public interface c_2 {
    void a(b_2 initializationStatus);
}
