// Platform stand-in.
package com.dalralix.dds2.greed.service.handler.tickbutton;

import com.dalralix.dds2.greed.gui.component.quoter.*;

public class TickButtonColorEvent {
	private final TickButtonColorMode mode;

	public TickButtonColorEvent(TickButtonColorMode mode) { this.mode = mode; }
	public TickButtonColorMode getBidMode() { return mode; }
	public TickButtonColorMode getAskMode() { return mode; }
}
