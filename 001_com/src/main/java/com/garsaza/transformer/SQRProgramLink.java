/*
 * Defines the SQR program kind of Link. Both constructors pass
 * ContainerType.getSQRProgramLinkType() to Link, and every other method only calls the Link
 * version, so all storage, transfer and printing behavior comes from Link.
 */
package com.garsaza.transformer;

import java.io.File;
import java.util.Date;

public class SQRProgramLink extends Link
{
    SQRProgramLink() 
    {
    	super();
    }

    /**
     * Takes an explicit identifier plus creation, modification and expiry dates, and passes
     * keywords after the container type, matching the Link constructor's order.
     */
    SQRProgramLink(Identifier luuid, 
		   String competent, 
		   String description, 
		   Group group, 
		   Date dateCreated,
		   Date dateLastModified,
		   Date dateExpires,
		   String owner,
		   MetaType mt, 
		   Identifier nuuid, 
		   boolean isBrowsable, 
           boolean deleteOnTarget,
           boolean delete,
		   ControlledContainer target, 
		   Keywords keywords) throws InvalidNameException
    {
	    super(luuid,
		competent,
		description,
		group,
		dateCreated,
		dateLastModified,
		dateExpires,
		owner,
		mt,
		nuuid,
		isBrowsable,
        deleteOnTarget,
        delete,
		target,
	        ContainerType.getSQRProgramLinkType(),
	        keywords);
    }
    
    /**
     * Takes no identifier and only the modification date, and may also throw
     * BadParameterException.
     */
    SQRProgramLink(String competent, 
		   String description, 
		   Group group, 
		   Date dateLastModified,
		   String owner,
		   MetaType mt, 
		   Identifier nuuid, 
		   boolean isBrowsable, 
           boolean deleteOnTarget,
           boolean delete,
		   ControlledContainer target, 
		   Keywords keywords) throws InvalidNameException, BadParameterException
    {
	    super(competent,
		description,
		group,
		dateLastModified,
		owner,
		mt,
		nuuid,
		isBrowsable,
        deleteOnTarget,
        delete,
		target,
	        ContainerType.getSQRProgramLinkType(),
		keywords);
    }


    /**
     * Adds no fields, so the stream layout is exactly Link's.
     */
    public void marshal(TRCP p) throws Exception
    {
	    super.marshal ( p );
    }

    public void unmarshal( TRCP p, File tempdir) throws Exception
    {
	    super.unmarshal ( p, tempdir );
    }

    void store(CommonServices svcs, DBConnection dbc) 
      throws TransformerException, AlreadyDefinedException
    {
	super.store(svcs, dbc);
    }

    void populate(CommonServices svcs, DBConnection dbc, Identifier id)
    throws TransformerException
    {
        super.populate(svcs, dbc, id);
    }
    
    public void print(int depth)
    {
		super.print(depth);
    }
}
