/*
 * Shows an undecorated, centered image window for a minimum time. showSplash displays it on the
 * event thread and records when it appeared. hideSplash blocks the calling thread until delay
 * milliseconds have passed since then, and only then hides it.
 */
package com.dm.ui;

import com.dm.util.ImageFactory;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;

/**
 * 闪现窗口
 *
 */
public class DmSplashWindow extends JWindow {
  private JLabel imageLabel;
  private String defaultImage = "splash.jpg";
  /**
   * Minimum display time in milliseconds, counted from when the window actually appeared.
   */
  private long delay = 2000; //2 seconds

  private long start,end,elapse;
  private long remain;


  public DmSplashWindow() {
    dmInit();
    initSplash(defaultImage);
  }

  public DmSplashWindow(String image) {
    dmInit();
    initSplash(image);
  }

  public void dmInit() {
    imageLabel = new JLabel();
    imageLabel.setBorder(BorderFactory.createLineBorder(Color.black,1));
    getContentPane().add(imageLabel);
  }

  public void initSplash(String filename) {
    ImageIcon image;
    try {
      image=ImageFactory.getIcon(filename);
    } catch (Exception ex) {
      image=null;
      ex.printStackTrace();
    }
    // A missing or failing image leaves the label without an icon, and then showSplash does
    // nothing.
    if(image==null) return;

    imageLabel.setIcon(image);
  }

  public void initSplash(Icon image) {
    if(image==null) return;
    imageLabel.setIcon(image);
  }

  public void showSplash() {
    if(isVisible()==true || imageLabel.getIcon()==null) return;
    pack();
    DmUI.centerWindow(this);

    //在事件线程中显示并记录开始时间
    Runnable showRun = new Runnable() {
      public void run() {
        // start is written on the event thread and read later by hideSplash on the caller's
        // thread.
        start=System.currentTimeMillis();
        show();
      }
    };
    SwingUtilities.invokeLater(showRun);
  }

  public void hideSplash() {
    //如果已经被隐藏，就直接返回了
    if(isVisible()==false) return;

    // If the queued show has not run yet, the window is not visible and the earlier check returns
    // without hiding.
    end=System.currentTimeMillis();
    elapse=end-start;
    // With delay 2000 and 500 ms elapsed, the caller sleeps 1500 ms; at 2000 ms or more it hides
    // at once.
    remain=delay-elapse;

    //first to sleep some time to delay.
    if(remain>0) {
      try {Thread.sleep(remain);} catch(Exception ex) {}
    }
    //hide the window of the splash
    hide();
  }

  public void setDelay(long delay) {
    this.delay=delay;
  }
}
