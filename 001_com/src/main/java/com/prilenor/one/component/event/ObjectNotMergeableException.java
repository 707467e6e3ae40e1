/*
 * Signals that an object given to a merge could not be merged, optionally carrying the object's
 * id. Each constructor that receives a Uuid passes it to addBusinessId, which records the id's
 * string form as an exception parameter. Constructors given no message text fall back to
 * DEFAULT_MESSAGE.
 */
package com.prilenor.one.component.event;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;

/**
 * Exception to be thrown by a merge handler, if the object provided to the merge
 * method is not mergable in the particualr situation.
 *
 */
public class ObjectNotMergeableException extends BaseException
{
    
   
    static final String DEFAULT_MESSAGE = "ObjectNotMergeable";

    static
    {
        s_type = 20;
    }

    public ObjectNotMergeableException(Uuid objectId)
    {
        this(objectId, DEFAULT_MESSAGE);
    }

    public ObjectNotMergeableException(String message)
    {
        super(message);
    }

    public ObjectNotMergeableException(Uuid objectId, String message)
    {
        super(message);
        addBusinessId(objectId);
    }

    public ObjectNotMergeableException(String message, Throwable ex)
    {
        super(message, ex);
    }

    public ObjectNotMergeableException(Uuid objectId, Throwable ex)
    {
        super(DEFAULT_MESSAGE, ex);
        addBusinessId(objectId);
    }

    public ObjectNotMergeableException(Uuid objectId, String message, Throwable ex)
    {
        super(message, ex);
        addBusinessId(objectId);

    }

    /**
     * A null id is skipped, so the exception then carries no parameter rather than failing.
     */
    private void addBusinessId(Uuid objectId)
    {
       if(objectId != null)
       {
            addParameter(objectId.toString());
       }
    }

}
