// Stand-in for the trading platform.
package com.dalralix.dds2.greed;

import com.dalralix.api.instrument.subscribe.IInstrumentManager;
import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorage;
import com.dalralix.dds2.greed.service.handler.account.IAccountInfoMessageManager;
import com.dalralix.dds2.greed.service.handler.amount.ILotAmountUnitsController;
import com.dalralix.dds2.greed.service.handler.instrument.IInstrumentEventManager;
import com.dalralix.dds2.greed.service.handler.instrument.ticks.IInstrumentTickManager;
import com.dalralix.dds2.greed.service.handler.instrument.tradability.IInstrumentTradabilityStateManager;
import com.dalralix.dds2.greed.service.handler.market.IMarketStateController;
import com.dalralix.dds2.greed.service.handler.tickbutton.ITickButtonColorController;

import java.util.*;

public class GreedContext {
    private static final Map<String, Object> BEANS = new HashMap<String, Object>();
    private static PluginHost host;

    static void start(PluginHost pluginHost) {
        host = pluginHost;
        BEANS.put("marketView", host.marketView);
        BEANS.put("settingsStorage", new ClientSettingsStorage());
        BEANS.put("clientGui", host.window);
    }

    public static Object get(String name) { return BEANS.get(name); }
    public static void publishEvent(EventObject event) { System.out.println(event); }
    public static boolean hasSpreadMarkup() { return Boolean.getBoolean("spreadMarkup"); }
    public static IInstrumentEventManager getInstrumentEventManager() { return host; }
    public static IInstrumentTradabilityStateManager getInstrumentTradabilityStateManager() { return host; }
    public static ILotAmountUnitsController getLotAmountUnitsController() { return host; }
    public static IMarketStateController getMarketStateController() { return host; }
    public static ITickButtonColorController getTickButtonColorController() { return host; }
    public static IInstrumentTickManager getInstrumentTickManager() { return host; }
    public static IAccountInfoMessageManager getAccountInfoMessageManager() { return host; }
    public static IInstrumentManager getInstrumentManager() { return host; }
}
