// Platform stand-in.
package com.dalralix.dds2.greed.gui.docking.popup;

import java.awt.*;
import java.util.*;
import java.util.List;

import javax.swing.*;

public class DockablePopupMenu extends JPopupMenu {
	private final List<RefreshAction> refreshActions = new ArrayList<RefreshAction>();

	public void addRefreshAction(RefreshAction refreshAction) { refreshActions.add(refreshAction); }

	@Override
	public void show(Component invoker, int x, int y) {
		for (RefreshAction refreshAction : refreshActions) {
			refreshAction.refresh();
		}
		super.show(invoker, x, y);
	}
}
