/*
 * Runs one P2P session to a camera through the UBICAPIs client: connectWithOptions opens it, and
 * the library then calls onSessionState, onLogin, onIoCtrl and onFrame on this object. State from
 * the session goes into deviceInfo and then out to the singleton dispatchers. sessionId, which
 * player shares, gates every outgoing command and is -1 whenever no session is open. Live view and
 * playback start the video SDK pipeline in startPlayer, and onFrame feeds received frames to that
 * pipeline, to the MP4 recorder while it runs, and to the stream dispatchers. Talk runs a separate
 * microphone thread that keeps sending until the talking flag drops.
 */
package app.device;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;
import android.os.Environment;
import android.util.Log;

import com.sylato.IOTC.Packet;
import com.sylato.p4p.UBICAPIs;
import com.sylato.p4p.stP4PAVCmd;
import com.sylato.vr.GLView;
import com.sylato.vr.SurfaceDecoder;
import com.velravik.sdk.device.SdkManager;
import com.velravik.sdk.device.bean.AvData;
import com.velravik.sdk.device.callback.data.OnAudioDataCallback;
import com.velravik.sdk.device.constant.DataCode;
import com.velravik.sdk.device.constant.MsgType;
import com.velravik.video.callback.OnFigureOutFrameListener;
import com.velravik.video.constant.Category;
import com.velravik.video.controller.DevicePlayHelper;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import app.callback.DeviceListDispatcher;
import app.callback.DeviceLoginDispatcher;
import app.callback.FrameInfoDispatcher;
import app.callback.IOCtrlDispatcher;
import app.callback.PlayerViewCallback;
import app.callback.StreamDispatcher;
import app.protocol.AdvancedSettings;
import app.recorder.Mp4Recorder;
import cn.sylato.bean.BoxBell;
import cn.sylato.bean.DeviceInfo;
import device.FrameInfo;

/**
 * 设备连接：一台摄像头（或中继盒子）的P2P会话
 * Opens the session by UID and password, hands every device event to the dispatchers in
 * app.callback, and carries live view, playback, talk and recording for the screens. player
 * sends the IO control commands on this session.
 */
public class DeviceConnection implements UBICAPIs.SessionListener {

    private static final String TAG = "DeviceConnection";

    static {
        // LAN search results go to whichever screen listens for found devices.
        UBICAPIs.p4p_client_set_lansearch_listener(new UBICAPIs.LanSearchListener() {
            @Override
            public void onDeviceFound(String uid, int state) {
                // Registered once for the class, not once per connection, so every found device
                // reaches the one dispatcher with its state.
                DeviceListDispatcher.getInstance().DeviceListCallbackInterface(uid, state);
            }
        });
    }

    public DeviceInfo deviceInfo = new DeviceInfo();
    public String deviceUid;
    public AdvancedSettings player = new AdvancedSettings();
    public List<BoxBell> boxBells = new ArrayList<BoxBell>();
    /**
     * Written on the session callback thread and read from others, hence volatile; it becomes true
     * only in onSessionState.
     */
    public volatile boolean connected;
    /**
     * When set, received audio is dropped in onFrame, and startLiveVideo asks for the stream
     * without audio.
     */
    public boolean audioMuted;
    /**
     * Takes effect only while isPlayback is true; live audio ignores it.
     */
    public boolean playbackMuted;
    public boolean isPlayback;
    public boolean dropOnLag = true;
    public GLView glView;
    public SurfaceDecoder surfaceDecoder;

    private Context context;
    private boolean isBox;
    private boolean lanOnly;
    private boolean apMode;
    /**
     * When false, onFrame drops every incoming frame, video as well as audio, before anything else
     * sees it.
     */
    private volatile boolean receiveEnabled = true;
    /**
     * The talk thread loops while this is true, so clearing it ends the thread at its next check.
     */
    private volatile boolean talking;
    private Thread talkThread;
    /**
     * Sent as the param of the start-talk command.
     */
    private int soundMode;
    /**
     * -1 means no session; connect and disconnect change it under this object's lock.
     */
    private int sessionId = -1;
    /** A password tried for the next session only (a default one); the stored one stays. */
    private String tryPassword;
    /**
     * The payload of the latest video frame; it stays null until the first frame arrives.
     */
    private byte[] lastVideoFrame;
    private PlayerViewCallback viewCallback;
    private Mp4Recorder recorder = new Mp4Recorder();
    /**
     * Set by startRecording even when the recorder fails to start.
     */
    private String recordFilePath;

