// Stand-in for the trading platform.
package com.dalralix.dds2.greed.service.handler.instrument.ticks;

import com.dalralix.api.*;

import java.util.*;

public interface IInstrumentTickManager {
	void addListener(Listener listener);
	void removeListener(Listener listener);
	ITick getLastTick(Instrument instrument);

	interface Listener extends EventListener {
		void onTickReceived(Instrument instrument, ITick tick);
		Instrument getListenedInstrument();
	}
}
