/*
 * Represents a link to a Brio query job, and every member defers to
 * VersionedProgramCollectionLink. Both argument-taking constructors pass the Brio query job link
 * container type to the superclass. One takes an existing identifier and a next-fire date; the
 * other takes neither and may raise BadParameterException from the superclass. Marshalling,
 * persistence and printing add nothing to the inherited behaviour.
 */
package com.garsaza.transformer;

import java.io.File;
import java.util.Date;

public class BrioQueryJobLink extends VersionedProgramCollectionLink
{

	/**
	 * Passes no container type, unlike the other two constructors.
	 */
	BrioQueryJobLink()
	{
		super();
	}

	/**
	 * Constructor with all parameters.
	 */
	BrioQueryJobLink(
	        Identifier identifier,
	        String name,
	        String description,
	        Group group,
	        Date expiration,
	        Date nextFire,
	        Date dateCreated,
	        String owner,
	        MetaType metatype,
	        Identifier parent,
	        boolean isBrowsable,
	        boolean autoDelete,
	        boolean cascadeDelete,
	        ControlledContainer sourceObject,
	        Keywords keywords)
	        throws InvalidNameException
	{
		// The link type goes between sourceObject and keywords in the superclass call, so the
		// order differs from this constructor's own parameters.
		super(
		        identifier,
		        name,
		        description,
		        group,
		        expiration,
		        nextFire,
		        dateCreated,
		        owner,
		        metatype,
		        parent,
		        isBrowsable,
		        autoDelete,
		        cascadeDelete,
		        sourceObject,
		        ContainerType.getBrioQueryJobLinkType(),
		        keywords);
	}

	/**
	 * Constructor without Identifier.
	 */
	BrioQueryJobLink(
	        String name,
	        String description,
	        Group group,
	        Date dateCreated,
	        String owner,
	        MetaType metatype,
	        Identifier parent,
	        boolean isBrowsable,
	        boolean autoDelete,
	        boolean cascadeDelete,
	        ControlledContainer sourceObject,
	        Keywords keywords)
	        throws InvalidNameException, BadParameterException
	{
		// Since the body is only the superclass call, any BadParameterException comes from there.
		super( name,
		        description,
		        group,
		        dateCreated,
		        owner,
		        metatype,
		        parent,
		        isBrowsable,
		        autoDelete,
		        cascadeDelete,
		        sourceObject,
		        ContainerType.getBrioQueryJobLinkType(),
		        keywords);
	}

	// Overridden methods for the sake of Transferable
	// //////////////////////////////////////////////////
	public void marshal(TRCP proto) throws Exception
	{
		// The catch rethrows the same exception, so the result matches the inherited marshal.
		try
		{
			super.marshal(proto);
		}
		catch (Exception e)
		{
			throw e;
		}
	}

	public void unmarshal(TRCP proto, File file) throws Exception
	{
		try
		{
			// Any exception from the superclass reaches the caller unchanged.
			super.unmarshal(proto, file);
		}
		catch (Exception e)
		{
			throw e;
		}
	}

	// Overridden methods for the sake of Persistence
	// //////////////////////////////////////////////////
	void store(CommonServices cs, DBConnection conn) throws TransformerException, AlreadyDefinedException
	{
		// Stores through the superclass on the caller's connection; AlreadyDefinedException also
		// comes from there.
		super.store(cs, conn);
	}

	void populate(CommonServices cs, DBConnection conn, Identifier ident) throws TransformerException
	{
		// Fills this link from the row for ident on the given connection, entirely through the
		// superclass.
		super.populate(cs, conn, ident);
	}

	public void print(int indent)
	{
		super.print(indent);
	}
}
