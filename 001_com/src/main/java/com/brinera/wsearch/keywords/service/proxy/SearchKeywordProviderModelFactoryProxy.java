/*
 * Supplies the model factory that SearchKeywordProviderServiceProxy installs; the mapping table
 * handed to ModelFactoryImpl is empty, so no class names are registered as models.
 */
package com.brinera.wsearch.keywords.service.proxy;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.impl.ModelFactoryImpl;

/**
 * Factory class for creating model objects
 */
public class SearchKeywordProviderModelFactoryProxy extends ModelFactoryImpl {
    /** Class names to be transfered as models **/
    private static String[][] CLASS_MODEL_MAPPING = new String[][] {
    };

    public SearchKeywordProviderModelFactoryProxy()  throws BaseException {
        super(CLASS_MODEL_MAPPING);
    }
}
