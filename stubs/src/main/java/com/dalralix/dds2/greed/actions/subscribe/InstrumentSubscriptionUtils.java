// Trading platform stand-in.
package com.dalralix.dds2.greed.actions.subscribe;

import com.dalralix.api.*;
import com.dalralix.api.instrument.subscribe.*;

import java.util.*;

public class InstrumentSubscriptionUtils {
	public static void addInstrumentListener(InstrumentListener listener) { listener.init(EnumSet.allOf(Instrument.class)); }

	public static void removeInstrumentListener(InstrumentListener listener) {
	}
}
