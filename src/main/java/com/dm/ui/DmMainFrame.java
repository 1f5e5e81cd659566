/*
 * Provides a main-window base: the constructor builds a menu bar, a toolbar at the top, a central
 * content panel and a read-only status field at the bottom, then calls the dmInit hook, where
 * subclasses add their components. getContentPane is overridden to return the central panel.
 * Actions are registered through addAction, which first removes any earlier copy and then puts the
 * action into the toolbar and into a menu named by its CATALOG value. Menus are found by their
 * untranslated names, while their shown text comes from the resource bundle.
 */
package com.dm.ui;

import com.dm.util.ImageFactory;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JToolBar;

/**
 * 应用程序主窗口（基类），一般是SDI方式
 *
 */
public class DmMainFrame extends JFrame {
  protected ResourceBundle res = DmUI.getResourceBundle();
  /**
   * Preferred size of the root content pane, applied once in dmSetupUI before pack.
   */
  private int              PREFERRED_WIDTH  = 800; //preferred Width
  private int              PREFERRED_HEIGHT = 600; //preferred High
  private Dimension        HGAP = new Dimension(1,5); //水平间隔
  private Dimension        VGAP = new Dimension(5,1); //垂直间隔

  private JPanel           contentPane=null; //主区域
  private JMenuBar         mainMenuBar=null; //菜单条
  private JToolBar         mainToolBar=null; //工具条
  private JTextField       statusBar=null;   //状态条

  //constructors
  public DmMainFrame() {
    // The layout is built before dmInit, so the hook can already use getContentPane, the menu bar
    // and the toolbar; any exception from dmInit prints its stack trace and ends the process with
    // status -1.
    dmSetupUI();
    try {
      dmInit(); //由子类负责加载，包括组件等
    }
    catch (Exception ex) {
      ex.printStackTrace();
      System.exit(-1);
    }
  }

  public void dmInit() throws Exception {
  }

  /**
   * 取主区域，修改窗口内容只需要关注此即可，不能使用setContentPane
   */
  public Container getContentPane() {
    // Because this hides JFrame's own content pane, dmSetupUI reaches the real one through
    // super.getContentPane().
    return contentPane;
  }

  /**
   * 取主菜单条
   */
  public JMenuBar getMainMenuBar() {
    return mainMenuBar;
  }

  /**
   * 取主工具条
   */
  public JToolBar getMainToolBar() {
    return mainToolBar;
  }

  /**
   * 设置状态
   */
  public void setStatus(String msg) {
    statusBar.setText(msg);
  }

  /**
   * 向主菜单中新增一个具有名字name的子菜单（一级菜单），如果希望多种语言，则在资源包中实现
   * @param name
   */
  public JMenu addMenu(String name)
  {
    // The shown text comes from the key "menu." plus the name, so name file reads key menu.file. A
    // missing key makes getString throw MissingResourceException, and then no menu is added.
    String menuText=this.getResourceBundle().getString("menu."+name);
    JMenu menu=new JMenu(menuText);
    menu.setName(name); //getMenu按名字查找
    // JMenuBar.add returns the menu it was given, so the caller gets the new menu.
    return mainMenuBar.add(menu);
  }

  /**
   * 按名字查找是否已经存在，存在就取对象，否则回到null
   */
  public JMenu getMenu(String name)
  {
    //菜单名字不需要翻译
    // Compares against the untranslated name that addMenu gave the menu, whatever its shown text.
    for (int i=0;i < mainMenuBar.getMenuCount();i++) {
      if (name.equals(mainMenuBar.getMenu(i).getName())) {
        return mainMenuBar.getMenu(i);
      }
    }
    return null;
  }

  /**
   * 向菜单menuName中新增一个act，如果：
   * 没有名字叫menuName的菜单，则先创建该菜单
   * 名字用于翻译
   * @param menuName String
   * @param act Action
   */
  public JMenuItem addMenuItem(String menuName,Action act)
  {
    // An unknown menuName first goes through addMenu, so it needs a resource entry.
    JMenu menu=getMenu(menuName);
    if(menu==null) menu=addMenu(menuName);
    return menu.add(act);
  }

