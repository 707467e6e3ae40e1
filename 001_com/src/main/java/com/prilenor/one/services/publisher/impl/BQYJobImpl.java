/*
 * Wraps a transformer-layer BrioQueryJob and its active BrioQueryJobVersion for the publisher API,
 * and translates publisher objects (BQYJobInfo, SectionOCEPair, JobAction) to and from their
 * transformer counterparts. Some constructors keep only a MiniContainer. Others fetch the full job
 * through the CommandDispatcher and store it as the transferable, which the accessors read through
 * getTAPIBrioQueryJob and getTAPIBrioQueryJobVersion. create submits a creation command, then runs
 * update and updateInfo while m_created is raised. Section data sits in two parallel lists on the
 * version, connectivity and section info, which __setSectionOCEMapping rewrites together and
 * translateFromQueryDBConnectivity reads back by position. The pregeneration choice is kept as a
 * system custom property, not on the version.
 */
package com.prilenor.one.services.publisher.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.publisher.BQYJobOutput;
import com.prilenor.one.services.publisher.BQYSectionInfo;
import com.prilenor.one.services.publisher.Dimension;
import com.prilenor.one.services.publisher.JobAction;
import com.prilenor.one.services.publisher.JobCycle;
import com.prilenor.one.services.publisher.PregenerateEnum;
import com.prilenor.one.services.publisher.PropertyManager;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.SectionOCEAttributes;
import com.prilenor.one.services.publisher.SectionOCEPair;
import com.prilenor.one.services.publisher.VersionedIdentifier;
import com.prilenor.one.services.publisher.info.BQYJobActionInfo;
import com.prilenor.one.services.publisher.info.BQYJobInfo;
import com.prilenor.one.services.publisher.info.BQYJobVersionInfo;
import com.prilenor.one.services.publisher.info.DimensionUnitEnumInfo;
import com.prilenor.one.services.publisher.info.JobActionInfo;
import com.prilenor.one.services.publisher.info.PregenerateEnumInfo;
import com.prilenor.one.services.publisher.info.SearchDescriptorInfo;
import com.prilenor.one.services.publisher.info.SearchResultInfo;
import com.prilenor.one.services.publisher.info.SectionOCEPairInfo;
import com.prilenor.one.services.publisher.info.SectionTypeEnumInfo;
import com.prilenor.one.services.publisher.info.UserPromptForPasswordEnumInfo;
import com.prilenor.one.services.publisher.info.VersionInfo;
import com.prilenor.one.services.publisher.info.VersionedIdentifierInfo;
import com.prilenor.one.services.publisher.utils.PublisherIDLUtility;
import com.garsaza.transformer.BrioQueryJob;
import com.garsaza.transformer.BrioQueryJobVersion;
import com.garsaza.transformer.BrioQuerySectionInfo;
import com.garsaza.transformer.BrioQuerySectionList;
import com.garsaza.transformer.ContainerVersion;
import com.garsaza.transformer.CreateBrioQueryJobCommand;
import com.garsaza.transformer.GetContainerCommand;
import com.garsaza.transformer.GetMiniContainerByVersionNumberCommand;
import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.JobActionList;
import com.garsaza.transformer.MetaType;
import com.garsaza.transformer.MiniBrioQueryJob;
import com.garsaza.transformer.MiniBrioQueryJobVersion;
import com.garsaza.transformer.MiniContainer;
import com.garsaza.transformer.MiniContainerVector;
import com.garsaza.transformer.MiniOutputCollection;
import com.garsaza.transformer.Product;
import com.garsaza.transformer.QueryDBConnectivity;
import com.garsaza.transformer.QueryDBConnectivityList;
import com.garsaza.transformer.RunProgramCommand;
import com.garsaza.transformer.SectionAttrForPregenEnum;
import com.garsaza.transformer.UserPromptForPassEnum;
import com.garsaza.transformer.Version;
import com.garsaza.transformer.VersionedProgramCollection;

import java.util.Vector;

/**
 * <p>Title: BQYJobImpl</p>
 * <p>Description: BQ job impl to be used for BQ through publisher APIs.</p>
 * Wrapper on BQ job TAPIs
 */
public class BQYJobImpl extends JobImpl
{

    private static com.prilenor.one.mgmt.logging.Log log =Log.getLog(BQYJobImpl.class);

    /**
     * Key of the SYSTEM-scope custom property that holds the pregeneration choice as a decimal
     * integer string; setPregenerate writes it and getPregenerate parses it back.
     */
    static String SYS_BQY_PREGEN = "SYS_BQY_PREGEN";
    
