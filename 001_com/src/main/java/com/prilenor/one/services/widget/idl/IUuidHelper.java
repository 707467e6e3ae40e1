/*
 * Aliases the common IUuid IDL type, which maps to a Java String, under the widget package's
 * repository id. type() caches the alias built over the common.idl helper's TypeCode, and read and
 * write pass the string straight through that helper.
 */
package com.prilenor.one.services.widget.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IUuidHelper
{
   public static void insert( Any a, String t )
   {
      a.type( type() );
      write( a.create_output_stream(), t );
   }

   public static String extract( Any a )
   {
      // Only an Any whose type is equivalent to the alias is read; otherwise BAD_TYPECODE is
      // thrown without touching the stream.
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
         TypeCode tc = com.prilenor.one.common.idl.IUuidHelper.type();
         TypeCode base = _orb().create_alias_tc( id(), "IUuid", tc );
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
      return "IDL:com/prilenor/one/services/widget/idl/IUuid:1.0";
   }

   public static String read( InputStream in )
   {
      return com.prilenor.one.common.idl.IUuidHelper.read( in );
   }

   public static void write( OutputStream out, String t )
   {
      com.prilenor.one.common.idl.IUuidHelper.write( out, t );
   }

}
