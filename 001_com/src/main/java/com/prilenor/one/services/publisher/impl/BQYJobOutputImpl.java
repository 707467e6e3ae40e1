/*
 * Represents a query output collection held by the Transformer, together with the BQYJobOutputInfo
 * that mirrors it. Constructors either fetch the collection by Uuid or wrap one already in hand,
 * and then pull the BQY, HTML frame, section mapping and thin-client properties into the info.
 * update() pushes the mapping and thin-client flag back to the collection before the superclass
 * update. create() builds a new collection from the info's job and element identifiers, then runs
 * update followed by updateInfo on the result.
 */
package com.prilenor.one.services.publisher.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.utils.CommonHelper;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.SectionOCEPair;
import com.prilenor.one.services.publisher.info.BQYJobOutputInfo;
import com.garsaza.transformer.BrioQueryJob;
import com.garsaza.transformer.BrioQueryOutputCollection;
import com.garsaza.transformer.CreateBrioQueryOutputCollectionCommand;
import com.garsaza.transformer.DataContainer;
import com.garsaza.transformer.GetContainerCommand;
import com.garsaza.transformer.MiniBrioQueryOutputCollection;
import com.garsaza.transformer.MiniDataContainerVersion;
import com.garsaza.transformer.OutputCollectionMember;
import com.garsaza.transformer.QueryDBConnectivityList;

import java.util.Date;

/**
 * Handle a BQY job output piece.
 */
