/*
 * Checks that choosing LAF_DM4 installs a DmLookAndFeel, then switches back to Metal so later
 * tests do not run under it.
 */
package com.dm.ui;

import static org.junit.Assert.*;

import javax.swing.UIManager;

import org.junit.Test;

import com.dm.plaf.dm.DmLookAndFeel;

public class DmUITest {

  @Test
  public void setsTheDmLookAndFeel() {
    DmUI.setLookAndFeel(DmUI.LAF_DM4);
    assertTrue(UIManager.getLookAndFeel() instanceof DmLookAndFeel);
    DmUI.setLookAndFeel(DmUI.LAF_METAL);
  }
}
