/*
 * Keeps license state in static fields shared by every instance: holder name, organization,
 * license key, signature, verification key and store file. register takes user-entered values,
 * checks the signature with CipherEngine and saves them to the store file. loadFrom reads a saved
 * file back and verifies it again. A saved file is accepted only if its first object equals the
 * hash of three system property values joined together, so it reads back only where those values
 * are unchanged.
 */
package app.login;

import pelrirel.CipherEngine;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;

public class LicenseManager {
  private static String licKeyValue;
  private static String licSigValue;
  private static String dataHolderName;
  private static String dataHolderCompany;
  private static String reg_pubK = decodeText("");
  private static File reg_store = new File(decodeText(""));
  /**
   * Set true only after verification succeeds, and false after any failure in loadFrom or
   * register.
   */
  private static boolean reg_flag = false;

  public LicenseManager() {
    this(new File(decodeText("")));
  }

  public LicenseManager(File r) {
    if (Flags2.flag == 0 && r == null) return;
    // Constructors replace the static store file, so a new instance redirects later register calls
    // for every user of the class.
    LicenseManager.reg_store = r;
  }

  public static void setSecretKey(java.lang.String key) {
    LicenseManager.reg_pubK = key;
  }

  static File getStoreFile() {
    return reg_store;
  }

  public static java.lang.String getOwnerName() {
    return dataHolderName;
  }

  public static java.lang.String getOrganization() {
    return dataHolderCompany;
  }

  public static java.lang.String getLicenseKey() {
    return licKeyValue;
  }

  public static java.lang.String getLicenseSignature() {
    return licSigValue;
  }

  public void loadFrom(java.io.File location) {
    try {
      java.io.InputStream reader = new java.io.FileInputStream(location);
      readLicense(reader);
      // Any exception from opening, parsing or verifying leaves the manager unregistered; the
      // cause is discarded.
      verifyLicense();
      reg_flag = true;
    } catch (Exception e) {
      dataHolderName = decodeText("");
      reg_flag = false;
    }
  }

  public static void register(String format, String country, String script, String text) throws Exception {
    try {
      dataHolderName = format.trim();
      dataHolderCompany = country.trim();
      // Key and signature are uppercased so verification does not depend on letter case.
      licKeyValue = script.trim().toUpperCase();
      licSigValue = text.trim().toUpperCase();
      verifyLicense();
      // The file is written only after verification succeeds, so a rejected entry never overwrites
      // a saved license.
      java.io.OutputStream source = new java.io.FileOutputStream(reg_store);
      writeLicense(source);
      reg_flag = true;
    } catch (Exception localException) {
      dataHolderName = decodeText("");
      reg_flag = false;
      throw localException;
    }
  }

  public static boolean isRegistered() {
    return reg_flag;
  }

  private static void readLicense(InputStream in) throws Exception {
    StringBuffer buf = new StringBuffer();
    // String.valueOf turns a missing property into the text "null", so the fingerprint can always
    // be built.
    buf = buf.append(String.valueOf(String.valueOf(System.getProperty(decodeText("")))));
    buf = buf.append(String.valueOf(String.valueOf(System.getProperty(decodeText("")))));
    buf = buf.append(String.valueOf(String.valueOf(System.getProperty(decodeText("")))));
    String path = buf.toString();
    java.io.ObjectInputStream ooin = openLicenseStream(in);
    Object s = (Integer) ooin.readObject();
    if (Flags2.flag == 0) {
      // A stored hash that differs from the current fingerprint throws, which loadFrom turns into
      // an unregistered state.
      if (((Integer) s).intValue() != path.hashCode()) {
        throw new Exception();
      }
      dataHolderName = (java.lang.String) ooin.readObject();
      dataHolderCompany = (java.lang.String) ooin.readObject();
      licKeyValue = (java.lang.String) ooin.readObject();
      s = ooin.readObject();
    }
    licSigValue = (java.lang.String) s;
    ooin.close();
  }

