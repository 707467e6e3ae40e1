package com.prilenor.one.services.publisher.proxy;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.UnauthorizedException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.impl.FederatedNameImpl;
import com.prilenor.one.services.authorization.ObjectPermission;
import com.prilenor.one.services.publisher.ObjectType;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.info.ObjectTypeInfo;

/**
 * This class is an implementation of {@link ObjectType}.
 *
 */
public class ObjectTypeProxy extends PortalEntityProxy implements ObjectType {

    /**
     * Constructor        
     * @param service The owning service
     * @param info Entity's info object
     */
    public ObjectTypeProxy(PublisherServiceProxy service, ObjectTypeInfo info) {
        // The base class keeps the info object; every accessor below reads it back through
        // getInfo() and casts it to ObjectTypeInfo.
        super(service, info);
    }

    /**
     * @param permission
     */
    public void setPermission(ObjectPermission permission) throws UnauthorizedException, BaseException {
    }

    /**
     * @return ObjectTypeInfo
     */
    public ObjectTypeInfo getObjectTypeInfo() {
        // The cast holds because the constructor only accepts an ObjectTypeInfo. Storing a
        // different info type in the base class would make every accessor here throw
        // ClassCastException.
        return (ObjectTypeInfo) getInfo();
    }

    /**
     * @return boolean
     */
    public boolean isBuiltin() {
        // Like the other is* flags below, this reads the locally held info object and makes no
        // call to the service.
        return getObjectTypeInfo().isBuiltin();
    }

    /**
     * @return boolean
     */
    public boolean isAdobePDF() {
        return getObjectTypeInfo().isAdobePDF();
    }

    /**
     * @return boolean
     */
    public boolean isCSV() {
        return getObjectTypeInfo().isCSV();
    }

     /**
     * @return boolean
     */
    public boolean isCategory() {
        return getObjectTypeInfo().isCategory();
    }

    /**
     * @return boolean
     */
    public boolean isHP() {
        return getObjectTypeInfo().isHP();
    }

     /**
     * @return boolean
     */
    public boolean isHTML() {
        return getObjectTypeInfo().isHTML();
    }
	
	/**
     * @return boolean
     */
    public boolean isJavaScript() {
        return getObjectTypeInfo().isJavaScript();
    }
    
    /**
     * @return boolean
     */
    public boolean isSQRHTMLForm() {
        return getObjectTypeInfo().isSQRHTMLForm();
    }

    /**
     * @return boolean 
     */
    public boolean isListing() {
        return getObjectTypeInfo().isListing();
    }
    
    /**
     * @return boolean
     */
    public boolean isPostScript() {
        return getObjectTypeInfo().isPostScript();
    }

    /**
     * @return boolean
     */
    public boolean isPowerGARSAZA() {
        return getObjectTypeInfo().isPowerGARSAZA();
    }

    /**
     * @return boolean
     */
    public boolean isSPF() {
        return getObjectTypeInfo().isSPF();
    }
    
    /**
     * @return boolean
     */
    public boolean isSPFSet() {
        return getObjectTypeInfo().isSPFSet();
    }
    
     /**
     * @return boolean
     */
    public boolean isData() {
        return getObjectTypeInfo().isData();
    }

    /**
     * @return boolean
     */
    public boolean isSQRHTMLFrame() {
        return getObjectTypeInfo().isSQRHTMLFrame();
    }

    /**
     * @return boolean
     */
    public boolean isSQRInclude() {
        return getObjectTypeInfo().isSQRInclude();
    }

    /**
     * @return boolean
     */
    public boolean isSQRINI() {
        return getObjectTypeInfo().isSQRINI();
    }

    /**
     * @return boolean
     */
    public boolean isLogFile() {
        return getObjectTypeInfo().isLogFile();
    }
    
    /**
     * @return boolean
     */
    public boolean isLog() {
        return getObjectTypeInfo().isLog();
    }

    /**
     * @return boolean
     */
    public boolean isSQRProgram() {
        return getObjectTypeInfo().isSQRProgram();
    }

    /**
     * @return boolean
     */
    public boolean isSQRProgramOutput() {
        return getObjectTypeInfo().isSQRProgramOutput();
    }
	
	/**
     * @return boolean
     */
    public boolean isBinaryFile() {
        return getObjectTypeInfo().isBinaryFile();
    }

    /**
     * @return boolean
     */
    public boolean isMSWord() {
        return getObjectTypeInfo().isMSWord();
    }
    
    /**
	 * @return boolean
	 */
	public boolean isMSExcel() {
		return getObjectTypeInfo().isMSExcel();
	}

