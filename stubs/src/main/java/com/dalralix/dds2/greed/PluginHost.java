// Stand-in for the trading platform: its start, which hosts the plug-in, and its services, fed by lines from standard input.
package com.dalralix.dds2.greed;

import com.dalralix.api.*;
import com.dalralix.api.instrument.subscribe.*;
import com.dalralix.api.plugins.IPluginContext;
import com.dalralix.api.plugins.widget.*;
import com.dalralix.dds2.greed.actions.subscribe.InstrumentSubscriptionUtils;
import com.dalralix.dds2.greed.gui.*;
import com.dalralix.dds2.greed.gui.component.quoter.TickButtonColorMode;
import com.dalralix.dds2.greed.gui.plugins.instant.InstantOrderPlugin;
import com.dalralix.dds2.greed.model.*;
import com.dalralix.dds2.greed.service.handler.account.IAccountInfoMessageManager;
import com.dalralix.dds2.greed.service.handler.amount.ILotAmountUnitsController;
import com.dalralix.dds2.greed.service.handler.instrument.IInstrumentEventManager;
import com.dalralix.dds2.greed.service.handler.instrument.selection.*;
import com.dalralix.dds2.greed.service.handler.instrument.ticks.IInstrumentTickManager;
import com.dalralix.dds2.greed.service.handler.instrument.tradability.*;
import com.dalralix.dds2.greed.service.handler.market.*;
import com.dalralix.dds2.greed.service.handler.tickbutton.*;
import com.dalralix.dds3.transport.msg.acc.AccountInfoMessage;
import com.dalralix.dds3.transport.msg.feeder.InstrumentStatusUpdateMessage;
import com.dalralix.dds3.transport.msg.types.*;
import com.dalralix.dds4.transport.msg.system.CurrencyOffer;

import java.awt.*;
import java.awt.event.*;
import java.beans.*;
import java.io.*;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.*;
import java.util.List;

import javax.swing.*;
import javax.swing.event.EventListenerList;

