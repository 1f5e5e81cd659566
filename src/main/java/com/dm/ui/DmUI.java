/*
 * Static helpers shared by the UI classes: the screen size read once, centering of windows,
 * switching the Swing look and feel by a numeric code, the shared UI resource bundle, and default
 * window icons. The private constructor keeps other classes from creating instances.
 */
package com.dm.ui;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.Window;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.UIManager;

/**
 * 用户界面帮助类，主要用来设置风格。为了和swing一致，设置为Swing风格类，如
 * setLookAndFeel(int idx)
 *
 */
public class DmUI {

  //防止外部构造
  private DmUI() {}

  private static DmUI dmUI = new DmUI();

  /**
   * Read once when the class loads, so later screen changes are not seen.
   */
  private static final Dimension screenSize =
      Toolkit.getDefaultToolkit().getScreenSize();

  public static Dimension getScreenSize() {
    return screenSize;
  }

  /**
   * 将窗口在屏幕的中间位置显示
   * @param window 窗口（对话框）
   */
  public static void centerWindow(Window window)
  {
    if(window==null) return;
    Dimension windowSize=window.getSize();

    // A 1024x768 screen and a 250x100 window give location (387, 334). The window is sized first,
    // or a zero size puts its corner at the screen center; a window larger than the screen gets
    // negative coordinates.
    window.setLocation((screenSize.width -windowSize.width)/2,(screenSize.height-windowSize.height)/2);
  }

  /**
   * 由用户选择的风格，对应于LookAndFeel 名字全名，下标即风格编号
   */
  private static String[] lafs=new String[] {
                            "javax.swing.plaf.metal.MetalLookAndFeel",
                            "com.sun.java.swing.plaf.motif.MotifLookAndFeel",
                            "com.sun.java.swing.plaf.windows.WindowsLookAndFeel",
                            "com.sun.java.swing.plaf.mac.MacLookAndFeel",
                            "com.dm.plaf.dm.DmLookAndFeel"};

  /**
   * The negative codes choose the platform's system or cross-platform look and feel; codes 0 to 4
   * index lafs directly, so they must match its order.
   */
  public static final int LAF_SYSTEM  = -2;
  public static final int LAF_CROSS   = -1;

  public static final int LAF_METAL   =  0;
  public static final int LAF_MOTIF   =  1;
  public static final int LAF_WINDOWS =  2;
  public static final int LAF_MAC     =  3;
  public static final int LAF_DM4     =  4;

  public static void setLookAndFeel(int idx) {
    String lafName;

    switch(idx) {
      case LAF_SYSTEM:
           lafName=UIManager.getSystemLookAndFeelClassName();
           break;
      case LAF_CROSS:
           lafName=UIManager.getCrossPlatformLookAndFeelClassName();
           break;
      case LAF_METAL:
      case LAF_MOTIF:
      case LAF_WINDOWS:
      case LAF_MAC:
      case LAF_DM4:
           lafName=lafs[idx];
           break;
      // Any other code leaves the current look and feel unchanged.
      default:
           return;
    }

    try{
      // Components already on screen keep their old look until their UI is updated; a class that
      // cannot be loaded only prints a stack trace.
      UIManager.setLookAndFeel(lafName);
    }
    catch(Exception ex){
      ex.printStackTrace();
    }
  }

  //用户界面资源包:
  private static ResourceBundle res=ResourceBundle.getBundle("resource.ResDmLib");

  /**
   * 返回用户界面资源包
   */
  public static ResourceBundle getResourceBundle() {
    // Loaded during class initialization, so a missing bundle makes loading DmUI itself fail.
    return res;
  }

  /**
   * 设置窗口图标，同时作为框架、对话框和窗口的缺省图标
   */
  public static void setFrameIcon(JFrame frame, ImageIcon imageIcon) {
    // These UIManager keys are process-wide defaults shared by all windows that read them; only
    // the given frame gets the icon applied directly.
    UIManager.put("Frame.icon", imageIcon);
    UIManager.put("Dialog.icon", imageIcon);
    UIManager.put("Window.icon", imageIcon);

    frame.setIconImage(imageIcon.getImage());
  }

  /**
   * 内部窗口的图标设置，与之相类
   */
  public static void setFrameIcon(JInternalFrame frame, ImageIcon imageIcon) {

    UIManager.put("Frame.icon", imageIcon);
    UIManager.put("Dialog.icon", imageIcon);
    UIManager.put("Window.icon", imageIcon);

    frame.setFrameIcon(imageIcon);
  }
}
