// Stand-in for the trading platform.
package com.dalralix.dds2.greed.service.handler.account;

import com.dalralix.dds3.transport.msg.acc.*;
import com.dalralix.dds3.transport.msg.types.*;

import java.util.*;

public interface IAccountInfoMessageManager {
	void addListener(Listener listener);
	void removeListener(Listener listener);
	AccountState getAccountState();

	interface Listener extends EventListener {
		void onAccountInfo(AccountInfoMessage accountInfo);
	}
}
