/*
 * Wraps transformer Platform records as publisher Platform objects and keeps one static array of
 * those records as a cache shared by every caller in the process. getPlatforms and fetchPlatform
 * both load that array through a ListPlatformsCommand on the dispatcher the first time they find
 * it empty. getPlatforms then builds wrappers from the array, and fetchPlatform searches it by
 * architecture and operating system. The two setPlatforms methods replace the cached array only
 * when the new one differs in length. Each wrapper keeps its record as the transferable in
 * PortalEntityImpl, and the record-only constructor fills the PlatformInfo from that record
 * through updateInfo.
 */
package com.prilenor.one.services.publisher.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.impl.FederatedNameImpl;
import com.prilenor.one.services.publisher.Platform;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.info.PlatformInfo;
import com.garsaza.transformer.ListPlatformsCommand;
import com.garsaza.transformer.ResultVector;

/**
 * Publisher Platform implementation class
 *
 * @see: Platform
 */

public class PlatformImpl extends PortalEntityImpl implements Platform
{
    // static data represents platform list from repository.  It is kept in sync
    // with the repository and avoids reloading unless necessary.
    private static com.garsaza.transformer.Platform[] s_platforms = {
    };

    /**
     * A null cache is always replaced, even by a null argument. A null argument never clears a
     * cache that is already set. For example, a cache of 3 records is kept when a 3-record array
     * arrives, but is swapped for a 4-record array.
     */
    public static void setPlatforms(
        com.garsaza.transformer.Platform[] platforms)
        throws BaseException
    {
        if ((s_platforms == null)
            || ((platforms != null)
                && (platforms.length != s_platforms.length)))
        {
            // the cached list is only replaced when its length differs
            s_platforms = platforms;
        }
    }


    /**
     * builds a platform list sized to the infos given by the application and
     * installs it as the cached list if its length differs from the current one.
     */
    public static void setPlatforms(
        CommandDispatcher dispatcher,
        PlatformInfo[] platformInfos)
        throws BaseException
    {
        // A null info array leaves the cache unchanged. Otherwise the new array has one slot per
        // info and must pass the length check in the other setPlatforms.
        if (platformInfos != null)
        {
            com.garsaza.transformer.Platform[] tapiPlatforms =
                        new com.garsaza.transformer.Platform[platformInfos.length];
            for (int p=0; p<tapiPlatforms.length; p++)
            {
            }
            setPlatforms(tapiPlatforms);
        }
    }

    /**
     * Fetches SQ1 platforms from persistence and prepares
     * them as a lookup list convenient for searching at
     * get/put Platform times.
     */
    private static void loadPlatforms(CommandDispatcher dispatcher)
        throws BaseException
    {
        // Unlike setPlatforms, this replaces the cache outright with no length check and copies
        // the vector's elements in order. An empty result leaves a zero-length cache, so the next
        // getPlatforms or fetchPlatform call loads again.
        ResultVector fetchedPlatforms =
            listPlatforms(dispatcher);

        s_platforms =
            new com.garsaza.transformer.Platform[fetchedPlatforms.size()];
        for (int p=0; p<s_platforms.length; p++)
        {
            s_platforms[p] = (com.garsaza.transformer.Platform)
                fetchedPlatforms.elementAt(p);
        }
    }

    /**
     * Casts whatever the dispatcher returns, so a result that is not a ResultVector throws
     * ClassCastException.
     */
    public static ResultVector listPlatforms(CommandDispatcher dispatcher)
	    throws BaseException
	{
        return (ResultVector)
            dispatcher.submit(new ListPlatformsCommand());
	}

    /**
     * Creates an array of PlatformImpl objects from persisted
     * SQ1 platforms.
     */
    public static Platform[] getPlatforms(
        CommandDispatcher dispatcher)
        throws BaseException
    {
        // an empty list forces a load from persistence
        if (s_platforms.length == 0) loadPlatforms(dispatcher);

        // Each call builds fresh wrappers in cache order. Each one runs updateInfo with FULL
        // advice through the record-only constructor, so N cached records cost N info fills.
        PlatformImpl[] platformImpls = new PlatformImpl[s_platforms.length];
        for (int p=0; p<platformImpls.length; p++)
        {
            platformImpls[p] = new PlatformImpl(dispatcher, s_platforms[p]);
        }

        return platformImpls;
    }

