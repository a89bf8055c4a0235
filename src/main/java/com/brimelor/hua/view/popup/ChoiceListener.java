package com.brimelor.hua.view.popup;

/**
 * Receives the text of the PopupMenu item that was tapped.
 */
public interface ChoiceListener {

	void selected(String item);
}
