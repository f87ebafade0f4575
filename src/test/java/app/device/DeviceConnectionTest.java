/*
 * Runs DeviceConnection and its AdvancedSettings player against the cameras and boxes simulated by
 * UBICAPIs. Callbacks installed in setUp put every IO control reply into replies and every state
 * into states, and add 1000 when the login callback fires. The helpers block on these queues for
 * up to five seconds. A typical test connects, sends a setter or request, waits for a reply of a
 * given type, and often rereads the whole settings record to find the new value at its byte
 * offset. tearDown clears the simulation and all three dispatchers, so no callback carries over
 * between tests.
 */
package app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.sylato.IOTC.AVIOCTRLDEFs;
import com.sylato.IOTC.Packet;
import com.sylato.p4p.UBICAPIs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.callback.DeviceLoginCallback;
import app.callback.DeviceLoginDispatcher;
import app.callback.FrameInfoCallback;
import app.callback.FrameInfoDispatcher;
import app.callback.IOCtrlCallback;
import app.callback.IOCtrlDispatcher;
import app.protocol.AdvancedSettings;
import cn.sylato.bean.PirTime;
import device.FrameInfo;

/**
 * DeviceConnection and AdvancedSettings against the simulated camera: each setting family set on
 * the camera reads back changed from the settings record (961) at the offsets the settings screen
 * parses.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceConnectionTest {

    /**
     * Each entry is {type, data}; reply takes entries in arrival order and drops those of other
     * types.
     */
    private final LinkedBlockingQueue<Object[]> replies = new LinkedBlockingQueue<>();
    /**
     * States in arrival order. 1000 is not a device state; it is the marker the login callback
     * adds.
     */
    private final LinkedBlockingQueue<Integer> states = new LinkedBlockingQueue<>();
    private Context context;
    /**
     * Written by the login callback and read by the test thread.
     */
    private volatile byte[] functions;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Registered again for every test, since tearDown removes all cameras.
        UBICAPIs.addCamera("SIMCAM0001", "pw1");
        IOCtrlDispatcher.getInstance().setCallback(new IOCtrlCallback() {
            @Override
            public void IOCtrlResultCallback(int devID, int sessionId, int type, byte[] data, int size) {
                replies.add(new Object[]{type, data});
            }
        });
        DeviceLoginDispatcher.getInstance().setCallback(new DeviceLoginCallback() {
            @Override
            public void DeviceLoginCallbackToUiInterface(String uid, byte[] data, String json) {
                functions = data;
                // Added after functions is set, so a test that has taken 1000 from states can read
                // the flags.
                states.add(1000);
            }

            @Override
            public void DeviceStateCallbackToUiInterface(String uid, int state) {
                states.add(state);
            }
        });
    }

    @After
    public void tearDown() {
        UBICAPIs.removeAll();
        IOCtrlDispatcher.getInstance().setCallback(null);
        DeviceLoginDispatcher.getInstance().setCallback(null);
        FrameInfoDispatcher.getInstance().setCallback(null);
    }

    private DeviceConnection connect(String password) throws Exception {
        DeviceConnection connection = new DeviceConnection(context, "SIMCAM0001", password);
        connection.connectDevice();
        // A successful connect yields state 3 and then the login marker 1000, in that order.
        assertEquals(Integer.valueOf(3), states.poll(5, TimeUnit.SECONDS));
        assertEquals(Integer.valueOf(1000), states.poll(5, TimeUnit.SECONDS));
        return connection;
    }

    private byte[] reply(int type) throws Exception {
        while (true) {
            Object[] r = replies.poll(5, TimeUnit.SECONDS);
            assertNotNull("no reply " + type, r);
            // For example, waiting for 961 discards an earlier 0x119 acknowledgement; if five
            // seconds pass with no reply at all, the assertion fails.
            if ((Integer) r[0] == type) {
                return (byte[]) r[1];
            }
        }
    }

    private byte[] record(AdvancedSettings settings) throws Exception {
        // The record is read from the 961 reply that follows this call, and offset 48 must hold
        // '~' before any other offset is read.
        settings.resetSettings();
        byte[] data = reply(961);
        assertEquals('~', (char) data[48]);
        return data;
    }

    @Test
    public void loginFillsDeviceInfoFromTheCamera() throws Exception {
        DeviceConnection connection = connect("pw1");
        assertTrue(connection.connected);
        assertEquals("7.60.11.5", connection.deviceInfo.firmwareVersion);
        assertEquals(1, connection.deviceInfo.function[0]);
        assertEquals(0, connection.deviceInfo.function[2]);
        assertEquals(1, connection.deviceInfo.function[3]);
        assertEquals("192.168.1.10", connection.deviceInfo.ip);
    }

    @Test
    public void lightStatusSetComesBackAtTheNextLogin() throws Exception {
        DeviceConnection connection = connect("pw1");
        assertEquals(0, connection.deviceInfo.lightmode);
        // Acknowledged as 0x119; a new login then reports lightmode 1.
        connection.player.setLightStatus(1, 1);
        reply(0x119);
        connection.restartConnection();
        assertEquals(Integer.valueOf(3), states.poll(5, TimeUnit.SECONDS));
        assertEquals(Integer.valueOf(1000), states.poll(5, TimeUnit.SECONDS));
        assertEquals(1, connection.deviceInfo.lightmode);
        // the screens get the function flags, one byte each
        assertEquals(1, functions[0]);
        assertEquals(0, functions[2]);
    }

    @Test
    public void wrongPasswordIsReportedAsMinus2005AndNewPasswordTakesOver() throws Exception {
        DeviceConnection wrong = new DeviceConnection(context, "SIMCAM0001", "nope");
        wrong.connectDevice();
        // A wrong password produces -2005 in place of the 3 of a connection.
        assertEquals(Integer.valueOf(-2005), states.poll(5, TimeUnit.SECONDS));
        assertFalse(wrong.connected);

        // the add flow's setup command gives the camera a new password
        DeviceConnection connection = connect("pw1");
        // Acknowledged as type 43. Afterwards pw1 is refused, and restartWithPassword with pw2
        // connects.
        connection.player.setupDevice("Door", "admin", "pw2", 8, (short) 1, (short) 2, "");
        reply(43);
        connection.disconnect();
        connection.connectWithPassword("pw1");
        assertEquals(Integer.valueOf(-2005), states.poll(5, TimeUnit.SECONDS));
        connection.restartWithPassword("pw2");
        assertEquals(Integer.valueOf(3), states.poll(5, TimeUnit.SECONDS));
    }

    @Test
    public void unknownCameraIsReportedOffline() throws Exception {
        new DeviceConnection(context, "NOSUCHCAM", "pw").connectDevice();
        // A UID the simulation does not know produces -2010.
        assertEquals(Integer.valueOf(-2010), states.poll(5, TimeUnit.SECONDS));
    }

    @Test
    public void byteSettersReadBackFromTheRecord() throws Exception {
        AdvancedSettings settings = connect("pw1").player;
        settings.setEnvMode(2);
        settings.setLed(0);
        settings.setPirConfig(null, 3, null);
        settings.setMotionDetect(4);
        settings.setAcPower(1);
        settings.setAudioMode(1);
        settings.setMotionRecord(1);
        settings.setLightMode(8);
        settings.setSdStatus(3);
        // For example, setEnvMode(2) shows at offset 51 and setSdStatus(3) at 265.
        byte[] data = record(settings);
        assertEquals(2, data[51]);
        assertEquals(0, data[79]);
        assertEquals(3, data[56]);
        assertEquals(4, data[52]);
        assertEquals(1, data[75]);
        assertEquals(1, data[212]);
        assertEquals(1, data[258]);
        assertEquals(8, data[262]);
        assertEquals(3, data[265]);
    }

    @Test
    public void wordSettersReadBackFromTheRecord() throws Exception {
        AdvancedSettings settings = connect("pw1").player;
        settings.setVideoFlip(3);
        settings.setRecordMode(2);
        settings.setAiMode(1);
        // A field write sends nothing by itself. It is set before setTimeZone, after which the
        // record holds the zone at 69 and this 1 at 73.
        settings.enableDst = 1;
        settings.setTimeZone(8);
        byte[] data = record(settings);
        assertEquals(3, data[50]);
        assertEquals(2, data[54]);
        assertEquals(1, data[53]);
        assertEquals(8, data[69]);
        assertEquals(1, data[73]);
    }

    @Test
    public void delayTimeMenuIndexBecomesSeconds() throws Exception {
        AdvancedSettings settings = connect("pw1").player;
        // Menu choice 2 becomes 30 seconds, stored as a byte at 80 and as a little-endian short at
        // 208.
        settings.setDelayTime(null, 2, null);
        byte[] data = record(settings);
        // The & 255 reads the byte as unsigned, so a stored 255 below compares as 255 and not -1.
        assertEquals(30, data[80] & 255);
        assertEquals(30, Packet.byteArrayToShort_Little(data, 208));
        settings.setDelayTime(null, 4, null);
        data = record(settings);
        assertEquals(255, data[80] & 255);
        // choice 4 also turns PIR off
        assertEquals(0, data[56]);
    }

    @Test
    public void wifiProfileSetsTheSsidField() throws Exception {
        AdvancedSettings settings = connect("pw1").player;
        settings.setWifiProfile("HomeNet", "secret", 4);
        byte[] data = record(settings);
        // The 7-character SSID starts at 214 and is followed by a zero byte at 214 + 7 = 221.
        assertEquals("HomeNet", new String(data, 214, 7));
        assertEquals(0, data[221]);
    }

    @Test
    public void lockPasswordChangeNeedsTheOldOneAndOpensTheLock() throws Exception {
        AdvancedSettings settings = connect("pw1").player;
        // With no lock password set yet, an empty old password is accepted; byte 7 of reply 51 is
        // 0 on success.
        settings.setAccessInfo("", "1234");
        assertEquals(0, reply(51)[7]);
        // A wrong old password gives a non-zero result, so 1234 stays in place for the next call.
        settings.setAccessInfo("9999", "5555");
        assertTrue(reply(51)[7] != 0);
        settings.setAccessInfo("1234", "5555");
        assertEquals(0, reply(51)[7]);
        // opening the lock takes the lock password
        settings.setUserName(1, "1234");
        // Byte 7 of reply 25 is 1 when the lock password is refused: after the change, 1234 fails
        // and 5555 opens.
        assertEquals(1, reply(25)[7]);
        settings.setUserName(1, "5555");
        assertEquals(0, reply(25)[7]);
    }

    @Test
    public void pirScheduleComesBackInTheTaskList() throws Exception {
        AdvancedSettings settings = connect("pw1").player;
        List<PirTime> slots = new ArrayList<>();
        PirTime slot = new PirTime();
        slot.startHour = 8;
        slot.startMin = 30;
        slot.endHour = 18;
        slot.endMin = 15;
        slot.valid = 1;
        slots.add(slot);
        settings.setPirSchedule(1, 0x1F, 1, slots);
        // The schedule is acknowledged as 57, and the task list is read from the 59 reply that
        // comes after requestRestart.
        reply(57);
        settings.requestRestart();
        byte[] list = reply(59);
        // 8 + 36 = 44. The task's first three fields follow at 44, 45 and 46, and the times at +4
        // to +7 read 8:30 to 18:15.
        int task = 8 + 36;
        assertEquals(1, list[task]);
        assertEquals(0x1F, list[task + 1]);
        assertEquals(1, list[task + 2]);
        assertEquals(8, list[task + 4]);
        assertEquals(30, list[task + 5]);
        assertEquals(18, list[task + 6]);
        assertEquals(15, list[task + 7]);
    }

    @Test
    public void formatReportsTheWholeCardFree() throws Exception {
        AdvancedSettings settings = connect("pw1").player;
        settings.formatSdCard();
        byte[] data = reply(897);
        // After a format, byte 5 reads 100 and the ints at 8 and 12 are equal; the settings record
        // likewise has equal ints at 40 and 44.
        assertEquals(100, data[5]);
        assertEquals(Packet.byteArrayToInt_Little(data, 8), Packet.byteArrayToInt_Little(data, 12));
        byte[] rec = record(settings);
        assertEquals(Packet.byteArrayToInt_Little(rec, 40), Packet.byteArrayToInt_Little(rec, 44));
    }

    @Test
    public void boxBellRemovedLeavesTheBellList() throws Exception {
        UBICAPIs.Camera box = UBICAPIs.addBox("SIMBOX0001", "boxpw");
        box.bells.add("BELL00000000000001");
        box.bells.add("BELL00000000000002");
        // A box is opened with the four-argument constructor and true, and it reaches state 3 like
        // a camera.
        DeviceConnection connection = new DeviceConnection(context, "SIMBOX0001", "boxpw", true);
        connection.connectDevice();
        assertEquals(Integer.valueOf(3), states.poll(5, TimeUnit.SECONDS));
        connection.player.requestBellStatus();
        byte[] list = reply(35);
        // Byte 4 of reply 35 is the bell count. After the first bell is removed it is 1, and the
        // remaining 18-character id starts at offset 8.
        assertEquals(2, list[4]);
        connection.player.removeBell("BELL00000000000001");
        reply(37);
        connection.player.requestBellStatus();
        list = reply(35);
        assertEquals(1, list[4]);
        assertEquals("BELL00000000000002", new String(list, 8, 18));
    }

    @Test
    public void liveVideoDeliversFramesUntilReceivingStops() throws Exception {
        final LinkedBlockingQueue<FrameInfo> frames = new LinkedBlockingQueue<>();
        FrameInfoDispatcher.getInstance().setCallback(new FrameInfoCallback() {
            @Override
            public void onFrameInfoCallback(int devId, FrameInfo frameInfo, int value, boolean audio) {
                if (!audio) {
                    frames.add(frameInfo);
                }
            }
        });
        DeviceConnection connection = connect("pw1");
        // No frame can be captured before live video starts.
        assertNull(connection.captureFrame());
        connection.startLiveVideo(0);
        FrameInfo first = frames.poll(5, TimeUnit.SECONDS);
        assertNotNull(first);
        // The first frame has flag bit 0x80 set and a power value of 80 in its low seven bits.
        assertEquals(0x80, first.getFlags() & 0x80);
        assertEquals(80, first.getPowerState() & 0x7F);
        assertNotNull(frames.poll(5, TimeUnit.SECONDS));
        assertNotNull(connection.captureFrame());
        connection.setReceiveEnabled(false);
        // Frames already in flight are given 300 ms and then cleared, so the 400 ms poll sees only
        // frames sent after receiving stopped.
        Thread.sleep(300);
        frames.clear();
        assertNull(frames.poll(400, TimeUnit.MILLISECONDS));
        // Receiving is turned back on first, so the silence after stopVideo comes from stopping
        // the video alone.
        connection.setReceiveEnabled(true);
        connection.stopVideo();
        Thread.sleep(300);
        frames.clear();
        assertNull(frames.poll(400, TimeUnit.MILLISECONDS));
    }
    @Test
    public void firmwareUpdateReportsProgressRebootsAndTakes() throws Exception {
        DeviceConnection connection = connect("pw1");
        AdvancedSettings settings = connection.player;
        // With nothing pending, no update is sent and false is returned.
        assertFalse(settings.sendPendingFirmwareUpdate());
        AVIOCTRLDEFs.SMsgAVIOCtrlFirmwareUpdateReq req = new AVIOCTRLDEFs.SMsgAVIOCtrlFirmwareUpdateReq();
        req.setVersion(settings.versionToInt("7.61.11.6"));
        settings.pendingFirmwareReq = req;
        assertTrue(settings.sendPendingFirmwareUpdate());
        // 4632 acknowledges the request and 4630 reports progress 100 at offset 4. The camera then
        // reboots, shown as state 6 with connected false.
        reply(4632);
        assertEquals(100, Packet.byteArrayToInt_Little(reply(4630), 4));
        assertEquals(Integer.valueOf(6), states.poll(5, TimeUnit.SECONDS));
        assertFalse(connection.connected);
        connection.restartConnection();
        assertEquals(Integer.valueOf(3), states.poll(5, TimeUnit.SECONDS));
        // After reconnecting, the int at offset 32 of the record, converted back by
        // intToIpAddress, reads the new version.
        assertEquals("7.61.11.6", settings.intToIpAddress(context, Packet.byteArrayToInt_Little(record(settings), 32), true, null));
    }
}