public class PluginHost implements IPluginContext, IConsole, IInstrumentEventManager, IInstrumentTradabilityStateManager,
        ILotAmountUnitsController, IMarketStateController, ITickButtonColorController, IInstrumentTickManager,
        IAccountInfoMessageManager, IInstrumentManager {
    public final ClientForm window = new ClientForm();
    public final InstantOrderPlugin plugin = new InstantOrderPlugin();
    final MarketView marketView = new MarketView();
    private final PropertyChangeSupport configuration = new PropertyChangeSupport(this);
    private final EventListenerList listeners = new EventListenerList();
    private final Map<String, TradabilityState> tradabilityStates = new HashMap<String, TradabilityState>();
    private final Map<Instrument, ITick> lastTicks = new HashMap<Instrument, ITick>();
    private AccountState accountState = AccountState.OK;
    private IAmountUnits amountUnits = AmountUnits.MILLIONS;
    private TickButtonColorMode colorMode = TickButtonColorMode.STATIC;
    private Set<Instrument> subscribedInstruments = EnumSet.allOf(Instrument.class);

    public static void main(String[] args) throws Exception {
        PluginHost host = start();
        BufferedReader reader = new BufferedReader(new InputStreamReader(System.in));
        for (String line = reader.readLine(); line != null; line = reader.readLine()) {
            try {
                host.feed(line);
            } catch (Exception e) {
                System.out.println("Line not taken: " + line + " (" + e.getCause() + ")");
            }
        }
    }

    public static PluginHost start() throws Exception {
        PluginHost host = new PluginHost();
        GreedContext.start(host);
        host.window.setVisible(true);
        host.plugin.onStart(host);
        return host;
    }

    // Runs one feed line on the event thread; what the line raises is thrown from here.
    public void feed(final String line) throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            @Override
            public void run() {
                handle(line.trim().split("\\s+"));
            }
        });
    }

    private void handle(String[] words) {
        if (words[0].equals("market")) {
            List<CurrencyOffer> bids = new ArrayList<CurrencyOffer>();
            List<CurrencyOffer> asks = new ArrayList<CurrencyOffer>();
            List<CurrencyOffer> side = bids;
            for (int i = 2; i < words.length; i++) {
                String[] level = words[i].split(":");
                if (words[i].equals("/")) {
                    side = asks;
                } else {
                    side.add(new CurrencyOffer(new BigDecimal(level[0]), new BigDecimal(level[1])));
                }
            }
            marketView.update(new CurrencyMarketWrapper(words[1], bids, asks));
            Instrument instrument = Instrument.valueOf(words[1]);
            lastTicks.put(instrument, new TickData(marketView.getBestOffer(words[1], OfferSide.BID), marketView.getBestOffer(words[1], OfferSide.ASK)));
            fireMarketState(instrument);
            for (IInstrumentTickManager.Listener listener : listeners.getListeners(IInstrumentTickManager.Listener.class)) {
                if (listener.getListenedInstrument() == instrument) {
                    listener.onTickReceived(instrument, lastTicks.get(instrument));
                }
            }
        } else if (words[0].equals("status")) {
            InstrumentStatusUpdateMessage message = new InstrumentStatusUpdateMessage(words[1], TradabilityState.valueOf(words[2]));
            tradabilityStates.put(words[1], message.getState());
            for (IInstrumentTradabilityStateManager.Listener listener : listeners.getListeners(IInstrumentTradabilityStateManager.Listener.class)) {
                listener.updateTradability(new InstrumentTradabilityStateEvent(message));
            }
        } else if (words[0].equals("account")) {
            accountState = AccountState.valueOf(words[1]);
            for (IAccountInfoMessageManager.Listener listener : listeners.getListeners(IAccountInfoMessageManager.Listener.class)) {
                listener.onAccountInfo(new AccountInfoMessage(accountState));
            }
        } else if (words[0].equals("units")) {
            amountUnits = AmountUnits.valueOf(words[1]);
            for (ILotAmountUnitsController.Listener listener : listeners.getListeners(ILotAmountUnitsController.Listener.class)) {
                listener.lotAmountUnitsChanged();
            }
        } else if (words[0].equals("colors")) {
            colorMode = TickButtonColorMode.valueOf(words[1]);
            for (ITickButtonColorController.Listener listener : listeners.getListeners(ITickButtonColorController.Listener.class)) {
                listener.onTickButtonColorChanged(new TickButtonColorEvent(colorMode));
            }
        } else if (words[0].equals("subscribe")) {
            Map<Instrument, InstrumentSubscriptionResult> results = new HashMap<Instrument, InstrumentSubscriptionResult>();
            for (Instrument instrument : subscribedInstruments) {
                results.put(instrument, InstrumentSubscriptionResult.UNSUBSCRIBED);
            }
            subscribedInstruments = EnumSet.noneOf(Instrument.class);
            for (int i = 1; i < words.length; i++) {
                subscribedInstruments.add(Instrument.valueOf(words[i]));
                results.put(Instrument.valueOf(words[i]), InstrumentSubscriptionResult.SUBSCRIBED);
            }
            InstrumentSubscriptionUtils.subscriptionChanged(results, this);
        } else if (words[0].equals("set")) {
            configure(words[1], words[2]);
        } else {
            throw new IllegalArgumentException("unknown line");
        }
    }

    // Sets the plug-in's setting, a public field marked Configurable, and tells those listening to it.
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void configure(String name, String text) {
        try {
            Field field = plugin.getClass().getField(name);
            Object oldValue = field.get(plugin);
            Object newValue = field.getType() == boolean.class ? Boolean.valueOf(text) : Enum.valueOf((Class) field.getType(), text);
            if (field.isAnnotationPresent(Configurable.class)) {
                field.set(plugin, newValue);
                configuration.firePropertyChange(name, oldValue, newValue);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private void fireMarketState(Instrument instrument) {
        for (IMarketStateListener listener : listeners.getListeners(IMarketStateListener.class)) {
            listener.onMarketState(marketView.getMarket(instrument.toString()));
        }
    }

    public IPluginWidget addWidget(String title, WidgetProperties properties) {
        Widget widget = new Widget(title);
        window.add(widget, properties.getPosition() == WidgetProperties.Position.LEFT ? BorderLayout.WEST : BorderLayout.EAST);
        window.pack();
        return widget;
    }

    public void removeWidget(IPluginWidget widget) {
        window.remove((Component) widget);
        window.pack();
    }

    public IConsole getConsole() { return this; }
    public PrintStream getOut() { return System.out; }

    public void stop() {
        try {
            plugin.onStop();
        } catch (JFException e) {
            e.printStackTrace();
        }
    }

    public void addConfigurationChangeListener(String field, PropertyChangeListener listener) {
        configuration.addPropertyChangeListener(field, listener);
    }

    public void removeConfigurationChangeListener(String field, PropertyChangeListener listener) {
        configuration.removePropertyChangeListener(field, listener);
    }

    // The widget's depth follows the selection: it gets the chosen instrument's market state, or null to clear.
    public void fireInstrumentSelected(long groupId, Instrument instrument) {
        for (IInstrumentSelectionListener listener : listeners.getListeners(IInstrumentSelectionListener.class)) {
            listener.instrumentSelected(new InstrumentSelectionEvent(groupId, instrument));
        }
        fireMarketState(instrument);
    }

    public void subscribe(IInstrumentSelectionListener listener) { listeners.add(IInstrumentSelectionListener.class, listener); }
    public void unsubscribe(IInstrumentSelectionListener listener) { listeners.remove(IInstrumentSelectionListener.class, listener); }
    public void subscribe(IInstrumentTradabilityStateManager.Listener listener) { listeners.add(IInstrumentTradabilityStateManager.Listener.class, listener); }
    public void unsubscribe(IInstrumentTradabilityStateManager.Listener listener) { listeners.remove(IInstrumentTradabilityStateManager.Listener.class, listener); }
    public void addListener(ILotAmountUnitsController.Listener listener) { listeners.add(ILotAmountUnitsController.Listener.class, listener); }
    public void removeListener(ILotAmountUnitsController.Listener listener) { listeners.remove(ILotAmountUnitsController.Listener.class, listener); }
    public void addListener(IMarketStateListener listener) { listeners.add(IMarketStateListener.class, listener); }
    public void removeListener(IMarketStateListener listener) { listeners.remove(IMarketStateListener.class, listener); }
    public void addListener(ITickButtonColorController.Listener listener) { listeners.add(ITickButtonColorController.Listener.class, listener); }
    public void removeListener(ITickButtonColorController.Listener listener) { listeners.remove(ITickButtonColorController.Listener.class, listener); }
    public void addListener(IInstrumentTickManager.Listener listener) { listeners.add(IInstrumentTickManager.Listener.class, listener); }
    public void removeListener(IInstrumentTickManager.Listener listener) { listeners.remove(IInstrumentTickManager.Listener.class, listener); }
    public void addListener(IAccountInfoMessageManager.Listener listener) { listeners.add(IAccountInfoMessageManager.Listener.class, listener); }
    public void removeListener(IAccountInfoMessageManager.Listener listener) { listeners.remove(IAccountInfoMessageManager.Listener.class, listener); }

    public TradabilityState getTradabilityState(String instrument) {
        return tradabilityStates.containsKey(instrument) ? tradabilityStates.get(instrument) : TradabilityState.TRADING_ALLOWED;
    }

    public IAmountUnits getAmountUnits() { return amountUnits; }
    public TickButtonColorMode getSelectedColorMode() { return colorMode; }
    public ITick getLastTick(Instrument instrument) { return lastTicks.get(instrument); }
    public AccountState getAccountState() { return accountState; }
    public Set<Instrument> getSubscribedInstruments() { return subscribedInstruments; }

    private static class Widget extends JPanel implements IPluginWidget, ActionListener {
        private final JPanel contentPanel = new JPanel();

        Widget(String title) {
            super(new BorderLayout());
            JPanel titleBar = new JPanel(new BorderLayout());
            JButton closeButton = new JButton("x");
            closeButton.addActionListener(this);
            titleBar.add(new JLabel(title));
            titleBar.add(closeButton, BorderLayout.EAST);
            add(titleBar, BorderLayout.NORTH);
            add(contentPanel);
        }

        public void actionPerformed(ActionEvent e) {
            for (PluginWidgetListener listener : listenerList.getListeners(PluginWidgetListener.class)) {
                listener.onWidgetClose();
            }
        }

        public JPanel getContentPanel() { return contentPanel; }
        public void addPluginWidgetListener(PluginWidgetListener listener) { listenerList.add(PluginWidgetListener.class, listener); }
        public void removePluginWidgetListener(PluginWidgetListener listener) { listenerList.remove(PluginWidgetListener.class, listener); }
    }
}
