// Trading platform stand-in.
package com.dalralix.dds2.greed.gui.component.widget.market;

import com.dalralix.api.*;
import com.dalralix.dds2.greed.gui.*;

import javax.swing.*;

public class AmountLabel extends JLabel {
	public void changeLot(Instrument instrument, IAmountUnits units) { setText(instrument + " amount in " + units.toString().toLowerCase()); }
}
