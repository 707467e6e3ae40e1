/*
 * Provides a console menu that shows and edits one BusinessObject handed in at construction. It
 * can read and set the name, domain and description, show the identifier, federated name and
 * resource type, open the access-control menu, and call update or delete. Both constructors reject
 * a null object, so every handler uses the field without checking it. The setters only call the
 * object's own setters; choice 14 then calls update when the object implements Updateable. Choices
 * 6 and 13 just print "not implemented".
 */
package com.prilenor.one.testdriver.services;

import com.prilenor.one.client.Session;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.FederatedName;
import com.prilenor.one.services.BusinessObject;
import com.prilenor.one.services.Domain;
import com.prilenor.one.services.ResourceType;
import com.prilenor.one.testdriver.BaseMenu;
import com.prilenor.one.testdriver.services.authorization.AccessControlMenu;
import com.garsaza.transformer.InputOutput;

import java.util.Vector;

public class BusinessObjectMenu extends BaseMenu
{

    /**
     * Set once in a constructor and never null afterwards.
     */
    private BusinessObject businessObject;


    // public constructors:


    /**
     * Constructs a BusinessObject menu object.
     *
     * @param session  The Session.
     * @param io       An InputOutput.
     * @param businessObject  An instance of a BusinessObject.
     * @throws BaseException  If an error occurs.
     */
    public BusinessObjectMenu(Session session, BusinessObject businessObject, InputOutput io) throws BaseException
    {
	// Java requires the superclass call first, so the base menu is set up before the null check
	// below can throw.
	super(session, io, menu, menuHeading);  
        

        if(businessObject == null)
        {
            String msg = "Error: No BusinessObject specified.";
            throw new BaseException(msg);
        }

        this.businessObject = businessObject;

    }

    /**
     * Constructs a BusinessObject menu object.
     *
     * @param io       An InputOutput.
     * @param businessObject  An instance of a BusinessObject.
     * @throws BaseException  If an error occurs.
     */
    public BusinessObjectMenu(BusinessObject businessObject, InputOutput io) throws BaseException
    {
        // This form passes no Session to BaseMenu, unlike the constructor above.
        super(io, menu, menuHeading);

        if(businessObject == null)
        {
            String msg = "Error: No BusinessObject specified.";
            throw new BaseException(msg);
        }

        this.businessObject = businessObject;
    }



    //----------------------------------------------------------------------------------------------------------------------
    // Protected methods which overrides the BaseMenu default implementation
    //----------------------------------------------------------------------------------------------------------------------
    protected void doChoice(int choice) throws BaseException
    {
        // Choice numbers match positions in the static menu list, with Exit at 0.
        switch (choice)
        {
        case 1:
            // The returned string is discarded; the choice is used only because toString prints as
            // a side effect.
            toString();
            break;
        case 2:
            getName();
            break;
        case 3:
            setName();
            break;
        case 4:
            getIdentifier();
            break;
        case 5:
            getFederatedName();
            break;
        case 6:
            doFederatedNameMenu();
            break;
        case 7:
            getDomainId();
            break;
        case 8:
            setDomainId();
            break;
        case 9:
            getDescription();
            break;
        case 10:
            setDescription();
            break;
        case 11:
            getResourceType();
            break;
        case 12:
            doPermissionMenu();
            break;
        case 13:
            doExportableMenu();
            break;
        case 14:
            update();
            break;
        case 15:
            delete();
            break;
        default:
            System.out.println("not implemented");
        }
    }


    /**
     * This overrides Object.toString with a printing side effect, so any string conversion of this
     * menu, such as concatenation, also prints the object's text.
     */
    public String toString()
    {
       String s = businessObject.toString();
       System.out.println(s);
       return s;
    }


    private void getName() throws BaseException
    {
        System.out.println("Name is " + businessObject.getName());
    }

    private void setName() throws BaseException
    {
        String name = io.getString("Enter new name:");
        businessObject.setName(name);
    }

