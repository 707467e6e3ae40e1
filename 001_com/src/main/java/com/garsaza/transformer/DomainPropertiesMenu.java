/*
 * Runs a console menu for domain properties. Each action first submits a
 * GetDomainPropertiesCommand to the name server for the current DomainProperties, then prints
 * them, passes them to a ChangeDomainPropertiesMenu, or looks up one publisher rating. The menu
 * vector is built once by the constructor, and control's switch depends on its order. A
 * TransformerException from any action is printed and the menu is shown again.
 */
package com.garsaza.transformer;

import java.util.Vector;

class DomainPropertiesMenu extends Menu
   implements NoShip
{
    private NameServerConnection m_ns;
    private InputOutput          m_io;
    private Vector               m_menu;
    private String               m_menu_heading;

    DomainPropertiesMenu (NameServerConnection ns,
                          InputOutput          io)
    {
	m_ns = ns;
	m_io = io;
	buildMenu();
    }

    void buildMenu ()
    {
	m_menu = new Vector ();
	m_menu_heading = "DomainProperties Menu";
	// Position in this vector is the number control switches on, so "Exit" must stay at index 0
	// and the others at 1 to 3.
	m_menu.addElement ("Exit");
	m_menu.addElement ("GetDomainPropertiesCommand");
	m_menu.addElement ("ChangeDomainPropertiesCommand");
	m_menu.addElement ("Get a specific publisher rating");
    }

    public void control ()
    {
	// Any nonzero start value makes the while test pass, so the menu is shown at least once.
	int item = -100;

	// The try sits inside the loop, so a failed action comes back to the menu instead of leaving
	// control.
	while (item != 0)
	    try
		{
		    item = m_io.getMenuChoice (m_menu_heading, m_menu);

		    // A choice outside 0 to 3 matches no case and simply brings the menu back.
		    switch (item)
			{
			case 0:
			    return;
			case 1:
			    doListDomainProperties();
			    break;
			case 2:
			    doChangeDomainProperties();
			    break;
			case 3:
			    doGetAPublisherRating();
			    break;
			}
		}
	    catch (TransformerException e)
		{
		    System.out.println (e.getMessage());
		}
    }

    void doListDomainProperties () throws TransformerException
    {
	DomainProperties dp = null;
	GetDomainPropertiesCommand command =
	    new GetDomainPropertiesCommand();

	dp = (DomainProperties) m_ns.submit (command);
	System.out.println ("GetDomainPropertiesCommand");
	dp.print();
    }

    void doChangeDomainProperties () throws TransformerException
    {
	DomainProperties dp = null;
	GetDomainPropertiesCommand command =
	    new GetDomainPropertiesCommand();

	dp = (DomainProperties) m_ns.submit (command);
	// The change menu works on the properties fetched just above, not on ones cached in this
	// object.
	new ChangeDomainPropertiesMenu (m_ns, m_io, dp).control();
    }

    void doGetAPublisherRating () throws TransformerException
    {
	DomainProperties dp = null;
	GetDomainPropertiesCommand command =
	    new GetDomainPropertiesCommand();
	PublisherRatings pr;
	PublisherRating[] prArray;
	PublisherRating currentPr;
	int ratingValue;
	Vector menu = new Vector ();

	// call GetDomainProperties
	dp = (DomainProperties) m_ns.submit (command);

	// get the publisher ratings list
	pr = dp.getPublisherRatings();

	// get all publisher ratings
	prArray = pr.getAllPublisherRatings();

	// put list of all publisher rating values in a menu
	menu.addElement ("Pick one manually");
	// Entry 0 is the manual option, so menu index i+1 holds prArray[i]; picking item 2, for
	// example, later reads prArray[1].
	for (int i=0; i < prArray.length; i++)
	    menu.addElement (new Integer (prArray[i].getValue())
			     .toString());

	int item = m_io.getMenuChoice ("Choose publisher rating", menu);

	// if item == 0, then "pick one" was selected
	if (item == 0)
	    ratingValue = m_io.getInt
		("Enter the publisher rating value: ");
	else
	    ratingValue = prArray[item-1].getValue();

	// get the requested publisher rating
	currentPr = pr.getPublisherRating (ratingValue);

	// if no publisher rating was found, print error
	if (currentPr == null)
	    System.out.println ("The publisher rating doesn't exist.");
	else
	    // else print the publisher rating
	    currentPr.print();
    }
}
