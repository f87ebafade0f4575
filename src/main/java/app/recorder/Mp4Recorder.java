/*
 * Records an MP4 file from pushed video frames and queued audio frames. start() clears the state
 * and opens a muxer, the native Mp4v2Helper or else Android's MediaMuxer. Callers queue audio
 * through queueFrame and push video through writeFrame. writeFrame waits for the first key frame
 * and derives each frame's duration from timestamps. When codecType is 1 and profile is 0, it may
 * strip a leading SEI unit before writing the video sample, then writes queued audio up to the
 * video time. stop() clears the flags and closes the muxer; only the queue's offer and poll are
 * synchronized.
 */
package app.recorder;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.util.Log;

import com.brivavio.jni.Mp4v2Helper;
import com.sylato.IOTC.FdkAACCodec;
import com.sylato.vr.SurfaceDecoder;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.LinkedList;

import app.callback.TimeDispatcher;
import app.device.MediaFrame;

public class Mp4Recorder {

	public boolean recording;
	private int codecType;
    private int profile;

	/**
	 * Created on the first start() and reset on every start().
	 */
	private RecorderState state = null;
	private int index = 0;
	private int pendingCount = 0;
	private int defaultFps = 0;
	/**
	 * 0 means no previous video frame; it is updated only when a frame's interval is positive.
	 */
	private long lastTimestamp = 0;
	private String filePath;
	private long firstVideoTimestamp = 0;
	/**
	 * Time of the next audio frame, in the same units as video timestamps; it advances by 0x40 per
	 * audio frame written.
	 */
	private long nextAudioTimestamp = 0;
	private boolean firstFrameSeen = false;
	private boolean started = false;
	private boolean keyFrameReady = false;
	/**
	 * When true, timestamps are milliseconds (seconds*1000+millis); otherwise they are whole
	 * seconds.
	 */
	private boolean usePreciseTimestamp = false;
	public FrameQueue frameQueue;
	public boolean audioStarted = false;

	/**
	 * A 960-byte silence chunk; audioBuffer collects these chunks during start-up padding, with
	 * audioBufferPos as its fill level.
	 */
	byte[] aBuffer = new byte[960];
	byte[] audioBuffer = new byte[20480];
	int audioBufferLen = 0;
	int audioBufferPos = 0;
	byte[] aBuffer2 = new byte[2048];

	/**
	 * Returns 0 until the first queued audio frame has been handled; 2048 is passed as the output
	 * capacity, so out must hold at least 2048 bytes.
	 */
	public int encodeAudio(byte[] buf, int len, byte[] out) {
		if (audioStarted) {
			int encodelen = FdkAACCodec.encodeFrame(buf, len, out, 2048);
			return encodelen;
		} else {
			return 0;
		}
	}

	class FrameQueue {
		public volatile LinkedList<MediaFrame> frames = new LinkedList<>();
		private volatile int size = 0;

		public synchronized void offer(MediaFrame frame) {
			// Above 1500 frames, frames are dropped from the head: leading key frames are all
			// removed, then one non-key frame, stopping early if the queue empties. For example, a
			// head of K,K,P,P loses K,K,P before the new frame is added.
			boolean drop = this.size > 1500;
			while (drop) {
				if (this.frames.get(0).isKeyFrame()) {
					System.out.println("drop I frame");
					this.frames.removeFirst();
					size--;

				} else {
					System.out.println("drop p frame");
					this.frames.removeFirst();
					size--;
					break;
				}
				if (this.size == 0) {
					break;
				}
			}
			this.frames.addLast(frame);
			this.size++;
		}

		public void clear() {
			if (!this.frames.isEmpty()) {
				this.frames.clear();
			}
			this.size = 0;
		}

		/**
		 * Returns null when the queue is empty, and also if removal throws.
		 */
		public synchronized MediaFrame poll() {
			try {
				if (this.size == 0)
					return null;
				MediaFrame frame = frames.removeFirst();
				this.size--;
				return frame;
			} catch (Exception e) {
				return null;
			}
		}
	}

	public String getRecordPath() {
		return currentPath;
	}

