// Stand-in for the trading platform.
package com.dalralix.api;

public class JFException extends Exception {
}
