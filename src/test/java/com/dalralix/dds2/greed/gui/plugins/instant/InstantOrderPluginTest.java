package com.dalralix.dds2.greed.gui.plugins.instant;

import static org.junit.Assert.*;

import com.dalralix.api.Instrument;
import com.dalralix.dds2.greed.*;
import com.dalralix.dds2.greed.gui.component.dialog.OrderConfirmationDialog;
import com.dalralix.dds2.greed.gui.component.quoter.TickerButtonsPanel;
import com.dalralix.dds2.greed.gui.component.widget.market.*;
import com.dalralix.dds2.greed.gui.docking.popup.DockablePopupMenu;
import com.dalralix.dds2.greed.service.handler.instrument.selection.*;

import java.awt.*;
import java.awt.event.*;
import java.io.*;
import java.util.Arrays;

import javax.swing.*;

import org.junit.*;

public class InstantOrderPluginTest {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private PluginHost host;
    private TickerButtonsPanel ticker;

    @Before
    public void start() throws Exception {
        System.setOut(new PrintStream(out, true));
        host = PluginHost.start();
        host.feed("market EURUSD 1.10010:2 1.10000:5 / 1.10020:1.5 1.10030:3");
        ticker = find(TickerButtonsPanel.class);
    }

    @After
    public void stop() {
        host.stop();
        for (Window window : Window.getWindows()) {
            window.dispose();
        }
        System.getProperties().keySet().removeAll(Arrays.asList("orderValidation", "applySlippage", "slippage.FOREX", "stopLossPips",
                "takeProfitPips", "spreadMarkup"));
    }

