/*
 * Holds one package-wide static int, zero until some code assigns it.
 */
package app.ui2;

/**
 * Flow guard shared by the dialogs and combo boxes; it stays 0, so each check takes its usual branch.
 */
class FlowGuard {
    static int counter;
}
