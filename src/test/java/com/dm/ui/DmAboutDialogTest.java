/*
 * Tests DmAboutDialog. Its title and link text come from DmUI's bundle, its only button disposes
 * it, and a click on the link label hands the bundle's address to the browser, checked through
 * DmUtilTest's log helpers. find is a recursive component search that other tests reuse.
 */
package com.dm.ui;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;

import org.junit.Test;

import com.dm.util.DmUtilTest;

public class DmAboutDialogTest {

  /**
   * Walks the component tree depth first, appending matches to found and returning it; a matching
   * container is both added and searched, so its nested matches follow it.
   */
  static <T extends Component> List<T> find(Container c, Class<T> type, List<T> found) {
    for (Component child : c.getComponents()) {
      if (type.isInstance(child)) found.add(type.cast(child));
      if (child instanceof Container) find((Container) child, type, found);
    }
    return found;
  }

  @Test
  public void showsVersionTitleAndLinkAndOkDisposes() {
    DmAboutDialog dlg = new DmAboutDialog((Frame) null, "Manager");
    List<String> texts = new ArrayList<String>();
    for (JLabel l : find(dlg.getRootPane(), JLabel.class, new ArrayList<JLabel>())) texts.add(l.getText());
    assertTrue(texts.contains("Manager V5.0.6.10.101"));
    assertEquals(DmUI.getResourceBundle().getString("title.about.text"), dlg.getTitle());
    assertEquals(DmUI.getResourceBundle().getString("label.www.text"), dlg.wwwLbl.getText());

    assertTrue(dlg.isDisplayable());
    // The first button found is clicked, and disposal shows as the dialog no longer being
    // displayable.
    find(dlg.getRootPane(), JButton.class, new ArrayList<JButton>()).get(0).doClick();
    assertFalse(dlg.isDisplayable());
  }

  @Test
  public void clickingTheLinkOpensTheBundleAddress() throws Exception {
    File log = DmUtilTest.emptyBrowserLog();
    DmAboutDialog dlg = new DmAboutDialog((Frame) null, "Manager");
    // A synthetic single left click at 1,1 is dispatched straight to the label, so the dialog
    // never has to be shown.
    dlg.wwwLbl.dispatchEvent(new MouseEvent(dlg.wwwLbl, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1,
        false, MouseEvent.BUTTON1));
    DmUtilTest.assertOpened(log, DmUI.getResourceBundle().getString("label.www.text"));
    dlg.dispose();
  }
}