    private static <T> T find(Class<T> type) {
        for (Window window : Window.getWindows()) {
            T found = !window.isShowing() ? null : type.isInstance(window) ? type.cast(window) : find(window, type, null);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static <T> T find(Container root, Class<T> type, String text) {
        for (Component child : root.getComponents()) {
            if (type.isInstance(child) && (text == null || child instanceof AbstractButton && text.equals(((AbstractButton) child).getText()))) {
                return type.cast(child);
            }
            T found = child instanceof Container ? find((Container) child, type, text) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String labels(Container root) {
        String text = "";
        for (Component child : root.getComponents()) {
            text += child instanceof JLabel ? ((JLabel) child).getText() + "\n" : child instanceof Container ? labels((Container) child) : "";
        }
        return text;
    }

    private static void click(final AbstractButton button) throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            @Override
            public void run() {
                button.doClick();
            }
        });
    }

    private static void select(final Instrument instrument) throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            @Override
            public void run() {
                find(CurrencyPairComboBox.class).setSelectedItem(instrument);
            }
        });
    }

    private boolean published() {
        return out.toString().contains("Order entry");
    }

    @Test
    public void startShowsTheWidgetOnTheLeft() {
        Container widget = (Container) ((BorderLayout) host.window.getContentPane().getLayout()).getLayoutComponent(BorderLayout.WEST);
        assertTrue(labels(widget).startsWith("Instant Order\n"));
        assertEquals(Instrument.EURUSD, find(widget, CurrencyPairComboBox.class, null).getSelectedItem());
        assertEquals("1", find(widget, AmountSpinnerComboBox.class, null).getText());
        assertTrue(ticker.getBidButton().getText().contains("SELL<br>1.10010"));
        assertTrue(ticker.getAskButton().getText().contains("BUY<br>1.10020"));
        assertEquals(2, find(widget, JTable.class, null).getRowCount());
    }

    @Test
    public void choosingAnInstrumentInTheBoxSelectsItForThisWidgetOnly() throws Exception {
        host.feed("market GBPUSD 1.25000:1 / 1.25010:1");
        assertTrue(ticker.getBidButton().getText().contains("1.10010"));
        select(Instrument.GBPUSD);
        assertEquals(Instrument.GBPUSD, host.plugin.instrument);
        assertTrue(ticker.getBidButton().getText().contains("1.25000"));
        assertEquals("GBPUSD amount in millions", find(AmountLabel.class).getText());
        assertEquals("1.25000", find(JTable.class).getValueAt(0, 1));
        GreedContext.getInstrumentEventManager().fireInstrumentSelected(1, Instrument.USDJPY);
        assertEquals(Instrument.GBPUSD, host.plugin.instrument);
        select(Instrument.USDJPY);
        assertTrue(ticker.getBidButton().getText().contains("SELL<br>-"));
        assertFalse(ticker.getBidButton().isEnabled());
    }

    @Test
    public void quotesChangeTheButtonColoursWhenAsked() throws Exception {
        host.feed("colors CHANGE");
        host.feed("market EURUSD 1.10000:2 / 1.10030:1");
        assertEquals(Color.RED, ticker.getBidButton().getBackground());
        assertEquals(Color.GREEN, ticker.getAskButton().getBackground());
        Thread.sleep(1500);
        assertFalse(ticker.getAskButton().isBackgroundSet());
        host.feed("colors STATIC");
        host.feed("market EURUSD 1.10010:2 / 1.10020:1");
        assertFalse(ticker.getAskButton().isBackgroundSet());
        ticker.getBidButton().dispatchEvent(new MouseEvent(ticker.getBidButton(), MouseEvent.MOUSE_ENTERED, 0, 0, 1, 1, 0, false));
        assertEquals(Color.BLUE, ticker.getBidButton().getForeground());
    }

    @Test
    public void depthShowsTheLevelsAndItsPopupChangesTheTable() throws Exception {
        final JTable table = find(JTable.class);
        assertEquals(Arrays.asList("2", "1.10010", "1.10020", "1.5"), Arrays.asList(table.getValueAt(0, 0), table.getValueAt(0, 1),
                table.getValueAt(0, 2), table.getValueAt(0, 3)));
        SwingUtilities.invokeAndWait(new Runnable() {
            @Override
            public void run() {
                table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 1, true, MouseEvent.BUTTON3));
            }
        });
        DockablePopupMenu menu = find(DockablePopupMenu.class);
        assertTrue(((JCheckBoxMenuItem) menu.getComponent(0)).isSelected());
        click((JCheckBoxMenuItem) menu.getComponent(1));
        assertTrue(find(MarketDepthPanel.class).isDisplayTotalsInBackground());
        assertEquals(34, table.prepareRenderer(table.getCellRenderer(0, 0), 0, 0).getBackground().getAlpha());
        click((JCheckBoxMenuItem) menu.getComponent(0));
        assertEquals(JTable.AUTO_RESIZE_OFF, table.getAutoResizeMode());
        assertFalse(host.plugin.isAutoColumnWidth);
    }

    @Test
    public void tradabilityAndAccountStateEnableTheButtons() throws Exception {
        JButton placeBid = find(PlaceBidOfferPanel.class).getPlaceBidButton();
        host.feed("status GBPUSD TRADING_SUSPENDED");
        assertTrue(ticker.getBidButton().isEnabled());
        host.feed("status EURUSD TRADING_SUSPENDED");
        assertFalse(ticker.getBidButton().isEnabled() || placeBid.isEnabled() || find(MarketDepthPanel.class).isVisible());
        host.feed("status EURUSD TRADING_ALLOWED");
        assertTrue(ticker.getBidButton().isEnabled() && placeBid.isEnabled() && find(MarketDepthPanel.class).isVisible());
        host.feed("account BLOCKED");
        assertFalse(ticker.getAskButton().isEnabled());
        host.feed("account OK");
        assertTrue(ticker.getAskButton().isEnabled());
    }

    @Test
    public void lotUnitsChangeTheAmountAndTheDepth() throws Exception {
        host.feed("units THOUSANDS");
        assertEquals("1000", find(AmountSpinnerComboBox.class).getText());
        assertEquals("2000", find(JTable.class).getValueAt(0, 0));
        select(Instrument.GBPUSD);
        assertEquals("GBPUSD amount in thousands", find(AmountLabel.class).getText());
    }

    @Test
    public void subscriptionListsTheInstrumentsWithoutSelectingOne() throws Exception {
        GreedContext.getInstrumentEventManager().subscribe(new IInstrumentSelectionListener() {
            @Override
            public void instrumentSelected(InstrumentSelectionEvent event) {
                fail("selected " + event.getInstrument());
            }
        });
        host.feed("subscribe EURUSD USDJPY");
        JComboBox<?> box = find(CurrencyPairComboBox.class);
        assertEquals(2, box.getItemCount());
        assertEquals(Instrument.USDJPY, box.getItemAt(1));
        assertEquals(Instrument.EURUSD, box.getSelectedItem());
    }

    @Test
    public void spreadMarkupHidesPlaceBidAndOffer() throws Exception {
        assertTrue(find(PlaceBidOfferPanel.class).isVisible());
        stop();
        System.setProperty("spreadMarkup", "true");
        host = PluginHost.start();
        assertFalse(find(PlaceBidOfferPanel.class).isVisible());
    }

    @Test
    public void buyWithOneClickPublishesAMarketOrderAtTheBestAsk() throws Exception {
        System.setProperty("orderValidation", "false");
        find(JCheckBox.class).setSelected(true);
        find(AmountSpinnerComboBox.class).setText("2");
        click(ticker.getAskButton());
        assertTrue(out.toString().matches("(?s)Order entry order group EURUSD at \\d+: \\[OPEN BUY 2000000 EURUSD at 1.10020 \\[IO\\w+\\]\\]\\s*"));
    }

    @Test
    public void slippageStopLossAndTakeProfitComeFromTheSettings() throws Exception {
        System.setProperty("applySlippage", "true");
        System.setProperty("slippage.FOREX", "3");
        System.setProperty("stopLossPips", "50");
        System.setProperty("takeProfitPips", "100");
        find(JCheckBox.class).setSelected(true);
        click(ticker.getBidButton());
        assertTrue(out.toString().contains("[OPEN SELL 1000000 EURUSD at 1.10010 slippage 0.00030 [IO"));
        assertTrue(out.toString().contains("CLOSE BUY 1000000 EURUSD at 1.10510 [IO"));
        assertTrue(out.toString().contains("CLOSE BUY 1000000 EURUSD at 1.09010 [IO"));
    }

    @Test
    public void aBrokenRuleOrOneClickOffOpensADialogFirst() throws Exception {
        find(JCheckBox.class).setSelected(true);
        click(ticker.getAskButton());
        OrderConfirmationDialog dialog = find(OrderConfirmationDialog.class);
        assertTrue(labels(dialog).contains("The order has no stop loss."));
        assertFalse(published());
        click(find(dialog, JButton.class, "Submit"));
        assertTrue(published());
        out.reset();
        System.setProperty("orderValidation", "false");
        find(JCheckBox.class).setSelected(false);
        click(ticker.getAskButton());
        dialog = find(OrderConfirmationDialog.class);
        assertEquals("BUY EURUSD\nOPEN BUY 1000000 EURUSD at 1.10020 [", labels(dialog).substring(0, 47));
        click(find(dialog, JButton.class, "Cancel"));
        assertFalse(published() || dialog.isShowing());
    }

    @Test
    public void noAmountOrNoLiquidityPlacesNothing() throws Exception {
        System.setProperty("orderValidation", "false");
        find(JCheckBox.class).setSelected(true);
        find(AmountSpinnerComboBox.class).setText("");
        click(ticker.getAskButton());
        assertTrue(labels(ticker).contains("Enter an amount") && ticker.getComponent(2).isVisible());
        find(AmountSpinnerComboBox.class).setText("1");
        host.feed("market EURUSD 1.10000:1");
        click(ticker.getAskButton());
        assertEquals("Message WARNING: No liquidity to BUY EURUSD", out.toString().trim());
    }

    @Test
    public void placeBidAndPlaceOfferPreviewAnOrderAtTheirSide() throws Exception {
        click(find(PlaceBidOfferPanel.class).getPlaceBidButton());
        assertTrue(labels(find(OrderConfirmationDialog.class)).contains("OPEN BUY 1000000 EURUSD at 1.10010"));
        find(OrderConfirmationDialog.class).dispose();
        click(find(PlaceBidOfferPanel.class).getPlaceOfferButton());
        assertTrue(labels(find(OrderConfirmationDialog.class)).contains("OPEN SELL 1000000 EURUSD at 1.10020"));
    }

    @Test
    public void autoColumnWidthFollowsTheSettingAndADraggedColumn() throws Exception {
        final JTable table = find(JTable.class);
        host.feed("set isAutoColumnWidth false");
        assertEquals(JTable.AUTO_RESIZE_OFF, table.getAutoResizeMode());
        host.feed("set isAutoColumnWidth true");
        assertEquals(JTable.AUTO_RESIZE_ALL_COLUMNS, table.getAutoResizeMode());
        SwingUtilities.invokeAndWait(new Runnable() {
            @Override
            public void run() {
                int x = table.getTableHeader().getHeaderRect(0).width - 1;
                for (int id : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_DRAGGED}) {
                    table.getTableHeader().dispatchEvent(new MouseEvent(table.getTableHeader(), id, 0, InputEvent.BUTTON1_DOWN_MASK,
                            x++ + (id - MouseEvent.MOUSE_PRESSED) * 20, 5, 1, false, MouseEvent.BUTTON1));
                }
            }
        });
        assertFalse(host.plugin.isAutoColumnWidth);
    }

    @Test
    public void positionRebuildsTheWidgetOnTheRightOnTheSameInstrument() throws Exception {
        select(Instrument.GBPUSD);
        host.feed("set position RIGHT");
        assertTrue(out.toString().contains("Widget reload."));
        BorderLayout layout = (BorderLayout) host.window.getContentPane().getLayout();
        assertNull(layout.getLayoutComponent(BorderLayout.WEST));
        assertNotNull(layout.getLayoutComponent(BorderLayout.EAST));
        assertEquals(Instrument.GBPUSD, find(CurrencyPairComboBox.class).getSelectedItem());
        host.feed("market GBPUSD 1.25000:1 / 1.25010:1");
        assertTrue(find(TickerButtonsPanel.class).getAskButton().getText().contains("1.25010"));
    }

    @Test
    public void closingTheWidgetStopsThePluginAndItsListeners() throws Exception {
        click(find(host.window, JButton.class, "x"));
        assertTrue(out.toString().contains("Widget closed!"));
        assertNull(find(TickerButtonsPanel.class));
        for (String line : new String[] {"market EURUSD 1.1:1 / 1.2:1", "status EURUSD TRADING_SUSPENDED", "account BLOCKED", "units UNITS",
            "colors CHANGE", "subscribe EURUSD", "set isAutoColumnWidth false"}) {
            host.feed(line);
        }
    }
}
