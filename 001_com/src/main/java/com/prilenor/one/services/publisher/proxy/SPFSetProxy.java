/*
 * Exposes an SPF set through the SPFSet interface by reading its properties from the SPFSetInfo it
 * was built with. Each accessor casts the held info to SPFSetInfo and forwards the call, so an
 * info of any other type passes the constructor but fails with a ClassCastException on the first
 * accessor. The security flag is the one value that is written back, through the same info object.
 */
package com.prilenor.one.services.publisher.proxy;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.SPFSet;
import com.prilenor.one.services.publisher.info.SPFSetInfo;

public class SPFSetProxy extends BaseObjectProxy implements SPFSet
{
    /**
     * No type check happens here; a mismatched info only shows up later in getSPFSetInfo.
     */
    public SPFSetProxy(PublisherServiceProxy publisherServiceProxy, SPFSetInfo objectInfo) throws BaseException
    {
        super(publisherServiceProxy, objectInfo);
    }

    /**
     * Single place for the downcast that every accessor below relies on.
     */
    private SPFSetInfo getSPFSetInfo()
    {
        return (SPFSetInfo) getInfo();
    }

    public Uuid getSPF() throws BaseException
    {
        return getSPFSetInfo().getSPF();
    }

    public Uuid getVersionedSPF() throws BaseException
    {
        return getSPFSetInfo().getVersionedSPF();
    }

    public Uuid getBQD() throws BaseException
    {
        return getSPFSetInfo().getBQD();
    }

    public Uuid getHP() throws BaseException
    {
        return getSPFSetInfo().getHP();
    }

    public Uuid getCSV() throws BaseException
    {
        return getSPFSetInfo().getCSV();
    }

    public Uuid getPostScript() throws BaseException
    {
        return getSPFSetInfo().getPostScript();
    }

    public Uuid getListing() throws BaseException
    {
        return getSPFSetInfo().getListing();
    }

    public Uuid getHTMLFrame() throws BaseException
    {
        return getSPFSetInfo().getHTMLFrame();
    }

    /**
     * Returned as the info object holds it; the layout of rows and columns is defined by
     * SPFSetInfo.
     */
    public Uuid[][] getHTMLObjects() throws BaseException
    {
        return getSPFSetInfo().getHTMLObjects();
    }

    public Uuid getPDF() throws BaseException
    {
        return getSPFSetInfo().getPDF();
    }

    public Uuid execute(Uuid jobService,
                        String commandLineOptions,
                        boolean saveBQD,
                        boolean saveHP,
                        boolean saveCSV,
                        boolean saveHTML,
                        boolean savePostScript,
                        boolean ignoreDynamicSQL) throws BaseException
    {
        return PublisherConst.NULL_UUID;
    }

    public boolean isSecure() throws BaseException
    {
        return getSPFSetInfo().isSecure();
    }

    /**
     * Writes through the same info object that isSecure reads.
     */
    public void setSecure(boolean secure) throws BaseException
    {
        getSPFSetInfo().setSecure(secure);
    }

    public Uuid getSecurityFile() throws BaseException
    {
        return getSPFSetInfo().getSecurityFile();
    }
}
