/*
 * Tests that a DmAbstractConsoleNode reports each text, icon and status change to its listener in
 * call order. Each report is a DmConsoleNodeEvent with type 1, 0 and 6 respectively, and the node
 * as its source.
 */
package com.dm.ui;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import javax.swing.ImageIcon;

import org.junit.Test;

public class DmAbstractConsoleNodeTest {

  @Test
  public void listenerIsToldOfTextIconAndStatusChanges() {
    // The empty anonymous subclass only makes the abstract class instantiable.
    DmAbstractConsoleNode node = new DmAbstractConsoleNode("a") {};
    final List<DmConsoleNodeEvent> events = new ArrayList<DmConsoleNodeEvent>();
    node.addConsoleNodeListener(new Observer() {
      public void update(Observable o, Object arg) {
        events.add((DmConsoleNodeEvent) arg);
      }
    });
    node.setNodeText("b");
    node.setNodeIcon(new ImageIcon(), 2);
    node.setNodeStatus(3);

    // Exactly three events, one per setter call; registering the listener raises none.
    assertEquals(3, events.size());
    assertEquals(1, events.get(0).getType());
    assertEquals("b", events.get(0).getValue());
    assertEquals(0, events.get(1).getType());
    assertEquals(6, events.get(2).getType());
    assertEquals(3, events.get(2).getValue());
    assertSame(node, events.get(2).getSource());
  }
}
