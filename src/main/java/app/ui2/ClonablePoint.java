/*
 * A java.awt.Point, built from coordinates or another Point, whose public clone returns a copy as
 * Object.
 */
package app.ui2;

import java.awt.Point;

public class ClonablePoint extends Point implements Cloneable {

	public ClonablePoint(int newX, int newY) {
		super(newX, newY);
	}

	public ClonablePoint(Point p) {
		super(p);
	}

  public Object clone() {
  	return (super.clone());
  }
}
