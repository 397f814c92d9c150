// Stand-in for the trading platform.
package com.dalralix.dds2.greed.gui.component.orders.validation;

import com.dalralix.dds3.transport.msg.ord.*;
import com.dalralix.dds3.transport.msg.types.*;

import java.util.*;

public class ValidateOrder {
    private static final ValidateOrder INSTANCE = new ValidateOrder();

    public static ValidateOrder getInstance() { return INSTANCE; }

    // One rule: a stop loss, a CLOSE order on the losing side of the opening price.
    public OrderValidationBean validateMarketOrder(OrderGroupMessage orderGroup) {
        OrderValidationBean result = new OrderValidationBean();
        OrderMessageExt opening = orderGroup.getOrders().get(0);
        for (OrderMessageExt order : orderGroup.getOrders()) {
            if (order.getDirection() == OrderDirection.CLOSE
                    && order.getPriceClient().compareTo(opening.getPriceClient()) == (opening.getSide() == OrderSide.BUY ? -1 : 1)) {
                return result;
            }
        }
        result.messages.add("The order has no stop loss.");
        return result;
    }

    public static class OrderValidationBean {
        private final List<String> messages = new ArrayList<String>();

        public List<String> getMessages() { return messages; }
    }
}
