package org.colos.ejs.library.utils;

/** Stand-in for the runtime library's translation tool, which this program does not use. */
public class TranslatorUtil {
}
