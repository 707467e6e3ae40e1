/*
 * Alias helper for the shared IBusinessServiceInfo IDL type. type() returns a cached alias
 * TypeCode under the widget package's repository id, insert and extract tag and check an Any with
 * it, and read and write reuse the services.idl helper's marshaling unchanged.
 */
package com.prilenor.one.services.widget.idl;

import com.prilenor.one.services.idl.IBusinessServiceInfo;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IBusinessServiceInfoHelper
{
   public static void insert( Any a, IBusinessServiceInfo t )
   {
      a.type( type() );
      write( a.create_output_stream(), t );
   }

   public static IBusinessServiceInfo extract( Any a )
   {
      // Any typecode equivalent to the alias passes, including the shared unaliased one, because
      // equivalence looks through aliases.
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
         TypeCode tc = com.prilenor.one.services.idl.IBusinessServiceInfoHelper.type();
         TypeCode base = _orb().create_alias_tc( id(), "IBusinessServiceInfo", tc );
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
      // This id is passed to create_alias_tc, so it becomes the repository id reported by type().
      return "IDL:com/prilenor/one/services/widget/idl/IBusinessServiceInfo:1.0";
   }

   public static IBusinessServiceInfo read( InputStream in )
   {
      return com.prilenor.one.services.idl.IBusinessServiceInfoHelper.read( in );
   }

   public static void write( OutputStream out, IBusinessServiceInfo t )
   {
      com.prilenor.one.services.idl.IBusinessServiceInfoHelper.write( out, t );
   }

}
