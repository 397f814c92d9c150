// Platform stand-in.
package com.dalralix.dds2.greed.service.handler.instrument.tradability;

import com.dalralix.dds3.transport.msg.types.*;
import com.dalralix.dds2.greed.service.handler.*;

public interface IInstrumentTradabilityStateManager {
	void subscribe(IPlatformListener listener);
	void unsubscribe(IPlatformListener listener);
	TradabilityState getTradabilityState(String instrument);
}
