package com.garsaza.transformer;

import java.io.File;

/**
 * This command identifies a servlet either by name or by host and port.
 */

public class GetServletCommand extends RepositoryCommand {
	/**
	 * Only one identification is set at a time: refresh by name clears host and port, and refresh
	 * by host and port clears the name.
	 */
	private String 		m_host;
	private String 		m_name;
	private int 		m_port;

	// Required for unmarshalling
	GetServletCommand() {}

	/**
	 * Constructor used to refresh the command.
	 *
	 * @param name name of the servlet.
	 */
	public GetServletCommand(String name) {
		refresh(name);
	}

	/**
	 * Refresh the command.
	 *
	 * @param name name of the servlet.
	 */
	public void refresh(String name) {
		m_name = name;
		m_host = null;
		// -1 stands for no port when the servlet is named.
		m_port = -1;
	}

	/**
	 * Constructor used to refresh the command.
	 *
	 * @param host host on which the servlet is to run.
	 * @param port port on which the servlet is to run.
	 */
	public GetServletCommand(String host, int port) {
		refresh(host, port);
	}

	/**
	 * Refresh the command.
	 *
	 * @param host host on which the servlet is to run.
	 * @param port port on which the servlet is to run.
	 */
	public void refresh(String host, int port) {
		m_name = null;
		m_host = host;
		m_port = port;
	}

	/**
	 * Method called when this command is run from within a servlet.
	 */
	public Transferable execute(CommonServices services)
		 throws DBConnectionException, TransformerException {

		return null;	// not implemented

	}

	/**
	 * Not supported.
	 */
	public Transferable execute()
		throws TransformerException
	{
		return null;
	}

	public void marshal(TRCP out)
		throws Exception {
		super.marshal(out);
		// Name, host, port is the wire order that unmarshal reads back.
		out.sendString(m_name);
		out.sendString(m_host);
		out.sendinteger(m_port);
	}

	public void unmarshal(TRCP in, File attachment_dir)
		throws Exception {
		super.unmarshal(in, attachment_dir);
		m_name = in.receiveString();
		m_host = in.receiveString();
		m_port = in.receiveinteger();
	}

	public void print(int spaces) {
		super.print(spaces);
		Transferable.printLine(spaces,"Servlet name:", m_name);
		Transferable.printLine(spaces,"Servlet host:", m_host);
		// The port is printed even when it is -1.
		printObject(spaces, "Servlet port:", 
			new Integer(m_port));
	}

}
