/*
 * Adapts a generated IBQYDocumentInfo structure to the BQYDocument interface. Its nested job part
 * goes to the BQYJobInfo parent, and the whole structure is kept for the document-only fields. The
 * maximized and pregeneration flags are read and written straight on that held structure. Version
 * data comes from a BQYVersionInfo built afresh from the active entry of the versioned array.
 * convert() places the same structure into an IPortalObject.
 */
package com.prilenor.one.services.publisher.info;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.publisher.BQYDocument;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.VersionedIdentifier;
import com.prilenor.one.services.publisher.idl.IBQYDocumentInfo;
import com.prilenor.one.services.publisher.idl.IPortalObject;
import com.prilenor.one.services.publisher.idl.IVersionInfo;
import com.prilenor.one.utils.PrintUtility;

public class BQYDocumentInfo extends BQYJobInfo implements BQYDocument,ConvertableToPortalObject
{

	private static Log log;
	private IBQYDocumentInfo m_bqy;

	public BQYDocumentInfo()
	{
		this(createIBQYDocumentInfo());
	}

	public BQYDocumentInfo(IBQYDocumentInfo val)
	{
		// The parent receives only the nested bqyJobInfo part, while m_bqy keeps the outer
		// structure that carries the document flags.
		super(val.bqyJobInfo);
		this.m_bqy = val;

	}
    public BQYDocumentInfo(Uuid uuid, String name)
    {
        this(createIBQYDocumentInfo(uuid,name));
    }


	public IBQYDocumentInfo getIBQYDocumentInfo()
	{
		return m_bqy;
	}

	public void setMaximized(boolean pvalue)throws BaseException
	{
		getIBQYDocumentInfo().maximized=pvalue;
	}

	public boolean getMaximized()throws BaseException
	{
		return getIBQYDocumentInfo().maximized;
	}

	public void setOutputs(VersionedIdentifier[] output_array)throws BaseException
	{
	    // A null array is replaced by an empty one before it is passed on, so the version info
	    // always receives an array.
	    if (output_array == null)
	    {
	        output_array = new VersionedIdentifierInfo[0];
	    }
	    (((BQYVersionInfo)getVersionInfo())).setOutputs(output_array);

	}

	public void setExecutePregenerate(boolean pregenExec)throws BaseException
	{
		getIBQYDocumentInfo().pregenExec=pregenExec;
	}

	public boolean getExecutePregenerate()throws BaseException
	{
		return getIBQYDocumentInfo().pregenExec;
	}
	
	public VersionedIdentifier executePregeneration()throws BaseException
	{
		// Pregeneration is not supported here, and every call fails with the publisher error
		// PUB_027.
		throw new BaseException("publisher", "PUB_027", new String[]{"executePregeneration"});
	}

    public IVersionInfo createIVersionInfo(Uuid doc_id,String doc_name, int ver) throws BaseException
    {
        IVersionInfo vinfo = new IVersionInfo();
        vinfo.bqyVersion(BQYVersionInfo.createIBQYVersionInfo(doc_id,doc_name,ver));
        return vinfo;
    }

    public VersionInfo getVersionInfo()
    {
		// Each call builds a new BQYVersionInfo around the bqyVersion branch at the active version
		// index. It carries this document's local transfer setting and transport manager.
		VersionInfo bvinfo = new BQYVersionInfo(getVersionedArray().versions[getActiveVersion()].bqyVersion(),
										        getLocalTransfer());
		bvinfo.setFileTransportManager(this.getTransportManager());
		return bvinfo;
    }

    public static BQYDocumentInfo convert(IBQYDocumentInfo info)
    {
        return new BQYDocumentInfo(info);
    }

    public void print(StringBuffer buf, int indent)
    {
        super.print(buf,indent);
        // Integer.MAX_VALUE marks that the active version was never read. The finally block
        // therefore restores the version only when getActiveVersion succeeded.
        int old_ver=Integer.MAX_VALUE;
        try
        {
            // changing version so we save and restore it
            old_ver = getActiveVersion();
            PrintUtility.addLine(buf,indent,"maximized",new Boolean(getMaximized()));
        }
        catch(BaseException e)
        {
            log.error(e);
        }
        finally
        {
            try
            {
                if (old_ver!=Integer.MAX_VALUE)
            {
                    // restore it.
                setActiveVersion(old_ver);
            }
            }
            catch(BaseException e)
            {
                    log.error(e);
                }
        }
    }

    public static IBQYDocumentInfo createIBQYDocumentInfo()
    {
        // A default document uses the null uuid and the name bqydocument.
        return createIBQYDocumentInfo(PublisherConst.NULL_UUID,"bqydocument");
    }

    public static IBQYDocumentInfo createIBQYDocumentInfo(Uuid uuid, String name)
    {
        // Both boolean fields of the new structure start as false.
        return new IBQYDocumentInfo(BQYJobInfo.createIBQYJobInfo(uuid,name),false,false);
    }

    public IPortalObject convert()
    {
        IPortalObject pobj = new IPortalObject();
        pobj.bqyDocumentInfo(getIBQYDocumentInfo());
        return pobj;
    }
    
    static Class bqyDocumentInfoClass;
    static 
    {
    	// The class object is loaded by name and cached in bqyDocumentInfoClass. It is then used
    	// to get the logger that print writes errors to.
    	log = Log.getLog(bqyDocumentInfoClass==null?
    			bqyDocumentInfoClass=loadClass("com.prilenor.one.services.publisher.info.BQYDocumentInfo")
    			:bqyDocumentInfoClass);
    }
    
    static Class loadClass(String cname)
    {
    	try{ return Class.forName(cname); }catch(ClassNotFoundException ex){ throw new NoClassDefFoundError(ex.getMessage());}
    }

}
