package com.dm.ui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

/**
 * 进度条对话框
 *
 */
public class DmProgressDialog extends DmDialog {
  private int min   = 0;
  private int max   = 100;
  private int value = 0;
  private String note = "begin";
  private JProgressBar bar;
  private JLabel lblNote;

  protected void dmSetupUI() {
    super.dmSetupUI();

    // Clicking the close box does nothing; the dialog hides itself when the value reaches max.
    setModal(true);
    setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);

    JPanel contentPane=(JPanel)getContentPane();
    contentPane.setLayout(new BorderLayout(5,10));

    JPanel parentContentPane=(JPanel)contentPane.getParent();
    //用空面板取代底部的按钮区
    parentContentPane.add(new JPanel(),BorderLayout.SOUTH);

    //构造两个对象
    JPanel pNote=new JPanel();
    pNote.setLayout(new BorderLayout());
    lblNote=new JLabel(note);
    pNote.add(lblNote, BorderLayout.CENTER);
    pNote.setBorder(BorderFactory.createEmptyBorder(10,10,10,10));

    JPanel pBar = new JPanel();
    bar=new JProgressBar(min,max);
    pBar.setLayout(new BorderLayout());
    pBar.add(bar, BorderLayout.CENTER);
    pBar.setBorder(BorderFactory.createEmptyBorder(10,10,10,10));

    //设置版面内容
    contentPane.setLayout(new GridLayout(2,1));
    contentPane.add(pNote);
    contentPane.add(pBar);
    //显示大小
    contentPane.setPreferredSize(new Dimension(250,100));

    pack();

    //居中显示（相对于屏幕而言）
    DmUI.centerWindow(this);
  }

  /**
   * get max value of progress bar
   * @return max value
   */
  public synchronized int getMax() {
    return max;
  }

  /**
   * get min value from progress bar
   * @return min value
   */
  public synchronized int getMin() {
    return min;
  }

  /**
   * get current value of progress bar
   * @return value
   */
  public synchronized int getValue() {
    return value;
  }

  /**
   * set max value of progress bar
   * @param max max value of progress bar
   */
  public synchronized void setMax(int max) {
    this.max = max;
    bar.setMaximum(this.max);
  }

  /**
   * set min value of progress bar
   * @param min value
   */
  public synchronized void setMin(int min) {
    this.min = min;
    bar.setMinimum(this.min);
  }

  /**
   * set current value
   * @param value value of progress bar
   */
  public synchronized void setValue(int value) {
    if(value > max) value = max;
    this.value = value;
    redraw();
    // Reaching max hides the dialog, which releases a modal show() call.
    if(value >= max) { //close dialog
      setVisible(false);
    }
  }

  /**
   * step progress bar value
   * @param step 如果step < 0,则向回退步
   */
  public synchronized void step(int step) {
    // Field is clamped to max but not to min, so a large negative step can go below min.
    value += step;
    if(value > max) value = max;
    redraw();
    if(value >= max) {
      setVisible(false);
    }
  }

  /**
   * 进度条说明
   * @param note java.lang.String
   */
  public void setNote(String note) {
    this.note = note;
    redraw();
  }

  /**
   * Label and bar are updated on the event thread, so worker threads may call the setters; the
   * values read are those current when the task runs.
   */
  private void redraw() {
    Runnable r = new Runnable() {
      public void run() {
        lblNote.setText(note);
        bar.setValue(value);
      }
    };
    SwingUtilities.invokeLater(r);
  }



  public static void main(String args[]) throws Exception{
    DmProgressDialog dlg=new DmProgressDialog();
    Thread worker=new ProgressWorker("demo",dlg);

    dlg.setMin(0);
    dlg.setMax(1000);


    worker.start();
    System.out.println("task is begin");

    dlg.pack();
    // Modal show blocks here until the worker drives the value to max and the dialog hides.
    dlg.show();

    System.out.println("task is complete");
    System.exit(0);
  }

}
