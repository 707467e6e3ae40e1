/*
 * Lets a console user pick one product. The constructor submits ListProductsCommand once to the
 * name server and keeps the result. getObject rebuilds a menu from that list on each call and maps
 * the chosen number back to a Product.
 */
package com.garsaza.transformer;

import java.util.Vector;

class ProductFetch extends Fetch implements NoShip {

    private ResultVector m_products;
    private InputOutput m_io;
    private Vector m_menu;
    private String m_menu_heading;

    ProductFetch(NameServerConnection ns, InputOutput io) throws TransformerException {
        m_products = (ResultVector) ns.submit(new ListProductsCommand());
        m_io = io;
    }

    void buildMenu() {
        Product obj;
        m_menu = new Vector();
        m_menu_heading = "Product Objects";
        // Entry 0 is "None", so menu choice n stands for product n-1; choice 2, for example,
        // selects the second product.
        m_menu.addElement("None");
        int size = m_products.size();
        for (int i = 0; i < size; i++) {
            obj = (Product) m_products.elementAt(i);
            m_menu.addElement(obj.getName());
        }
    }

    ResultVector getAll() {
        return m_products;
    }

    Object getObject() {
        Product product = null;
        buildMenu();
        int choice = m_io.getMenuChoice(m_menu_heading, m_menu);
        // Choosing 0 ("None") returns null, and so does any negative value.
        if (choice > 0) {
            product = (Product) m_products.elementAt(choice - 1);
        }
        return product;
    }
}
