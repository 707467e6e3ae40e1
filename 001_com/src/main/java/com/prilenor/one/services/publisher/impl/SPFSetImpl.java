/*
 * Wraps a transformer SPF file output collection as a publisher object, keeping the fetched
 * collection as the base class's transferable and mirroring its output references into an
 * SPFSetInfo. Constructors either fetch the full collection by UUID through the command dispatcher
 * or accept one already in hand, and those given prefetch advice then fill the info from that
 * collection. create builds a new collection from the versioned SPF named in the info, refetches
 * it and refreshes the info, so the getters it uses see the new collection. Each output getter
 * turns a referenced container version into a publisher Uuid, using the null UUID when the
 * reference is absent.
 */
package com.prilenor.one.services.publisher.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.InvalidArgumentException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.publisher.PortalEntityType;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.SPFSet;
import com.prilenor.one.services.publisher.info.SPFSetInfo;
import com.garsaza.transformer.BadParameterException;
import com.garsaza.transformer.CVersion;
import com.garsaza.transformer.ControlledContainer;
import com.garsaza.transformer.CreateSPFFileOutputCollectionCommand;
import com.garsaza.transformer.DeleteContainerCommand;
import com.garsaza.transformer.GetContainerCommand;
import com.garsaza.transformer.MetaType;
import com.garsaza.transformer.MiniDataContainerVersion;
import com.garsaza.transformer.MiniSPFFileOutputCollection;
import com.garsaza.transformer.SPFFileOutputCollection;
import com.garsaza.transformer.VersionedSPFFileCollection;

import java.util.Vector;

