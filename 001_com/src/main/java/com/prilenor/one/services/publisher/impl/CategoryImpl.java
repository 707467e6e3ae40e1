/*
 * Presents a server-side folder, reached through a CommandDispatcher, as a publisher category that
 * can be located, created, updated, made current and deleted. Static lookups resolve a folder by
 * path or by id. Path resolution walks the path one component at a time by changing the
 * dispatcher's current folder. The result is wrapped with a CategoryInfo that is refreshed from
 * the folder. Edits are made on the info and copied onto the held folder by update, so create sets
 * the new folder as the held object before it calls update. Tree deletion removes contained
 * objects in typed search passes, then removes child categories depth first.
 */
package com.prilenor.one.services.publisher.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Updateable;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.utils.CommonIdlUtility;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.authentication.Subject;
import com.prilenor.one.services.impl.BusinessObjectImpl;
import com.prilenor.one.services.publisher.Category;
import com.prilenor.one.services.publisher.ObjectNotFoundException;
import com.prilenor.one.services.publisher.ObjectType;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.SearchResult;
import com.prilenor.one.services.publisher.idl.IPortalObjectEnum;
import com.prilenor.one.services.publisher.info.CategoryInfo;
import com.prilenor.one.services.publisher.info.SearchDescriptorInfo;
import com.prilenor.one.services.publisher.info.SearchResultInfo;
import com.prilenor.one.services.publisher.utils.PublisherIDLUtility;
import com.garsaza.transformer.BadParameterException;
import com.garsaza.transformer.ContainerNotFoundException;
import com.garsaza.transformer.CreateFolderCommand;
import com.garsaza.transformer.DeleteContainerCommand;
import com.garsaza.transformer.Folder;
import com.garsaza.transformer.GetContainerCommand;
import com.garsaza.transformer.GetCurrentFolderCommand;
import com.garsaza.transformer.GetFolderByPathCommand;
import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.MiniFolder;
import com.garsaza.transformer.SetFolderCommand;

import java.util.StringTokenizer;

/**
 * The folder given to most constructors is cloned before it is held, so later edits go to the
 * copy; the MiniFolder constructor holds its argument as given.
 */
public class CategoryImpl extends BaseObjectImpl implements Category, Createable
{
    private static Log log =
        Log.getLog( CategoryImpl.class );

    /**
     * Type ids for the first deletion pass of deleteTree; objects found here are removed before
     * those of s_outputTypes2 and the job types are searched.
     */
    private static final Uuid[] s_outputTypes = { new Uuid( "ID04" ), new Uuid( "ID34" ),
                                                  new Uuid( "ID122" ) };
    /**
     * Type ids for the second deletion pass, searched only after the first pass has deleted its
     * matches.
     */
    private static final Uuid[] s_outputTypes2 = { new Uuid( "ID36" ) };
    /**
     * Type ids for the third deletion pass, searched after both output passes have run.
     */
    private static final Uuid[] s_jobTypes = { new Uuid( "ID29" ), new Uuid( "ID33" ), new Uuid( "ID121" ),
                                               new Uuid( "ID01" ) };
    /**
     * Empty type list for the final search pass, which runs just before child categories are
     * removed.
     */
    private static final Uuid[] s_allTypes = {};

    /**
     * Resolves the path with fetchFolder and wraps the result with an info refreshed at the given
     * advice; currentOnFailure is passed on and decides which folder is left current afterwards.
     */
    public static CategoryImpl getCategory( CommandDispatcher dispatcher,
                                            PrefetchAdvice advice,
                                            String path,
                                            boolean currentOnFailure )
        throws BaseException
    {
        return new CategoryImpl( dispatcher, advice, fetchFolder( dispatcher, path, currentOnFailure ) );
    }

    /**
     * Looks the folder up by id and wraps it; with makeCurrent, setActive moves the dispatcher's
     * current folder to it.
     */
    public static CategoryImpl getCategory( CommandDispatcher dispatcher, PrefetchAdvice advice,
                                            Uuid id,
                                            boolean makeCurrent )
        throws BaseException
    {
        final Folder folder = fetchFolder( dispatcher, id );
        final CategoryImpl category = new CategoryImpl( dispatcher, advice, folder );
        if ( makeCurrent )
        {
            category.setActive();
        }
        return category;
    }

