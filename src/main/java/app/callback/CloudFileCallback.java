/*
 * Receives cloud video file info and event video results forwarded by CloudFileDispatcher.
 */
package app.callback;

import cn.sylato.bean.EventResult;
import cn.sylato.bean.FileInfo;

public interface CloudFileCallback {
    // 实时视频文件回调
    void OnLiveCloudVideoFileCallback(FileInfo fileInfo);
    void OnLiveEventVideoFileCallback(EventResult eventResult);
}
