// Platform stand-in.
package com.dalralix.dds2.greed.actions.orders;

import com.dalralix.dds3.transport.msg.ord.*;

import java.util.*;

public class OrderEntryAction extends EventObject {
	private final OrderGroupMessage orderGroup;

	public OrderEntryAction(Object source, OrderGroupMessage orderGroup, boolean defered) {
		super(source);
		this.orderGroup = orderGroup;
	}

	@Override
	public String toString() {
		return "Order entry " + orderGroup;
	}
}