    /**
     * Opened instance built from a job that is already fetched. The info is created from the job's
     * uuid and name, and updateInfo then fills in the rest according to the advice. updateInfo
     * runs after the delegated constructor has set the transferable, because it reads the wrapped
     * job.
     */
    public BQYJobImpl( CommandDispatcher dispatcher,
                       PrefetchAdvice advice,
                      BrioQueryJob impl ) throws BaseException
    {
        this( dispatcher, impl, new BQYJobInfo( impl.getUuid(),
                                                  impl.getName() ) );    
        updateInfo( advice );
    }

    /**
     * Constructs a non-opened BQY Job instance.
     */
    public BQYJobImpl( CommandDispatcher dispatcher,
                      MiniContainer info ) throws BaseException
    {
        // No dispatcher call is made here; the info carries only the container's uuid and name.
        this( dispatcher, info, new BQYJobInfo( info.getUuid(),
                                          info.getName() ) );    
    }

    /**
     * Constructs a non-opened BQY instance.
     */
    public BQYJobImpl( CommandDispatcher dispatcher,
                      MiniContainer info,
                      BQYJobInfo jobInfo) throws BaseException
    {
        super( dispatcher, info, jobInfo );        
    }

    /**
     * Constructs an opened BQY instance.
     */
    public BQYJobImpl( CommandDispatcher dispatcher, PrefetchAdvice advice, MiniBrioQueryJob jobInfo ) throws BaseException
    {
        // Fetches the full job by uuid first, then goes through the constructor that also runs
        // updateInfo. Building this instance therefore costs one container fetch plus the prefetch
        // work.
        this( dispatcher, advice, fetchBQYJob( dispatcher,
                                              jobInfo.getUuid() ) );
    }
    
    /**
     * Constructs an opened BQY instance.
     */
    public BQYJobImpl( CommandDispatcher dispatcher, BQYJobInfo jobInfo ) throws BaseException
    {
        // Reuses the caller's info object instead of building one. Unlike the constructors that
        // take an advice, this one does not call updateInfo, so the info keeps whatever the caller
        // put in it.
        this( dispatcher, fetchBQYJob( dispatcher,
                                      jobInfo.getIdentifier() ),
             jobInfo );
    }
    
    /**
     * Constructs an opened BQY instance.
     */
    protected BQYJobImpl( CommandDispatcher dispatcher, BrioQueryJob impl,
                         BQYJobInfo jobInfo) throws BaseException
    {
        // The versioned collection is passed as null. The fetched job is attached afterwards as
        // the transferable, which getTAPIBrioQueryJob and the version accessors read.
        super( dispatcher, ( VersionedProgramCollection )null, jobInfo );
        setTransferable( impl );
        
    }
    
    public BrioQueryJob getTAPIBrioQueryJob()
    {
        return ( BrioQueryJob )getTransferable();
    }

    public BrioQueryJobVersion getTAPIBrioQueryJobVersion() throws BaseException
    {
        // Uses getActiveVersion() as an index into the collection's version array and returns that
        // container version. Each call repeats the lookup, so getSectionOCEMapping resolves it
        // twice.
        return ( BrioQueryJobVersion )getTAPIVersionedProgramCollection().getContainerVersion( getTAPIVersionedProgramCollection().getVersions()[getActiveVersion()] );
    }
    
    /**
     * Creates a new BQY Job with the BQY Job info passed in the constructor.
     *      
     * @param advice indicates how much of the container version info should be retrieved.
     * @return Identifier Uuid for newly created BQY
     */
    public Uuid create(PrefetchAdvice advice) throws BaseException
    {
        BQYJobInfo jobInfo = (BQYJobInfo)getInfo();
        // The product and both object types are looked up by name through the dispatcher, and all
        // of these lookups run before anything is submitted.
        Product product = ProductImpl.getProduct( m_dispatcher, "BrioQuery").getTAPIProduct();
        MetaType mtInput = ObjectTypeImpl.fetchObjectType( m_dispatcher, "BrioQueryJob");
        MetaType mtProgram = ObjectTypeImpl.fetchObjectType( m_dispatcher, "BrioQueryProgram");

        // The job's object type is the job meta type; mtProgram is used only for the program
        // version built in the command below.
        jobInfo.setObjectType( mtInput.getUuid() );

        // call to TAPI for creation of Job
        QueryDBConnectivityList queryDBConnectivityList = new QueryDBConnectivityList();
        // Each SectionOCEPair in the info becomes one connectivity entry, in the same order.
        queryDBConnectivityList.addElements(translateToQueryDBConnectivity(m_dispatcher, jobInfo.getSectionOCEMapping()));
        
        // Command arguments: no folder, the first version number, the output-collection object
        // type, the product's primary output file format, the translated connectivity and the
        // converted actions taken from the info.
        CreateBrioQueryJobCommand cmd = new CreateBrioQueryJobCommand(
            jobInfo.getName(),
            null, //not passing folder's uuid during creation
            createProgramVersion(product, jobInfo, mtProgram),
            fetchDependentObjects( jobInfo.elements() ),
            ObjectTypeImpl.fetchObjectType( m_dispatcher, "BrioQueryOutputCollection" ),
            jobInfo.getDescription(),
            Version.FIRST_VERSION,
            jobInfo.getPublisherRating().getValue(),
            product.getPrimaryOutputFileFormat(),
            queryDBConnectivityList,
            convertToJobActions( jobInfo.getActions() ),
            null );

        // The command's result replaces the transferable, so every later read uses the newly
        // created job.
        setTransferable( m_dispatcher.submit(cmd) );
        // m_created stays true across update and updateInfo. While it is set, getBQYJobOutputID
        // returns an empty array instead of searching for outputs of a job that is still being set
        // up.
        m_created = true;
        update();
        updateInfo(advice);
        m_created = false;
        return getIdentifier();
    }

