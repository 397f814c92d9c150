// Platform stand-in.
package com.dalralix.api.instrument.subscribe;

import com.dalralix.api.*;

import java.util.*;

public interface InstrumentListener {
	void init(Set<Instrument> subscribedInstruments);
	void subscriptionChanged(Map<Instrument, InstrumentSubscriptionResult> resultMap, IInstrumentManager instrumentManager, boolean lock);
}
