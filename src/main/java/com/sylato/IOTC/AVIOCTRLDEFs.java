/*
 * Formats durations for display and packs the firmware update request into a fixed 332-byte
 * little-endian block, using Packet for the multi-byte integers.
 */
package com.sylato.IOTC;

/**
 * IO control helpers and the request structures the app builds.
 */
public class AVIOCTRLDEFs {

    /**
     * Seconds as "hh:mm:ss".
     */
    public static String secToTime(int time) {
        // Zero and negative input both give 00:00:00.
        if (time <= 0) {
            return "00:00:00";
        }
        // Example: 3725 s gives hour 1, then 125 % 3600 / 60 = 2 minutes, and 3725 % 60 = 5
        // seconds, so 01:02:05. %02d only pads, so 360000 s or more gives three hour digits, such
        // as 100:00:00.
        int hour = time / 3600;
        int minute = time % 3600 / 60;
        int second = time % 60;
        return String.format("%02d:%02d:%02d", hour, minute, second);
    }

    /**
     * Firmware update request: version 0..3, file type 4, md5 length 5, url length 6, file size
     * 8..11, md5 from 12 (64 bytes), url from 76 (256 bytes).
     */
    public static class SMsgAVIOCtrlFirmwareUpdateReq {
        private int version;
        private byte file_type;
        private int file_size;
        private byte file_md5_len;
        /**
         * Empty by default, so getData copies nothing for an unset md5 or url, and those areas
         * stay zero.
         */
        private byte[] md5sum = new byte[0];
        private byte[] file_url = new byte[0];
        private byte file_url_len;

        public void setVersion(int version) {
            this.version = version;
        }

        public void setFile_type(byte file_type) {
            this.file_type = file_type;
        }

        public void setFile_size(int file_size) {
            this.file_size = file_size;
        }

        public void setFile_md5_len(byte file_md5_len) {
            this.file_md5_len = file_md5_len;
        }

        public void setMd5sum(byte[] md5sum) {
            this.md5sum = md5sum;
        }

        public void setFile_url(byte[] file_url) {
            this.file_url = file_url;
        }

        public void setFile_url_len(byte file_url_len) {
            this.file_url_len = file_url_len;
        }

        public byte[] getData() {
            // 332 = 76 + 256, so the url block ends the buffer. Byte 7 is never written and stays
            // zero.
            byte[] data = new byte[332];
            System.arraycopy(Packet.intToByteArray_Little(version), 0, data, 0, 4);
            data[4] = file_type;
            // The length bytes are written as set and are not checked against the arrays' actual
            // lengths.
            data[5] = file_md5_len;
            data[6] = file_url_len;
            System.arraycopy(Packet.intToByteArray_Little(file_size), 0, data, 8, 4);
            // Copies at most 64 md5 bytes and 256 url bytes. Longer arrays are cut; shorter ones
            // leave the rest zero.
            System.arraycopy(md5sum, 0, data, 12, Math.min(md5sum.length, 64));
            System.arraycopy(file_url, 0, data, 76, Math.min(file_url.length, 256));
            return data;
        }
    }
}
