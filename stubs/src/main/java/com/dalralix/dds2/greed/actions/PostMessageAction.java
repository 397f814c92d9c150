// Platform stand-in.
package com.dalralix.dds2.greed.actions;

import com.dalralix.dds2.greed.model.*;

import java.util.*;

public class PostMessageAction extends EventObject {
	private final Notification notification;

	public PostMessageAction(Object source, Notification notification) {
		super(source);
		this.notification = notification;
	}

	@Override
	public String toString() {
		return "Message " + notification;
	}
}
