// Stand-in for the trading platform.
package com.dalralix.dds2.greed.actions.orders;

import com.dalralix.dds3.transport.msg.ord.OrderGroupMessage;

import java.util.EventObject;

public class OrderEntryAction extends EventObject {
    private final OrderGroupMessage orderGroup;
    private final boolean defered;

    public OrderEntryAction(Object source, OrderGroupMessage orderGroup, boolean defered) {
        super(source);
        this.orderGroup = orderGroup;
        this.defered = defered;
    }

    @Override
    public String toString() {
        return "Order entry " + (defered ? "(defered) " : "") + orderGroup;
    }
}
