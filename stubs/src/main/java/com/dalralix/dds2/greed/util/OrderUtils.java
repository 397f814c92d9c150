// Platform stand-in.
package com.dalralix.dds2.greed.util;

import com.dalralix.dds3.transport.msg.ord.*;

import java.util.*;

public class OrderUtils {
	public static void addDefaultStopLossAndTakeProfitToMarketGroup(OrderMessageExt opening, List<OrderMessageExt> orders) {
	}
}
