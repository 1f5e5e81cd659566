/*
 * Provides a modal dialog base whose constructors all lead into dmSetupUI, which builds a fixed
 * layout: a central content panel, an image panel on the west, and a bottom strip with help
 * buttons on the left and action buttons on the right. getContentPane is overridden to return the
 * inner central panel, so content goes there rather than into the real root pane. setImage,
 * setHelpID and addAction fill the other regions. A subclass that overrides dmSetupUI calls the
 * super version first, because the panels and the accessors' values are created there.
 */
package com.dm.ui;

import com.dm.help.DmHelp;
import com.dm.ui.action.HelpAction;
import com.dm.util.ImageFactory;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GraphicsConfiguration;
import java.awt.HeadlessException;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

/**
 * 对话框基类
 *
 */
public class DmDialog extends JDialog {
  /**
   * Field initializers run after the JDialog constructor and before the constructor body, so res
   * is already set when dmSetupUI runs.
   */
  protected ResourceBundle res = DmUI.getResourceBundle();
  /**
   * Inner panel returned by the overridden getContentPane; it sits in the CENTER of the real
   * content pane.
   */
  private JPanel          contentPane;  //主区域
  private JPanel          imagePane;    //左侧图片区域
  private JPanel          actionPane;   //右侧按钮区域
  private JPanel          helpPane;     //左侧帮助按钮区域

  //constructors

  public DmDialog() throws HeadlessException {
    // dmSetupUI runs inside every constructor, so a subclass override runs before that subclass's
    // own field initializers.
    dmSetupUI();
  }

  public DmDialog(Frame owner) throws HeadlessException {
    super(owner);
    dmSetupUI();
  }

  public DmDialog(Frame owner, boolean modal) throws HeadlessException {
    super(owner, modal);
    dmSetupUI();
  }

  public DmDialog(Frame owner, String title) throws HeadlessException {
    super(owner, title);
    dmSetupUI();
  }

  public DmDialog(Frame owner, String title, boolean modal) throws HeadlessException {
    super(owner, title, modal);
    dmSetupUI();
  }

  public DmDialog(Frame owner, String title, boolean modal, GraphicsConfiguration gc) {
    super(owner, title, modal, gc);
    dmSetupUI();
  }

  public DmDialog(Dialog owner) throws HeadlessException {
    super(owner);
    dmSetupUI();
  }

  public DmDialog(Dialog owner, boolean modal) throws HeadlessException {
    super(owner, modal);
    dmSetupUI();
  }

  public DmDialog(Dialog owner, String title) throws HeadlessException {
    super(owner, title);
    dmSetupUI();
  }

  public DmDialog(Dialog owner, String title, boolean modal) throws HeadlessException {
    super(owner, title, modal);
    dmSetupUI();
  }

  public DmDialog(Dialog owner, String title, boolean modal, GraphicsConfiguration gc) throws HeadlessException {
    super(owner, title, modal, gc);
    dmSetupUI();
  }


  /**
   * 取主区域，修改对话框内容只需要关注此即可，不能使用setContentPane
   */
  public Container getContentPane() {
    // Because this hides JDialog's own content pane, dmSetupUI reaches the real one through
    // super.getContentPane().
    return contentPane;
  }


  /**
   * 取图片区域（左侧）
   */
  public JPanel getImagePane() {
    return imagePane;
  }

  /**
   * 取按钮区域（右侧）
   */
  public JPanel getActionPane() {
    return actionPane;
  }

  /**
   * 设置图片区域中的图片，图片取不到时图片区域为空
   * @param img picture filename
   * @return 是否设置了图片
   */
  public boolean setImage(String img) {
    // Clearing first means a missing icon leaves the image panel empty rather than keeping the
    // previous picture.
    imagePane.removeAll();

    ImageIcon icon = getImageIcon(img);
    if (icon == null)
      return false;

    JLabel lbl = new JLabel(icon);
    imagePane.add(lbl, BorderLayout.CENTER);
    return true;
  }

