// Stand-in for StringEncoder of the vendor sound-wave setup library (package voice, not served by
// any registry here): turns text into bytes and back, in the charset the caller picks.
package voice;

public interface StringEncoder {
    String bytes2String(byte[] data, int offset, int length);

    byte[] string2Bytes(String data);
}
