/*
 * Holds one enabled flag that starts true and changes only through setEnabled.
 */
package ui;

public class EnabledState {

	private boolean enabled;

	public static final EnabledState create() {
		return new EnabledState();
	}

	public EnabledState() {
		enabled = true;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isEnabled() {
		return enabled;
	}
}
