// Trading platform stand-in.
package com.dalralix.dds2.greed.actions.subscribe;

import com.dalralix.api.*;
import com.dalralix.api.instrument.subscribe.*;
import com.dalralix.dds2.greed.*;

import java.util.*;

public class InstrumentSubscriptionUtils {
	private static final List<InstrumentListener> LISTENERS = new ArrayList<InstrumentListener>();

	public static void addInstrumentListener(InstrumentListener listener) {
		LISTENERS.add(listener);
		listener.init(GreedContext.getInstrumentManager().getSubscribedInstruments());
	}

	public static void removeInstrumentListener(InstrumentListener listener) { LISTENERS.remove(listener); }

	public static void subscriptionChanged(Map<Instrument, InstrumentSubscriptionResult> results, IInstrumentManager manager) {
		for (InstrumentListener listener : LISTENERS) {
			listener.subscriptionChanged(results, manager, false);
		}
	}
}
