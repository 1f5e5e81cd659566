/*
 * Static readers and writers for integers and strings at an offset inside a byte array, plus
 * helpers that split and join 64-bit values as two 32-bit halves. The public static isBigEndian
 * flag sets the byte order for every call in the process. Changing it therefore affects all users
 * at once, and data must be read back with the same setting it was written with. The DDWORD
 * helpers go through these readers and writers, yet their results come out the same under either
 * order.
 */
package com.dm.util;

public class DmBuffer
{
    private DmBuffer()
    {
    }

    public static boolean isBigEndian = false;

    /**
     * Walks the size bytes from most to least significant: forward when big-endian, backward from
     * the last byte otherwise. The result is unsigned; e.g. little-endian {0x34, 0x12} with size 2
     * gives 0x1234. The narrowing casts in getByte, getShort and getInt restore the sign.
     */
    public static long getNumeric(byte[] data, int offset, int size)
    {
        long num = 0;
        int pos;
        int step;
        if (isBigEndian)
        {
            pos = offset;
            step = 1;
        }
        else
        {
            pos = offset + size - 1;
            step = -1;
        }
        for (int i = 0; i < size; i++)
        {
            long temp = 0xFF & data[pos + step * i];
            num = temp | (num << 8);
        }

        return num;
    }

    public static byte getByte(byte[] data, int offset)
    {
        return (byte) getNumeric(data, offset, 1 );
    }

    public static short getShort(byte[] data, int offset)
    {
        return (short) getNumeric(data, offset, 2 );
    }

    public static int getInt(byte[] data, int offset)
    {
        return (int) getNumeric(data, offset, 4 );
    }

    public static long getLong(byte[] data, int offset)
    {
        return getNumeric(data, offset, 8 );
    }

    /**
     * Copies size bytes into a new array; if the range runs past the end of data,
     * ArrayIndexOutOfBoundsException is thrown.
     */
    public static byte[] getBytes(byte[] data, int offset, int size)
    {
        byte[] result = new byte[size];
        for (int i = 0; i < size; i++)
        {
            result[i] = data[offset + i];
        }

        return result;
    }

    /**
     * Reads up to the first zero byte or the end of the array and decodes with the platform
     * default charset. A zero byte at offset gives an empty string.
     */
    public static String getString(byte[] data, int offset)
    {
        int length = 0;
        for (int i = offset; i < data.length; i++)
        {
            if (data[i] == 0)
            {
                break;
            }
            length++;
        }
        return new String(data, offset, length);
    }

    public static String getString(byte[] data, int offset, int length)
    {
        return new String(data, offset, length);
    }

    /**
     * Writes the lowest byte of value first, at offset when little-endian or at offset+size-1 when
     * big-endian, then steps across the field. Bits above size bytes are dropped; e.g. setShort
     * with 0x1234 little-endian stores {0x34, 0x12}.
     */
    public static void setNumeric(byte[] data, int offset, int size, long value)
    {
        int pos;
        int step;

        if (isBigEndian)
        {
            pos = offset + size - 1;
            step = -1;
        }
        else
        {
            pos = offset;
            step = 1;
        }

        for (int i = 0; i < size; i++)
        {
            byte b = (byte) (0xFF & value);
            data[pos + step * i] = b;
            value = value >> 8;
        }
    }

    public static void setByte(byte[] data, int offset, byte value)
    {
        setNumeric(data, offset, 1 , value);
    }

    public static void setShort(byte[] data, int offset, short value)
    {
        setNumeric(data, offset, 2 , value);
    }

    public static void setInt(byte[] data, int offset, int value)
    {
        setNumeric(data, offset, 4 , value);
    }

    public static void setLong(byte[] data, int offset, long value)
    {
        setNumeric(data, offset, 8 , value);
    }

    public static void setBytes(byte[] data, int offset, byte[] value)
    {
        setBytes(data, offset, value.length, value);
    }

    public static void setBytes(byte[] data, int offset, int size, byte[] value)
    {
        for (int i = 0; i < size; i++)
        {
            data[offset + i] = value[i];
        }
    }