	/**
	 * A zero width or height falls back to 640x360; the output path is the one stored by start().
	 */
	public void initEncoder(int w,int h,int codeType,int profile) {
		recording = true;
        this.codecType = codeType;
        this.profile = profile;
		if (w == 0 || h== 0) {
			w = 640;
			h = 360;
		}
        initMuxer(filePath, w, h,codeType);
	}

	/**
	 * Mp4v2Helper's MP4 muxer is a native library. Where it cannot be loaded, Android's MediaMuxer
	 * writes the file: a video and an audio track, each frame one sample, timed by the frame times
	 * given (ms).
	 */
	private static boolean nativeMuxer = true;
	private MediaMuxer muxer;
	private int videoTrack = -1;
	private int audioTrack = -1;
	private long videoTimeUs;
	private long audioTimeUs;

	/**
	 * A LinkageError clears the static flag, so later recorders in this process go straight to
	 * MediaMuxer. In the fallback, codeType 1 selects HEVC and any other value selects AVC, with
	 * AAC audio at 8000 Hz mono. If opening fails, muxer stays null and later writes and close do
	 * nothing.
	 */
	private void initMuxer(String path, int w, int h, int codeType) {
		if (nativeMuxer) {
			try {
				Mp4v2Helper.initMp4Encoder(path, w, h, codeType, 1);
				return;
			} catch (LinkageError e) {
				nativeMuxer = false;
				Log.w("Mp4Recorder", "no native MP4 muxer, using MediaMuxer: " + e);
			}
		}
		try {
			muxer = new MediaMuxer(path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
			videoTrack = muxer.addTrack(MediaFormat.createVideoFormat(codeType == 1 ? MediaFormat.MIMETYPE_VIDEO_HEVC : MediaFormat.MIMETYPE_VIDEO_AVC, w, h));
			audioTrack = muxer.addTrack(MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 8000, 1));
			muxer.start();
			videoTimeUs = 0;
			audioTimeUs = 0;
		} catch (IOException | RuntimeException e) {
			Log.e("Mp4Recorder", "cannot open " + path + ": " + e);
			muxer = null;
		}
	}

	/**
	 * MediaMuxer samples get a running time that starts at 0: each frame is written at the current
	 * time, which then advances by its duration, so three 66 ms frames land at 0, 66000 and 132000
	 * µs.
	 */
	private void writeVideo(byte[] buf, int len, boolean key, int frametime, int codecType) {
		if (nativeMuxer) {
			Mp4v2Helper.mp4VEncode(buf, len, key ? 1 : 0, frametime, codecType);
		} else if (muxer != null) {
			writeSample(videoTrack, buf, len, videoTimeUs, key ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0);
			videoTimeUs += frametime * 1000L;
		}
	}

	private void writeAudio(byte[] buf, int len, int duration) {
		if (nativeMuxer) {
			Mp4v2Helper.mp4AEncode(buf, len, duration);
		} else if (muxer != null) {
			writeSample(audioTrack, buf, len, audioTimeUs, 0);
			audioTimeUs += duration * 1000L;
		}
	}

	private void writeSample(int track, byte[] buf, int len, long timeUs, int flags) {
		MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
		info.set(0, len, timeUs, flags);
		muxer.writeSampleData(track, ByteBuffer.wrap(buf, 0, len), info);
	}

	/**
	 * Errors from stop or release are logged, and muxer is cleared either way, so a second close
	 * does nothing.
	 */
	private void closeMuxer() {
		if (nativeMuxer) {
			Mp4v2Helper.closeMp4Encoder();
		} else if (muxer != null) {
			try {
				muxer.stop();
				muxer.release();
			} catch (RuntimeException e) {
				Log.e("Mp4Recorder", "close: " + e);
			}
			muxer = null;
		}
	}

	private String currentPath;

	public boolean isRunning() {
		return started;
	}

	public boolean isRecording() {
		return recording;
	}

	public boolean isKeyFrameReady() {
		return keyFrameReady;
	}

	/**
	 * Frames offered before the first start() are ignored, since the queue does not exist yet.
	 */
	public void queueFrame(MediaFrame mediaFrame) {
		if (frameQueue != null) {
			frameQueue.offer(mediaFrame);
		}
	}

