// Platform stand-in.
package com.dalralix.dds3.transport.msg.ord;

import java.util.*;

public class OrderGroupMessage {
	private String orderGroupId;
	private String instrument;
	private List<OrderMessageExt> orders;

	public String getOrderGroupId() { return orderGroupId; }
	public void setTimestamp(long timestamp) { }
	public String getInstrument() { return instrument; }
	public void setInstrument(String instrument) { this.instrument = instrument; }
	public List<OrderMessageExt> getOrders() { return orders; }
	public void setOrders(List<OrderMessageExt> orders) { this.orders = orders; }

	@Override
	public String toString() {
		return "order group " + instrument + ": " + orders;
	}
}
