/*
 * Checks that DmProgressDialog stays visible below its maximum and hides once step brings the
 * value to it: 9 plus 1 reaches 10.
 */
package com.dm.ui;

import static org.junit.Assert.*;

import org.junit.Test;

public class DmProgressDialogTest {

  @Test
  public void hidesWhenTheValueReachesMax() {
    DmProgressDialog dlg = new DmProgressDialog();
    // Non-modal so setVisible(true) returns at once instead of blocking the test.
    dlg.setModal(false);
    dlg.setMax(10);
    dlg.setVisible(true);
    dlg.setValue(9);
    assertTrue(dlg.isVisible());
    dlg.step(1);
    assertFalse(dlg.isVisible());
    dlg.dispose();
  }
}
