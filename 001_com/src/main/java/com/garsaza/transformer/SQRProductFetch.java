/*
 * Lets a console user pick one SQR product from the full list, which is fetched once from the name
 * server when the object is built.
 */
package com.garsaza.transformer;

import java.util.Vector;

class SQRProductFetch extends Fetch implements NoShip 
{
    private InputOutput m_io;
    private ResultVector m_sqr_products;
    private Vector m_menu;
    private String m_menu_heading;

    SQRProductFetch( NameServerConnection ns, 
		     InputOutput io) throws TransformerException
    {
      
      m_sqr_products = (ResultVector) ns.submit(new ListSQRProductsCommand());
      m_io = io;
    }
	
    void buildMenu()
    {
	SQRProduct item = null;
 	m_menu = new Vector();
 	m_menu_heading = "SQR Product Objects";
 
 	// The leading None entry shifts every product one place down, so menu choice i maps to product
 	// i - 1.
 	m_menu.addElement("None");
 
	int size = m_sqr_products.size();
 	for (int i = 0; i < size; i++)
 	{
 	    item = (SQRProduct) m_sqr_products.elementAt(i);
 	    m_menu.addElement(item.getDescription());
 	}
    }

    ResultVector getAll() 
    {
	return m_sqr_products;
    }
    
    Object getObject() 
    {
	SQRProduct item = null;
 	buildMenu();
 	int index = m_io.getMenuChoice(m_menu_heading, m_menu);
     
 	// Choice 0 (None) or any lower value returns null; choice 2 returns elementAt(1).
 	if (index > 0)
 	    item = (SQRProduct) m_sqr_products.elementAt(index-1);
 	return item;
    }
}
