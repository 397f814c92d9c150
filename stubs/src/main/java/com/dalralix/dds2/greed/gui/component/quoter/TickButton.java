// Trading platform stand-in.
package com.dalralix.dds2.greed.gui.component.quoter;

import com.dalralix.dds2.greed.gui.component.widget.market.*;

import java.math.*;

import javax.swing.*;

public class TickButton extends JButton {
	private final String side;
	private TickButtonColorMode mode;
	private AmountSpinnerComboBox amountHolder;

	public TickButton(String side) {
		this.side = side;
		setPrice(null);
	}

	public void setPrice(BigDecimal price) { setText("<html><center>" + side + "<br>" + (price == null ? "-" : price.toPlainString())); }
	public void setMode(TickButtonColorMode mode) { this.mode = mode; }
	public void setAmountHolder(AmountSpinnerComboBox amountHolder) { this.amountHolder = amountHolder; }
}