    /*
     * Adds the BQY job state (actions, thin client view, actions lock) to the info.
     */
    void updateInfo( PrefetchAdvice advice ) throws BaseException
    {
        // The base info is filled first; the job-specific fields are then read from the wrapped
        // job and its active version.
        super.updateInfo( advice );

        BQYJobInfo jinfo = (BQYJobInfo)getInfo();
        // getActions() reads the actions of every cycle from the active version, not just one
        // cycle.
        jinfo.setActions(getActions());
        jinfo.setThinClientView(getThinClientView());
        jinfo.setActionsLocked(getActionsLocked());
    }

    /**
     * Stores any updates made to the BQY Job's JobInfo.
     */
    public void update() throws BaseException
    {
        BQYJobInfo jinfo = (BQYJobInfo)getInfo();
        
        // A job with a null product gets the product looked up by name before it is saved.
        if(jinfo.getProduct().isNull())
            jinfo.setProduct( ProductImpl.getProduct( m_dispatcher, "BrioQuery").getIdentifier() );
        
        // Values from the info are copied onto the wrapped job before super.update() runs, so the
        // save sees the thin-client and actions-locked flags held in the info.
        setThinClientView(jinfo.getThinClientView());
        setActionsLocked(jinfo.getActionsLocked());
        super.update();
    }

    /**
     * Stores any updates made to the given container version info.
     */
    public ContainerVersion updateVersionProperties( VersionInfo cvinfo,
                                                Version versionEnum ) throws BaseException
    {
        // The base class applies the common version properties and returns the version, which is
        // cast here to the job-version type; cvinfo must be a BQYJobVersionInfo.
        BrioQueryJobVersion version = ( BrioQueryJobVersion )super.updateVersionProperties( cvinfo,
                                                                                     versionEnum );                                                                                     

        BQYJobVersionInfo vinfo = ( BQYJobVersionInfo )cvinfo;

        // For plain jobs, the info's full action list replaces every action on the version.
        // Document subclasses leave the version's actions untouched here.
        if(!( this instanceof BQYDocumentImpl ))
            __setActions(version,((BQYJobInfo)getInfo()).getActions());
        
        version.setInitialTCSection( vinfo.getInitialThinClientSection() );
        // The pregeneration choice is carried across by its int value.
        version.setSectionAttributeForPregeneration(SectionAttrForPregenEnum.from_int(vinfo.getPregenerate().value()));
        
        // Replaces both section lists on the version from the mapping in the version info.
        __setSectionOCEMapping( version, vinfo.getSectionOCEMapping());

        return version;
    }

    
    /*
     *  helper methods to translate BQY IDL object to TAPI objects
     * 
     * */

    public static QueryDBConnectivity[] translateToQueryDBConnectivity( CommandDispatcher impl,
       SectionOCEPair[] sectionOCEMapping) throws BaseException
    {
            // Builds one connectivity entry per pair, index for index. Each element must be a
            // SectionOCEPairInfo, otherwise the cast fails.
            QueryDBConnectivity[] connectivity = new QueryDBConnectivity[sectionOCEMapping.length];
        for( int i = 0; i < connectivity.length; ++i )
        {
            SectionOCEPairInfo info = (SectionOCEPairInfo) sectionOCEMapping[i];

            // A null OCE document is stored as the string form of NULL_UUID. Reading it back
            // through translateFromQueryDBConnectivity builds a Uuid from that string.
            Identifier identifier = ( info.getOCEDocument().isNull() ?
                                              new Identifier(PublisherConst.NULL_UUID.toString()) :
                                              new Identifier( info.getOCEDocument().toString() ));
                                    
            QueryDBConnectivity qdbc = new QueryDBConnectivity();
            qdbc.setQuery(info.getSectionName());            
            qdbc.setDBUsername(info.getDBUserName());
            qdbc.setDBPassword(info.getDBPassword());
            qdbc.setOCE(identifier);  
            // The prompt setting and the section type are carried across as their int values.
            qdbc.setPromptForUserPass(UserPromptForPassEnum.from_int(info.getPromptForDBInfo().value()));
            qdbc.setQueryType(info.getSectionType().value());

            connectivity[i] = qdbc;
        }
        return connectivity;
    }

