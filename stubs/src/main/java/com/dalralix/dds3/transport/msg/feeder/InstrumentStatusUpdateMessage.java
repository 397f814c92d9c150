// Platform stand-in.
package com.dalralix.dds3.transport.msg.feeder;

import com.dalralix.dds3.transport.msg.types.*;

public class InstrumentStatusUpdateMessage {
	private final String instrument;
	private final TradabilityState state;

	public InstrumentStatusUpdateMessage(String instrument, TradabilityState state) {
		this.instrument = instrument;
		this.state = state;
	}

	public String getInstrument() { return instrument; }
	public TradabilityState getState() { return state; }
}
