/*
 * Read-only access to three identifying strings: a name, a version and a build.
 */
package com.dm.util;

public interface DmVerCheckable {

  public String getNameID();

  public String getVersionID();

  public String getBuildID();
}
