package com.garsaza.transformer;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.resourcetype.NamingServiceConst;

import java.io.File;

/**
*  A command that removes a SQRSubService entry from the identity service. 
*/
public class DeleteSQRSubServiceCommand extends NameServerCommand implements PrivilegedCommand
{

	/**
	 * Target of the deletion. It is set by the public constructor or refresh, or rebuilt by
	 * unmarshal when the no-argument constructor was used.
	 */
	private SQRSubService m_sqr_sub_service;

	// Required for unmarshaling
	DeleteSQRSubServiceCommand()
	{
	}

	/**
	* Constructor.
	* @param sqr_sub_service - SQRSubService object for deletion.
	*/
	public DeleteSQRSubServiceCommand(SQRSubService sqr_sub_service)
		{
		refresh(sqr_sub_service);
		}

	public void refresh(SQRSubService service)
		{
		m_sqr_sub_service = service;
		}

	public Uuid getMethodID()
		{
		return NamingServiceConst.M_DeleteSQRSubService;
		}

	/**
	 * Does nothing; the deletion runs only in execute(CommonServices).
	 */
	public Transferable execute() throws TransformerException
		{
		return null;
		}

	/**
	* The execute() method actually does the work of the command.  The SQRSubService class
	* does the work of deleting entries from the identity service.
	* @param services - common set of services available to all commands. Included are connected
	*      to database and performance data collection.
	* @return null
	*/
	public Transferable execute(CommonServices services) throws TransformerException
		{
		// Deletion is delegated wholly to the sub-service object, which must be set by this point.
		m_sqr_sub_service.delete(services);
		return null;
		}

	/**
	 * Parent fields are written first and the sub-service after; unmarshal reads them back in this
	 * same order.
	 */
	public void marshal(TRCP trcp) throws Exception
		{
		super.marshal(trcp);
		trcp.sendTransferable(m_sqr_sub_service);
		}

	public void unmarshal(TRCP trcp, File obj_file) throws Exception
		{
		super.unmarshal(trcp, obj_file);
		m_sqr_sub_service = (SQRSubService)trcp.receiveTransferable(obj_file);
		}

	public void print(int lvl)
		{
		super.print(lvl);
		Transferable.printTransferable(lvl + 1, m_sqr_sub_service, "m_sqr_sub_service");
		}
}