    public DeviceConnection(Context context) {
        this.context = context;
    }

    /**
     * Both UID and UUID take the uid, and the view account is always "admin".
     */
    public DeviceConnection(Context context, String uid, String password) {
        this(context);
        this.deviceUid = uid;
        deviceInfo.UID = uid;
        deviceInfo.UUID = uid;
        deviceInfo.viewAccount = "admin";
        deviceInfo.viewPassword = password;
    }

    public DeviceConnection(Context context, String uid, String password, boolean isBox) {
        this(context, uid, password);
        this.isBox = isBox;
    }

    /**
     * Apart from the argument order, this is the three-argument constructor with "admin" as the
     * view password.
     */
    public DeviceConnection(String uid, Context context) {
        this(context, uid, "admin");
    }

    public void connectDevice() {
        connectWithOptions(false, false);
    }

    /**
     * Opens the session unless one is open; the outcome arrives as a state callback.
     */
    public synchronized void connectWithOptions(boolean lanOnly, boolean apMode) {
        // Stored before the early return, so a later restart reuses these options even when the
        // call happened while a session was open.
        this.lanOnly = lanOnly;
        this.apMode = apMode;
        // A no-op while a session is open; restartConnection or restartWithPassword must be used
        // to get a new session.
        if (sessionId >= 0) {
            return;
        }
        String uid = deviceUid != null ? deviceUid : deviceInfo.UID;
        deviceUid = uid;
        Log.d(TAG, "connect " + uid + " lan=" + lanOnly + " ap=" + apMode);
        // A pending tryPassword wins once: after connectWithPassword("x") followed by
        // restartConnection, the second connect uses viewPassword again.
        String password = tryPassword != null ? tryPassword : deviceInfo.viewPassword;
        tryPassword = null;
        // The id comes back at once, while success or failure arrives later through
        // onSessionState; a null password is sent as an empty string.
        sessionId = UBICAPIs.p4p_client_connect(uid, password == null ? "" : password, this);
        // player sends its IO commands on this same session id.
        player.sessionId = sessionId;
        player.deviceUid = uid;
    }

    public void connectWithPassword(String password) {
        // If a session is already open, connectWithOptions returns before reading tryPassword, so
        // this password waits for the next connect.
        tryPassword = password;
        connectWithOptions(lanOnly, apMode);
    }

    public void restartConnection() {
        // Disconnecting first resets sessionId to -1, which is what lets the connect go through.
        disconnect();
        connectWithOptions(lanOnly, apMode);
    }

    public void restartWithPassword(String password) {
        disconnect();
        connectWithPassword(password);
    }

    public synchronized void disconnect() {
        if (sessionId >= 0) {
            UBICAPIs.p4p_client_disconnect(sessionId);
        }
        // Reset even when no session was open, so the state matches "closed" after every call.
        sessionId = -1;
        player.sessionId = -1;
        connected = false;
        isPlayback = false;
        talking = false;
        // Also releases the speaker track and stops the SDK pipeline.
        stopPlayer();
    }

    public void release() {
        // The recording is stopped while the session still exists, then the session is closed.
        if (recorder.isRunning()) {
            stopRecording();
        }
        disconnect();
        // Cleared so that later session states show no errors on a screen that is gone.
        viewCallback = null;
    }

    /**
     * After a device is added: keeps the zone (and ICCID, when given) and, when a session is open,
     * asks the device for its settings record again.
     */
    public void onRefreshRequired(int zoneId, String iccid) {
        deviceInfo.zoneid = zoneId;
        // An empty or null ICCID keeps the stored one instead of clearing it.
        if (iccid != null && iccid.length() > 0) {
            deviceInfo.iccid = iccid;
        }
        // Without an open session, the zone and ICCID are only stored.
        if (sessionId >= 0) {
            player.resetSettings();
        }
    }

