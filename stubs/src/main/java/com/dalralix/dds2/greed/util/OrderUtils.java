// Stand-in for the trading platform.
package com.dalralix.dds2.greed.util;

import com.dalralix.api.Instrument;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorage;
import com.dalralix.dds3.transport.msg.ord.OrderMessageExt;
import com.dalralix.dds3.transport.msg.types.*;

import java.math.BigDecimal;
import java.util.List;

public class OrderUtils {
    public static void addDefaultStopLossAndTakeProfitToMarketGroup(OrderMessageExt opening, List<OrderMessageExt> orders) {
        ClientSettingsStorage storage = (ClientSettingsStorage) GreedContext.get("settingsStorage");
        addCloseOrder(opening, orders, storage.restoreDefaultStopLossPips(), -1);
        addCloseOrder(opening, orders, storage.restoreDefaultTakeProfitPips(), 1);
    }

    // A CLOSE order that many pips from the opening price, towards a loss (-1) or a profit (1).
    private static void addCloseOrder(OrderMessageExt opening, List<OrderMessageExt> orders, BigDecimal pips, int towards) {
        if (pips == null) {
            return;
        }
        boolean buy = opening.getSide() == OrderSide.BUY;
        OrderMessageExt order = new OrderMessageExt();
        order.setInstrument(opening.getInstrument());
        order.setDirection(OrderDirection.CLOSE);
        order.setSide(buy ? OrderSide.SELL : OrderSide.BUY);
        order.setAmount(opening.getAmount());
        BigDecimal pip = BigDecimal.valueOf(Instrument.valueOf(opening.getInstrument()).getPipValue() * (buy ? towards : -towards));
        order.setPriceClient(opening.getPriceClient().add(pips.multiply(pip)));
        orders.add(order);
    }
}
