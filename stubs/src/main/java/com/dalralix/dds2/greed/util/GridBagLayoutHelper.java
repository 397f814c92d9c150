// Platform stand-in.
package com.dalralix.dds2.greed.util;

import java.awt.*;

public class GridBagLayoutHelper {
	public static void add(int gridx, int gridy, double weightx, double weighty, int gridwidth, int gridheight, int top, int left,
			int bottom, int right, int fill, int anchor, GridBagConstraints gbc, Container container, Component component) {
		container.add(component, new GridBagConstraints(gridx, gridy, gridwidth, gridheight, weightx, weighty, anchor, fill,
				new Insets(top, left, bottom, right), 0, 0));
	}
}
