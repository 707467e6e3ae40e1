package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.ResultVector;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.utils.PageInfo;
import com.garsaza.transformer.utils.ResultList;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists MiniJob entries for the current user and returns only the page selected by m_pageInfo.
 */
public class ListMiniJobsCommand extends SchedulerCommand
{
	private PageInfo m_pageInfo;
	public static int SCHEDULED_JOB_INFO_ONLY = 1;
	public static int JOB_PARAMETERS_INFO_ONLY = 2;
	public static int BOTH = 0;
	/**
	 * Defaults to BOTH. setFetchLevel accepts only the three constants, but unmarshal assigns the
	 * received value without that check.
	 */
	private int m_fetchLevel = BOTH;	
	private Identifier m_jobID;

	public Transferable execute(CommonServices cs) throws TransformerException
	{
		// Entries are listed for the calling user's identifier at the chosen fetch level. m_jobID
		// narrows the listing when it is set.
		List sumList = MiniJob.list(cs, cs.getUser().getIdentifier(), m_fetchLevel, m_jobID);

		// Keep only the entries for the requested page.
		ResultList result = new ResultList((ArrayList)PageInfo.filter(
			m_pageInfo, sumList));

		return result;
	}

	public void setPageInfo(PageInfo pi)
	{
		m_pageInfo = pi;
	}

	public PageInfo getPageInfo()
	{
		return m_pageInfo;
	}

	/**
	 * set fetch level to one of these:
	 *  ListMiniJobsCommand.SCHEDULED_JOB_INFO_ONLY
	 *  ListMiniJobsCommand.JOB_PARAMETERS_INFO_ONLY
	 * or
	 *  ListMiniJobsCommand.BOTH (default)
	 * Other values are ignored.
	 */
	public void setFetchLevel(int level)
	{
		if( (level==SCHEDULED_JOB_INFO_ONLY) ||
		    (level==JOB_PARAMETERS_INFO_ONLY) ||
		    (level==BOTH) )
		{
		  m_fetchLevel = level;
		}
	}

	/** If set, list this job only. */
	public void setJobUUID(Identifier id)
	{
		m_jobID = id;
	}

	public void marshal(TRCP th) throws Exception
	{
		// allow my ancestors to send themselves
		super.marshal(th);

		// The send order is page info, fetch level, job id, and unmarshal must read in that same
		// order.
		th.sendTransferable(m_pageInfo);
		th.sendinteger(m_fetchLevel);
		th.sendTransferable(m_jobID);
	}

	public void unmarshal(TRCP th, File temp) throws Exception
	{
		// allow my ancestors to build themselves
		super.unmarshal(th, temp);

		m_pageInfo = (PageInfo)th.receiveTransferable(temp);
		// The fetch level is read as a plain integer between the two transferables.
		m_fetchLevel = th.receiveinteger();
		m_jobID = (Identifier)th.receiveTransferable(temp);
	}

	public void print(int margin)
	{
		super.print(margin);

		if(m_pageInfo != null)
			m_pageInfo.print(margin);
		printLine(margin, "m_fetchLevel: ", String.valueOf(m_fetchLevel));
		if(m_jobID != null)
			m_jobID.print(margin);
	}

	public Transferable execute() throws TransformerException
	{
		// There should be no reason to call this method.
		return new ResultVector();
	}
}
