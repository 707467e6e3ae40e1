package com.garsaza.transformer;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.resourcetype.NamingServiceConst;

import java.io.File;

/**
 * CreateOEM Product Command class is used to create
 * OEM products.
 */
public class CreateProductCommand extends NameServerCommand implements PrivilegedCommand
{
	private String                 m_name;
	private String                 m_description;
	private CommandStringTemplate  m_cmd_template;

	CreateProductCommand() {}

	/**
	 * CreateProduct Constructor.  Creates a new Product with the name, cmd_string and
	 * description
	 **/
	public CreateProductCommand(String name,
	                            CommandStringTemplate cst,
	                            String description)
	{
		refresh(name, cst, description);
	}

	/**
	 * Sets the properties of the CreateProduct Transferable object
	 **/
	public void refresh(String name, CommandStringTemplate cst,
	                    String description)
	{
		m_name = name;
		m_description = description;

		// A null template becomes an empty one, so m_cmd_template is never null after refresh.
		if (cst == null)
			m_cmd_template = new CommandStringTemplate();
		else
			m_cmd_template = cst;
	}

	/**
	 * CreateProduct Constructor.  Creates a new Product with the name, cmd_string and
	 * product id(reserved) and description
	 *
	 * product id(reserved) is not used.
	 * use the constructor/refresh with 3 arguments
	 */
	public CreateProductCommand(String name,
	                            CommandStringTemplate cst,
	                            String description,
	                                                        String pId)

	{
		refresh(name, cst, description, pId);
	}

	/**
	 * Sets the properties of the create CreateProduct Transferable object
	 *
	 * pId(for compatibility) pId IS NOT STORED!  pId SHOULD BE SET TO NULL
	 **/
	public void refresh(String name, CommandStringTemplate cst,
	                    String description, String pId)
	{
		// pId is accepted but ignored. This behaves exactly like the three-argument refresh.
		m_name = name;
		m_description = description;
		if (cst == null)
			m_cmd_template = new CommandStringTemplate();
		else
			m_cmd_template = cst;
	}

	/**
	 * Provides the Uuid for the CreateProduct Transferable.
	 **/
	public Uuid getMethodID()
	{
		return NamingServiceConst.M_CreateProduct;
	}

	public com.garsaza.transformer.Transferable execute() throws com.garsaza.transformer.TransformerException
	{
		// Only execute(CommonServices) creates the product.
		return null;
	}

	public com.garsaza.transformer.Transferable execute(CommonServices cs) throws com.garsaza.transformer.TransformerException
	{
		// The product is built from the fields as received and stored through cs before it is
		// returned.
		com.garsaza.transformer.Product product = new com.garsaza.transformer.Product(null,
		                                                            m_name,
		                                                            m_cmd_template,
		                                                            m_description);
		product.store(cs,null);
		return (product);
	}

	public void marshal(TRCP cp) throws Exception
	{
		super.marshal(cp);

		// Send order is name, description, template, and unmarshal must read in that same order.
		cp.sendString(m_name);
		cp.sendString(m_description);
		cp.sendTransferable(m_cmd_template);
	}

	public void unmarshal(TRCP in, File tmpdir) throws Exception
	{
		super.unmarshal(in,tmpdir);

		m_name        = in.receiveString();
		m_description = in.receiveString();

		// The template arrives as a generic Transferable and is cast back. The file argument is
		// passed on to receiveTransferable.
		m_cmd_template = (CommandStringTemplate) in.receiveTransferable(tmpdir);
	}

	public void print(int level)
	{
		super.print(level);
		Transferable.printLine(level, "Product name:", m_name);
		Transferable.printLine(level, "Product description:", m_description);
		Transferable.printTransferable(level+1, m_cmd_template, "m_cmd_template");
	}
}
