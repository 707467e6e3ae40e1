package com.prilenor.one.services.publisher;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Named;
import com.prilenor.one.common.Updateable;
import com.prilenor.one.common.Uuid;

/**
 * Represents an object type.
 */
public interface ObjectType extends PortalEntity, Named, Updateable 
{
  /**
   * These type predicates declare no BaseException, unlike the extension, icon, directory and flag
   * accessors further down.
   */
  public boolean isBuiltin();

  public boolean isAdobePDF();

  public boolean isCSV();

  public boolean isCategory();

  public boolean isHP();

  public boolean isHTML();

  public boolean isJavaScript();

  public boolean isSQRHTMLForm();

  public boolean isListing();

  public boolean isPostScript();

  public boolean isPowerGARSAZA();

  public boolean isSPF();

  /**
   * isSPFSet is its own predicate, separate from isSPF.
   */
  public boolean isSPFSet();

  public boolean isData();

  public boolean isSQRHTMLFrame();

  public boolean isSQRInclude();

  public boolean isSQRINI();

  /**
   * isLogFile and isLog are separate predicates. Neither is declared here as implying the other.
   */
  public boolean isLogFile();

  public boolean isLog();

  public boolean isSQRProgram();

  public boolean isSQRProgramOutput();

  public boolean isBinaryFile();

  public boolean isMSWord();

  public boolean isMSExcel();

  public boolean isMSPowerPoint();

  public boolean isMSProject();

  public boolean isJPEG();

  public boolean isBrioQuery();

  public boolean isBrioOCE();

  public boolean isBrioQueryJob();

  public boolean isBrioQueryOutputCollection();

  public boolean isBrioQueryXML();

  public boolean isRTF();

  public boolean isGIF();

  public boolean isBMP();

  public boolean isEPS();

  public boolean isStandardOutput();

  public boolean isStandardError();

  public boolean isXML();

  public boolean isUnknown();

  public boolean isZip(); 

  public boolean isPNGImage();
  
  /**
   * The predicates below declare BaseException, unlike the is... checks above.
   */
  public boolean isHTMLLayout();
  
  
  /**
  * @param ext file extension
  * @param onOff True to turn on specified Object Type's association
  * 				to the ext file extension.
  * @throws BaseException
  */
  public void addAssociatedExtension( String ext, boolean onOff ) 
  throws BaseException;
  
  /**
  * @return each String is an associated extension
  * @throws BaseException
  */
  public String[] getAssociatedExtensions()
  throws BaseException;
  
  /**
  * @param extensions associated extension
  * @throws BaseException
  */
  public void setAssociatedExtensions( String[] extensions )
  throws BaseException;
    
  /**
  * Get an icon that the webpublisher client uses for a object of this type.
  *
  * @return icon The Uuid of an icon stored in the portal.
  * @exception BaseException 
  * @see #setIcon
  */
  public Uuid getIcon()
  throws BaseException;
    
  /**
  * Sets the icon that the client uses for a object of this type.
  * 
  * @param icon Uuid of icon stored as a File object type.
  * @exception BaseException 
  * @see #getIcon
  */
  public void setIcon( Uuid icon )
  throws BaseException;
    
  /** Remove the icon so that the client has a default icon for the type */
  public void removeIcon()
  throws BaseException;

  /**
   * There is no setter in this interface. ObjectTypeModel adds setMimeType.
   */
  public String getMimeType();

  /**
   * Returns the subdirectory given to setDirectory, where files of this type are stored. Unlike
   * setDirectory, it declares no BaseException.
   */
  public String getDirectory();

  /**
  * @param directory The subdirectory where files of this type are stored.
  * @throws BaseException
  */
  public void setDirectory(String directory)
  throws BaseException;

  /**
  * @param isInline If true the documents of this type can be downloaded directly 
  *					into the browser window rather than being dumped to disk.
  * @throws BaseException
  */
  public void setInline(boolean isInline)
  throws BaseException;
    
  /**
  * @return isInline Useful at the client level to enable the behavior of clicking on a document
  * type and having it open in the client browser.
  * @throws BaseException
  */
  public boolean getInline()
  throws BaseException;
  
  /**
  * @param active
  * @throws BaseException
  */
  public void setActive(boolean active)
  throws BaseException;

  /**
  * @return isActive If true the Object Type has active content.
  * @throws BaseException
  */
  public boolean getActive()
  throws BaseException;
  
  /**
	* @return isIndexable Indicates whether data of this type can be indexed.
	* @throws BaseException
	*/
  public boolean isIndexable()
	  throws BaseException;

}
