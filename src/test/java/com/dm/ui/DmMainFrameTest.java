/*
 * Tests how DmMainFrame files actions. Actions sharing a catalog share one menu, and adding the
 * same action twice leaves one entry. Removing the actions empties both the menu and the tool bar.
 * An action in the operation catalog, and one added without setting CATALOG, reach neither menu
 * nor tool bar. setStatus text appears in the first text field of the frame.
 */
package com.dm.ui;

import static org.junit.Assert.*;

import java.util.ArrayList;

import javax.swing.JMenu;
import javax.swing.JTextField;

import org.junit.Test;

import com.dm.ui.action.ExitAction;
import com.dm.ui.action.HelpAction;

public class DmMainFrameTest {

  @Test
  public void actionsOfOneCatalogShareOneMenuOnceEach() {
    DmMainFrame frame = new DmMainFrame();
    DmAction exit = new ExitAction();
    DmAction help = new HelpAction("topic");
    // Putting help in the file catalog makes both actions land in one menu.
    help.putValue(DmAction.CATALOG, "file");
    frame.addAction(exit);
    frame.addAction(help);
    frame.addAction(exit);

    assertEquals(1, frame.getMainMenuBar().getMenuCount());
    JMenu menu = frame.getMenu("file");
    assertEquals(DmUI.getResourceBundle().getString("menu.file"), menu.getText());
    // Two items although exit was added twice.
    assertEquals(2, menu.getMenuComponentCount());
    assertSame(help, menu.getItem(0).getAction());
    assertSame(exit, menu.getItem(1).getAction());
    // One tool bar component for each of the two actions.
    assertEquals(2, frame.getMainToolBar().getComponentCount());
    // A catalog with no actions has no menu, so the lookup gives null.
    assertNull(frame.getMenu("edit"));

    assertTrue(frame.removeAction(exit));
    assertTrue(frame.removeAction(help));
    assertEquals(0, menu.getMenuComponentCount());
    assertEquals(0, frame.getMainToolBar().getComponentCount());
    frame.dispose();
  }

  @Test
  public void operationOrNoCatalogGoesNowhereAndStatusShows() {
    DmMainFrame frame = new DmMainFrame();
    DmAction op = new DmAction("ok");
    op.putValue(DmAction.CATALOG, "operation");
    assertTrue(frame.addAction(op));
    // Both adds report true even though neither action ends up in a menu or on the tool bar.
    assertTrue(frame.addAction(new DmAction("cancel")));
    assertEquals(0, frame.getMainMenuBar().getMenuCount());
    assertEquals(0, frame.getMainToolBar().getComponentCount());

    frame.setStatus("ready");
    // The status bar is found as the first JTextField under the root pane.
    JTextField status = DmAboutDialogTest.find(frame.getRootPane(), JTextField.class,
        new ArrayList<JTextField>()).get(0);
    assertEquals("ready", status.getText());
    frame.dispose();
  }
}
