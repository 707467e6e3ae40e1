/*
 * Struct-kind property value as a CORBA data type: info, a string identifier, an isNull flag and
 * child values. isNull is a primitive, so the no-argument constructor leaves it false while the
 * reference fields start null.
 */
package com.prilenor.one.component.property.idl.IPropertyValuePackage;

import com.prilenor.one.component.property.idl.IPropertyValue;
import com.prilenor.one.component.property.idl.IPropertyValueBase;

import org.omg.CORBA.portable.IDLEntity;

public final class IStructPropertyValue
	implements IDLEntity
{
    public IPropertyValueBase info = null;
    public String identifier = null;
    public boolean isNull;
    public IPropertyValue[] childList = null;

    public IStructPropertyValue ()
    {
    } 

    public IStructPropertyValue (final IPropertyValueBase info, final String identifier, final boolean isNull, final IPropertyValue[] childList)
    {
        this.info = info;
        this.identifier = identifier;
        this.isNull = isNull;
        this.childList = childList;
    } 

}
