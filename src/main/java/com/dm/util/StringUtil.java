package com.dm.util;

/**
 * Hex text of bytes, two digits a byte, for DmUtil's password cipher.
 */
public class StringUtil
{
    public static String encodeHex(byte[] bs)
    {
        // bytesToHexString starts with "0x"
        return Convertion.bytesToHexString(bs).substring(2);
    }

    public static byte[] decodeHex(String hex)
    {
        byte[] bs = new byte[hex.length() / 2];
        for (int i = 0; i < bs.length; i++)
        {
            bs[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bs;
    }
}
