// Platform stand-in.
package com.dalralix.dds3.transport.msg.acc;

import com.dalralix.dds3.transport.msg.types.*;

public class AccountInfoMessage {
	private final AccountState state;

	public AccountInfoMessage(AccountState state) { this.state = state; }
	public AccountState getState() { return state; }
}