	/**
	 * @return boolean
	 */
	public boolean isMSPowerPoint() {
		return getObjectTypeInfo().isMSPowerPoint();
	}
	
	/**
     * @return boolean
     */
    public boolean isMSProject() {
        return getObjectTypeInfo().isMSProject();
    }

    /**
     * @return boolean
     */
    public boolean isJPEG() {
        return getObjectTypeInfo().isJPEG();
    }
    
    /**
     * @return boolean
     */
    public boolean isBrioQuery() {
        return getObjectTypeInfo().isBrioQuery();
    }

    /**
     * @return boolean
     */
    public boolean isBrioOCE() {
        return getObjectTypeInfo().isBrioOCE();
    }

    /**
     * @return boolean
     */
    public boolean isBrioQueryJob() {
        return getObjectTypeInfo().isBrioQueryJob();
    }
	
    /**
     * @return boolean
     */
    public boolean isBrioQueryOutputCollection() {
        return getObjectTypeInfo().isBrioQueryOutputCollection();
    }
	
	/**
     * @return boolean
     */
    public boolean isBrioQueryXML() {
        return getObjectTypeInfo().isBrioQueryXML();
    }
    
    /**
     * @return boolean
     */
    public boolean isRTF() {
        return getObjectTypeInfo().isRTF();
    }

    /**
     * @return boolean
     */
    public boolean isGIF() {
        return getObjectTypeInfo().isGIF();
    }

    /**
     * @return boolean
     */
    public boolean isBMP() {
        return getObjectTypeInfo().isBMP();
    }
	
	/**
     * @return boolean
     */
    public boolean isEPS() {
        return getObjectTypeInfo().isEPS();
    }

    /**
     * @return boolean
     */
    public boolean isStandardOutput() {
        return getObjectTypeInfo().isStandardOutput();
    }

    /**
     * @return boolean
     */
    public boolean isStandardError() {
        return getObjectTypeInfo().isStandardError();
    }

    /**
     * @return boolean
     */
    public boolean isXML() {
        return getObjectTypeInfo().isXML();
    }
	
	/**
     * @return boolean
     */
    public boolean isUnknown() {
        return getObjectTypeInfo().isUnknown();
    }

    /**
     * @return boolean
     */
    public boolean isZip() {
        return getObjectTypeInfo().isZip();
    }

    /**
     * @return boolean
     */
    public boolean isPNGImage() {
        return getObjectTypeInfo().isPNGImage();
    }

    /**
     * @return boolean
     */
    public boolean isHTMLLayout() {
        return getObjectTypeInfo().isHTMLLayout();
    }
     
    /**
     * @see com.prilenor.one.services.publisher.ObjectType#addAssociatedExtension(String, boolean)
     */
    public void addAssociatedExtension(String ext, boolean isDefaultExt) throws BaseException {
        // The extension is added to the local info object only. The isDefaultExt flag is passed
        // through unchanged.
        getObjectTypeInfo().addAssociatedExtension(ext, isDefaultExt);
    }

    /**
     * @see com.prilenor.one.services.publisher.ObjectType#getAssociatedExtensions()
     */
    public String[] getAssociatedExtensions() throws BaseException {
        // Returns whatever array the info object holds. This proxy adds no filtering or ordering.
        return getObjectTypeInfo().getAssociatedExtensions();
    }

    /**
     * @see com.prilenor.one.services.publisher.ObjectType#setAssociatedExtensions(String[])
     */
    public void setAssociatedExtensions(String[] associatedExt) {
        // Replaces the extension list on the local info object.
        getObjectTypeInfo().setAssociatedExtensions(associatedExt);
    }

    /**
     * @see com.prilenor.one.services.publisher.ObjectType#getIcon()
     */
    public Uuid getIcon() throws BaseException {
        // This may return PublisherConst.NULL_UUID rather than null, because setIcon maps null to
        // that constant.
        return getObjectTypeInfo().getIcon();

    }

    /**
     * @see com.prilenor.one.services.publisher.ObjectType#setIcon(Uuid)
     */
    public void setIcon(Uuid uuid) throws BaseException {
        // A null argument is stored as PublisherConst.NULL_UUID, so this path never writes null
        // into the info. The info is updated first, then setPropertiesChanged is called.
        getObjectTypeInfo().setIcon(uuid != null ? uuid : PublisherConst.NULL_UUID);
        setPropertiesChanged();
    }

    /**
     * @see com.prilenor.one.services.publisher.ObjectType#removeIcon()
     */
    public void removeIcon() throws BaseException {
        setIcon(null);
    }
    
