/*
 * Changes a RecurringTimeEvent under its own method id but hands all the work to
 * ChangeEventPropertiesCommand. Recurring events therefore get the same permission check, calendar
 * validation, next-run calculation and cache updates as the generic change.
 */
package com.garsaza.transformer.scheduling;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.resourcetype.EventServiceConst;
import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.PrivilegedCommand;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransformerException;

import java.io.File;

public class ChangeRecurringTimeEventPropertiesCommand extends SchedulerCommand implements PrivilegedCommand
{
	private RecurringTimeEvent m_rte;

	public ChangeRecurringTimeEventPropertiesCommand()
	{
	}

	public ChangeRecurringTimeEventPropertiesCommand(RecurringTimeEvent rte)
	{
		refresh(rte);
	}

	public void refresh(RecurringTimeEvent rte)
	{
		m_rte = rte;
	}

	public Uuid getMethodID()
	{
	  return EventServiceConst.M_ChangeRecurringTimeEventProperties;
	}

	public Transferable execute(CommonServices cs) throws TransformerException
	{
	  // A fresh inner command is built on every call, and its result, which is the same event
	  // object, is returned as is.
	  ChangeEventPropertiesCommand cec = new ChangeEventPropertiesCommand(m_rte);	
	  return cec.execute(cs); 
	}

	public void marshal(TRCP trcp) throws Exception
	{
		super.marshal(trcp);
		// The event follows the base command fields, and unmarshal reads them back in the same
		// order.
		trcp.sendTransferable(m_rte);
	}

	public void unmarshal(TRCP trcp, File file) throws Exception
	{
	  super.unmarshal(trcp,file);
	  m_rte = (RecurringTimeEvent) trcp.receiveTransferable(file);
	}

	public void print(int indentLevel)
	{
		super.print(indentLevel);
		Transferable.printTransferable(indentLevel+1,m_rte,"m_rte");
	}

public Transferable execute() throws TransformerException
{
  return null;
}


}
