package com.sylato.p4p;

import com.sylato.IOTC.Packet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the vendor's native P2P client library (JNI in the real app). It simulates cameras
 * and boxes in this process: a session opens by UID and password, each IO control request is
 * answered (reply type = request type + 1, except where noted) in the byte layout the app's
 * parsers read, from per-UID state that set requests change; LAN search reports the simulated
 * devices; asked to stream, a camera sends small plain frames until told to stop. Simulated
 * devices exist only once addCamera/addBox made them (the start and tests do that).
 */
public class UBICAPIs {

    /** Session states, as the native library reports them. */
    public static final int STATE_ONLINE = 3;
    public static final int STATE_LAN = 5;
    public static final int STATE_DISCONNECTED = 6;
    public static final int STATE_WRONG_PASSWORD = -2005;
    public static final int STATE_OFFLINE = -2010;

    /** What the native library calls back into Java for one session. */
    public interface SessionListener {
        void onSessionState(int sessionId, int state);

        void onLogin(int sessionId, byte[] info, String iccid);

        void onIoCtrl(int sessionId, int channel, int type, byte[] data);

        void onFrame(int sessionId, int channel, byte[] frameInfo, byte[] frame, boolean audio);
    }

    /** Receives the UIDs a LAN search finds. */
    public interface LanSearchListener {
        void onDeviceFound(String uid, int state);
    }

