// Platform stand-in.
package com.dalralix.util;

import javax.swing.*;

public abstract class AWTThreadExecutor {
	protected abstract void invoke();

	public void execute() {
		if (SwingUtilities.isEventDispatchThread()) {
			invoke();
		} else {
			SwingUtilities.invokeLater(new Runnable() {
				@Override
				public void run() {
					invoke();
				}
			});
		}
	}
}