  /**
   * 向菜单和工具条中添加一个动作
   */
  public boolean addAction(Action act) {
    if(act==null) return false;

    removeAction(act); //先检查是否已经存在，存在就先撤销一下

    //这些类别的动作不在主菜单和工具条出现
    String s=(String)act.getValue(DmAction.CATALOG);
    // When CATALOG is null or one of the three excluded values, the action is placed nowhere,
    // although any earlier copy was already removed and true is still returned. Otherwise CATALOG
    // also names the menu: CATALOG "file" puts the action into the menu named file, creating it if
    // needed, and onto the toolbar.
    if(s!=null&&!s.equals("operation")&&
            !s.equals("StartAgentAction")&&
            !s.equals("StopAgentAction")) {
      addMenuItem(s,act); //添加到菜单
      getMainToolBar().add(act); //添加到工具条
    }
    return true;
  }

  /**
   * 从menu和toolbar中撤销某个操作
   * @param act a click_action
   */
  public boolean removeAction(Action act) {
    boolean removedFromMenu = false;
    boolean removedFromToolBar = false;

    if (act == null)
      return false;

    JMenuItem item = null;
    // Compares by identity, not equals, across every item of every top-level menu and then across
    // every toolbar component.
    for (int i = 0; i < getMainMenuBar().getComponentCount(); i++) {
      JMenu topMenu = (JMenu) getMainMenuBar().getComponent(i);
      if (topMenu != null) {
        for (int j = 0; j < topMenu.getMenuComponentCount(); j++) {
          item = (JMenuItem) topMenu.getMenuComponent(j);
          if (item != null && item.getAction() == act) {
            System.out.println("remove in mainmenu:"+act.getValue(Action.NAME));
            topMenu.remove(item);
            removedFromMenu = true;
          }
        }
      }
    }

    for(int i = 0; i < getMainToolBar().getComponentCount(); i++) {
      JButton button = (JButton) getMainToolBar().getComponent(i);
      if (button != null && button.getAction() == act) {
        System.out.println("remove in mainmenubar:"+act.getValue(Action.NAME));
        getMainToolBar().remove(button);
        removedFromToolBar = true;
      }
    }

    // True only when the action was found both in a menu and on the toolbar; a removal from just
    // one still happens but returns false.
    return removedFromMenu && removedFromToolBar;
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
    // super is needed because getContentPane returns the inner panel, which is created below.
    JPanel mainPane=(JPanel)super.getContentPane();
    mainPane.setLayout(new BorderLayout());
    // pack below gives this pane 800 by 600, with the menu bar and frame borders added around it.
    mainPane.setPreferredSize(new Dimension(PREFERRED_WIDTH,PREFERRED_HEIGHT));

    // The toolbar sits on the west side of this top panel, so it keeps its preferred width instead
    // of stretching across.
    JPanel top=new JPanel();
    top.setLayout(new BorderLayout());
    mainPane.add(top,BorderLayout.NORTH);

    //main display area
    contentPane = new JPanel();
    contentPane.setLayout(new BorderLayout());
    mainPane.add(contentPane,BorderLayout.CENTER);

    //status
    statusBar=new JTextField();
    // Read-only for the user; only setStatus changes the text.
    statusBar.setEditable(false);
    mainPane.add(statusBar,BorderLayout.SOUTH);

    //主菜单条
    mainMenuBar=new JMenuBar();
    setJMenuBar(mainMenuBar);

    //主工具条
    mainToolBar=new JToolBar("main");
    mainToolBar.setRollover(true);
    top.add(mainToolBar,BorderLayout.WEST);

    pack();
    // Closing this frame ends the whole process.
    setDefaultCloseOperation(EXIT_ON_CLOSE);
  }
}
