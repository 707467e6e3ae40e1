/*
 * Gives the shared IBusinessObject IDL type a widget-package alias and marshals its values. type()
 * wraps the TypeCode from the services.idl helper in an alias that carries this package's
 * repository id, and caches it. insert and extract tag or check an Any with that alias, while read
 * and write hand the stream straight to the shared helper, so the bytes on the wire are the same.
 */
package com.prilenor.one.services.widget.idl;

import com.prilenor.one.services.idl.IBusinessObject;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IBusinessObjectHelper
{
   public static void insert( Any a, IBusinessObject t )
   {
      a.type( type() );
      write( a.create_output_stream(), t );
   }

   public static IBusinessObject extract( Any a )
   {
      // equivalent looks through alias wrappers, so an Any tagged with the unaliased shared
      // typecode is also accepted.
      if ( !a.type().equivalent( type() ) )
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
         TypeCode tc = com.prilenor.one.services.idl.IBusinessObjectHelper.type();
         TypeCode base = _orb().create_alias_tc( id(), "IBusinessObject", tc );
         _type = base;
      }
      return _type;
   }
   
   public static ORB _orb()
   {
      return ORB.init();      
   }
   
   public static String id()
   {
      return "IDL:com/prilenor/one/services/widget/idl/IBusinessObject:1.0";
   }

   public static IBusinessObject read( InputStream in )
   {
      return com.prilenor.one.services.idl.IBusinessObjectHelper.read( in );
   }

   public static void write( OutputStream out, IBusinessObject t )
   {
      com.prilenor.one.services.idl.IBusinessObjectHelper.write( out, t );
   }

}
