/*
 * Supplies the environment-wide locales, a default locale and a default BQ country code, all read
 * lazily on first request. Each getter calls getProperties while its cached value is null.
 * getProperties takes one of two paths. It parses PropertyValue elements given to the constructor
 * through parsePropsDirectly. Otherwise it fetches values, validators and definitions from the
 * global service manager, combines them into Property objects and walks them in parseData. Every
 * cache except the manager and the local values is static, so one instance's results are seen by
 * all instances.
 */
package com.prilenor.one.client.impl;

import com.prilenor.one.client.GlobalProperties;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.InvalidArgumentException;
import com.prilenor.one.component.property.ArrayProperty;
import com.prilenor.one.component.property.ArrayPropertyValue;
import com.prilenor.one.component.property.Property;
import com.prilenor.one.component.property.PropertyDefinition;
import com.prilenor.one.component.property.PropertyUtility;
import com.prilenor.one.component.property.PropertyValidator;
import com.prilenor.one.component.property.PropertyValue;
import com.prilenor.one.component.property.ScalarProperty;
import com.prilenor.one.component.property.ScalarPropertyValue;
import com.prilenor.one.component.property.StructuredProperty;
import com.prilenor.one.component.property.StructuredPropertyValue;
import com.prilenor.one.services.globalservicemanager.GlobalServiceManager;
import com.prilenor.one.services.globalservicemanager.PropertyLocator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * This class is to get Global properties (options) that apply to entire
 * environment
 * 
 */
public class GlobalPropertiesImpl implements GlobalProperties {
    /**
     * Null when the instance was built from local property values; only the service-manager path
     * reads it.
     */
    private GlobalServiceManager m_gsm = null;

    /**
     * Set once the service-manager path has built properties or found that no global values exist;
     * after that getProperties returns at once for every instance. The local-values path never
     * sets it.
     */
    private static boolean bDataRetrieved = false;

    private static PropertyValidator[] m_szPropValidators = null;

    private static PropertyDefinition[] m_szPropDef = null;

    private static PropertyValue[] m_szPropVals = null;

    private static Property[] m_szProperty = null;

    private static Locale m_locale = null;
    private static Locale[] m_szLocale;
    private static String m_szDefaultBQCountry = null;
    /**
     * Per-instance values from the second constructor; when non-null they replace the
     * service-manager lookup entirely.
     */
    private PropertyValue[] localPropValues;
    private static final String ISO_BQ_COUNTRY_CODE = "ISO_BQ_COUNTRY_CODE";
    private static final String LOCALE_LIST = "LOCALE_LIST";
    private static final String LOCALE = "LOCALE";
    private static final String ISO_LANG_CODE = "ISO_LANG_CODE";
    private static final String ISO_COUNTRY_CODE = "ISO_COUNTRY_CODE";
    private static final String DEFAULT_LOCALE = "DEFAULT_LOCALE";

    public GlobalPropertiesImpl(GlobalServiceManager gsm) {
        m_gsm = gsm;
    }

    public GlobalPropertiesImpl(PropertyValue[] atomicProps) {
        localPropValues = atomicProps;

    }

    /**
     * Each static array is fetched only while it is still null, so a partial earlier load is
     * completed rather than repeated. If the manager returns no global values, the flag is set and
     * the method returns with every cache left null, so the locale getters return null from then
     * on.
     */
    private void getProperties() throws BaseException {
        if (bDataRetrieved) {
            return;
        } else if (localPropValues != null) {
            // Returns without setting bDataRetrieved, so any getter that still finds its value
            // null parses the local values again on its next call.
            parsePropsDirectly();
            return;
        }

        if (m_szPropVals == null) {
            m_szPropVals = m_gsm.getGlobalProperties();
            if (m_szPropVals == null) {
                bDataRetrieved = true;
                return;
            }
        }
        if (m_gsm == null)
            return;
        PropertyLocator propLocator = m_gsm.getPropertyLocatorInterface();
        if (m_szPropValidators == null)
            m_szPropValidators = propLocator.getPropertyValidators();
        if (m_szPropDef == null)
            m_szPropDef = propLocator.getPropertyDefinitions();
        // Properties are built only when definitions, validators and values are all present;
        // otherwise the flag stays unset and a later getter call retries the lookups still
        // missing.
        if (m_szPropDef != null && m_szPropValidators != null
                && m_szPropVals != null) {
            HashMap defaultList = PropertyUtility
                    .getPropertyDefinitionHashMap(m_szPropDef);
            HashMap valList = PropertyUtility
                    .getPropertyValidatorHashMap(m_szPropValidators);

            m_szProperty = PropertyUtility.constructProperties(m_szPropVals,
                    defaultList, valList);
            bDataRetrieved = true;
        }

        if (m_szProperty != null)
            // parse property list in order to fill up
            // the Locale objects and the BQ country code
            parseData();
    }

