/*
 * Checks that a DmAction built from a key takes its name and tooltip from the bundle entries
 * action.<key>.text and action.<key>.tooltips. It also gets an ImageIcon and has the key as its
 * CATALOG. actionPerformed hands the very same event on to the listener that was set.
 */
package com.dm.ui;

import static org.junit.Assert.*;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.ImageIcon;

import org.junit.Test;

public class DmActionTest {

  @Test
  public void takesItsValuesFromTheBundleAndHandsOnActions() {
    ResourceBundle res = DmUI.getResourceBundle();
    DmAction act = new DmAction("help");
    assertEquals(res.getString("action.help.text"), act.getValue(Action.NAME));
    assertEquals(res.getString("action.help.tooltips"), act.getValue(Action.SHORT_DESCRIPTION));
    assertTrue(act.getValue(Action.SMALL_ICON) instanceof ImageIcon);
    assertEquals("help", act.getValue(DmAction.CATALOG));

    // A one-slot array lets the anonymous listener record the event, since it can capture only
    // final locals.
    final ActionEvent[] got = new ActionEvent[1];
    act.setActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        got[0] = e;
      }
    });
    ActionEvent e = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "x");
    act.actionPerformed(e);
    // assertSame shows the event object itself is passed on, not a new one.
    assertSame(e, got[0]);
  }
}
