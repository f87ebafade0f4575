/*
 * Stores and loads string settings under a category and name, encrypted with CryptoUtils. They go
 * either through AddDeviceApi with a Context or into a per-category JSON object of encrypted
 * values. Reads and writes both use CryptoUtils.getKey(), so stored values only decrypt while that
 * key stays the same. The file-based pair locks on the class, so the read-modify-write in
 * putValueToFile cannot interleave with another file read or write. Every method swallows all
 * failures, so callers get null or a silent no-op rather than an exception.
 */
package com.alipay.apmobilesecuritysdk.storage;

import android.content.Context;
import android.os.Environment;

import store.AddDeviceApi;
import store.FileStore;
import store.StorageUtils;
import org.json.JSONObject;
import crypto.CryptoUtils;
import cn.sylato.util.StringUtils;

import java.io.File;
import java.io.FileWriter;
import java.util.HashMap;
import java.util.Map;

public class ConfigStore {
  /**
   * Returns null for a null context, an empty category or name, a missing or empty stored value,
   * or any read or decrypt failure.
   */
  public static String getValue(Context context, String category, String name) {
    String val = null;
    if (context != null && !StringUtils.isEmpty(category) && !StringUtils.isEmpty(name)) {
      try {
        String et = AddDeviceApi.readValue(context, category, name, "");
        if (StringUtils.isEmpty(et)) {
          val = null;
        } else {
          val = CryptoUtils.decrypt(CryptoUtils.getKey(), et);
        }
      } catch (Throwable t) {
      }
    }
    return val;
  }

  public static String getValueFromFile(String category, String name) {
    synchronized (ConfigStore.class) {
      if (StringUtils.isEmpty(category) || StringUtils.isEmpty(name)) {
        return null;
      }
      String val = null;
      try {
        String encryptCategory = FileStore.read(category);
        if (StringUtils.isEmpty(encryptCategory)) {
          return null;
        }
        // The category content is a JSON object mapping each name to its encrypted value;
        // optString gives an empty string for an absent name, which becomes null below.
        String et = new JSONObject(encryptCategory).optString(name);
        if (StringUtils.isEmpty(et)) {
          val = null;
        } else {

          val = CryptoUtils.decrypt(CryptoUtils.getKey(), et);
        }
      } catch (Throwable t) {
      }
      return val;
    }
  }

  public static void putValue(Context context, String category, String name, String value) {
    if (!StringUtils.isEmpty(category) && !StringUtils.isEmpty(name) && context != null) {
      try {
        String ev = CryptoUtils.encrypt(CryptoUtils.getKey(), value);
        Map<String, String> cs = new HashMap<String, String>();
        cs.put(name, ev);
        // Only this one name is handed to writeValues, as a single-entry map.
        AddDeviceApi.writeValues(context, category, cs);
      } catch (Throwable t) {
      }
    }
  }

  public static void putValueToFile(String category, String name, String value) {
    synchronized (ConfigStore.class) {
      if (StringUtils.isEmpty(category) || StringUtils.isEmpty(name)) {
        return;
      }
      try {
        String encryptCategory = FileStore.read(category);
        JSONObject json = new JSONObject();

        // Existing entries are kept, so adding one name does not drop the others; content that
        // fails to parse is replaced by an empty object, which loses its old entries.
        if (StringUtils.isNotEmpty(encryptCategory)) {
          try {
            json = new JSONObject(encryptCategory);
          } catch (Exception e) {
            json = new JSONObject();
          }
        }
        String ev = CryptoUtils.encrypt(CryptoUtils.getKey(), value);
        json.put(name, ev);
        String content = json.toString();
        try {
          System.clearProperty(category);
        } catch (Throwable t) {
        }

        if (StorageUtils.isExternalStorageAvailable()) {
          // The whole merged object is written to .SystemConfig/<category> under the external
          // storage root, replacing any earlier content.
          String configDir = ".SystemConfig" + File.separator + category;
          try {
            if (StorageUtils.isExternalStorageAvailable()) {
              File rootDir = new File(Environment.getExternalStorageDirectory(), configDir);
              if (rootDir.exists() && rootDir.isFile()) {
                rootDir.delete();
              }
              rootDir.getParentFile().mkdirs();
              FileWriter writer = new FileWriter(rootDir);
              writer.write(content);
              writer.close();
            }
          } catch (Exception e) {
          }
        }
      } catch (Throwable t) {
      }
    }
  }
}
