/*
 * Keeps shared static lists of device connections and resolves a UID to a connection. Cameras are
 * found through MainCameraFragment. Boxes are found in boxList, which getOrCreateConnection fills
 * on demand from the local device database. Every caller reads and writes the same lists.
 */
package manager;

import com.cysatec.fragment.MainCameraFragment;

import java.util.ArrayList;
import java.util.List;

import app.cache.DeviceDatabase;
import app.device.DeviceConnection;
import cn.sylato.bean.json.DeviceListJsonBean;

/**
 * The one registry of device connections: the cameras of the account (devices), the boxes
 * (boxList) and the latest firmware per model that the device list brought.
 */
public class DeviceManager {

    public static List<DeviceConnection> devices = new ArrayList<DeviceConnection>();
    public static List<DeviceConnection> boxList = new ArrayList<DeviceConnection>();
    public static List<DeviceListJsonBean.DeviceList.Result.DData.FirmwareVer> firmwareVersions = new ArrayList<DeviceListJsonBean.DeviceList.Result.DData.FirmwareVer>();

    /**
     * A camera by UID (MainCameraFragment.findDevice), else a box from boxList; null if neither.
     */
    public static DeviceConnection getDevice(String uid) {
        DeviceConnection device = MainCameraFragment.findDevice(uid);
        if (device == null) {
            for (DeviceConnection box : boxList) {
                // Entries with a null deviceUid are skipped. If two boxes share a UID, the first
                // one in the list is returned.
                if (box.deviceUid != null && box.deviceUid.equals(uid)) {
                    return box;
                }
            }
        }
        return device;
    }

    /**
     * The box's connection from boxList, made (with the stored password) and listed on first use.
     */
    public static DeviceConnection getOrCreateConnection(String uid) {
        for (DeviceConnection box : boxList) {
            // Calling equals on uid means a null uid throws here, unlike in getDevice.
            if (uid.equals(box.deviceUid)) {
                return box;
            }
        }
        // The DeviceDatabase gets a null Context. A stored box keeps its saved password; otherwise
        // a new connection with login admin is made. Either way the connection is appended, so the
        // next call finds it in the loop above.
        DeviceConnection box = new DeviceDatabase(null).getLocalBoxDevice(uid);
        if (box == null) {
            box = new DeviceConnection(null, uid, "admin", true);
        }
        boxList.add(box);
        return box;
    }
}
