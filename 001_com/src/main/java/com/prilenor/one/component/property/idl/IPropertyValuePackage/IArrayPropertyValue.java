/*
 * Plain data holder for one array-kind property value as marshalled over CORBA: descriptive info,
 * a string identifier and the child values; IArrayPropertyValueHelper reads and writes its three
 * fields in this declared order.
 */
package com.prilenor.one.component.property.idl.IPropertyValuePackage;

import com.prilenor.one.component.property.idl.IPropertyValue;
import com.prilenor.one.component.property.idl.IPropertyValueBase;

import org.omg.CORBA.portable.IDLEntity;

public final class IArrayPropertyValue
	implements IDLEntity
{
    public IPropertyValueBase info = null;
    public String identifier = null;
    public IPropertyValue[] childList = null;

    public IArrayPropertyValue ()
    {
    } 

    public IArrayPropertyValue (final IPropertyValueBase info, final String identifier, final IPropertyValue[] childList)
    {
        this.info = info;
        this.identifier = identifier;
        this.childList = childList;
    } 

}
