package com.dm.ui;

import javax.swing.ImageIcon;

/**
 * A console tree node: DmNodeCellRenderer draws a tree node whose user object is one with these
 * icons (slots 0 normal, 1 expanded, 2 leaf, 3 focused, 4 selected).
 */
public interface DmConsoleNode {

  public ImageIcon[] getNodeIcons();
}
