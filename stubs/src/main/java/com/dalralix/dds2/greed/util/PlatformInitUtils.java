// Platform stand-in.
package com.dalralix.dds2.greed.util;

import com.dalralix.dds3.transport.msg.ord.*;

public class PlatformInitUtils {
	public static void setExtSysIdForOrderGroup(OrderGroupMessage orderGroup) {
	}
}
