package app.ui;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import unnamed.ActiveSession;
import unnamed.ComponentLocator;

class DocumentRefresh41Listener implements DocumentListener {
	public void changedUpdate(DocumentEvent event) {
	}

	public void insertUpdate(DocumentEvent event) {
		ActiveSession mTool = ComponentLocator.getActiveSession();
		if (!ItemEditorPanel.active) {
			if (mTool == null) {
				return;
			}
			mTool = ComponentLocator.getActiveSession();
		}
		mTool.setFlag(41, true);
	}

	public void removeUpdate(DocumentEvent event) {
		ActiveSession mTool = ComponentLocator.getActiveSession();
		if (!ItemEditorPanel.active) {
			if (mTool == null) {
				return;
			}
			mTool = ComponentLocator.getActiveSession();
		}
		mTool.setFlag(41, true);
	}
}
