package com.garsaza.transformer;

import java.io.File;

/** 
* Get the transferable for a web servlet
* <p>
* This command is used to fetch a web servlet transferable based on
* its unique identifier.
*/

public class GetWebsqribeServletCommand extends NameServerCommand
{
	private Identifier			m_ws_id;
	
	/**
	 * Leaves the identifier null, so execute returns null until unmarshal fills it in.
	 */
	public GetWebsqribeServletCommand()
	{
	}

	/**
	 * Create an instance of this command
	 * @param ws_id The unique identifier for the servlet.
	 */
	public GetWebsqribeServletCommand(Identifier ws_id) 
	{
		m_ws_id = ws_id;
	}

	/**
	 * Marshalls the servlet unique ID.
	 * @param out The TRCP object.
	 */
	public void marshal(TRCP out)
		throws Exception
	{
		super.marshal(out);
		// Only the identifier follows the superclass state.
		out.sendTransferable(m_ws_id);
	}        

	/**
	 * Unmarshalls the servlet unique ID.
	 * @param in - The TRCP object.
     * @param attachment_dir Directory to place files in.
	 * @exception Exception
	 */
	public void unmarshal(TRCP in, File attachment_dir)
		throws Exception
	{
		super.unmarshal(in, attachment_dir);
		m_ws_id = (Identifier) in.receiveTransferable(attachment_dir);
	}

	/**
	 * Print a debugging string for this class.
	 * @param spaces
	 */
	public void print(int spaces) 
	{
		super.print(spaces);
		printTransferable(spaces + 1, m_ws_id, "m_ws_id");
	}

	public Transferable execute(CommonServices services)
		throws TransformerException
	{
		// A null identifier returns before any cache lookup.
		if (m_ws_id == null)
		{
			return null;
		}

		// The servlet is read from the WebsqribeServlet cache by its identifier.
		return WebsqribeServlet.getFromCache(services, m_ws_id);
	}

	// The following is not supported.

	public Transferable execute()
		throws TransformerException
	{
		return null;
	}
}
