// Platform stand-in.
package com.dalralix.dds2.greed.agent.strategy;

import java.util.*;

public class StratUtils {
	public static String generateLabel() { return "IO" + UUID.randomUUID().toString().replace("-", ""); }
}
