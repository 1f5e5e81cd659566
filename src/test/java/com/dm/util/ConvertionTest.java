/*
 * Tests Convertion's byte layouts, all written low byte first, together with its hex text. Also
 * covers StringUtil's hex wrappers around it.
 */
package com.dm.util;

import static org.junit.Assert.*;

import org.junit.Test;

public class ConvertionTest {

  @Test
  public void numbersAreWrittenAndReadLowByteFirst() {
    assertArrayEquals(new byte[] {8, 7, 6, 5, 4, 3, 2, 1}, Convertion.longToByteArray(0x0102030405060708L));
    assertEquals(0x0102030405060708L, Convertion.eightByteToLong(Convertion.longToByteArray(0x0102030405060708L)));
    // IntToByteArray takes a long; 0x112345678 keeps only its low four bytes, giving 78 56 34 12.
    assertArrayEquals(new byte[] {0x78, 0x56, 0x34, 0x12}, Convertion.IntToByteArray(0x112345678L));
    assertEquals(-2, Convertion.fourByteToInt(Convertion.IntToByteArray(-2)));
    // shortToByteArray keeps the low two bytes of 0x1fffe, FE FF, which read back as short -2.
    assertEquals((short) -2, Convertion.twoByteToShort(Convertion.shortToByteArray(0x1fffe)));
    // Given only two bytes, FE FF, fourByteToInt still returns -2, the value FE FF FF FF would
    // give.
    assertEquals(-2, Convertion.fourByteToInt(new byte[] {(byte) 0xFE, (byte) 0xFF}));
    // 1.0f has IEEE bits 0x3F800000, which appear here low byte first.
    assertArrayEquals(new byte[] {0, 0, (byte) 0x80, 0x3F}, Convertion.floatToByteArray(1.0f));
    assertEquals(1.5d, Double.longBitsToDouble(Convertion.eightByteToLong(Convertion.doubleToByteArray(1.5d))), 0);
  }

  @Test
  public void hexTextHasTwoDigitsAByte() {
    assertEquals("0x00FF7F80", Convertion.bytesToHexString(new byte[] {0, -1, 127, -128}));
    // A null array gives empty text, without the 0x prefix.
    assertEquals("", Convertion.bytesToHexString(null));
    assertEquals("00FF7F80", StringUtil.encodeHex(new byte[] {0, -1, 127, -128}));
    // decodeHex accepts lower-case digits, as the 7f shows.
    assertArrayEquals(new byte[] {0, -1, 127, -128}, StringUtil.decodeHex("00FF7f80"));
  }
}
