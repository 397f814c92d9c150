// Platform stand-in.
package com.dalralix.dds3.transport.msg.types;

public enum OrderSide {
	BUY, SELL
}
