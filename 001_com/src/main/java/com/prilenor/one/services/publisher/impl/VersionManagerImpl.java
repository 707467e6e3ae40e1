package com.prilenor.one.services.publisher.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.info.VersionInfo;
import com.prilenor.one.utils.SimpleUtility;
import com.garsaza.transformer.CVersion;
import com.garsaza.transformer.ChangePropertiesCommand;
import com.garsaza.transformer.ContainerNotFoundException;
import com.garsaza.transformer.ContainerVersion;
import com.garsaza.transformer.ControlledContainer;
import com.garsaza.transformer.DataContainerVersion;
import com.garsaza.transformer.DeleteVersionCommand;
import com.garsaza.transformer.GetContainerCommand;
import com.garsaza.transformer.GetMiniContainerByVersionNumberCommand;
import com.garsaza.transformer.GetMiniContainersCommand;
import com.garsaza.transformer.MiniVersionedContainer;
import com.garsaza.transformer.ModifyVersionCommand;
import com.garsaza.transformer.ResultVector;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.Version;
import com.garsaza.transformer.Versionable;

import java.io.File;
import java.util.ArrayList;

/**
 * Self-refreshing version manager implementation.  The version information is
 * loaded on first use and cached in an ArrayList.
 */
class VersionManagerImpl implements PublisherConst {

    private static Log log =
            Log.getLog(VersionManagerImpl.class);
    CommandDispatcher m_dispatcher;
    PublisherVersionable   m_versionable;
    ArrayList              m_elements;
    /**
     * -1 means the version data is not loaded. loadVersionData sets it to 0 only after m_elements
     * is filled, and index 0 is then the highest version ID.
     */
    int                    m_active = -1;

    // Constructors
    public VersionManagerImpl(CommandDispatcher dispatcher,
                              PublisherVersionable versionable)
                              throws BaseException {
        m_dispatcher = dispatcher;
        m_versionable = versionable;
        m_elements = new ArrayList();       // Do initial population later
    }

    // Version Manager-specific Methods
    public int getActiveVersion() {
        // This loads the data lazily. A load failure is only logged and m_active stays -1, so
        // callers that index m_elements with the result throw IndexOutOfBoundsException.
        if(m_active == -1) {
            try {loadVersionData();}
            catch (BaseException e) {
                log.error(e);
            }
        }
        return m_active;
    }

    Version getActiveTAPIVersion() {
        int which = getActiveVersion();
        return ((VersionItem) m_elements.get(which)).m_version;
    }

    Version findTAPIVersion(int number) {
        getActiveVersion(); //if the version data hasn't been loaded, it does it here
        for(int i=0; i < m_elements.size(); i++) {
            VersionItem vItem = (VersionItem) m_elements.get(i);
            if(vItem.m_version.getID() == number) {
                return vItem.m_version;
            }
        }
        return null; //not found
    }

    /**
     * Marks the version at the given index as the active version, in terms
     * of calls to this object.
     */
    public com.prilenor.one.services.publisher.Version setActiveVersion(int which) throws BaseException {
        // getVersionCount loads the data first, so the bound is the cached list size. For example,
        // with 3 versions, indexes 0 to 2 pass and 3 throws.
        if(which > getVersionCount() - 1)
            throw new IndexOutOfBoundsException(which + "");
        m_active = which;
        return new VersionImpl(m_dispatcher,getTAPIContainerVersion());
    }

    static Versionable fetchVersionable(CommandDispatcher dispatcher,
                                        Uuid uuid)
            throws BaseException {

        // NULL_UUID returns null without submitting any command.
        if(uuid.equals(NULL_UUID)) {
            return null;
        }
        GetContainerCommand cmd = new GetContainerCommand(uuid.toString());
        return (Versionable) dispatcher.submit(cmd);
    }

    ContainerVersion getTAPIContainerVersion() throws BaseException {
        int which = getActiveVersion();
        return ((VersionItem) m_elements.get(which)).m_cv;
    }

    ContainerVersion getTAPIContainerVersion(Version v) throws BaseException {
        getActiveVersion();
        for(int i=0; i<m_elements.size(); i++) {
            VersionItem vItem = (VersionItem) m_elements.get(i);
            // Entries are matched by version ID, not by object identity.
            if(vItem.m_version.getID() == v.getID()) {
                return vItem.m_cv;
            }
        }
        // If no cached version has that ID, a ContainerNotFoundException is thrown, wrapped in a
        // BaseException.
        throw new BaseException("publisher", new ContainerNotFoundException());
    }