    /**
     * Resolves a path to a folder. A null path is rejected with PUB_011. A path containing "./" is
     * walked component by component from the current folder, and any other path goes to
     * GetFolderByPathCommand. If that direct lookup throws ObjectNotFoundException and the path
     * contains a dot, it is retried as a relative walk from the current folder; without a dot the
     * exception is rethrown.
     */
    static Folder fetchFolder( CommandDispatcher dispatcher, String path, boolean useCurrentOnFailure )
        throws BaseException
    {
        if ( path == null )
        {
            throw new BaseException( "publisher", "PUB_011", new String[]
                { "path" } );
        }
        else
        {
            // A blank path becomes "./" and a trailing dot gains a slash, so "" and "." both end
            // as "./" and return the current folder, and "a/.." becomes "a/../" and takes the
            // relative branch below.
            path = ( path.trim().equals( "" ) ) ? "./" : path;
            path = ( path.endsWith( "." ) ) ? path + "/" : path;
        }

        Folder dstFolder = null;
        Folder curFolder = null;

        try
        {
            // Because "../" contains "./", paths with either '.' or '..' components come here; for
            // example "../x" matches at index 1.
            if ( path.indexOf( "./" ) != -1 )
            {
                dstFolder = (Folder) dispatcher.submit( new GetCurrentFolderCommand() );
                if ( path.equals( "./" ) || path.equals( "." ) )
                {
                    return dstFolder;
                }
                else
                {
                    return dstFolder = getRelativeFolder( dispatcher, dstFolder, path );
                }
            }
            else
            {
                return dstFolder = (Folder) dispatcher.submit( new GetFolderByPathCommand( path ) );
            }
        }
        catch ( ObjectNotFoundException e )
        {
            // Any dot in the path triggers the retry. For example, a name "v1.2" that is not found
            // by direct path is looked up again as a walk from the current folder.
            if ( path.lastIndexOf( ".." ) != -1 || path.lastIndexOf( "." ) != -1 )
            {
                curFolder = (Folder) dispatcher.submit( new GetCurrentFolderCommand() );
                return dstFolder = getRelativeFolder( dispatcher, curFolder, path );
            }
            else
            {
                throw e;
            }
        }
        finally
        {
            // The relative walk leaves the last folder it reached as current. With
            // useCurrentOnFailure and no retry, the resolved folder is set current again. With
            // useCurrentOnFailure after a retry, the folder the walk reached stays current.
            // Without it, only the retry path restores curFolder, the folder that was current
            // before that walk.
            if ( useCurrentOnFailure )
            {
                if ( curFolder == null )
                {
                    dispatcher.submit( new SetFolderCommand( dstFolder ) );
                }
            }
            else
            {
                if ( curFolder != null )
                {
                    dispatcher.submit( new SetFolderCommand( curFolder ) );
                }
            }
        }
    }

    /**
     * Walks the path one component at a time from dstFolder, submitting SetFolderCommand after
     * each step and using the folder it returns, so the dispatcher's current folder moves with the
     * walk. A leading '/' first makes the root current and is stripped. StringTokenizer drops
     * empty components, '.' is skipped, '..' moves to the parent by identifier, and any other name
     * is fetched with GetFolderByPathCommand. Example: from /a/b, "../c" moves to /a and then to
     * c.
     */
    private static Folder getRelativeFolder( CommandDispatcher dispatcher, Folder dstFolder, String path )
        throws BaseException
    {
        Folder tFolder = dstFolder;

        if ( path.charAt( 0 ) == '/' )
        {
            Folder f = (Folder) dispatcher.submit( new GetFolderByPathCommand( "/" ) );
            tFolder = (Folder) dispatcher.submit( new SetFolderCommand( f ) );
            path = path.substring( 1 );
        }

        Folder t = null;
        StringTokenizer values = new StringTokenizer( path, "/" );
        for ( ; values.hasMoreTokens(); )
        {
            String name = values.nextToken();
            if ( name.equals( "." ) )
            {
                continue;
            }
            else if ( name.equals( ".." ) )
            {
                Identifier id = tFolder.getParentFolder();
                // At the root there is no parent, so '..' fails with PUB_016 instead of staying
                // put.
                if ( id == null )
                {
                    throw new BaseException( "publisher", "PUB_016",
                        PublisherConst.NULL_LIST );
                }
                t = (Folder) dispatcher.submit( new GetContainerCommand( id, Folder.class ) );
            }
            else
            {
                // The bare name is looked up after the previous step has made its folder current.
                t = (Folder) dispatcher.submit( new GetFolderByPathCommand( name ) );
            }
            // tFolder must come from this call so that the next '..' reads the parent of the
            // folder just reached.
            tFolder = (Folder) dispatcher.submit( new SetFolderCommand( t ) );
        }
        return tFolder;
    }

