// Stand-in for the trading platform.
package com.dalralix.api.instrument.subscribe;

import com.dalralix.api.Instrument;

import java.util.Set;

public interface IInstrumentManager {
    Set<Instrument> getSubscribedInstruments();
}
