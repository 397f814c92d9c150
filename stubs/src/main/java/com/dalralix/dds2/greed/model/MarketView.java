// Stand-in for the trading platform.
package com.dalralix.dds2.greed.model;

import com.dalralix.dds3.transport.msg.types.OfferSide;
import com.dalralix.dds4.transport.msg.system.CurrencyOffer;

import java.util.*;

public class MarketView {
    private final Map<String, CurrencyMarketWrapper> markets = new HashMap<String, CurrencyMarketWrapper>();

    public CurrencyMarketWrapper getMarket(String instrument) { return markets.get(instrument); }
    public void update(CurrencyMarketWrapper market) { markets.put(market.getInstrument(), market); }

    // The highest bid or the lowest ask of the instrument's last market state.
    public CurrencyOffer getBestOffer(String instrument, OfferSide side) {
        CurrencyMarketWrapper market = markets.get(instrument);
        if (market == null) {
            return null;
        }
        CurrencyOffer best = null;
        for (CurrencyOffer offer : side == OfferSide.BID ? market.getBids() : market.getAsks()) {
            if (best == null || offer.getPrice().compareTo(best.getPrice()) == (side == OfferSide.BID ? 1 : -1)) {
                best = offer;
            }
        }
        return best;
    }
}
