// Platform stand-in.
package com.dalralix.dds3.transport.msg.types;

public enum TradabilityState {
	TRADING_ALLOWED, TRADING_SUSPENDED
}
