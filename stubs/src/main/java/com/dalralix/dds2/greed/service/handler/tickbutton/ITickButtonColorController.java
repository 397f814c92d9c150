// Platform stand-in.
package com.dalralix.dds2.greed.service.handler.tickbutton;

import com.dalralix.dds2.greed.gui.component.quoter.*;
import com.dalralix.dds2.greed.service.handler.*;

public interface ITickButtonColorController {
	TickButtonColorMode getSelectedColorMode();
	void addListener(IPlatformListener listener);
	void removeListener(IPlatformListener listener);
}
