// Trading platform stand-in.
package com.dalralix.dds2.greed.gui;

import java.math.*;

import javax.swing.*;

public class GuiUtilsAndConstants {
	public static final BigDecimal ONE_MILLION = BigDecimal.valueOf(1000000);

	public static void ensureEventDispatchThread() {
		if (!SwingUtilities.isEventDispatchThread()) {
			throw new IllegalStateException("Not on the event thread");
		}
	}
}