    /**
     * @see com.prilenor.one.services.publisher.ObjectType#getMimeType()
     */
    public String getMimeType(){
        return getObjectTypeInfo().getMimeType();
    }

    /**
     * @see com.prilenor.one.services.publisher.ObjectType#getDirectory()
     */
    public String getDirectory() {
        return getObjectTypeInfo().getDirectory();
    }

    /**
     * @see com.prilenor.one.services.publisher.ObjectType#setDirectory(String)
     */
    public void setDirectory(String directory) throws BaseException {
        // A null directory is stored as an empty string, so getDirectory returns "" rather than
        // null after this call.
        getObjectTypeInfo().setDirectory(directory != null ? directory : "");
        setPropertiesChanged();
    }

    /**
     * @see com.prilenor.one.services.publisher.ObjectType#setInline(boolean)
     */
    public void setInline(boolean b) throws BaseException {
        // The flag is written to the info before setPropertiesChanged is called.
        getObjectTypeInfo().setInline(b);
        setPropertiesChanged();
    }

    /**
     * @see com.prilenor.one.services.publisher.ObjectType#getInline()
     */
    public boolean getInline() throws BaseException {
        return getObjectTypeInfo().getInline();
    }

    /**
     * @see com.prilenor.one.services.publisher.ObjectType#setIndexable(boolean)
     */
    public void setIndexable(boolean b) throws BaseException {
        getObjectTypeInfo().setIndexable(b);
    }

    /**
     * @see com.prilenor.one.services.publisher.ObjectType#isIndexable()
     */
    public boolean isIndexable() throws BaseException {
        return getObjectTypeInfo().isIndexable();
    }
    
    /**
     * @see com.prilenor.one.services.publisher.ObjectType#setActive(boolean)
     */
    public void setActive(boolean b) throws BaseException {
        getObjectTypeInfo().setActive(b);
    }

    /**
     * @see com.prilenor.one.services.publisher.ObjectType#getActive()
     */
    public boolean getActive() throws BaseException {
        return getObjectTypeInfo().getActive();
    }
    
     /**
      *  Provides a convenience method to get the ObjectType object by 
      *  its unique mime type.
      *  @param proxy the PublisherServiceProxy to use to find this portal entity
      *  @param mimeType the unique mime type
      *  @return ObjectType
      *  @exception BaseException if the lookup fails
      */
     public static ObjectType getTypeByMimeType(PublisherServiceProxy proxy, String mimeType)
         throws BaseException
     {
         // All the get*Type helpers below go through this method. The mime-type string is the
         // lookup key in the service's domain query, and any lookup failure surfaces as
         // BaseException.
         return proxy.getPortalDomainQuery().getObjectTypeFromMimeType(mimeType);
     }
            
     // convenience methods (get by mime-type)
     
     /**
      * Get the binary ObjectType proxy instance.
      * @param proxy the PublisherServiceProxy to use to find this portal entity
      * @return ObjectType
      * @exception BaseException If the entity cannot be found by mime type, for
      * example, if it does not exist.
      */
     public static ObjectType getBinaryType(PublisherServiceProxy proxy)
         throws BaseException
     {
         // Each helper's key must match the mime type the matching ObjectType is registered under.
         // Several keys are plain names such as "Channel" or "Float" rather than standard MIME
         // types.
         return getTypeByMimeType(proxy, "binary/datafile");
     }
     
     /**
      * Get the bitmap ObjectType proxy instance.
      * @param proxy the PublisherServiceProxy to use to find this portal entity
      * @return ObjectType
      * @exception BaseException If the entity cannot be found by mime type, for
      * example, if it does not exist.
      */
     public static ObjectType getBitmapType(PublisherServiceProxy proxy)
         throws BaseException
     {
         return getTypeByMimeType(proxy, "image/bmp");
     }
     
     /**
      * Get the BrioQuery ObjectType proxy instance.
      * @param proxy the PublisherServiceProxy to use to find this portal entity
      * @return ObjectType
      * @exception BaseException If the entity cannot be found by mime type, for
      * example, if it does not exist.
      */
     public static ObjectType getBrioQueryType(PublisherServiceProxy proxy)
         throws BaseException
     {
         return getTypeByMimeType(proxy, "application/x-brioquery");
     }
     
