/*
 * Tests DmUtil's helpers: opening a URL in the browser, password encrypt and decrypt, host IP
 * lookup, file copy and recursive delete, percent-escape decoding, and environment and home
 * lookups. emptyBrowserLog and assertOpened are public so other tests can check which address the
 * browser got. TemporaryFolder gives each test a fresh folder and removes it afterwards.
 */
package com.dm.util;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DmUtilTest {

  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  /**
   * Writes UTF-8 bytes; FileOutputStream replaces any earlier content of the file.
   */
  private static void write(File f, String text) throws Exception {
    FileOutputStream out = new FileOutputStream(f);
    out.write(text.getBytes("UTF-8"));
    out.close();
  }

  /** The browser stand-in's log, emptied; Maven puts stubs/ first on PATH and names the log. */
  public static File emptyBrowserLog() {
    // Without DM_BROWSER_LOG the test stops here with a hint instead of failing later on a
    // timeout.
    String name = System.getenv("DM_BROWSER_LOG");
    assertNotNull("run through Maven, with stubs/ first on PATH", name);
    File log = new File(name);
    // Deleting first makes a length of zero mean nothing has been opened yet; deleting an absent
    // file just returns false.
    log.delete();
    return log;
  }

  public static void assertOpened(File log, String url) throws Exception {
    // Polls up to 100 times, 100 ms apart, for about 10 seconds, because the browser writes the
    // log later on its own; if the wait runs out, the read below fails.
    for (int i = 0; i < 100 && log.length() == 0; i++) Thread.sleep(100);
    // trim drops surrounding whitespace such as a line end written after the address.
    assertEquals(url, new String(Files.readAllBytes(log.toPath()), "UTF-8").trim());
  }

  @Test
  public void openURLHandsTheAddressToTheBrowser() throws Exception {
    File log = emptyBrowserLog();
    DmUtil.openURL("http://localhost/dmlib");
    assertOpened(log, "http://localhost/dmlib");
  }

  @Test
  public void passwordSurvivesEncryptAndDecrypt() {
    String enc = DmUtil.encryptPassword("s3cret!");
    assertFalse("s3cret!".equals(enc));
    assertEquals("s3cret!", DmUtil.decryptPassword(enc));
  }

  @Test
  public void hostIPIsTheLocalHostAddress() throws Exception {
    assertEquals(InetAddress.getLocalHost().getHostAddress(), DmUtil.getHostIP());
  }

  @Test
  public void copyFileGivesExactlyTheSourceAndDeleteDirRemovesATree() throws Exception {
    File dir = tmp.newFolder("a");
    write(new File(dir, "src.txt"), "short");
    // The destination starts longer than the source, so any leftover old bytes after "short" would
    // fail the check below.
    write(new File(dir, "dst.txt"), "a much longer old content");
    // copyFile takes folder and name separately; it returns 0 on success and -1 when the source is
    // absent.
    assertEquals(0, DmUtil.copyFile(dir.getPath(), "src.txt", dir.getPath(), "dst.txt"));
    assertEquals("short", new String(Files.readAllBytes(new File(dir, "dst.txt").toPath()), "UTF-8"));
    assertEquals(-1, DmUtil.copyFile(dir.getPath(), "none.txt", dir.getPath(), "x.txt"));

    // A nested b/c/d.txt shows that deleteDir removes a whole non-empty tree, not just an empty
    // folder.
    assertTrue(new File(dir, "b/c").mkdirs());
    write(new File(dir, "b/c/d.txt"), "d");
    assertTrue(DmUtil.deleteDir(dir));
    assertFalse(dir.exists());
  }

  @Test
  public void chineseStringDecodesEscapesAndKeepsPlainText() throws Exception {
    // %E4%B8%AD is the UTF-8 escape of U+4E2D, so escapes are decoded as UTF-8, while the
    // unescaped x passes through.
    assertEquals("\u4e2dx", DmUtil.getChineseString("%E4%B8%ADx"));
    // Text without escapes, slash included, comes back unchanged.
    assertEquals("plain/text", DmUtil.getChineseString("plain/text"));
  }

  @Test
  public void envVarOfSetAndUnsetVariablesAndTheHomeFolder() {
    assertEquals(System.getenv("PATH"), DmUtil.getEnvVar("PATH"));
    // An unset variable gives null, not an empty string.
    assertNull(DmUtil.getEnvVar("DMLIB_SURELY_UNSET_VARIABLE"));
    // Run from target/classes, not a jar: without DM_HOME the home is the working folder.
    String home = System.getenv("DM_HOME");
    assertEquals(home != null ? home : System.getProperty("user.dir"), DmUtil.getDM_HOME());
  }
}
