/*
 * Static helpers shared by the program: debug output gated by DEBUG, OS detection, environment and
 * install-directory lookup, jar location, file copy and recursive delete, host and port queries,
 * date formatting, process launching, URL opening and password encryption. The class cannot be
 * instantiated; its shared state is the resource bundle and OS code set at class load, plus a key
 * array built on the first encrypt or decrypt. getDM_HOME falls back from getEnvVar to
 * getPackageFile, which decodes the jar path through getChineseString and getIdx. encryptPassword
 * and decryptPassword pad or trim around tripleDes, which loads its keys once through getSecretKey
 * and getRawKeyData.
 */
package com.dm.util;

import java.awt.Font;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.ResourceBundle;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.swing.JOptionPane;

public class DmUtil {
  public static final Font FONT = new Font("Dialog", Font.PLAIN, 12);

  public static String CRLF = "\r\n";
  /**控制是否输出调试信息*/
  public static boolean DEBUG = false;

  /**
   * Loaded during class initialization, so a missing bundle throws MissingResourceException and
   * the whole class fails to load; openURL reads its failure message from here.
   */
  private static ResourceBundle res = ResourceBundle.getBundle(
      "resource.ResDmLib");

  /**
   * 操作系统没知道
   */
  public final static int OS_UNKNOW = -1;
  /**
   * 操作系统是Windows
   */
  public final static int OS_WIN = 1;
  /**
   * 操作系统是Linux
   */
  public final static int OS_LINUX = 2;
  /**
   * 操作系统是SUN Solaris
   */
  public final static int OS_SOLARIS = 3;
  /**
   * 当前操作系统
   */
  public final static int CURRENT_OS = getOS();

  /**
   * Null until the first tripleDes call, which fills it from getSecretKey; after that the three
   * keys are reused for every encrypt and decrypt.
   */
  private static SecretKey[] secretKey = null;

  private DmUtil() {
  }

  /** 如果DEBUG 设为true，则概要输出调试信息*/
  public static void debug(String msg) {
    if (DEBUG) {
      System.out.println(msg);
    }
  }

  /** 如果DEBUG 设为true，则输出异常信息*/
  public static void debug(Exception ex) {
    if (DEBUG) {
      ex.printStackTrace();
    }
  }

  /** 如果DEBUG 设为true，则输出对象的toString() 结果*/
  public static void debug(Object o) {
    if (DEBUG) {
      System.out.println(o);
    }
  }

  /**
   * 取得系统资源包
   * @return 本系统的资源包
   */
  public static ResourceBundle getResourceBundle() {
    return res;
  }

  /**
   * 取得当前运行的操作系统信息
   *
   * @return 当前操作系统，如果是Microsoft Windows返回OS_WIN，如果是Linux返回OS_LINUX，
   * 如果是Sun Solaris返回OS_SOLARIS。其他操作系统返回OS_UNKNOW。
   */
  public static int getOS() {
    // Matching is by prefix only, so any os.name starting with "Win" counts as Windows.
    String osname = System.getProperty("os.name");
    if (osname.startsWith("Win")) {
      return OS_WIN;
    }
    else if (osname.startsWith("Linux")){
      return OS_LINUX;
    }
    else if (osname.startsWith("Solaris")){
        return OS_SOLARIS;
    }
    return OS_UNKNOW;
  }

