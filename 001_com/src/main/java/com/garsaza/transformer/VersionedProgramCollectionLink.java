/*
 * Defines a link container for versioned program collections whose behaviour is entirely inherited
 * from Link. There are four constructors in two pairs. One pair takes an identifier plus
 * modification and access dates, and the other takes only a creation date. In each pair, one
 * constructor fixes the container type to the versioned program collection link type and the other
 * accepts the caller's type. marshal, unmarshal, store, populate and print add nothing and call
 * the Link versions directly.
 */
package com.garsaza.transformer;

import java.io.File;
import java.util.Date;

public class VersionedProgramCollectionLink extends Link
{
	
	//--------
	//constructors
	//--------
	
	//default constructor
	VersionedProgramCollectionLink()
	{
		super();
	}

	VersionedProgramCollectionLink(
		Identifier a_id,			
		String a_name,				
		String a_label,				
		Group a_group, 			
		Date a_create_d, 				
		Date a_mod_d,
		Date a_access_d, 			
		String a_src,
		MetaType a_mt, 	
		Identifier a_parent_id, 		
		boolean a_isROM, 				
		boolean a_isHidden, 			
		boolean a_isLocked,
		ControlledContainer a_scope,
		Keywords a_keywords
	) 
	throws InvalidNameException
	
	{
		// This form takes the identifier and all three dates, and always records the type as a
		// versioned program collection link.
		super(a_id, a_name, a_label, a_group, a_create_d, a_mod_d, a_access_d, a_src, a_mt, 
			a_parent_id, a_isROM, a_isHidden, a_isLocked, a_scope, 
				ContainerType.getVersionedProgramCollectionLinkType(), a_keywords);
	
	}
	
	VersionedProgramCollectionLink(
		Identifier a_id,			
		String a_name,				
		String a_label,				
		Group a_group, 			
		Date a_create_d, 				
		Date a_mod_d,
		Date a_access_d, 			
		String a_src,
		MetaType a_mt, 	
		Identifier a_parent_id, 		
		boolean a_isROM, 				
		boolean a_isHidden, 			
		boolean a_isLocked,
		ControlledContainer a_scope,
		ContainerType a_ct,
		Keywords a_keywords
	)	
	throws InvalidNameException

	{
		// This matches the form above, but the caller's ContainerType is stored instead of the
		// versioned program collection link type.
		super(a_id, a_name, a_label, a_group, a_create_d, a_mod_d, a_access_d, a_src, a_mt, 
			a_parent_id, a_isROM, a_isHidden, a_isLocked, a_scope, a_ct, a_keywords);
	
	}

	
	VersionedProgramCollectionLink(
		String a_name, 				
		String a_label,				
		Group a_group, 			
		Date a_create_d, 				
		String a_src, 				
		MetaType a_mt, 	
		Identifier a_parent_id, 		
		boolean a_isROM, 				
		boolean a_isHidden, 			
		boolean a_isLocked,	
		ControlledContainer a_scope,
		Keywords a_keywords	
	) 
	throws InvalidNameException, BadParameterException
	{
		// This form has no identifier and no modification or access dates. BadParameterException
		// can come only from the Link constructor it calls.
		super(a_name, a_label, a_group, a_create_d, a_src, a_mt, a_parent_id, 
			a_isROM, a_isHidden, a_isLocked, a_scope, ContainerType.getVersionedProgramCollectionLinkType(), a_keywords);
	}	
	
	VersionedProgramCollectionLink(
		String a_name, 				
		String a_label,				
		Group a_group, 			
		Date a_create_d, 				
		String a_src, 				
		MetaType a_mt, 	
		Identifier a_parent_id, 		
		boolean a_isROM, 				
		boolean a_isHidden, 			
		boolean a_isLocked,	
		ControlledContainer a_scope,
		ContainerType a_ct,
		Keywords a_keywords	
	)
	throws InvalidNameException, BadParameterException

	{
		// This is the caller-typed counterpart of the constructor above, with the same parameters
		// plus a_ct.
		super(a_name, a_label, a_group, a_create_d, a_src, a_mt, a_parent_id, a_isROM, a_isHidden, a_isLocked, a_scope, a_ct, a_keywords);
	
	}	
	
	public void marshal(TRCP trcp) throws Exception
	{
		super.marshal(trcp);
	}
	
	public void unmarshal(TRCP trcp, File prog_col_file) throws Exception
	{
		// prog_col_file is handed to Link unchanged, and Link does all the reading.
		super.unmarshal(trcp, prog_col_file);
	}
	
	void store(
		CommonServices cs,
		DBConnection conn
	)
	throws TransformerException, AlreadyDefinedException
	{
		// Both declared exceptions can arise only from Link.store, since nothing else runs here.
		super.store(cs, conn);
	}
	
	void populate(
		CommonServices cs,
		DBConnection conn,
		Identifier id	
	) 
	throws TransformerException
	{
		// Fills this object from the record with identifier id, using Link's logic alone.
		super.populate(cs, conn, id);
	}

	public void print(int indent)
	{
		super.print(indent);
	}
}
