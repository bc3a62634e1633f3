/*
 * Holds a single package-wide static int, zero by Java's default.
 */
package app.ui2;

/**
 * Flow switch read by the splash window; it stays 0.
 */
class FlowSwitch {
    static int state;
}
