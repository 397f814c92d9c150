// Stand-in for the trading platform.
package com.dalralix.dds2.greed.service.handler.instrument.selection;

import java.util.*;

public interface IInstrumentSelectionListener extends EventListener {
	void instrumentSelected(InstrumentSelectionEvent event);
}