    /**
     * Returns null for the null uuid without submitting a command. A BadParameterException goes to
     * CommonIdlUtility.convertException, and null is returned only if that call comes back without
     * throwing.
     */
    public static Folder fetchFolder( CommandDispatcher dispatcher, Uuid id )
        throws BaseException
    {
        if ( id.equals( PublisherConst.NULL_UUID ) )
        {
            return null;
        }
        try
        {
            return (Folder) dispatcher.submit( new GetContainerCommand( id, Folder.class ) );
        }
        catch ( BadParameterException e )
        {
            CommonIdlUtility.convertException( e );
            return null;
        }
    }

    /**
     * Delegates to the publisher context, passing its request context.
     */
    public static SearchResult[] getCategoryChildren( CommandDispatcher dispatcher,
                                                      PrefetchAdvice advice,
                                                      Uuid id,
                                                      Boolean recursion,
                                                      Boolean files,
                                                      Uuid[] typeIds )
        throws BaseException
    {
        PublisherContext pc = dispatcher.getPublisherContext();
        return pc.getCategoryChildren( pc.getRequestContext(), advice, id, recursion, files, typeIds );
    }

    /**
     * Builds the info from the folder's id and name, then fills in the rest through updateInfo at
     * the given advice.
     */
    public CategoryImpl( CommandDispatcher dispatcher, PrefetchAdvice advice, Folder folder )
        throws BaseException
    {
        this( dispatcher, folder, new CategoryInfo( folder.getIdentifier(), folder.getName() ) );
        updateInfo( advice );
    }

    /**
     * Holds the MiniFolder as given, without cloning it or calling updateInfo, so the info carries
     * only id and name.
     */
    public CategoryImpl( CommandDispatcher dispatcher, MiniFolder folder )
        throws BaseException
    {
        super( dispatcher, folder, new CategoryInfo( folder.getIdentifier(), folder.getName() ) );
    }

    /**
     * A null folder passes through as null, so the constructors can accept a missing folder.
     */
    public static Folder cloneFolder( Folder folder )
    {
        return ( folder != null ) ? (Folder) folder.clone() : null;
    }

    /**
     * Holds a clone, so changes made by update touch the copy and not the caller's folder.
     */
    public CategoryImpl( CommandDispatcher dispatcher, Folder folder, CategoryInfo info )
        throws BaseException
    {
        super( dispatcher, cloneFolder( folder ), info );
    }

    /**
     * Fetches the folder by the info's id; for the null uuid the held folder is null.
     */
    public CategoryImpl( CommandDispatcher dispatcher, CategoryInfo info )
        throws BaseException
    {
        this( dispatcher, fetchFolder( dispatcher, info.getIdentifier() ), info );
    }

    void updateInfo( PrefetchAdvice advice )
        throws BaseException
    {
        super.updateInfo( advice );
        CategoryInfo info = (CategoryInfo) getInfo();
    }

    /**
     * Copies the editable info fields onto the held folder, so they are in place when the
     * superclass update runs.
     */
    public void update()
        throws BaseException
    {
        CategoryInfo info = (CategoryInfo) getInfo();
        Folder folder = getTAPIFolder();
        folder.setAutoDelete( info.getAutoDelete() );
        folder.setDescription( info.getDescription() );
        folder.setBrowsable( info.getBrowsable() );
        folder.setExpiration( info.getExpirationDate() );
        super.update();
    }

    /**
     * Submits a container delete for the held folder; removeChildCategories calls this for each
     * child category after that category's own children are gone.
     */
    public void delete()
        throws BaseException
    {
        m_dispatcher.submit( new DeleteContainerCommand( getTAPIFolder() ) );
    }

    /**
     * Creates a folder named from the info and holds the returned folder. update then pushes the
     * remaining info fields to it, and updateInfo refreshes the info so that getIdentifier returns
     * the new folder's id. update must follow setTransferable, since it writes into getTAPIFolder.
     */
    public Uuid create( PrefetchAdvice advice )
        throws BaseException
    {
        CategoryInfo info = (CategoryInfo) getInfo();
        Folder folder = (Folder) m_dispatcher.submit( new CreateFolderCommand( info.getName() ) );
        setTransferable( folder );
        update();
        updateInfo( advice );
        return getIdentifier();
    }