  /**
   * 获得指定名称的环境变量值
   *
   * @param name 环境变量名称，如果大小写敏感则应该与操作系统的要求一致
   * @return 环境变量值，或者当指定的环境变量不存在时其值为 <CODE>null</CODE>
   */
  public static String getEnvVar(String name) {
    String val = null;
    try {
      // Only the variable's line is read back: Windows "set NAME" prints "NAME=value", while
      // printenv prints just the value.
      String cmd = "";
      int os = getOS();
      if ( os == OS_WIN) {
        cmd = "cmd /c set " + name;
      }
      else {
        cmd = "printenv " + name;
      }
      Process process = Runtime.getRuntime().exec(cmd);
      InputStream in = process.getInputStream();
      // Waits for the command to exit before reading its output.
      process.waitFor();
      BufferedReader buf = new BufferedReader(new InputStreamReader(in));
      // Only the first output line is used; a null line means the command printed nothing.
      val = buf.readLine();
      buf.close();
      process.getOutputStream().close();
      process.getErrorStream().close();
      if (val == null) {
        System.out.println("读取环境变量" + name + "失败！");
        return null;
      }
      if (os == OS_WIN) {
        // Drops the "NAME=" prefix, e.g. name "DM_HOME" with output "DM_HOME=C:\dm" leaves
        // "C:\dm".
        val = val.substring(name.length() + 1).trim();
      }
      else {
        val = val.trim();
      }
    }
    catch (Exception ex) {
      System.out.println("读取环境变量" + name + "失败！");
    }
    // An empty value is reported the same as a missing one, so callers only need to test for null.
    if ( val == null || val.equals("")) {
          return null;
    }
    return val;
  }

  /**
   * 取 Dm Lab 的安装位置，即 Dm home 目录
   *
   * @return Dm Lab 的安装位置
   */
  public static String getDM_HOME() {
    String homeDir;
    // The environment variable wins; the jar location is only a fallback.
    homeDir = getEnvVar("DM_HOME");
    if (null != homeDir) {
      return homeDir;
    }
    File packageDir = getPackageFile(DmUtil.class);
    if (packageDir == null) { //不在JAR文件中运行时取当前目录
      return System.getProperty("user.dir");
    }
    // Walks four levels up from the jar file, e.g. /a/b/c/d/x.jar gives /a/b/c/d, /a/b/c, /a/b,
    // and finally "/a".
    homeDir = packageDir.getParentFile().getParentFile().getParentFile().getParent();

    return homeDir;
  }

  /**
   * 将一个被URL编码后的文字串转为一个UTF-8编码的字符串
   *
   * @param s java.lang.String 被URL编码后的文字串
   * @exception java.io.UnsupportedEncodingException 不能处理的编码方式
   * @return 返回中文字符串
   */
  public static String getChineseString(String s) throws
      UnsupportedEncodingException {
    // Each '%' must be followed by at least two more bytes, or the lookahead indexes past the end
    // of bs and throws.
    byte[] bs = s.getBytes(),
    newbs = new byte[bs.length];
    int idx = 0;
    for (int i = 0; i < bs.length; i++, idx++) {
      if (bs[i] == '%') {
        // The two bytes after '%' collapse into one, e.g. getIdx values 14 and 4 give 14*16+4 =
        // 228; idx advances once while i skips three bytes.
        newbs[idx] = (byte) (getIdx(bs[i + 1]) * 16 + getIdx(bs[i + 2]));
        i = i + 2;
      }
      else {
        newbs[idx] = bs[i];
      }
    }
    // idx is the decoded length, which is no longer than the input; only that prefix is turned
    // into UTF-8 text.
    byte[] utf8Bytes = new byte[idx];
    System.arraycopy(newbs, 0, utf8Bytes, 0, idx);
    return new String(utf8Bytes, "UTF-8");
  }

  /**
   * Returns the table position of b: a match among the first 16 entries gives 0..15, a match among
   * entries 16..21 gives i-6, i.e. 10..15, and no match gives -1.
   */
  private static byte getIdx(byte b) {
    byte[] bs = {
        48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 65, 66, 67, 68, 69, 70, 97, 98,
        99, 100, 101, 102};
    int i = 0;
    for (; i < 16; i++) {
      if (b == bs[i]) {
        return (byte) i;
      }
    }
    for (; i < 22; i++) {
      if (b == bs[i]) {
        return (byte) (i - 6);
      }
    }
    return -1;
  }

