/*
 * Renders tree nodes whose user object is a DmConsoleNode with that node's per-state icons, and
 * leaves all other nodes as the default renderer draws them. Icons are read by position: 0 normal,
 * 1 expanded, 2 leaf, 3 focused, 4 selected; a null slot falls back to slot 0.
 */
package com.dm.ui;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * <p>Title: DmNodeCellRenderer(树节点呈现者)</p>
 *
 *
 */
public class DmNodeCellRenderer extends DefaultTreeCellRenderer {

  /**配置节点的绘制属性*/
  public Component getTreeCellRendererComponent( JTree tree, Object value, boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus ) {
    // The default renderer sets the text, colors and icon first; the code below only replaces the
    // icon.
    super.getTreeCellRendererComponent (tree, value, sel, expanded, leaf, row, hasFocus );
    DefaultMutableTreeNode treeNode=null;
    try {
      treeNode = (DefaultMutableTreeNode)value;
    }
    catch (Exception e) {
      // A value that is not a DefaultMutableTreeNode keeps the default rendering.
      return this;
    }
    //取得指定节点
    Object userObject = treeNode.getUserObject();
    if(!(userObject instanceof DmConsoleNode)) return this;
    DmConsoleNode consoleNode = (DmConsoleNode)userObject;

    //取得节点图标
    ImageIcon icons[]=consoleNode.getNodeIcons();
    // A null array keeps the default icon; otherwise at least five slots are read. Later checks
    // overwrite earlier ones, so focus beats leaf, leaf beats expanded and expanded beats
    // selected, and a selected, focused leaf gets icons[3].
    if(icons==null) return this;

    //如果节点是常态
    if( !sel && !expanded && !leaf && !hasFocus )
      setIcon(icons[0]);
    //如果被选中
    if(sel){
      if(icons[4]==null) {
        if(icons[0]!=null) setIcon(icons[0]);
      }
      else setIcon(icons[4]);
    }
    //如果被扩展
    if(expanded){
      if(icons[1]==null) {
        if(icons[0]!=null) setIcon(icons[0]);
      }
      else setIcon(icons[1]);
    }
    //如果是树叶
    if(leaf){
      if(icons[2]==null) {
        if(icons[0]!=null) setIcon(icons[0]);
      }
      else setIcon(icons[2]);
    }
    //如果获得焦点
    if(hasFocus){
      if(icons[3]==null) {
        if(icons[0]!=null) setIcon(icons[0]);
      }
      else setIcon(icons[3]);
    }
    return this;
  }
}
