/*
 * Section whose runtime class type code is 3; everything else is inherited from ImSection.
 */
package com.brinera.changemgmt.harvester.im;

public class ImChartSection extends ImSection {

    public ImChartSection(String name, String userName, String comment) {
        super(name, userName, comment);
    }

    public int getRuntimeClassType() {
        return 3;
    }

}
