package com.garsaza.transformer;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.resourcetype.NamingServiceConst;

import java.io.File;

/**
* A command that removes a websqribe servlet entry from the identity service. 
*/
public class DeleteWebsqribeServletCommand extends NameServerCommand 
                                       implements PrivilegedCommand
{

	/**
	 * Servlet to remove. It is never null when set through the public constructor or refresh;
	 * after the no-argument constructor only unmarshal sets it.
	 */
	private WebsqribeServlet m_servlet;

	/**
	 * No-argument form used when the command is rebuilt by unmarshal.
	 */
	DeleteWebsqribeServletCommand()
	{
	}

	/**
	* Constructor.
	* @param servlet - servlet to be deleted.
	*/
	public DeleteWebsqribeServletCommand(WebsqribeServlet servlet) throws BadParameterException 
		{
		refresh(servlet);
		}

	/**
	* refresh - Refreshes the servlet to be deleted.
	* 
	* @param servlet -  servlet to be deleted.
	*/
	public void refresh(WebsqribeServlet servlet) throws BadParameterException 
		{
		// A null servlet is rejected here, so the public constructor throws BadParameterException
		// rather than building a command with no target.
		if(servlet == null)
		{
			throw new BadParameterException("ErrorMessages", ErrorMessages.m_ERROR_DELETE_GENERIC, 
			        new Object[] {("WebGARSAZA servlet")});
		}
		
		m_servlet = servlet;
		}

    /**
    * getMethodID() - Returns identifier of this command.
    *  
    * @return Uuid identifier of this command.
    */
	public Uuid getMethodID()
		{
		return NamingServiceConst.M_DeleteWebsqribeServlet;
		}

	/**
	* execute - Executes the command.  This command calls
	* the delete() method on the passed servlet object.
	*  
    * @param services - CommonServices object which encapsulates
    * the required services (database, performance, etc) to execute
    * the optimizer commands.
	*  
	* @return null
	*/
	public Transferable execute(CommonServices services) throws TransformerException
		{
		// Deletion is delegated wholly to the servlet object.
		m_servlet.delete(services);
		return null;
		}

	public Transferable execute() throws TransformerException
		{
		return null; 
		}

	/**
	 * Parent fields first, then the servlet; unmarshal reads them in the same order.
	 */
	public void marshal(TRCP trcp) throws Exception
		{
		super.marshal(trcp);
		trcp.sendTransferable(m_servlet);
		}

	public void unmarshal(TRCP trcp, File obj_file) throws Exception
		{
		super.unmarshal(trcp, obj_file);
		m_servlet = (WebsqribeServlet)trcp.receiveTransferable(obj_file);
		}

	public void print(int lvl)
		{
		super.print(lvl);
		
		Transferable.printTransferable(lvl + 1, m_servlet, "m_servlet");
		}
}