    /**
     * Scans the local values for the BQ country code, kept as given without the upper-casing that
     * parseData applies, and for LOCALE_LIST, whose LOCALE structures become Locale objects. A
     * LOCALE lacking any of its three elements makes findElement throw, which ends the parse
     * before m_szLocale is assigned.
     */
    private void parsePropsDirectly() throws BaseException {
        PropertyValue tempProp;
        ArrayList lList = new ArrayList();
        String strLanguage;
        String strCountry;
        String strDefault;
        for (int i = 0; i < localPropValues.length; i++) {
            if (localPropValues[i].getName().equals(ISO_BQ_COUNTRY_CODE)) {
                m_szDefaultBQCountry = ((ScalarPropertyValue) localPropValues[i])
                        .getValue();
            } else if (localPropValues[i].getName().equals(LOCALE_LIST)) {
                PropertyValue[] propValues = ((ArrayPropertyValue) localPropValues[i])
                        .getElements();
                for (int j = 0; j < propValues.length; j++) {
                    // fetch a structured Property
                    if (propValues[j] instanceof StructuredPropertyValue) {
                        StructuredPropertyValue prop = (StructuredPropertyValue) propValues[j];

                        // fetch LOCALE structure
                        if (prop.getName().equals(LOCALE)) {
                            strLanguage = null;
                            strCountry = null;

                            tempProp = findElement(prop.getElements(),
                                    ISO_LANG_CODE);
                            if (tempProp instanceof ScalarPropertyValue) {
                                strLanguage = ((ScalarPropertyValue) tempProp)
                                        .getValue();
                            }

                            tempProp = findElement(prop.getElements(),
                                    ISO_COUNTRY_CODE);
                            if (tempProp instanceof ScalarPropertyValue) {
                                strCountry = ((ScalarPropertyValue) tempProp)
                                        .getValue();
                            }

                            // A locale is recorded only when its DEFAULT_LOCALE element is scalar.
                            // Its value "true" also makes it the default: en, US, true gives
                            // m_locale en_US and adds it to the list. With several defaults, the
                            // last one wins.
                            tempProp = findElement(prop.getElements(),
                                    DEFAULT_LOCALE);
                            if (tempProp instanceof ScalarPropertyValue) {
                                strDefault = ((ScalarPropertyValue) tempProp)
                                        .getValue();
                                if (strDefault.equals("true")) {
                                    m_locale = new Locale(strLanguage,
                                            strCountry);
                                    lList.add(m_locale);
                                } else
                                    lList.add(new Locale(strLanguage,
                                            strCountry));

                            }
                        }
                    }
                }
            }
        }
        // A freshly sized array replaces any earlier list; with no LOCALE entries it is empty
        // rather than null, so getLocales no longer reloads.
        m_szLocale = new Locale[lList.size()];
        lList.toArray(m_szLocale);
    }

    /**
     * Find the property value element
     * 
     * @param props
     *            The properties collection
     * @param szName
     *            Property value name
     * @return PropertyValue The property value element
     * @throws InvalidArgumentException
     *             If element with specified name is not found
     */
    private PropertyValue findElement(PropertyValue[] props, String szName)
            throws InvalidArgumentException {
        // Returns the first match, so duplicate names resolve to the earliest element; no match is
        // an error rather than a null result.
        for (int i = 0; i < props.length; i++) {
            PropertyValue tempProp = props[i];
            if (tempProp.getName().equals(szName)) {
                return tempProp;
            }
        }
        throw new InvalidArgumentException("property",
                "PROP_StructuredPropertyElementNotFound",
                new Object[] { szName });
    }