public class SPFSetImpl
    extends BaseObjectImpl 
    implements SPFSet, Createable
{
    
    /**
     * Used only by getHTMLObjects to record a bad parameter from the transformer.
     */
    private static Log log = Log.getLog(SPFSetImpl.class);

    /**
     * Fetches the full collection for the summary's UUID, then delegates to the constructor that
     * fills the info from it.
     */
    public SPFSetImpl(CommandDispatcher dispatcher, PrefetchAdvice advice, MiniSPFFileOutputCollection min)
        throws BaseException
    {
        this(dispatcher, advice, fetchOutputCollection(dispatcher, min.getUuid()));
    }
    

    /**
     * Builds the info from the summary's identifier and name without a fetch, and does not call
     * updateInfo, so no output references are copied into the info here.
     */
    public SPFSetImpl(CommandDispatcher dispatcher, MiniSPFFileOutputCollection min)
        throws BaseException
    {
        super(dispatcher, min, new SPFSetInfo(min.getIdentifier(), min.getName()));
    }
    

    public SPFSetImpl(CommandDispatcher dispatcher, PrefetchAdvice advice, SPFFileOutputCollection oc)
        throws BaseException
    {
        this(dispatcher, oc, new SPFSetInfo(oc.getIdentifier(), oc.getName()));
        // Runs after the delegated constructor has stored the collection, because updateInfo reads
        // it through getTAPISPFOutputCollection.
        updateInfo(advice);
    }

    public SPFSetImpl(CommandDispatcher dispatcher, SPFSetInfo info)
        throws BaseException
    {
        // If the info carries the null UUID, fetchOutputCollection returns null and the base is
        // built without a collection.
        this(dispatcher, fetchOutputCollection(dispatcher, info.getIdentifier()), info);
    }

    protected SPFSetImpl(CommandDispatcher dispatcher, SPFFileOutputCollection oc, SPFSetInfo info) 
        throws BaseException
    {
        super(dispatcher, oc, info);
    }

    public SPFFileOutputCollection getTAPISPFOutputCollection()
    {
        // Every getter below reaches the collection through this cast, so the transferable must be
        // an SPFFileOutputCollection.
        return (SPFFileOutputCollection) m_transferable;
    }

    public static SPFFileOutputCollection fetchOutputCollection(CommandDispatcher dispatcher, Uuid identifier) 
        throws BaseException
    {
        // The null UUID short-circuits to null with no dispatcher call; otherwise the container is
        // fetched by its string identifier and cast, so it must be an output collection.
        if (identifier.equals(PublisherConst.NULL_UUID)) return null;
        return (SPFFileOutputCollection) dispatcher.submit( 
            new GetContainerCommand(identifier.toString()));
    }

    void updateInfo(PrefetchAdvice advice) throws BaseException
    {
        SPFSetInfo info = (SPFSetInfo)getInfo();

        // Each setter copies one output reference from the current collection, so the transferable
        // must already be set; the base update runs last.
        info.setSPF(getSPF());
        info.setBQD(getBQD());
        info.setHP(getHP());
        info.setCSV(getCSV());
        info.setPostScript(getPostScript());
        info.setListing(getListing());
        info.setHTMLFrame(getHTMLFrame());
        info.setHTMLObjects(getHTMLObjects());
        info.setPDF(getPDF());
        info.setSecure(isSecure());
        info.setSecurityFile(getSecurityFile());
        super.updateInfo(advice);
    }

    
    /*
     * Service interface implementation
     */
    public void delete() throws BaseException
    {
        // Submits deletion of the held collection; the info is left as it is.
        m_dispatcher.submit(new DeleteContainerCommand(getTAPISPFOutputCollection()));
    }
    
    public Uuid create(PrefetchAdvice advice) throws BaseException
    {
        SPFSetInfo info = (SPFSetInfo)getInfo();
    
        // The input is the versioned SPF collection whose identifier the caller placed in the info
        // before calling create.
        VersionedSPFFileCollection createInput = 
            VersionedSPFSetImpl.fetchVersionedSPFFileCollection(m_dispatcher, info.getVersionedSPF());
        
        CreateSPFFileOutputCollectionCommand createOutputCollectionCmd =
            new CreateSPFFileOutputCollectionCommand(createInput);
        
        // The create command yields only a summary, so the full collection is fetched by its UUID
        // next.
        MiniSPFFileOutputCollection outputCollection = 
            (MiniSPFFileOutputCollection)m_dispatcher.submit(createOutputCollectionCmd);
        
        // Must come before updateInfo, which reads the outputs through the transferable and would
        // otherwise see the old or absent collection.
        setTransferable(
            fetchOutputCollection(m_dispatcher, outputCollection.getUuid()));
        
        update();
        updateInfo(advice);
        return getIdentifier();
    }

    /*
     * SPFSet interface implementation
     */

    public Uuid getVersionedSPF() throws BaseException
    {
        // An absent parent version gives the null UUID; otherwise the version's identifier is
        // carried over through its string form into a publisher Uuid.
        CVersion vCont = getTAPISPFOutputCollection().getSPFParentVersion();
        return (vCont == null) ? PublisherConst.NULL_UUID :
            new Uuid(vCont.getIdentifier().toString());
    }

    public Uuid getSPF() throws BaseException
    {
        MiniDataContainerVersion cont = null;
        return (cont == null) ? PublisherConst.NULL_UUID :
            new Uuid(cont.getCVersion().getIdentifier().toString());
    }

    public Uuid getBQD() throws BaseException
    {
        // Same pattern as the other single-output getters: a missing output maps to the null UUID,
        // a present one to the identifier of its container version.
        MiniDataContainerVersion bqd = getTAPISPFOutputCollection().getBQD();
        return (bqd == null) ? PublisherConst.NULL_UUID :
            new Uuid(bqd.getCVersion().getIdentifier().toString());
    }

    public Uuid getHP() throws BaseException
    {
        MiniDataContainerVersion hp = getTAPISPFOutputCollection().getHP();
        return (hp == null) ? PublisherConst.NULL_UUID :
            new Uuid(hp.getCVersion().getIdentifier().toString());
    }

    public Uuid getCSV() throws BaseException
    {
        MiniDataContainerVersion csv = getTAPISPFOutputCollection().getCSV();
        return (csv == null) ? PublisherConst.NULL_UUID :
            new Uuid(csv.getCVersion().getIdentifier().toString());
    }

    public Uuid getPostScript() throws BaseException
    {
        MiniDataContainerVersion ps = getTAPISPFOutputCollection().getPostScript();
        return (ps == null) ? PublisherConst.NULL_UUID :
            new Uuid(ps.getCVersion().getIdentifier().toString());
    }

    public Uuid getListing() throws BaseException
    {
        MiniDataContainerVersion listing = getTAPISPFOutputCollection().getListing();
        return (listing == null) ? PublisherConst.NULL_UUID :
            new Uuid(listing.getCVersion().getIdentifier().toString());
    }

    public Uuid getHTMLFrame() throws BaseException
    {
        MiniDataContainerVersion frame = getTAPISPFOutputCollection().getHTMLFrame();
        return (frame == null) ? PublisherConst.NULL_UUID : 
            new Uuid(frame.getCVersion().getIdentifier().toString());
    }

    public Uuid[][] getHTMLObjects() throws BaseException
    {
        // Groups the HTML containers into rows; a null vector gives a zero-length array.
        Vector containers = getTAPISPFOutputCollection().getHTMLContainers();
        if (containers == null) return new Uuid[0][];

        Vector object = null;
        Vector objects = new Vector();
        try
        {
            for (int i = 0; i < containers.size(); ++i)
            {
                MiniDataContainerVersion mcv = (MiniDataContainerVersion) containers.elementAt(i);
                // Each container is fetched in full, one dispatcher call per entry, to read its
                // meta type.
                ControlledContainer cont = (ControlledContainer) m_dispatcher.submit(
                    new GetContainerCommand(mcv.getCVersion().getIdentifier()) );
                
                MetaType mt = cont.getMetaType();
                // A security file neither opens nor joins a group.
                if (mt.getName().equals( "SPFSecurityFile" )) // Skip securityFileNotDataContainer
                {
                    continue;
                } 
                // An HTML container starts a new group of objects
                if ((object == null) || 
                    MetaType.isHTML(cont.getMetaType()))
                {
                    object = new Vector();
                    objects.addElement(object);
                }
                object.addElement(cont.getUuid());
            }
        }
        catch(BadParameterException be)
        {
            // A bad parameter ends the loop early; the groups collected up to that point are still
            // returned.
            log.error(be);
        }

        // Each group vector is copied into its own row, so rows can differ in length; with no
        // groups the array has zero rows.
        Uuid[][] ret = new Uuid[objects.size()][];
        if (objects.size() > 0)
        {
            for (int i = 0; i < objects.size(); ++i)
            {
                Vector o = (Vector) objects.elementAt(i);
                ret[i] = new Uuid[o.size()];
                o.copyInto(ret[i]);
            }
            return ret;
        }
        else
        {
            return ret;
        }
    }


    public Uuid getPDF() throws BaseException
    {
        MiniDataContainerVersion pdf = getTAPISPFOutputCollection().getPDF();
        return (pdf == null) ? PublisherConst.NULL_UUID :
            new Uuid(pdf.getCVersion().getIdentifier().toString());
    }

    public Uuid execute(Uuid sqrJob, String outputDir,
                   boolean spf, boolean bqd,
                   boolean htmlFrame, boolean htmlObjects,
                   boolean csv, boolean postScript) throws BaseException
    {
        
        // Rejects a null job reference before any lookup.
        if (Uuid.isNullUuid(sqrJob))
            throw new InvalidArgumentException(
                "publisher", "PUB_NullArgument", new String[] {"sqrjob"});

        // At least one output kind must be requested.
        if (!spf && !bqd && !htmlFrame && !htmlObjects && !csv && !postScript)
            throw new InvalidArgumentException("publisher", "PUB_InvalidArgsExecuteSPF");

        Uuid ret[] = Uuid.EMPTYLIST;
 
        try
        {
            // The job is looked up with partial prefetch; any failure that is not a BaseException
            // is wrapped in one.
            SQRJobImpl sqrJobObj =
                (SQRJobImpl)
                m_dispatcher.getObjectByUuid(PrefetchAdvice.PARTIAL, 
                                             sqrJob,
                                             PortalEntityType.BASE_OBJECT);
        }
        catch (BaseException ex)
        {
            throw ex;
        }
        catch (Exception ex)
        {
            throw new BaseException(ex);
        }
            
        return ret.length > 0 ? ret[0] : PublisherConst.NULL_UUID;
    }

    public boolean isSecure() throws BaseException
    {
        return getTAPISPFOutputCollection().getSecureMode();
    }

    public void setSecure(boolean val) throws BaseException
    {
        // Changes only the held collection object; the info's secure flag follows when updateInfo
        // next runs.
        getTAPISPFOutputCollection().setSecureMode(val);
    }

    public Uuid getSecurityFile() throws BaseException
    {
        // No security file gives the null UUID; otherwise the identifier of its container version.
        MiniDataContainerVersion sec = getTAPISPFOutputCollection().getSecurityFile();
        return (sec == null) ? PublisherConst.NULL_UUID : 
            new Uuid(sec.getCVersion().getIdentifier().toString());
    }


}
