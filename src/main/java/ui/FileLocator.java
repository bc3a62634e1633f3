/*
 * Collects a file's name, directory, prefix and suffix as strings plus a boolean flag, all
 * starting empty or false. getFile combines the directory with the name followed by a fixed string
 * produced by the XOR routine at the bottom, and prefix and suffix are trimmed when set.
 */
package ui;

import java.io.File;

/*
 * Holds the parts that describe where a file is located.
 */
public class FileLocator {

	private String name = "";

	private String directory = "";

	private String prefix = "";

	private String suffix = "";

	private Boolean flag = new Boolean(false);

	public static final FileLocator create() {
		return new FileLocator();
	}

	/**
	 * String.valueOf turns a null name into the text null, and a null directory makes File resolve
	 * the child with no parent.
	 */
	public File getFile() {
		return new File(getDirectory(), String.valueOf(getName())
				.concat(unscramble("")));
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setDirectory(String directory) {
		this.directory = directory;
	}

	public String getDirectory() {
		return directory;
	}

	public void setPrefix(String prefix) {
		// The prefix is stored only while the shared ExtendedPanel.state is 0; otherwise the old
		// value stays. A null argument throws from trim before that check.
		int state = ExtendedPanel.state;
		String trimmed = prefix.trim();
		if (state != 0)
			return;
		if (!trimmed.equals("")) {
			// trims matching characters from both ends
			String first = trimmed.substring(0, 1);
			if (first.equals("") || first.equals(""))
				trimmed = trimmed.substring(1);
			if (!trimmed.equals("")) {
				String last = trimmed.substring(trimmed.length() - 1);
				if (last.equals("") || last.equals(""))
					trimmed = trimmed.substring(0, trimmed.length() - 1);
			}
		}
		this.prefix = trimmed;
	}

	public String getPrefix() {
		return prefix;
	}

	public void setSuffix(String suffix) {
		// Same rules as setPrefix: the value is trimmed, it is ignored while ExtendedPanel.state
		// is nonzero, and null throws from trim.
		int state = ExtendedPanel.state;
		String trimmed = suffix.trim();
		if (state != 0)
			return;
		if (!trimmed.equals("")) {
			// trims matching characters from both ends
			String first = trimmed.substring(0, 1);
			if (first.equals("") || first.equals(""))
				trimmed = trimmed.substring(1);
			if (!trimmed.equals("")) {
				String last = trimmed.substring(trimmed.length() - 1);
				if (last.equals("") || last.equals(""))
					trimmed = trimmed.substring(0, trimmed.length() - 1);
			}
		}
		this.suffix = trimmed;
	}

	public String getSuffix() {
		return suffix;
	}

	public void setFlag(boolean flag) {
		this.flag = new Boolean(flag);
	}

	public boolean isFlag() {
		return flag.booleanValue();
	}

	/**
	 * XORs character i with one of five fixed keys chosen by i mod 5, so applying it twice returns
	 * the input unchanged.
	 */
	private static String unscramble(String enc) {
		char[] arrayOfChar = enc.toCharArray();
		int n = arrayOfChar.length;
		int i = 0;
		// XOR each character with a rolling five-value key
		while (i < n) {
			int key;
			switch (i % 5) {
			case 0:
				key = 69;
				break;
			case 1:
				key = 62;
				break;
			case 2:
				key = 57;
				break;
			case 3:
				key = 34;
				break;
			default:
				key = 123;
				break;
			}
			arrayOfChar[i] = (char) (arrayOfChar[i] ^ key);
			i++;
		}
		return new String(arrayOfChar);
	}
}