  private static java.io.ObjectInputStream openLicenseStream(InputStream in) throws java.io.IOException {
    return new java.io.ObjectInputStream(in) {
      @Override
      protected Class<?> resolveClass(java.io.ObjectStreamClass desc) throws java.io.IOException, ClassNotFoundException {
        String name = desc.getName();
        // Integer's descriptor carries its superclass Number, so both must be allowed. Strings
        // bypass resolveClass and still deserialize.
        if (!name.equals("java.lang.Integer") && !name.equals("java.lang.Number")) {
          throw new java.io.InvalidClassException(name, "Unexpected class in license data");
        }
        return super.resolveClass(desc);
      }
    };
  }

  private static void writeLicense(OutputStream out) throws Exception {
    StringBuffer buf = new StringBuffer();
    buf = buf.append(String.valueOf(String.valueOf(System.getProperty(decodeText("")))));
    buf = buf.append(String.valueOf(String.valueOf(System.getProperty(decodeText("")))));
    buf = buf.append(String.valueOf(String.valueOf(System.getProperty(decodeText("")))));
    String path = buf.toString();
    java.io.ObjectOutputStream ooout = new java.io.ObjectOutputStream(out);
    Integer s = new Integer(path.hashCode());
    ooout.writeObject(s);
    ooout.writeObject(dataHolderName);
    ooout.writeObject(dataHolderCompany);
    ooout.writeObject(licKeyValue);
    ooout.writeObject(licSigValue);
    // These trailing objects are written, but readLicense stops after the signature and never
    // reads them.
    ooout.writeObject(System.getProperty(decodeText("")));
    ooout.writeObject(System.getProperty(decodeText("")));
    ooout.writeObject(System.getProperty(decodeText("")));
    ooout.writeObject(System.getProperty(decodeText("")));
    ooout.writeObject(decodeText(""));
    ooout.writeObject(decodeText(""));
    ooout.writeObject(decodeText(""));
    ooout.writeObject(decodeText(""));
    ooout.writeObject(decodeText(""));
    ooout.writeObject(decodeText(""));
    ooout.close();
    reg_flag = true;
  }

  private static void verifyLicense() throws Exception {
    if (!CipherEngine.verifyWithHexKey(reg_pubK, licKeyValue.getBytes(),
        new BigInteger(assembleSignature(licSigValue.trim().toUpperCase()), 36).toByteArray())) {
      throw new Exception();
    }
  }

  // Joins the eight five-character groups of a 47-character signature, skipping the character between groups.
  private static String assembleSignature(String sign) {
    String prefix = sign;
    if (Flags2.flag == 0) {
      // For example, "ABCDE-FGHIJ-KLMNO-PQRST-UVWXY-Z0123-45678-9ABCD" becomes
      // "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789ABCD". The separators may be any character.
      if (sign.length() != 47) return null;
      prefix = "";
    }
    StringBuffer b = new StringBuffer(prefix);
    b.append(String.valueOf(String.valueOf(sign.substring(0, 5))));
    b.append(String.valueOf(String.valueOf(sign.substring(6, 11))));
    b.append(String.valueOf(String.valueOf(sign.substring(12, 17))));
    b.append(String.valueOf(String.valueOf(sign.substring(18, 23))));
    b.append(String.valueOf(String.valueOf(sign.substring(24, 29))));
    b.append(String.valueOf(String.valueOf(sign.substring(30, 35))));
    b.append(String.valueOf(String.valueOf(sign.substring(36, 41))));
    b.append(String.valueOf(String.valueOf(sign.substring(42, 47))));
    return b.toString();
  }

  // Reverses the XOR masking applied to string literals.
  private static String decodeText(String in) {
    char[] buffer = in.toCharArray();
    boolean more = buffer.length > 0;
    for (int i = 0; more; ) {
      buffer[i] ^= ((i % 5) == 0) ? 'y'
                  : ((i % 5) == 1) ? 'g'
                  : ((i % 5) == 2) ? 'm'
                  : ((i % 5) == 3) ? '\034'
                  : '\f';
      i = i + 1;
      more = i < buffer.length;
    }
    return new String(buffer);
  }
}
