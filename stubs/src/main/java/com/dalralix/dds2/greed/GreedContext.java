// Platform stand-in: its context, services and start.
package com.dalralix.dds2.greed;

import com.dalralix.api.*;
import com.dalralix.api.instrument.subscribe.*;
import com.dalralix.api.plugins.*;
import com.dalralix.api.plugins.widget.*;
import com.dalralix.dds2.greed.gui.*;
import com.dalralix.dds2.greed.gui.component.quoter.*;
import com.dalralix.dds2.greed.gui.settings.*;
import com.dalralix.dds2.greed.gui.plugins.instant.*;
import com.dalralix.dds2.greed.model.*;
import com.dalralix.dds2.greed.service.handler.*;
import com.dalralix.dds2.greed.service.handler.account.*;
import com.dalralix.dds2.greed.service.handler.amount.*;
import com.dalralix.dds2.greed.service.handler.instrument.*;
import com.dalralix.dds2.greed.service.handler.instrument.selection.*;
import com.dalralix.dds2.greed.service.handler.instrument.ticks.*;
import com.dalralix.dds2.greed.service.handler.instrument.tradability.*;
import com.dalralix.dds2.greed.service.handler.market.*;
import com.dalralix.dds2.greed.service.handler.tickbutton.*;
import com.dalralix.dds3.transport.msg.acc.*;
import com.dalralix.dds3.transport.msg.feeder.*;
import com.dalralix.dds3.transport.msg.types.*;
import com.dalralix.dds4.transport.msg.system.*;

import java.awt.*;
import java.awt.event.*;
import java.beans.*;
import java.io.*;
import java.lang.reflect.*;
import java.math.*;
import java.util.*;
import java.util.List;

import javax.swing.*;