     /**
      * Get the BrioOCE ObjectType proxy instance.
      * @param proxy the PublisherServiceProxy to use to find this portal entity
      * @return ObjectType
      * @exception BaseException If the entity cannot be found by mime type, for
      * example, if it does not exist.
      */
     public static ObjectType getBrioOCEType(PublisherServiceProxy proxy)
         throws BaseException
     {
         // This uses the same key as getBrioQueryType, so both helpers return the type registered
         // under "application/x-brioquery".
         return getTypeByMimeType(proxy, "application/x-brioquery");
     }
         
     /**
      * Get the BrioData ObjectType proxy instance.
      * @param proxy the PublisherServiceProxy to use to find this portal entity
      * @return ObjectType
      * @exception BaseException If the entity cannot be found by mime type, for
      * example, if it does not exist.
      */
     public static ObjectType getBrioDataType(PublisherServiceProxy proxy)
         throws BaseException
     {
         return getTypeByMimeType(proxy, "application/x-brioquerydata");
     }     
     
     /**
      * Get the BrioQueryJob ObjectType proxy instance.
      * @param proxy The PublisherServiceProxy to use to find this portal entity
      * @return ObjectType
      * @exception BaseException If the entity cannot be found by mime type, for
      * example, if it does not exist.
      */
     public static ObjectType getBrioQueryJobType(PublisherServiceProxy proxy)
         throws BaseException
     {
         // The key is the bare name "BrioQueryJob", not a slash-separated MIME type.
         return getTypeByMimeType(proxy,
             "BrioQueryJob");
     }

    /**
     * Get the BrioQueryOutputCollection ObjectType proxy instance.
     * @param proxy The PublisherServiceProxy to use to find this portal entity
     * @return ObjectType
     * @exception BaseException If the entity cannot be found by mime type, for
     * example, if it does not exist.
     */
    public static ObjectType getBrioQueryOutputCollectionType(PublisherServiceProxy proxy)
        throws BaseException{
        return getTypeByMimeType(proxy,
            "BrioQueryOutputCollection");
    }
    
    /**
     * Get the channel ObjectType proxy instance.
     * @param proxy the PublisherServiceProxy to use to find this portal entity
     * @return ObjectType
     * @exception BaseException If the entity cannot be found by mime type, for
     * example, if it does not exist.
     */
    public static ObjectType getChannelType(PublisherServiceProxy proxy)
         throws BaseException
    {
        return getTypeByMimeType(proxy, "Channel");
    }
    
    /**
     * Get the CSV ObjectType proxy instance.
     * @param proxy the PublisherServiceProxy to use to find this portal entity
     * @return ObjectType
     * @exception BaseException If the entity cannot be found by mime type, for
     * example, if it does not exist.
     */
    public static ObjectType getCSVType(PublisherServiceProxy proxy)
        throws BaseException
    {
        return getTypeByMimeType(proxy, "application/csv");
    }
    
     /**
      * Get the document ObjectType proxy instance.
      * @param proxy the PublisherServiceProxy to use to find this portal entity
      * @return ObjectType
      * @exception BaseException If the entity cannot be found by mime type, for
      * example, if it does not exist.
      */
     public static ObjectType getDocumentType(
         PublisherServiceProxy proxy)
         throws BaseException
     {
         // Documents are looked up under the key "DataContainer".
         return getTypeByMimeType(proxy,
             "DataContainer");
     }
     
     /**
      * Get the EPS ObjectType proxy instance.
      * @param proxy the PublisherServiceProxy to use to find this portal entity
      * @return ObjectType
      * @exception BaseException If the entity cannot be found by mime type, for
      * example, if it does not exist.
      */
     public static ObjectType getEPSType(PublisherServiceProxy proxy)
         throws BaseException
     {
         return getTypeByMimeType(proxy, "image/eps");
     }
     
     /**
      * Get the float ObjectType proxy instance.
      * @param proxy the PublisherServiceProxy to use to find this portal entity
      * @return ObjectType
      * @exception BaseException If the entity cannot be found by mime type, for
      * example, if it does not exist.
      */
     public static ObjectType getFloatType(PublisherServiceProxy proxy)
         throws BaseException
     {
         return getTypeByMimeType(proxy, "Float");
     }    

    /**
     * Get the category ObjectType proxy instance.
     * @param proxy the PublisherServiceProxy to use to find this portal entity
     * @return ObjectType
     * @exception BaseException If the entity cannot be found by mime type, for
     * example, if it does not exist.
     */
    public static ObjectType getCategoryType(PublisherServiceProxy proxy)
        throws BaseException
    {
        return getTypeByMimeType(proxy, "Category");
    }
         