    void loadVersionData() throws BaseException {
        int which = -1;
        // This resets first, so if a fetch below throws, the manager stays marked unloaded and the
        // next access retries the whole load.
        m_active = which;
        // The versionable's container is refreshed before its versions are read.
        m_versionable.setTransferable(
                m_dispatcher.submit(
                        new GetContainerCommand(
                                m_versionable.getTAPIControlledContainer().
                                        getUuid().toString())));

        Version[] tapiList = fetchTAPIVersions();
        m_elements = new ArrayList(tapiList.length);
         for(int i=0; i< tapiList.length ; i++) {
             m_elements.add(
                    new VersionItem(tapiList[i],
                             fetchTAPIContainerVersion(tapiList[i])));
        }
        // After sortVersions, index 0 is the version with the highest ID.
        m_active = 0;
    }

    /**
     * Gets the TAPI ContainerVersion of the given version by looking up the
     * mini container with GetMiniContainerByVersionNumberCommand and then
     * fetching the full container for that version.
     */
    private ContainerVersion fetchTAPIContainerVersion(Version v)
        throws BaseException {
        try {
            MiniVersionedContainer mc = null;
            GetMiniContainerByVersionNumberCommand cmd =
                new GetMiniContainerByVersionNumberCommand();
            cmd.setUUID( m_versionable.getTAPIControlledContainer().
                            getIdentifier().toString());
            // The version ID is passed as the version number.
            cmd.setVersionNumber(v.getID());
            cmd.setResolveLinks(true);
            mc = (MiniVersionedContainer)m_dispatcher.submit(cmd);
            CVersion cv = mc.getContainerVersion(v).getCVersion();
            // Each version costs two dispatcher round trips, so a full load with N versions
            // submits 2N+2 commands. For example, 5 versions cost 12 commands.
            Versionable full =
                (Versionable) m_dispatcher.submit(
                        new GetContainerCommand(cv.
                                getIdentifier().toString(),cv.getVersion().getID()));
                        //Grab the container with the specific version id,
                        //instead of the active version
            return full.getContainerVersion(v);
        } catch (TransformerException e) {
            throw new BaseException("publisher",e);
        }
    }


    /**
     * Return the versions in order
     */
    ContainerVersion[] getTAPIContainerVersions() throws BaseException {
        getActiveVersion();
        ContainerVersion[] list = new ContainerVersion[m_elements.size()];
        for(int i=0; i<list.length; i++)  {
            list[i] = ((VersionItem)m_elements.get(i)).m_cv;
        }
        return list;
    }

    /**
     * Return the versions in order
     */
    Version[] getTAPIVersions() throws BaseException {
        getActiveVersion();
        Version[] list = new Version[m_elements.size()];
        for(int i=0; i<list.length; i++)  {
            list[i] = ((VersionItem)m_elements.get(i)).m_version;
        }
        return list;
    }

    private Version[] fetchTAPIVersions() throws BaseException {
        GetMiniContainersCommand cmd = new GetMiniContainersCommand();

        cmd.setUUID(m_versionable.getTAPIControlledContainer().
                       getIdentifier().toString());
        cmd.setMaxVersions(GetMiniContainersCommand.RETURN_ALL_VERSIONS); // all versions
        // The order requested here is not relied on, because sortVersions reorders the result.
        cmd.setSortOrder(GetMiniContainersCommand.ORDER_BY_CREATION_DATE);
        cmd.setClientFilename(true);

        ResultVector vec = (ResultVector)m_dispatcher.submit(cmd);
        // Only the first element of the result vector is read; it is taken to hold this
        // container's versions.
        return sortVersions(((MiniVersionedContainer)vec.elementAt(0)).
                             getVersions());
    }

    // Arrange by descending ID; empties the given array
    private  Version[] sortVersions(Version[] tree) {
        // This is a selection sort of O(n²). For example, IDs {2,5,3} become {5,3,2} and every
        // slot of tree ends null. Equal IDs keep their original relative order because the
        // comparison is strict.
        Version[] v = new Version[tree.length];
        for (int i = 0; i < v.length; i++) {
            int max = Integer.MIN_VALUE;
            int id = -1;
            for (int j = 0; j < tree.length; j++) {
                if (tree[j] != null && tree[j].getID() > max) {
                  max = tree[j].getID();
                  id = j;
                }
            }
            v[i] = tree[id];
            tree[id] = null;
        }
        return v;
    }

