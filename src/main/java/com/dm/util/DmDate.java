/*
 * Reads and writes the fields of a date-time packed as bit fields in a byte array, counting bits
 * upward from the least significant bit of byte 0. Each accessor passes its field's position and
 * width from the DMDT constants to getBit or setBit. getDate and getTime join those fields into
 * text that java.sql.Date and java.sql.Time then parse. Fields are laid end to end: year, month,
 * day, hour, minute, second and then milliseconds.
 */
package com.dm.util;

import java.sql.Date;
import java.sql.Time;

public class DmDate
{
    
    public static short getYear(byte[] dateTime)
    {
        return (short)getBit(dateTime, DMDT_YEAR_POS, DMDT_YEAR_LEN);
    }
    
    /**
     * The value must fit the 15-bit field, because setBit ORs any higher bits into the fields that
     * follow. The same holds for every setter here.
     */
    public static void setYear(byte[] dateTime, int year)
    {
        setBit(dateTime, DMDT_YEAR_POS, DMDT_YEAR_LEN, year);
    }
    
    public static byte getMonth(byte[] dateTime)
    {
        return (byte)getBit(dateTime, DMDT_MONTH_POS, DMDT_MONTH_LEN);
    }
    
    public static void setMonth(byte[] dateTime, int month)
    {
        setBit(dateTime, DMDT_MONTH_POS, DMDT_MONTH_LEN, month);
    }
    
    public static byte getDay(byte[] dateTime)
    {
        return (byte)getBit(dateTime, DMDT_DAY_POS, DMDT_DAY_LEN);
    }
    
    public static void setDay(byte[] dateTime, int day)
    {
        setBit(dateTime, DMDT_DAY_POS, DMDT_DAY_LEN, day);
    }
    
    public static byte getHour(byte[] dateTime)
    {
        return (byte)getBit(dateTime, DMDT_HOUR_POS, DMDT_HOUR_LEN);
    }
    
    public static void setHour(byte[] dateTime, int hour)
    {
        setBit(dateTime, DMDT_HOUR_POS, DMDT_HOUR_LEN, hour);
    }
    
    public static byte getMinute(byte[] dateTime)
    {
        return (byte)getBit(dateTime, DMDT_MIN_POS, DMDT_MIN_LEN);
    }
    
    public static void setMinute(byte[] dateTime, int minute)
    {
        setBit(dateTime, DMDT_MIN_POS, DMDT_MIN_LEN, minute);
    }
    
    public static byte getSecond(byte[] dateTime)
    {
        return (byte)getBit(dateTime, DMDT_SEC_POS, DMDT_SEC_LEN);
    }
    
    public static void setSecond(byte[] dateTime, int second)
    {
        setBit(dateTime, DMDT_SEC_POS, DMDT_SEC_LEN, second);
    }
    
    /**
     * Month and day are not zero-padded; e.g. year 2020, month 3, day 7 gives "2020-3-7" for
     * Date.valueOf, which throws IllegalArgumentException on text it cannot parse.
     */
    public static Date getDate(byte[] dateTime)
    {
        String str = String.valueOf(new StringBuffer().append(getYear(dateTime)).append("-").append(getMonth(dateTime)).append("-").append(getDay(dateTime)));
        return java.sql.Date.valueOf(str);
    }
    
    /**
     * Builds unpadded "h:m:s" text, e.g. "9:5:0", for Time.valueOf to parse.
     */
    public static Time getTime(byte[] dateTime)
    {
        String str = String.valueOf(new StringBuffer().append(getHour(dateTime)).append(":").append(getMinute(dateTime)).append(":").append(getSecond(dateTime)));
        return java.sql.Time.valueOf(str);        
    }
    
    /**
     * Each field starts where the one before it ends, so the layout covers 61 bits and spans bytes
     * 0 to 7.
     */
    static final int DMDT_YEAR_POS = 0;
    static final int DMDT_YEAR_LEN = 15;
    static final int DMDT_MONTH_POS = 15;
    static final int DMDT_MONTH_LEN = 4;
    static final int DMDT_DAY_POS = 19;
    static final int DMDT_DAY_LEN = 5;
    static final int DMDT_HOUR_POS = 24;
    static final int DMDT_HOUR_LEN = 5;
    static final int DMDT_MIN_POS = 29;
    static final int DMDT_MIN_LEN = 6;
    static final int DMDT_SEC_POS = 35;
    static final int DMDT_SEC_LEN = 6;
    static final int DMDT_MSEC_POS = 41;
    static final int DMDT_MSEC_LEN = 20;
    
