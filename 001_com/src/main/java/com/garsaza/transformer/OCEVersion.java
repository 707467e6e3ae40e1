/*
 * Represents one version of an OCE container and adds no state to DataContainerVersion. Its
 * update, create and delete calls each build a new OCEStorage and call the single-argument storage
 * method, which opens its own transaction for modify and create. marshal, unmarshal and print
 * defer wholly to the superclass, so the wire form is the same.
 */
package com.garsaza.transformer;

import java.io.File;
import java.util.Date;

/**
 * This object encapsulates information about a specific version of
 * a single logical data container.
 */
public class OCEVersion extends DataContainerVersion  {

    public OCEVersion() {
        super();
    }

    OCEVersion(Version version,
		          Date dateCreated,
		          Date dateLastModified,
		          Date expiration,
		          int publisher_rating,
		          String clientFilename ,
		          long fileSize ,
                          boolean extendedFileSystemURL,
		          String fileSystemURL)
      throws BadParameterException
    {
      // All fields, including the possibly null dates and URL, are handled by the superclass
      // constructor, which may throw BadParameterException.
      super(version, dateCreated, dateLastModified, expiration,
            publisher_rating, clientFilename, fileSize, extendedFileSystemURL,
            fileSystemURL);
    }

    protected ContainerVersion update(CommonServices cs) throws TransformerException
    {
      OCEStorage m_container_storage = new OCEStorage(cs);
      // Returns this same version object after storage writes it.
      return m_container_storage.modifyVersion(this);
    }

    protected ContainerVersion create(CommonServices cs) throws TransformerException
    {
      //TODO does this ever get called, or are all creates created in the
      //OCE class? Is this ever used?
      OCEStorage m_container_storage = new OCEStorage(cs);
      // Returns this object, since createVersion hands back the version it was given.
      return m_container_storage.createVersion(this);
    }
    

    protected void delete(CommonServices cs) throws TransformerException
    {
        //TODO does this ever happen or are all deletes rooted out of oce?
      OCEStorage m_container_storage = new OCEStorage(cs);
      m_container_storage.deleteVersion(this);
    }

    /**
     * Marshal the contents of this OCEVersion over the network equipment.
     * <p>
     * @param trcp
     * @exception java.lang.Exception
     */
    public void marshal (TRCP trcp)
      throws java.lang.Exception
    {
        super.marshal(trcp);
    }


    /**
     * Un-Marshal the contents of this OCEVersion over the network equipment.
     * <p>
     * @param trcp
     * @param tmpdir
     * @exception java.lang.Exception
     */
    public void unmarshal (TRCP trcp, File tmpdir)
      throws java.lang.Exception
    {
        super.unmarshal(trcp, tmpdir);
    }


    public void print(int level)
    {
        super.print(level);
    }

    /**
    * Stores the name of the class "this".
    */
    private static String className = com.garsaza.transformer.OCEVersion.class.getName();

}
