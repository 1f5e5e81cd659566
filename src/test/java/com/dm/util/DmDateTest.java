/*
 * Tests that DmDate keeps year, month, day, hour, minute, second and the DMDT_MSEC field in an
 * 8-byte array as bit fields. The fields can be set in any order without disturbing one another.
 * getDate and getTime build SQL values from those fields.
 */
package com.dm.util;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

public class DmDateTest {

  /**
   * Indexes 0 to 5 map to the named setters; any other index writes the DMDT_MSEC bit range
   * directly.
   */
  private static void set(byte[] dt, int field, int value) {
    switch (field) {
      case 0: DmDate.setYear(dt, value); break;
      case 1: DmDate.setMonth(dt, value); break;
      case 2: DmDate.setDay(dt, value); break;
      case 3: DmDate.setHour(dt, value); break;
      case 4: DmDate.setMinute(dt, value); break;
      case 5: DmDate.setSecond(dt, value); break;
      default: DmDate.setBit(dt, DmDate.DMDT_MSEC_POS, DmDate.DMDT_MSEC_LEN, value);
    }
  }

  private static void assertFields(byte[] dt) {
    assertEquals(2026, DmDate.getYear(dt));
    assertEquals(12, DmDate.getMonth(dt));
    assertEquals(18, DmDate.getDay(dt));
    assertEquals(11, DmDate.getHour(dt));
    assertEquals(47, DmDate.getMinute(dt));
    assertEquals(33, DmDate.getSecond(dt));
    assertEquals(987654, DmDate.getBit(dt, DmDate.DMDT_MSEC_POS, DmDate.DMDT_MSEC_LEN));
  }

  @Test
  public void everyFieldRoundTripsInEitherOrder() {
    int[] values = {2026, 12, 18, 11, 47, 33, 987654};
    byte[] forward = new byte[8];
    // Starting from all one bits, the fields only read back right if each setter overwrites its
    // own bits.
    Arrays.fill(forward, (byte) 0xFF);
    for (int f = 0; f < values.length; f++) set(forward, f, values[f]);
    assertFields(forward);

    byte[] reverse = new byte[8];
    // Setting in reverse on a zeroed array shows that later setters leave the bits of earlier ones
    // intact.
    for (int f = values.length - 1; f >= 0; f--) set(reverse, f, values[f]);
    assertFields(reverse);

    // Equality with valueOf shows getDate carries no time of day and getTime carries no date
    // beyond the one Time.valueOf uses.
    assertEquals(java.sql.Date.valueOf("2026-12-18"), DmDate.getDate(reverse));
    assertEquals(java.sql.Time.valueOf("11:47:33"), DmDate.getTime(reverse));
  }
}
