/*
 * Models a repository job whose versions are program collections and whose three flags live in the
 * container's user attributes as the text of a boolean: thin-client view, actions locked and ADR
 * enabled. Every flag setter goes through one helper that removes attributes of the same name
 * before adding the new one. Every getter treats a missing attribute as false. The repository
 * operations create, update, delete and populate each hand the job to a new BrioQueryJobStorage
 * built from the given services. Marshalling defers to the superclass, and printing appends two of
 * the flags after the inherited output.
 */
package com.garsaza.transformer;

import java.io.File;
import java.util.Date;
import java.util.Enumeration;

public class BrioQueryJob extends VersionedProgramCollection implements BrioQueryJobInf
{

	/**
	 * Leaves every field at the superclass defaults; unlike the full constructor, it sets no
	 * container type or class name.
	 */
	public BrioQueryJob()
	{
		super();
	}

	/**
	 * Used by BrioQueryJobStorage.construct to rebuild a stored job. The superclass receives no
	 * container type argument, so the Brio query job type and its class name are set afterwards.
	 */
	BrioQueryJob(
	        Identifier identifier,
	        String name,
	        String description,
	        Group group,
	        Date dateCreated,
	        Date dateLastModified,
	        Date expiration,
	        String owner,
	        MetaType metatype,
	        Identifier parent,
	        boolean isBrowsable,
	        boolean autoDelete,
	        boolean cascadeDelete,
	        Keywords keywords,
	        CollectionVersion[] collectionVersions,
	        MetaType outputMetatype)
	        throws InvalidNameException
	{
		super(
		        identifier,
		        name,
		        description,
		        group,
		        dateCreated,
		        dateLastModified,
		        expiration,
		        owner,
		        metatype,
		        parent,
		        isBrowsable,
		        autoDelete,
		        cascadeDelete,
		        keywords,
		        collectionVersions,
		        outputMetatype);
		setContainerType(ContainerType.getBrioQueryJobType());

		setClassname(
		        ContainerType.getBrioQueryJobType().getClassname());
	}

	/**
	 * Static so that it can set the flag on any ControlledContainer, not only on a BrioQueryJob.
	 */
	protected static void setActionsLocked(ControlledContainer cc, boolean value)
	{
		setUserAttribute(cc, "sys_actions_locked", value);
	}

	public void setActionsLocked(boolean value)
	{
		setActionsLocked(this, value);
	}

	protected static void setThinClientView(ControlledContainer cc, boolean value)
	{
		setUserAttribute(cc, "sys_thin_client_view", value);
	}

	/**
	 * Replaces the attribute named key. Each attribute whose name equals key is removed, then one
	 * new attribute holding String.valueOf(value) is added. For example, value false stores the
	 * text "false". A null user attribute set would throw NullPointerException.
	 */
	private static void setUserAttribute(ControlledContainer cc, String key, boolean value)
	{
		UserAttribute ua = cc.getUserAttribute();
		for (Enumeration e = ua.elements(); e.hasMoreElements();)
		{
			Attribute a = (Attribute)e.nextElement();
			if (a.getName().equals(key))
			{
				ua.removeAttribute(a);
			}
		}
		ua.addElement(new Attribute(key, String.valueOf(value)));
	}

	public void setThinClientView(boolean value)
	{
		setThinClientView(this, value);
	}

	/**
	 * The ADR flag is kept with the user attributes, as the other flags of a job are; a missing
	 * attribute reads as false.
	 */
	public void setADREnabled(boolean value)
	{
		setUserAttribute(this, "sys_adr_enabled", value);
	}

	/**
	 * Any text other than "true" in some letter case, such as "yes" or "1", also reads as false,
	 * because Boolean.valueOf accepts only that word.
	 */
	public boolean isADREnabled()
	{
		Attribute attr = getUserAttribute().findAttribute("sys_adr_enabled");
		return attr != null && Boolean.valueOf(attr.getValue()).booleanValue();
	}

	public boolean getThinClientView()
	{
		return getThinClientView(this);
	}

	public boolean getActionsLocked()
	{
		return getActionsLocked(this);
	}

	/**
	 * Boolean.valueOf turns a null or unrecognised value into false, so the result is true only
	 * for a stored "true" in any case.
	 */
	protected static boolean getThinClientView(ControlledContainer cc)
	{
		Attribute attr = cc.getUserAttribute().findAttribute("sys_thin_client_view");
		if (attr != null)
		{
			return Boolean.valueOf(attr.getValue()).booleanValue();
		}
		else
		// default
		{
			return false;
		}
	}

	/**
	 * Same reading rule as the thin-client flag, applied to "sys_actions_locked".
	 */
	protected static boolean getActionsLocked(ControlledContainer cc)
	{
		Attribute attr = cc.getUserAttribute().findAttribute("sys_actions_locked");
		if (attr != null)
		{
			return Boolean.valueOf(attr.getValue()).booleanValue();
		}
		else
		// default
		{
			return false;
		}
	}

	// Overridden methods for the sake of repository service
	// //////////////////////////////////////////////////
	@Override
	ControlledContainer create(CommonServices cs) throws TransformerException
	{
		// Each repository operation builds its own BrioQueryJobStorage from the given services.
		// Create stores the job, then inserts the related rows for its first version in one
		// transaction, and returns this same object.
		BrioQueryJobStorage sto = new BrioQueryJobStorage(cs);
		sto.create(this);
		return this;
	}

	/**
	 * Only the superclass row is updated on this path; per-version action, connectivity and
	 * section rows change through BrioQueryJobStorage.modifyVersion.
	 */
	@Override
	ControlledContainer update(CommonServices cs) throws TransformerException
	{
		BrioQueryJobStorage sto = new BrioQueryJobStorage(cs);
		sto.modify(this);
		return this;
	}

	/**
	 * The storage runs its deletability check first, so a rejected job raises
	 * ObjectDeleteException before any rows are touched.
	 */
	@Override
	void delete(CommonServices cs) throws TransformerException
	{
		BrioQueryJobStorage sto = new BrioQueryJobStorage(cs);
		sto.delete(this);
	}

	/**
	 * Ignores this object's own state and returns a new object loaded for guid and version, so
	 * callers must use the return value.
	 */
	@Override
	ControlledContainer populate(CommonServices cs, String guid, int version) throws TransformerException
	{
		BrioQueryJobStorage sto = new BrioQueryJobStorage(cs);
		BrioQueryJob bqe = (BrioQueryJob)sto.get(guid, version);
		return bqe;
	}

	// Overridden methods for the sake of Transferable
	// //////////////////////////////////////////////////
	public void marshal(TRCP proto) throws Exception
	{
		// The catch rethrows the same exception unchanged, so the outcome equals a direct call to
		// the superclass.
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
			super.unmarshal(proto, file);
		}
		catch (Exception e)
		{
			throw e;
		}
	}

	// Overridden method for the sake of Printable
	// //////////////////////////////////////////////////
	public void print(int indent)
	{
		// Both flags use the same indent as the inherited lines; the ADR flag is not printed.
		super.print(indent);
		Transferable.printLine(indent, "ThinClientView:", "" + getThinClientView());
		Transferable.printLine(indent, "ActionsLocked:", "" + getActionsLocked());
	}

}
