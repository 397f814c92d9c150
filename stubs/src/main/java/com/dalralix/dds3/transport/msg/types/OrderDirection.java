// Platform stand-in.
package com.dalralix.dds3.transport.msg.types;

public enum OrderDirection {
	OPEN, CLOSE
}