    public Folder getTAPIFolder()
    {
        return (Folder) getTransferable();
    }

    public void setFavorite( Subject sub )
        throws BaseException
    {
        throw new RuntimeException( "not implemented" );
    }

    public void setFavorite( Subject[] sub )
        throws BaseException
    {
        throw new RuntimeException( "not implemented" );
    }

    public void removeFavorite( Subject sub )
        throws BaseException
    {
        throw new RuntimeException( "not implemented" );
    }

    public void removeFavorite( Subject[] sub )
        throws BaseException
    {
        throw new RuntimeException( "not implemented" );
    }

    /**
     * Fetches "/" and wraps it with partial prefetch; the current folder is not changed here.
     */
    public Category getRoot()
        throws BaseException
    {
        return new CategoryImpl( m_dispatcher, PrefetchAdvice.PARTIAL,
            (Folder) m_dispatcher.submit( new GetFolderByPathCommand( "/" ) ) );
    }

    /**
     * Same as getRoot, for the fixed path "/System".
     */
    public Category getSystemCategory()
        throws BaseException
    {
        return new CategoryImpl( m_dispatcher, PrefetchAdvice.PARTIAL,
            (Folder) m_dispatcher.submit( new GetFolderByPathCommand( "/System" ) ) );
    }

    public void copyFiles( String path )
        throws BaseException
    {
        throw new RuntimeException( "not implemented" );
    }

    public void copyFiles( String path, boolean subCategories, boolean overwrite )
        throws BaseException
    {
        throw new RuntimeException( "not implemented" );
    }

    public void copyFiles( String dest, boolean subCategories, boolean respectPermissions, boolean overwrite )
        throws BaseException
    {
        throw new RuntimeException( "not implemented" );
    }

    public void copyFiles( String[] paths, boolean copyObjects )
        throws BaseException
    {
        throw new RuntimeException( "not implemented" );
    }

    public void copyFiles( String[] src, boolean copyObjects, boolean catFilesFirst, boolean respectPermissions )
        throws BaseException
    {
        throw new RuntimeException( "not implemented" );
    }

    /**
     * Deletes everything below this category but keeps the category itself. One descriptor, scoped
     * to this category with recursion on and null for expired and browsable, is searched four
     * times. Only the object types change between passes: the first output set, the second output
     * set, the job types, then an empty type list. Each pass deletes its hits before the next
     * search runs, and child categories are removed last.
     */
    public void deleteTree()
        throws BaseException
    {
        SearchDescriptorImpl searchDescriptor = new SearchDescriptorImpl( m_dispatcher );
        searchDescriptor.setCategory( getIdentifier(), true );
        searchDescriptor.setExpired( null );
        searchDescriptor.setBrowsable( null );

        PublisherContext pc = m_dispatcher.getPublisherContext();
        // These settings stay on the reused descriptor for all four passes.
        searchDescriptor.setGroupJobAndOutput( true );
        searchDescriptor.setResolveCollections( 2 );

        searchDescriptor.setObjectTypes( s_outputTypes );
        SearchResultInfo[] infoObjects = (SearchResultInfo[]) pc.search( pc.getRequestContext(), PrefetchAdvice.PARTIAL,
            (SearchDescriptorInfo) searchDescriptor.getInfo() );
        deleteChildObjects( pc, infoObjects );

        searchDescriptor.setObjectTypes( s_outputTypes2 );
        infoObjects = (SearchResultInfo[]) pc.search( pc.getRequestContext(), PrefetchAdvice.PARTIAL,
            (SearchDescriptorInfo) searchDescriptor.getInfo() );
        deleteChildObjects( pc, infoObjects );

        searchDescriptor.setObjectTypes( s_jobTypes );
        infoObjects = (SearchResultInfo[]) pc.search( pc.getRequestContext(), PrefetchAdvice.PARTIAL,
            (SearchDescriptorInfo) searchDescriptor.getInfo() );
        deleteChildObjects( pc, infoObjects );

        searchDescriptor.setObjectTypes( s_allTypes );
        infoObjects = (SearchResultInfo[]) pc.search( pc.getRequestContext(), PrefetchAdvice.PARTIAL,
            (SearchDescriptorInfo) searchDescriptor.getInfo() );
        deleteChildObjects( pc, infoObjects );

        removeChildCategories( pc, getIdentifier() );
    }

