/*
 * Describes one declared script parameter: its type code, default value, preference key, choice
 * values, mime type and description texts. JavascriptParameterParser builds instances from a
 * script's comment tags. Identity is by name alone, while sufficientlyMatch also compares the type
 * and the preference key.
 */
package com.brinera.changemgmt.transformer.service.request;

import java.util.Arrays;

public class ParameterDescription
{
    public static final int TYPE_INVALID = -1;
    public static final int TYPE_TEXT = 1;
    public static final int TYPE_FILE_PICKER_SINGLE_VALUE = 2;
    public static final int TYPE_FILE_PICKER_MULTI_VALUES = 3;
    public static final int TYPE_FILE_PICKER_MULTI_VALUES_PARALLEL_EXECUTION = 4;
  public static final int TYPE_DROP_DOWN = 5;
  public static final int TYPE_PASSWORD_TEXT = 6;

    public String name;
    public int inputType;
    public String defaultValue;
    public String userPrefKey;
    public String description;
    public I18nText i18nDescriptions;
    public String[] comboValues;
    public String mimeType;

    /**
     * Wraps the plain description in an I18nText with no translations, and uses an empty choice
     * array and a null mime type.
     */
    public ParameterDescription(String name, int inputType, String description, String defaultValue, String userPrefKey)
    {
        this(name, inputType, new I18nText(description), defaultValue, userPrefKey, new String[0], null);
    }

    public ParameterDescription(String name, int inputType, String description, String defaultValue, String userPrefKey, String[] comboValues, String mimeType)
    {
        this(name, inputType, new I18nText(description), defaultValue, userPrefKey, comboValues, mimeType);
    }

    public ParameterDescription(String name, int inputType, I18nText i18nDescription, String defaultValue, String userPrefKey, String[] comboValues, String mimeType)
    {
        this.name = name;
        this.inputType = inputType;
        // Copies the default text at construction time, so later setDefaultText calls on the
        // I18nText do not change description.
        this.description = i18nDescription.getDefaultText();
        this.i18nDescriptions = i18nDescription;
        this.defaultValue = defaultValue;
        this.userPrefKey = userPrefKey;
        this.comboValues = comboValues;
        this.mimeType = mimeType;
    }


    public String toString()
    {
        return "ParameterDescription(" + this.name + "|" + this.inputType + "|" + this.defaultValue + "|" + this.userPrefKey + "|" + this.description + "|" + Arrays.asList(this.comboValues) + "|" + this.mimeType + "|" + i18nDescriptions + ")";
    }

    /**
     * Equal only to an object of exactly the same class with the same name, which is consistent
     * with hashCode; the input type and the other fields are ignored.
     */
    public boolean equals(Object o)
    {
        if (this == o) return true;

        if (o == null) return false;

        if (!getClass().equals(o.getClass())) return false;

        final ParameterDescription context = (ParameterDescription) o;

        return name.equals(context.name);
    }

    public int hashCode()
    {
        return name.hashCode();
    }

    /**
     * Stricter than equals, since it also requires the same input type and an equal preference
     * key; returns false for null.
     */
    public boolean sufficientlyMatch(ParameterDescription p)
    {
        if (p != null)
        {
            return ((this.name.equals(p.name)) && (this.inputType == p.inputType) && (this.userPrefKey.equals(p.userPrefKey)));
        }

        return false;
    }
    
    public int getInputType()
    {
    	return inputType;
    }
}
