/*
 * Runs a sample main window built on DmMainFrame. dmInit registers exit, help, about and dialog
 * actions and puts a JTree of three console nodes in the content pane. main sets the look and
 * feel, shows a splash window, and builds and centres the frame; it then swaps the splash for the
 * frame on the event thread. All three nodes share one Observer, so any node event reaches the
 * status bar as node text plus value. Selecting a row sets that node's status to the row index,
 * which raises such an event.
 */
package com.dm.example;

import com.dm.ui.*;
import com.dm.ui.action.*;
import com.dm.util.ImageFactory;
import java.awt.event.*;
import java.util.Observable;
import java.util.Observer;
import javax.swing.*;
import javax.swing.event.*;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * 示例程序：DM风格，闪现窗口，主窗口的动作和控制台节点树，节点状态显示在状态条上
 */
public class DmExample extends DmMainFrame {

  /** 带图标的控制台节点，树中显示其文字 */
  static class Node extends DmAbstractConsoleNode {
    /**
     * The icon is set before the listener is added, so that change is not reported; later text,
     * icon and status changes are.
     */
    Node(String text, Observer listener) {
      super(text);
      setNodeIcon(ImageFactory.getIcon("node.gif"));
      addConsoleNodeListener(listener);
    }
    /**
     * The node text is both the tree label and the event source shown in status messages.
     */
    public String toString() {
      return getNodeText();
    }
  }

  public void dmInit() throws Exception {
    setTitle("DmExample");
    addAction(new ExitAction());
    addAction(new HelpAction("example"));
    DmAction about = new DmAction("about");
    about.setActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        new DmAboutDialog(DmExample.this, "Manager").setVisible(true);
      }
    });
    addAction(about);
    DmAction dialog = new DmAction("dialog");
    dialog.setActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // Final so the shared close listener can dispose it; OK and Cancel both just close the
        // dialog.
        final DmDialog dlg = new DmDialog(DmExample.this, "DmDialog");
        ActionListener close = new ActionListener() {
          public void actionPerformed(ActionEvent e) {
            dlg.dispose();
          }
        };
        DmAction ok = new OkAction(), cancel = new CancelAction();
        ok.setActionListener(close);
        cancel.setActionListener(close);
        dlg.setImage("about_manager.png");
        dlg.addAction(ok);
        dlg.addAction(cancel);
        dlg.setHelpID("example.dialog");
        dlg.pack();
        DmUI.centerWindow(dlg);
        dlg.setVisible(true);
      }
    });
    addAction(dialog);
    //节点的事件显示在状态条上
    Observer status = new Observer() {
      public void update(Observable o, Object arg) {
        // The cast relies on this observer being registered only with Node instances, whose events
        // are DmConsoleNodeEvents.
        DmConsoleNodeEvent evt = (DmConsoleNodeEvent) arg;
        setStatus(evt.getSource() + ": " + evt.getValue());
      }
    };
    DefaultMutableTreeNode root = new DefaultMutableTreeNode(new Node("Console", status));
    root.add(new DefaultMutableTreeNode(new Node("Server", status)));
    root.add(new DefaultMutableTreeNode(new Node("Database", status)));
    final JTree tree = new JTree(root);
    tree.setCellRenderer(new DmNodeCellRenderer());
    tree.addTreeSelectionListener(new TreeSelectionListener() {
      public void valueChanged(TreeSelectionEvent e) {
        DefaultMutableTreeNode n = (DefaultMutableTreeNode) tree.getLastSelectedPathComponent();
        // The selection is null when it is cleared. The status is the row of the new lead path:
        // with Console expanded, selecting Server gives 1.
        if (n != null) ((Node) n.getUserObject()).setNodeStatus(tree.getRowForPath(e.getNewLeadSelectionPath()));
      }
    });
    getContentPane().add(new JScrollPane(tree));
  }

  public static void main(String[] args) {
    DmUI.setLookAndFeel(DmUI.LAF_DM4);
    final DmSplashWindow splash = new DmSplashWindow();
    splash.showSplash();
    final DmExample frame = new DmExample();
    frame.pack();
    DmUI.centerWindow(frame);
    // Queued after showSplash's own task, so the splash is up before it is hidden.
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        splash.hideSplash();
        frame.setVisible(true);
      }
    });
  }
}
