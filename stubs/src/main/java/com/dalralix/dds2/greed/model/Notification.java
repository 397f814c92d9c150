// Platform stand-in.
package com.dalralix.dds2.greed.model;

public class Notification {
	private final String message;
	private String priority;

	public Notification(String title, String message) { this.message = message; }

	public void setPriority(String priority) { this.priority = priority; }

	@Override
	public String toString() {
		return priority + ": " + message;
	}
}
