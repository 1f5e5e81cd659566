package com.dm.ui;

import java.util.EventObject;

/**
 * Change of a console node, handed to its listeners: type 1 text, 0 icon, 6 status changed.
 */
public class DmConsoleNodeEvent extends EventObject {
  private int type;
  private Object value;

  public DmConsoleNodeEvent(Object source, int type, Object value) {
    super(source);
    this.type = type;
    this.value = value;
  }

  public int getType() {
    return type;
  }

  public Object getValue() {
    return value;
  }
}
