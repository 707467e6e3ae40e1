// Stand-in for com.garsaza.comutil.license.ELicenseKeyValidator (outside licensing library).
// This stand-in refuses every licence: no licence is current, so none is perpetual, none has days
// left and none has an expiration date.
package com.garsaza.comutil.license;

import java.util.Date;

public class ELicenseKeyValidator {
    public ELicenseKeyValidator() {
    }

    public boolean isCurrentLicensePerpetual() {
        return false;
    }

    public int getDaysToExpiration() {
        return 0;
    }

    public Date getExpirationDate() {
        return null;
    }
}