    /**
     * Passes no section list, so every pair gets the placeholder section values.
     */
    public static SectionOCEPair[] translateFromQueryDBConnectivity( CommandDispatcher impl,
                                                                     QueryDBConnectivityList list ) throws BaseException
    {
        return translateFromQueryDBConnectivity( impl, list, null );
    }

    public static SectionOCEPair[] translateFromQueryDBConnectivity( CommandDispatcher impl,
                                                                     QueryDBConnectivityList list,
                                                                     BrioQuerySectionList sectionList) throws BaseException
    {
        // A null list yields the shared EMPTY_LIST rather than a new array.
        SectionOCEPair[] sectionOCEMapping = SectionOCEPair.EMPTY_LIST;
        if( list != null )
        {
            // The output length follows the connectivity list; the section list is matched to it
            // only by position.
            sectionOCEMapping = new SectionOCEPair[list.size()];
            for( int i = 0; i < sectionOCEMapping.length; ++i )
            {
                QueryDBConnectivity qdbc = list.elementAt( i );

                BrioQuerySectionInfo si = null;
                // Entry i of the section list belongs to connectivity entry i. When the section
                // list is null or shorter, a placeholder named DUMMY stands in, with every flag
                // false and type, width, height, unit and page count set to -1. For example, three
                // connectivity entries with two sections give the third pair a page count of -1
                // and bounds of -1 by -1.
                if (sectionList!=null && sectionList.size() > i)
                    si = sectionList.elementAt(i);
                else
                {
                    si = new BrioQuerySectionInfo("DUMMY", -1, false, false, false, false, -1, -1, -1, -1);
                }                 
                    
                // a missing entry gets empty values
                if (qdbc == null)
                {
                    // A null connectivity entry is replaced by one holding empty query, user name
                    // and password strings.
                    qdbc = new QueryDBConnectivity();
                    qdbc.setQuery("");            
                    qdbc.setDBUsername("");
                    qdbc.setDBPassword("");
                }
                
                // An absent OCE maps to NULL_UUID; otherwise the identifier's string form becomes
                // the Uuid.
                Uuid uuidOCEDocument = (qdbc.getOCE() == null ?
                                 PublisherConst.NULL_UUID :
                                 new Uuid(qdbc.getOCE().toString()));
                        
                // The connectivity entry supplies the name, credentials, OCE and enum values; the
                // section info then adds the flags and the dimension.
                SectionOCEPairInfo pairInfo = new SectionOCEPairInfo(
                                                qdbc.getQuery(),
                                                qdbc.getDBUsername(),
                                                qdbc.getDBPassword(),
                                                uuidOCEDocument,
                   new UserPromptForPasswordEnumInfo(qdbc.getPromptForUserPass().value()),
                   new SectionTypeEnumInfo(qdbc.getQueryType()) );
                
                //populate info from TAPI BrioQuerySectionList to IDL SectionOCEPairInfo               
                pairInfo.setExportable(si.isExportable());                
                pairInfo.setForPregeneration(si.getUserSelectedSectionForPregeneration());
                pairInfo.setOCEEnabled(si.isOCEEnabled());
                pairInfo.setPregeneratePageCount(si.getPregeneratePageCount());
                pairInfo.setProcessable(si.isProcessable());
                pairInfo.setThinClientEnabled(si.isTCEnabled());
                pairInfo.setIsCascadingLimit(si.isCascadingLimit());
                pairInfo.setSectionAttributeEnum(si.getSectionAttributesEnum() );
                pairInfo.setMasterDataModelName(si.getMasterDataModelName());
                
                //populate info from TAPI BrioQuerySectionList to IDL SectionOCEPairInfo.Dimension
                Dimension dimension =pairInfo.getDimension();
                // Bounds take the width, the height and the unit converted from the section's int
                // code.
                dimension.setBounds(si.getBoundRectWidth(), si.getBoundRectHeight(),
                                    DimensionUnitEnumInfo.fromInt(si.getBoundingUnit()));
                dimension.setChartBoundariesEnabled(si.isChartBoundariesEnabled());
                dimension.setHorizontalPageBreakEnabled(si.isHorizontalPageBreakEnabled());
                dimension.setHorizontalPageBreak(si.getHorizontalPageBreak());
                dimension.setHorizontalUnits(si.getHorizontalUnits());
                dimension.setVerticalPageBreak(si.getVerticalPageBreak());
                dimension.setVerticalPageBreakEnabled(si.isVerticalPageBreakEnabled());
                dimension.setXAxisMaxBars(si.getXAxisMaxBars());
                dimension.setXAxisMaxBarsEnabled(si.isXAxisMaxBarsEnabled());
                dimension.setZAxisMaxBars(si.getZAxisMaxBars());
                dimension.setZAxisMaxBarsEnabled(si.isZAxisMaxBarsEnabled());

                sectionOCEMapping[i] = pairInfo;
            }
        }
        return sectionOCEMapping;
    }

