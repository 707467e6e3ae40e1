/*
 * Checks that the portal settings and a notification message, read through PortalProperties and
 * CommonServices, have the values of the portal bundle.
 */
package com.garsaza.transformer;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PortalPropertiesTest {

    @Test
    public void portalSettingsComeFromThePortalBundle() {
        assertEquals(",", PortalProperties.getMultiValueSQRParamSeparator());
        assertEquals("REPORTMART", PortalProperties.getDefaultCategoryUuid().toString());
        assertEquals(3, Integer.parseInt(CommonServices.getMessage("notification", "ftpNumRetry")));
    }
}
