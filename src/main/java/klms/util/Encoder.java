package klms.util;

import java.io.IOException;
import java.io.OutputStream;

/**
 * 将二进制字节编码写入字节流，或将编码数据解码写入字节流。
 */
public interface Encoder {
    /**
     * 对给定的字节数组中的字节进行编码并将结果写入给定的输出流。
     * @param block byte[] 要编码的块字节。
     * @param off int 从何处开始编码。
     * @param length int 要编码的字节数。
     * @param out OutputStream 用于写入的流。
     * @return int 写入的字节数。
     * @throws IOException 如果在写操作期间出错。
     */
    public int encode(byte[] block, int off, int length, OutputStream out)
            throws IOException;

    /**
     * 对给定的字节数组中的字节进行解码并将结果写入给定的输出流。
     * @param block byte[] 要解码的块字节。
     * @param off int 从哪里开始解码。
     * @param length int 要解码的字节数。
     * @param out OutputStream 用于写入的流。
     * @return int 写入的字节数。
     * @throws IOException 如果在写操作期间出错。
     */
    public int decode(byte[] block, int off, int length, OutputStream out)
            throws IOException;

    /**
     * 对给定字符串中的字节进行解码，并将结果写入给定的输出流。
     * @param data String 要解码的编码数据字符串。
     * @param out OutputStream 用于写入的流。
     * @return int 写入的字节数。
     * @throws IOException 如果在写操作期间出错。
     */
    public int decode(String data, OutputStream out)
            throws IOException;

}