    /**
     * dev_func carries one capability flag per bit; function[i] is bit i.
     */
    public void parseFunctionFlags(int devFunc) {
        deviceInfo.dev_func = devFunc;
        for (int i = 0; i < deviceInfo.function.length; i++) {
            // For example, devFunc 5 (binary 101) gives function[0]=1, function[1]=0 and
            // function[2]=1; bits beyond the array length are ignored.
            deviceInfo.function[i] = (devFunc >> i) & 1;
        }
    }

    public void setReceiveEnabled(boolean enabled) {
        receiveEnabled = enabled;
    }

    public void setSoundMode(int mode) {
        soundMode = mode;
    }

    public void setViewCallback(PlayerViewCallback callback) {
        viewCallback = callback;
    }

    public void startLiveVideo(int channel) {
        isPlayback = false;
        stP4PAVCmd cmd = new stP4PAVCmd();
        cmd.command = 0x01;
        cmd.streamindex = channel;
        // The stream is asked for with audio unless audioMuted is set.
        cmd.withAudio = audioMuted ? 0 : 1;
        // If no session is open yet, sendAv drops this command, and onSessionState sends it again
        // once the session comes up.
        sendAv(cmd);
        startPlayer(Category.LIVE_VIDEO, channel);
    }

    public void stopVideo() {
        stP4PAVCmd cmd = new stP4PAVCmd();
        cmd.command = 0x03;
        sendAv(cmd);
        stopPlayer();
    }

    /** Playback from an event time; seq matches the reply to the request. */
    public void startStream(int time, int seq, int optionFlag) {
        isPlayback = true;
        // seq is cast to short, so values above 32767 wrap; for example, 40000 becomes -25536.
        player.sendAvTimeCommand(time, (short) seq, optionFlag);
        // Playback always uses channel 0.
        startPlayer(Category.HISTORY_VIDEO, 0);
    }

    /** Seeks the playback to a time. */
    public void changeVideoQuality(int time, short seq) {
        isPlayback = true;
        // Only the seek command is sent; the running player and its pipeline are kept.
        player.sendAvPlayCommand(time, seq);
    }

    public void stopPlayback() {
        isPlayback = false;
        stP4PAVCmd cmd = new stP4PAVCmd();
        cmd.command = 0x03;
        // playrecord 1 marks the stop as applying to the playback stream rather than to live view.
        cmd.playrecord = 1;
        sendAv(cmd);
        stopPlayer();
    }

    public void pauseVideo() {
        stP4PAVCmd cmd = new stP4PAVCmd();
        cmd.command = 0x05;
        // Pause and resume target playback or live view according to isPlayback.
        cmd.playrecord = isPlayback ? 1 : 0;
        sendAv(cmd);
    }

    public void resumeVideo() {
        stP4PAVCmd cmd = new stP4PAVCmd();
        cmd.command = 0x06;
        cmd.playrecord = isPlayback ? 1 : 0;
        sendAv(cmd);
    }

    public void startTalk(Context context) {
        // Set before the thread starts, otherwise its loop would end at once.
        talking = true;
        stP4PAVCmd cmd = new stP4PAVCmd();
        cmd.command = 0x0C;
        // The chosen sound mode goes with the start-talk command.
        cmd.param = soundMode;
        sendAv(cmd);
        startTalkThread();
    }

