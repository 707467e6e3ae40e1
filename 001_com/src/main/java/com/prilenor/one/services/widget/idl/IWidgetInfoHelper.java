/*
 * Describes and marshals the IWidgetInfo struct. type() builds a struct TypeCode on first use with
 * four members in declaration order, and read and write stream the same fields in that same order,
 * so all three must change together. The nested business-object info goes through
 * IBusinessObjectInfoHelper, followed by height, width and length as IDL longs.
 */
package com.prilenor.one.services.widget.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IWidgetInfoHelper
{
   public static void insert( Any a, IWidgetInfo t )
   {
      a.type( type() );
      write( a.create_output_stream(), t );
   }

   public static IWidgetInfo extract( Any a )
   {
      // Unlike the alias helpers, this check uses equal, so the Any must carry exactly this struct
      // typecode.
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
          StructMember[] members = new StructMember[4];

          TypeCode tc;

          tc = IBusinessObjectInfoHelper.type();
          members[0] = new StructMember( "businessObjectInfo", tc, null );
          // An IDL long is 32 bits, matching the Java int fields, so each dimension passes through
          // without narrowing or widening.
          tc = _orb().get_primitive_tc( TCKind.tk_long );
          members[1] = new StructMember( "height", tc, null );
          tc = _orb().get_primitive_tc( TCKind.tk_long );
          members[2] = new StructMember( "width", tc, null );
          tc = _orb().get_primitive_tc( TCKind.tk_long );
          members[3] = new StructMember( "length", tc, null );

          _type = _orb().create_struct_tc( id(), "IWidgetInfo", members );
      }
      return _type;
   }
   
   public static ORB _orb()
   {
      return ORB.init();      
   }
   
   public static String id()
   {
      return "IDL:com/prilenor/one/services/widget/idl/IWidgetInfo:1.0";
   }

   public static IWidgetInfo read( InputStream in )
   {
      IWidgetInfo result = new IWidgetInfo();
      result.businessObjectInfo = IBusinessObjectInfoHelper.read( in );
      result.height = in.read_long();
      result.width = in.read_long();
      result.length = in.read_long();
      return result;
   }

   public static void write( OutputStream out, IWidgetInfo t )
   {
      // A null struct fails with NullPointerException on this first field access, before any bytes
      // reach the stream.
      IBusinessObjectInfoHelper.write( out, t.businessObjectInfo );
      out.write_long( t.height );
      out.write_long( t.width );
      out.write_long( t.length );
   }

}
