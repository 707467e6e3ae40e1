/*
 * Extends the version property menu with four actions that edit a CollectionVersion's member list
 * interactively. Removal lists the current members behind a leading "None" entry and maps the pick
 * back to an array index. Adding loops over container fetches and lets the user pick a version of
 * the fetched container. It then adds either that mini version or the version of a freshly fetched
 * full container. Changes go straight into the CollectionVersion passed in, not through storage.
 */
package com.garsaza.transformer;

import java.util.Vector;

class CollectionVersionPropertyMenu extends VersionPropertyMenu {

private CollectionVersion m_cv;

private static String MOD_ADD_MINI_CONTAINER_VERSION = "Add a container version [ add(using Mini's) ]";
private static String MOD_ADD_FULL_CONTAINER_VERSION = "Add a container version [ add(using full objects) ]";
private static String MOD_REMOVE_ONE = "Remove one container versions [ remove() ]";
private static String MOD_REMOVE_ALL = "Remove all container versions [ removeAll() ]";

    CollectionVersionPropertyMenu( RepositoryAgentConnection    rs, 
                                   InputOutput                  io,
                                   ContainerVersion             v,
                                   int                          v_level)
    {
        super(rs, io, v, v_level);

        m_menu.addElement(MOD_ADD_MINI_CONTAINER_VERSION);
        m_menu.addElement(MOD_ADD_FULL_CONTAINER_VERSION);
        m_menu.addElement(MOD_REMOVE_ONE);
        m_menu.addElement(MOD_REMOVE_ALL);

        // The version passed in must be a CollectionVersion, or this cast throws
        // ClassCastException.
        m_cv = (CollectionVersion) v;
    }

    protected void processChoice ( String choice ) throws TransformerException
    {
        // The base menu handles its own labels first; the comparisons below match only the four
        // collection labels.
        super.processChoice(choice);
        
        if( choice.equals(MOD_ADD_MINI_CONTAINER_VERSION) )
            doAddMember( true );
        else if( choice.equals(MOD_ADD_FULL_CONTAINER_VERSION) )
            doAddMember( false );
        else if( choice.equals(MOD_REMOVE_ONE) )
            doRemoveMember();
        else if( choice.equals(MOD_REMOVE_ALL) )
            m_cv.removeAll();
    }

    void doRemoveMember(){
        Vector  a_choices = new Vector();
        int choice = -1;
        String str;        
        Versionable tempVersionableObject;

        ContainerVersion[] m_containerversionobject = m_cv.getContainerVersions();
        str="None";
        // "None" takes slot 0, so menu entry i stands for member i - 1.
        a_choices.addElement (str);

        // With no members, no menu is shown and choice stays -1, which the check below rejects
        // before the null array is read.
        if (m_containerversionobject!=null) {
            for (int i=0; i<m_containerversionobject.length;i++){  
                tempVersionableObject = m_containerversionobject[i].getVersionable();             
                // Each member's versionable must be a ControlledContainer for its name to be
                // shown.
                a_choices.addElement (  "Object: "+((ControlledContainer)tempVersionableObject).getName()+
                                        " - " + "VName: " +    m_containerversionobject[i].getVersion().getName() +
                                        " - " + "VNumber: " + (new Integer(m_containerversionobject[i].getVersion().getID())).toString() ); 
            }                                                
            choice = m_io.getMenuChoice("Choose version to remove", a_choices);
        }
        
        // choice 0 is "None"
        if ((choice > 0) && (choice <= m_containerversionobject.length)){
            // With three members, picking entry 2 removes the member at index 1; picking 0
            // ("None") or any value out of range leaves the list as it is.
            m_cv.remove(choice -1);
        }            
    }

    void doAddMember(boolean useMini) throws TransformerException{

        String str;
        boolean done = false;
        ContainerVersion cv = null;
        ContainerFetch    cf = null;

        do{
            
            // The first pass always builds a fetch; later passes reuse the last fetch unless the
            // user answers y.
            if (cf == null){
                cf = new ContainerFetch( m_rs, m_io, false );
            }else{
                // else ask if user wants to form a new query
                str = m_io.getString("DO you wish to form a new query? (y/n default = n)");
                if (str != null && str.toLowerCase().equals("y"))
                    cf = new ContainerFetch( m_rs, m_io, false );
            }

            cv = getContainerVersion( cf, useMini );

            // A null version, when nothing was fetched, adds nothing, but the loop still asks
            // whether to continue.
            if (cv != null)
                m_cv.add(cv);

            
            // continue or leave
            str = m_io.getString("Do you wish to add more members? (y/n default = y)");
            // Only an answer of n, in either case, ends the loop; a null or any other answer
            // continues it.
            if (str != null && str.toLowerCase().equals("n"))
                done = true;
        } while (!done);
    }

    //returns the container version the user selects from the fetched container
    ContainerVersion getContainerVersion( ContainerFetch cf, boolean useMini )
        throws TransformerException

    {
        
        ContainerVersion cv = null;      
        ContainerVersion tempVersion;
        MiniContainer m;
        // The fetch supplies a mini container; when it has none, the method returns null.
        m = (MiniContainer)cf.getVersionableMiniObject();

        if( m != null ) //If there isn't a parent Versionable MiniObject, we don't have a ContainerVersion
       {
            Versionable vbl = (Versionable)m;
            Vector a_choices = new Vector();
            Version[] v = vbl.getVersions();
            int num_vers = v.length;

            for( int i = 0; i < num_vers; i++)
                a_choices.addElement(v[i].getName());
            // The user's menu index picks directly from the versions array, and the entries are
            // listed in the same order that getVersions returns them.
            tempVersion = vbl.getContainerVersion(        //build our container version from
                                v[                        //the version the user picks
                                    m_io.getMenuChoice( "Choose version to operate on", a_choices ) //Interactive user versions menu
                ]);
                
                if ( useMini ){
                cv = tempVersion;
            }else{
                // For full objects, the chosen version is fetched again as a complete container,
                // by its UUID and version ID, through the connection.
                GetContainerCommand cmd = new GetContainerCommand(m.getIdentifier().toString(),
                                                                tempVersion.getVersion().getID());
                    vbl = (Versionable) m_rs.submit(cmd);    
                    // The first version of the returned versionable is taken as the requested one.
                    cv = vbl.getContainerVersion(vbl.getVersions()[0]);
            }
        }
        return cv;
    }
}
