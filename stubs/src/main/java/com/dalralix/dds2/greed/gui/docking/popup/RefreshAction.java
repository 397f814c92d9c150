// Platform stand-in.
package com.dalralix.dds2.greed.gui.docking.popup;

public interface RefreshAction {
	void refresh();
}
