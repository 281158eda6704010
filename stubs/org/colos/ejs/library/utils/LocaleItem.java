package org.colos.ejs.library.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the runtime library's LocaleItem: one item per locale keyword ("es", "es_ES" or
 * "es ES"), "_default_" being the default one.
 */
public class LocaleItem {
	private static final Map<String, LocaleItem> items = new HashMap<String, LocaleItem>();
	private final boolean defaultItem;

	private LocaleItem(boolean defaultItem) { this.defaultItem = defaultItem; }

	/** The same item each time for a keyword; null for a keyword shorter than two letters. */
	public static LocaleItem getLocaleItem(String keyword) {
		if (keyword == null || keyword.length() < 2) return null;
		return items.computeIfAbsent(keyword.replace(' ', '_'), k -> new LocaleItem(k.equals("_default_")));
	}

	public boolean isDefaultItem() { return defaultItem; }
}
