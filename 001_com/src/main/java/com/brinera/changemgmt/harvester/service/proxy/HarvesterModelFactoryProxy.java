/*
 * Builds the harvester proxy's model factory by handing an empty class-to-model table to
 * ModelFactoryImpl; HarvesterServiceProxy installs one per proxy.
 */
package com.brinera.changemgmt.harvester.service.proxy;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.impl.ModelFactoryImpl;

/**
 * Model factory for the Harvester service proxy.
 */
public class HarvesterModelFactoryProxy extends ModelFactoryImpl {
    /**
     * No rows are defined, so the superclass receives no mappings.
     */
    private static String[][] CLASS_MODEL_MAPPING = new String[][] {
    };

    public HarvesterModelFactoryProxy() throws BaseException {
      super(CLASS_MODEL_MAPPING);
    }
}
