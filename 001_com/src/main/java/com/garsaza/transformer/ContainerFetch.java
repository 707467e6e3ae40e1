/*
 * Lets a console user pick repository containers. Constructors build a Query, mostly from
 * InputOutput prompts in getQuery and getFolder, submit it through the RepositoryAgentConnection
 * and keep the ResultVector. The selection methods can filter that vector in place, then rebuild a
 * menu whose entry 0 is "None" and map the user's choice back to an element. Methods that return
 * full containers fetch them again by identifier through the connection, so they need a
 * constructor that set it. Prompts appear in call order: the query questions come first, then the
 * subfolder question.
 */
package com.garsaza.transformer;

import java.util.Vector;

/**
 * This class is used to aid transformers searching by querying containers
 * by their attributes, ContainerType, user, group, etc.
 *
 */
public class ContainerFetch extends Fetch 
 implements NoShip { 

    /**
     * Connection used for follow-up GetContainerCommand fetches; it stays null with the
     * InputOutput-only constructor.
     */
    private RepositoryAgentConnection m_rs;
    /**
     * Query result shared by all selection methods; the remove methods shrink it in place, so
     * later menus and indexes see only the elements that remain.
     */
    private ResultVector              m_containers;
    private InputOutput               m_io;
    /**
     * Menu labels, rebuilt on every selection; the first label is "None", so label k corresponds
     * to element k-1 of the vector being listed.
     */
    private Vector                    m_menu;
    private String                    m_menu_heading;

    /**
     * Sets only the InputOutput; methods that read m_rs or m_containers need one of the other
     * constructors.
     */
    ContainerFetch( InputOutput io ) {
	m_io = io;
    }

    /**
     * When searchFolderOnly is false the prompted Query runs over the whole repository; when true
     * the search is limited to the folder chosen in getFolder, or covers the whole repository if
     * none was chosen.
     */
    public ContainerFetch( RepositoryAgentConnection rs,
			   InputOutput io,
			   boolean searchFolderOnly )
	throws TransformerException {
	QueryMiniContainersCommand qcmd = null;
	Query                      query = null;
	MiniContainer              mc = null;
	m_io = io;
	m_rs = rs;
	query = getQuery( rs );
	mc = getFolder( rs );
	if (searchFolderOnly == false) {
	    m_containers = (ResultVector)rs.submit( new QueryMiniContainersCommand( query ) );
	    return;
	} else {
	    if (mc == null)
		qcmd = new QueryMiniContainersCommand( query );
	    else
		qcmd = new QueryMiniContainersCommand( query, (MiniFolder)mc );
	    m_containers = (ResultVector)rs.submit( qcmd );
	}
    }

    /**
     * Same folder-scoped search as above, but it also sets collection, grouping and SPF output
     * options on the query after the command is built and before it is submitted, so these prompts
     * follow the subfolder question.
     */
    ContainerFetch( RepositoryAgentConnection rs, InputOutput io )
	throws TransformerException {
	QueryMiniContainersCommand qcmd;
	Query                      query;
	MiniContainer              mc;
	m_io = io;
	m_rs = rs;
	query = getQuery( rs );
	mc = getFolder( rs );
	if (mc == null) {
	    qcmd = new QueryMiniContainersCommand( query );
	}
	else {
	    qcmd = new QueryMiniContainersCommand( query, (MiniFolder)mc );
	}
	
	// Set members of SharedQuery since it was not set in getQuery()
	query.setResolveCollections( 2 );
	query.setGroupJobAndOutput(
		m_io.getBoolean( "Group job and output:", true ) );
	query.setSPFOutputOptions(
		m_io.getBoolean( "Return SPF output options:", true ) );
	query.setSPFOutputHTMLContainers( m_io.getBoolean(
		"Return SPF output HTML containers:", true ) );
	// The answer is passed through as an int; the prompt offers 0, 1 and 2, and the default is 0.
	query.setPruneNonVisibleSecureOutput( m_io.getInt(
		"Prune non-visible secure output: 0=None; 1=Grouped job output; 2=All",
		0 ) );
	m_containers = (ResultVector)rs.submit( qcmd );
    }
    
    /**
     * Asks nothing: it queries the whole repository by container type with the given recursive and
     * browsable flags.
     */
    ContainerFetch( RepositoryAgentConnection rs,
		    InputOutput io,
		    ContainerType ct, 
		    boolean recursive,
		    boolean browsable )
	throws TransformerException {
	Query                      query = null;
	m_io = io;
	m_rs = rs;
	query = new Query();
	query.setRecursive( recursive );
	query.setContainerType( ct );
	query.setBrowsable( browsable );
	
	m_containers = (ResultVector)rs.submit( new QueryMiniContainersCommand( query ) );
    }

    /**
     * Limits the search to the folder at folderPath; a null or empty path, or a lookup that
     * returns null, searches everywhere.
     */
    ContainerFetch( RepositoryAgentConnection rs, InputOutput io,
		    String folderPath )
	throws TransformerException {
	QueryMiniContainersCommand qcmd = null;
	Query                      query = null;
	Folder                     folder = null;
	m_io = io;
	m_rs = rs;
	query = getQuery( rs );
	if (folderPath != null  &&  folderPath.length() > 0) {
	    folder = (Folder)rs.submit( new GetFolderByPathCommand(folderPath) );
	}
	if (folder == null) {
	    qcmd = new QueryMiniContainersCommand( query );
	}
	else {
	    qcmd = new QueryMiniContainersCommand( query, folder );
	}
	m_containers = (ResultVector)rs.submit( qcmd );
    }
    
    /**
     * Runs the given query, scoped to folderPath as in the constructor above, lets the user pick
     * one result from a "Folders" menu, then fetches the full container by its identifier string;
     * it returns null when None is picked.
     */
    ControlledContainer getControlledContainer( RepositoryAgentConnection rs, Query query, String folderPath )
	throws TransformerException {
	QueryMiniContainersCommand qcmd;
	MiniContainer              mc;
	Folder                     folder = null;
	if (folderPath != null  &&  folderPath.length() > 0) {
	    folder = (Folder)rs.submit( new GetFolderByPathCommand(folderPath) );
	}
	mc = null;
	if (folder == null) {
	    qcmd = new QueryMiniContainersCommand( query );
	}
	else {
	    qcmd = new QueryMiniContainersCommand( query, folder );
	}
	mc = (MiniContainer)getObject( (ResultVector)rs.submit( qcmd ) );
	if (mc == null)
	    return null;
	return (ControlledContainer)rs.submit( new GetContainerCommand( mc.getIdentifier().toString() ) );
    }
    
    /**
     * Asks whether to search a subfolder; if so, it lists every container of MetaType "Category",
     * recursively, and lets the user pick one. It returns null when the user declines or picks
     * None.
     */
    MiniContainer getFolder( RepositoryAgentConnection rs )
	throws TransformerException {
	MiniContainer miniFolder = null;
	MetaType      mt = null;
	Query         query = null;
	ResultVector  rv = null;
	boolean       useFolder;
	useFolder = m_io.getBoolean( "Would you like to search a subfolder?", false );
	if (useFolder) {
	    mt = (MetaType)rs.submit( new GetMetaTypeCommand( "Category" ) );
	    query = new Query();
	    query.setMetaType( mt );
	    query.setRecursive( true );
	    rv = (ResultVector)rs.submit( new QueryMiniContainersCommand( query ) );
	    miniFolder = (MiniContainer)getObject( rv );
	}
	return miniFolder;
    }
    
    /**
     * Builds a Query from a chain of prompts; a yes to the first question returns a recursive
     * query with nothing else set and skips every other prompt.
     */
    Query getQuery( RepositoryAgentConnection rs )
	throws TransformerException {
	Query                  query = null;
	boolean                ok = false;
	PublisherRating        pubRating;
	
	query = new Query();
	ok = m_io.getBoolean( "Return all types of containers?", false );
	if (ok) {
	    query.setRecursive( true );
	}
	else {
		// A null answer leaves the name term unset.
		String name = m_io.getString( "Specify container name query term: " );
	    if ( name!=null )
		query.setName( name );

	    // Metatype and container type exclude each other: the container type menu is offered only
	    // when no metatype was chosen.
	    boolean chooseMetaType = m_io.getBoolean("Specify a metatype?", false );
	    if ( chooseMetaType ) {
		MetaTypeFetch mtf = new MetaTypeFetch( rs, m_io );
		query.setMetaType( (MetaType)mtf.getObject() );
	    }
	    else {
		boolean chooseContainerType =
		    m_io.getBoolean( "Specify a container type", false );
		if ( chooseContainerType ) {
		    int result = 0;
		    int i;
		    ContainerTypeList ctList = ContainerType.listAll();
		    Vector vect = new Vector();
		    for (i = 0; i < ctList.size(); i++)
			vect.addElement( ctList.elementAt(i).getName() );
		    // This menu has no None entry, so the choice indexes ctList directly: choice 2 selects
		    // ctList.elementAt(2).
		    result = m_io.getMenuChoice( "Choose ContainerType", vect );
		    query.setContainerType(ctList.elementAt(result));
		    query.setLookForSubtypes( m_io.getBoolean( "Would you like to look for subtypes?", false ) );
		}
	    }
	    ok = m_io.getBoolean( "Specify keywords associated to containers?", false );
	    if (ok) {
		Keywords kw = new Keywords();
		String res = null;
		// Seeded non-null so the loop runs at least once; keywords are collected until getString
		// returns null, and that null is not added.
		res = "Hello";
		while (res != null) {
		    res = m_io.getString( "Enter keyword:" );
		    if (res != null)
			kw.addElement( res );
		}
		query.setKeywords( kw );
		query.setKeywordsANDing( m_io.getBoolean( "And the keywords in the query?", false ) );
	    }

	    ok = m_io.getBoolean( "Return containers of a specific USER?", false );
	    if (ok) {
		UserFetch userFetch = new UserFetch( m_io );
		query.setOwner( (User)userFetch.getObject() );
	    }
	    ok = m_io.getBoolean( "Return containers of a specific GROUP?", false );
	    if (ok) {
		GroupFetch groupFetch = new GroupFetch( m_io );
		query.setGroup( (Group)groupFetch.getObject() );
	    }
	    ok = m_io.getBoolean( "Recurse throughout sub-folders?", false );
	    query.setRecursive( ok );
	    ok = m_io.getBoolean( "Return browsable containers only - default true", true );
	    query.setBrowsable( ok );
	    ok = m_io.getBoolean( "Return ClientFilename for DataContainers", true );
	    query.setClientFilename( ok );
	    query.setMaxVersions( -1 );
	    ok = m_io.getBoolean( "May I resolve the links for you:", false );
	    query.setResolveLinks( ok );
	    ok = m_io.getBoolean( "Specify publisher rating?", false );
	    pubRating = null;
	    if (ok) {
		int rat = 0;
		rat = m_io.getInt( "Enter publisher rating" );
		pubRating = new PublisherRating( "f", rat, null, null );
		if (pubRating != null)
		    query.setPublisherRating( pubRating );
	    }
	    // Choice 0 (None) leaves the ordering unset; choices 1 to 3 pass the same number to
	    // setOrderBy, so "Modification date" gives setOrderBy(3).
	    Vector v = new Vector();
	    v.addElement( "None" );
	    v.addElement( "Name" );
	    v.addElement( "Pub rating" );
	    v.addElement( "Modification date" );
	    int whichOne = 0;
	    whichOne = m_io.getMenuChoice( "Order By", v );
	    if (whichOne == 1)
		query.setOrderBy( 1 );
	    else if (whichOne == 2)
		query.setOrderBy( 2 );
	    else if (whichOne == 3)
		query.setOrderBy( 3 );
	}
	return query;
    }
    
    /**
     * Rebuilds the "Containers" menu from the current m_containers, so it must run after any
     * remove call for labels and indexes to line up.
     */
    void buildMenu() {
	ControlledContainer ctr = null;
	m_menu = new Vector();
	m_menu_heading = "Containers";
	m_menu.addElement( "None" );
	int num = m_containers.size();
	for (int i=0; i < num; i++)  {
	    ctr = (ControlledContainer)m_containers.elementAt( i );
	    m_menu.addElement( ctr.getName() );
	}
    }
    
    void removeNonVersionables() {
	ControlledContainer ctr = null;
	
	// Walks backwards so that removing element i does not shift the unvisited elements 0 to i-1; a
	// forward loop would skip the element after each removal.
	for (int i=m_containers.size()-1; i>=0; i--) {
	    ctr = (ControlledContainer)m_containers.elementAt( i );
	    if (!(ctr instanceof Versionable))
		m_containers.removeElementAt( i );
	}
    }
    void removeNonPrograms() {
	ControlledContainer ctr = null;
	
	for (int i=m_containers.size()-1; i>=0; i--) {
	    ctr = (ControlledContainer)m_containers.elementAt( i );
	    if ( !(ContainerType.isProgram(ctr)) )
		m_containers.removeElementAt( i );
	}
    }
    
    ResultVector getAll() {
	return m_containers;
    }
    
    /**
     * Shows the container menu and, for a choice k above 0, fetches the full ControlledContainer
     * for element k-1 by identifier. It returns null for None, or when the fetch throws, because
     * the exception is caught here.
     */
    Object getObject() {
	ControlledContainer ctr = null;
	MiniContainer mc = null;
	int result = 0;
	buildMenu();
	result = m_io.getMenuChoice( m_menu_heading, m_menu );
	try {
	    if (result > 0) {
		mc = (MiniContainer)m_containers.elementAt( result - 1 );
		ctr = (ControlledContainer)m_rs.submit( new GetContainerCommand(mc.getIdentifier().toString()) );
	    }
	}
	catch (TransformerException e) {
	}
	return ctr;
    }
    
    /**
     * Filters m_containers down to programs before building the menu, so the filter lasts for this
     * object and later menus also list only programs.
     */
    Object getMiniProgramObject() {
	MiniContainer mc = null;
	int result = 0;
	removeNonPrograms();
	buildMenu();
	result = m_io.getMenuChoice( m_menu_heading, m_menu );
	if (result > 0)
	    mc = (MiniContainer)m_containers.elementAt( result - 1 );
	return mc;
    }
    
    Object getVersionableMiniObject() {
	MiniContainer mc = null;
	int result = 0;
	removeNonVersionables();
	buildMenu();
	result = m_io.getMenuChoice( m_menu_heading, m_menu );
	if (result > 0)
	    mc = (MiniContainer)m_containers.elementAt( result - 1 );
	return mc;
    }
    
    /**
     * Keeps only programs and files; an element that is neither is removed.
     */
    void removeNonRawDataFileObjects() {
	ControlledContainer ctr = null;
	for (int i=m_containers.size()-1; i>=0; i--) {
	    ctr = (ControlledContainer)m_containers.elementAt( i );
	    if (!(ContainerType.isProgram( ctr ) || ContainerType.isFile( ctr )) )
		m_containers.removeElementAt( i );
	}
	
    }
    
    void removeNonDataContainerInfObjects() {
	ControlledContainer ctr = null;
	for (int i=m_containers.size()-1; i>=0; i--) {
	    ctr = (ControlledContainer)m_containers.elementAt( i );
	    if (!(ctr instanceof DataContainerInf))
		m_containers.removeElementAt( i );
	}
	
    }
    
    /**
     * Shrinks m_containers to programs and files, then returns the chosen element as listed,
     * without a repository fetch.
     */
    Object getRawDataFileMiniObject() {
	MiniContainer mc = null;
	int result = 0;
	removeNonRawDataFileObjects();
	buildMenu();
	result = m_io.getMenuChoice( m_menu_heading, m_menu );
	if (result > 0)
	    mc = (MiniContainer)m_containers.elementAt( result - 1 );
	return mc;
    }
    
    Object getMiniDataContainerInfObject() {
	MiniContainer mc = null;
	int result = 0;
	removeNonDataContainerInfObjects();
	buildMenu();
	result = m_io.getMenuChoice( m_menu_heading, m_menu );
	if (result > 0)
	    mc = (MiniContainer)m_containers.elementAt( result - 1 );
	return mc;
    }
    
    /**
     * Like getObject, but it first drops every element that is not a DataContainerInf, permanently
     * for this object.
     */
    Object getDataContainerInfObject() {
	ControlledContainer ctr = null;
	MiniContainer mc = null;
	int result = 0;
	removeNonDataContainerInfObjects();
	buildMenu();
	result = m_io.getMenuChoice( m_menu_heading, m_menu );
	try {
	    if (result > 0) {
		mc = (MiniContainer)m_containers.elementAt( result - 1 );
		ctr = (ControlledContainer)m_rs.submit( new GetContainerCommand(mc.getIdentifier().toString()) );
	    }
	}
	catch (TransformerException e) {
	}
	return ctr;
    }
    
    /**
     * Returns the chosen element as listed, without a repository fetch; it returns null for None.
     */
    public Object getMiniObject() { 
	MiniContainer mc = null;
	int result = 0;
	buildMenu();
	result = m_io.getMenuChoice( m_menu_heading, m_menu );
	if (result > 0)
	    mc = (MiniContainer)m_containers.elementAt( result - 1 );
	return mc;
    }
    
    /**
     * Builds a "Folders" menu from rv rather than m_containers and replaces m_menu; with rv [A, B]
     * the menu is [None, A, B] and choice 2 returns B.
     */
    Object getObject( ResultVector rv ) {
	ControlledContainer ctr = null;
	int result = 0;
	m_menu = new Vector();
	m_menu_heading = "Folders";
	m_menu.addElement( "None" );
	for (int i=0; i<rv.size(); i++) {
	    ctr = (ControlledContainer)rv.elementAt( i );
	    m_menu.addElement( ctr.getName() );
	}
	ctr = null;
	result = m_io.getMenuChoice( m_menu_heading, m_menu );
	if (result > 0)
	    ctr = (ControlledContainer)rv.elementAt( result - 1 );
	return ctr;
    }

}
