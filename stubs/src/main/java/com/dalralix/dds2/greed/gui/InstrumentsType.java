// Platform stand-in.
package com.dalralix.dds2.greed.gui;

import com.dalralix.api.*;

public enum InstrumentsType {
	FOREX, METALS;

	public static InstrumentsType getType(Instrument instrument) { return instrument == Instrument.XAUUSD ? METALS : FOREX; }
}