    private void getIdentifier() throws BaseException
    {
        System.out.println("Identifier is " + businessObject.getIdentifier());
    }

    private void getFederatedName() throws BaseException
    {
        FederatedName fn = businessObject.getFederatedName();
        // If getFederatedName returns null, calling toString here throws NullPointerException.
        System.out.println("FederatedName is " + fn.toString());
    }

    private void doFederatedNameMenu() throws BaseException
    {
       System.out.println("not implemented");
    } 

    private void getDomainId() throws BaseException
    {
        System.out.println("DomainId is " + businessObject.getDomainId());
    }

    private void setDomainId() throws BaseException
    {
        // chooseDomain comes from BaseMenu; a null result clears the domain id instead of leaving
        // it unchanged.
        Domain domain = chooseDomain();
        if (domain != null) {
            businessObject.setDomainId(domain.getIdentifier());
        } else {
            System.out.println("domain is null - setting domainId to null");
            businessObject.setDomainId(null);
        }
    } 

    private void getDescription() throws BaseException
    {
        System.out.println("Description is " + businessObject.getDescription());
    }

    private void setDescription() throws BaseException
    {
        String description = io.getString("Enter new description:");
        businessObject.setDescription(description);
    }

    private void getResourceType() throws BaseException
    {
        ResourceType resType = businessObject.getResourceType();
        // Only the resource type's internal name is shown.
        System.out.println("InternalName: " + resType.getInternalName());
    }

    private void doPermissionMenu() throws BaseException
    {
        // create and launch the AccessMenu...
        Session session = getSession();
        // The access menu needs a Session, so a null from getSession leads to the message below
        // instead.
        if(session != null) 
        {
            // The same io and business object are passed on, so the access menu works on the
            // object this menu is editing.
            AccessControlMenu.createAccessMenu(session, io, businessObject);
        }
        else
        {
            System.out.println("Cannot launch menu because no session context.");
        }
    }

    private void doExportableMenu() throws BaseException
    {
       System.out.println("not implemented");
    } 

    private void update() throws BaseException
    {
        // Only objects that implement Updateable can be saved; any other object gets the message
        // below instead.
        if (businessObject instanceof com.prilenor.one.common.Updateable)
        {
            ((com.prilenor.one.common.Updateable) businessObject ).update();
            System.out.println ("Object has been updated");
        }
        else
        {
            System.out.println ("Object is not updateable");
        }
    } 

    private void delete() throws BaseException
    {
        // Deletion uses the same Updateable check and runs at once, with no confirmation prompt.
        if (businessObject instanceof com.prilenor.one.common.Updateable)
        {
            ((com.prilenor.one.common.Updateable) businessObject ).delete();
            System.out.println ("Object has been deleted");
        }
        else
        {
            System.out.println ("Object is not updateable");
        }
    } 


    //----------------------------------------------------------------------------------------------------------------------
    //  private static data
    //----------------------------------------------------------------------------------------------------------------------

    private static Vector menu = new Vector();
    private static String menuHeading = "\nBusinessObject Menu";


    /**
     * The order here must match the case numbers in doChoice; adding an entry in the middle would
     * shift every later choice.
     */
    static
    {
        menu.addElement("Exit");
        menu.addElement("toString() of BusinessObject");
        menu.addElement("getName()");
        menu.addElement("setName()");
        menu.addElement("getIdentifier()");
        menu.addElement("getFederatedName()");
        menu.addElement("FederatedName Menu");
        menu.addElement("getDomainId()");
        menu.addElement("setDomainId()");
        menu.addElement("getDescription()");
        menu.addElement("setDescription()");
        menu.addElement("getResourceType()");
        menu.addElement("Permission Menu");
        menu.addElement("Exportable Menu");
        menu.addElement("update()");
        menu.addElement("delete()");
    } // end static

}

// end of file BusinessObjectMenu.java
