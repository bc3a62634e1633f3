/*
 * Decides which directory entries a listing shows. A name passes only if it names a regular file.
 * Unless the exporter's shared suppressed flag is set, the name must also end, in lower case, with
 * one of five suffixes produced by xorDecode.
 */
package app.export;

import java.io.File;
import java.io.FilenameFilter;

class DocumentFileFilter implements FilenameFilter {

	public boolean accept(File dir, String name) {
		boolean d = new File(dir, name).isFile();
		// While DocumentExporter.suppressed is set, every regular file passes and the suffix tests
		// are skipped; directories still fail.
		if(DocumentExporter.suppressed){ return d; }
		if(!d){ return false; }
		// The suffixes are tried in order and the first match ends the chain; lower-casing the
		// name makes the test ignore its case.
		d = name.toLowerCase().endsWith(xorDecode(""));
		if(!d){
		d = name.toLowerCase().endsWith(xorDecode(""));
		}
		if(!d){
		d = name.toLowerCase().endsWith(xorDecode(""));
		}
		if(!d){
		d = name.toLowerCase().endsWith(xorDecode(""));
		}
		if(!d){
		d = name.toLowerCase().endsWith(xorDecode(""));
		}
		if(d){ return true; } else { return false; }
	}

	// Decodes an obfuscated string literal by XOR with a rolling five-value key
	private static String xorDecode(String string) {
		char[] cs = string.toCharArray();
		int len = cs.length;
		int i = 0;
		while (i < len) {
			char c = cs[i];
			// Each char is XORed with the key value for its index modulo 5, so index 6 takes the
			// case 1 value; running the method twice gives back its input.
			switch (i % 5) {
			case 0:
				c ^= (char) 0x21;
				break;
			case 1:
				c ^= (char) 0x39;
				break;
			case 2:
				c ^= (char) 0x40;
				break;
			case 3:
				c ^= (char) 0x4c;
				break;
			default:
				c ^= (char) 0x6;
			}
			cs[i] = c;
			i++;
		}
		return new String(cs);
	}

}
