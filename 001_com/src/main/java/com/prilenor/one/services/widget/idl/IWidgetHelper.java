/*
 * Marshals IWidget object references and supplies their interface TypeCode. write puts the
 * reference on the stream as a plain CORBA object; read takes one off and narrows it, so a
 * reference that is not already a local IWidget comes back as an _IWidgetStub. extract uses equal,
 * a stricter test than the equivalent used by the alias helpers.
 */
package com.prilenor.one.services.widget.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public class IWidgetHelper
{
   public static void insert( Any a, IWidget t )
   {
      a.type( type() );
      write( a.create_output_stream(), t );
   }

   public static IWidget extract( Any a )
   {
      if ( !a.type().equal( type() ) )
      {
         throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
      }

      return read( a.create_input_stream() );
   }

   private static TypeCode _type;

   public static TypeCode type() 
   {
      if ( _type == null )
      {
          _type = _orb().create_interface_tc( id(), "IWidget" );
      }
      return _type;
   }
   
   public static ORB _orb()
   {
      return ORB.init();      
   }
   
   public static String id()
   {
      return "IDL:com/prilenor/one/services/widget/idl/IWidget:1.0";
   }

   public static IWidget read( InputStream in )
   {
      return narrow(in.read_Object());
   }

   public static void write( OutputStream out, IWidget t )
   {
      out.write_Object(t);
   }

   public static IWidget narrow( org.omg.CORBA.Object obj )
      throws BAD_PARAM
   {
      if (obj == null) return null;
      
      if (obj instanceof IWidget) return (IWidget)obj;

      else if (obj._is_a( id() ))
      {
          // A reference that reports the IWidget repository id but is not a local IWidget is
          // wrapped in a fresh stub that reuses its delegate; any other non-null reference ends in
          // BAD_PARAM.
          _IWidgetStub stub = new _IWidgetStub();
          stub._set_delegate( ((ObjectImpl)obj)._get_delegate() );
          return stub;
      }

      else throw new BAD_PARAM();
   }

}
