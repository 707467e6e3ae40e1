/*
 * Converts product and launch template records between Java info objects and their IDL struct
 * forms, in both directions, one at a time or as arrays. Each single conversion returns null for
 * null input, and each array conversion keeps length and order by applying the single conversion
 * to every element. Going to IDL, null strings, string lists and URLs become empty values. Coming
 * back, URL strings are parsed, and any that fail to parse become null.
 */
package com.prilenor.one.services.globalservicemanager.utils;

import com.prilenor.one.common.utils.CommonIdlUtility;
import com.prilenor.one.services.globalservicemanager.idl.ILaunchTemplateInfo;
import com.prilenor.one.services.globalservicemanager.idl.IProductInfo;
import com.prilenor.one.services.globalservicemanager.info.LaunchTemplateInfo;
import com.prilenor.one.services.globalservicemanager.info.ProductInfo;

import java.net.MalformedURLException;
import java.net.URL;

public class AppConfigIdlUtility {

    /**
     * The class holds only static methods and cannot be instantiated.
     */
    private AppConfigIdlUtility() {
    }

    /**
     * Used when filling IDL struct fields; a null becomes the empty string and any other value is
     * returned as the same instance.
     */
    public static String toNonNullString(String aValue) {
        if (aValue == null) {
            return "";
        } else {
            return aValue;
        }
    }

    /**
     * A null list becomes a new zero-length array, while a non-null array is returned itself and
     * is not copied.
     */
    public static String[] toNonNullStringList(String[] aValue) {
        if (aValue == null) {
            return new String[0];
        } else {
            return aValue;
        }
    }

    public static URL convertToURL(String aString) {
        // A string without a protocol, such as "host/path" or the empty string that convertFromURL
        // produces for a null URL, throws MalformedURLException and yields null, so a null URL
        // comes back as null after a round trip.
        try {
            return new URL(aString);
        } catch (MalformedURLException ex) {
            return null;
        }
    }

    /**
     * Null maps to the empty string; otherwise the result is the URL's full text, which
     * convertToURL can parse back.
     */
    public static String convertFromURL(URL aURL) {
        if (aURL == null) {
            return "";
        }
        return aURL.toString();
    }

    /**
     * Returns the equivalent Java object for the corresponding IDL object.
     */
    public static ProductInfo convert(IProductInfo aIProductInfo) {
        if (aIProductInfo == null) {
            return null;
        }

        // Name and description are copied exactly as they arrive, including nulls, while the
        // product and icon URLs are parsed, so a malformed URL becomes null instead of raising an
        // error.
        return new ProductInfo(
                CommonIdlUtility.convertToUuid(aIProductInfo.id),
                aIProductInfo.name,
                aIProductInfo.description,
                convertToURL(aIProductInfo.urlOfProduct),
                aIProductInfo.visibleInProductList,
                aIProductInfo.enabled,
                convertToURL(aIProductInfo.iconUrl),
                CommonIdlUtility.convert(aIProductInfo.defaultArgList),
                CommonIdlUtility.convert(aIProductInfo.restrictedToRoles),
                CommonIdlUtility.convert(aIProductInfo.restrictedToDomains),
                CommonIdlUtility.convert(aIProductInfo.restrictedToGroups),
                CommonIdlUtility.convert(aIProductInfo.restrictedToUsers));
    }

    /**
     * Returns the equivalent IDL object for the corresponding Java object.
     */
    public static IProductInfo convert(ProductInfo aProductInfo) {
        if (aProductInfo == null) {
            return null;
        }

        // Null names, descriptions and URLs become empty strings; the id and the argument and
        // restriction lists are converted by CommonIdlUtility.
        return new IProductInfo(
                CommonIdlUtility.convert(aProductInfo.id()),
                toNonNullString(aProductInfo.name()),
                toNonNullString(aProductInfo.description()),
                convertFromURL(aProductInfo.urlOfProduct()),
                aProductInfo.visibleInProductList(),
                aProductInfo.enabled(),
                convertFromURL(aProductInfo.iconUrl()),
                CommonIdlUtility.convert(aProductInfo.defaultArgList()),
                CommonIdlUtility.convert(aProductInfo.restrictedToRoles()),
                CommonIdlUtility.convert(aProductInfo.restrictedToDomains()),
                CommonIdlUtility.convert(aProductInfo.restrictedToGroups()),
                CommonIdlUtility.convert(aProductInfo.restrictedToUsers()));
    }

    /**
     * Returns an array of product info java objects for the corresponding
     * IDL array of product info objects.
     */
    public static ProductInfo[] convert(IProductInfo[] aIProductInfo) {
        // A null array gives null, not an empty array; a null element gives a null element at the
        // same index.
        if (aIProductInfo == null) {
            return null;
        }

        int productInfoLength = aIProductInfo.length;
        ProductInfo[] productInfo = new ProductInfo[productInfoLength];

        for (int i = 0; i < productInfoLength; i++) {
            productInfo[i] = convert(aIProductInfo[i]);
        }

        return productInfo;
    }

