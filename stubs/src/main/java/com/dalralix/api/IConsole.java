// Platform stand-in.
package com.dalralix.api;

import java.io.*;

public interface IConsole {
	PrintStream getOut();
}
