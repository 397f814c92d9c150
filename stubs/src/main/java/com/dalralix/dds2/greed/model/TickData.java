// Stand-in for the trading platform.
package com.dalralix.dds2.greed.model;

import com.dalralix.api.ITick;
import com.dalralix.dds4.transport.msg.system.CurrencyOffer;

import java.math.BigDecimal;

public class TickData implements ITick {
    private final CurrencyOffer bid;
    private final CurrencyOffer ask;

    public TickData(CurrencyOffer bid, CurrencyOffer ask) {
        this.bid = bid;
        this.ask = ask;
    }

    public BigDecimal getBid() { return bid == null ? null : bid.getPrice(); }
    public BigDecimal getAsk() { return ask == null ? null : ask.getPrice(); }
}