     /**
      * Get the GIF ObjectType proxy instance.
      * @param proxy the PublisherServiceProxy to use to find this portal entity
      * @return ObjectType
      * @exception BaseException If the entity cannot be found by mime type, for
      * example, if it does not exist.
      */
     public static ObjectType getGIFType(PublisherServiceProxy proxy)
         throws BaseException
      {
         return getTypeByMimeType(proxy, "image/gif");
     }
      
     /**
      * Get the line printer ObjectType proxy instance.
      * @param proxy The PublisherServiceProxy to use to find this portal entity
      * @return ObjectType
      * @exception BaseException If the entity cannot be found by mime type, for
      * example, if it does not exist.
      */
      public static ObjectType getHPType(PublisherServiceProxy proxy)
          throws BaseException
      {
          // The HP type is registered under the line-printer key. isHP reads the corresponding
          // flag on the info.
          return getTypeByMimeType(proxy, "application/line_printer");
      }
     
     /**
      * Get the HTML ObjectType proxy instance.
      * @param proxy the PublisherServiceProxy to use to find this portal entity
      * @return ObjectType
      * @exception BaseException If the entity cannot be found by mime type, for
      * example, if it does not exist.
      */
     public static ObjectType getHTMLType(PublisherServiceProxy proxy)
         throws BaseException
      {
         return getTypeByMimeType(proxy, "text/html");
     }
     
     /**
      * Get the HTML frame ObjectType proxy instance.
      * @param proxy the PublisherServiceProxy to use to find this portal entity
      * @return ObjectType
      * @exception BaseException If the entity cannot be found by mime type, for
      * example, if it does not exist.
      */
     public static ObjectType getHTMLFrameType(PublisherServiceProxy proxy)
         throws BaseException
      {
         return getTypeByMimeType(proxy, "text/html-frame");
     }
     
         /**
          * Get the HTML layout ObjectType proxy instance.
          * @param proxy the PublisherServiceProxy to use to find this portal entity
          * @return ObjectType
          * @exception BaseException If the entity cannot be found by mime type, for
          * example, if it does not exist.
          */
         public static ObjectType getHTMLLayoutType(PublisherServiceProxy proxy)
             throws BaseException
          {
             return getTypeByMimeType(proxy, "text/html-layout");
         }
         
     /**
      * Get the Impact Chart ObjectType proxy instance.
      * @param proxy the PublisherServiceProxy to use to find this portal entity
      * @return ObjectType
      * @exception BaseException If the entity cannot be found by mime type, for
      * example, if it does not exist.
      */
     public static ObjectType getImpactChartAppletType(PublisherServiceProxy proxy)
         throws BaseException
     {
         return getTypeByMimeType(proxy, "text/bp-impactchartwrap");
     }
     
     /**
      * Get the Impact Report ObjectType proxy instance.
      * @param proxy the PublisherServiceProxy to use to find this portal entity
      * @return ObjectType
      * @exception BaseException If the entity cannot be found by mime type, for
      * example, if it does not exist.
      */
     public static ObjectType getImpactReportAppletType(PublisherServiceProxy proxy)
         throws BaseException
     {
         return getTypeByMimeType(proxy, "text/bp-impactrptwrap");
     }
     
     /**
      * Get the Impact Status ObjectType proxy instance.
      * @param proxy the PublisherServiceProxy to use to find this portal entity
      * @return ObjectType
      * @exception BaseException If the entity cannot be found by mime type, for
      * example, if it does not exist.
      */
     public static ObjectType getImpactStatusAppletType(PublisherServiceProxy proxy)
         throws BaseException
     {
         return getTypeByMimeType(proxy, "text/bp-impactstatwrap");
     }

     /**
      * Get the INCLUDE file ObjectType proxy instance.
      * @param proxy the PublisherServiceProxy to use to find this portal entity
      * @return ObjectType
      * @exception BaseException If the entity cannot be found by mime type, for
      * example, if it does not exist.
      */
     public static ObjectType getIncludeFileType(PublisherServiceProxy proxy)
         throws BaseException
     {
         return getTypeByMimeType(proxy, "text/includefile");
     }
         
     /**
      * Get the INI file ObjectType proxy instance.
      * @param proxy the PublisherServiceProxy to use to find this portal entity
      * @return ObjectType
      * @exception BaseException If the entity cannot be found by mime type, for
      * example, if it does not exist.
      */
     public static ObjectType getIniFileType(PublisherServiceProxy proxy)
         throws BaseException
     {
         return getTypeByMimeType(proxy, "text/inifile");
     }
         
