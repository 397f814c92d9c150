// Platform stand-in.
package com.dalralix.api;

import java.math.*;

public interface ITick {
	BigDecimal getBid();
	BigDecimal getAsk();
}
