/*
 * Demo thread that raises a progress dialog's value by one every 5 ms, from its minimum to its
 * maximum, updating the note at each step.
 */
package com.dm.ui;

/**
 * 进度条测试线程
 *
 */
class ProgressWorker extends Thread {
  private final DmProgressDialog dlg;

  ProgressWorker(String name, DmProgressDialog dlg) {
    super(name);
    this.dlg = dlg;
  }

  public void run() {
    int value = dlg.getMin();
    while(value < dlg.getMax()) {
      value = value + 1;
      dlg.setNote("value = "+value);
      dlg.setValue(value);
      try {
        Thread.sleep(5);
      }
      catch(Exception ex) {
        ex.printStackTrace();
      }
    }
  }
}
