// Trading platform stand-in.
package com.dalralix.dds2.greed.gui.component.widget.market;

import com.dalralix.api.*;
import com.dalralix.dds2.greed.gui.*;
import com.dalralix.dds2.greed.gui.util.lotamount.*;

import java.awt.event.*;
import java.math.*;

import javax.swing.*;

public class AmountSpinnerComboBox extends JTextField {

	public AmountSpinnerComboBox() { super(8); }

	public void changeSelectedInstrument(Instrument instrument) {
		setValue(LotAmountChanger.getAmountValue(instrument, InstrumentsType.getType(instrument), LotAmountChanger.getAmountUnits(instrument)));
	}

	public void setValue(BigDecimal value) { setText(value.toPlainString()); }

	public boolean validateEditor() {
		try {
			return new BigDecimal(getText().trim()).signum() > 0;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	public BigDecimal getAmountValueInMillions(Instrument instrument) {
		BigDecimal multiplier = LotAmountChanger.getAmountUnits(instrument).getMultiplier();
		return new BigDecimal(getText().trim()).multiply(multiplier).divide(GuiUtilsAndConstants.ONE_MILLION);
	}

	public void validateMaxAmount(ActionListener listener) { listener.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, null)); }
}
