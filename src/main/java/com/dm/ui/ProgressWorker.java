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
    int delta = dlg.getMin();
    // Counts from min up to max by 1, pausing 5 ms each step; at 1000 steps that is about 5
    // seconds.
    while(delta < dlg.getMax()) {
      delta = delta + 1;
      dlg.setNote("value = "+delta);
      dlg.setValue(delta);
      try {
        Thread.sleep(5);
      }
      catch(Exception ex) {
        ex.printStackTrace();
      }
    }
  }
}
