/*
 * Lists metatypes in one of three ways: those of a given container type, a single one looked up by
 * name, or all of them. Each constructor sets at most one filter. execute borrows a connection
 * through Persistent and always hands it back in finally.
 */
package com.garsaza.transformer;

import java.io.File;

public class ListMetaTypeCommand extends RepositoryCommand
{

    private ContainerType m_type;
    private String m_search_name;

    public ListMetaTypeCommand()
    {
        m_search_name   = null;
        m_type          = null;
    }

    public ListMetaTypeCommand(String name)
    {
        m_search_name   = name;
        m_type          = null;
    }

    /**
     * m_search_name is not assigned here, so it keeps its default of null.
     */
    public ListMetaTypeCommand(ContainerType type)
    {
        m_type          = type;
    }

     public Transferable  execute() throws TransformerException
     {
     return null;
     }
		
  	 public Transferable execute(CommonServices cs) throws TransformerException 
	{
	 	ResultVector rl = null;
		DBConnection dbc = null;

		try
		{
			dbc = Persistent.getDBConnection(cs);
	 		// The container type takes priority over the name if both arrive set through
	 		// unmarshal.
	 		if (m_type != null)
	 		{
		 		rl = MetaType.getMetaTypeListByContainerType(
							cs,
							dbc,
							m_type);
	 		} else if (m_search_name != null)
	 		{
		 		MetaType mt = MetaType.get(
							cs,
							dbc, 
							m_search_name);
		 		// The name lookup is wrapped in a one-element vector, so a miss gives a vector
		 		// that holds whatever MetaType.get returned.
		 		rl = new ResultVector();
		 		rl.addElement(mt);
	 		} else
	 		{
		 		rl = MetaType.fetch(cs,dbc);
	 		}		
		 }
		 finally
		 {
			 Persistent.returnConnection(dbc);
		 }

         return rl;
 	}

	 public void marshal(TRCP out) throws Exception
	 {
	 	super.marshal(out);
		// The name is written before the type, and unmarshal reads them in the same order.
		out.sendString(m_search_name);
		out.sendTransferable(m_type);

	 }
	
	 public void unmarshal(TRCP in,File localExchangeDirectory) 
			throws Exception
	 {
	 	super.unmarshal(in,localExchangeDirectory);
	 	m_search_name = in.receiveString();
		m_type = (ContainerType)in.receiveTransferable(
								localExchangeDirectory);
	 }  
  
  	public void print(int level)
	{
		super.print(level);
		printLine(level,"MetaType name:",m_search_name);
		printTransferable(level+1, m_type ,"m_type");
	}

}