    public static BrioQuerySectionInfo[] translateToBrioQuerySectionInfo(SectionOCEPair[] pairs) throws BaseException
    {
        // Reverses the section half of translateFromQueryDBConnectivity with one section info per
        // pair, in the same order. Output for the same array therefore lines up with
        // translateToQueryDBConnectivity.
        BrioQuerySectionInfo[] brioQuerySectionInfos = new BrioQuerySectionInfo[pairs.length];
        for( int i = 0; i < brioQuerySectionInfos.length; ++i )
        {
            Dimension d = pairs[i].getDimension();

            // Constructor order is name, type, exportable, thin-client, processable, OCE-enabled,
            // width, height, unit code and page count; the DUMMY placeholder above follows the
            // same order.
            brioQuerySectionInfos[i] = new BrioQuerySectionInfo(pairs[i].getSectionName(), 
                                                                pairs[i].getSectionType().value(),
                                                                pairs[i].isExportable(), 
                                                                pairs[i].isThinClientEnabled(), 
                                                                pairs[i].isProcessable(), 
                                                                pairs[i].isOCEEnabled(), 
                                                                d.getWidth(), 
                                                                d.getHeight(), 
                                                                d.getDimensionUnits().value(), 
                                                                pairs[i].getPregeneratePageCount() );
            
            //map the dimension information
            brioQuerySectionInfos[i].setChartBoundariesEnabled(d.isChartBoundariesEnabled());
            brioQuerySectionInfos[i].setHorizontalPageBreak(d.getHorizontalPageBreak());
            brioQuerySectionInfos[i].setHorizontalPageBreakEnabled(d.isHorizontalPageBreakEnabled());
            brioQuerySectionInfos[i].setHorizontalUnits(d.getHorizontalUnits());
            brioQuerySectionInfos[i].setVerticalPageBreak(d.getVerticalPageBreak());
            brioQuerySectionInfos[i].setVerticalPageBreakEnabled(d.isVerticalPageBreakEnabled());
            brioQuerySectionInfos[i].setXAxisMaxBars(d.getXAxisMaxBars());
            brioQuerySectionInfos[i].setXAxisMaxBarsEnabled(d.isXAxisMaxBarsEnabled());
            brioQuerySectionInfos[i].setZAxisMaxBars(d.getZAxisMaxBars());
            brioQuerySectionInfos[i].setZAxisMaxBarsEnabled(d.isZAxisMaxBarsEnabled());

            //extended section properties
            brioQuerySectionInfos[i].setIsCascadingLimit( pairs[i].isCascadingLimit() );
            brioQuerySectionInfos[i].setUserSelectedSectionForPregeneration( pairs[i].isForPregeneration() );
            // The attribute enum is read through SectionOCEPairInfo, so every pair must be of that
            // class.
            brioQuerySectionInfos[i].setSectionAttributesEnum( ( (SectionOCEPairInfo)pairs[i] ).getSectionAttributeEnum() );
            brioQuerySectionInfos[i].setMasterDataModelName( pairs[i].getMasterDataModelName() );
        }
        return brioQuerySectionInfos;
    }

    /**
     * Returns the outputs of the specified version number of the VersionedProgramCollection.
     */
    MiniContainerVector getJobOutputs( Integer v ) throws BaseException
    {
        // Unboxes and delegates, so a null Integer throws NullPointerException.
        return getJobOutputs( v.intValue() );
    }

    /**
     * Returns the outputs of the specified version number of the VersionedProgramCollection.
     */
    MiniContainerVector getJobOutputs( int v ) throws BaseException
    {
        // Requests a mini container for this job at version v, with the maximum job runs set to
        // -1, and returns that version's outputs.
        GetMiniContainerByVersionNumberCommand cmd = new GetMiniContainerByVersionNumberCommand();
        cmd.setUUID( getIdentifier().toString() );
        cmd.setVersionNumber( v );
        cmd.setMaxJobRuns( -1 );
        
        MiniBrioQueryJob jobInfo = ( MiniBrioQueryJob )m_dispatcher.submit( cmd );
        // Only the first entry of the reply's version array is read.
        MiniBrioQueryJobVersion vinfo = (MiniBrioQueryJobVersion)jobInfo.getContainerVersion(jobInfo.getVersions()[0]);

        return vinfo.getJobOutputs();
    }
    
