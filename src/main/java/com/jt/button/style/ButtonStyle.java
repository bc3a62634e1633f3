/*
 * Mutable implementation of ButtonAppearance: the constructor gives every interface property a
 * default, and each getter returns whatever its matching setter last stored. Callers configure an
 * instance through the setters, then pass it to code that reads only the interface.
 */
package com.jt.button.style;

import app.ui2.ResizablePanel;

import javax.swing.Icon;
import javax.swing.plaf.ButtonUI;

/**
 * Holds the icons, texts, mnemonic and UI delegate of a button.
 */
public class ButtonStyle implements ButtonAppearance {
    /**
     * The three icons have no getters or setters here, so only subclasses or code in this package
     * can set or read them.
     */
    protected Icon normalIcon;
    protected Icon rolloverIcon;
    protected Icon pressedIcon;
    protected String message;
    protected String imagePath;
    protected boolean buttonVisible;
    protected String buttonText;
    protected char mnemonic;
    protected ButtonUI buttonUI;
    
    /**
     * Static and shared by all instances; while it is nonzero, every construction also adds one to
     * ResizablePanel.initCounter.
     */
    public static int initCounter;
    
    public ButtonStyle() {
        normalIcon = null;
        buttonUI = null;
        rolloverIcon = null;
        pressedIcon = null;
        message = "";
        imagePath = "";
        buttonVisible = false;
        buttonText = "";
        // Until setMnemonic is called the mnemonic is 'O'; empty strings, not null, mean no
        // message, image path or button text.
        mnemonic = 'O';
        
        if (initCounter != 0) {
            ResizablePanel.initCounter += 1;
        }
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
    
    public boolean isButtonVisible() {
        return buttonVisible;
    }
    
    public void setButtonVisible(boolean buttonVisible) {
        this.buttonVisible = buttonVisible;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public char getMnemonic() {
        return mnemonic;
    }

    public void setMnemonic(char mnemonic) {
        this.mnemonic = mnemonic;
    }

    public ButtonUI getButtonUI() {
        return buttonUI;
    }

    public void setButtonUI(ButtonUI buttonUI) {
        this.buttonUI = buttonUI;
    }
    
}
