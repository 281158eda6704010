package org.opensourcephysics.tools;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for the runtime library's ResourceLoader: finds a resource under the search paths, on
 * the class path or as a file.
 */
public class ResourceLoader {
	private static final Set<String> searchPaths = new LinkedHashSet<String>();

	public static void addSearchPath(String path) { searchPaths.add(path); }

	/**
	 * Applet search paths go into the same list as other search paths in this stub, unlike the
	 * library, which keeps them in a separate list.
	 */
	public static void addAppletSearchPath(String path) { searchPaths.add(path); }

	/** "./x.html" is looked up as "x.html" under each search path; null when none holds it. */
	public static URL getResource(String name) {
		if (name.startsWith("./")) name = name.substring(2);
		for (String path : searchPaths) {
			String full = path + name;
			URL url = ResourceLoader.class.getClassLoader().getResource(full.startsWith("/") ? full.substring(1) : full);
			if (url != null) return url;
			try { if (new File(full).isFile()) return new File(full).toURI().toURL(); }
			catch (MalformedURLException e) { }
		}
		return null;
	}
}
