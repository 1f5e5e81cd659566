package com.dm.dmbase.version;

public class Version{

  /**
   * Returned unchanged by getVersion; nothing in this class assigns it again.
   */
  private static String version  = "V5.0.6.10.101";



  public Version(){
	
  }

/**
 * Gets the version
 * @return Returns a String <code>version</code>
 */
public static String getVersion(){
  return version;
}

}
