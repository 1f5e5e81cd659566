/*
 * Tests that DmNodeCellRenderer picks the icon slot matching the state it is given. Selected gives
 * slot 4, expanded gives slot 1, leaf gives slot 2, and none of these gives slot 0. An empty leaf
 * slot falls back to slot 0.
 */
package com.dm.ui;

import static org.junit.Assert.*;

import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.Test;

public class DmNodeCellRendererTest {

  @Test
  public void drawsTheSlotOfEachStateAndFallsBackToSlotZero() {
    DmAbstractConsoleNode node = new DmAbstractConsoleNode("n") {};
    ImageIcon[] icons = new ImageIcon[5];
    for (int i = 0; i < icons.length; i++) {
      // Five distinct ImageIcons let assertSame tell exactly which slot the renderer used.
      icons[i] = new ImageIcon();
      node.setNodeIcon(icons[i], i);
    }
    DefaultMutableTreeNode value = new DefaultMutableTreeNode(node);
    DmNodeCellRenderer r = new DmNodeCellRenderer();
    JTree tree = new JTree();

    // After the value come selected, expanded, leaf, row and hasFocus, so each call below turns on
    // one state.
    r.getTreeCellRendererComponent(tree, value, false, false, false, 0, false);
    assertSame(icons[0], r.getIcon());
    r.getTreeCellRendererComponent(tree, value, true, false, false, 0, false);
    assertSame(icons[4], r.getIcon());
    r.getTreeCellRendererComponent(tree, value, false, true, false, 0, false);
    assertSame(icons[1], r.getIcon());
    r.getTreeCellRendererComponent(tree, value, false, false, true, 0, false);
    assertSame(icons[2], r.getIcon());

    // Clearing slot 2 and rendering as a leaf again shows the fallback to slot 0.
    node.setNodeIcon(null, 2);
    r.getTreeCellRendererComponent(tree, value, false, false, true, 0, false);
    assertSame(icons[0], r.getIcon());
  }
}
