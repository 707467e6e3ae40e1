/*
 * Console menu that edits a Subscription locally and submits it over a SubscriberConnection as a
 * ChangeSubscriptionPropertiesCommand. Unlike the name-server menus, executeCommand keeps the
 * object returned by submit, so later edits in the same session start from the server's version.
 * Each change method prints the current value, then prompts and writes the new value into m_sub.
 */
package com.garsaza.transformer;

import com.garsaza.transformer.subscription.ChangeSubscriptionPropertiesCommand;
import com.garsaza.transformer.subscription.Subscription;

import java.util.Vector;

class ChangeSubscriptionMenu extends Menu implements NoShip{
    
    /**
     * Replaced by the server's reply after each Execute Command.
     */
    private Subscription m_sub = null;
    private SubscriberConnection m_rs;
    private InputOutput m_io;
    
    private Vector m_menu;
    private String m_menu_heading;
    static int add;
    static int delete;
    static int deleteAll;
    String m_action_heading;
    
    ChangeSubscriptionMenu(SubscriberConnection rs, InputOutput io, Subscription sub){
        m_rs = rs;
        m_io = io;
        m_sub = sub;
        buildMenu();
    }
    
    /**
     * The order here fixes the numbers that control switches on, from 0 Exit through 5 Execute
     * Command.
     */
    void buildMenu(){
        m_menu = new Vector();
        m_menu_heading = "Change Subscription Properties Menu";
        m_menu.addElement("Exit");
        m_menu.addElement("Name");
        m_menu.addElement("Description");
        m_menu.addElement("Exception");
        m_menu.addElement("Publisher Rating");
        
        m_menu.addElement("Execute Command");
    }
    
    /**
     * Loops until 0 is chosen. A TransformerException from any action prints its message and the
     * menu is shown again.
     */
    public void control(){
        int choice = -100;
        while (choice != 0) {
            try {
                choice = m_io.getMenuChoice(m_menu_heading, m_menu);
                switch (choice) {
                    case 0: {   //Exit
                        return;
                    }
                    case 1: {   //Name
                        changeName();
                        break;
                    }
                    case 2: {
                        changeDescription();
                        break;
                    }
                    case 3: {
                        changeException();
                        break;
                    }
                    case 4: {
                        changePublisherRating();
                        break;
                    }
                    case 5: {   //Execute Command
                        executeCommand();
                        break;
                    }
                    
                }
            } catch (TransformerException e) {
                System.out.println(e.getMessage());
            }
        }
    }
    
    void changeName() throws TransformerException{
        if(m_sub == null){
            System.out.println("Current name: null");
        }
        else
            System.out.println("Current name: " + m_sub.getName());
        
        String temp;
        temp = m_io.getString("Enter name:");
        m_sub.setName(temp);
    }
    
    void changeDescription() throws TransformerException{
        
        if(m_sub == null){
            System.out.println("Current description: null");
        }
        else
            System.out.println("Current description: " + m_sub.getDescription());
        
        String temp;
        temp = m_io.getString("Enter description:");
        m_sub.setDescription(temp);
    }
    
    void changeException() throws TransformerException{
        
        if(m_sub == null){
            System.out.println("Current exception flag setting: null");
        }
        else
            System.out.println("Current exception flag setting: " + new Boolean(m_sub.getException()));
        
        boolean temp;
        // The second argument given to getBoolean is false. The value entered replaces the
        // exception flag.
        temp = m_io.getBoolean("Enter exception flag setting:", false);
        m_sub.setException(temp);
    }
    
    void changePublisherRating() throws TransformerException{
        
        if(m_sub == null){
            System.out.println("Current publisher rating: null");
        }
        else
            System.out.println("Current publisher rating: " + new Integer(m_sub.getPublisherRating()));
        
        int temp;
        // As with the flag, the second argument is 0, and the entered int becomes the new
        // publisher rating with no range limit applied here.
        temp = m_io.getInt("Enter publisher rating?", 0);
        m_sub.setPublisherRating(temp);
    }
    
    
    
    void executeCommand() throws TransformerException{
        ChangeSubscriptionPropertiesCommand scp = new ChangeSubscriptionPropertiesCommand(m_sub);
        // The cast requires the subscriber side to answer this command with a Subscription. That
        // object then replaces the locally edited one.
        m_sub = (Subscription)m_rs.submit(scp);
        // Prints the identifier of the returned subscription's distribution target. The target and
        // its identifier are both dereferenced, so both must be present in the reply.
        System.out.println("at the end of ChangeSubscriptionMenu distmsg = " + m_sub.getDistributionTarget().getIdentifier().toString());
    }
}
