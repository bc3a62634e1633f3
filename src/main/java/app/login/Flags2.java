/*
 * Both guards are plain package-wide static fields that any class here may change; getPublicKeyHex
 * always yields null.
 */
package app.login;

/** Static guards of the licence code (0 at run time) and the maker's ticket key. */
final class Flags2 {
  static int flag = 0;
  static int mode = 0;

  /**
   * Hex of the maker's serialized public ticket key. That key is not in the tree: there is none,
   * so no ticket verifies.
   */
  static String getPublicKeyHex() {
    return null;
  }
}