  /**
   * 获得指定类所在的JAR文件的全路径名
   *
   * @param aClass 一个类对象
   * @return 这个类所在的JAR文件的全路径名
   */
  public static String getPackagePath(Class aClass) {
    try {
      File f = getPackageFile(aClass);
      // A null from getPackageFile raises a NullPointerException here, which the catch turns into
      // a null result.
      return f.getCanonicalPath(); //getPackageFile已经解码
    }
    catch (Exception ex) {
      return null;
    }
  }

  /**
   * 获得指定类所在的JAR文件
   *
   * @param aClass 一个类对象
   * @return 这个类所在的JAR文件，不在JAR文件中时返回null
   */
  public static File getPackageFile(Class aClass) {
    String fullName = aClass.getName();
    int idx = fullName.lastIndexOf(".");
    // A class in the default package has no '.', so it is treated as not being in a jar.
    if (idx < 0) {
      return null;
    }
    String className = fullName.substring(idx + 1);
    // Resolving the simple name relative to the class finds its own .class file, whose URL shows
    // where it was loaded from.
    URL url = aClass.getResource(className + ".class");
    if (null == url) {
      return null;
    }
    try {
      String pkg = url.toString();
      /*动态打包*/
      if (pkg.startsWith("file:")) {
        return null;
      }
      // Assumes a "jar:file:" URL, e.g. "jar:file:/opt/x/lib.jar!/com/dm/util/DmUtil.class"
      // becomes "/opt/x/lib.jar" after the cut at the last '!'.
      pkg = pkg.substring("jar:file:".length());
      idx = pkg.lastIndexOf("!");
      if (idx < 0) {
        return null;
      }
      pkg = pkg.substring(0, idx);
      // URLs escape spaces and non-ASCII characters as %-sequences; decoding here gives a usable
      // file system path.
      pkg = DmUtil.getChineseString(pkg);
      return new File(pkg);
    }
    catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }

  /**
   * 得到当前文件的分隔符
   */
  public static String getFileSeparator() {
    return System.getProperty("file.separator");
  }

  /**
   * 得到当前目录名
   */
  public static String getCurrentDir() {
    return System.getProperty("user.dir");
  }

  /**
   * 根据相对路径名得到绝对路径名。
   */
  public static String getAbsoluteFileName(String filename) throws
      IOException {
    return new File(filename).getCanonicalPath();
  }

  /**
   * 删除一个目录和其下的所有文件和子目录
   *
   * @param dir 目录完全路径，不能为空
   * @return 成功与否的状态：假表示失败。
   */
  public static boolean deleteDir(File dir) {
    // Children are deleted depth-first, because File.delete only removes empty directories; the
    // first failure stops the walk and leaves the rest in place.
    if (dir.isDirectory()) {
      String[] children = dir.list();
      for (int i = 0; i < children.length; i++) {
        boolean success = deleteDir(new File(dir, children[i]));
        if (!success) {
          System.out.println("删除文件" + children[i] + "失败！");
          return false;
        }
      }
    }
    return dir.delete();
  }

