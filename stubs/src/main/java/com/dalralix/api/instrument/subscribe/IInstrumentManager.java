// Platform stand-in.
package com.dalralix.api.instrument.subscribe;

import com.dalralix.api.*;

import java.util.*;

public interface IInstrumentManager {
	Set<Instrument> getSubscribedInstruments();
}
