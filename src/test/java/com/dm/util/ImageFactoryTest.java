/*
 * Checks that ImageFactory.getIcon loads a bundled image, exit.gif being 16 pixels wide, and gives
 * null for an unknown, empty or null name instead of throwing.
 */
package com.dm.util;

import static org.junit.Assert.*;

import org.junit.Test;

public class ImageFactoryTest {

  @Test
  public void findsBundledImagesAndNullOtherwise() {
    assertEquals(16, ImageFactory.getIcon("exit.gif").getIconWidth());
    assertNull(ImageFactory.getIcon("missing.gif"));
    assertNull(ImageFactory.getIcon(""));
    assertNull(ImageFactory.getIcon(null));
  }
}
