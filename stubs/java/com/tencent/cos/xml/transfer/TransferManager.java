// Stand-in for the Tencent Cloud COS Android SDK (com.tencent.cos.xml, not served by any
// registry here).
// Starts transfers through a CosXmlService.
package com.tencent.cos.xml.transfer;

import android.content.Context;

import com.tencent.cos.xml.CosXmlService;

import java.io.File;

public class TransferManager {

    private final CosXmlService service;

    /**
     * The config is dropped in this stub. The SDK's manager keeps it to split transfers into
     * parts.
     */
    public TransferManager(CosXmlService service, TransferConfig config) {
        this.service = service;
    }

    /** Starts downloading an object to savedDirPath/savedFileName, on its own thread. */
    public COSXMLDownloadTask download(Context context, String bucket, String cosPath, String savedDirPath,
                                       String savedFileName) {
        COSXMLDownloadTask task = new COSXMLDownloadTask(bucket, cosPath,
                service.getObjectUrl(bucket, cosPath), new File(savedDirPath, savedFileName));
        task.start();
        return task;
    }
}
