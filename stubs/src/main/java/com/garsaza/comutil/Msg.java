// Stand-in for com.garsaza.comutil.Msg (outside utility library): localized messages from
// resource bundles under the "msgs" package, written from its callers. Lookups name the bundle
// (file) and the key, e.g. ("portal", "defaultCategoryUuid") reads msgs/portal.properties; a
// missing bundle or key gives null.
package com.garsaza.comutil;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Msg {
    public static final String MSGSDIR = "msgs";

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

    public String getString(String file, String key) {
        try {
            return ResourceBundle.getBundle(composeResourcePathName(file), locale).getString(key);
        } catch (MissingResourceException e) {
            return null;
        }
    }

    public String getMsg(String file, String key, Object[] args) {
        String format = getString(file, key);
        if (format == null || args == null) {
            return format;
        }
        return new MessageFormat(format, locale).format(args);
    }
}
