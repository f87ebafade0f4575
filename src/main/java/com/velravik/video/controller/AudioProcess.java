/*
 * Buffers audio frames in a bounded queue of 20 and hands them, one at a time, to a registered
 * callback on a single worker thread. sendAudioData is the producer side. With dropping off it
 * blocks while the queue is full; with dropping on it sorts the queue depth into bands and
 * discards a share of frames to keep latency down. The worker in CatchAudioDataTask polls the same
 * queue, and in drop mode sleeps about one frame's playing time before each callback, so frames
 * leave at roughly real-time pace. The queue, isStore, state and stateCount are shared by the two
 * sides, and stop resets the queue and drop state.
 */
package com.velravik.video.controller;

import com.velravik.sdk.device.bean.AvData;
import com.velravik.sdk.device.constant.DataCode;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class AudioProcess {
    private static final String TAG = AudioProcess.class.getSimpleName();
    /**
     * 回调接口
     */
    private OnAudioDataProcessed callback;
    private long firstFrameTimeStamp = 0;
    private long firstSystemTimeStamp = 0;

    /**
     * 采样率
     */
    private float mSampleRate = DEFALUT_SAMPLE_RATE;
    /**
     * 默认采样率
     */
    private static final int DEFALUT_SAMPLE_RATE = 8000;
    //是否丢弃
    private boolean mDrop;
    private boolean dropMode = false;

    //内部缓存
    private static int MAX_SIZE = 20;
    /**
     * Depth thresholds for updateState: up to 10 queued frames is normal, 11 to 15 is the first
     * drop band, and 16 up to MAX_SIZE is the second.
     */
    private static final int NORMAL_SIZE = 10;
    private static final int MIDDEL_SIZE = 15;

    /**
     * DROP_STATE_1 discards every third incoming frame and DROP_STATE_2 every second one.
     */
    private static final int NORMAL_STATE = 0;
    private static final int DROP_STATE_1 = 1;
    private static final int DROP_STATE_2 = 2;
    private int state = NORMAL_STATE;
    /**
     * Counts frames since the state last changed; updateState zeroes it on each change, so the
     * drop pattern starts fresh in each band.
     */
    private int stateCount = 0;

    /**
     * PCM数据默认是16bit
     */
    private int defaultSampleBit = 16;

    /**
     * Capacity is MAX_SIZE as read at construction, 20, which bounds both the blocking put and the
     * full-queue check in sendAudioData.
     */
    private BlockingQueue<AvData> mQueue = new LinkedBlockingQueue<AvData>(
            MAX_SIZE);
    private ExecutorService exe = null;
    private CatchAudioDataTask task;
    private static final ThreadFactory THREADFACTORY = new ThreadFactory() {
        private AtomicInteger mThreadCount = new AtomicInteger(0);
        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, TAG + "#" + mThreadCount.getAndIncrement());
        }
    };

    /**
     * Builds the single-thread executor and the consumer task bound to this instance's queue;
     * nothing runs until start.
     */
    public AudioProcess(){
        exe = Executors.newSingleThreadExecutor(THREADFACTORY);
        task = new CatchAudioDataTask(mQueue);
    }

    /**
     * Returns the frame's playing time in milliseconds minus 3. For PCM, 320 bytes at 16 bits and
     * 8000 Hz gives 320*8/16 = 160 samples, and 160/8000 s = 20 ms, so the result is 17. G711A has
     * one byte per sample, so its size is doubled: 160 bytes also gives 17. Other codes use the
     * PCM formula.
     */
    private int getAudioFrameWaitTime(AvData data){
        int ret = 0;
        if(data != null){
            DataCode code = data.getData_code();
            if(code == DataCode.PCM){
                ret =  (int)((data.getSize() * 8 / (float) defaultSampleBit) / mSampleRate * 1000) - 3;
            }else if(code == DataCode.G711A){
                ret =  (int)((data.getSize() * 2 * 8 / (float) defaultSampleBit) / mSampleRate * 1000) - 3;
            }else{
                ret =  (int)((data.getSize() * 8 / (float) defaultSampleBit) / mSampleRate * 1000) - 3;
            }
        }else{
            ret =  (int)((data.getSize() * 8 / (float) defaultSampleBit) / mSampleRate * 1000) - 3;
        }

        return ret;
    }

    /**
     * 判断具体的状态
     */
    private void updateState(){
        //记录原始的state
        //当前队列的数据量
        int rawState = state;
        // Example: a depth of 12 gives DROP_STATE_1, and a depth of 18 gives DROP_STATE_2.
        int size = mQueue.size();

        if(size <= NORMAL_SIZE){
            state = NORMAL_STATE;
        }else if(size <= MIDDEL_SIZE){
            state = DROP_STATE_1;
        }else if(size <= MAX_SIZE){
            state = DROP_STATE_2;
        }else{
            state = NORMAL_STATE;
        }

        //当state转变以后,重新计数器归零
        if(state != rawState){
            this.stateCount = 0;
        }
    }

    /**
     * Set when a frame arrives to an empty queue in drop mode. The worker then waits for at least
     * two queued frames before consuming, and clears the flag.
     */
    boolean isStore = false;

    /**
     * Runs on the producer's thread. In drop mode it uses offer and never blocks. Otherwise put
     * waits for the worker to free a slot, so no frame is lost but the caller slows to the
     * consumer's pace.
     */
    public void sendAudioData(AvData data){
        firstSystemTimeStamp = System.currentTimeMillis();
        if(mDrop){//允许丢弃
            //队列已空时,先积累数据再消费
            if(mQueue.size() < 1){
                isStore = true;
            }

            //当收到数据以后,先计算当前队列的状态
            updateState();
            if(state == DROP_STATE_2){
                //当前队列落入堵塞区间,隔一个丢一个
                if(mQueue.size() == MAX_SIZE){
                    //已经堵死,丢弃12个旧数据
                    for(int i = 0; i < 12; i ++){
                        // At capacity the 12 oldest frames go at once, leaving 8 plus the new one.
                        // The next call therefore sees 9 and falls back to NORMAL_STATE.
                        mQueue.remove();
                    }
                    mQueue.offer(data);
                }else{
                    // Counts 2, 4, 6 and so on are discarded, keeping every second frame.
                    this.stateCount ++;
                    //进行计数,2的倍数进行丢弃
                    if(this.stateCount % 2 == 0){
                        return;
                    }
                    mQueue.offer(data);
                }
            }else if(state == DROP_STATE_1){
                //缓存积累,丢,3的倍数进行丢弃
                this.stateCount ++;
                // Counts 3, 6, 9 and so on are discarded, keeping two frames in three.
                if(this.stateCount % 3 == 0){
                    return;
                }
                mQueue.offer(data);
            }else if(state == NORMAL_STATE){
                firstSystemTimeStamp = System.currentTimeMillis();
                mQueue.offer(data);
            }
        }else{
            //不允许丢帧,直接传入
            try {
                mQueue.put(data);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 是否丢帧
     * @param drop
     */
    public void setDropOldData(boolean drop){
        mDrop = drop;
    }

    public OnAudioDataProcessed getCallback() {
        return callback;
    }

    /**
     * 处理完数据的回调
     */
    public interface OnAudioDataProcessed {

        void onAudioDataProcessed(AvData data);

    }

    /**
     * 设置处理完数据的回调
     * @param callback
     */
    public void setOnAudioDataProcessCallback(OnAudioDataProcessed callback) {
        this.callback = callback;
    }

    /**
     * 设置采样率,默认是8000
     * @param rate
     */
    public void setSampleRate(int rate){
        mSampleRate = rate;
    }

    /**
     * Reads the outer mDrop, isStore and callback on every pass, so changes to them apply without
     * a restart.
     */
    class CatchAudioDataTask implements Runnable{
        private BlockingQueue<AvData> queue;
        /**
         * volatile so that setRunning(false), called from stop on another thread, is seen by the
         * loop.
         */
        private volatile boolean isRunning;

        public CatchAudioDataTask(BlockingQueue<AvData> queue){
            this.queue = queue;
        }

        private void setRunning(boolean running){
            isRunning = running;
        }

        @Override
        public void run() {
            while(isRunning){
                try {
                    //没收到一定量数据,不进行消费.(降低速率)
                    while(isRunning && isStore && queue.size() < 2){
                        Thread.sleep(5L);
                    }
                    isStore = false;

                    // The 20 ms timeout, rather than take, lets the loop recheck isRunning even
                    // when no frames arrive.
                    AvData data = queue.poll(20, TimeUnit.MILLISECONDS);
                    if(data != null){
                        if(mDrop){
                            // Math.max turns the negative result for very short frames into no
                            // sleep.
                            Thread.sleep(Math.max(0, getAudioFrameWaitTime(data)));
                        }

                        if(callback != null){
                            callback.onAudioDataProcessed(data);
                        }
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    this.isRunning = false;
                }
            }
        }
    }

    /**
     * The flag is set before submitting so the loop does not exit at once. Once stop has shut the
     * executor down it accepts no new task.
     */
    public void start(){
        task.setRunning(true);
        exe.execute(task);
    }

    /**
     * shutdown does not interrupt the worker, which exits after its current sleep or poll. mDrop,
     * the callback and the sample rate are kept.
     */
    public void stop(){
        this.task.setRunning(false);
        this.exe.shutdown();
        mQueue.clear();
        //状态回归默认
        this.stateCount = 0;
        this.state = NORMAL_STATE;
    }
}
