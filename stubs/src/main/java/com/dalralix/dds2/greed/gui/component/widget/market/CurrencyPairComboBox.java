// Trading platform stand-in.
package com.dalralix.dds2.greed.gui.component.widget.market;

import com.dalralix.api.*;

import javax.swing.*;

public class CurrencyPairComboBox extends JComboBox<Instrument> {
	public void setSelectedInstrument(Instrument instrument) { setSelectedItem(instrument); }
	public Instrument getSelectedInstrument() { return (Instrument) getSelectedItem(); }
}
