// Platform stand-in.
package com.dalralix.api;

public class JFException extends Exception {
}
