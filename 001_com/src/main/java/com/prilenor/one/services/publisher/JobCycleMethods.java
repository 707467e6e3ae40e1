package com.prilenor.one.services.publisher;

import com.prilenor.one.common.Uuid;

/**
 * This interface is designed to provide access to WebPublisher methods.
 * It is not meant for use by customer code, but for use by interfaces
 * which require direct access to the Webpublisher.
 */

public interface JobCycleMethods 
{
	/**
	 * Interface fields are implicitly public, static and final. These ids are visible to every
	 * caller even without the modifiers.
	 */
	static final Uuid GET_CATEGORY_METHOD = new Uuid("FD08DFB8-5541-11d5-8F29-00B0D0245C96");
    static final Uuid GET_NAME_METHOD = new Uuid("FD08DFB9-5541-11d5-8F29-00B0D0245C96");
    static final Uuid SET_CATEGORY_METHOD = new Uuid("FD08DFBA-5541-11d5-8F29-00B0D0245C96");
    static final Uuid SET_NAME_METHOD = new Uuid("FD08DFBB-5541-11d5-8F29-00B0D0245C96");
}
