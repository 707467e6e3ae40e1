/*
 * Declares the single create step that builds the server object and returns its identifier.
 */
package com.prilenor.one.services.publisher.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Uuid;

public interface Createable
{
    public Uuid create( PrefetchAdvice advice )
        throws BaseException;
}
