// Stand-in for the trading platform.
package com.dalralix.api;

import java.io.PrintStream;

public interface IConsole {
    PrintStream getOut();
}