    /**
     * Writes the default-charset bytes and then a zero terminator, so data needs bytes.length + 1
     * free bytes from offset. This is the form getString(data, offset) reads back.
     */
    public static void setString(byte[] data, int offset, String value)
    {
        byte[] bytes = value.getBytes();
        int size = bytes.length;
        setBytes(data, offset, size, bytes);
        setByte(data, offset + size, (byte) 0);
    }

    /**
     * Gives (high << 32) | (low as unsigned) under either byte order, because each half is placed
     * where getLong reads the upper or lower word. E.g. high 1 and low -1 give 0x1FFFFFFFF.
     */
    public static long getDDWORD(int high, int low)
    {
        byte[] data = new byte[8];
        if (isBigEndian)
        {
            setInt(data, 0, high);
            setInt(data, 4, low);
        }
        else
        {
            setInt(data, 4, high);
            setInt(data, 0, low);
        }

        return getLong(data, 0);
    }

    /**
     * Returns the upper 32 bits of value as an int, whatever isBigEndian is set to.
     */
    public static int getHighOfDDWORD(long value)
    {
        byte[] data = new byte[8];
        setLong(data, 0, value);
        if (isBigEndian)
        {
            return getInt(data, 0);
        }
        else
        {
            return getInt(data, 4);
        }
    }

    /**
     * Returns the lower 32 bits of value as an int, whatever isBigEndian is set to.
     */
    public static int getLowOfDDWORD(long value)
    {
        byte[] data = new byte[8];
        setLong(data, 0, value);
        if (isBigEndian)
        {
            return getInt(data, 4);
        }
        else
        {
            return getInt(data, 0);
        }
    }

    /**
     * The result is {low word, high word} under either byte order.
     */
    public static int[] getIntOfDDWORD(long value)
    {
        int[] result = new int[2];
        byte[] data = new byte[8];
        setLong(data, 0, value);
        if (isBigEndian)
        {
            result[0] = getInt(data, 4);
            result[1] = getInt(data, 0);
        }
        else
        {
            result[0] = getInt(data, 0);
            result[1] = getInt(data, 4);
        }
        return result;
    }

    /**
     * Zero-extends the int in both byte orders; e.g. -1 gives 4294967295.
     */
    public static long getLongOfInt(int value)
    {
        byte[] data = new byte[8];
        if (isBigEndian)
        {
            setInt(data, 4, value);
        }
        else
        {
            setInt(data, 0, value);
        }
        return getLong(data, 0);
    }

    /**
     * Splits value into {low 32 bits, high 32 bits}, each zero-extended to a long. The bytes are
     * spread over a 16-byte buffer so that each half sits alone in a zeroed 8-byte word, placed
     * where getLong reads it in the current order.
     */
    public static long[] getLongOfDDWORD(long value)
    {
        long[] result = new long[2];
        byte[] data = new byte[16];
        setLong(data, 0, value);
        if (isBigEndian)
        {
            for (int i = 0; i < 4; i++)
            {
                data[12 + i] = data[4 + i];
                data[4 + i] = data[i];
                data[i] = 0;
            }
        }
        else
        {
            for (int i = 0; i < 4; i++)
            {
                data[8 + i] = data[4 + i];
                data[4 + i] = 0;
            }
        }
        if (isBigEndian)
        {
            result[0] = getLong(data, 8);
            result[1] = getLong(data, 0);
        }
        else
        {
            result[0] = getLong(data, 0);
            result[1] = getLong(data, 8);
        }
        return result;
    }

    /**
     * Orders the values as unsigned 64-bit numbers by comparing high words first, then low words;
     * the sign of the returned difference gives the order. E.g. -1 against 1 is positive because
     * its high word is 0xFFFFFFFF. Each half is at most 2^32 - 1, so the differences cannot
     * overflow.
     */
    public static long compareDDWORD(long v1, long v2)
    {
        long[] intv1 = getLongOfDDWORD(v1);
        long[] intv2 = getLongOfDDWORD(v2);
        long c1 = intv1[1] - intv2[1];
        long c2 = intv1[0] - intv2[0];
        if (c1 != 0)
        {
            return c1;
        }
        else
        {
            return c2;
        }
    }
}
