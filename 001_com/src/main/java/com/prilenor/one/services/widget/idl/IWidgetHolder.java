/*
 * Mutable container for an IWidget reference, for IDL out or inout parameters whose value the
 * callee can replace. Its streaming and typecode calls all delegate to IWidgetHelper.
 */
package com.prilenor.one.services.widget.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IWidgetHolder implements Streamable
{
   public IWidget value;

   public IWidgetHolder()
   {
   }

   public IWidgetHolder( IWidget initialValue )
   {
      value = initialValue;
   }

   public void _read(final InputStream _in) 
   {
      value = IWidgetHelper.read( _in );
   }

   public void _write( final OutputStream _out ) 
   {
      IWidgetHelper.write( _out, value );
   }

   public TypeCode _type()
   {
      return IWidgetHelper.type();
   }

}
