// Trading platform stand-in.
package com.dalralix.dds2.greed.util;

import com.dalralix.dds2.greed.agent.strategy.*;
import com.dalralix.dds3.transport.msg.ord.*;

public class PlatformInitUtils {
	public static void setExtSysIdForOrderGroup(OrderGroupMessage orderGroup) {
		for (OrderMessageExt order : orderGroup.getOrders()) {
			if (order.getExternalSysId() == null) {
				order.setExternalSysId(StratUtils.generateLabel());
			}
		}
	}
}