     /**
      * Get the integer ObjectType proxy instance.
      * @param proxy the PublisherServiceProxy to use to find this portal entity
      * @return ObjectType
      * @exception BaseException If the entity cannot be found by mime type, for
      * example, if it does not exist.
      */
     public static ObjectType getIntegerType(PublisherServiceProxy proxy)
         throws BaseException
     {
         return getTypeByMimeType(proxy, "Integer");
     }
     
     /**
      * Get the JPEG ObjectType proxy instance.
      * @param proxy the PublisherServiceProxy to use to find this portal entity
      * @return ObjectType
      * @exception BaseException If the entity cannot be found by mime type, for
      * example, if it does not exist.
      */
     public static ObjectType getJPEGType(PublisherServiceProxy proxy)
         throws BaseException
     {
         return getTypeByMimeType(proxy, "image/jpeg");
     }
     
     /**
      * Get the listing type ObjectType proxy instance.
      * @param proxy the PublisherServiceProxy to use to find this portal entity
      * @return ObjectType
      * @exception BaseException If the entity cannot be found by mime type, for
      * example, if it does not exist.
      */
     public static ObjectType getListingType(PublisherServiceProxy proxy)
         throws BaseException
     {
         return getTypeByMimeType(proxy, "text/listing");
     }
     
         /**
          * Get the log file ObjectType proxy instance.
          * @param proxy the PublisherServiceProxy to use to find this portal entity
          * @return ObjectType
          * @exception BaseException If the entity cannot be found by mime type, for
          * example, if it does not exist.
          */
         public static ObjectType getLogFileType(PublisherServiceProxy proxy)
             throws BaseException
         {
             return getTypeByMimeType(proxy, "text/logfile");
         }
         
         /**
          * Get the Lotus 123 ObjectType proxy instance.
          * @param proxy the PublisherServiceProxy to use to find this portal entity
          * @return ObjectType
          * @exception BaseException If the entity cannot be found by mime type, for
          * example, if it does not exist.
          */
         public static ObjectType getLotus123Type(PublisherServiceProxy proxy)
             throws BaseException
         {
             return getTypeByMimeType(proxy, "application/vnd.lotus-1-2-3");
         }
         
         /**
          * Get the MS Excel ObjectType proxy instance.
          * @param proxy the PublisherServiceProxy to use to find this portal entity
          * @return ObjectType
          * @exception BaseException If the entity cannot be found by mime type, for
          * example, if it does not exist.
          */
         public static ObjectType getMSExcelType(PublisherServiceProxy proxy)
             throws BaseException
         {
             return getTypeByMimeType(proxy, "application/vnd.ms-excel");
         }
         
         /**
          * Get the MS Power Point ObjectType proxy instance.
          * @param proxy the PublisherServiceProxy to use to find this portal entity
          * @return ObjectType
          * @exception BaseException If the entity cannot be found by mime type, for
          * example, if it does not exist.
          */
         public static ObjectType getMSPowerPointType(PublisherServiceProxy proxy)
             throws BaseException
         {
             return getTypeByMimeType(proxy, "application/vnd.ms-powerpoint");
         }
         
          /**
          * Get the MS Project ObjectType proxy instance.
          * @param proxy the PublisherServiceProxy to use to find this portal entity
          * @return ObjectType
          * @exception BaseException If the entity cannot be found by mime type, for
          * example, if it does not exist.
          */
         public static ObjectType getMSProjectType(PublisherServiceProxy proxy)
             throws BaseException
         {
             return getTypeByMimeType(proxy, "application/msproject");
         }    
    
         /**
          * Get the MS Word ObjectType proxy instance.
          * @param proxy the PublisherServiceProxy to use to find this portal entity
          * @return ObjectType
          * @exception BaseException If the entity cannot be found by mime type, for
          * example, if it does not exist.
          */
         public static ObjectType getMSWordType( PublisherServiceProxy proxy)
             throws BaseException
         {
             return getTypeByMimeType(proxy, "application/msword");
         }
    
         /**
          * Get the output collection ObjectType proxy instance.
          * @param proxy the PublisherServiceProxy to use to find this portal entity
          * @return ObjectType
          * @exception BaseException If the entity cannot be found by mime type, for
          * example, if it does not exist.
          */
         public static ObjectType getOutputCollectionType( PublisherServiceProxy proxy)
             throws BaseException
         {
              return getTypeByMimeType(proxy, "OutputCollection");
         }
         
         /**
          * Get the PDF ObjectType proxy instance.
          * @param proxy the PublisherServiceProxy to use to find this portal entity
          * @return ObjectType
          * @exception BaseException If the entity cannot be found by mime type, for
          * example, if it does not exist.
          */
         public static ObjectType getPDFType(PublisherServiceProxy proxy)
             throws BaseException
         {
             return getTypeByMimeType(proxy, "application/pdf");
         }
         