    private static final Map<String, Camera> cameras = new HashMap<>();
    private static final Map<Integer, Session> sessions = new HashMap<>();
    private static final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "p4p-sim");
        t.setDaemon(true);
        return t;
    });
    private static final ScheduledExecutorService streamer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "p4p-sim-stream");
        t.setDaemon(true);
        return t;
    });
    private static LanSearchListener lanSearchListener;
    private static int nextSession = 1;

    /** A simulated device and its state. */
    public static class Camera {
        public final String uid;
        public String password;
        public String lockPassword = "";
        public final boolean box;
        /** The settings record sent as reply 961, laid out as the settings screen parses it. */
        public final byte[] record = new byte[272];
        public final List<String> bells = new ArrayList<>();
        public final List<String> wifiNetworks = new ArrayList<>();
        /** The Wi-Fi password the camera was last given (request 62). */
        public String wifiPassword = "";
        /** PIR tasks as reply 59 lists them: 4 x (number, day mask, valid, reserved, 4 x 8-byte slot). */
        public final byte[] tasks = new byte[144];
        public int battery = 80;
        public byte light;
        /** The stream live video was last asked for (0 SD, 1 HD); -1 before any. */
        public int streamIndex = -1;
        /** Pan-tilt head, door lock and a day timeline of its recordings, as the login info reports them. */
        public boolean ptz;
        public boolean lock;
        public boolean timeline = true;
        /** A stream (live or SD playback) is being sent. */
        public volatile boolean streaming;
        /** Head position in steps (right and up positive), the speed a step moves, the lock state. */
        public int pan;
        public int tilt;
        public int ptzSpeed = 1;
        public boolean lockOpen;
        /** Recordings on the SD card, {start (epoch seconds), length (seconds)}; 0x0318 lists them. */
        public final List<int[]> recordings = new ArrayList<>();
        /** The time the last SD playback was asked to start from; 0 before any. */
        public int playbackFrom;
        /** Sessions opened with the right password. */
        public int logins;
        /** Restarts asked for (request 58). */
        public int restarts;
        /** Talk open (0x0C .. 0x0D) and the sound frames the speaker got while it was. */
        public boolean talking;
        public int talkFrames;
        /**
         * The settings this camera has, as its login info reports them: volume, PIR, Wi-Fi, alarm
         * schedule, reset, motion sensitivity, plug-out detection, long settings record.
         */
        public final byte[] features = {1, 1, 1, 1, 1, 0, 1, 1};

        Camera(String uid, String password, boolean box) {
            this.uid = uid;
            this.password = password;
            this.box = box;
            put(record, 0, "SIM-CAM", 16);
            put(record, 16, box ? "SIMBOX" : "SIMCAMERA", 16);
            System.arraycopy(Packet.intToByteArray_Little(0x073C0B05), 0, record, 32, 4); // 7.60.11.5
            System.arraycopy(Packet.intToByteArray_Little(32768), 0, record, 40, 4);
            System.arraycopy(Packet.intToByteArray_Little(16384), 0, record, 44, 4);
            record[48] = '~';
            record[79] = 1;
            record[80] = 15;
            System.arraycopy(Packet.intToByteArray_Little(0x01020304), 0, record, 116, 4);
            record[265] = 1;
        }
    }

    private static class Session {
        final int id;
        final Camera camera;
        final SessionListener listener;
        ScheduledFuture<?> stream;
        int frameNo;

        Session(int id, Camera camera, SessionListener listener) {
            this.id = id;
            this.camera = camera;
            this.listener = listener;
        }
    }

    public static synchronized Camera addCamera(String uid, String password) {
        Camera camera = new Camera(uid, password, false);
        cameras.put(uid, camera);
        return camera;
    }

    public static synchronized Camera addBox(String uid, String password) {
        Camera camera = new Camera(uid, password, true);
        cameras.put(uid, camera);
        return camera;
    }

    public static synchronized Camera getCamera(String uid) {
        return cameras.get(uid);
    }

    public static synchronized void removeAll() {
        for (Session s : sessions.values()) {
            stopStream(s);
        }
        sessions.clear();
        cameras.clear();
    }

    /** The camera drops its open sessions (a network hiccup): each reports state 6 (disconnected) at once. */
    public static void dropSessions(String uid) {
        final List<Session> dropped = new ArrayList<>();
        synchronized (UBICAPIs.class) {
            for (Session s : new ArrayList<>(sessions.values())) {
                if (s.camera.uid.equals(uid)) {
                    sessions.remove(s.id);
                    stopStream(s);
                    dropped.add(s);
                }
            }
        }
        for (Session s : dropped) {
            s.listener.onSessionState(s.id, STATE_DISCONNECTED);
        }
    }

    public static synchronized void p4p_client_set_lansearch_listener(LanSearchListener listener) {
        lanSearchListener = listener;
    }

    /**
     * Opens a session. The state (online, then login info; or wrong password / offline) arrives
     * through the listener; returns the session id, or -1 when the state says it failed.
     */
    public static synchronized int p4p_client_connect(final String uid, final String password, final SessionListener listener) {
        final Camera camera = cameras.get(uid);
        final int sid;
        if (camera == null) {
            sid = -1;
            worker.execute(() -> listener.onSessionState(-1, STATE_OFFLINE));
        } else if (!camera.password.equals(password)) {
            sid = -1;
            worker.execute(() -> listener.onSessionState(-1, STATE_WRONG_PASSWORD));
        } else {
            sid = nextSession++;
            camera.logins++;
            final Session session = new Session(sid, camera, listener);
            sessions.put(sid, session);
            worker.execute(() -> {
                // opening a session takes a round trip to the camera, as over a network
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                listener.onSessionState(sid, STATE_ONLINE);
                listener.onLogin(sid, loginInfo(camera), iccid(camera));
            });
        }
        return sid;
    }

    public static synchronized void p4p_client_disconnect(int sessionId) {
        Session s = sessions.remove(sessionId);
        if (s != null) {
            stopStream(s);
        }
    }

    public static synchronized int p4p_client_send_ioctrl(int sessionId, int channel, int type, byte[] data, int length) {
        final Session s = sessions.get(sessionId);
        if (s == null) {
            return -1;
        }
        final byte[] request = new byte[length];
        System.arraycopy(data, 0, request, 0, Math.min(length, data.length));
        final List<Object[]> replies = answer(s.camera, type, request);
        worker.execute(() -> {
            for (Object[] r : replies) {
                if ((Integer) r[0] == -STATE_ONLINE) {
                    restart(s);
                } else if ((Integer) r[0] == -STATE_DISCONNECTED) {
                    // writing the image takes the camera a while before it reboots
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                    p4p_client_disconnect(s.id);
                    s.listener.onSessionState(s.id, STATE_DISCONNECTED);
                } else {
                    s.listener.onIoCtrl(s.id, channel, (Integer) r[0], (byte[]) r[1]);
                }
            }
        });
        return 0;
    }

    public static synchronized int p4p_client_send_avcommand(int sessionId, int channel, stP4PAVCmd cmd) {
        final Session s = sessions.get(sessionId);
        if (s == null) {
            return -1;
        }
        switch (cmd.command) {
            case 0x01:
                s.camera.streamIndex = cmd.streamindex;
                startStream(s, channel, false, cmd.stTimeDay);
                break;
            case 0x02:
            case 0x07:
            case 0x09:
                s.camera.playbackFrom = cmd.stTimeDay;
                startStream(s, channel, true, cmd.stTimeDay);
                break;
            case 0x06:
                startStream(s, channel, cmd.command != 0x01, cmd.stTimeDay);
                break;
            case 0x03:
            case 0x05:
                stopStream(s);
                break;
            case 0x0C:
                s.camera.talking = true;
                break;
            case 0x0D:
                s.camera.talking = false;
                break;
            default:
                break;
        }
        return 0;
    }

    /** Sound for the camera's speaker; taken only while talk is open. */
    public static synchronized int p4p_client_send_audio(int sessionId, int channel, byte[] data, int length) {
        Session s = sessions.get(sessionId);
        if (s == null || !s.camera.talking) {
            return -1;
        }
        s.camera.talkFrames++;
        return length;
    }

    public static void p4p_client_startlansearch(int tries, int waitMs, int interval) {
        final List<String> found;
        synchronized (UBICAPIs.class) {
            found = new ArrayList<>(cameras.keySet());
        }
        worker.execute(() -> {
            LanSearchListener l = lanSearchListener;
            for (String uid : found) {
                if (l != null) {
                    l.onDeviceFound(uid, 0);
                }
            }
        });
    }

    public static void p4p_client_stoplansearch() {
    }

    public static synchronized void p4p_mgmt_exit() {
        for (Session s : sessions.values()) {
            stopStream(s);
        }
        sessions.clear();
    }

    public static void p4p_mgmt_setnetmode(int mode) {
    }

    /**
     * Network check: the library times a connection to each server it uses (one per row of out).
     * Here every server is the API stand-in at api.base, reached by TCP within seq milliseconds;
     * a row gets the connect time in ms (at least 1), or -1 where no server can be reached.
     */
    public static int p4p_netcheck(int type, int userId, int seq, int[] out) {
        String address = System.getProperty("api.base");
        for (int i = 0; out != null && i < out.length; i++) {
            long start = System.nanoTime();
            try (java.net.Socket socket = new java.net.Socket()) {
                java.net.URI base = java.net.URI.create(address);
                socket.connect(new java.net.InetSocketAddress(base.getHost(), base.getPort()), seq);
                out[i] = (int) Math.max(1, (System.nanoTime() - start) / 1000000);
            } catch (Exception e) {
                out[i] = -1;
            }
        }
        return 0;
    }

    /**
     * Login info: firmware version 0..3, 4G firmware 4..7, function flags 8..11, ptz 12,
     * timeline 13, long power 14, VR 15, ICCID 16..39, IP 40..43, MAC 44..61, battery 62,
     * signal 63, SD card state 64, light mode 65, lock status 66, door lock 67, the camera's
     * features 68..75.
     */
    private static byte[] loginInfo(Camera c) {
        byte[] info = new byte[76];
        System.arraycopy(c.record, 32, info, 0, 4);
        System.arraycopy(c.record, 116, info, 4, 4);
        System.arraycopy(Packet.intToByteArray_Little(0x0B), 0, info, 8, 4);
        info[12] = (byte) (c.ptz ? 1 : 0);
        info[13] = (byte) (c.timeline ? 1 : 0);
        System.arraycopy(c.record, 120, info, 16, 24);
        System.arraycopy(Packet.intToByteArray_Little(0xC0A8010A), 0, info, 40, 4);
        put(info, 44, "02:00:00:00:00:0A", 18);
        info[62] = (byte) c.battery;
        info[63] = 4;
        info[64] = 2;
        info[65] = c.light;
        info[66] = (byte) (c.lockOpen ? 1 : 0);
        info[67] = (byte) (c.lock ? 1 : 0);
        System.arraycopy(c.features, 0, info, 68, c.features.length);
        return info;
    }

    private static String iccid(Camera c) {
        return new String(c.record, 120, 24).trim();
    }

    private static List<Object[]> answer(Camera c, int type, byte[] d) {
        List<Object[]> out = new ArrayList<>();
        byte[] rec = c.record;
        byte[] ack = new byte[8];
        switch (type) {
            case 960:
                out.add(new Object[]{961, rec.clone()});
                return out;
            case 16: rec[75] = d[6]; break;
            case 18: rec[51] = d[6]; break;
            case 20: rec[56] = d[6]; break;
            case 22: rec[52] = d[6]; break;
            case 26: rec[69] = d[6]; rec[73] = d[7]; break;
            case 28: rec[79] = d[6]; break;
            case 30:
                rec[80] = d[6];
                rec[208] = d[6];
                rec[209] = 0;
                break;
            case 62:
                int ssidLen = d[5];
                java.util.Arrays.fill(rec, 214, 256, (byte) 0);
                System.arraycopy(d, 8, rec, 214, Math.min(ssidLen, 42));
                c.wifiPassword = string(d, 72, d[6]);
                if (c.box) {
                    out.add(new Object[]{129, ack});
                    return out;
                }
                break;
            case 66: rec[258] = d[6]; break;
            case 0x108: rec[212] = d[6]; break;
            case 0x114: rec[262] = d[6]; break;
            case 284: rec[265] = d[6]; break;
            case 514: rec[49] = d[6]; break;
            case 944:
                rec[73] = d[4];
                rec[69] = d[8];
                break;
            case 1030: rec[53] = d[4]; break;
            case 0x310: rec[54] = d[4]; break;
            case 0x370: rec[50] = d[4]; break;
            case 0x1244: ack[5] = d[5]; break;
            case 0x1246: rec[59] = d[5]; rec[58] = d[6]; ack[5] = d[5]; ack[6] = d[6]; break;
            case 0x118: c.light = d[5]; break;
            case 0x28: rec[73] = d[6]; break;
            case 32:
            case 818:
                c.password = string(d, 32, 32);
                break;
            case 42: {
                c.password = string(d, 32, 32);
                // set-up done: the camera's ICCID at 8..31 (none on a Wi-Fi camera), as the add
                // screens read it
                byte[] done = new byte[56];
                System.arraycopy(rec, 120, done, 8, 24);
                out.add(new Object[]{43, done});
                return out;
            }
            case 50: {
                String old = string(d, 8, d[6]);
                if (old.equals(c.lockPassword)) {
                    c.lockPassword = string(d, 24, d[7]);
                    ack[7] = 0;
                } else {
                    ack[7] = 1;
                }
                break;
            }
            case 24:
                // door lock: open/close at 6, password length 7, password from 8; reply byte 7 is
                // 0 done, 1 wrong password
                ack[7] = (byte) (string(d, 8, d[7]).equals(c.lockPassword) ? 0 : 1);
                if (ack[7] == 0) {
                    c.lockOpen = d[6] == 1;
                }
                break;
            case 0x1100:
                // PTZ: direction at 4 (0 stop, 1 up, 2 down, 3 right, 6 left), speed at 5 (0 keeps)
                if (d[5] != 0) {
                    c.ptzSpeed = d[5];
                }
                if (d[4] == 1 || d[4] == 2) {
                    c.tilt += d[4] == 1 ? c.ptzSpeed : -c.ptzSpeed;
                } else if (d[4] == 3 || d[4] == 6) {
                    c.pan += d[4] == 3 ? c.ptzSpeed : -c.ptzSpeed;
                }
                break;
            case 0x1108: rec[213] = d[5]; break;
            case 896: {
                ack = new byte[16];
                ack[5] = 100;
                System.arraycopy(rec, 40, ack, 8, 4);
                System.arraycopy(rec, 40, ack, 12, 4);
                System.arraycopy(rec, 40, rec, 44, 4);
                break;
            }
            case 0x1217: {
                // the image "takes": the record reports the requested version, then the device
                // reboots (the session drops with state 6)
                out.add(new Object[]{0x1218, ack});
                byte[] progress = new byte[8];
                System.arraycopy(Packet.intToByteArray_Little(100), 0, progress, 4, 4);
                out.add(new Object[]{0x1216, progress});
                if (Packet.byteArrayToInt_Little(d, 0) != 0) {
                    System.arraycopy(d, 0, rec, c.box ? 116 : 32, 4);
                }
                out.add(new Object[]{-STATE_DISCONNECTED, null});
                return out;
            }
            case 56: {
                // PIR task: index 5, day mask 6, valid 7, 8-byte slots from 8
                int task = d[5] & 3;
                int at = task * 36;
                c.tasks[at] = (byte) task;
                c.tasks[at + 1] = d[6];
                c.tasks[at + 2] = d[7];
                for (int i = 0; i < 4; i++) {
                    System.arraycopy(d, 8 + 8 * i, c.tasks, at + 4 + 8 * i, Math.min(8, Math.max(0, d.length - 8 - 8 * i)));
                }
                break;
            }
            case 0x0318: {
                // recordings from 4..7 to 8..11: count 4, last part 5, 16 bytes each from 8 (start,
                // length, event type 8, file type 9, index 10..11)
                int from = Packet.byteArrayToInt_Little(d, 4);
                int to = Packet.byteArrayToInt_Little(d, 8);
                List<int[]> found = new ArrayList<>();
                for (int[] r : c.recordings) {
                    if (r[0] >= from && r[0] <= to && found.size() < 255) {
                        found.add(r);
                    }
                }
                byte[] list = new byte[8 + 16 * found.size()];
                list[4] = (byte) found.size();
                list[5] = 1;
                for (int i = 0; i < found.size(); i++) {
                    System.arraycopy(Packet.intToByteArray_Little(found.get(i)[0]), 0, list, 8 + 16 * i, 4);
                    System.arraycopy(Packet.intToByteArray_Little(found.get(i)[1]), 0, list, 12 + 16 * i, 4);
                    list[16 + 16 * i] = 1;
                    System.arraycopy(Packet.shortToByteArray_Little((short) i), 0, list, 18 + 16 * i, 2);
                }
                out.add(new Object[]{0x0319, list});
                return out;
            }
            case 58: {
                // restart (what the alarm-schedule screen also sends to read its tasks back): the
                // camera restarts, then reports its PIR tasks
                c.restarts++;
                out.add(new Object[]{-STATE_ONLINE, null});
                byte[] list = new byte[8 + 144];
                System.arraycopy(c.tasks, 0, list, 8, 144);
                out.add(new Object[]{59, list});
                return out;
            }
            case 34:
                if (c.box) {
                    out.add(new Object[]{35, bellList(c)});
                    return out;
                }
                break;
            case 36:
                if (c.box) {
                    if (d[4] == 0) {
                        c.bells.remove(string(d, 8, 20));
                    }
                }
                break;
            case 60:
                if (!c.box) {
                    out.add(new Object[]{61, cameraWifiList(c)});
                    return out;
                }
                break;
            case 44:
                if (c.box) {
                    out.add(new Object[]{45, wifiList(c)});
                    return out;
                }
                break;
            default:
                break;
        }
        out.add(new Object[]{type + 1, ack});
        return out;
    }

    /**
     * The camera restarts: its stream stops and, once it is back, the library (which keeps the
     * session over the restart) reports the session online with fresh login info.
     */
    private static void restart(Session s) {
        synchronized (UBICAPIs.class) {
            stopStream(s);
        }
        try {
            Thread.sleep(300);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        synchronized (UBICAPIs.class) {
            if (sessions.get(s.id) != s) {
                return;
            }
        }
        s.listener.onSessionState(s.id, STATE_ONLINE);
        s.listener.onLogin(s.id, loginInfo(s.camera), iccid(s.camera));
    }

    /** Bell list: count at 4, then 24-byte entries from 8: UID 0..19, state (short) 22..23. */
    private static byte[] bellList(Camera c) {
        byte[] data = new byte[8 + 24 * 8];
        data[4] = (byte) c.bells.size();
        for (int i = 0; i < c.bells.size(); i++) {
            put(data, 8 + 24 * i, c.bells.get(i), 20);
            // state at 22: 1 while the bell is powered (simulated here), else 0
            data[8 + 24 * i + 22] = (byte) (cameras.containsKey(c.bells.get(i)) ? 1 : 0);
        }
        return data;
    }

    /** Wi-Fi list: count at 4, then 68-byte entries from 8: SSID, length+1 at 64, auth, rssi, valid. */
    private static byte[] wifiList(Camera c) {
        byte[] data = new byte[8 + 68 * 7];
        int n = Math.min(7, c.wifiNetworks.size());
        data[4] = (byte) n;
        for (int i = 0; i < n; i++) {
            int at = 8 + 68 * i;
            String ssid = c.wifiNetworks.get(i);
            put(data, at, ssid, 64);
            data[at + 64] = (byte) (ssid.getBytes().length + 1);
            data[at + 65] = 4;
            data[at + 66] = 80;
            data[at + 67] = 1;
        }
        return data;
    }

    /**
     * A camera's Wi-Fi scan (reply 61): status 5, then 7 records of 68 bytes from 8: SSID length 0,
     * auth mode 1, rssi 2, valid 3 (2 for the network the camera is on), SSID from 4.
     */
    private static byte[] cameraWifiList(Camera c) {
        byte[] data = new byte[8 + 68 * 7];
        data[5] = 1;
        String current = string(c.record, 214, 42);
        for (int i = 0; i < Math.min(7, c.wifiNetworks.size()); i++) {
            int at = 8 + 68 * i;
            String ssid = c.wifiNetworks.get(i);
            data[at] = (byte) ssid.getBytes().length;
            data[at + 1] = 4;
            data[at + 2] = (byte) (90 - 10 * i);
            data[at + 3] = (byte) (ssid.equals(current) ? 2 : 1);
            put(data, at + 4, ssid, 64);
        }
        return data;
    }

    /**
     * Frame info: sequence 0..3, timestamp 4..7, end flag 8, flags 9 (0x80: power valid), power
     * state 10..11, online state 12. Each video frame is a tiny plain JPEG-like payload marked
     * with its number.
     */
    private static void startStream(final Session s, final int channel, final boolean playback, final int startTime) {
        stopStream(s);
        s.camera.streaming = true;
        final long start = System.currentTimeMillis() / 1000;
        s.stream = streamer.scheduleAtFixedRate(() -> {
            int no = s.frameNo++;
            byte[] info = new byte[16];
            System.arraycopy(Packet.intToByteArray_Little(no), 0, info, 0, 4);
            int time = (int) (playback ? startTime + no / 10 : start + no / 10);
            System.arraycopy(Packet.intToByteArray_Little(time), 0, info, 4, 4);
            info[9] = (byte) 0x80;
            System.arraycopy(Packet.shortToByteArray_Little((short) s.camera.battery), 0, info, 10, 2);
            info[12] = 1;
            byte[] frame = new byte[64];
            frame[0] = 0;
            frame[1] = 0;
            frame[2] = 0;
            frame[3] = 1;
            frame[4] = (byte) (no % 25 == 0 ? 0x65 : 0x41);
            System.arraycopy(Packet.intToByteArray_Little(no), 0, frame, 5, 4);
            s.listener.onFrame(s.id, channel, info, frame, false);
            s.listener.onFrame(s.id, channel, info, new byte[32], true);
        }, 0, 100, TimeUnit.MILLISECONDS);
    }

    private static void stopStream(Session s) {
        if (s.stream != null) {
            s.stream.cancel(false);
            s.stream = null;
            s.camera.streaming = false;
        }
    }

    private static void put(byte[] to, int at, String s, int max) {
        byte[] b = s.getBytes();
        System.arraycopy(b, 0, to, at, Math.min(b.length, max));
    }

    private static String string(byte[] d, int at, int len) {
        int end = at;
        while (end < at + len && end < d.length && d[end] != 0) {
            end++;
        }
        return new String(d, at, end - at);
    }
}