    public void writeFrame(MediaFrame frame,boolean isEncoder) {
        if(!isRunning()) {
            return;
        }
        long timestamp;
        if (usePreciseTimestamp) {
            timestamp = frame.getSeconds() * 1000L + frame.getMillis();
        } else {
            timestamp = frame.getSeconds();
        }
        // Works on a copy, so the trimming below never changes frame.data.
        byte [] orignalBuffer = Arrays.copyOf(frame.data,frame.data.length);
        if (frame.isKeyFrame() && frame.data != null) {
            if (!firstFrameSeen) {
                firstFrameSeen = true;
                Log.e("lostFrameCount","firstRecordVideotimestamp: " + frame.getSeconds() + " localtime=" + System.currentTimeMillis());
                keyFrameReady = true;
                firstVideoTimestamp = timestamp;
                nextAudioTimestamp = timestamp;
            }
        }
        if (!firstFrameSeen) {
            return;
        }
        long frametime = 0; // 毫秒
        // The first frame gets 1000/15 = 66 ms by integer division; later frames use the timestamp
        // difference, or 66 when isEncoder is true.
        if (lastTimestamp == 0) {
            frametime = 1000 / 15; // 默认帧率15fps，第一帧给一个默认的间隔
        } else {
            frametime = timestamp - lastTimestamp;
            if (isEncoder) {
                frametime = 1000 / 15;
            }
        }
        // A repeated or backward timestamp gets (long)(1000f/15) = 66 and leaves lastTimestamp
        // unchanged, so the next difference is measured from the last increasing time.
        if (frametime <= 0) {
            // Frames sharing a timestamp get the default frame interval
            if (defaultFps == 0){
                defaultFps = 15;
            }
            frametime = (long) (1000.0f / defaultFps);
        } else {
            lastTimestamp = timestamp;
        }
        TimeDispatcher.getInstance().saveTimeMsSeccallback(frametime);
        if (profile == 0 && codecType == 1) {  //编码器产生的264码流可能有多个帧在一个包里，需要分离
            try {
                // Byte 4 is the first NAL header byte after a 4-byte start code; a packet with
                // 0x02 there, a non-key slice in HEVC, passes through unchanged.
                if (orignalBuffer[4] != (byte) (0x02)) {
                    byte[] data = orignalBuffer;
                    // 先判断是否含有多个数据包（MediaCodec）,包含I帧头
                    int limitLen = data.length > 128 ? 128 : data.length;
                    int startPos = 0;
                    int endPos = -1;
                    // start of the NAL unit that follows the leading one
                    int splitPos = 0;
                    // Scans the start codes in the first 128 bytes: a prefix SEI header (0x4e)
                    // sets endPos, and the next start code after it sets splitPos. An IDR header
                    // (0x26 or 0x28) on an unmarked frame marks it as a key frame and ends the
                    // scan.
                    for (int i = startPos; i < limitLen; i++) {
                        if (data[i] == 0x00 && data[i + 1] == 0x00
                                && data[i + 2] == 0x00 && data[i + 3] == 0x01) {
                            if (endPos >= 0) {
                                splitPos = i;
                                break;
                            }

                            if (data[i + 4] == 0x4e) {
                                endPos = i;
                            }
                            if (data[i + 4] == 0x26 || data[i + 4] == 0x28) {
                                if (frame.isKeyFrame()) {
                                } else {
                                    frame.markAsKeyFrame();
                                    break;
                                }
                            }

                        }

                    }

                    // Only an SEI at offset 0 is stripped: if the next start code is at 20, bytes
                    // 20 onward become the packet. If no later start code was found, splitPos is 0
                    // and the packet is copied whole.
                    if (endPos == 0) {
                        data = new byte[data.length - splitPos];
                        System.arraycopy(orignalBuffer, splitPos, data, 0, data.length);
                        orignalBuffer = Arrays.copyOf(data, data.length);
                    }
                }

            }catch (Exception e){
                // An index error on a short packet is printed, and the packet is written as it
                // stands.
                e.printStackTrace();
            }
        }
        // Non-positive intervals were replaced above, so only an interval of exactly 1 is skipped
        // here.
        if (frametime > 1) {
            writeVideo(orignalBuffer, orignalBuffer.length, frame.isKeyFrame(), (int) frametime,codecType);
        }
        MediaFrame audioFrame = frameQueue.poll();
        if (audioFrame == null) {
            return;
        }
        // Before the first audio frame, the gap between the first audio and first video times is
        // filled with silence. Each 30 units adds a 960-byte chunk, and each time the buffer
        // passes 2048 bytes one empty audio frame of duration 0x40 is written. For example, a 90
        // ms gap gives 3 chunks (960, 1920, 2880), then one frame, leaving 832 bytes.
        if (!audioStarted) {
            long firstAudioTimestamp = usePreciseTimestamp
                    ? audioFrame.getSeconds() * 1000L + audioFrame.getMillis()
                    : audioFrame.getSeconds();
            Log.d("Mp4Helper", "firstAudioTimestamp:" + firstAudioTimestamp + ",firstVideoTimestamp=" + firstVideoTimestamp);
            long delta = firstAudioTimestamp - firstVideoTimestamp;
            final long SAMPLESIZE = 30;
            delta = delta / SAMPLESIZE;
            for (int i = 0; i < delta; i++) {
                Arrays.fill(aBuffer, (byte) 0);
                System.arraycopy(aBuffer, 0, audioBuffer, audioBufferPos, aBuffer.length);
                audioBufferPos += aBuffer.length;
                if (audioBufferPos > 2048) {
                    byte[] out = new byte[audioBufferPos];
                    System.arraycopy(audioBuffer, 0, out, 0, audioBufferPos);
                    System.arraycopy(audioBuffer, 0, aBuffer2, 0, 2048);
                    // clean audiobuffer;
                    Arrays.fill(audioBuffer, (byte) 0);
                    audioBufferPos -= 2048;
                    if (audioBuffer != null) {
                        System.arraycopy(out, 2048, audioBuffer, 0, audioBufferPos);
                    }
                    writeAudio(SurfaceDecoder.emptyAudio, 0x0D, 0x40);
                }
            }
            audioStarted = true;

        }
        // Writes audio while its time has not passed the video time, advancing 0x40 per frame. For
        // example, video at 1000 and next audio at 900 writes two frames, leaving the next audio
        // time at 1028. Frames with no data are written as the first 0x0D bytes of
        // SurfaceDecoder.emptyAudio.
        while (true) {
            if (nextAudioTimestamp > timestamp) {
                return;
            }
            nextAudioTimestamp+=0x40;
            if (audioFrame.getDataLength() > 0) {
                writeAudio(audioFrame.data, audioFrame.getDataLength(), 0x40);
            } else {
                writeAudio(SurfaceDecoder.emptyAudio, 0x0D, 0x40);
            }
            audioFrame = frameQueue.poll();
            if (audioFrame == null) {
                return;
            }
        }
    }

    /**
     * The queue, state and flags are reset before initEncoder opens the muxer, so the first video
     * written is the next key frame.
     */
    public void start(String filePath, boolean usePrecisetTimestamp, int w,int h,int codecType,int profile) {
        this.filePath = filePath;
        if (state == null) {
            state = new RecorderState();
        }
        if (frameQueue == null) {
            frameQueue = new FrameQueue();
        }
        frameQueue.clear();
        state.reset();
        started = true;
        this.usePreciseTimestamp = usePrecisetTimestamp;
        currentPath = filePath;
        this.lastTimestamp = 0;
        this.firstFrameSeen = false;
        initEncoder(w,h,codecType,profile);
    }

	/**
	 * Clears the flags so the next start waits for a new key frame and pads audio again, then
	 * closes whichever muxer is in use.
	 */
	public void stop() {
		firstFrameSeen = false;
		keyFrameReady = false;
		usePreciseTimestamp = false;
		nextAudioTimestamp = 0;
		started = false;
		recording = false;
		audioStarted = false;
		closeMuxer();
	}

}
