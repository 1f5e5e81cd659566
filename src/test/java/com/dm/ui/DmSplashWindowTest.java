/*
 * Checks that a DmSplashWindow with zero delay is visible and at least 320 pixels wide after
 * showSplash, and hidden after hideSplash.
 */
package com.dm.ui;

import static org.junit.Assert.*;

import javax.swing.SwingUtilities;

import org.junit.Test;

public class DmSplashWindowTest {

  @Test
  public void showsTheDefaultImageAndHides() throws Exception {
    DmSplashWindow splash = new DmSplashWindow();
    splash.setDelay(0);
    splash.showSplash();
    // Waiting on an empty event-thread task lets the work showSplash queued run before the
    // asserts.
    SwingUtilities.invokeAndWait(new Runnable() {
      public void run() {
      }
    });
    assertTrue(splash.isVisible());
    assertTrue(splash.getWidth() >= 320);
    splash.hideSplash();
    assertFalse(splash.isVisible());
    splash.dispose();
  }
}
