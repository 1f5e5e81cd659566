package com.dm.ui;

import com.dm.util.DmUtil;
import com.dm.util.ImageFactory;

import com.dm.dmbase.version.Version;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

public class DmAboutDialog extends JDialog{
	private String tool;
  private JLabel imageLbl = new JLabel();
  private JLabel versionLbl = new JLabel();
  JLabel wwwLbl = new JLabel();
  private JLabel copyrightLbl = new JLabel();
  private JButton okBtn = new JButton();
  private JPanel centerPanel = new JPanel();
  private JPanel southPanel = new JPanel();
  private Container contentPane;

  private Action okAction = new AbstractAction(){
    public void actionPerformed(ActionEvent e){
      dispose();
    }
  };

  /**
   * Static so the bundle can already be read in the super(...) call, which runs before any
   * instance field is initialized.
   */
  private static ResourceBundle res = DmUI.getResourceBundle();
  public DmAboutDialog(Frame parent, String tool) {
  	super(parent, res.getString("title.about.text"), true);
  	this.tool = tool;
    setResizable(false);

    setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
    initDialog();

    // Pack runs after initDialog so the size fits the added components, and centering follows pack
    // so it uses that final size.
    pack();
    DmUI.centerWindow(this);
  }
  
  public DmAboutDialog(JDialog parent,String tool){
    super(parent, res.getString("title.about.text"), true);
    this.tool = tool;
    setResizable(false);
    setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
    initDialog();

    pack();
    DmUI.centerWindow(this);  	
  }


  private void initDialog(){
    contentPane = this.getContentPane();
    contentPane.setLayout(new BorderLayout());

    // The image name comes from the lowercased tool name, so "Manager" gives "about_manager.png";
    // a null tool throws NullPointerException here.
    imageLbl.setIcon(ImageFactory.getIcon("about_"+tool.toLowerCase()+".png"));
    versionLbl.setText(tool +" "+ Version.getVersion());
    wwwLbl.setText(res.getString("label.www.text"));
    wwwLbl.setForeground(Color.BLUE);
    wwwLbl.setCursor(new Cursor(Cursor.HAND_CURSOR));
    wwwLbl.addMouseListener(new MouseAdapter(){
      public void mouseClicked(MouseEvent e){
        if (SwingUtilities.isLeftMouseButton(e)){
          DmUtil.openURL(wwwLbl.getText());
        }
      }
    });

    centerPanel.setBorder(BorderFactory.createEmptyBorder(10, 20, 15, 20));
    // Two rows, with the version above the web label.
    centerPanel.setLayout(new GridLayout(2, 1));
    centerPanel.add(versionLbl);
    centerPanel.add(wwwLbl);
    copyrightLbl.setText(res.getString("label.copyright.text"));
    okAction.putValue(Action.NAME, res.getString("button.ok.text"));
    okBtn.setAction(okAction);
    okBtn.setPreferredSize(new Dimension(75, 28));

    southPanel.setBorder(BorderFactory.createEmptyBorder(10, 20, 15, 20));
    southPanel.setLayout(new BorderLayout());
    southPanel.add(copyrightLbl, BorderLayout.CENTER);
    southPanel.add(okBtn, BorderLayout.EAST);

    contentPane.add(imageLbl, BorderLayout.NORTH);
    contentPane.add(centerPanel, BorderLayout.CENTER);
    contentPane.add(southPanel, BorderLayout.SOUTH);

    // Both keys map to the "OK" key, which the action map below binds to okAction, so either key
    // closes the dialog while focus is anywhere in the window.
    getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).
        put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "OK");
    getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).
        put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "OK");
    getRootPane().getActionMap().put("OK", okAction);
  }

  public static void main(String[] args){
    // The cast picks the Frame constructor, since a bare null would match both the Frame and the
    // JDialog overloads.
    DmAboutDialog dlg = new DmAboutDialog((Frame) null, args.length > 0 ? args[0] : "Manager");
    // Modal show blocks here until the dialog is closed.
    dlg.show();
    // Explicit exit so the JVM ends even though AWT threads may still be alive.
    System.exit(0);
  }
}
