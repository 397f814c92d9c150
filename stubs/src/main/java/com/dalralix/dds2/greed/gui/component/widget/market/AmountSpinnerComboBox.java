// Stand-in for the trading platform.
package com.dalralix.dds2.greed.gui.component.widget.market;

import com.dalralix.api.Instrument;
import com.dalralix.dds2.greed.gui.*;
import com.dalralix.dds2.greed.gui.util.lotamount.LotAmountChanger;

import java.awt.event.*;
import java.math.BigDecimal;

import javax.swing.*;

// The amount field, in the units now chosen for the instrument.
public class AmountSpinnerComboBox extends JTextField {
    private static final BigDecimal MAX_AMOUNT_IN_MILLIONS = BigDecimal.valueOf(50);
    private Instrument instrument;

    public AmountSpinnerComboBox() { super(8); }

    public void changeSelectedInstrument(Instrument instrument) {
        this.instrument = instrument;
        InstrumentsType type = InstrumentsType.getType(instrument);
        setValue(LotAmountChanger.getAmountValue(instrument, type, LotAmountChanger.getAmountUnits(type)));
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

    // Runs the listener when the amount is within the platform's maximum, else when the user agrees.
    public void validateMaxAmount(ActionListener listener) {
        if (getAmountValueInMillions(instrument).compareTo(MAX_AMOUNT_IN_MILLIONS) <= 0 || JOptionPane.showConfirmDialog(this,
                "The amount is above " + MAX_AMOUNT_IN_MILLIONS + " millions. Go on?", "Amount", JOptionPane.YES_NO_OPTION) == 0) {
            listener.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, null));
        }
    }
}
