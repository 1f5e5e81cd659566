/*
 * Tests DmHelp's static broker slot. Calls go to whichever broker was last set, a broker that
 * throws yields false, and loading by class name installs only a real DmHelpBroker. The tracking
 * button carries a 16-pixel icon. After each test the empty broker is reinstalled because the slot
 * is shared across tests.
 */
package com.dm.help;

import static org.junit.Assert.*;

import javax.swing.JButton;

import org.junit.After;
import org.junit.Test;

public class DmHelpTest {

  @After
  public void restoreBroker() {
    DmHelp.setHelpBroker(new DmEmptyHelpBroker());
  }

  @Test
  public void forwardsToTheBrokerSetAndAnswersFalseWhenItThrows() {
    final Object[] shown = new Object[1];
    DmHelp.setHelpBroker(new DmEmptyHelpBroker() {
      public boolean showID(Object o) {
        shown[0] = o;
        return true;
      }

      public boolean showDefaultHelpID() {
        // Throwing here shows that DmHelp turns a broker failure into false instead of passing the
        // exception on.
        throw new IllegalStateException();
      }
    });
    assertTrue(DmHelp.showID("topic"));
    assertEquals("topic", shown[0]);
    assertFalse(DmHelp.showDefaultHelpID());
  }

  @Test
  public void loadsABrokerByGoodNameOnly() {
    DmHelpBroker b = DmHelp.loadHelpBroker("com.dm.help.DmEmptyHelpBroker");
    assertTrue(b instanceof DmEmptyHelpBroker);
    assertSame(b, DmHelp.getHelpBroker());
    // String is not a DmHelpBroker and Missing does not exist; both give null, and the next assert
    // shows the earlier broker stays installed.
    assertNull(DmHelp.loadHelpBroker("java.lang.String"));
    assertNull(DmHelp.loadHelpBroker("com.dm.help.Missing"));
    assertSame(b, DmHelp.getHelpBroker());
  }

  @Test
  public void trackingButtonHasItsIcon() {
    JButton b = DmHelp.getTrackingButton();
    assertNotNull(b.getIcon());
    assertEquals(16, b.getIcon().getIconWidth());
  }
}