         /**
          * Get the plain text ObjectType proxy instance.
          * @param proxy the PublisherServiceProxy to use to find this portal entity
          * @return ObjectType
          * @exception if the ObjectType could not be found by mime type, for example
          * if the MIME type does not exist.
          */
         public static ObjectType getPlainTextType(PublisherServiceProxy proxy)
             throws BaseException
         {
             return getTypeByMimeType(proxy, "text/plain");
         }
        
        /**
          * Get the post script ObjectType proxy instance.
          * @param proxy the PublisherServiceProxy to use to find this portal entity
          * @return ObjectType
          * @exception if the ObjectType could not be found by mime type, for example
          * if the MIME type does not exist.
          */
         public static ObjectType getPostScriptType(PublisherServiceProxy proxy)
             throws BaseException
         {
             return getTypeByMimeType(proxy, "application/postscript");
         }
         
         /**
          * Get the Program collection ObjectType proxy instance.
          * @param proxy the PublisherServiceProxy to use to find this portal entity
          * @return ObjectType
          * @exception if the ObjectType could not be found by mime type, for example,
          * if the MIME type does not exist.
          */
         public static ObjectType getProgramCollectionType(PublisherServiceProxy proxy)
             throws BaseException
         {
              return getTypeByMimeType(proxy, "ProgramCollection");
         }        
   
         /**
          * Get the RTF ObjectType proxy instance.
          * @param proxy the PublisherServiceProxy to use to find this portal entity
          * @return ObjectType
          * @exception if the ObjectType could not be found by mime type, for example,
          * if the MIME type does not exist.
          */
         public static ObjectType getRTFType(PublisherServiceProxy proxy)
             throws BaseException
         {
             return getTypeByMimeType(proxy, "application/rtf");
         }

        /**
          * Get the smart page ObjectType proxy instance.
          * @param proxy the PublisherServiceProxy to use to find this portal entity
          * @return ObjectType
          * @exception if the ObjectType could not be found by mime type, for example,
          * if the MIME type does not exist.
          */
         public static ObjectType getSmartPageType(PublisherServiceProxy proxy)
             throws BaseException
         {
             // Smart pages use the dotted key "Portal.Page".
             return getTypeByMimeType(proxy, "Portal.Page");
         }        
          
         /**
          * Get the SPF file ObjectType proxy instance.
          * @param proxy the PublisherServiceProxy to use to find this portal entity
          * @return ObjectType
          * @exception if the ObjectType could not be found by mime type, for example,
          * if the MIME type does not exist.
          */
         public static ObjectType getSPFType(PublisherServiceProxy proxy)
             throws BaseException
         {
             // The SPF type is registered under the sqr_viewer key.
             return getTypeByMimeType(proxy, "application/sqr_viewer");
         }
        
         /**
          * Get the SPF file collection ObjectType proxy instance.
          * @param proxy the PublisherServiceProxy to use to find this portal entity
          * @return ObjectType
          * @exception if the ObjectType could not be found by mime type, for example,
          * if the MIME type does not exist.
          */
         public static ObjectType getSPFFileCollectionType(PublisherServiceProxy proxy)
             throws BaseException
         {
             return getTypeByMimeType(proxy, "SPFFileCollection");
         }
        
         /**
          * Get the SPF file collection output ObjectType proxy instance.
          * @param proxy the PublisherServiceProxy to use to find this portal entity
          * @return ObjectType
          * @exception if the ObjectType could not be found by mime type, for example,
          * if the MIME type does not exist.
          */
         public static ObjectType getSPFFileOutputCollectionType(PublisherServiceProxy proxy)
             throws BaseException
         {
             return getTypeByMimeType(proxy, "SPFFileOutputCollection");
         }
        
         /**
          * Get the SPF security file ObjectType proxy instance.
          * @param proxy the PublisherServiceProxy to use to find this portal entity
          * @return ObjectType
          * @exception if the ObjectType could not be found by mime type, for example,
          * if the MIME type does not exist.
          */
         public static ObjectType getSPFSecurityFileType(PublisherServiceProxy proxy)
             throws BaseException
         {
             return getTypeByMimeType(proxy, "SPFSecurityFile");
         }
        
