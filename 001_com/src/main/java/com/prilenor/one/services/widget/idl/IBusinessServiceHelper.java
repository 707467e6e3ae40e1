/*
 * Aliases the shared IBusinessService IDL type for the widget package and marshals its references.
 * insert sets the Any's type to the cached alias and writes through the shared services.idl
 * helper; extract checks the type and then reads back the same way.
 */
package com.prilenor.one.services.widget.idl;

import com.prilenor.one.services.idl.IBusinessService;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IBusinessServiceHelper
{
   public static void insert( Any a, IBusinessService t )
   {
      a.type( type() );
      write( a.create_output_stream(), t );
   }

   public static IBusinessService extract( Any a )
   {
      // A mismatch raises BAD_TYPECODE before any bytes are read from the Any.
      if ( !a.type().equivalent( type() ) )
      {
         throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
      }

      return read( a.create_input_stream() );
   }

   private static TypeCode _type;

   public static TypeCode type() 
   {
      // Built on the first call and stored in _type, so each later call returns that same TypeCode
      // without asking the ORB again.
      if ( _type == null )
      {
         TypeCode tc = com.prilenor.one.services.idl.IBusinessServiceHelper.type();
         TypeCode base = _orb().create_alias_tc( id(), "IBusinessService", tc );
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
      return "IDL:com/prilenor/one/services/widget/idl/IBusinessService:1.0";
   }

   public static IBusinessService read( InputStream in )
   {
      return com.prilenor.one.services.idl.IBusinessServiceHelper.read( in );
   }

   public static void write( OutputStream out, IBusinessService t )
   {
      com.prilenor.one.services.idl.IBusinessServiceHelper.write( out, t );
   }

}