    // Reads a bit field of len bits starting at bit position start (up to three bytes, low byte first)
    public static int getBit(byte[] bytes, int start, int len)
    {
        int result=0;
        int s,e;
        int n;
        byte[] tmp1;
        int start_bit;
        int v1,v2,v3=0;
        // start_bit is the offset inside byte s, and s and e bound the bytes the field touches. n
        // counts them; only 1 to 3 are handled, and a wider span leaves result at 0.
        start_bit=start&7;
        s=start>>3;
        e=((start+len-1)>>3 )+ 1;
        n=e-s;
        // Each byte goes into element 0 of a four-byte array whose other elements stay zero, so
        // fourByteToInt returns it as 0 to 255 without sign extension. Later bytes are shifted
        // left by 8 or 16 and added.
        if(n==1)
        {
            tmp1 = new byte[4];
            System.arraycopy(bytes,s,tmp1,0,1);
            result=Convertion.fourByteToInt(tmp1);
        }
        else if(n==2)
        {
            tmp1 = new byte[4];
            System.arraycopy(bytes,s,tmp1,0,1);
            v1=Convertion.fourByteToInt(tmp1);
            System.arraycopy(bytes,s+1,tmp1,0,1);
            v2=Convertion.fourByteToInt(tmp1);
            v2=( v2<<8 )&0xffffffff;
            result=v1+v2;
            }
        else if(n==3)
        {
            tmp1 = new byte[4];
            System.arraycopy(bytes,s,tmp1,0,1);
            v1=Convertion.fourByteToInt(tmp1);
            System.arraycopy(bytes,s+1,tmp1,0,1);
            v2=Convertion.fourByteToInt(tmp1);
            v2=( v2<<8 )&0xffffffff;
            System.arraycopy(bytes,s+2,tmp1,0,1);
            v3=Convertion.fourByteToInt(tmp1);
            v3=( v3<<16 )&0xffffffff;
            result=v1+v2+v3;
        }
        // Drops the bits below the field and then keeps len bits. E.g. month (start 15, len 4)
        // reads bytes 1 and 2, shifts right by 7 and masks with 0xF.
        result = result>>start_bit&(0xffffffff>>>(32-len));
        return result;
    }
    
    /**
     * Writes the low len bits of data at bit start and leaves the other bits of the touched bytes
     * as they were. The shifted value is split into only four little-endian bytes, so the field
     * must lie within four bytes.
     */
    public static void setBit(byte[] bytes, int start, int len, int data)
    {
        int s,e,n;
        int start_bit,last_bit;
        byte[] tmp1;
        start_bit = start & 7;
        // One past the field's top bit in its last byte (1 to 8), so the last-byte mask keeps only
        // the bits above the field; at 8 it clears that whole byte before the new value is ORed in.
        last_bit = ((start+len-1)&7)+1;
        s=start>>3;
        e=((start+len-1)>>3)+1;
        data = data<<start_bit;
        tmp1 = Convertion.IntToByteArray(data);
        // E.g. setMonth(dt, 3) has start_bit 7, last_bit 3 and touches bytes 1 and 2; data becomes
        // 0x180. Byte 1 keeps bits 0 to 6 and gains 0x80, and byte 2 keeps bits 3 to 7 and gains
        // 0x01.
        for(n=s;n<e;n++)
        {
            if(n==s)
            {
                // Keeps the bits below start_bit in the first byte, and those above the field when
                // it also ends in this byte, before the new bits are ORed in.
                bytes[n] &= (255>>>(8-start_bit)) | (n==e-1 ? 255<<last_bit : 0);
                bytes[n] |=tmp1[n-s];
            }
            else if(n==e-1) {
                bytes[n] &= (255 << last_bit);
                bytes[n]|=tmp1[n-s];
            }
            else
            {
                // Bytes in the middle lie wholly inside the field, so they are overwritten
                // outright.
                bytes[n]=tmp1[n-s];
            }
        }
    }

}
