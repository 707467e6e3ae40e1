// Stand-in for com.garsaza.comutil.Msg (outside utility library): localized messages from
// resource bundles under the "msgs" package, written from its callers.
package com.garsaza.comutil;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Msg {
    public static final String MSGSDIR = "msgs";
    public static final String DEFAULT_BUNDLE = "messages";

    private Locale locale = Locale.getDefault();

    public Msg() {
    }

    public String composeResourcePathName(String name) {
        return MSGSDIR + "." + name;
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
    }

    public Locale getLocale() {
        return locale;
    }

    public String getString(String key, String defaultVal) {
        try {
            return ResourceBundle.getBundle(composeResourcePathName(DEFAULT_BUNDLE), locale).getString(key);
        } catch (MissingResourceException e) {
            return defaultVal;
        }
    }

    public String getMsg(String key, String defaultVal, Object[] args) {
        String format = getString(key, defaultVal);
        if (format == null || args == null) {
            return format;
        }
        return new MessageFormat(format, locale).format(args);
    }
}
