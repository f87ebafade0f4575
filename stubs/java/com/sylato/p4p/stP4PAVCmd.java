package com.sylato.p4p;

/**
 * Stand-in for the P2P library's audio/video command structure (the real one is filled in by
 * native code). command: 0x01 live, 0x02 playback, 0x03 stop, 0x05 pause, 0x06 resume,
 * 0x07 play from a time, 0x09 time request, 0x0A/0x0B audio on/off, 0x0C/0x0D talk on/off.
 */
public class stP4PAVCmd {
    public int command;
    public int streamindex;
    public int playrecord;
    public int withAudio;
    public int stTimeDay;
    public int param;
    public short reqseq;
    public byte optionflag;
}
