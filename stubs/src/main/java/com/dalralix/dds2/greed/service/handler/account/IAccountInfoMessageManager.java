// Platform stand-in.
package com.dalralix.dds2.greed.service.handler.account;

import com.dalralix.dds3.transport.msg.types.*;
import com.dalralix.dds2.greed.service.handler.*;

public interface IAccountInfoMessageManager {
	void addListener(IPlatformListener listener);
	void removeListener(IPlatformListener listener);
	AccountState getAccountState();
}
