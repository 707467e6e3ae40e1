/*
 * Keeps an object type's settings in an IObjectTypeInfo structure: mime type, icon, directory,
 * file extensions, and the built-in, indexable, inline and active flags. The structure's miniInfo
 * part backs the identifier and name in BaseObjectMiniInfo. Accessors read and write the structure
 * directly, and each isXxx test compares the mime type with one fixed string. The static convert
 * methods build the structure from an ObjectTypeImpl or an ObjectTypeProxy, or wrap it in an
 * ObjectTypeInfo or an IPortalObject. setMimeType also updates the name.
 */
package com.prilenor.one.services.publisher.info;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.InvalidArgumentException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.utils.CommonHelper;
import com.prilenor.one.services.publisher.ObjectType;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.idl.IObjectTypeInfo;
import com.prilenor.one.services.publisher.idl.IPortalObject;
import com.prilenor.one.services.publisher.impl.ObjectTypeImpl;
import com.prilenor.one.services.publisher.proxy.ObjectTypeProxy;
import com.prilenor.one.services.publisher.utils.PublisherIDLUtility;
import com.prilenor.one.utils.PrintUtility;

public class ObjectTypeInfo extends BaseObjectMiniInfo
                            implements ObjectType, ConvertableToPortalObject
{
  /*
    Public member methods
  */
  public ObjectTypeInfo()
  {
    this(createIObjectTypeInfo());
  }

  public ObjectTypeInfo(IObjectTypeInfo bo)
  {
    super(bo.miniInfo);
    // The base class works on bo.miniInfo and m_type holds the outer structure, so both views edit
    // one shared structure.
    m_type = bo;
  }

  public ObjectTypeInfo(Uuid id, String name)
  {
    this(createIObjectTypeInfo(id, name));
  }

  public IObjectTypeInfo getIObjectTypeInfo()
  {
    return m_type;
  }


  public void print(StringBuffer sb, int indent)
  {
    // Writes its own uuid line instead of calling BaseObjectMiniInfo.print, so only the fields
    // listed here are printed.
    PrintUtility.addLine(sb, indent, "uuid", getIdentifier());
    PrintUtility.addLine(sb, indent, "builtin", new Boolean(getIObjectTypeInfo().isBuiltin));
    PrintUtility.addLine(sb, indent, "directory", getIObjectTypeInfo().directory);
    PrintUtility.addLine(sb, indent, "icon", getIObjectTypeInfo().icon);
    PrintUtility.addLine(sb, indent, "indexable", new Boolean(getIObjectTypeInfo().isIndexable));
    PrintUtility.addLine(sb, indent, "inlineable", new Boolean(getIObjectTypeInfo().inline));
    PrintUtility.addLine(sb, indent, "mimetype", getIObjectTypeInfo().mimeType);

    // setAssociatedExtensions and the factory never store null here, so length is read without a
    // check. For {"sqr","lis"} the output is a line "2 elements" followed by the indented lines
    // [0]: sqr and [1]: lis.
    String[] exts = getAssociatedExtensions();
    PrintUtility.addLine(sb, indent, "associated extensions", "" + exts.length + " elements");
    for (int i = 0; i < exts.length; i ++)
    {
      PrintUtility.addLine(sb, indent + 1, "[" + i + "]:", exts[i]);
    }
  }

  /*
    Conversion helpers
  */
  public static ObjectTypeInfo convert(IObjectTypeInfo xml)
  {
    return new ObjectTypeInfo(xml);
  }

  public IPortalObject convert()
  {
    // Passes the held structure itself to the IPortalObject.
    IPortalObject len = new IPortalObject();
    len.objectTypeInfo(getIObjectTypeInfo());
    return len;
  }

  public static IObjectTypeInfo convert(ObjectTypeImpl impl) throws BaseException
  {
    // Rejects a null impl with a PUB_NullArgument error that names the parameter, before any call
    // is made on it.
    if (impl == null) { throw new InvalidArgumentException("publisher", "PUB_NullArgument", new String[] { "impl" }); }

    IObjectTypeInfo type;
    // When impl already carries info, its existing structure is reused and the assignments below
    // overwrite it in place. That info must be an ObjectTypeInfo, or the cast throws
    // ClassCastException.
    if (impl.getInfo() != null)
    {
        type = ((ObjectTypeInfo)impl.getInfo()).getIObjectTypeInfo();
    }
    else
    {
        // Without info, a fresh structure is built from impl's identifier and name, so fields not
        // copied below keep the createIObjectTypeInfo defaults.
        type = createIObjectTypeInfo(impl.getIdentifier(), impl.getName());
    }

    type.isBuiltin   = impl.isBuiltin();
    // String values pass through PublisherIDLUtility.convert before they are stored, as in
    // setMimeType.
    type.icon        = PublisherIDLUtility.convert(impl.getIcon());
    type.mimeType    = PublisherIDLUtility.convert(impl.getMimeType());
    type.directory   = PublisherIDLUtility.convert(impl.getDirectory());
    type.inline      = impl.getInline();
    type.isIndexable = impl.isIndexable();
    return type;
  }

  public static IObjectTypeInfo convert(ObjectTypeProxy prox) throws BaseException
  {
    // A proxy always yields a new structure, so any field not copied below keeps the
    // createIObjectTypeInfo defaults instead of a value from the proxy.
    IObjectTypeInfo type = createIObjectTypeInfo(prox.getIdentifier(), prox.getName());

    type.isBuiltin   = prox.isBuiltin();
    type.isIndexable = prox.isIndexable();

    type.icon      = PublisherIDLUtility.convert(prox.getIcon());
    type.mimeType  = PublisherIDLUtility.convert(prox.getMimeType());
    type.directory = PublisherIDLUtility.convert(prox.getDirectory());
    type.inline    = prox.getInline();
    return type;
  }

  /*
    Interface methods
  */
  public boolean isBuiltin()
  {
    return getIObjectTypeInfo().isBuiltin;
  }

  public void setBuiltin(boolean builtin)
  {
    getIObjectTypeInfo().isBuiltin = builtin;
  }

  public boolean isAdobePDF()
  {
    // Each type test is an exact, case-sensitive match on the stored mime type: "application/pdf"
    // gives true and "Application/PDF" gives false.
    return getMimeType().equals("application/pdf");
  }

  public boolean isCSV()
  {
    return getMimeType().equals("application/csv");
  }

  public boolean isCategory()
  {
    return getMimeType().equals("Category");
  }

  public boolean isHP(){
    return getMimeType().equals("application/line_printer");
  }

  public boolean isHTML(){
    return getMimeType().equals("text/html");
  }

  public boolean isJavaScript()
  {
    return getMimeType().equals("application/x-javascript");
  }

  public boolean isSQRHTMLForm(){
    // Compares with the same string as isHTMLLayout, so the two methods return the same answer for
    // any mime type.
    return getMimeType().equals("text/html-layout");
  }

  public boolean isListing(){
    return getMimeType().equals("text/listing");
  }


  public boolean isPostScript(){
    return getMimeType().equals("application/postscript");
  }

  public boolean isPowerGARSAZA(){
    return getMimeType().equals("application/powersqribe");
  }

  public boolean isSPF(){
    return getMimeType().equals("application/sqr_viewer");
  }

  public boolean isSPFSet()
  {
    return getMimeType().equals("SPFFileCollection");
  }


  public boolean isData()
  {
    return getMimeType().equals("DataContainer");
  }


  public boolean isSQRHTMLFrame()
  {
    return getMimeType().equals("text/html-frame");
  }


  public boolean isSQRInclude()
  {
    return getMimeType().equals("text/includefile");
  }


  public boolean isSQRINI()
  {
    return getMimeType().equals("text/inifile");
  }


  public boolean isLogFile()
  {
    return getMimeType().equals("text/logfile");
  }


  public boolean isLog()
  {
    return getMimeType().equals("text/log");
  }


  public boolean isSQRProgram()
  {
    return getMimeType().equals("application/x-SQR");
  }


  public boolean isSQRProgramOutput()
  {
    return getMimeType().equals("SQRProgramOutput");
  }


  public boolean isOutputCollection()
  {
    return getMimeType().equals("OutputCollection");
  }


  public boolean isBinaryFile()
  {
    return getMimeType().equals("binary/datafile");
  }


  public boolean isMSWord()
  {
    return getMimeType().equals("application/msword");
  }


  public boolean isMSExcel()
  {
    return getMimeType().equals("application/vnd.ms-excel");
  }


  public boolean isMSPowerPoint()
  {
    return getMimeType().equals("application/vnd.ms-powerpoint");
  }


  public boolean isMSProject()
  {
    return getMimeType().equals("application/msproject");
  }


  public boolean isJPEG()
  {
    return getMimeType().equals("image/jpeg");
  }


  public boolean isBrioQuery()
  {
    return getMimeType().equals("application/x-brioquery");
  }


  public boolean isBrioOCE()
  {
    return getMimeType().equals("OCEFile");
  }


  public boolean isBrioQueryJob()
  {
    return getMimeType().equals("BrioQueryJob");
  }


  public boolean isBrioQueryOutputCollection()
  {
    return getMimeType().equals("BrioQueryOutputCollection");
  }


  public boolean isBrioQueryXML()
  {
    return getMimeType().equals("text/bqxml");
  }


  public boolean isRTF()
  {
    return getMimeType().equals("application/rtf");
  }


  public boolean isGIF()
  {
    return getMimeType().equals("image/gif");
  }


  public boolean isBMP()
  {
    return getMimeType().equals("image/bmp");
  }


  public boolean isEPS()
  {
    return getMimeType().equals("image/eps");
  }

  public boolean isStandardOutput()
  {
    return getMimeType().equals("StandardOutput");
  }

  public boolean isStandardError()
  {
    return getMimeType().equals("StandardError");
  }

  public boolean isXML()
  {
    return getMimeType().equals("text/xml");
  }

  public boolean isUnknown()
  {
    return getMimeType().equals("unknown");

  }

  public boolean isZip()
  {
    return getMimeType().equals("application/x-zip-compressed");
  }

  public boolean isPNGImage()
  {
    return getMimeType().equals("image/png");
  }

  public boolean isHTMLLayout()
  {
    return getMimeType().equals("text/html-layout");
  }

  public void addAssociatedExtension(String extension, boolean enforce) throws BaseException
  {
    // Adds each extension at most once, and duplicates are found ignoring case. With {"sqr"},
    // adding "SQR" returns and leaves the array untouched, while adding "lis" gives {"sqr","lis"}.
    String[] extensions = getIObjectTypeInfo().extensions;

    for (int i = 0; i < extensions.length; i ++)
    {
      if (extensions[i].equalsIgnoreCase(extension))
      {
        return;
      }
    }

    // The array is replaced by a copy one element longer rather than changed, so an array obtained
    // earlier from getAssociatedExtensions keeps its old contents.
    String[] toadd = new String[extensions.length + 1];
    System.arraycopy(extensions, 0, toadd, 0, extensions.length);
    toadd[extensions.length] = extension;
    getIObjectTypeInfo().extensions = toadd;
  }

  public String[] getAssociatedExtensions()
  {
    return getIObjectTypeInfo().extensions;
  }

  public void setAssociatedExtensions(String[] extensions)
  {
    // A null argument becomes the empty list, so print and addAssociatedExtension can read length
    // without a null check. A non-null array is stored as the reference passed in.
    getIObjectTypeInfo().extensions = extensions != null ? extensions : PublisherIDLUtility.EMPTY_STRING_LIST;
  }

  public Uuid getIcon() throws BaseException
  {
    // Parses the stored icon string into a Uuid on each call.
    return Uuid.createUuid(getIObjectTypeInfo().icon);
  }

  public void setIcon(Uuid icon) throws BaseException
  {
    getIObjectTypeInfo().icon = CommonHelper.convertToSafeString(icon);
  }

  public void removeIcon() throws BaseException
  {
    // Resets icon to the same string that createIObjectTypeInfo stores when no icon is set.
    getIObjectTypeInfo().icon = "00000000-0000-0000-0000000000000000";
  }

  public String getMimeType()
  {
    return getIObjectTypeInfo().mimeType;
  }

  public void setMimeType(String type) throws BaseException
  {
    // setName receives the converted value rather than the raw argument, so the name and mime type
    // end up equal.
    getIObjectTypeInfo().mimeType = PublisherIDLUtility.convert(type);
    // the mime type also serves as the name of the object type
    setName(getIObjectTypeInfo().mimeType);
  }

  public String getDirectory()
  {
    return getIObjectTypeInfo().directory;
  }

  public void setDirectory(String dir) throws BaseException
  {
    // A null directory is stored as an empty string.
    getIObjectTypeInfo().directory = dir != null ? dir : "";
  }

  public void setInline(boolean inline) throws BaseException
  {
      getIObjectTypeInfo().inline = inline;
  }

  public boolean getInline() throws BaseException
  {
    return getIObjectTypeInfo().inline;
  }

  public void setIndexable(boolean indexable) throws BaseException
  {
    getIObjectTypeInfo().isIndexable = indexable;
  }

  public boolean isIndexable() throws BaseException
  {
    return getIObjectTypeInfo().isIndexable;
  }

    public void setActive(boolean active) throws BaseException
    {
      getIObjectTypeInfo().isActive = active;
    }

     public boolean getActive() throws BaseException
     {
         return getIObjectTypeInfo().isActive ;
     }

  /*
    static convenience methods
  */
  public static IObjectTypeInfo createIObjectTypeInfo()
  {
    return createIObjectTypeInfo(PublisherConst.NULL_UUID, "otype");
  }

  public static IObjectTypeInfo createIObjectTypeInfo(Uuid id, String name)
  {
    // Builds the default structure. Its icon argument is the same string that removeIcon writes,
    // and its list argument is the same empty constant that setAssociatedExtensions uses for null.
    return new IObjectTypeInfo(PublisherIDLUtility.createMiniInfo(id, name), false, "00000000-0000-0000-0000000000000000", "", "", false, PublisherIDLUtility.EMPTY_STRING_LIST, true, true);
  }

  /*
    Other Member variables
  */
  private IObjectTypeInfo m_type;

} // end class ObjectTypeInfo
