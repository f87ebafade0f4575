// Stand-in for WifiConfigHelper, the vendor Wi-Fi direct setup helper (package wificonfig, a
// vendor library that no registry here serves). Device provisioning is not rebuilt: start and
// stop are accepted, and no camera receives the network details.
package wificonfig;

import android.content.Context;
import android.util.Log;

public class WifiConfigHelper {

    public WifiConfigHelper(Context context) {
    }

    public void start() {
        Log.d("WifiConfigHelper", "start: no Wi-Fi direct setup here");
    }

    public void stop() {
        Log.d("WifiConfigHelper", "stop");
    }
}
