/*
 * Model factory for the transformer service that passes ModelFactoryImpl an empty class-to-model
 * mapping table, so it registers no mappings of its own.
 */
package com.brinera.changemgmt.transformer.service.proxy;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.impl.ModelFactoryImpl;

public class TransformerModelFactoryProxy extends ModelFactoryImpl
{
    
    private static String[][] CLASS_MODEL_MAPPING = new String[][] {
    };
    
    public TransformerModelFactoryProxy() throws BaseException
    {
        super(CLASS_MODEL_MAPPING);
    }
    
}