    /**
     * Deletes each non-category result that implements Updateable, writing a debug message first;
     * other types are only warned about, and categories are left for removeChildCategories. A
     * ContainerNotFoundException for one entry is logged and the loop moves on, so an object
     * already removed by an earlier pass does not stop the rest. Any other exception ends the
     * loop.
     */
    void deleteChildObjects( PublisherContext pc, SearchResultInfo[] infoObjects )
        throws BaseException
    {
        BusinessObjectImpl businessObject = null;
        SearchResultInfo object = null;
        for ( int i = 0; i < infoObjects.length; i++ )
        {
            try
            {
                object = infoObjects[i];
                businessObject = PublisherIDLUtility.convert( m_dispatcher, object.getDataObject() );
                if ( !( businessObject instanceof Category ) )
                {
                    if ( businessObject instanceof Updateable )
                    {
                        if ( log.isDebugEnabled() )
                        {
                            pc.getLogWriter().writeMessage( 0, "PUB_009", new String[]
                                { "delete", businessObject.getIdentifier().toString() } );
                        }
                        ( (Updateable) businessObject ).delete();
                    }
                    else
                    {
                        if ( log.isWarnEnabled() )
                        {
                            pc.getLogWriter()
                              .writeMessage(
                                  2,
                                  "PUB_000",
                                  new String[]
                                  { "unable to delete obj: "
                                      + businessObject.getIdentifier().toString() + " type: "
                                      + businessObject.getClass().getName() } );
                        }
                    }
                }
            }
            catch ( ContainerNotFoundException e )
            {
                log.debug( "Object " + infoObjects[i].getName()
                           + " could not be be deleted because it does not exist. Uuid: "
                           + infoObjects[i].getIdentifier() );
            }
        }
    }

    /**
     * Recursively deletes the categories below categoryId, depth first: each child category is
     * emptied before it is deleted itself, and a call for this category's own id removes only its
     * children. Children that are not categories are logged as errors and left in place.
     */
    private void removeChildCategories( PublisherContext pc, Uuid categoryId )
        throws BaseException
    {
        boolean self = categoryId.equals( getIdentifier() );
        // The category is loaded before its children are removed, so it can be deleted after the
        // loop.
        CategoryImpl category = ( self ) ? this : getCategory( m_dispatcher, PrefetchAdvice.FULL, categoryId, false );

        long startT = System.currentTimeMillis();
        SearchResultInfo[] children = (SearchResultInfo[]) pc.getCategoryChildren( pc.getRequestContext(),
            PrefetchAdvice.FULL, categoryId, null, null, new Uuid[0] );
        for ( int i = 0; i < children.length; i++ )
        {
            if ( children[i].getDataObject().discriminator() == IPortalObjectEnum.CATEGORY )
            {
                removeChildCategories( pc, children[i].getIdentifier() );
            }
            else
            {
                log.error( "child["
                           + i
                           + "]: "
                           + children[i].getIdentifier()
                           + " type: "
                           + children[i].getObjectType() );
            }
        }
        // Skipping self keeps deleteTree from removing the category it was called on.
        if ( !self )
        {
            category.delete();
        }
    }

    /**
     * Converts each ObjectType to its identifier and asks the publisher context for this
     * category's children; an empty objTypes gives an empty id array.
     */
    public SearchResult[] getChildren( PrefetchAdvice advice, Boolean recurse, Boolean dynamic, ObjectType[] objTypes )
        throws BaseException
    {
        Uuid[] ids = new Uuid[objTypes.length];
        for ( int i = 0; i < ids.length; i++ )
        {
            ids[i] = objTypes[i].getIdentifier();
        }
        PublisherContext pc = m_dispatcher.getPublisherContext();
        return pc.getCategoryChildren( pc.getRequestContext(), advice, getIdentifier(), recurse, dynamic, ids );
    }

    /**
     * Makes the held folder the dispatcher's current folder, which later relative paths in
     * fetchFolder start from.
     */
    public void setActive()
        throws BaseException
    {
        m_dispatcher.submit( new SetFolderCommand( getTAPIFolder() ) );
    }
}
