/*
 * Aliases the IRequestContext IDL type from the common.idl package under the widget package's
 * repository id. The alias TypeCode wraps the common helper's TypeCode and is cached after the
 * first type() call. insert and extract use it to tag and verify an Any, and streaming delegates
 * to the common helper, so the encoding is unchanged.
 */
package com.prilenor.one.services.widget.idl;

import com.prilenor.one.common.idl.IRequestContext;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IRequestContextHelper
{
   public static void insert( Any a, IRequestContext t )
   {
      a.type( type() );
      write( a.create_output_stream(), t );
   }

   public static IRequestContext extract( Any a )
   {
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
         TypeCode tc = com.prilenor.one.common.idl.IRequestContextHelper.type();
         TypeCode base = _orb().create_alias_tc( id(), "IRequestContext", tc );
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
      return "IDL:com/prilenor/one/services/widget/idl/IRequestContext:1.0";
   }

   public static IRequestContext read( InputStream in )
   {
      // No decoding happens here: the common helper reads the whole value, and this helper
      // contributes only the alias typecode.
      return com.prilenor.one.common.idl.IRequestContextHelper.read( in );
   }

   public static void write( OutputStream out, IRequestContext t )
   {
      com.prilenor.one.common.idl.IRequestContextHelper.write( out, t );
   }

}