    /**
     * Returns the converted job actions.
     */
    private JobActionList convertToJobActions( JobAction[] actions ) throws BaseException
    {
        // Every action must be a BQYJobActionInfo. Each one is converted through the dispatcher,
        // and the input order is kept.
        JobActionList result = new JobActionList();
        for( int i = 0; i < actions.length; ++i )
            result.addElement( ( ( BQYJobActionInfo )actions[i] ).convert( m_dispatcher ) );
        return result; 
    }
    
    public SectionOCEPair[] getSectionOCEMapping()
    {
        try
        {
            // Pairs the active version's connectivity list with its section list by position.
            return translateFromQueryDBConnectivity( m_dispatcher,
                                                     getTAPIBrioQueryJobVersion().getQueryDBConnectivity(),
                                                     getTAPIBrioQueryJobVersion().getBrioQuerySectionList() );
        }
        catch(Throwable e)
        {
            // Any failure is logged and turned into an empty array, so callers see the same result
            // for an error as for a job with no sections.
            log.error(e);
            return new SectionOCEPair[0];
        }
    }

    public SectionOCEAttributes[] getSectionOCEAttributes()
    {
        return (SectionOCEAttributes[])getSectionOCEMapping();
    }
    
    public BQYSectionInfo[] getBQYSectionInfo()
    {
        return (BQYSectionInfo[])getSectionOCEMapping();
    }

    
    public void setSectionOCEMapping( SectionOCEPair[] sectionOCEMapping ) throws BaseException
    {        
        // Writes into the lists of the active version that the wrapped job holds.
        __setSectionOCEMapping(getTAPIBrioQueryJobVersion(), sectionOCEMapping);
    }

        private void __setSectionOCEMapping( BrioQueryJobVersion version, SectionOCEPair[] sectionOCEMapping ) throws BaseException
        {
            //populate TAPI QueryDBConnectivityList
                QueryDBConnectivityList queryDBConnectivityList = version.getQueryDBConnectivity();
                // Both lists are emptied and refilled from the same array, so connectivity entry i
                // and section entry i describe the same section. The positional read in
                // translateFromQueryDBConnectivity depends on this alignment.
                queryDBConnectivityList.removeAllElements();
                QueryDBConnectivity[] connectivity = translateToQueryDBConnectivity(m_dispatcher, sectionOCEMapping);
                queryDBConnectivityList.addElements(connectivity);
                version.setQueryDBConnectivity(queryDBConnectivityList);
        
            //populate TAPI brioQuerySectionInfoList
                BrioQuerySectionList brioQuerySectionList = version.getBrioQuerySectionList();
                brioQuerySectionList.removeAllElements();
            BrioQuerySectionInfo[] brioQuerySectionInfos = translateToBrioQuerySectionInfo(sectionOCEMapping);
            brioQuerySectionList.addElements(brioQuerySectionInfos);
            version.setBrioQuerySectionList(brioQuerySectionList);            
        }
        
    //implementation of other actions for *BQY*
    
    public JobAction[] getActions(JobCycle jobCycle )
    {
        // Empty default, returned when the cycle has no index or the lookup fails.
        JobAction[] actions = new JobAction[0]; 

        try
        {
            // A negative cycle index returns no actions.
            int cycleNumber = getJobCycleIndex( jobCycle ); 
            if ( cycleNumber > -1 )
            {
                Vector converted = new Vector();
        
                JobActionList jal = getTAPIBrioQueryJobVersion().getJobActions();
                for( int i = 0;  i < jal.size(); ++i )
                {
                    // Keeps only the actions whose cycle number equals the index, in their stored
                    // order.
                    if( jal.elementAt( i ).getCycleNumber() == cycleNumber )    
                        converted.addElement( new BQYJobActionInfo( jal.elementAt( i ) ) );
                }
        
                actions = new JobAction[converted.size()];
                converted.copyInto( actions ); 
            }
            return actions;
        }
        catch(Throwable e)
        {
            // Errors are logged, and the empty array is returned.
            log.error(e);
        }
        
        return actions;        
    }

    public JobAction[] getActions() throws BaseException
    {
        JobActionList jal = getTAPIBrioQueryJobVersion().getJobActions();
        // A null action list gives an empty array.
        JobAction[] actions = new JobAction[( jal != null ? jal.size() : 0 )];
        for( int i = 0; i < actions.length; ++i )
            actions[i] = new BQYJobActionInfo( jal.elementAt( i ) );
        return actions;        
    }

