/*
 * Wraps LicenseManager's static licence state in static calls. setMode picks a level, and isReady
 * then loads the stored licence file. store registers new details, after which isEnabled and the
 * getters read back the owner name, organisation, key and signature. readRegistration and checksum
 * give the raw file text and hex digests, for callers to compare.
 */
package app.login;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The program's licence facade over {@link LicenseManager}: the stored licence, its owner data, and the
 * digest text that the licence checks compare with {@code AppControl.message}.
 */
public final class AppFolders {
  /**
   * Stays zero until setMode is called; isReady accepts only 1, 2 or 3, so level 0 or 4 returns
   * false without touching the file.
   */
  private static int level = 0;

  private AppFolders() {
  }

  /** Sets the program level (1..3) the licence is read for. */
  public static void setMode(int mode) {
    level = mode;
  }

  /** Reads the stored licence; false when no level was set. */
  public static boolean isReady() {
    if (level < 1 || level > 3) return false;
    // The store file is fetched twice, once for the constructor and once as the load source, and
    // the new manager is not kept.
    new LicenseManager(getDataFile()).loadFrom(getDataFile());
    return true;
  }

  /** Shutdown hook: nothing is held to write back (LicenseManager writes the licence when it registers). */
  public static void refresh() {
  }

  /** Registers the licence; a licence that does not verify leaves the program unregistered. */
  public static void store(String name, String company, String key, String signature) {
    try {
      LicenseManager.register(name, company, key, signature);
    } catch (Exception e) {
      // refused: isEnabled() stays false
    }
  }

  public static boolean isEnabled() {
    return LicenseManager.isRegistered();
  }

  public static String getBanner() {
    return LicenseManager.getOwnerName();
  }

  public static String getCompany() {
    return LicenseManager.getOrganization();
  }

  public static String getSerial() {
    return LicenseManager.getLicenseKey();
  }

  public static String getProduct() {
    return LicenseManager.getLicenseSignature();
  }

  /** The licence file. */
  public static File getDataFile() {
    return LicenseManager.getStoreFile();
  }

  /** The licence file's bytes as text (ISO-8859-1), "" when it cannot be read. */
  public static String readRegistration() {
    try {
      // ISO-8859-1 maps every byte to exactly one char, so a file of n bytes gives a string of n
      // chars with no byte altered.
      return new String(Files.readAllBytes(getDataFile().toPath()), StandardCharsets.ISO_8859_1);
    } catch (IOException e) {
      return "";
    }
  }

  /** Hex text of a digest; "" for none. */
  public static String checksum(byte[] digest) {
    return digest == null ? "" : BlobCodec.toHex(digest);
  }
}
