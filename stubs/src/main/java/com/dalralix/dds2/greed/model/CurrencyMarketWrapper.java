// Stand-in for the trading platform.
package com.dalralix.dds2.greed.model;

import com.dalralix.dds4.transport.msg.system.CurrencyOffer;

import java.util.List;

public class CurrencyMarketWrapper {
    private final String instrument;
    private final List<CurrencyOffer> bids;
    private final List<CurrencyOffer> asks;

    public CurrencyMarketWrapper(String instrument, List<CurrencyOffer> bids, List<CurrencyOffer> asks) {
        this.instrument = instrument;
        this.bids = bids;
        this.asks = asks;
    }

    public String getInstrument() { return instrument; }
    public List<CurrencyOffer> getBids() { return bids; }
    public List<CurrencyOffer> getAsks() { return asks; }
}
