// Platform stand-in.
package com.dalralix.dds2.greed.service.handler.instrument.ticks;

import com.dalralix.api.*;
import com.dalralix.dds2.greed.service.handler.*;

public interface IInstrumentTickManager {
	void addListener(IPlatformListener listener);
	void removeListener(IPlatformListener listener);
	ITick getLastTick(Instrument instrument);
}
