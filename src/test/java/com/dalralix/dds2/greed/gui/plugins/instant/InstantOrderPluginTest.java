/*
 * Drives the instant-order plugin end to end through the host from GreedContext.start, which shows
 * the main window and then starts the plugin. Each test feeds text commands to the host on the
 * event dispatch thread, clicks components found by walking the showing windows, and checks either
 * component state or the text captured from System.out, where the host prints each published
 * event. Teardown stops the plugin, disposes every window and clears the properties some tests
 * set.
 */
package com.dalralix.dds2.greed.gui.plugins.instant;

import static org.junit.Assert.*;

import com.dalralix.api.*;
import com.dalralix.dds2.greed.*;
import com.dalralix.dds2.greed.gui.component.dialog.*;
import com.dalralix.dds2.greed.gui.component.quoter.*;
import com.dalralix.dds2.greed.gui.component.widget.market.mediator.AbstractMarketMediator.*;

import java.awt.*;
import java.awt.event.*;
import java.io.*;

import javax.swing.*;

import org.junit.*;
import org.junit.Test;

public class InstantOrderPluginTest {
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private GreedContext host;
	private TickButton sell;
	private TickButton buy;

	@Before
	public void start() throws Exception {
		// Redirected before the host starts so startup output is captured too; autoflush makes
		// each println visible to assertions at once.
		System.setOut(new PrintStream(out, true));
		host = GreedContext.start();
		// Bids 1.10010 for 2 and 1.10000 for 5, then after the slash asks 1.10020 for 1.5 and
		// 1.10030 for 3, so later orders sell at 1.10010 and buy at 1.10020.
		host.feed("market EURUSD 1.10010:2 1.10000:5 / 1.10020:1.5 1.10030:3");
		sell = find(TickerButtonsPanel.class).getBidButton();
		buy = find(TickerButtonsPanel.class).getAskButton();
	}

	@After
	public void stop() {
		host.stop();
		// find only searches showing windows, so disposing them keeps one test's widget from being
		// found by the next.
		for (Window window : Window.getWindows()) {
			window.dispose();
		}
		for (String setting : "orderValidation applySlippage slippage.FOREX".split(" ")) {
			System.clearProperty(setting);
		}
	}

	// The first component of that type, with that text if given, in a showing window.
	private static <T> T find(Class<T> type, String... text) {
		T found = null;
		for (Window window : Window.getWindows()) {
			found = found == null && window.isShowing() ? find(window, type, text) : found;
		}
		return found;
	}

	private static <T> T find(Component component, Class<T> type, String... text) {
		// A text filter casts the component to AbstractButton, so text may only be given for
		// button types.
		T found = type.isInstance(component) && (text.length == 0 || text[0].equals(((AbstractButton) component).getText())) ? type.cast(component) : null;
		// Parents are checked before their children, so the status bar, added to the frame first,
		// wins over the widget for shared types such as JCheckBox.
		for (Component child : component instanceof Container ? ((Container) component).getComponents() : new Component[0]) {
			found = found == null ? find(child, type, text) : found;
		}
		return found;
	}

