package com.prilenor.one.services.publisher;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;

/**
 * Exposes read and write accessors from the get*() and set*() methods.
 */
public interface BQYJobOutputModel extends BQYJobOutput, PublisherModel
{
    /**
     * These setters exist only on the model, so code holding a plain BQYJobOutput cannot change
     * these references.
     */
    public void setBQY( Uuid bqy) throws BaseException;
	public void setHTMLFrame( Uuid htmlFrame) throws BaseException;
}
