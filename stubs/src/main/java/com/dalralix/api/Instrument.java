// Platform stand-in.
package com.dalralix.api;

public enum Instrument {
	EURUSD(0.0001), GBPUSD(0.0001), USDJPY(0.01), XAUUSD(0.01);

	private final double pipValue;

	Instrument(double pipValue) { this.pipValue = pipValue; }
	public double getPipValue() { return pipValue; }
}
