package app.ui;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import unnamed.ActiveSession;
import unnamed.ComponentLocator;

class DocumentRefresh41DListener implements DocumentListener {
	public void changedUpdate(DocumentEvent event) {
	}

	public void insertUpdate(DocumentEvent event) {
		ActiveSession mTool = ComponentLocator.getSession();
		if (!ItemEditorPanel.suppressed) {
			if (mTool == null) {
				return;
			}
			mTool = ComponentLocator.getSession();
		}
		mTool.setFlag(41, true);
	}

	public void removeUpdate(DocumentEvent event) {
		ActiveSession mTool = ComponentLocator.getSession();
		if (!ItemEditorPanel.suppressed) {
			if (mTool == null) {
				return;
			}
			mTool = ComponentLocator.getSession();
		}
		mTool.setFlag(41, true);
	}
}
