package com.dm.plaf.dm;

import javax.swing.plaf.metal.MetalLookAndFeel;

/**
 * The DM look and feel (DmUI.LAF_DM4): Metal under its own name.
 */
public class DmLookAndFeel extends MetalLookAndFeel {

  public String getName() {
    return "DM";
  }

  public String getID() {
    return "DM";
  }

  public String getDescription() {
    return "The DM look and feel";
  }
}
