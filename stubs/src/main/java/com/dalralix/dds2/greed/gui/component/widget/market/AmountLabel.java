// Stand-in for the trading platform.
package com.dalralix.dds2.greed.gui.component.widget.market;

import com.dalralix.api.Instrument;
import com.dalralix.dds2.greed.gui.IAmountUnits;

import javax.swing.JLabel;

public class AmountLabel extends JLabel {
    public void changeLot(Instrument instrument, IAmountUnits units) {
        setText(instrument + " amount in " + units.toString().toLowerCase());
    }
}
