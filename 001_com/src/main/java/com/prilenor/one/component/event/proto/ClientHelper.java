/*
 * Static helper, not instantiable, that loads a CORBA object reference stored as text in a file.
 */
package com.prilenor.one.component.event.proto;

import java.io.RandomAccessFile;

import org.omg.CORBA.ORB;

public class ClientHelper implements SharedConstants
{

	private ClientHelper( )
	{
	}
	public static org.omg.CORBA.Object import_object(
		ORB orb,
		String filename )
	{
		RandomAccessFile ior_file = null;
		String           ior_string = null;

		System.out.println( "Reading object reference from " + filename );
		try
		{
			ior_file = new RandomAccessFile( filename, "r" );
			ior_string = ior_file.readLine( );
			// Only the first line is read and converted; any exception is printed and yields null.
			return ( orb.string_to_object( ior_string ) );
		}
		catch ( Exception e )
		{
			System.out.println( "Error opening file " + filename );
			return null;
		}
	}

}
