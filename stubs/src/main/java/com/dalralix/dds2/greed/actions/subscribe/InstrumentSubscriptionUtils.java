// Platform stand-in.
package com.dalralix.dds2.greed.actions.subscribe;

import com.dalralix.api.instrument.subscribe.*;
import com.dalralix.dds2.greed.*;

public class InstrumentSubscriptionUtils {
	public static void addInstrumentListener(InstrumentListener listener) { listener.init(GreedContext.getInstrumentManager().getSubscribedInstruments()); }

	public static void removeInstrumentListener(InstrumentListener listener) {
	}
}
