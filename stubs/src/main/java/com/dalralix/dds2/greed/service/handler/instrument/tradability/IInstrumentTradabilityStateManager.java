// Stand-in for the trading platform.
package com.dalralix.dds2.greed.service.handler.instrument.tradability;

import com.dalralix.dds3.transport.msg.types.*;

import java.util.*;

public interface IInstrumentTradabilityStateManager {
	void subscribe(Listener listener);
	void unsubscribe(Listener listener);
	TradabilityState getTradabilityState(String instrument);

	interface Listener extends EventListener {
		void updateTradability(InstrumentTradabilityStateEvent event);
	}
}
