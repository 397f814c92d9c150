// Stand-in for the trading platform.
package com.dalralix.dds2.greed.model;

public class Notification {
    private final String title;
    private final String message;
    private String priority;

    public Notification(String title, String message) {
        this.title = title;
        this.message = message;
    }

    public void setPriority(String priority) { this.priority = priority; }

    @Override
    public String toString() {
        return priority + (title == null ? "" : " " + title) + ": " + message;
    }
}