	/**
	 * Runs on the event dispatch thread and waits, so listeners finish before the caller asserts;
	 * an Instrument is chosen by selecting it in the currency combo box, which fires that box's
	 * action listeners.
	 */
	private static void click(final Object target) throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			@Override
			public void run() {
				if (target instanceof Instrument) {
					find(CurrencyPairComboBox.class).setSelectedItem(target);
				} else {
					((AbstractButton) target).doClick();
				}
			}
		});
	}

	@Test
	public void startShowsTheWidgetWithItsDepthAndPlaceBidOffer() throws Exception {
		// Expects the widget title, EURUSD, an amount of 1 in the default million units, the
		// second bid price at row 1, column 1, and a showing Place Bid button.
		assertEquals("Instant Order EURUSD 1 1.10000 true", find(JLabel.class).getText() + " " + find(CurrencyPairComboBox.class).getSelectedItem() + " "
				+ find(JTextField.class).getText() + " " + find(JTable.class).getValueAt(1, 1) + " " + find(JButton.class, "Place Bid").isShowing());
	}

	@Test
	public void choosingAnInstrumentShowsItsQuotesForThisWidgetOnly() throws Exception {
		// The host passes ticks only to listeners of the quoted instrument, so the BUY button
		// still shows the EURUSD ask.
		host.feed("market GBPUSD 1.25000:1 / 1.25010:1");
		assertTrue(buy.getText().endsWith("BUY<br>1.10020"));
		click(Instrument.GBPUSD);
		assertEquals("1.25010", find(JTable.class).getValueAt(0, 2));
		// A selection made elsewhere; the widget must keep GBPUSD and its SELL button must show
		// the GBPUSD bid 1.25000.
		GreedContext.getInstrumentEventManager().fireInstrumentSelected(1, Instrument.USDJPY);
		assertTrue(host.plugin.instrument == Instrument.GBPUSD && sell.getText().endsWith("SELL<br>1.25000"));
	}

	@Test
	public void columnWidthFollowsTheSettingAndTheDepthPopup() throws Exception {
		final JTable table = find(JTable.class);
		host.feed("set isAutoColumnWidth false");
		SwingUtilities.invokeAndWait(new Runnable() {
			@Override
			public void run() {
				// A right-button press flagged as a popup trigger opens the depth popup, whose
				// check box item is then clicked.
				table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 1, true, MouseEvent.BUTTON3));
			}
		});
		assertEquals(JTable.AUTO_RESIZE_OFF, table.getAutoResizeMode());
		click(find(JCheckBoxMenuItem.class));
		assertTrue(table.getAutoResizeMode() == JTable.AUTO_RESIZE_ALL_COLUMNS && host.plugin.isAutoColumnWidth);
	}

	@Test
	public void tradabilityEnablesTheButtonsAndTheDepth() throws Exception {
		// Trading needs an allowed instrument, a tick and an OK account; suspension also hides the
		// depth table, while a blocked account leaves it showing.
		host.feed("status EURUSD TRADING_SUSPENDED");
		assertFalse(buy.isEnabled() || find(JButton.class, "Place Bid").isEnabled() || find(JTable.class).isShowing());
		host.feed("status EURUSD TRADING_ALLOWED");
		host.feed("account BLOCKED");
		assertFalse(sell.isEnabled() || !find(JTable.class).isShowing());
		host.feed("account OK");
		assertTrue(buy.isEnabled());
	}

	@Test
	public void oneClickPublishesAMarketOrderAtTheBestPriceInTheUnitsAndSlippageSet() throws Exception {
		// With 3 pips for FOREX and the EURUSD pip of 0.0001, the order carries slippage 0.00030.
		System.setProperty("orderValidation", "false");
		System.setProperty("applySlippage", "true");
		System.setProperty("slippage.FOREX", "3");
		// The first check box found is the status bar's One click box, so a valid order is sent
		// without a dialog.
		find(JCheckBox.class).setSelected(true);
		// In thousands the default one million reads 1000 and the first bid of 2 million reads
		// 2000.
		host.feed("units THOUSANDS");
		assertEquals("1000 2000", find(JTextField.class).getText() + " " + find(JTable.class).getValueAt(0, 0));
		find(AmountSpinnerComboBox.class).setText("2000");
		click(buy);
		// 2000 thousands is 2000000 units bought at 1.10020; the generated label is IO followed by
		// word characters.
		assertTrue(out.toString().matches("Order entry order group EURUSD: \\[OPEN BUY 2000000 EURUSD at 1.10020 slippage 0.00030 \\[IO\\w+\\]\\]\\s*"));
	}

	@Test
	public void aBrokenRuleOrOneClickOffOpensADialogFirst() throws Exception {
		// Validation is still on, and a lone order without stop loss or take profit fails it, so
		// the dialog opens first even with One click on.
		find(JCheckBox.class).setSelected(true);
		click(sell);
		assertEquals("The order has no stop loss or take profit.", find(find(OrderConfirmationDialog.class), JLabel.class).getText());
		click(find(JButton.class, "Submit"));
		assertTrue(out.toString().contains("[OPEN SELL 1000000 EURUSD at 1.10010 [IO"));
		out.reset();
		System.setProperty("orderValidation", "false");
		// With One click off a dialog still appears; Cancel closes it without publishing, leaving
		// the buffer empty.
		find(JCheckBox.class).setSelected(false);
		click(buy);
		click(find(JButton.class, "Cancel"));
		assertEquals("", out.toString());
	}

	@Test
	public void noAmountOrNoLiquidityPlacesNothing() throws Exception {
		// An empty amount places nothing and shows the panel's third child, the amount warning.
		find(AmountSpinnerComboBox.class).setText("");
		click(buy);
		assertTrue(buy.getParent().getComponent(2).isVisible());
		find(AmountSpinnerComboBox.class).setText("1");
		// The book now has no ask, so a buy prints a warning instead of an order; trim removes
		// println's line separator.
		host.feed("market EURUSD 1.10000:1");
		click(buy);
		assertEquals("Message WARNING: No liquidity to BUY EURUSD", out.toString().trim());
	}

	@Test
	public void subscriptionsAndPositionKeepTheChosenInstrument() throws Exception {
		click(Instrument.GBPUSD);
		host.feed("subscribe USDJPY GBPUSD");
		assertEquals(2, find(CurrencyPairComboBox.class).getItemCount());
		// The widget is rebuilt on the east side, leaving west empty, and must keep GBPUSD
		// selected.
		host.feed("set position RIGHT");
		assertNull(((BorderLayout) host.window.getContentPane().getLayout()).getLayoutComponent(BorderLayout.WEST));
		assertTrue(out.toString().contains("Widget reload.") && find(CurrencyPairComboBox.class).getSelectedItem() == Instrument.GBPUSD);
	}

	@Test
	public void closingTheWidgetStopsThePluginAndItsListeners() throws Exception {
		click(find(JButton.class, "x"));
		assertTrue(out.toString().contains("Widget closed!") && find(TickButton.class) == null);
		// Events after closing must reach no listener of the closed widget; invokeAndWait rethrows
		// a listener failure, failing the test.
		for (String line : "market EURUSD 1:1;status EURUSD TRADING_SUSPENDED;set isAutoColumnWidth false".split(";")) {
			host.feed(line);
		}
	}
}
