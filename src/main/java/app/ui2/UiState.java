package app.ui2;

/**
 * Flag read by the info dialog; it stays 0.
 */
class UiState {
    static int flag;
}
