// Stand-in for Google Mobile Ads' initialisation entry point (an ad service, not rebuilt here):
// reports that it is done at once.
package j3;

import android.content.Context;

import o3.b_2;
import o3.c_2;

public class n_2 {
    public static void a(Context context, c_2 listener) {
        listener.a(new b_2());
    }
}
