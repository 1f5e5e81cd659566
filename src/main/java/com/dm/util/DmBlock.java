/*
 * Mutable holder that stores and returns the caller's byte array itself rather than a copy. The
 * copy constructor shares the other block's array, so fill or clear on one block shows through
 * every holder of that array. The no-arg constructor, or a null block given to the copy
 * constructor, yields an empty array.
 */
package com.dm.util;

public class DmBlock
{

    protected byte[] data;

    public DmBlock()
    {
        data = new byte[0];
    }

    public DmBlock(int len)
    {
        data = new byte[len];
    }

    public DmBlock(byte[] data)
    {
        this.data = data;
    }

    public DmBlock(DmBlock block)
    {
        if (block == null)
        {
            data = new byte[0];
        }
        else
        {
            data = block.getData();
        }
    }

    public static DmBlock wrap(byte[] data)
    {
        return new DmBlock(data);
    }

    public void setData(byte[] data)
    {
        this.data = data;
    }

    public byte[] getData()
    {
        return data;
    }

    public void fill(byte b)
    {
        for (int i = 0; i < data.length; i++)
        {
            data[i] = b;
        }
    }

    public void clear()
    {
        this.fill((byte) 0);
    }

    public int getLength()
    {
        return data.length;
    }
}
