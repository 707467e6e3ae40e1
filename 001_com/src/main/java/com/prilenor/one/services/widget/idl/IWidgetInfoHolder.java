/*
 * Mutable box for an IWidgetInfo, so an IDL out or inout parameter can return a replacement
 * struct. _read and _write stream the value through IWidgetInfoHelper, and _type reports that
 * helper's struct TypeCode.
 */
package com.prilenor.one.services.widget.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IWidgetInfoHolder implements Streamable
{
   public IWidgetInfo value;

   public IWidgetInfoHolder()
   {
   }

   public IWidgetInfoHolder( IWidgetInfo initialValue )
   {
      value = initialValue;
   }

   public void _read(final InputStream _in) 
   {
      value = IWidgetInfoHelper.read( _in );
   }

   public void _write( final OutputStream _out ) 
   {
      IWidgetInfoHelper.write( _out, value );
   }

   public TypeCode _type()
   {
      return IWidgetInfoHelper.type();
   }

}
