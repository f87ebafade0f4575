/*
 * Keeps one COS client per region in a static map, shared by every caller in the process.
 * getService is the entry point: it returns the cached client for a region or builds one from an
 * HTTPS config for that region and a short-lived credential provider made from the secret id and
 * key. The keys only matter when a client is built, so a caller with new keys for a cached region
 * must pass clearCache to have them used.
 */
package cloud;

import android.content.Context;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.qcloud.core.auth.QCloudCredentialProvider;
import com.tencent.qcloud.core.auth.ShortTimeCredentialProvider;

import java.util.HashMap;
import java.util.Map;

public class CosServiceCache {

    /**
     * Keyed by region string; a plain static HashMap, so every call site reads and writes the same
     * map.
     */
    private static Map<String, CosXmlService> services = new HashMap<>();

    private static CosXmlService createService(Context context, CosXmlServiceConfig config, QCloudCredentialProvider credentialProvider) {
        return new CosXmlService(context, config, credentialProvider);
    }

    // Services are cached per region; clearCache drops the cached one so a new one is built.
    public static CosXmlService getService(Context context, String region, String secretId, String secretKey, boolean clearCache) {
        if (clearCache) {
            services.remove(region);
        }
        CosXmlService service = services.get(region);
        if (service == null) {
            // The new client is stored before returning, so later calls for the same region reuse
            // it and ignore their own secretId and secretKey.
            service = createService(context, buildConfig(region), buildCredentialProvider(secretId, secretKey));
            services.put(region, service);
        }
        return service;
    }

    private static CosXmlServiceConfig buildConfig(String region) {
        return new CosXmlServiceConfig.Builder()
                .setRegion(region)
                .setDebuggable(true)
                .isHttps(true)
                .builder();
    }

    private static QCloudCredentialProvider buildCredentialProvider(String secretId, String secretKey) {
        // The third argument, 300, is the key duration handed to the provider.
        return new ShortTimeCredentialProvider(secretId, secretKey, 300L);
    }

}
