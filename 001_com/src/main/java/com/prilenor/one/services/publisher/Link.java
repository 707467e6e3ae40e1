package com.prilenor.one.services.publisher;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;

/**
* Represents a Link object.
*/
public interface Link extends BaseObject, Keywordable
{
    /** Method used to get the Portal entity referenced by the link.
     * 
     * @return The Portal entity refereced by the link.
     */
    public Uuid getReferencedObject()
        throws BaseException;

    /** Method used to set the Portal entity referenced by the link.  
     * 
     * @param referencedObject Identifier of the Portal Entity to 
     *                         be referenced by the link.
     */
    public void setReferencedObject(Uuid referencedObject)
        throws BaseException;
}
