// Platform stand-in.
package com.dalralix.ui.l10n;

import java.text.*;
import java.util.*;

public class LocalizationManager {
	private static final ResourceBundle BUNDLE = ResourceBundle.getBundle("localization");

	public static String getText(String key) { return BUNDLE.getString(key); }
	public static String getTextWithArguments(String key, Object[] arguments) { return MessageFormat.format(getText(key), arguments); }
}
