/*
 * Builds a model factory from an empty classname-to-model mapping, so ModelFactoryImpl receives no
 * business-object-to-proxy entries from this class.
 */
package com.brinera.wsearch.indexing.service.proxy;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.impl.ModelFactoryImpl;

public class SearchIndexingModelFactoryProxy
extends ModelFactoryImpl {

    // Classname-model mapping - passed into parent's constructor.
    private static String[][] CLASS_MODEL_MAPPING = new String[][] {
	//	BO classname				Proxy classname
    };

    /**
     * Constructor
     *
     * Passes the (empty) classname-model mapping to the parent.
     */
    public SearchIndexingModelFactoryProxy()
    throws BaseException {
	super(CLASS_MODEL_MAPPING);
    }
}