    /**
     * Applies the same locale rules as parsePropsDirectly to constructed Property objects. A
     * non-scalar result from getElement is skipped by the instanceof checks instead of throwing,
     * which leaves that language or country null.
     */
    private void parseData() throws BaseException {
        if (m_szProperty == null || m_szProperty.length == 0)
            return;
        Property tempProp;
        ArrayList lList = new ArrayList();
        for (int i = 0; i < m_szProperty.length; i++) {
            // fetch array attribute
            if (m_szProperty[i] instanceof ArrayProperty) {
                ArrayProperty arrayProp = (ArrayProperty) m_szProperty[i];
                // fetch a structured Property
                if (arrayProp.getName().equals(LOCALE_LIST)
                        && arrayProp.getElements() != null
                        && arrayProp.getElements().length != 0) {
                    int iCount = arrayProp.getElements().length;
                    Property[] props = arrayProp.getElements();
                    for (int j = 0; j < iCount; j++) {
                        if (props[j] instanceof StructuredProperty) {
                            StructuredProperty prop = (StructuredProperty) props[j];

                            // fetch LOCALE structure
                            if (prop.getName().equals(LOCALE)) {
                                String strDefault;
                                String strLanguage = null;
                                String strCountry = null;

                                tempProp = prop.getElement(ISO_LANG_CODE);
                                if (tempProp instanceof ScalarProperty) {
                                    strLanguage = ((ScalarProperty) tempProp)
                                            .getValue();
                                }

                                tempProp = prop.getElement(ISO_COUNTRY_CODE);
                                if (tempProp instanceof ScalarProperty) {
                                    strCountry = ((ScalarProperty) tempProp)
                                            .getValue();
                                }

                                tempProp = prop.getElement(DEFAULT_LOCALE);
                                if (tempProp instanceof ScalarProperty) {
                                    strDefault = ((ScalarProperty) tempProp)
                                            .getValue();
                                    // Only the exact, case-sensitive "true" marks the default;
                                    // "TRUE" produces an ordinary list entry.
                                    if (strDefault.equals("true")) {
                                        m_locale = new Locale(strLanguage,
                                                strCountry);
                                        lList.add(m_locale);
                                    } else
                                        lList.add(new Locale(strLanguage,
                                                strCountry));

                                }
                            }
                        }
                    }
                }
            }
            // fetch string sttribute
            else if (m_szProperty[i] instanceof ScalarProperty) {
                tempProp = (ScalarProperty) m_szProperty[i];
                // The code is upper-cased here, so a configured "fr" is returned as "FR".
                if (tempProp.getName().equals(ISO_BQ_COUNTRY_CODE)) {
                    m_szDefaultBQCountry = ((ScalarProperty) tempProp)
                            .getValue().toUpperCase();
                }
            }
        }
        m_szLocale = new Locale[lList.size()];
        lList.toArray(m_szLocale);
    }

    /**
     * Obtains the default locale
     * 
     * @return Locale
     */
    public Locale getDefaultLocale() throws BaseException {
        // The null check makes this retry loading on every call while no default locale is
        // configured.
        if (m_locale == null) {
            getProperties();
        }
        return m_locale;
    }

    public Locale[] getLocales() throws BaseException {
        if (m_szLocale == null)
            getProperties();
        return m_szLocale;
    }

    /**
     * Obtains the default BQ country code
     * 
     * @return the default BQ country code, or the country of the default
     *         locale if none is configured
     */
    public String getDefaultBQCountryCode() throws BaseException {
        // The configured code comes first, then the default locale's country. For example, with
        // en_US and no configured code, the result is "US", and that value is cached so later
        // calls skip both steps.
        if (m_szDefaultBQCountry == null) {
            getProperties();
        }
        if (m_szDefaultBQCountry == null) {
            Locale defaultLocale = getDefaultLocale();
            if (defaultLocale != null)
                m_szDefaultBQCountry = defaultLocale.getCountry();
        }
        return m_szDefaultBQCountry;
    }
}