    /**
     * Returns an array of product info IDL objects for the corresponding
     * java array of product info objects.
     */
    public static IProductInfo[] convert(ProductInfo[] aProductInfo) {
        // Mirrors the conversion above in the other direction, with the same null handling for the
        // array and its elements.
        if (aProductInfo == null) {
            return null;
        }

        int productInfoLength = aProductInfo.length;
        IProductInfo[] iProductInfo = new IProductInfo[productInfoLength];

        for (int i = 0; i < productInfoLength; i++) {
            iProductInfo[i] = convert(aProductInfo[i]);
        }

        return iProductInfo;
    }

    /**
     * Returns the equivalent Java object for the corresponding IDL object.
     */
    public static LaunchTemplateInfo convert(ILaunchTemplateInfo aILaunchTemplateInfo) {
        if (aILaunchTemplateInfo == null) {
            return null;
        }

        // All fields except the default domain and the host are passed through unchanged, so null
        // strings from the IDL side are kept.
        return new LaunchTemplateInfo(
                aILaunchTemplateInfo.name,
                aILaunchTemplateInfo.description,
                CommonIdlUtility.convert(aILaunchTemplateInfo.defaultDomain),
                aILaunchTemplateInfo.showDomain,
                aILaunchTemplateInfo.productList,
                aILaunchTemplateInfo.showProductList,
                aILaunchTemplateInfo.defaultProduct,
                CommonIdlUtility.convert(aILaunchTemplateInfo.GSMHost),
                aILaunchTemplateInfo.editableGSMInfo,
                aILaunchTemplateInfo.showGSM,
                aILaunchTemplateInfo.defaultAuthenticationType,
                aILaunchTemplateInfo.displayAuthenticationType,
                aILaunchTemplateInfo.editableAuthenticationType);
    }

    /**
     * Returns the equivalent IDL object for the corresponding Java object.
     */
    public static ILaunchTemplateInfo convert(LaunchTemplateInfo aLaunchTemplateInfo) {
        if (aLaunchTemplateInfo == null) {
            return null;
        }

        // The text fields and the product list are made non-null for the IDL struct; the domain
        // and the host go through CommonIdlUtility, and the remaining fields are copied directly.
        return new ILaunchTemplateInfo(
                toNonNullString(aLaunchTemplateInfo.name()),
                toNonNullString(aLaunchTemplateInfo.description()),
                CommonIdlUtility.convert(aLaunchTemplateInfo.defaultDomain()),
                aLaunchTemplateInfo.showDomain(),
                toNonNullStringList(aLaunchTemplateInfo.productList()),
                aLaunchTemplateInfo.showProductList(),
                toNonNullString(aLaunchTemplateInfo.defaultProduct()),
                CommonIdlUtility.convert(aLaunchTemplateInfo.GSMHost()),
                aLaunchTemplateInfo.editableGSMInfo(),
                aLaunchTemplateInfo.showGSM(),
                toNonNullString(aLaunchTemplateInfo.defaultAuthenticationType()),
                aLaunchTemplateInfo.displayAuthenticationType(),
                aLaunchTemplateInfo.editableAuthenticationType());
    }

    /**
     * Returns an array of launch template java objects for the corresponding
     * IDL array of launch template objects.
     */
    public static LaunchTemplateInfo[] convert(ILaunchTemplateInfo[] aILaunchTemplateInfo) {
        // Same length, order and null handling as the product array conversions.
        if (aILaunchTemplateInfo == null) {
            return null;
        }

        int launchTemplateLength = aILaunchTemplateInfo.length;
        LaunchTemplateInfo[] launchTemplateInfo = new LaunchTemplateInfo[launchTemplateLength];

        for (int i = 0; i < launchTemplateLength; i++) {
            launchTemplateInfo[i] = convert(aILaunchTemplateInfo[i]);
        }

        return launchTemplateInfo;
    }

    /**
     * Returns an array of launch template IDL objects for the corresponding
     * java array of launch template objects.
     */
    public static ILaunchTemplateInfo[] convert(LaunchTemplateInfo[] aLaunchTemplateInfo) {
        // A null input array yields null, and each element goes through the single conversion
        // above.
        if (aLaunchTemplateInfo == null) {
            return null;
        }

        int launchTemplateLength = aLaunchTemplateInfo.length;
        ILaunchTemplateInfo[] iLaunchTemplateInfo = new ILaunchTemplateInfo[launchTemplateLength];

        for (int i = 0; i < launchTemplateLength; i++) {
            iLaunchTemplateInfo[i] = convert(aLaunchTemplateInfo[i]);
        }

        return iLaunchTemplateInfo;
    }
}
