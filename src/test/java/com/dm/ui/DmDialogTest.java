/*
 * Checks that setImage puts one component in the image pane for a bundled image. For an unknown
 * name it returns false and leaves the pane empty. addAction adds a button bound to that action.
 */
package com.dm.ui;

import static org.junit.Assert.*;

import javax.swing.JButton;

import org.junit.Test;

import com.dm.ui.action.OkAction;

public class DmDialogTest {

  @Test
  public void setsBundledImagesOnlyAndAddsActionButtons() {
    DmDialog dlg = new DmDialog();
    assertTrue(dlg.setImage("ok.gif"));
    assertEquals(1, dlg.getImagePane().getComponentCount());
    assertFalse(dlg.setImage("missing.gif"));
    // The failed call also removed the image the first call added.
    assertEquals(0, dlg.getImagePane().getComponentCount());

    OkAction ok = new OkAction();
    dlg.addAction(ok);
    assertSame(ok, ((JButton) dlg.getActionPane().getComponent(0)).getAction());
    dlg.dispose();
  }
}
