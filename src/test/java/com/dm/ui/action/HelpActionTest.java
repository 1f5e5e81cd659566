/*
 * Checks that performing a HelpAction asks the broker installed in DmHelp to show the action's
 * topic id.
 */
package com.dm.ui.action;

import static org.junit.Assert.*;

import java.awt.event.ActionEvent;

import org.junit.Test;

import com.dm.help.DmEmptyHelpBroker;
import com.dm.help.DmHelp;

public class HelpActionTest {

  @Test
  public void showsItsTopicThroughTheInstalledBroker() {
    final Object[] shown = new Object[1];
    DmHelp.setHelpBroker(new DmEmptyHelpBroker() {
      public boolean showID(Object o) {
        shown[0] = o;
        return true;
      }
    });
    // The finally block reinstalls the empty broker even when the assert fails, because the broker
    // slot is static and shared with other tests.
    try {
      new HelpAction("topic.main").actionPerformed(new ActionEvent(this, 0, null));
      assertEquals("topic.main", shown[0]);
    } finally {
      DmHelp.setHelpBroker(new DmEmptyHelpBroker());
    }
  }
}
