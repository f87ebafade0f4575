/*
 * Follows one device record through its whole life in DeviceDatabase, on the Robolectric
 * application's database. addDevice returns a positive row id, and getDeviceId finds the same id
 * again by UID. getDevice reads the stored fields back into a DeviceConnection's deviceInfo.
 * updateDeviceInfo changes some of those fields, and deleteDevice removes the record.
 */
package app.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.device.DeviceConnection;

/**
 * The stored device record: added, read back by position, updated and deleted. The push
 * library's native unsubscribe (called on delete) is absent here; instrumenting its package
 * makes that native call a no-op.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.sylato.IOTC")
public class DeviceDatabaseTest {

    @Test
    public void storesUpdatesAndDeletesADevice() {
        DeviceDatabase db = new DeviceDatabase(RuntimeEnvironment.getApplication());
        // The arguments are kept distinct where possible, so each assertion below shows which
        // argument reached which field; for example, 19 lands in hardware_pkg, 3 in zoneid and 7
        // in modelNum.
        long id = db.addDevice("Front door", "SIMDB00001", "owner@example.com", "admin", "pw", 1, 2, 19,
                1, "1", "admin", 1, 3, "8986001", 7, 4, 5);
        assertTrue(id > 0);
        assertEquals(id, db.getDeviceId("SIMDB00001"));

        // getDevice matches the UID without regard to case
        DeviceConnection stored = db.getDevice("simdb00001");
        assertEquals("SIMDB00001", stored.deviceUid);
        assertEquals("Front door", stored.deviceInfo.nickName);
        assertEquals("pw", stored.deviceInfo.viewPassword);
        assertEquals("owner@example.com", stored.deviceInfo.belong);
        assertEquals(2, stored.deviceInfo.installmode);
        assertEquals(19, stored.deviceInfo.hardware_pkg);
        assertEquals(3, stored.deviceInfo.zoneid);
        assertEquals("8986001", stored.deviceInfo.iccid);
        assertEquals(7, stored.deviceInfo.modelNum);
        assertEquals(4, stored.deviceInfo.familyId);
        assertEquals(1, stored.deviceInfo.bind);
        assertTrue(stored.deviceInfo.isImport);
        // The list holds exactly the one record just added.
        assertEquals(1, db.getDeviceList().size());

        // a null password keeps the stored one
        db.updateDeviceInfo("SIMDB00001", "Back door", null, 0, 9, "8986002", false);
        DeviceConnection updated = db.getDevice("SIMDB00001");
        assertEquals("Back door", updated.deviceInfo.nickName);
        assertEquals("pw", updated.deviceInfo.viewPassword);
        assertEquals(9, updated.deviceInfo.zoneid);
        assertEquals("8986002", updated.deviceInfo.iccid);
        assertEquals(false, updated.deviceInfo.isImport);

        db.deleteDevice("SIMDB00001");
        // Once deleted, the lookup returns null and the list is empty.
        assertNull(db.getDevice("SIMDB00001"));
        assertEquals(0, db.getDeviceList().size());
    }
}
