/*
 * Static helpers that turn primitives, strings and BigDecimal into byte arrays, and that read
 * little-endian integers back out of them. Every numeric encoder writes the least significant byte
 * first, and the twoByte, fourByte and eightByte readers use the same order. So floatToByteArray
 * output passed to fourByteToInt gives Float.floatToIntBits of the original value.
 * bytesToHexString renders any of these arrays as text for display.
 */
package com.dm.util;

import java.math.BigDecimal;

public class Convertion
{
    public static final byte[] byteToByteArray(byte b)
    {
        byte[] bs = new byte[1];
        bs[0] = b;
        return bs;
    }

    /**
     * Gives the same eight low-byte-first bytes that longToByteArray produces for the IEEE 754 bit
     * pattern.
     */
    public final static byte[] doubleToByteArray(double data)
    {
        long value = Double.doubleToLongBits(data);
        return longToByteArray(value);
    }

    public final static byte[] floatToByteArray(float data)
    {
        int value = Float.floatToIntBits(data);

        byte b[] = new byte[4];
        int bi = 0;

        b[bi++] = (byte) (value & 0xFF);
        b[bi++] = (byte) (value >>> 8);
        b[bi++] = (byte) (value >>> 16);
        b[bi] = (byte) (value >>> 24);

        return b;
    }

    /**
     * Only the low 16 bits of the int are kept; e.g. 0x12345 gives {0x45, 0x23}.
     */
    public final static byte[] shortToByteArray(int value)
    {
        byte[] w = new byte[2];
        int bi = 0;

        w[bi++] = (byte) (value & 0xFF);
        w[bi] = (byte) (value >>> 8);

        return w;
    }

    /**
     * Takes a long but keeps only its low 32 bits, low byte first; e.g. 0x123456789L gives {0x89,
     * 0x67, 0x45, 0x23}.
     */
    public final static byte[] IntToByteArray(long value)
    {
        byte b[] = new byte[4];
        int bi = 0;

        b[bi++] = (byte) (value & 0xFF);
        b[bi++] = (byte) (value >>> 8);
        b[bi++] = (byte) (value >>> 16);
        b[bi] = (byte) (value >>> 24);

        return b;

    }

    public final static byte[] longToByteArray(long value)
    {
        byte b[] = new byte[8];
        int bi = 0;

        b[bi++] = (byte) (value & 0xFF);
        b[bi++] = (byte) (value >>> 8);
        b[bi++] = (byte) (value >>> 16);
        b[bi++] = (byte) (value >>> 24);
        b[bi++] = (byte) (value >>> 32);
        b[bi++] = (byte) (value >>> 40);
        b[bi++] = (byte) (value >>> 48);
        b[bi] = (byte) (value >>> 56);

        return b;
    }

    /**
     * Uses the platform default charset, so non-ASCII text can encode differently from one machine
     * to another.
     */
    public final static byte[] StringToByteArray(String s)
    {
        return s.getBytes();
    }

    /**
     * Encodes the decimal's toString text, inserting '+' right after the first 'E' ('e' when there
     * is no 'E') unless the next character is '-'. Text with no exponent, or with E as its last
     * character, passes through unchanged.
     */
    public static final byte[] BigDecimalToByteArray(BigDecimal value)
    {
        String dString = value.toString();

        int EPos = dString.indexOf("E");
        if (EPos == -1)
        {
            EPos = dString.indexOf("e");
        }

        if ((EPos != -1) && (dString.length() > (EPos + 1)))
        {
            if (dString.charAt(EPos + 1) != '-')
            {
                StringBuffer buf =
                    new StringBuffer(dString.length() + 1);

                buf.append(dString.substring(0, EPos + 1));
                buf.append('+');
                buf.append(dString.substring(EPos + 1, dString.length()));
                dString = buf.toString();
            }
        }
        return StringToByteArray(dString);
    }

    /**
     * Needs at least two bytes, with bytes[0] as the low byte; e.g. {0x34, 0x12} gives 0x1234. The
     * short cast makes values of 0x8000 and up negative.
     */
    public final static short twoByteToShort(byte[] bytes)
    {
        long n = 0;
        int p = 2;
        for (int i = 0; i < 2; i++)
        {
            p--;
            long b = 0xff & bytes[p];

            n = b | (n << 8);
        }

        return (short) (n & 0xFFFFFFFFL);
    }

    /**
     * A two-byte array is read as a short and sign-extended. Otherwise the first four bytes are
     * read low byte first, so arrays of length 0, 1 or 3 throw ArrayIndexOutOfBoundsException.
     */
    public final static int fourByteToInt(byte[] bytes)
    {
        if (bytes.length == 2)
        {
            return twoByteToShort(bytes);
        }

        long n = 0;
        int p = 4;
        for (int i = 0; i < 4; i++)
        {
            p--;
            long b = 0xff & bytes[p];

            n = b | (n << 8);

        }
        return (int) (n & 0xFFFFFFFFL);
    }

    /**
     * Reads the first eight bytes with bytes[0] as the least significant, reversing
     * longToByteArray.
     */
    public final static long eightByteToLong(byte[] bytes)
    {
        long n = 0;
        int p = 8;
        for (int i = 0; i < 8; i++)
        {
            p--;
            long b = 0xff & bytes[p];

            n = b | (n << 8);

        }
        return n;
    }

    /**
     * Null gives "" and an empty array gives "0x". Each byte becomes two uppercase digits, high
     * nibble first, so {0x0A, (byte)0xFF} gives "0x0AFF". Masking after the shift keeps negative
     * bytes in the range 0 to 15.
     */
    public final static String bytesToHexString(byte[] bs)
    {
        if (bs == null)
        {
            return "";
        }

        String hexDigits = "0123456789ABCDEF";
        String ret = "0x";

        for (int i = 0; i < bs.length; i++)
        {
            int high = (bs[i] >> 4) & (0xF);
            int low = (bs[i]) & (0xF);
            ret = ret + hexDigits.charAt(high);
            ret = ret + hexDigits.charAt(low);
            
        }

        return ret;
    }
    
    
}
