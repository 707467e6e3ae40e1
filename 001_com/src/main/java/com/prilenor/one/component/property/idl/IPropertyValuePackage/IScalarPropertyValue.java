/*
 * CORBA struct for a single scalar property value, pairing its info with one IScalarValue;
 * IScalarPropertyValueHelper streams info first, then value, and both start null until set.
 */
package com.prilenor.one.component.property.idl.IPropertyValuePackage;

import com.prilenor.one.component.property.idl.IPropertyValueBase;
import com.prilenor.one.component.property.idl.IScalarValue;

import org.omg.CORBA.portable.IDLEntity;

public final class IScalarPropertyValue
	implements IDLEntity
{
    public IPropertyValueBase info = null;
    public IScalarValue value = null;

    public IScalarPropertyValue ()
    {
    } 

    public IScalarPropertyValue (final IPropertyValueBase info, final IScalarValue value)
    {
        this.info = info;
        this.value = value;
    } 

}