  /**
   * 复制一个文件
   *
   * @param sourcepath 源路径
   * @param fromfilename 源文件名
   * @param destinationpath 目的路径
   * @param tofilename 目的文件名
   * @return 成功与否的状态：-1,源文件不存在或复制出错; 0成功或源与目的为同一文件。
   */
  public static int copyFile(String sourcepath, String fromfilename,
                             String destinationpath, String tofilename) {
    byte[] buffer = new byte[4096];
    RandomAccessFile raf1, raf2;
    int iferror = 0;

    File src = new File(sourcepath, fromfilename);
    if (!src.exists()) {
      return -1;
    }

    File dst = new File(destinationpath, tofilename);
    // The comparison ignores case, so paths that differ only in case count as the same file and
    // nothing is copied.
    if (src.getAbsolutePath().equalsIgnoreCase(dst.getAbsolutePath())) {
      return 0;
    }

    raf1 = null;
    raf2 = null;
    try {
      raf1 = new RandomAccessFile(src, "r");
      // "rwd" opens an existing destination without truncating it, so leftover bytes are removed
      // after the loop.
      raf2 = new RandomAccessFile(dst, "rwd");

      for (;;) {
        int cnt = raf1.read(buffer);
        if (cnt == -1) {
          break;
        }
        raf2.write(buffer, 0, cnt);
        // A read shorter than the buffer is taken as the end of the file.
        if (cnt < 4096) {
          break;
        }
      }
      // Cuts the destination at the last byte written, e.g. copying 100 bytes over a 300-byte file
      // leaves exactly 100.
      raf2.setLength(raf2.getFilePointer()); //截去目的文件原有的多余部分
    }
    catch (Exception ee) {
      iferror = -1;
      System.out.println("复制文件出错!" + ee.getMessage());
    }
    finally {
      if (raf1 != null) {
        try {
          raf1.close();
        }
        catch (Exception ex) {
          ex.printStackTrace();
        }
      }

      if (raf2 != null) {
        try {
          raf2.close();
        }
        catch (Exception ex) {
          ex.printStackTrace();
        }
      }
    }

    return iferror;
  }

  /**
   * 为了方便测试，产生一个强行异常，终止应用程序的执行。
   * @throws RuntimeException 运行时异常
   */
  public static void abort() throws RuntimeException {
    throw new RuntimeException();
  }

  /**
   * 为了方便测试，产生一个强行异常，终止应用程序的执行。
   * @param msg 异常消息
   * @throws RuntimeException 运行时异常
   */
  public static void abort(String msg) throws RuntimeException {
    throw new RuntimeException(msg);
  }

  /**
   * 得到当前机器主机名
   * @return 当前机器主机名，无名称返回null。
   */
  public static String getHostName() {
    String hostname;
    try {
      hostname = InetAddress.getLocalHost().getHostName();
    } catch (Exception ex) {
      ex.printStackTrace();
      hostname = null;
    }
    return hostname;
  }

  /**
   * 得到当前机器IP地址
   * @return 当前机器IP地址
   */
  public static String getHostIP() {
    try {
      return InetAddress.getLocalHost().getHostAddress();
    } catch (Exception ex) {
      ex.printStackTrace();
      return null;
    }
  }

  /**
   * 判断端口是否被占用
   * @param port 被检测的端口
   * @return 空闲状态：true 占用
   */
  public static boolean isPortUsed(int port) {
    InetSocketAddress isa = new InetSocketAddress(port);
    ServerSocket ss = null;
    boolean b = false;
    try {
      ss = new ServerSocket();
      ss.setSoTimeout(100);
      // Binds on the wildcard address; a bind failure of any kind is reported as the port being in
      // use.
      ss.bind(isa);
      b = false;
    } catch (Exception ex) {
      b = true;
    } finally {
      if (ss != null) {
        try {
          ss.close();
        } catch (Exception ex) {
          ex.printStackTrace();
        }
      }
    }
    return b;
  }

  /**
   * 得到当前日期字符串
   * @return 当前日期字符串，格式为：yyyy-MM-dd
   */
  public static String getCurDate() {
    return FormatDateTime(new Date(),"yyyy-MM-dd");
  }

  /**
   * 得到当前时间字符串
   * @return 当前时间字符串，格式为：HH:mm:ss
   */
  public static String getCurTime() {
    return FormatDateTime(new Date(),"HH:mm:ss");
  }

  /**
   * 得到当前日期时间字符串
   * @return 当前日期时间字符串，格式为：yyyy-MM-dd HH:mm:ss.SSS
   */
  public static String getCurDateTime() {
    return FormatDateTime(new Date(),"yyyy-MM-dd HH:mm:ss.SSS");
  }