  /**
   * 设置帮助图标
   *
   * @param id 帮助主题编号
   */
  public boolean setHelpID(String id)
  {
    // Each call adds one more button, so calling twice shows two help buttons; the same id goes to
    // HelpAction and to the broker registration for the button.
    Action act=new HelpAction(id);
    JButton btn = new JButton(act);
    DmHelp.getHelpBroker().enableHelpOnButton(btn, id);
    helpPane.add(btn);
    // Always true; the result carries no failure information.
    return true;
  }

  /**
   * 追加动作按钮
   */
  public boolean addAction(Action act) {
    // Buttons appear in call order inside the right-aligned action panel.
    JButton btn = new JButton(act);
    actionPane.add(btn);
    return true;
  }

  /**
   * 取资源包
   */
  public java.util.ResourceBundle getResourceBundle() {
    return res;
  }

  /**
   * 设置资源包
   * @param res ResourceBundle
   */
  public void setResourceBundle(java.util.ResourceBundle res) {
    this.res = res;
  }

  /**
   * 取图片
   * @param imagepath 图片路径（相对）
   */
  public ImageIcon getImageIcon(String imagepath) {
    return ImageFactory.getIcon(imagepath);
  }

  /**
   * 初始化
   *
   */
  protected void dmSetupUI() {
    //对话框置为模式状态且在关闭时自动撤销
    setModal(true);
    // Closing disposes the dialog rather than only hiding it; subclasses may change both settings
    // after calling this method.
    setDefaultCloseOperation(DISPOSE_ON_CLOSE);

    // super is needed because getContentPane returns the inner panel, which is not yet created
    // here; the default root content pane is a JPanel.
    JPanel pane=(JPanel)super.getContentPane();
    pane.setLayout(new BorderLayout());
    // Leaves 5 pixels above and below and 10 on the left and right around every region.
    pane.setBorder(BorderFactory.createEmptyBorder(5, 10, 5, 10));

    //主区域
    contentPane = new JPanel();
    contentPane.setLayout(new BorderLayout());
    pane.add(contentPane,BorderLayout.CENTER);

    //左侧图片区域
    imagePane=new JPanel();
    imagePane.setLayout(new FlowLayout(FlowLayout.LEADING));
    pane.add(imagePane,BorderLayout.WEST);

    //底部按钮区
    JPanel bottomPane=new JPanel();
    // The separator is a gray 1-pixel top line with a white 1-pixel line under it; the outer empty
    // border adds 10 pixels of space above it and 5 on each side.
    Border grayLine = BorderFactory.createMatteBorder(1, 0, 0, 0, Color.GRAY);
    Border whiteLine  = BorderFactory.createMatteBorder(1, 0, 0, 0, Color.WHITE);
    Border lineBorder = BorderFactory.createCompoundBorder(grayLine, whiteLine);
    Border paddingBorder  = BorderFactory.createEmptyBorder(10, 5, 0, 5);
    Border border = BorderFactory.createCompoundBorder(paddingBorder, lineBorder);
    bottomPane.setBorder(border);
    // A horizontal BoxLayout lets the glue added below push the two button panels apart.
    bottomPane.setLayout(new BoxLayout(bottomPane,BoxLayout.X_AXIS));
    pane.add(bottomPane,BorderLayout.SOUTH);

    //左侧帮助按钮
    helpPane=new JPanel();
    helpPane.setLayout(new FlowLayout(FlowLayout.LEFT));
    //右侧按钮区
    actionPane=new JPanel();
    actionPane.setLayout(new FlowLayout(FlowLayout.RIGHT));
    //装入底部按钮区
    bottomPane.add(helpPane);
    // The glue takes all spare width, so help stays at the left end and actions at the right end
    // as the dialog widens.
    bottomPane.add(Box.createHorizontalGlue());
    bottomPane.add(actionPane);
  }
}
