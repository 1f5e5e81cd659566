/*
 * Loads Swing icons by file name and caches them per File: absolute names are read from disk,
 * relative names from the classpath under /com/dm/util/images/.
 */
package com.dm.util;

import java.io.File;
import java.net.URL;
import java.util.HashMap;

import javax.swing.ImageIcon;

public class ImageFactory {
  private static HashMap cache = new HashMap(10);

  public static ImageIcon getIcon(String fileName) {
    if ( (fileName == null) || (fileName.length() == 0)) {
      DmUtil.debug("Invalid image file name");
      return null;
    }

    File f = new File(fileName);
    // A missing file is cached as null, and since get returns null for it, the lookup is repeated
    // on every later call.
    ImageIcon icon = (ImageIcon) cache.get(f);
    if (icon != null) {
      return icon;
    }

    if (f.isAbsolute()) {
      if (f.exists()) {
        icon = new ImageIcon(fileName);
      }
      else {
        DmUtil.debug(fileName + " does not exist!");
      }
    }
    else {
      URL url = ImageFactory.class.getResource("/com/dm/util/images/" +
                                               fileName);
      if (url != null) {
        icon = new ImageIcon(url);
      }
      else {
        DmUtil.debug(fileName + " does not exist!");
      }
    }
    cache.put(f, icon);
    return icon;
  }

}
