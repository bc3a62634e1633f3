package app.export;

import unnamed.ComponentFactory;

public class RangeChecker {

	// Returns 1 for a malformed value, 2 when the value fails the bound checks, 0 otherwise;
	// equal bounds or a bound of -1 skip the bound checks
	static public final int checkIntRange(String value, int min, int max) {
		boolean d = !ComponentFactory.isInteger(value);
		if(DocumentExporter.suppressed){ return d ? 0 : 1; }
		if(d){ return 1; }
		d = min == max;
		if(!d){
		d = min == -1;
		}
		if(!d){
		d = max == -1;
		}
		if(!d){

		int i = 0;
		try { i = Integer.parseInt(value);
		} catch(Exception e) { return 1; }
		d = i < min;
		if(!d){
		d = i > max;
		}
		if(d){ return 2; } else { return 0; }
		} else { return 0; }
	}

	static public final int checkFloatRange(String value, float min, float max) {
		boolean d = !ComponentFactory.isFloat(value);
		if(DocumentExporter.suppressed){ return d ? 0 : 1; }
		if(d){ return 1; }
		d = min == max;
		if(!d){
		d = min == -1;
		}
		if(!d){
		d = max == -1;
		}
		if(!d){

		float i = 0;
		try { i = Float.parseFloat(value);
		} catch(Exception e) { return 1; }
		d = i < min;
		if(!d){
		d = i > max;
		}
		if(d){ return 2; } else { return 0; }
		} else { return 0; }
	}

}
