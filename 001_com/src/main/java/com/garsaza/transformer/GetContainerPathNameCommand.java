/*
 * Command that turns one or more containers, given as ControlledContainer objects, Identifiers or
 * UUID strings, into ContainerPathName results holding a slash-separated path from the root. Every
 * constructor and refresh overload wraps its input into the ResultVector m_list, which is the only
 * field marshal sends. On execute, each element is resolved with one shared ContainerIDQuery that
 * walks parent-folder links upward, reading and filling FolderPathCache so that later walks can
 * stop at a folder whose path is already known. The query is closed when the loop ends, even on
 * error.
 */
package com.garsaza.transformer;

import java.io.File;
import java.util.Vector;

/**
  * Returns the path to a container or list of containers.
  * <p>
  * This command finds the folder path from the root folder (<code>/</code>) to the folder
  * specified in the <code>root</code> container specified in the <code>GetContainerPathNameCommand</code>
  * object.  If you put a list of root folders into the <code>GetContainerPathNameCommand</code>
  * object, it returns a list of <code>ContainerPathName</code> objects. Call the <code>size</code>
  * method to determine the number of elements in the list.
  * <hr>
  */
public class GetContainerPathNameCommand extends RepositoryCommand
{
    /**
     * Holds the Class from which className is derived; it is loaded when the class is first
     * initialised.
     */
    static Class cachedClass;

    /**
     * Used as the first message argument of ContainerNotFoundException.
     */
    private static final String className = (cachedClass == null ? (cachedClass = loadClass("com.garsaza.transformer.GetContainerPathNameCommand")) : cachedClass).getName();

    /**
     * Elements may be ControlledContainer or Identifier; execute handles these two kinds.
     */
    private ResultVector m_list;
    private CommonServices m_cs;
    /**
     * Path separator; paths are also split with a literal '/' elsewhere in this class, so the two
     * must agree.
     */
    private static String m_delim = "/";
    // in the agent only (UUIDQueryUtil): a path of a container that is no folder ends at its folder
    private boolean m_removeFileName = false;

    public void setRemoveFileName(boolean removeFileName)
    {
        m_removeFileName = removeFileName;
    }

    GetContainerPathNameCommand() { }

    public GetContainerPathNameCommand(ControlledContainer root)
    {
        refresh(root);
    }

    public GetContainerPathNameCommand(Identifier identifier)
    {
        refresh(identifier);
    }

    public GetContainerPathNameCommand(ResultVector list)
    {
        refresh(list);
    }

    /**
      * @param uuid UUID of container.
      *
      */
    public GetContainerPathNameCommand(String uuid)
    {
        refresh(uuid);
    }

    public GetContainerPathNameCommand(Vector containerIdentifiers)
    {
        refresh(containerIdentifiers);
    }

    private String buildPath(Identifier identifier, ContainerIDQuery containerIDQuery) throws TransformerException {

        // Collects names and separators from the container up towards the root; they are appended
        // back to front at the end.
        Vector pathElement = new Vector();
        StringBuffer path = new StringBuffer();
        String uuid = null;
        String folder_uuid = null;
        String parent_uuid = null;
        boolean is_folder = false;

        if(identifier != null) {
          uuid = identifier.toString();
          int ii = 0;

          // Instantiate FolderPathCache so its entries can be looked up.
          FolderPathCache folderPathCache = new FolderPathCache();
          // A cached hit returns the full path directly and skips the walk.
          String uuid_and_path = folderPathCache.lookupPathByUUID(uuid);
          if (uuid_and_path != null) {
            return uuid_and_path;
          }

          // Each pass looks up one container, records its name and a separator, then moves to its
          // parent; it stops at the root or at a parent whose path is cached.
          while(true) {
            if (!containerIDQuery.lookupByID(uuid)) {
              throw new ContainerNotFoundException("ErrorMessages", ErrorMessages.m_CONTAINER_NOT_FOUND,
                      new Object[] {className, "buildPath", uuid});
            }
            // Only the first container decides which folder gets cached: itself if it is a folder,
            // otherwise its parent folder.
            if (ii == 0) {
              is_folder = containerIDQuery.isFolder();
              if (is_folder == true) {
                folder_uuid = uuid;
              } else {
                folder_uuid = containerIDQuery.getParentFolderUUID();
              }
            }
            parent_uuid = containerIDQuery.getParentFolderUUID();

            // The root contributes no name, so a path begins with the separator before its
            // top-level child.
            if(parent_uuid == null) {
              // We have reached root.
              break;
            }

            pathElement.addElement(containerIDQuery.getContainerName());
            pathElement.addElement(m_delim);

            // A cached parent path such as /A is added last so that it ends up first, giving /A +
            // / + C.
            if ((uuid_and_path = folderPathCache.lookupPathByUUID(parent_uuid)) != null) {
                pathElement.addElement(uuid_and_path);
                break;
            }
            uuid = parent_uuid;
            ii++;
          }

          // Build the pathname.
          for (ii = pathElement.size()-1; ii >= 0; ii--) {
            path.append((String)(pathElement.elementAt(ii)));
          }
          uuid_and_path = path.toString();
          if (is_folder) {
            folderPathCache.addEntry(folder_uuid, uuid_and_path);
          } else {
            // For a non-folder the last segment is dropped, so /A/C caches /A under folder A's
            // UUID.
            folderPathCache.addEntry(folder_uuid, uuid_and_path.substring(0, uuid_and_path.lastIndexOf('/')));
          }
        }
        // Returns an empty string when identifier is null; the root itself also yields an empty
        // path.
        return path.toString();
    }

