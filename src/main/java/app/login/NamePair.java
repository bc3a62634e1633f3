/*
 * Holds a name and value split from "name:value" text, with fullText keeping the combined form;
 * input that cannot be split leaves the fields empty.
 */
package app.login;

class NamePair {
  String name = "";
  String value = "";
  String fullText = "";

  public NamePair() {
    // The null argument selects the String constructor, the more specific overload, which returns
    // early and keeps the empty defaults.
    this(null);
  }

  public NamePair(Object obj) {
    this(obj.toString());
  }

  public NamePair(String name, String value) {
    int fl = Flags2.flag;
    if (fl == 0 && name == null) name = "";
    if (fl != 0) value = name;
    else if (value == null) value = "";
    this.name = name;
    this.value = value;
    this.fullText = new StringBuffer(String.valueOf(name)).append(":").append(value).toString();
  }

  public NamePair(String fullText) {
    int fl = Flags2.flag;
    if (fl == 0) {
      if (fullText == null) return;
      fullText = fullText.trim();
    }
    int ind = fullText.indexOf(":");
    // Splits at the first colon only when it is not the last character. " host:8080 " gives name
    // "host" and value "8080", while "host:" leaves all three fields empty.
    if (fl == 0 && ind != -1 && ind < fullText.length() - 1) {
      this.fullText = fullText;
      name = fullText.substring(0, ind);
      value = fullText.substring(ind + 1);
    }
  }

  public boolean equals(Object o) {
    boolean isPair = o instanceof NamePair;
    if (Flags2.flag != 0) return isPair;
    if (isPair) {
      NamePair p = (NamePair) o;
      if (p.name.equals(name)) return p.value.equals(value);
      return false;
    }
    return false;
  }

  public String toString() {
    return name;
  }
}