public class BQYJobOutputImpl
	extends JobOutputImpl
{
	/**
	 * Construct an in-memory representation of an existing BQYJobOutput object based
	 * on the MiniBrioQueryOutputCollection passed in.
	 * 
	 * @param tmp - CommandDispatcher to talk to the Transformer
	 * @param prefetch - amount of data to prefetch.
	 * @param bqy - MiniBrioQueryOutputCollection to be instantiated.
	 * @throws BaseException
	 */
	public BQYJobOutputImpl(
		CommandDispatcher tmp,
		PrefetchAdvice prefetch,
		MiniBrioQueryOutputCollection bqy)
		throws BaseException
	{
		// Only the Uuid of the mini collection is used; the full collection is fetched, and
		// updateInfo then runs through the prefetch constructor.
		this(tmp, prefetch, fetchBrioQueryOutputCollection(tmp, bqy.getUuid()));
	}

	/**
	 * Construct an in-memory version of BQYJobOutputImpl from
	 * a MiniBrioQueryOutputCollection
	 * 
	 * @param tmp - CommandDispatcher to talk to the Transformer
	 * @param bqy - output collection being instantiated
	 */
	public BQYJobOutputImpl(
		CommandDispatcher tmp,
		MiniBrioQueryOutputCollection bqy)
		throws BaseException
	{
		// Wraps the mini collection directly, without fetching it and without filling the info
		// from it.
		super(tmp, bqy, new BQYJobOutputInfo(bqy.getIdentifier(), bqy.getName()));
	}

	/**
	 * Construct an in-memory version of BQYJobOutputImpl from
	 * a BrioQueryOutputCollection 
	 * 
	 * @param tmp - CommandDispatcher to talk to the Transformer
	 * @param prefetch - amount of data to prefetch.
	 * @param output - output collection being instantiated
	 */
	public BQYJobOutputImpl(
		CommandDispatcher tmp,
		PrefetchAdvice prefetch,
		BrioQueryOutputCollection output)
		throws BaseException
	{
		this(
			tmp,
					output,
			new BQYJobOutputInfo(output.getIdentifier(), output.getName()));
			// Runs after the collection is stored, because updateInfo reads every property from
			// it.
			updateInfo(prefetch);
	}

	/**
	 * Construct an in-memory representation of a BQYJobOutput
	 * providing a specific info object to set/get properties on this object
	 * 
	 * @param tmp - CommandDispatcher to talk to Transformer
	 * @param internal - the internal object for BQY Output
	 * @param info - BQY info object
	 * @throws BaseException
	 */
	public BQYJobOutputImpl(
		CommandDispatcher tmp,
		BrioQueryOutputCollection internal,
		BQYJobOutputInfo info)
		throws BaseException
	{
		super(tmp, internal, info);
	}

	/**
	 * Construct a BQYJobOutput based on info passed to it in BQYJobOutputInfo.
	 * 
	 * @param tmp CommandDispatcher to talk to the Transformer
	 * @param info - BQYJobOutputInfo
	 * @throws BaseException
	 */
	public BQYJobOutputImpl(CommandDispatcher tmp, BQYJobOutputInfo info)
		throws BaseException
	{
		// The info's identifier picks the collection to fetch; NULL_UUID yields null for the
		// wrapped object.
		this(tmp, fetchBrioQueryOutputCollection(tmp, info.getIdentifier()), info);
	}

	/**
	 * Attempts to fetch a <code>BrioQueryOutputCollection</code> container.
	 * 
	 * @param dispatch <code>CommandDispatcher</code>
	 * @param msg an <code>Uuid</code> value
	 * @return the <code>BrioQueryOutputCollection</code> object fetched, or null for NULL_UUID
	 * @exception BaseException if an error occurs
	 */
	public static BrioQueryOutputCollection fetchBrioQueryOutputCollection(
		CommandDispatcher dispatch,
		Uuid msg)
		throws BaseException
	{
		// NULL_UUID means "no collection", so no command is sent and null is returned.
		if (msg.equals(PublisherConst.NULL_UUID))
			return null;
            
		return (BrioQueryOutputCollection) dispatch.submit(
			new GetContainerCommand(msg.toString()));
	}


	/** 
	 * Access the TAPI's OutputCollection object
	 */
	public BrioQueryOutputCollection getTAPIBrioQueryOutputCollection()
	{
		return (BrioQueryOutputCollection) getTransferable();
	}

	/**
	 * Update all local information related to this object.
	 * 
	 * @param prefetch - the amount of data to prefetch.
	 * @throws BaseException
	 */
	void updateInfo(PrefetchAdvice prefetch) throws BaseException
	{
		// The superclass fields are filled first; the BQY-specific properties are then read from
		// the remote collection.
		super.updateInfo(prefetch);
		BQYJobOutputInfo info = (BQYJobOutputInfo) getInfo();
		info.setHTMLVersion(getHTMLVersion());
		info.setBQY(getBQY());
		info.setHTMLFrame(getHTMLFrame());
		info.setSectionOCEMapping(getSectionOCEMapping());
		info.setThinClientView(getThinClientView());
	}

	/**
	 * Called when we are ready to push any updates to the TAPI.
	 * Will also call the super's update.
	 */
	public void update() throws BaseException
	{
		BQYJobOutputInfo info = (BQYJobOutputInfo) getInfo();
		// Info values are written to the remote collection before the superclass pushes the shared
		// properties.
		setSectionOCEMapping(info.getSectionOCEMapping());
		setThinClientView(info.getThinClientView());
		super.update();
	}

	/**
	 * Create object in transformer and fill in some information.
	 * An exception is thrown if the BQYJobOutputInfo job is set
	 * to NULL_UUID. <br>
	 * Prefetch is the amount of data this object needs to 
	 * retrieved setup until the next time created/update/get is called.
	 * @param prefetch
	 * @exception BaseException if an error occurs
	 * @return UUID
	 */
	public Uuid create(PrefetchAdvice prefetch)
		throws BaseException
	{
		BQYJobOutputInfo info = (BQYJobOutputInfo) getInfo();

		// a generating job is required
		if (info.getJob().equals(PublisherConst.NULL_UUID))
			throw new BaseException("publisher", "PUB_011", new String[] {"job"});

		// The command gets the name and the object type looked up by name; the remaining fields
		// are set one by one below.
		CreateBrioQueryOutputCollectionCommand command =
			new CreateBrioQueryOutputCollectionCommand(
					info.getName(),
					ObjectTypeImpl.fetchObjectType(
						m_dispatcher,
						"BrioQueryOutputCollection"),
					null);

		// The generating job supplies both the generated-by link and the run ID; the run date is
		// the current time.
		BrioQueryJob job = (BrioQueryJob) m_dispatcher.getControlledContainerByID(info.getJob(),0);
		command.setGeneratedBy(job);
		command.setRunId(job.getIdentifier());
		command.setRunDate(new Date());
		command.setDescription(info.getDescription());
		command.setBrowsable(info.getBrowsable());
		command.setExceptions(info.getExceptionText());
		command.setRunStatus(info.getCompletionStatus());
		command.setPublisherRating(info.getPublisherRating().getValue());
		command.setThinClientView(info.getThinClientView());

		// Create the members and add them to the collection
		Uuid[] elements = info.elements();
		// Each element identifier is resolved to a data container and wrapped as a collection
		// member with both flags set to true. An empty element list creates a collection with no
		// members.
		for (int ix = 0; ix < elements.length; ix++)
		{
			OutputCollectionMember member = new OutputCollectionMember(
						(DataContainer) m_dispatcher.getControlledContainerByID(
								elements[ix], 0
							),	true, true );
							
			command.addMember(member);
		}

		MiniBrioQueryOutputCollection mini =
			(MiniBrioQueryOutputCollection) m_dispatcher.submit(command);

		// The submit returns only a mini collection, so the full collection is fetched by its Uuid
		// before update() writes to it.
		setTransferable(fetchOutputCollection(m_dispatcher, mini.getUuid()));

		// update() pushes the section mapping and thin-client flag that the command did not carry;
		// updateInfo then refreshes the info from the stored result.
		update();
		updateInfo(prefetch);

		return getIdentifier();
	}

	/**
	 * Get the Uuid of the data container associated with the BQY report.
	 * @return data container for the report
	 */
	public Uuid getBQY() throws BaseException
	{
		MiniDataContainerVersion mini =
			getTAPIBrioQueryOutputCollection().getBQY();
		// Returns the identifier of the referenced container version, or NULL_UUID when the
		// collection has no BQY reference.
		if (mini != null)
			return (CommonHelper.convertToSafeUuid(mini.getCVersionIdentifier()));
		return (PublisherConst.NULL_UUID);
	}

	/**
	 * Retrieve the data container which contains the HTML frame.
	 * @return the HTML main page container
	 */
	public Uuid getHTMLFrame() throws BaseException
	{
		MiniDataContainerVersion mini =
			getTAPIBrioQueryOutputCollection().getHTMLFrame();
		// Same rule as getBQY: NULL_UUID when no HTML frame is attached.
		if (mini != null)
			return (CommonHelper.convertToSafeUuid(mini.getCVersionIdentifier()));
		return (PublisherConst.NULL_UUID);
	}

	/**
	 * Retrieve the section to output control container mapping.
	 * @return the mapping array.
	 */
	public SectionOCEPair[] getSectionOCEMapping() throws BaseException
	{
		QueryDBConnectivityList nses =
			getTAPIBrioQueryOutputCollection().getQueryDBConnectivity();
		// Connectivity entries on the collection are turned back into section/OCE pairs, the
		// reverse of setSectionOCEMapping.
		return (BQYJobImpl.translateFromQueryDBConnectivity(m_dispatcher, nses));
	}

	/** 
	 * Set the mapping between input sections and OCEs.
	 * @param mapping the mapping (section, OCE) pairs.
	 */
	public void setSectionOCEMapping(SectionOCEPair[] mapping)
		throws BaseException
	{
		QueryDBConnectivityList qnl = getTAPIBrioQueryOutputCollection().getQueryDBConnectivity();
		// The existing list is emptied and refilled, so the new mapping replaces the old one
		// rather than adding to it; the list is then set back on the collection.
		qnl.removeAllElements();
		qnl.addElements( BQYJobImpl.translateToQueryDBConnectivity(m_dispatcher, mapping ) );
		getTAPIBrioQueryOutputCollection().setQueryDBConnectivity( qnl );
	}

	/**
	 * Specifies the thin client view property of the output.
	 * 
	 * @param thin the thin client view flag
	 * @exception BaseException if an error occurs
	 */
	public void setThinClientView(boolean thin) throws BaseException
	{
		getTAPIBrioQueryOutputCollection().setThinClientView(thin);
	}

	/**
	 * Returns the thin client view property of the output.
	 * 
	 * @return the thin client view flag of this BQYJobOuput.
	 * @exception BaseException if an error occurs
	 */
	public boolean getThinClientView() throws BaseException
	{
		return getTAPIBrioQueryOutputCollection().getThinClientView();
	}
}
