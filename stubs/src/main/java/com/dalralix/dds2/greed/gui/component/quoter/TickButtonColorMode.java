// Platform stand-in.
package com.dalralix.dds2.greed.gui.component.quoter;

public enum TickButtonColorMode {
	STATIC, CHANGE
}
