/*
 * Tests DmBuffer reads and writes at an offset under its static isBigEndian switch, plus its
 * string round trip. Also covers the DDWORD helpers, which join two ints into a long and split it
 * again. The @After method restores little-endian because the static switch would otherwise carry
 * into other tests.
 */
package com.dm.util;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Test;

public class DmBufferTest {

  @After
  public void littleEndianAgain() {
    DmBuffer.isBigEndian = false;
  }

  @Test
  public void readsAndWritesInBothByteOrders() {
    byte[] data = new byte[8];
    DmBuffer.setInt(data, 2, 0x12345678);
    // Little-endian: 0x12345678 written at offset 2 fills bytes 2 to 5 with 78 56 34 12 and leaves
    // the rest zero.
    assertArrayEquals(new byte[] {0, 0, 0x78, 0x56, 0x34, 0x12, 0, 0}, data);
    assertEquals(0x12345678, DmBuffer.getInt(data, 2));
    DmBuffer.setShort(data, 0, (short) -2);
    assertEquals(-2, DmBuffer.getShort(data, 0));

    DmBuffer.isBigEndian = true;
    DmBuffer.setInt(data, 2, 0x12345678);
    // With the switch on, the same value is written high byte first.
    assertArrayEquals(new byte[] {0x12, 0x34, 0x56, 0x78}, DmBuffer.getBytes(data, 2, 4));
    assertEquals(0x12345678, DmBuffer.getInt(data, 2));
    DmBuffer.setLong(data, 0, -3L);
    assertEquals(-3L, DmBuffer.getLong(data, 0));

    byte[] text = new byte[4];
    // Round trip in a four-byte buffer: getString gives back "ab".
    DmBuffer.setString(text, 0, "ab");
    assertEquals("ab", DmBuffer.getString(text, 0));
  }

  @Test
  public void ddwordSplitsAndComparesInBothByteOrders() {
    for (boolean big : new boolean[] {false, true}) {
      DmBuffer.isBigEndian = big;
      // High half 1 and low half -2, that is FFFFFFFE, give 0x00000001FFFFFFFE under either byte
      // order.
      long v = DmBuffer.getDDWORD(1, -2);
      assertEquals(0x00000001FFFFFFFEL, v);
      assertEquals(1, DmBuffer.getHighOfDDWORD(v));
      assertEquals(-2, DmBuffer.getLowOfDDWORD(v));
      // Both array forms list the low half first; getLongOfInt reads -2 as unsigned 4294967294.
      assertArrayEquals(new int[] {-2, 1}, DmBuffer.getIntOfDDWORD(v));
      assertArrayEquals(new long[] {0xFFFFFFFEL, 1}, DmBuffer.getLongOfDDWORD(v));
      assertEquals(0xFFFFFFFEL, DmBuffer.getLongOfInt(-2));
      // The high half is compared first. 1:FFFFFFFE is below 2:0, but above 1:5, so the low half
      // is compared unsigned.
      assertTrue(DmBuffer.compareDDWORD(v, DmBuffer.getDDWORD(2, 0)) < 0);
      assertTrue(DmBuffer.compareDDWORD(v, DmBuffer.getDDWORD(1, 5)) > 0);
      assertEquals(0, DmBuffer.compareDDWORD(v, v));
    }
  }
}
