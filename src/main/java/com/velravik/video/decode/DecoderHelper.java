/*
 * Decodes one channel's audio/video frames in software and can record them to a file. Frames from
 * onDistributeAvData go into a bounded queue, and start() launches one worker thread whose run()
 * loop feeds each frame to the native Decoder. When a frame is ready, run() copies it into a heap
 * buffer for the callback. onStartRecord starts native recording and the audio thread that drains
 * the audio queue filled by onAudioDataReceive; while the record type is 1, run() also writes each
 * decoded YUV frame. stop() clears the queue and enqueues a marker, so the worker leaves its loop
 * and frees the decoder and its buffers in its finally block.
 */
package com.velravik.video.decode;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.velravik.sdk.device.bean.AvData;
import com.velravik.sdk.device.constant.MsgType;
import com.velravik.video.callback.DistributeCallback;
import com.velravik.video.callback.OnDecodedDataCallback;
import com.velravik.video.callback.OnRecordCmdCallback;
import com.velravik.video.callback.OnRecordInitResultCallback;
import com.velravik.video.jni.Decoder;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class DecoderHelper implements Runnable, DistributeCallback, OnRecordCmdCallback {
    private static final String TAG = DecoderHelper.class.getSimpleName();
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss:SSS", Locale.US);
    private static final int DEFAULT_SIZE = 4;
    /**
     * Floor for the capacity of a freshly allocated buffer; see checkAndAdjustBufferSize.
     */
    private static final int DEFAULT_BUFFER_SIZE = 100000;
    private ExecutorService es;
    /**
     * Static, so the thread counter is shared by every instance, and worker threads are named
     * TAG#0, TAG#1 and so on.
     */
    private static final ThreadFactory THREADFACTORY = new ThreadFactory() {
        private AtomicInteger mThreadCount = new AtomicInteger(0);

        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, TAG + "#" + mThreadCount.getAndIncrement());
        }
    };

    private Context mContext;
    private ArrayBlockingQueue<AvData> mBlockingQueue;
    private ArrayBlockingQueue<AvData> mRecordAudioQueue;
    private Decoder mDecoder;
    /**
     * The first three hold the decoder's input, decoded output and YUV copy, and are allocated and
     * freed through mDecoder. transYuvedBuffer and mTransBuffer are heap copies whose backing
     * arrays are passed on.
     */
    private ByteBuffer mPreDecodeBuffer, mDecodedContentBuffer, mYuvCopyBuffer, transYuvedBuffer, mTransBuffer;
    /**
     * Starts at -1, so the first frame's data code always differs and compareAndSetType builds the
     * first decoder.
     */
    private int mIntoType = -1;
    private int mOutType = 2;
    private volatile boolean mIsRunning;
    private volatile boolean mIsStarted = false;
    private OnDecodedDataCallback mDecodedDataCallback;
    /**
     * Stay -1 until the worker sees a frame with a valid size; onStartRecord fails while either is
     * -1.
     */
    private int mWidth = -1, mHeight = -1;
    private int mChannelNo;
    private boolean mIsRecording = false;
    private int mBufferOffset = 0;
    private Thread mReadAudioThread = null;
    private int mSampleRate = 8000;
    private int mChannel = 1;
    private int mSampleBit = 16;
    private int mRecordType = 0;
    private final Object mLock = new Object();
    private final Object mYuvLock = new Object();
    /**
     * Written by the producer thread in compareAndSetType and consumed on the worker, which
     * rebuilds the decoder when it sees it set.
     */
    private volatile boolean mTypeChanged = false;

    boolean needMaxCache; // 是否需要较大的缓存。
    private long mPerDecodeTime = 0;

    public DecoderHelper(Context context, int channelNo) {
        mContext = context;
        mChannelNo = channelNo;
    }

    /**
     * Only grows a buffer, never shrinks it. With null and size 5000 it allocates 100000 bytes;
     * with capacity 100000 and size 150000 it replaces the buffer with a 150000-byte one, freeing
     * the old one first when it is decoder memory; otherwise it rewinds and returns the same
     * buffer. Private memory is a heap buffer, so array() works on it.
     */
    private ByteBuffer checkAndAdjustBufferSize(ByteBuffer buffer, int size, boolean isPrivateMemory) {
        ByteBuffer b = buffer;
        if (b == null) {
            if (size < DEFAULT_BUFFER_SIZE) {
                size = DEFAULT_BUFFER_SIZE;
            }
            if (isPrivateMemory) {
                b = ByteBuffer.allocate(size);
            } else {
                b = mDecoder.allocDecodeBuffer(size);
            }
        } else if (b.capacity() < size) {
            if (isPrivateMemory) {
                b = ByteBuffer.allocate(size);
            } else {
                if (mDecoder != null) {
                    mDecoder.freeDecodeBuffer(b);
                }
                b = mDecoder.allocDecodeBuffer(size);
            }
        } else {
            b.rewind();
        }
        return b;
    }

    /**
     * Runs in run()'s finally block on the worker thread. Buffers are handed back through mDecoder
     * before it is destroyed. The mDecoder field itself and mWidth/mHeight keep their values.
     */
    private void releaseDecode() {
        if (mPreDecodeBuffer != null) {
            mPreDecodeBuffer.rewind();
            mDecoder.freeDecodeBuffer(mPreDecodeBuffer);
            mPreDecodeBuffer = null;
        }
        if (mDecodedContentBuffer != null) {
            mDecodedContentBuffer.rewind();
            mDecoder.freeDecodeBuffer(mDecodedContentBuffer);
            mDecodedContentBuffer = null;
        }
        if (mYuvCopyBuffer != null) {
            mDecoder.freeDecodeBuffer(mYuvCopyBuffer);
            mYuvCopyBuffer = null;
        }
        if (mTransBuffer != null) {
            mTransBuffer = null;
            System.gc();
        }

        if (mDecoder != null) {
            mDecoder.destroy();
        }
        if (mBlockingQueue != null) {
            mBlockingQueue.clear();
        }
        if (mDecodedContentBuffer != null) {
            mDecodedContentBuffer.clear();
            mDecodedContentBuffer = null;
        }
    }

    /**
     * The first decoder is built here on the calling thread. Later changes only raise
     * mTypeChanged, so the rebuild happens on the worker between frames, for example when the data
     * code switches from one codec to another.
     */
    public void compareAndSetType(int intoType, int outType) {
        if (mIntoType != intoType || mOutType != outType) {
            mIntoType = intoType;
            mOutType = outType;
            if (mDecoder == null) {
                mDecoder = obtainNewDecode(mIntoType, mOutType);
            } else {
                mTypeChanged = true;
            }
        }
    }


    public void destoryDecode(Decoder decoder) {
        if (decoder != null) {
            decoder.destroy();
        }
    }

    public boolean isRunning() {
        return mIsRunning;
    }

    public boolean isStarted() {
        return mIsStarted;
    }

    public Decoder obtainNewDecode(int intoType, int outType) {
        Decoder decoder = new Decoder(mContext, intoType);
        decoder.setFormat(outType);
        return decoder;
    }

    /**
     * The offer has a zero wait, so once the 50-slot recording queue is full, further audio is
     * dropped instead of blocking the distributing thread.
     */
    @Override
    public void onAudioDataReceive(String deiceId, MsgType msgType, AvData audioData) {
        if (mIsRecording) {
            if (mDecoder == null || !mDecoder.canUse()) {
                return;
            }
            if (mRecordAudioQueue != null) {
                try {
                    mRecordAudioQueue.offer(audioData, 0, TimeUnit.MILLISECONDS);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onDistributeAvData(String devId, AvData avData) {
        synchronized (mLock) {
            // Under mLock, so a type change and the enqueue cannot interleave with stop() clearing
            // the queue. A change of data code marks the decoder for rebuilding on the decode
            // thread before the frame is queued.
            compareAndSetType(avData.getData_code().intVal(), mOutType);
            if (mBlockingQueue != null) {
                try {
                    mBlockingQueue.put(avData);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Appends one line to a log file on external storage, creating the file first if it does not
     * exist.
     */
    private static void writeFile(String str) {
        String filePath = Environment.getExternalStorageDirectory() + File.separator + "Huawei" + File.separator + "SmartHome" + File.separator + "pluginDecode.log";
        File file = new File(filePath);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            FileWriter writer = new FileWriter(filePath, true);
            writer.append(str);
            writer.append("\n");
            writer.flush();
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStartRecord(String filePath, int flag, OnRecordInitResultCallback onRecordInitResultCallback) {
        if (!mIsRecording) {
            if ((mWidth == -1 || mHeight == -1) && onRecordInitResultCallback != null) {
                onRecordInitResultCallback.onRecordInitFailure();
                return;
            }
            // Created before the audio thread starts, so the thread finds a queue on its first
            // poll.
            mRecordAudioQueue = new ArrayBlockingQueue<>(50);
            if (mDecoder != null && mDecoder.canUse()) {
                mRecordType = mDecoder.startRecordv(filePath, 20, mSampleRate, mChannel, mSampleBit, mWidth, mHeight);
                Log.e("dev", "sampleRate = " + mSampleRate + "; channel = " + mChannel + "; samplebit = " + mSampleBit);
                // Holds mYuvLock so the worker cannot overwrite the YUV copy while it is written
                // as the recording's first frame.
                synchronized (mYuvLock) {
                    // writeVideoData takes a byte[], so the frame goes through a heap buffer. The
                    // rewind undoes the position advance from put so the next decode fills the YUV
                    // copy from the start.
                    transYuvedBuffer = checkAndAdjustBufferSize(transYuvedBuffer, mYuvCopyBuffer.capacity(), true);
                    transYuvedBuffer.put(mYuvCopyBuffer);
                    mYuvCopyBuffer.rewind();
                    mDecoder.writeVideoData(transYuvedBuffer.array());
                }
                startAudioRecordThread();
            } else {
                if (onRecordInitResultCallback != null) {
                    onRecordInitResultCallback.onRecordInitFailure();
                }
                return;
            }
            mIsRecording = true;
        }
        if (onRecordInitResultCallback != null) {
            onRecordInitResultCallback.onRecordInitSucess();
        }
    }


    @Override
    public void onStopRecord() {
        if (mIsRecording) {
            mIsRecording = false;
            mRecordAudioQueue.clear();
            mRecordAudioQueue = null;
            if (mDecoder != null && mDecoder.canUse()) {
                mDecoder.stopRecordv();
                mReadAudioThread = null;
            }
            if (transYuvedBuffer != null) {
                transYuvedBuffer = null;
            }
            mRecordType = 0;
        }

    }

    @Override
    public void release() {
        stop();
    }

    @Override
    public void run() {
        try {

            while (isRunning()) {
                AvData avData = mBlockingQueue.take();

                if (avData.isGentleInterrupt()) {
                    setIsRunning(false);
                    continue;
                }
                if (mDecoder != null) {
                    // Rebuilds after a type change flagged from another thread, or when the
                    // current decoder reports it cannot be used.
                    if (mTypeChanged || !mDecoder.canUse()) {
                        mTypeChanged = false;
                        destoryDecode(mDecoder);
                        mDecoder = obtainNewDecode(mIntoType, mOutType);
                    }
                    // The frame is copied into decoder memory, which grows when a frame is larger
                    // than the current capacity.
                    mPreDecodeBuffer = checkAndAdjustBufferSize(mPreDecodeBuffer, avData.getSize(), false);
                    mPreDecodeBuffer.put(avData.getData());

                    // For type 1 the decoder is rebuilt and fed the same input until it reports a
                    // frame or the next data (or stop's marker) is waiting.
                    if (avData.getType() == 1) {
                        destoryDecode(mDecoder);
                        mDecoder = obtainNewDecode(mIntoType, mOutType);
                        while (!mDecoder.isFrameReady() && mBlockingQueue.isEmpty()) {
                            mDecoder.consumeNalUnitsFromDirectBuffer(mPreDecodeBuffer, avData.getSize(), avData.getTime_stamp(), avData.getKey_frame() == 1);
                        }
                    } else {
                        mDecoder.consumeNalUnitsFromDirectBuffer(mPreDecodeBuffer, avData.getSize(), avData.getTime_stamp(), avData.getKey_frame() == 1);
                    }

                    if (mDecoder.isFrameReady()) {
                        int width = mDecoder.getWidth();
                        int height = mDecoder.getHeight();
                        // A ready frame without a known size is skipped without touching
                        // mWidth/mHeight or any buffer.
                        if (width == -1 || height == -1) {
                            continue;
                        }

                        // On a size change the YUV copy is freed so it is reallocated at the new
                        // size below. For example, 640x480 to 1280x720 grows it from 460800 to
                        // 1382400 bytes.
                        if (mWidth != width || mHeight != height) {
                            if (mYuvCopyBuffer != null) {
                                mDecoder.freeDecodeBuffer(mYuvCopyBuffer);
                                mYuvCopyBuffer = null;
                            }
                        }
                        // The output buffer is reallocated at the decoder's reported size on the
                        // first frame and on each size change. If that size is -1, the frame is
                        // skipped with the new width and height already stored.
                        if (mDecodedContentBuffer == null || mWidth != width || mHeight != height) {
                            mWidth = width;
                            mHeight = height;
                            int outSize = mDecoder.getOutputByteSize();
                            if (outSize == -1) {
                                continue;
                            }
                            mDecodedContentBuffer = mDecoder.allocDecodeBuffer(outSize);
                            mBufferOffset = 0;
                            mDecoder.changeResolution();
                        } else {
                            mDecodedContentBuffer.rewind();
                        }
                        if (mYuvCopyBuffer == null) {
                            // Sized width * height * 3 / 2 for 4:2:0 YUV. For example, 640x480
                            // gives 460800 bytes, and 176x144 gives 38016, raised to the
                            // 100000-byte floor.
                            mYuvCopyBuffer = checkAndAdjustBufferSize(mYuvCopyBuffer, mWidth * mHeight * 3 / 2, false);
                        }

                        synchronized (mYuvLock) {
                            // Fills the decoded buffer at mBufferOffset and the YUV copy at offset
                            // 0; -1 means no frame, and nothing is delivered.
                            long inputSize = mDecoder.decodeFrameToDirectBuffer(mDecodedContentBuffer, mBufferOffset, mYuvCopyBuffer, 0);
                            if (inputSize == -1L) {
                                continue;
                            }
                            if (mIsRecording) {
                                // A record type of 1 from startRecordv means video frames are fed
                                // from this loop one decoded frame at a time.
                                if (mRecordType == 1) {
                                    transYuvedBuffer = checkAndAdjustBufferSize(transYuvedBuffer, mYuvCopyBuffer.capacity(), true);
                                    transYuvedBuffer.put(mYuvCopyBuffer);
                                    mYuvCopyBuffer.rewind();
                                    mDecoder.writeVideoData(transYuvedBuffer.array());
                                }
                            }
                        }
                        // The callback gets a heap copy that is reused and overwritten on each
                        // frame. After put, its position sits past the copied bytes.
                        mTransBuffer = checkAndAdjustBufferSize(mTransBuffer, mDecodedContentBuffer.capacity(), true);
                        mTransBuffer.put(mDecodedContentBuffer);
                        if (mDecodedDataCallback != null) {
                            mDecodedDataCallback.onDecodedData(mChannelNo, avData.getTime_stamp(), mIntoType, mOutType, mTransBuffer, mWidth, mHeight);
                            // The time of the last delivered frame, recorded only when a callback
                            // is set.
                            mPerDecodeTime = System.currentTimeMillis();
                        }
                    }
                }
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        } finally {
            releaseDecode();
        }
    }

    /**
     * A zero argument keeps the default: 8000 Hz, 1 channel, 16 bits.
     */
    public void setAudioParam(int sampleRate, int channel, int sampleBit) {
        mSampleRate = sampleRate == 0 ? 8000 : sampleRate;
        mChannel = channel == 0 ? 1 : channel;
        mSampleBit = sampleBit == 0 ? 16 : sampleBit;
    }

    public void setIsRunning(boolean isRunning) {
        mIsRunning = isRunning;
    }

    /**
     * Read only in start(), so a change takes effect at the next start.
     */
    public void setNeedMaxCache(boolean needMaxCache) {
        this.needMaxCache = needMaxCache;
    }

    public void setOnDecodedDataCallback(OnDecodedDataCallback callback) {
        mDecodedDataCallback = callback;
    }

    /**
     * Only stores the value. onDistributeAvData passes mOutType back into compareAndSetType, so
     * this alone does not mark the decoder for rebuilding.
     */
    public void setOutType(int outType) {
        mOutType = outType;
    }

    /**
     * Must be called before frames arrive; until the queue exists, onDistributeAvData drops them.
     */
    public void start() {
        mIsStarted = true;
        // The single-thread executor is created on first start and again after stop() shut it
        // down. The queue is recreated on every start, 12 slots with needMaxCache and 4 otherwise.
        if (es == null || es.isShutdown()) {
            es = Executors.newSingleThreadExecutor(THREADFACTORY);
        }
        if (needMaxCache) {
            mBlockingQueue = new ArrayBlockingQueue<AvData>(12);
        } else {
            mBlockingQueue = new ArrayBlockingQueue<AvData>(DEFAULT_SIZE);
        }
        setIsRunning(true);
        es.execute(this);
    }

    /**
     * Clearing under mLock keeps producers from refilling the queue before the marker goes in, so
     * the put does not block. shutdown() lets the current run() finish.
     */
    public void stop() {
        synchronized (mLock) {
            if (mBlockingQueue != null) {
                mBlockingQueue.clear();
                try {
                    // 投入中断标记，让解码线程退出循环
                    AvData interruptedAvData = new AvData();
                    interruptedAvData.setGentleInterrupt();
                    mBlockingQueue.put(interruptedAvData);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        if (es != null) {
            es.shutdown();
        }
    }

    /**
     * Polls with a 30 ms timeout so the loop rechecks mIsRecording regularly. It reads the queue
     * into a local because onStopRecord sets the field to null.
     */
    private void startAudioRecordThread() {
        mReadAudioThread = new Thread(new Runnable() {

            @Override
            public void run() {
                while (mIsRecording) {
                    ArrayBlockingQueue<AvData> queue = mRecordAudioQueue;
                    if (queue != null) {
                        try {
                            AvData avData = queue.poll(30, TimeUnit.MILLISECONDS);
                            if (avData != null) {
                                if (mDecoder != null && mDecoder.canUse()) {
                                    if (mIsRecording) {
                                        mDecoder.writeAudioDatav(avData.getData());
                                    }
                                }
                            }
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
        mReadAudioThread.start();
    }
}