    public void setActions( JobAction[] actions,  JobCycle jobCycle) throws BaseException
    {
        __setActions(getTAPIBrioQueryJobVersion(), actions, jobCycle);
    }
        protected void __setActions( BrioQueryJobVersion version, JobAction[] actions,  JobCycle jobCycle) throws BaseException
        {
            // Rebuilds the version's action list, replacing the actions of one cycle and keeping
            // every other action where it was.
            Vector jobAction = new Vector(); 
            JobActionList jobActions = version.getJobActions();
            
            int cycleNumber = getJobCycleIndex( jobCycle );
                    
            boolean bAdded = false;
            // Example: stored cycles [0, 1, 1, 2] with cycle 1 as the target give [0, new actions,
            // 2]. The new actions take the place of the first cycle-1 action, and the second
            // cycle-1 action is dropped. When no stored action has that cycle, the new actions are
            // appended after all the others.
            for( int i = 0;  i < jobActions.size(); ++i )
            {
                if ( jobActions.elementAt( i ).getCycleNumber() != cycleNumber )
                    jobAction.addElement( jobActions.elementAt( i ) );
                else if ( !bAdded )
                {
                    bAdded = true;
                    // Each new action must be a JobActionInfo; convert turns it into the
                    // transformer action.
                    for( int j = 0; j < actions.length; ++j )
                        jobAction.addElement( ( (JobActionInfo)actions[j] ).convert( m_dispatcher ) );
                }
            }
        
            if ( !bAdded )
                for( int j = 0; j < actions.length; ++j )
                    jobAction.addElement( ( (JobActionInfo)actions[j] ).convert( m_dispatcher ) );

            com.garsaza.transformer.JobAction[] convertedActions = new com.garsaza.transformer.JobAction[jobAction.size()];
            jobAction.copyInto( convertedActions);
        
            // A fresh list is set on the version rather than editing the old list in place.
            jobActions = new JobActionList();
            jobActions.addElements(convertedActions);
        
            version.setJobActions(jobActions);
        }

    public void setActions( JobAction[] actions) throws BaseException
    {
        __setActions(getTAPIBrioQueryJobVersion(), actions);
    }
        private void __setActions( BrioQueryJobVersion version, JobAction[] actions) throws BaseException
        {

            // A null array clears all actions.
            if( actions == null )
                actions = new JobActionInfo[0];

            // Replaces every action on the version, across all cycles.
            com.garsaza.transformer.JobAction[] convertedActions = new com.garsaza.transformer.JobAction[actions.length];

            for( int i = 0; i < convertedActions.length; ++i )
                convertedActions[i] = ( (JobActionInfo)actions[i] ).convert( m_dispatcher );
            
            JobActionList list1 = new JobActionList();
            list1.addElements(convertedActions);
            version.setJobActions(list1);
        }
            
    public void setThinClientView( boolean thinClientView)
    {
        // The thin-client view and the actions lock are stored on the job itself, not on a
        // version. update() copies them from the info.
        getTAPIBrioQueryJob().setThinClientView(thinClientView);
    }
    
    public boolean getThinClientView()
    {
        return getTAPIBrioQueryJob().getThinClientView();
    }
    
    public void setActionsLocked( boolean actionsLocked )
    {
        getTAPIBrioQueryJob().setActionsLocked(actionsLocked);
    }
    
    public boolean getActionsLocked()
    {
        return getTAPIBrioQueryJob().getActionsLocked();
    }
    
    public BQYJobOutput getBQYDocumentOutput() throws BaseException
    {
        // Both output accessors always throw publisher error PUB_027, naming this method.
        throw new BaseException("publisher", "PUB_027", new String[] { "getBQYDocumentOutput" });
    }
        
    public BQYJobOutput getBQYDocumentOutput( int version ) throws BaseException
    {
        throw new BaseException("publisher", "PUB_027", new String[] { "getBQYDocumentOutput" });
    }
        
    public void setInitialThinClientSection( String sectionName) throws BaseException
    {
        getTAPIBrioQueryJobVersion().setInitialTCSection(sectionName);
    }
    
    public String getInitialThinClientSection() throws BaseException
    {
        return getTAPIBrioQueryJobVersion().getInitialTCSection();
    }
    
    public void setPregenerate( PregenerateEnum pregenerate)
    {
        try
        {
            PropertyManager pm = getPropertyManager();
            
            // Default used when the argument is null: NO_SECTIONS for a document subclass,
            // SELECTED_SECTIONS for a plain job.
            int pregen = (this instanceof BQYDocumentImpl ? PregenerateEnum.NO_SECTIONS : PregenerateEnum.SELECTED_SECTIONS); 
            
            if (pregenerate != null)
                pregen = pregenerate.value();
            
            // The value is stored as a decimal string in the property manager and mirrored into
            // the info so the two agree. It is then written back through setCustomProperties.
            String pregenerateValue = new Integer(pregen).toString();
            pm.setProperty( PropertyManager.SYSTEM, SYS_BQY_PREGEN, pregenerateValue);
            ((BQYJobInfo)getInfo()).updateProperty( PropertyManager.SYSTEM, SYS_BQY_PREGEN, pregenerateValue);
            //save property to CME
            setCustomProperties( pm );
        }
        catch(Throwable e)
        {
            // Failures are logged and swallowed, so the caller gets no signal that the value was
            // not saved.
            log.error(e);
        }            
    }
        
