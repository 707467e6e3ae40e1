/*
 * Re-exports the shared IBusinessObjectInfo IDL type under a widget-package alias. The alias
 * TypeCode is built once from the services.idl helper's TypeCode and this package's repository id.
 * Stream reads and writes delegate to that shared helper, so only the typecode identity is new.
 * IWidgetInfoHelper uses this alias for its struct's first member and for marshaling that member.
 */
package com.prilenor.one.services.widget.idl;

import com.prilenor.one.services.idl.IBusinessObjectInfo;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IBusinessObjectInfoHelper
{
   public static void insert( Any a, IBusinessObjectInfo t )
   {
      a.type( type() );
      write( a.create_output_stream(), t );
   }

   public static IBusinessObjectInfo extract( Any a )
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
         TypeCode tc = com.prilenor.one.services.idl.IBusinessObjectInfoHelper.type();
         TypeCode base = _orb().create_alias_tc( id(), "IBusinessObjectInfo", tc );
         _type = base;
      }
      return _type;
   }
   
   public static ORB _orb()
   {
      // A no-argument ORB.init returns the process-wide singleton ORB, which serves here only as a
      // TypeCode factory.
      return ORB.init();      
   }
   
   public static String id()
   {
      return "IDL:com/prilenor/one/services/widget/idl/IBusinessObjectInfo:1.0";
   }

   public static IBusinessObjectInfo read( InputStream in )
   {
      return com.prilenor.one.services.idl.IBusinessObjectInfoHelper.read( in );
   }

   public static void write( OutputStream out, IBusinessObjectInfo t )
   {
      com.prilenor.one.services.idl.IBusinessObjectInfoHelper.write( out, t );
   }

}
