// Platform stand-in.
package com.dalralix.api.instrument.subscribe;

public enum InstrumentSubscriptionResult {
	SUBSCRIBED, UNSUBSCRIBED
}
