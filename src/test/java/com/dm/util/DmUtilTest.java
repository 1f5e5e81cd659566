package com.dm.util;

import static org.junit.Assert.*;

import org.junit.Test;

public class DmUtilTest {

  @Test
  public void passwordSurvivesEncryptAndDecrypt() {
    String enc = DmUtil.encryptPassword("s3cret!");
    assertFalse("s3cret!".equals(enc));
    assertEquals("s3cret!", DmUtil.decryptPassword(enc));
  }
}
