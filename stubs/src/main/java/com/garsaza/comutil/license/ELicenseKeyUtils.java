// Stand-in for com.garsaza.comutil.license.ELicenseKeyUtils (outside licensing library).
// This stand-in reads no licence file and yields no key.
package com.garsaza.comutil.license;

public class ELicenseKeyUtils {
    public static String getBrioKey(String licenseFile) {
        return null;
    }
}
