package com.jt.button.style;

import app.ui2.ResizablePanel;

import javax.swing.Icon;
import javax.swing.plaf.ButtonUI;

/**
 * Holds the icons, texts, mnemonic and UI delegate of a button.
 */
public class ButtonStyle implements ButtonAppearance {
    protected Icon normalIcon;
    protected Icon rolloverIcon;
    protected Icon pressedIcon;
    protected String title;
    protected String subtitle;
    protected boolean selected;
    protected String tooltip;
    protected char mnemonic;
    protected ButtonUI buttonUI;
    
    public static int initCounter;
    
    public ButtonStyle() {
        normalIcon = null;
        buttonUI = null;
        rolloverIcon = null;
        pressedIcon = null;
        title = "";
        subtitle = "";
        selected = false;
        tooltip = "";
        mnemonic = 'O';
        
        if (initCounter != 0) {
            ResizablePanel.initCounter += 1;
        }
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
    
    public boolean isSelected() {
        return selected;
    }
    
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getTooltip() {
        return tooltip;
    }

    public void setTooltip(String tooltip) {
        this.tooltip = tooltip;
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
