// Platform stand-in.
package com.dalralix.api.plugins.widget;

public class WidgetProperties {
	private Position position;

	public static WidgetProperties newInstance() { return new WidgetProperties(); }
	public Position getPosition() { return position; }

	public WidgetProperties position(Position position) {
		this.position = position;
		return this;
	}

	public enum Position {
		LEFT, RIGHT
	}
}
