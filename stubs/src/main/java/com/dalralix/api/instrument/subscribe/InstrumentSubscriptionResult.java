// Stand-in for the trading platform.
package com.dalralix.api.instrument.subscribe;

public enum InstrumentSubscriptionResult {
	SUBSCRIBED, UNSUBSCRIBED
}
