// Stand-in for the trading platform.
package com.dalralix.api;

import java.io.*;

public interface IConsole {
	PrintStream getOut();
}
