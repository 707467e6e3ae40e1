/*
 * Holds a default text plus translations keyed by a tag string, as filled in by the script comment
 * parsers.
 */
package com.brinera.changemgmt.transformer.service.request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class I18nText 
{
    private String defaultText;
    private HashMap translations = new HashMap();

    public I18nText(String defaultText)
    {
        this.defaultText = defaultText;
    }

    /**
     * Returns the translation previously stored under the key, or null if there was none.
     */
    public String putTranslation(String key, String translation)
    {
        return (String)translations.put(key, translation);
    }

    public String getDefaultText()
    {
        return defaultText;
    }

    public void setDefaultText(String defaultText)
    {
        this.defaultText = defaultText;
    }

    /**
     * Flattens the map into alternating key and translation entries, e.g. {de=Hallo} gives [de,
     * Hallo]; the order of pairs follows HashMap iteration and is not fixed.
     */
    public String[] getTranslationsAsArray()
    {
        List list = new ArrayList();

        Iterator i = translations.keySet().iterator();
        while (i.hasNext())
        {
            Object key = i.next();
            list.add(key);
            list.add(translations.get(key));
        }

        return (String[])list.toArray(new String[0]);
    }

    public String toString()
    {
        return "I18nText:" + defaultText + ", " + translations;
    }
}