    public PregenerateEnum getPregenerate()
    {
        try
        {
            PropertyManager pm = getPropertyManager();
            // A missing property reads as ALL_SECTIONS. A failure, such as a non-numeric stored
            // value, instead falls through to the subclass default below. An absent value and an
            // unreadable value therefore give different results.
            Integer pregenerate = new Integer(pm.getProperty( PropertyManager.SYSTEM, SYS_BQY_PREGEN, PregenerateEnum.ALL_SECTIONS+"" ));
            return new PregenerateEnumInfo(pregenerate);
        }
        catch(Throwable e)
        {
            log.error(e);
        }
        
        return (this instanceof BQYDocumentImpl ? PregenerateEnum.NO_SECTIONS_ENUM : PregenerateEnum.SELECTED_SECTIONS_ENUM);
    }
    
    public VersionedIdentifier[] getBQYJobOutputID() throws BaseException
    {        
        // While create() is running update and updateInfo, no outputs are returned.
        if(m_created)
        {
            //not fully initialized yet
            return new VersionedIdentifier[0];
        }
        
        SearchDescriptorImpl sdi = new SearchDescriptorImpl( m_dispatcher );
        
        sdi.setExpired( null );
        sdi.setBrowsable( null );
        // Searches all output collections with null expired and browsable criteria and a partial
        // prefetch.
        sdi.setObjectTypes((new Uuid[] {ObjectTypeImpl.fetchObjectType(m_dispatcher, "BrioQueryOutputCollection").getUuid() } ));
        
        PublisherContext context = m_dispatcher.getPublisherContext();
        
        SearchResultInfo[] results = context.__search( context.getRequestContext(),
                                                        PrefetchAdvice.PARTIAL,
                                                        (SearchDescriptorInfo)sdi.getInfo() );
                                                        
        for( int i = 0; i< results.length; ++i)
        {
            // Compares each result's identifier with this object's identifier. On the first match,
            // the result's data object is converted to an output, and the versioned identifier of
            // that output's job is returned as a one-element array. No match gives an empty array.
            if(results[i].getIdentifier().equals(this.getIdentifier()))
            {
                //return the job of the first matching output
                BQYJobOutputImpl impl = (BQYJobOutputImpl)PublisherIDLUtility.convert(m_dispatcher, results[i].getDataObject());                
                return new VersionedIdentifier[] { PublisherIDLUtility.createVersionedElement(impl.getJob())};                
            }            
        }        
        return new VersionedIdentifier[0];
    }
    
    public BQYJobOutput[] getBQYJobOutput() throws BaseException
    {
        // Always returns an empty array.
        return new BQYJobOutput[0];  
    }
    
    /**
     * Simply performs the search and returns the results.
     */
    public static BrioQueryJob fetchBQYJob( CommandDispatcher impl, Uuid uuid ) throws BaseException
    {
        // NULL_UUID yields null without a dispatcher call; any other uuid is fetched as a full
        // job.
        if ( uuid.equals( PublisherConst.NULL_UUID ) )
            return null;
        return ( BrioQueryJob )impl.submit( new GetContainerCommand( uuid, BrioQueryJob.class ) );
    }
    
        /**
     * Runs the BQY Job.
     * @return the identifier of the generated output
     */
    public VersionedIdentifier executePregeneration() throws BaseException
    {
        // Delegates to the overload with -1.
        return executePregeneration( new Integer( -1 ) );
    }
    
    /**
     * Runs the BQY Job
     */
    public VersionedIdentifier executePregeneration(Integer ignored) throws BaseException
    {
        BQYJobInfo jobInfo = (BQYJobInfo)getInfo();

        // Submits a run of the active version and takes the uuid of the resulting output
        // collection.
        MiniOutputCollection minioutput = (MiniOutputCollection )m_dispatcher.submit( new RunProgramCommand( getTAPIBrioQueryJobVersion() ) );
       
        VersionedIdentifier[] versionedIdentifier = new VersionedIdentifier[]{new VersionedIdentifierInfo(minioutput.getUuid())};
        
        // Stores the identifier on the info as a one-element array and returns that same element.
        jobInfo.setBQYJobOutputID( versionedIdentifier );
        return versionedIdentifier[0];        
    }
}