  /**
   * 格式化日期时间字符串
   * @param date 指定的日期
   * @param fmt 日期格式串
   * @return 按照指定格式格式化的一个日期时间字符串
   */
  public static String FormatDateTime(Date date, String fmt) {
    // A new formatter is made on each call, so no formatter state is shared between callers.
    SimpleDateFormat sdfmt = new SimpleDateFormat(fmt);
    return sdfmt.format(date);
  }

  /**
   * 运行一个外部命令
   * @param cmd 要运行的外部命令
   * @return 正常执行时的返回值: 0， 否则 -1.
   */
  public static int exec(String cmd) {
    Runtime rt = Runtime.getRuntime();
    try {
      // 0 means only that the process started; its exit code is not awaited and its output is not
      // read.
      rt.exec(cmd);
      return 0;
    }
    catch (IOException ioe) {
      return -1;
    }
  }

  /**
   * 运行一个外部命令
   * @param cmd 要运行的外部命令
   * @param workdir 外部命令执行的工作目录
   * @return 正常执行时的返回值: 0， 否则 -1.
   */
  public static int exec(String cmd, String workdir) {
    Runtime rt = Runtime.getRuntime();
    File execdir = new File(workdir);
    try {
      rt.exec(cmd, null, execdir);
      return 0;
    }
    catch (IOException ioe) {
      return -1;
    }
  }

  /**
   * 对字符串进行加密。
   * @param password String
   * @return String
   */
  public static String encryptPassword(String password) {
    if (password == null) {
      return null;
    }
    try {
      byte plainBytes[] = password.getBytes();
      // Pads to a multiple of 8 as DES/NoPadding requires, always adding 1 to 8 zero bytes, e.g. 5
      // bytes gain 3 to make 8, and 16 bytes gain 8 to make 24.
      int i = plainBytes.length / 8;
      int j = 8 - (plainBytes.length - i * 8);
      byte paddedBytes[] = new byte[plainBytes.length + j];

      System.arraycopy(plainBytes, 0, paddedBytes, 0, plainBytes.length);

      for (int k = j; k > 0; k--) {
        paddedBytes[paddedBytes.length - k] = 0;
      }

      byte[] encryptedData = tripleDes(Cipher.ENCRYPT_MODE,
                                      paddedBytes);
      // The ciphertext is stored as hex text through StringUtil.
      return StringUtil.encodeHex(encryptedData);
    }
    catch (Exception e) {
      // On any failure the plain input is returned, so callers cannot tell from the result whether
      // encryption happened.
      return password;
    }
  }

  /**
   * 对字符串进行解密。
   * @param password String
   * @return String
   */
  public static String decryptPassword(String password) {
    // Null and empty both decrypt to "", unlike encryptPassword, which returns null for null.
    if ( (password == null) || (password.equals(""))) {
      return "";
    }
    try {
      byte[] decryptedData = tripleDes(Cipher.
                                           DECRYPT_MODE,
                                           StringUtil.decodeHex(
          password));
      // trim removes the zero bytes added by encryptPassword's padding, along with any surrounding
      // whitespace.
      return new String(decryptedData).trim();
    }
    catch (Exception e) {
      return password;
    }
  }

  /**
   * 由密钥数据生成三个DES密钥。
   * @return SecretKey[]
   * @throws Exception
   */
  private static SecretKey[] getSecretKey() throws Exception {
    SecretKey[] secretKey = new SecretKey[3];
    byte[] keyBytes1 = new byte[8];
    byte[] keyBytes2 = new byte[8];
    byte[] keyBytes3 = new byte[8];

    byte[] rawKeyData = getRawKeyData();
    // The 24 raw bytes are split into three consecutive 8-byte DES keys.
    System.arraycopy(rawKeyData, 0, keyBytes1, 0, 8);
    System.arraycopy(rawKeyData, 8, keyBytes2, 0, 8);
    System.arraycopy(rawKeyData, 16, keyBytes3, 0, 8);

    DESKeySpec desKeySpec1 = new DESKeySpec(keyBytes1);
    DESKeySpec desKeySpec2 = new DESKeySpec(keyBytes2);
    DESKeySpec desKeySpec3 = new DESKeySpec(keyBytes3);

    SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance("DES");
    secretKey[0] = secretKeyFactory.generateSecret(desKeySpec1);
    secretKey[1] = secretKeyFactory.generateSecret(desKeySpec2);
    secretKey[2] = secretKeyFactory.generateSecret(desKeySpec3);

    return secretKey;
  }

