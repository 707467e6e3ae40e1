// Stand-in for com.garsaza.comutil.license.ELicenseKeyChecker (outside licensing library).
// This stand-in refuses every licence.
package com.garsaza.comutil.license;

public class ELicenseKeyChecker {
    public static boolean validateLicense() {
        return false;
    }

    public static boolean validateRuntimeLicense() {
        return false;
    }
}
