// Platform stand-in.
package com.dalralix.dds2.greed.gui.util;

import java.awt.*;

import javax.swing.*;

public class GuiUtils {
	public static Window getWindowAncestor(Component component) { return SwingUtilities.getWindowAncestor(component); }
}