  /**
   * 用三个DES密钥依次对数据进行加密或解密。
   * @param mode int
   * @param data byte[]
   * @exception Exception
   * @return byte[]
   */
  private static byte[] tripleDes(int mode, byte[] data) throws Exception {
    if (secretKey == null) {
      secretKey = getSecretKey();
    }
    Cipher cipher = Cipher.getInstance("DES/ECB/NoPadding");

    // The two buffers alternate as input and output, so the caller's data array is overwritten and
    // the result is always returned in newData.
    byte[] newData = new byte[data.length];

    // Encryption applies keys 0, 1, 2 in that order and decryption applies 2, 1, 0, so each undoes
    // the other; data length must be a multiple of 8.
    if (mode == Cipher.ENCRYPT_MODE) {
      cipher.init(mode, secretKey[0]);
      cipher.doFinal(data, 0, data.length, newData);
      cipher.init(mode, secretKey[1]);
      cipher.doFinal(newData, 0, newData.length, data);
      cipher.init(mode, secretKey[2]);
      cipher.doFinal(data, 0, data.length, newData);
    }
    else {
      cipher.init(mode, secretKey[2]);
      cipher.doFinal(data, 0, data.length, newData);
      cipher.init(mode, secretKey[1]);
      cipher.doFinal(newData, 0, newData.length, data);
      cipher.init(mode, secretKey[0]);
      cipher.doFinal(data, 0, data.length, newData);
    }
    return newData;
  }

  private static byte[] getRawKeyData() {
    byte[] rawKeyData = new byte[24];

    try {
      // The key data is read from a resource next to this class; exceptions are swallowed, and the
      // array is returned with whatever was read.
      InputStream inputStream = DmUtil.class.
                                getResourceAsStream("prikey.dat");
      inputStream.read(rawKeyData);
      inputStream.close();
    }
    catch (Exception e) {}
    return rawKeyData;
  }


  /**
   * Opens url in a browser by platform: a reflective call on Mac OS, rundll32 on Windows,
   * otherwise the first browser found by "which"; any failure shows a dialog instead of throwing.
   */
  public static void openURL(String url) {

    String osName = System.getProperty("os.name");
    try {
      if (osName.startsWith("Mac OS")) {
        Class fileMgr = Class.forName("com.apple.eio.FileManager");
        Method openURL = fileMgr.getDeclaredMethod("openURL",
            new Class[] {String.class});
        openURL.invoke(null, new Object[] {url});
      }
      else if (osName.startsWith("Windows")) {
        Runtime.getRuntime().exec(
            "rundll32 url.dll,FileProtocolHandler " + url);
      }
      else { //assume Unix or Linux
        String[] browsers = {
            "firefox", "opera", "konqueror", "epiphany", "mozilla", "netscape"};
        String browser = null;
        // Browsers are tried in list order, and the loop stops at the first one whose "which"
        // exits with 0.
        for (int count = 0; count < browsers.length && browser == null;
             count++) {
          if (Runtime.getRuntime().exec(new String[] {"which", browsers[count]}).
              waitFor() == 0) {
            browser = browsers[count];
          }
        }
        if (browser == null) {
          throw new Exception("Could not find web browser");
        }
        else {
          Runtime.getRuntime().exec(new String[] {browser, url});
        }
      }
    }
    catch (Exception e) {
      JOptionPane.showMessageDialog(null,
                                    res.getString("openurl.fail") + ":\n" +
                                    e.getLocalizedMessage());
    }
  }

  }