public class GreedContext implements IPluginContext, IConsole, IInstrumentEventManager, IInstrumentTradabilityStateManager,
		ILotAmountUnitsController, IMarketStateController, ITickButtonColorController, IInstrumentTickManager,
		IAccountInfoMessageManager, IInstrumentManager {
	private static GreedContext context;
	public final ClientForm window = new ClientForm();
	public final InstantOrderPlugin plugin = new InstantOrderPlugin();
	private final MarketView marketView = new MarketView();
	private final PropertyChangeSupport configuration = new PropertyChangeSupport(this);
	private final Set<IPlatformListener> platformListeners = new LinkedHashSet<IPlatformListener>();
	private final Map<String, TradabilityState> tradabilityStates = new HashMap<String, TradabilityState>();
	private Set<Instrument> subscribedInstruments = EnumSet.allOf(Instrument.class);
	private IAmountUnits amountUnits = AmountUnits.MILLIONS;
	private AccountState accountState = AccountState.OK;

	public static void main(String[] args) throws Exception {
		GreedContext host = start();
		BufferedReader reader = new BufferedReader(new InputStreamReader(System.in));
		for (String line = reader.readLine(); line != null; line = reader.readLine()) {
			try {
				host.feed(line);
			} catch (Exception e) {
				System.out.println("Line not taken: " + e.getCause());
			}
		}
	}

	public static GreedContext start() throws Exception {
		context = new GreedContext();
		context.window.setVisible(true);
		context.plugin.onStart(context);
		return context;
	}

	public static Object get(String name) {
		return name.equals("clientGui") ? context.window : name.equals("marketView") ? context.marketView : new ClientSettingsStorage();
	}

	public static void publishEvent(EventObject event) { System.out.println(event); }
	public static boolean hasSpreadMarkup() { return false; }
	public static IInstrumentEventManager getInstrumentEventManager() { return context; }
	public static IInstrumentTradabilityStateManager getInstrumentTradabilityStateManager() { return context; }
	public static ILotAmountUnitsController getLotAmountUnitsController() { return context; }
	public static IMarketStateController getMarketStateController() { return context; }
	public static ITickButtonColorController getTickButtonColorController() { return context; }
	public static IInstrumentTickManager getInstrumentTickManager() { return context; }
	public static IAccountInfoMessageManager getAccountInfoMessageManager() { return context; }
	public static IInstrumentManager getInstrumentManager() { return context; }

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
			CurrencyMarketWrapper market = new CurrencyMarketWrapper(words[1], bids, asks);
			marketView.update(market);
			for (IPlatformListener listener : platformListeners) {
				listener.onMarketState(market);
				if (listener.getListenedInstrument() == Instrument.valueOf(words[1])) {
					listener.onTickReceived(listener.getListenedInstrument(), market);
				}
			}
		} else if (words[0].equals("status")) {
			InstrumentStatusUpdateMessage message = new InstrumentStatusUpdateMessage(words[1], TradabilityState.valueOf(words[2]));
			tradabilityStates.put(words[1], message.getState());
			for (IPlatformListener listener : platformListeners) {
				listener.updateTradability(new InstrumentTradabilityStateEvent(message));
			}
		} else if (words[0].equals("account")) {
			accountState = AccountState.valueOf(words[1]);
			for (IPlatformListener listener : platformListeners) {
				listener.onAccountInfo(new AccountInfoMessage(accountState));
			}
		} else if (words[0].equals("units")) {
			amountUnits = AmountUnits.valueOf(words[1]);
			for (IPlatformListener listener : platformListeners) {
				listener.lotAmountUnitsChanged();
			}
		} else if (words[0].equals("subscribe")) {
			Set<Instrument> instruments = EnumSet.noneOf(Instrument.class);
			for (int i = 1; i < words.length; i++) {
				instruments.add(Instrument.valueOf(words[i]));
			}
			subscribedInstruments = instruments;
			for (IPlatformListener listener : platformListeners) {
				listener.subscriptionChanged(null, this, false);
			}
		} else if (words[0].equals("set")) {
			configure(words[1], words[2]);
		} else {
			throw new IllegalArgumentException("unknown line");
		}
	}

	private void configure(String name, String text) {
		try {
			Field field = plugin.getClass().getField(name);
			Object oldValue = field.get(plugin);
			Object newValue = field.getType() == boolean.class ? Boolean.valueOf(text) : Enum.valueOf((Class) field.getType(), text);
			field.set(plugin, newValue);
			configuration.firePropertyChange(name, oldValue, newValue);
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(e);
		}
	}

	public IPluginWidget addWidget(String title, WidgetProperties properties) {
		Widget widget = new Widget(title);
		window.add(widget, properties.getPosition() == WidgetProperties.Position.LEFT ? BorderLayout.WEST : BorderLayout.EAST);
		window.revalidate();
		return widget;
	}

	public void removeWidget(IPluginWidget widget) {
		window.remove((Component) widget);
		window.revalidate();
		window.repaint();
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

	public void fireInstrumentSelected(long groupId, Instrument instrument) {
		for (IPlatformListener listener : platformListeners) {
			listener.instrumentSelected(new InstrumentSelectionEvent(groupId, instrument));
			listener.onMarketState(marketView.getMarket(instrument.toString()));
		}
	}

	public void subscribe(IPlatformListener listener) { platformListeners.add(listener); }
	public void unsubscribe(IPlatformListener listener) { platformListeners.remove(listener); }
	public void addListener(IPlatformListener listener) { platformListeners.add(listener); }
	public void removeListener(IPlatformListener listener) { platformListeners.remove(listener); }

	public TradabilityState getTradabilityState(String instrument) {
		return tradabilityStates.containsKey(instrument) ? tradabilityStates.get(instrument) : TradabilityState.TRADING_ALLOWED;
	}

	public ITick getLastTick(Instrument instrument) { return marketView.getMarket(instrument.toString()); }

	public IAmountUnits getAmountUnits() { return amountUnits; }
	public TickButtonColorMode getSelectedColorMode() { return TickButtonColorMode.STATIC; }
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
