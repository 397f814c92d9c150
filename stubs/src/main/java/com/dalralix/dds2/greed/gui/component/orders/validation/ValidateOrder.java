// Platform stand-in.
package com.dalralix.dds2.greed.gui.component.orders.validation;

import com.dalralix.dds3.transport.msg.ord.*;

import java.util.*;

public class ValidateOrder {
	public static ValidateOrder getInstance() { return new ValidateOrder(); }

	public OrderValidationBean validateMarketOrder(OrderGroupMessage orderGroup) {
		OrderValidationBean result = new OrderValidationBean();
		if (orderGroup.getOrders().size() < 2) {
			result.messages.add("The order has no stop loss or take profit.");
		}
		return result;
	}

	public static class OrderValidationBean {
		private final List<String> messages = new ArrayList<String>();

		public List<String> getMessages() { return messages; }
	}
}
