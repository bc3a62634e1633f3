/*
 * Holds display settings as plain fields whose defaults are set in the constructor: a 400 by 300
 * maximum size, angles from -90 to 90 around 0, tilts from -180 to 180, gap 12, margin 70, scale
 * 0.5, count 3 and an empty, hidden title. Callers obtain it through create or the constructor and
 * then adjust it with setters that store each value as given.
 */
package ui;

import app.ui2.ResizablePanel;

/*
 * This is a data container that contains various settings for the
 * display object. 
 */

public class DisplayConfig {

	/**
	 * Returns a new instance on each call, exactly as the public constructor does.
	 */
	public static final DisplayConfig create() {
		return new DisplayConfig();
	}

	/**
	 * Reads the shared ExtendedPanel.state once; when it is nonzero, construction also increments
	 * ResizablePanel.instanceCount after the defaults are assigned.
	 */
	public DisplayConfig() {
		int state = ExtendedPanel.state;
		offsetX = 0;
		offsetY = 0;
		maxWidth = 400;
		maxHeight = 300;
		maxAngle = 90;
		minAngle = -90;
		originAngle = 0;
		maxTilt = 180;
		minTilt = -180;
		tiltOffset = 0;

		viewAngle = 165;

		gap = 12;
		margin = 70;
		scale = 0.5f;
		count = 3;
		mode = 0;
		title = "";
		visible = false;

		if (state != 0) {
			ResizablePanel.instanceCount++;
		}
	}

	private String title;

	private int count;

	private float scale;

	private int gap;

	private int margin;

	private int mode;

	private int viewAngle;

	private boolean visible;

	private int originAngle;

	private int offsetX, offsetY;

	private int maxWidth, maxHeight;

	/**
	 * Angle bounds; neither the constructor nor the setters check that minAngle stays at or below
	 * originAngle and maxAngle.
	 */
	private int maxAngle, minAngle;

	private int tiltOffset;

	/**
	 * Tilt bounds, stored unchecked like the angle bounds, while tiltOffset is kept separately and
	 * starts at 0.
	 */
	private int maxTilt, minTilt;

	public void setOffsetX(int offsetX) {
		this.offsetX = offsetX;
	}

	public int getOffsetX() {
		return offsetX;
	}

	public void setOffsetY(int offsetY) {
		this.offsetY = offsetY;

	}

	public int getOffsetY() {
		return offsetY;
	}

	public void setMaxWidth(int maxWidth) {
		this.maxWidth = maxWidth;
	}

	public int getMaxWidth() {
		return maxWidth;
	}

	public void setMaxHeight(int maxHeight) {
		this.maxHeight = maxHeight;
	}

	public int getMaxHeight() {
		return maxHeight;
	}

	public void setMaxAngle(int maxAngle) {
		this.maxAngle = maxAngle;
	}

	public int getMaxAngle() {
		return maxAngle;
	}

	public void setMinAngle(int minAngle) {
		this.minAngle = minAngle;
	}

	public int getMinAngle() {
		return minAngle;
	}

	public void setOriginAngle(int originAngle) {
		this.originAngle = originAngle;
	}

	public int getOriginAngle() {
		return originAngle;
	}

	public void setMaxTilt(int maxTilt) {
		this.maxTilt = maxTilt;
	}

	public int getMaxTilt() {
		return maxTilt;
	}

	public void setMinTilt(int minTilt) {
		this.minTilt = minTilt;
	}

	public int getMinTilt() {
		return minTilt;
	}

	public void setTiltOffset(int tiltOffset) {
		this.tiltOffset = tiltOffset;
	}

	public int getTiltOffset() {
		return tiltOffset;
	}

	public void setViewAngle(int viewAngle) {
		this.viewAngle = viewAngle;
	}

	public int getViewAngle() {
		return viewAngle;
	}

	public void setGap(int gap) {
		this.gap = gap;
	}

	public int getGap() {
		return gap;
	}

	public void setMargin(int margin) {
		this.margin = margin;
	}

	public int getMargin() {
		return margin;
	}

	public void setScale(float scale) {
		this.scale = scale;
	}

	public float getScale() {
		return scale;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getCount() {
		return count;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public int getMode() {
		return mode;
	}

	/**
	 * Stores the title as given, so null is accepted even though the default is the empty string.
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isVisible() {
		return visible;
	}
}
