package com.prilenor.one.services.bqservice.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Properties;

import org.junit.Test;

import com.prilenor.one.services.bqservice.idl.ISectionAttributes;
import com.prilenor.one.services.bqservice.idl.ISectionAttributesList3Helper;
import com.prilenor.one.services.bqservice.info.BoundingUnitEnum;
import com.prilenor.one.services.bqservice.info.SectionAttributes;
import com.prilenor.one.services.bqservice.info.SectionTypeEnum;

/**
 * A section list crosses the wire as the report service's getSectionList3 sends it: converted to
 * the IDL structs, marshalled, read back and converted again.
 */
public class BQServiceIdlUtilityTest
{
    @Test
    public void aSectionListCrossesTheWireUnchanged()
    {
        System.setProperty("org.glassfish.gmbal.no.multipleUpperBoundsException", "true");
        Properties p = new Properties();
        p.put("org.omg.CORBA.ORBClass", "com.sun.corba.ee.impl.orb.ORBImpl");
        p.put("org.omg.CORBA.ORBSingletonClass", "com.sun.corba.ee.impl.orb.ORBSingleton");
        org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init(new String[0], p);
        try {
            SectionAttributes chart = new SectionAttributes("Chart", SectionTypeEnum.SEC_CHART, true, false, true, false,
                640, 480, BoundingUnitEnum.UNITS_PIXELS, 3, false, true, true,
                true, 10, false, 0, true, false, BoundingUnitEnum.UNITS_ROWS, true, "Query");
            chart.setHidden(true);
            chart.setOCEUuid("0ad72237-005c-0d59-000000e4d26d09ef");

            org.omg.CORBA.portable.OutputStream out = orb.create_output_stream();
            ISectionAttributesList3Helper.write(out, BQServiceIdlUtility.convert3(new SectionAttributes[] { chart }));
            SectionAttributes[] back = BQServiceIdlUtility.convert3(ISectionAttributesList3Helper.read(out.create_input_stream()));

            assertEquals(1, back.length);
            SectionAttributes sa = back[0];
            assertEquals("Chart", sa.getSectionName());
            assertTrue(sa.getSectionType() == SectionTypeEnum.SEC_CHART);
            assertEquals(640, sa.getBoundingRectWidth());
            assertEquals(480, sa.getBoundingRectHeight());
            assertEquals(3, sa.getPreGeneratePageCount());
            assertTrue(sa.isExportable() && sa.isProcessable() && sa.useCascadingLimits() && sa.includedInProcessAll());
            assertEquals(10, sa.GetMaxXAxisBarsDisplayed());
            assertTrue(sa.GetHorizontalBoundingRectUnits() == BoundingUnitEnum.UNITS_ROWS);
            assertEquals("Query", sa.getMasterDMSectionName());
            assertTrue(sa.isHidden());
            assertEquals("0ad72237-005c-0d59-000000e4d26d09ef", sa.getOCEUuid());
        } finally {
            orb.destroy();
        }
    }

    @Test
    public void aSectionFromTheReportServiceKeepsItsWidthAndHeight()
    {
        SectionAttributes sa = BQServiceIdlUtility.convert(new ISectionAttributes("Chart",
            SectionTypeEnum.convert(SectionTypeEnum.SEC_CHART), true, false, true, false, 640, 480,
            BoundingUnitEnum.convert(BoundingUnitEnum.UNITS_PIXELS), 3, false, true, ""));
        assertEquals(640, sa.getBoundingRectWidth());
        assertEquals(480, sa.getBoundingRectHeight());
    }
}
