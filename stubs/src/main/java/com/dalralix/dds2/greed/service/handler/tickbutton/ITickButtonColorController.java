// Stand-in for the trading platform.
package com.dalralix.dds2.greed.service.handler.tickbutton;

import com.dalralix.dds2.greed.gui.component.quoter.*;

import java.util.*;

public interface ITickButtonColorController {
	TickButtonColorMode getSelectedColorMode();
	void addListener(Listener listener);
	void removeListener(Listener listener);

	interface Listener extends EventListener {
		void onTickButtonColorChanged(TickButtonColorEvent event);
	}
}
