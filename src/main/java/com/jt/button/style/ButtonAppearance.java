package com.jt.button.style;

import javax.swing.plaf.ButtonUI;

/**
 * Instances of this interface define what a MessageDialog shows: its background
 * image, message, whether its button shows, the button's text, mnemonic and UI delegate.
 */
public interface ButtonAppearance {
    public final static int WIDTH_LARGE = 320;
    public final static int WIDTH_MEDIUM = 250;
    public final static int BORDER_SIZE = 35;
    public final static int WIDTH_SMALL = 80;
    public final static int WIDTH_WIDE = 240;
    
    public final static int HEIGHT_MEDIUM = 105;
    public final static int HEIGHT_LARGE = 126;
    public final static int HEIGHT_TALL = 192;
    
    public final static int MARGIN = 50;
    public final static int PADDING = 26;
    
    abstract String getImagePath();
    abstract String getMessage();
    abstract boolean isButtonVisible();
    abstract String getButtonText();
    abstract char getMnemonic();
    abstract ButtonUI getButtonUI();
}
