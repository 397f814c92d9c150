// Platform stand-in.
package com.dalralix.dds2.greed.gui;

import java.math.*;

public class GuiUtilsAndConstants {
	public static final BigDecimal ONE_MILLION = BigDecimal.valueOf(1000000);

	public static void ensureEventDispatchThread() {
	}
}
