/*
 * Section whose runtime class type code is 2; everything else is inherited from ImSection.
 */
package com.brinera.changemgmt.harvester.im;

public class ImBoxSection extends ImSection {

    public ImBoxSection(String name, String userName, String comment) {
        super(name, userName, comment);
    }


    public int getRuntimeClassType() {
        return 2;
    }

}