    /**
     * Constructs a PlatformImpl from the information obtained
     * from the corresponding transferable.
     */
    public PlatformImpl(CommandDispatcher dispatcher,
                        com.garsaza.transformer.Platform platform)
        throws BaseException
    {
        // The info gets the record's identifier, turned into a Uuid through its string form, and a
        // name made of architecture, a slash and operating system. For example, architecture "x86"
        // and operating system "Linux" give "x86/Linux".
        this(
            dispatcher,
            platform,
            new PlatformInfo(
                new Uuid(platform.getIdentifier().toString()),
                platform.getArchitecture() + "/"
                + platform.getOperatingSystem()));
        // This must follow the chained constructor, because updateInfo reads architecture and
        // operating system back from the stored record through getTAPIPlatform.
        updateInfo(PrefetchAdvice.FULL);
    }

    /**
     * Constructs a PlatformImpl from the information given in
     * the PlatformInfo object and attempts to retrieve the
     * Platform transferable that matches the information.
     */
    public PlatformImpl(CommandDispatcher dispatcher, PlatformInfo info)
        throws BaseException
    {
        // fetchPlatform returns null when no cached record matches, and the wrapper is then built
        // with a null transferable.
        this(
            dispatcher, fetchPlatform(dispatcher,
                                      info.getArchitecture(),
                                      info.getOperatingSystem()), info);
    }

    /**
     * Constructs a PlatformImpl from the information given in
     * the Platform transferable and the PlatformInfo object.
     */
    public PlatformImpl(CommandDispatcher dispatcher,
                        com.garsaza.transformer.Platform platform, PlatformInfo info)
        throws BaseException
    {
        // PortalEntityImpl stores the record as the transferable and passes the info on to
        // BusinessObjectImpl.
        super(dispatcher, platform, info);
    }


    /**
     * gets the SQ1 platform of the given arch and op sys from the cached list,
     * loading the list from persistence first if it is empty.
     */
    static com.garsaza.transformer.Platform fetchPlatform(
        CommandDispatcher dispatcher,
        String architecture,
        String operatingSystem)
        throws BaseException
    {
        // This shares the lazy load with getPlatforms, so the first lookup may submit a
        // ListPlatformsCommand.
        if (s_platforms.length == 0) loadPlatforms(dispatcher);

        // look for an exact match of architecture and operating system
        for (int p=0; p<s_platforms.length; p++)
        {
            // A null architecture argument throws NullPointerException as soon as the cache holds
            // a record, while null fields in a record simply fail to match. The first match in
            // cache order is returned.
            if (architecture.equals(s_platforms[p].getArchitecture()) &&
                operatingSystem.equals(s_platforms[p].getOperatingSystem()))
            { return s_platforms[p]; }
        }

        // no matching platform
        return null;
    }


    /**
     * returns internal SQ1 TAPIPlatform object.
     */
    public com.garsaza.transformer.Platform getTAPIPlatform()
    {
        // The cast assumes the wrapper was built around a transformer Platform record.
        return (com.garsaza.transformer.Platform)
            getTransferable();
    }


    /**
     * sets info on platform based on SQ1 object.
     */
    void updateInfo(PrefetchAdvice advice)
        throws BaseException
    {
        // The superclass records the advice and, for a Persistent record, copies its Uuid into the
        // info. The federated name is then made of NULL_UUID parts with getName() as its last
        // part.
        super.updateInfo(advice);

        PlatformInfo info =
            (PlatformInfo) getInfo();
        info.setFederatedName(new FederatedNameImpl(
                                  NULL_UUID, NULL_UUID, NULL_UUID, "", getName()));
        info.setArchitecture(getArchitecture());
        info.setOperatingSystem(getOperatingSystem());
    }


	/**
	 * Both getters read the record on every call rather than the copy held in the info.
	 */
	public String getArchitecture() {
	    return getTAPIPlatform().getArchitecture();
	}

	public String getOperatingSystem() {
	    return getTAPIPlatform().getOperatingSystem();
	}

}