    public Transferable execute() throws TransformerException {
        return (Transferable) null;
    }

    public Transferable execute(CommonServices cs)
         throws TransformerException {

        m_cs = cs;
        ResultVector list = new ResultVector();

        // A null or empty list gives an empty result without opening a query.
        if(m_list == null || m_list.size() == 0) {
            return list;
        }

        ContainerIDQuery cidq = new ContainerIDQuery(cs);

        try {
            ContainerPathName cpn;
            for(int ii = 0; ii < m_list.size(); ii ++) {
                Object obj = m_list.elementAt(ii);

                // Anything that is not a ControlledContainer is cast to Identifier; a wrong type
                // raises ClassCastException, which is reported below as an invalid list element.
                if (obj instanceof ControlledContainer) {
                  cpn = getContainerPathName((ControlledContainer)obj, cidq);
                } else {
                  cpn = getContainerPathName((Identifier)obj, cidq);
                }
                // With m_removeFileName set, a non-folder's path is cut back to its folder: /A/C
                // becomes /A, and /C (end is 0) becomes /.
                if (m_removeFileName && cidq.lookupByID(cpn.getIdentifier().toString()) && !cidq.isFolder()) {
                  String path = cpn.getFullPathName();
                  int end = path.lastIndexOf('/');
                  cpn = new ContainerPathName(cpn.getIdentifier(), end > 0 ? path.substring(0, end) : m_delim);
                }
                list.addElement(cpn);
            }
        }
        catch(ClassCastException e) {
            throw new TransformerException("ErrorMessages", ErrorMessages.m_INVALID_LIST_ELEMENT_TYPE);
        } finally {
            // The query is closed whether the loop finishes or throws.
            cidq.close();
        }

        return list;
    }


    ContainerPathName getContainerPathName(ControlledContainer cc, ContainerIDQuery cidq)
        throws TransformerException {
        Identifier identifier;
        String     path;
        // A container with no parent folder is treated as the root and gets / without a query.
        if (cc.getParentFolder() == null) {
          return new ContainerPathName(cc.getIdentifier(), new String(m_delim));
        }
        identifier = cc.getIdentifier();
        path = buildPath(identifier, cidq);
        return new ContainerPathName(identifier, path);
    }

    ContainerPathName getContainerPathName(Identifier identifier, ContainerIDQuery cidq)
        throws TransformerException {
        String     path = buildPath(identifier, cidq);
        // An empty path from buildPath, as for the root, is shown as /.
        if (path == null || path.length() == 0) {
          path = "/";
        }
        return new ContainerPathName(identifier, path);
    }

    public void marshal(TRCP trcp)
        throws Exception
    {
        // Only m_list is sent; m_removeFileName is not part of the marshalled data.
        super.marshal(trcp);
        // ResultVector used as a list:
        trcp.sendTransferable(m_list);
    }

    public void print(int level)
    {
        super.print(level);
        // ResultVector used as a list:
        Transferable.printTransferable(level+1, m_list, "m_list");
    }

    public void refresh(ControlledContainer root)
    {
        ResultVector rv = new ResultVector();
        rv.addElement(root);

        refresh(rv);
    }

    public void refresh(Identifier identifier)
    {
        ResultVector rv = new ResultVector();
        rv.addElement(identifier);

        refresh(rv);
    }

    public void refresh(ResultVector list)
    {
        m_list = list;
    }

    public void refresh(String uuid)
    {
        ResultVector rv = new ResultVector();
        // The string is wrapped in an Identifier, so execute takes the Identifier branch.
        rv.addElement(new Identifier(uuid));

        refresh(rv);
    }

    public void refresh(Vector containerIdentifiers)
    {
        ResultVector rv = new ResultVector();

        for(int ii = 0; ii < containerIdentifiers.size(); ii ++) {
            // Each element must be Transferable, or this cast throws ClassCastException before
            // execute is reached.
            rv.addElement((Transferable)containerIdentifiers.elementAt(ii));
        }

        refresh(rv);
    }

    public void unmarshal(TRCP trcp, File dir)
        throws Exception
    {
        super.unmarshal(trcp, dir);

        // ResultVector used as a list:
        m_list = (ResultVector) trcp.receiveTransferable(dir);
    }

    /**
     * Loads the class with the given name, turning a missing class
     * into a <code>NoClassDefFoundError</code>.
     */
    static Class loadClass(String name)   {
      try {
        return Class.forName(name);
      } catch(ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());
      }
    }
}