    /**
     * Deletes the specified version if it is flagged as deleted, otherwise
     * applies the given properties to it.
     */
    protected
    void updateVersionProperties(VersionInfo vi, Version version) throws BaseException
    {
          if(vi.getDeleted()) {
            ContainerVersion cv = getTAPIContainerVersion(version);
            deleteVersion(cv);
          }
          else {
            ContainerVersion cv = m_versionable.updateVersionProperties(vi, version);
            //the data file is removed once the modification has been submitted
            File zipFile = null;
            // The file is captured before the submit. If submit throws, the file is not deleted.
            if(cv instanceof DataContainerVersion) {
                 zipFile = ((DataContainerVersion)cv).getFileData();
            }
            ContainerVersion ret = (ContainerVersion)m_dispatcher.submit(
               new ModifyVersionCommand(cv));
            if(zipFile!=null) {
                SimpleUtility.deleteFile(zipFile, "VersionManagerImpl.updateVersionProperties()");
            }
	    // With refresh false, the cached entry is replaced by the returned version, with no reload
	    // unless the data was never loaded.
	    refreshTAPIContainerVersion(ret, version, false);
	  }
	  // Flags are cleared after either a delete or an update, and only if neither threw.
	  vi.clearFlags();
    }

    // Replaces the cached ContainerVersion of the given version, reloading
    // the version data first if it isn't loaded yet or a refresh is requested.
    void refreshTAPIContainerVersion(ContainerVersion cv, Version v, boolean refresh) throws BaseException
    {
       if(m_active == -1 || refresh) {
            // This keeps the caller's active index across the reload, which would otherwise reset
            // it to 0.
            int prev = m_active;
            loadVersionData();
            if(prev != -1) {
                m_active = prev;
            }
            if(refresh) {
                // On a forced refresh the passed cv is ignored and fetched again.
                cv = fetchTAPIContainerVersion(v);
            }
       }
       for(int i=0; i< m_elements.size(); i++) {
            VersionItem vItem = (VersionItem) m_elements.get(i);
            if(vItem.m_version.getID() == v.getID()) {
                vItem.m_cv = cv;
                return;
            }
        }
       //Not cached yet, so add it
       m_elements.add(new VersionItem(v, cv));
    }


    int getVersionCount() throws BaseException {
        getActiveVersion();
        return m_elements.size();
    }

    // Submits the container's properties and keeps the returned state.
    void update() throws BaseException {
        // The returned container replaces the versionable's state, so later reads see what the
        // dispatcher applied.
        ControlledContainer cc = m_versionable.getTAPIControlledContainer();
        Transferable updated =
            m_dispatcher.submit(new ChangePropertiesCommand(cc));
        m_versionable.setTransferable(updated);
    }



    /**
     * @return this content object's active version.
     */
    VersionImpl __getActiveVersion() throws BaseException {
        return new VersionImpl(m_dispatcher, getTAPIContainerVersion());
    }

    void deleteVersion(final ContainerVersion cv) throws BaseException {
        ControlledContainer cc = (ControlledContainer)m_versionable.
            getTAPIVersionable();
        // The UUID is read before the delete so the container can be fetched again afterwards.
        Uuid uuid = cc.getUuid();
        m_dispatcher.submit(new DeleteVersionCommand(cv));
        // refresh the versionable
        m_versionable.setTransferable(
            (Transferable)fetchVersionable(m_dispatcher, uuid));

        // Now, remove from the cache

          for(int i=0; i< m_elements.size(); i++) {
            // This removes only the first cached entry with the same version ID. m_active moves
            // back by one if that entry was at or before it.
            if((((VersionItem) m_elements.get(i))).m_version.
                getID() == cv.getCVersion().getVersion().getID()) {
                m_elements.remove(i);
                if(i <= m_active && m_active > 0) {
                    m_active--;
                }
                return;
            }
        }
    }

    /**
    * Tiny class to pair a Version with its ContainerVersion.
    */
    class VersionItem {
        Version m_version;
        ContainerVersion m_cv;

        VersionItem(Version v, ContainerVersion cv) {
            m_version = v;
            m_cv = cv;
        }
    }
}