         /**
          * Get the SQR program ObjectType proxy instance.
          * @param proxy the PublisherServiceProxy to use to find this portal entity
          * @return ObjectType
          * @exception if the ObjectType could not be found by mime type, for example,
          * if the MIME type does not exist.
          */
         public static ObjectType getSQRProgramType(PublisherServiceProxy proxy)
             throws BaseException
         {
              // The key's case must match the registered mime type exactly as written here.
              return getTypeByMimeType(proxy, "application/x-SQR");
         }

         /**
          * Get the SQR program output ObjectType proxy instance.
          * @param proxy the PublisherServiceProxy to use to find this portal entity
          * @return ObjectType
          * @exception if the ObjectType could not be found by mime type, for example,
          * if the MIME type does not exist.
          */
         public static ObjectType getSQRProgramOutputType(PublisherServiceProxy proxy)
             throws BaseException
         {
              return getTypeByMimeType(proxy, "SQRProgramOutput");
         }
         
         /**
          * Get the standard error ObjectType proxy instance.
          * @param proxy the PublisherServiceProxy to use to find this portal entity
          * @return ObjectType
          * @exception if the ObjectType could not be found by mime type, for example,
          * if the MIME type does not exist.
          */
         public static ObjectType getStandardErrorType( PublisherServiceProxy proxy)
         throws BaseException
         {
              return getTypeByMimeType(proxy, "StandardError");
         }
         
         /**
          * Get the standard output ObjectType proxy instance.
          * @param proxy the PublisherServiceProxy to use to find this portal entity
          * @return ObjectType
          * @exception if the ObjectType could not be found by mime type, for example,
          * if the MIME type does not exist.
          */
         public static ObjectType getStandardOutputType( PublisherServiceProxy proxy)
             throws BaseException
         {
              return getTypeByMimeType(proxy, "StandardOutput");
         }
        
         /**
          * Get the string ObjectType proxy instance.
          * @param proxy the PublisherServiceProxy to use to find this portal entity
          * @return ObjectType
          * @exception if the ObjectType could not be found by mime type, for example,
          * if the MIME type does not exist.
          */
         public static ObjectType getStringType(PublisherServiceProxy proxy)
             throws BaseException
         {
             return getTypeByMimeType(proxy, "String");
         }
         
         /**
          * Get the unknown ObjectType proxy instance.
          * @param proxy the PublisherServiceProxy to use to find this portal entity
          * @return ObjectType
          * @exception if the ObjectType could not be found by mime type, for example,
          * if the MIME type does not exist.
          */
         public static ObjectType getUnknownType(PublisherServiceProxy proxy)
             throws BaseException
         {
             // This looks up the registered "unknown" type. It is not a fallback applied when
             // another lookup fails.
             return getTypeByMimeType(proxy, "unknown");
         }
                 
        /**
          * Get the WML ObjectType proxy instance.
          * @param proxy the PublisherServiceProxy to use to find this portal entity
          * @return ObjectType
          * @exception if the ObjectType could not be found by mime type, for example,
          * if the MIME type does not exist.
          */
         public static ObjectType getWMLType( PublisherServiceProxy proxy)
             throws BaseException
         {
             return getTypeByMimeType(proxy, "text/vnd.wap.wml");
         }    
    
         /**
          * Get the XML ObjectType proxy instance.
          * @param proxy the PublisherServiceProxy to use to find this portal entity
          * @return ObjectType
          * @exception if the ObjectType could not be found by mime type, for example,
          * if the MIME type does not exist.
          */
         public static ObjectType getXMLType( PublisherServiceProxy proxy)
             throws BaseException
         {
              return getTypeByMimeType(proxy, "text/xml");
         }  
        
        /**
          * Get the zip ObjectType proxy instance.
          * @param proxy the PublisherServiceProxy to use to find this portal entity
          * @return ObjectType
          * @exception if the ObjectType could not be found by mime type, for example,
          * if the MIME type does not exist.
          */
         public static ObjectType getZipType(PublisherServiceProxy proxy)
             throws BaseException
         {
             return getTypeByMimeType(proxy, "application/x-zip-compressed");
         }

    /**
     * @see com.prilenor.one.services.publisher.PortalEntity#setName(String)
     */
    public void setName(String name) throws BaseException {
        ((FederatedNameImpl) getFederatedName()).setFileHierarchy(name);
    }
    
    /**
     * @see com.prilenor.one.services.publisher.PortalEntity#getName()
     */
    public String getName() {
        
        // getName declares no checked exception. If the federated name lookup throws, the
        // exception is dropped and null is returned.
        String name = null;
        
        try {
            // The name comes from the file hierarchy of the federated name, the same field that
            // setName writes.
            name = getFederatedName().getFileHierarchy();
        } catch (BaseException e) {}

        return name;
    }
}
