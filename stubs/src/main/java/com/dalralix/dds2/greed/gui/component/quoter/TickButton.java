// Stand-in for the trading platform.
package com.dalralix.dds2.greed.gui.component.quoter;

import com.dalralix.dds2.greed.gui.component.widget.market.AmountSpinnerComboBox;

import java.awt.Color;
import java.math.BigDecimal;

import javax.swing.JButton;

public class TickButton extends JButton {
    private final String side;
    private BigDecimal price;
    private TickButtonColorMode mode;
    private AmountSpinnerComboBox amountHolder;

    public TickButton(String side) {
        this.side = side;
        setPrice(null);
    }

    public void setPrice(BigDecimal newPrice) {
        if (mode == TickButtonColorMode.CHANGE && price != null && newPrice != null && newPrice.compareTo(price) != 0) {
            setBackground(newPrice.compareTo(price) > 0 ? Color.GREEN : Color.RED);
        }
        price = newPrice;
        setText("<html><center>" + side + "<br>" + (newPrice == null ? "-" : newPrice.toPlainString()));
    }

    public void setMode(TickButtonColorMode mode) {
        this.mode = mode;
        setBackground(null);
    }

    public void setAmountHolder(AmountSpinnerComboBox amountHolder) {
        this.amountHolder = amountHolder;
        setToolTipText(amountHolder == null ? null : "");
    }

    @Override
    public String getToolTipText() {
        return amountHolder == null ? null : side + " " + amountHolder.getText();
    }
}
