/*
 * Console menu that asks the current service-agent connection to raise one chosen kind of error by
 * submitting a test command whose five flags select the failure. Each menu entry maps to one
 * method that sets exactly one flag, and whatever comes back is printed while the menu keeps
 * running until Exit.
 */
package com.garsaza.transformer;

import java.util.Vector;

/**
 *
 * A menu for negative testing against the current Service Agent connection.
 *
 */

class NegativeTestingMenu extends Menu implements NoShip
{
  private InputOutput m_io;
  private ServiceAgentConnection m_sa;
  /**
   * Built once in the static block and shared by every instance; entry positions are the numbers
   * control switches on.
   */
  private static Vector m_menu;
  private static String m_menu_heading  = "Negative Testing Menu";
    
  static
  {
    m_menu = new Vector();

    m_menu.addElement("Exit"); 
    m_menu.addElement("TransformerException");  
    m_menu.addElement("IOException");
    m_menu.addElement("NullPointerException");
    m_menu.addElement("ClassCastException");
    m_menu.addElement("Marshal/unmarshal mismatch");
  }

  /**
   *
   * Create a NegativeTesting class from input/output
   *
   */

  NegativeTestingMenu(InputOutput io) 
    throws TransformerException 
  {
    // The connection is copied here at construction, so this instance keeps using it even if
    // another connection is made later.
    if (NewConnectionMenu.m_current_sa == null)
      throw new TransformerException("Error: No connection to a Service Agent");

    m_sa = NewConnectionMenu.m_current_sa;
    m_io = io;
  }


  /**
   *
   * Control the Menu system.
   *
   */

  public void control() 
  {
    int choice = -100;

    while (choice != 0)
    {
      try
      {
        choice = m_io.getMenuChoice(m_menu_heading, m_menu);

        switch (choice) 
        {
          case 0:
            return;
          
          case 1: 
	    doTransformerException();
            break;
	
	  case 2:
	    doIOException();
	    break;

          case 3:
           doNullPointerException();
           break;

          case 4:
            doClassCastException();
            break;

          case 5:
            doMarshalMismatch();
            break;
        }
      }
      catch (Exception e)
      {
	// Any exception, including the ones these tests provoke, prints its stack trace and the menu
	// is shown again.
	e.printStackTrace();
      }
    }

    return;
  }


  /**
   *
   * DoTransformerException 
   *
   */

  void doTransformerException() throws TransformerException
  {
    // Flag order follows the menu: the first of the five booleans asks for a TransformerException
    // and the last for a marshal mismatch.
    m_sa.submit(new TestErrorCommand(true, false, false, false, false));
  }


  /**
   *
   * Do IOException.
   *
   */

  void doIOException() throws TransformerException
  {
    m_sa.submit(new TestErrorCommand(false, true, false, false, false));
  }


  /**
   *
   * Do NullPointerException.
   *
   */

  void doNullPointerException() throws TransformerException
  {
    m_sa.submit(new TestErrorCommand(false, false, true, false, false));
  }


  /**
   *
   * Do ClassCastException.
   *
   */

  void doClassCastException() throws TransformerException
  {
    m_sa.submit(new TestErrorCommand(false, false, false, true, false));
  }


  /**
   *
   * Do marshal mismatch.
   *
   */

  void doMarshalMismatch() throws TransformerException
  {
    m_sa.submit(new TestErrorCommand(false, false, false, false, true));
  }
}
