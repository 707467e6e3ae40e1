package com.garsaza.transformer;

import java.util.Vector;

/**
* A Fetch object (somewhat like a Fetch query for Oracle) for the Program Object.  WHen the constructor is
*  called the Fetch has been built and the database call has been mede.  buildMenu is used to build the menu of
* choices.
*/
class ProgramFetch extends Fetch implements NoShip
{
private ResultVector      m_progs;
private MiniContainer     m_mc;
private InputOutput m_io;
private RepositoryAgentConnection   m_rs;
private Vector m_menu;
private String   m_menu_heading;
/**
* Constructor.  Makes the database call to get the list of programs to choose from
* @param rs - connection through which to submit the calls
* @param io - intput output
*/

ProgramFetch(RepositoryAgentConnection rs, InputOutput io) throws TransformerException
{
    Object ret;
    Query query;
    m_io = io;
    m_rs = rs;
    QueryMiniContainersCommand cmd;

    query = null;
    ret = null;
    query = new Query();
    query.setContainerType(ContainerType.getProgramType());
    query.setRecursive(true);
    query.setLookForSubtypes(true);
    cmd = new QueryMiniContainersCommand(query);
    // The query covers program containers recursively, subtypes included; buildMenu tolerates a
    // null result.
    m_progs = (ResultVector)m_rs.submit(cmd);
}

/**
* Builds the menu of choices of possible programs from the list of MiniPrograms returned from the
* constructor
*/

void buildMenu()
{
    MiniContainer mc;
    int size, i;

    mc = null;
    m_menu = new Vector();
    m_menu_heading = "Programs";
    // "None" takes index 0, so menu index i maps to element i-1 of m_progs.
    m_menu.addElement("None");
    if (m_progs != null)
    {
        size = m_progs.size();
        for (i=0; i<size; i++)
        {
            mc = (MiniContainer)m_progs.elementAt(i);
            m_menu.addElement(mc.getName());
        }
    }
}

/**
 * Allow access to all the programs retrieved.
 * @return all the programs found
 */
ResultVector getAll()
{
    return m_progs;
}

/**
* @return - com.garsaza.transformer.Program - the program IFF the user chose a program from the menu
*                AND IFF there was no connection problem.  Null otherwise
*/

Object getObject()
{
    Object ret;
    MiniProgram mp;

    ret = mp = null;
    mp = (MiniProgram)getMiniObject();
    if (mp != null)
    {
        try
        {
            GetContainerCommand cmd = new GetContainerCommand(mp.getIdentifier());
            // Connection failures are swallowed here, so callers see only a null return.
            ret = (Program)m_rs.submit(cmd);
        }
        catch (TransformerException te)
        {
        }
    }
    return ret;
}

/**
* This is used to retrieve a mini program object rather than the full object.
* @return - MiniProgram - the chosen program IFF the user chose a program from the menu
*   AND IFF there was no connection problem.  Null otherwise
*/
Object getMiniObject()
{
    int ret_val;
    Object ret;

    ret_val = -1;
    ret = null;
    // The menu is rebuilt on every call, so it reflects m_progs as currently held.
    buildMenu();
    ret_val = m_io.getMenuChoice(m_menu_heading, m_menu);
    // A choice of 0 ("None") or a negative value yields null.
    if (ret_val > 0)
        ret = (MiniProgram)m_progs.elementAt(ret_val-1);

    return ret;
}

/**
 * Used when fetching a program version.  This fetches the program version that the user chose
 *
 * @return com.garsaza.transformer.ProgramVersion the version of the ProgramVersion the user chose
 *            if they chose a program and if there was no connection problem
 */

Object getContainerVersion()
{
    Object ret;
    MiniProgram mp;

    ret = mp = null;
    mp = (MiniProgram)getMiniObject();
    if (mp != null)
    {
        try
        {
            // As in getObject, a failed version pick returns null instead of throwing.
            ret = (ProgramVersion)(new ContainerMenu(m_rs, m_io)).pickContainerVersion(mp);
        }
        catch (TransformerException te)
        {
        }
    }
    return ret;
}

}