    /**
     * Sends the microphone's sound to the camera while talking: 8 kHz mono 16-bit PCM, 40 ms
     * (640 bytes) a frame, at the pace the microphone gives it.
     */
    private synchronized void startTalkThread() {
        // Only one microphone reader may run; a second startTalk while the first thread is alive
        // reuses that thread.
        if (talkThread != null && talkThread.isAlive()) {
            return;
        }
        talkThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // 8000 samples per second × 2 bytes × 0.04 s = 640 bytes per frame.
                byte[] frame = new byte[640];
                AudioRecord mic;
                try {
                    // The record buffer is at least one frame long, even when the platform minimum
                    // is smaller.
                    int size = Math.max(frame.length, AudioRecord.getMinBufferSize(8000,
                            AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT));
                    mic = new AudioRecord(MediaRecorder.AudioSource.MIC, 8000, AudioFormat.CHANNEL_IN_MONO,
                            AudioFormat.ENCODING_PCM_16BIT, size);
                    mic.startRecording();
                } catch (Exception e) {
                    Log.e(TAG, "talk: no microphone " + e);
                    return;
                }
                // next advances by 40 ms per frame from the start time rather than from the
                // current time, so a slow read is made up for. For example, a loop that ends at 55
                // ms sleeps 0 ms, and the next loop aims at 80 ms.
                long next = System.currentTimeMillis();
                while (talking) {
                    int n = mic.read(frame, 0, frame.length);
                    // sessionId is read once per frame, so a disconnect between the check and the
                    // send never passes -1 to the library.
                    int sid = sessionId;
                    if (n > 0 && sid >= 0) {
                        UBICAPIs.p4p_client_send_audio(sid, 0, frame, n);
                    }
                    next += 40;
                    try {
                        Thread.sleep(Math.max(0, next - System.currentTimeMillis()));
                    } catch (InterruptedException e) {
                        break;
                    }
                }
                // The microphone is released on this thread after the loop ends, either because
                // talking dropped or because the thread was interrupted.
                mic.stop();
                mic.release();
            }
        }, "talk-" + deviceUid);
        talkThread.start();
    }

    public void stopTalking() {
        // The stop command is sent only while talking, so repeated calls send it once.
        if (talking) {
            talking = false;
            stP4PAVCmd cmd = new stP4PAVCmd();
            cmd.command = 0x0D;
            sendAv(cmd);
        }
    }

    public void releaseTalkThread() {
        // The thread is not joined; it ends by itself at its next loop check, within about one
        // frame.
        stopTalking();
    }

    /**
     * Drops the sound received but not played yet (what waits in the speaker's AudioTrack).
     */
    public void clearAudioQueue() {
        AudioTrack track = audioTrack;
        if (track != null) {
            // AudioTrack.flush only discards data while the track is paused or stopped, so it is
            // paused first and played again afterwards.
            track.pause();
            track.flush();
            track.play();
        }
    }

    public Mp4Recorder getRecorder() {
        return recorder;
    }

    public String getRecordFilePath() {
        return recordFilePath;
    }

    /**
     * Starts an MP4 of the live picture in the photo folder (DCIM/Xega), named by UID and time.
     */
    public void startRecording(Context context, int width, int height) {
        // mkdirs makes any missing folders; if the folder already exists, it does nothing.
        File dir = new File(Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DCIM + "/Xega");
        dir.mkdirs();
        // The name is the UID, an underscore and the current time in milliseconds, so each
        // recording gets a new file.
        recordFilePath = new File(dir, deviceUid + "_" + System.currentTimeMillis() + ".mp4").getAbsolutePath();
        try {
            // The path is kept even if start throws, so getRecordFilePath can name a file that was
            // never written.
            recorder.start(recordFilePath, true, width, height, 0, 0);
        } catch (Throwable e) {
            // The MP4 muxer is a native library; without it nothing is recorded.
            Log.e(TAG, "record: " + e);
        }
    }

    public void stopRecording() {
        try {
            recorder.stop();
        } catch (Throwable e) {
            Log.e(TAG, "stop record: " + e);
        }
    }

    /**
     * The last picture received, or null before the first one.
     */
    public Bitmap captureFrame() {
        byte[] frame = lastVideoFrame;
        if (frame == null) {
            return null;
        }
        // The size is the decoder's last reported picture size, or 640×360 before any picture has
        // been decoded.
        int w = surfaceDecoder != null && surfaceDecoder.mWidth > 0 ? surfaceDecoder.mWidth : 640;
        int h = surfaceDecoder != null && surfaceDecoder.mHeight > 0 ? surfaceDecoder.mHeight : 360;
        return Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    }

    /** Signal bars 0..4 from the reported signal. */
    public int getSignalLevel() {
        // The reported signal is clamped to the range 0..4: for example, 7 gives 4 and -1 gives 0.
        return Math.max(0, Math.min(4, deviceInfo.signal));
    }

    /**
     * Non-null only while the SDK pipeline runs; onFrame and onSessionState check it to decide
     * where frames and errors go.
     */
    private Category playCategory;
    private int playChannel;
    /**
     * Created in startPlayer and released in stopPlayer; audioSink and clearAudioQueue write to or
     * flush whichever track is current.
     */
    private AudioTrack audioTrack;

    /** Decoded pictures: their size goes to surfaceDecoder, the picture to glView. */
    private final OnFigureOutFrameListener frameListener = new OnFigureOutFrameListener() {
        @Override
        public void onFigureOutFrame(String deviceId, int streamType, int width, int height, ByteBuffer buffer, long ts, int decodeType, int ch) {
            // Copied to locals because the SDK calls back on its own threads while other code may
            // replace or clear these fields.
            SurfaceDecoder decoder = surfaceDecoder;
            if (decoder != null) {
                decoder.mWidth = width;
                decoder.mHeight = height;
            }
            GLView view = glView;
            if (view != null) {
                view.renderFrame(buffer, width, height);
            }
        }
    };

    /** Sound (16-bit PCM, 8 kHz mono) as AudioProcess paces it out. */
    private final OnAudioDataCallback audioSink = new OnAudioDataCallback() {
        @Override
        public void onRecieve(String deviceId, MsgType msgType, AvData data) {
            AudioTrack track = audioTrack;
            if (track != null) {
                track.write(data.getData(), 0, data.getSize());
            }
        }
    };

    /**
     * Starts the video SDK's pipeline for this device: frames received go through its
     * DistributeController and decoder to the view (the one the view callback gives), sound
     * through its AudioProcess to the speaker.
     */
    private void startPlayer(Category category, int channel) {
        // Stops the previous pipeline first, so switching between live view and playback releases
        // the old track and the SDK play.
        stopPlayer();
        if (viewCallback != null) {
            // Without a view callback, the glView already set is kept.
            glView = viewCallback.getGlView();
        }
        if (surfaceDecoder == null) {
            surfaceDecoder = new SurfaceDecoder();
        }
        // 3200 bytes is 200 ms of 8 kHz 16-bit mono sound (16000 bytes per second), used when the
        // platform minimum is smaller.
        int size = Math.max(3200, AudioTrack.getMinBufferSize(8000, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT));
        audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, 8000, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT, size, AudioTrack.MODE_STREAM);
        audioTrack.play();
        // The track is created and playing before the SDK starts, so audioSink always has a track
        // to write to.
        DevicePlayHelper.getInstance().playDevice(context, category, deviceUid, new int[]{channel}, false, false, frameListener);
        DevicePlayHelper.getInstance().insertAudioDataCallback(category, deviceUid, 8000, audioSink);
        // Set last, so onFrame forwards frames only once the pipeline has started.
        playCategory = category;
        playChannel = channel;
    }

    private void stopPlayer() {
        if (playCategory != null) {
            // The audio callback is unregistered before the play stops, so no more sound reaches
            // the track that is released next.
            DevicePlayHelper.getInstance().insertAudioDataCallback(playCategory, deviceUid, 8000, null);
            DevicePlayHelper.getInstance().stopPlayDevice(playCategory, deviceUid);
            playCategory = null;
        }
        if (audioTrack != null) {
            audioTrack.release();
            audioTrack = null;
        }
    }

    private void sendAv(stP4PAVCmd cmd) {
        // Commands sent before a session opens are dropped without any error.
        if (sessionId >= 0) {
            UBICAPIs.p4p_client_send_avcommand(sessionId, 0, cmd);
        }
    }

    @Override
    public void onSessionState(int sid, int state) {
        Log.d(TAG, deviceUid + " state " + state);
        // Online, LAN and state 4 count as connected; every other state clears the session below.
        connected = state == UBICAPIs.STATE_ONLINE || state == UBICAPIs.STATE_LAN || state == 4;
        if (!connected) {
            synchronized (this) {
                // The id is cleared only if it is still this callback's session, so a late state
                // from an old session leaves a newer one intact.
                if (sessionId == sid) {
                    sessionId = -1;
                    player.sessionId = -1;
                }
            }
        }
        if (connected && playCategory == Category.LIVE_VIDEO) {
            // live video asked for before the session was open starts now
            stP4PAVCmd cmd = new stP4PAVCmd();
            cmd.command = 0x01;
            cmd.streamindex = playChannel;
            cmd.withAudio = audioMuted ? 0 : 1;
            UBICAPIs.p4p_client_send_avcommand(sid, 0, cmd);
        } else if (!connected && playCategory != null && viewCallback != null) {
            // An error is shown only if video was playing and a screen is attached.
            viewCallback.showError(deviceUid + " video stopped, state " + state);
        }
        deviceInfo.device_connect_state = state;
        deviceInfo.online = connected;
        deviceInfo.offline = !connected;
        // Called after deviceInfo has been updated, so the screens read the new values.
        DeviceLoginDispatcher.getInstance().DeviceStateCallbackToUiInterface(deviceUid, state);
    }

    /**
     * Login info: firmware 0..3, 4G firmware 4..7, function flags 8..11, ptz 12, timeline 13,
     * long power 14, VR 15, ICCID 16..39, IP 40..43, MAC 44..61, battery 62, signal 63, SD 64,
     * light mode 65, lock status 66, door lock 67; the settings the camera has, one byte each:
     * volume 68, PIR 69, Wi-Fi 70, alarm schedule 71, reset 72, motion sensitivity 73, plug-out
     * detection 74, long settings record (newMagic) 75.
     */
    @Override
    public void onLogin(int sid, byte[] info, String iccid) {
        int version = Packet.byteArrayToInt_Little(info, 0);
        deviceInfo.fullFwVer = version;
        deviceInfo.fwVer = version & 0xFFFFFF;
        deviceInfo.firmwareVersion = ((version >>> 24) & 0xFF) + "." + ((version >>> 16) & 0xFF) + "."
                + ((version >>> 8) & 0xFF) + "." + (version & 0xFF);
        deviceInfo.fwVer4G = Packet.byteArrayToInt_Little(info, 4);
        parseFunctionFlags(Packet.byteArrayToInt_Little(info, 8));
        deviceInfo.ptz = info[12];
        deviceInfo.timeline = info[13];
        deviceInfo.long_power = info[14];
        deviceInfo.isVRDevice = info[15] == 1;
        deviceInfo.localipaddr = Packet.byteArrayToInt_Little(info, 40);
        int ip = deviceInfo.localipaddr;
        deviceInfo.ip = ((ip >>> 24) & 0xFF) + "." + ((ip >>> 16) & 0xFF) + "." + ((ip >>> 8) & 0xFF) + "." + (ip & 0xFF);
        // Takes 17 bytes from offset 44, decoded with the platform default charset.
        deviceInfo.mac = new String(info, 44, 17);
        deviceInfo.battery = info[62];
        deviceInfo.signal = info[63];
        deviceInfo.TfCardIn = info[64];
        deviceInfo.lightmode = info[65];
        deviceInfo.lockStatus = info[66];
        deviceInfo.lock = info[67];
        // Any non-empty ICCID marks the device as 4G.
        deviceInfo.is4GDevice = iccid != null && iccid.length() > 0;
        // Bytes up to 67 are always read, so info must hold at least 68 bytes; the settings bytes
        // need at least 76, and shorter records keep the old values.
        if (info.length > 75) {
            deviceInfo.audioVolume = info[68];
            deviceInfo.pir = info[69];
            deviceInfo.wifi = info[70];
            deviceInfo.defence = info[71];
            deviceInfo.reset = info[72];
            deviceInfo.motion_sensitivity = info[73];
            deviceInfo.plugOutDetect = info[74];
            deviceInfo.newMagic = info[75];
        }
        // the screens get the function flags, one byte each
        byte[] functions = new byte[deviceInfo.function.length];
        for (int i = 0; i < functions.length; i++) {
            functions[i] = (byte) deviceInfo.function[i];
        }
        DeviceLoginDispatcher.getInstance().DeviceLoginCallbackToUiInterface(deviceUid, functions, iccid);
    }

    @Override
    public void onIoCtrl(int sid, int channel, int type, byte[] data) {
        // data must be non-null, since its full length is passed on.
        IOCtrlDispatcher.getInstance().IOCtrlResultCallback(sid, channel, type, data, data.length);
    }

    /**
     * Frame info: sequence 0..3, timestamp 4..7, end flag 8, flags 9, power state 10..11, online
     * state 12.
     */
    @Override
    public void onFrame(int sid, int channel, byte[] info, byte[] frame, boolean audio) {
        // For example, an audio frame during playback with playbackMuted set is dropped, while
        // video frames still pass.
        if (!receiveEnabled || (audio && (audioMuted || (isPlayback && playbackMuted)))) {
            return;
        }
        // Flags are read as unsigned and the power state as an unsigned 16-bit value, so bytes FF
        // FF give 65535 rather than -1.
        FrameInfo frameInfo = new FrameInfo(Packet.byteArrayToInt_Little(info, 0), Packet.byteArrayToInt_Little(info, 4),
                info[8], info[9] & 0xFF, Packet.byteArrayToShort_Little(info, 10) & 0xFFFF, info[12]);
        if (!audio) {
            // Kept for captureFrame; audio frames never replace it.
            lastVideoFrame = frame;
        }
        if (recorder.isRunning()) {
            // A video frame counts as a key frame for the MP4 only when its fifth byte, the first
            // after a four-byte start code, is 0x65, an H.264 IDR slice header.
            boolean key = !audio && frame.length > 4 && frame[4] == 0x65;
            // The frame timestamp is passed as seconds, with 0 milliseconds.
            MediaFrame mediaFrame = new MediaFrame(frame, frameInfo.getTimestamp(), 0, key);
            // Audio is queued for the recorder, while video is written at once.
            if (audio) {
                recorder.queueFrame(mediaFrame);
            } else {
                // A failed write is only logged, so frame delivery to the player and the
                // dispatchers continues.
                try {
                    recorder.writeFrame(mediaFrame, false);
                } catch (Throwable e) {
                    Log.e(TAG, "write frame: " + e);
                }
            }
        }
        Category category = playCategory;
        if (category != null) {
            // The low five bits after the start code are the H.264 NAL unit type; type 5 (an IDR
            // picture) is flagged as a key frame for the SDK.
            AvData avData = new AvData(channel, audio ? DataCode.PCM : DataCode.H264,
                    !audio && frame.length > 4 && (frame[4] & 0x1F) == 5 ? 1 : 0, System.currentTimeMillis(), frame);
            if (!audio) {
                // Video goes to the SDK's video dispatcher, and audio to the callback the SDK
                // holds for this category and device.
                SdkManager.get().cbDispatcher().videoDispatcher().onRecieve(deviceUid, MsgType.VIDEO_DATA, avData);
            } else {
                OnAudioDataCallback audioCallback = DevicePlayHelper.getInstance().getAudioRawDataCallback(category, deviceUid);
                if (audioCallback != null) {
                    audioCallback.onRecieve(deviceUid, MsgType.AUDIO_DATA, avData);
                }
            }
        }
        // The audio and playback flags are sent as 1 or 0, along with the frame and its raw info
        // bytes.
        StreamDispatcher.getInstance().onStreamFrame(channel, audio ? 1 : 0, isPlayback ? 1 : 0, frame, frame.length, info, frameInfo.getSendSeq());
        FrameInfoDispatcher.getInstance().onFrameInfoCallback(sid, frameInfo, frameInfo.getSendSeq(), audio);
    }
}
