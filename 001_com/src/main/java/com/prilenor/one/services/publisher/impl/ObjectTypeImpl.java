/*
 * Wraps server metatypes as publisher object types and keeps two process-wide caches: an array of
 * all metatypes and a table that maps each extension string to its file extension record. Static
 * lookups fill a cache on first use through dispatcher commands and then search it in memory. Each
 * instance holds one metatype as its transferable and copies its fields to and from an
 * ObjectTypeInfo. Create, update and delete submit commands to the server first and then patch the
 * caches, so later lookups in the same process see the change without a reload. Writes to the
 * metatype array and the first fill of the extension table lock on the class object in
 * objectTypeImplClass; later table puts rely on Hashtable's own synchronization.
 */
package com.prilenor.one.services.publisher.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.EntityNotFoundException;
import com.prilenor.one.common.InternalException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.UnauthorizedException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.impl.FederatedNameImpl;
import com.prilenor.one.services.publisher.ObjectType;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.info.ObjectTypeInfo;
import com.garsaza.transformer.BadParameterException;
import com.garsaza.transformer.ChangeFileExtensionPropertiesCommand;
import com.garsaza.transformer.ChangeMetaTypePropertiesCommand;
import com.garsaza.transformer.CreateFileExtensionCommand;
import com.garsaza.transformer.CreateMetaTypeCommand;
import com.garsaza.transformer.DataContainer;
import com.garsaza.transformer.DeleteMetaTypeCommand;
import com.garsaza.transformer.FileExtension;
import com.garsaza.transformer.GetContainerCommand;
import com.garsaza.transformer.GetFileExtensionCommand;
import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.ListFileExtensionsCommand;
import com.garsaza.transformer.ListMetaTypeCommand;
import com.garsaza.transformer.MetaType;
import com.garsaza.transformer.MetaTypeList;
import com.garsaza.transformer.ResultVector;
import com.garsaza.transformer.TransString;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Each instance wraps one MetaType as its transferable, and getTAPIMetaType casts it back. Most
 * getters and setters read or write that object directly, so a change stays local until update or
 * create submits it.
 */
public class ObjectTypeImpl extends PortalEntityImpl implements ObjectType,Createable
{   
   /**
    * Snapshot of the metatypes, loaded once. addMetaType and deleteMetaType replace it as a whole
    * array and never edit it in place, so a caller holding an older array keeps a consistent view.
    */
   private static MetaType[] s_metatypes = null;
   /**
    * Maps each extension string to its FileExtension. It is null until loadFileExtensionTable
    * fills it; after that, fetchFileExtension and addAssociatedExtension only add entries.
    */
   private static Hashtable  s_extTable  = null;
    
   // load all of the metatypes from the server
   private static MetaType[]
   loadMetaTypes(CommandDispatcher dispatcher)
        throws BaseException
   {
       // Locks the ObjectTypeImpl class object, which classForName creates lazily and
       // objectTypeImplClass caches. The same lock guards addMetaType, deleteMetaType and the
       // extension table load, so only one thread issues the list command.
       synchronized(objectTypeImplClass == null ? (objectTypeImplClass = classForName("com.prilenor.one.services.publisher.impl.ObjectTypeImpl")) : objectTypeImplClass)
       {
           if (s_metatypes == null)
           {
               // Runs only on the first call in the process; this class never resets the array, so
               // later calls return the cached copy.
               ResultVector result = (ResultVector)dispatcher.submit(new ListMetaTypeCommand());
              
               s_metatypes = new MetaType[result.size()];
              
               for(int i=0;i<s_metatypes.length;i++)
                   s_metatypes[i] = (MetaType)result.elementAt(i);
           }
       }
       return s_metatypes;
   }
    
   private void
   addMetaType(MetaType metatype)
       throws BaseException
   {
       synchronized(objectTypeImplClass == null ? (objectTypeImplClass = classForName("com.prilenor.one.services.publisher.impl.ObjectTypeImpl")) : objectTypeImplClass)
       {
           // Goes through loadMetaTypes so the array exists before copying. It then builds an
           // array one longer with the new metatype last; for example, 12 cached types give 13
           // elements with the new one at index 12.
           MetaType[] mts = loadMetaTypes(m_dispatcher);
           MetaType[] copy = new MetaType[mts.length+1];
           System.arraycopy(mts, 0, copy, 0, mts.length);
           copy[mts.length] = metatype;
          
           // Publishes the new array with a single reference assignment while still holding the
           // lock.
           s_metatypes = copy;
       }
   }
    
   private void
   deleteMetaType(MetaType metatype)
      throws BaseException
   {
       synchronized(objectTypeImplClass == null ? (objectTypeImplClass = classForName("com.prilenor.one.services.publisher.impl.ObjectTypeImpl")) : objectTypeImplClass)
       {
           MetaType[] mts = loadMetaTypes(m_dispatcher);
          
           ArrayList list = new ArrayList(mts.length-1);
          
           for(int i=0;i<s_metatypes.length;i++)
           {
              // Uses MetaType.equals, so every element equal to the argument is dropped, not just
              // the first; the other elements keep their order.
              if(!mts[i].equals(metatype))
               list.add(mts[i]);
           }
          
           MetaType[] copy = new MetaType[list.size()];
           list.toArray(copy);
          
           s_metatypes = copy;
       }
   }
   
   public static ObjectType[]
   getObjectTypes(CommandDispatcher dispatcher)
        throws BaseException
   {
       // Each call builds fresh wrappers. Each constructor runs updateInfo with FULL advice, which
       // also scans the whole extension table for that type.
       MetaType[] metatypes = loadMetaTypes(dispatcher);
      
       ObjectTypeImpl[] ots = new ObjectTypeImpl[metatypes.length];
      
       for(int i=0;i<ots.length;i++)
           ots[i] = new ObjectTypeImpl(dispatcher, metatypes[i]);

       return ots;
   }
   
   static MetaType[]
   getMetaTypes(CommandDispatcher dispatcher, Uuid[] uuids)
      throws BaseException
   {
      MetaType[] metatypes = loadMetaTypes(dispatcher);
      // The result is parallel to uuids: result[i] is the metatype whose Uuid equals uuids[i].
      // Duplicate ids give duplicate entries, and an empty uuids array gives an empty result.
      MetaType[] result = new MetaType[uuids.length];
      
      for(int i=0;i<result.length;i++)
      {
         String sTypeUuid = uuids[i].toString();

         // Linear scan of the cache for each id; the first match wins.
         for(int j=0;j<metatypes.length;j++)
         {
            if(metatypes[j].getUuid().equals(uuids[i]))
            {
               result[i] = metatypes[j];
               break;
            }
         }
         // Throws at the first id with no match, so no partial array is returned.
         if(result[i] == null)
            throw new EntityNotFoundException("publisher", "PUB_ObjectNotFound", uuids[i]);
      }
      return result;
   }
   
   public static ObjectType[]
   getObjectTypes(CommandDispatcher dispatcher, Uuid[] uuids)
      throws BaseException
   {
      MetaType[] metatypes = getMetaTypes(dispatcher, uuids);
      ObjectType[] ots = new ObjectType[metatypes.length];
      
      for(int i=0;i<ots.length;i++)
      {
         ots[i] = new ObjectTypeImpl(dispatcher, metatypes[i]);
      }
      return ots                                   ;
   }
   
   public static ObjectTypeImpl
   getObjectType(CommandDispatcher dispatcher, Uuid id)
      throws BaseException
   {
      // Wraps the single id in an array. A missing id throws before the return, so index 0 always
      // exists.
      return (ObjectTypeImpl)getObjectTypes(dispatcher, new Uuid[] {id})[0];
   }
   
   public static Uuid[]
   getObjectTypesByExtension(CommandDispatcher dispatcher, String ext)
        throws BaseException
   {
       // The value returned for an extension the server does not know: an empty list rather than
       // null.
       Uuid[] filetypes = Uuid.EMPTYLIST;
       
       FileExtension fileExt = ObjectTypeImpl.fetchFileExtension(dispatcher,ext);
      
       if (fileExt != null)
       {
           MetaTypeList metatypes = fileExt.getMetaTypeList();
           // Order follows the extension's MetaTypeList; for example, a list [A, B] gives [uuid of
           // A, uuid of B].
           filetypes = new Uuid[metatypes.size()];
          
           for(int i=0;i<filetypes.length;i++)
               filetypes[i] = metatypes.elementAt(i).getUuid();
       }
       
       return filetypes;
   }
   
   public static MetaType
   getPrimaryForExtension(CommandDispatcher dispatcher,String ext)
       throws BaseException
   {
       FileExtension fileExt = ObjectTypeImpl.fetchFileExtension(dispatcher,ext);
       if (fileExt != null)
       {
           MetaType metatype = null;
           try 
           { 
               // getPrimary can throw BadParameterException, which is rethrown wrapped in
               // InternalException. An unknown extension skips this block and returns null.
               metatype = fileExt.getPrimary();
           }
           catch(BadParameterException ex)
           {
               throw new InternalException(ex);
           }
           
           return metatype;
       }
       return null;
   }

   public static ObjectTypeImpl
   getObjectTypeFromMimeType(
      CommandDispatcher dispatcher,
      PrefetchAdvice advice,
      String mimetype)
   throws BaseException
   {
       MetaType[] metatypes = loadMetaTypes(dispatcher);
      
       for(int i=0;i<metatypes.length;i++)
       {
           // Compares the metatype name exactly against the MIME string, and the first match wins.
           // If nothing matches, it throws BaseException with code PUB_ObjectNotFound and the MIME
           // string as argument.
           if (metatypes[i].getName().equals(mimetype))
               return new ObjectTypeImpl(dispatcher,metatypes[i]);
       }
      
       throw new BaseException(
                    "publisher",
                    "PUB_ObjectNotFound",
                    new String[]{mimetype});
   }
    
   /**
    * This method takes the class lock. The first call costs one list command plus one
    * GetFileExtensionCommand per listed extension.
    */
   private static void
   loadFileExtensionTable(CommandDispatcher dispatcher)
       throws BaseException
   {
       synchronized(objectTypeImplClass == null ? (objectTypeImplClass = classForName("com.prilenor.one.services.publisher.impl.ObjectTypeImpl")) : objectTypeImplClass)
       {
       if (s_extTable == null)
       {
           // The table is published only after it is filled. If a submit throws partway, the
           // table stays null and a later call loads it again.
           Hashtable table = new Hashtable();
          
           ListFileExtensionsCommand listCommand = new ListFileExtensionsCommand();
           ResultVector result = (ResultVector)dispatcher.submit(listCommand);
 
           for(int i=0;i<result.size();i++)
           {
               // Each list element is a TransString; its string form serves both as the table key
               // and as the argument to the per-extension fetch.
               String fileExt = ((TransString)result.elementAt(i)).toString();
               GetFileExtensionCommand getFileExtCommand = new GetFileExtensionCommand(fileExt);
               FileExtension fileExtension = (FileExtension)dispatcher.submit(getFileExtCommand);
               table.put(fileExt,fileExtension);
           }
           s_extTable = table;
       }
       }
   }
       
   private static Vector
   getAssociatedFileExtensions(CommandDispatcher dispatcher, MetaType metatype)
       throws BaseException
   {
       // Ensures s_extTable is non-null before it is enumerated.
       loadFileExtensionTable(dispatcher);
       Vector vect = new Vector();
      
       Enumeration listOfFileExtensions = s_extTable.elements();
       int i=0;
       while (listOfFileExtensions.hasMoreElements())
       {
           FileExtension fileExt = (FileExtension)listOfFileExtensions.nextElement();
           MetaTypeList metatypeEnum = fileExt.getMetaTypeList();
 
           // An extension whose primary equals this metatype goes to the front; another is
           // appended only if some entry in its list has the same name. With x (primary T), y
           // (lists T second) and z (unrelated), the result for T is [x, y]. When several
           // extensions have T as primary, the last one enumerated ends up first. The size check
           // means getPrimary is never called on an empty list.
           if (metatypeEnum.size() > 0 &&
               fileExt.getPrimary().equals(metatype))
           {
               vect.insertElementAt(fileExt,0);
           }
           else for(int j=0;j<metatypeEnum.size();j++)
           {
               MetaType metatypeTest = metatypeEnum.elementAt(j);
               if (metatypeTest.getName().equals(metatype.getName()))
               {
                   vect.addElement(fileExt);
                   break;
               }
           }
           ++i;
       }
       return vect;
   }
           
   public static FileExtension
   fetchFileExtension(CommandDispatcher dispatcher, String fileExt)
       throws BaseException
   {
       loadFileExtensionTable(dispatcher);
       FileExtension fileExtension = null;

       // Hashtable lookup outside the class lock; Hashtable's own methods are synchronized. A
       // cache hit needs no submit.
       if ((fileExtension = (FileExtension)s_extTable.get(fileExt)) != null)
           return fileExtension;

       // On a miss, the server is asked directly. A non-null answer is cached; a null one is not,
       // so every later lookup of an unknown extension submits again.
       GetFileExtensionCommand command = new GetFileExtensionCommand(fileExt);
       fileExtension = (FileExtension)dispatcher.submit(command);   
       if (fileExtension != null)
       {
           s_extTable.put(fileExt,fileExtension);
       }
      
       return fileExtension;
   }
       
   static MetaType
   fetchObjectType(CommandDispatcher dispatcher, String name)
       throws BaseException
   {
      // Returns the first cached metatype with exactly this name, or null if there is none;
      // callers decide whether null is an error.
      MetaType[] metatypes = loadMetaTypes(dispatcher);
      for(int i=0;i<metatypes.length;i++)
      {
         if(metatypes[i].getName().equals(name))
            return metatypes[i];
      }
      return null;
   }
   
   public ObjectTypeImpl(CommandDispatcher dispatcher, MetaType metatype)
        throws BaseException
   {
       // Builds the info from a Uuid parsed from the string form of the metatype identifier, plus
       // the metatype name. It then fills the remaining info fields from the metatype.
       super(dispatcher, metatype, new ObjectTypeInfo(new Uuid(metatype.getIdentifier().toString()), metatype.getName()));
       updateInfo(PrefetchAdvice.FULL);
   }
   
   public ObjectTypeImpl(CommandDispatcher dispatcher, ObjectTypeInfo info)
       throws BaseException
   {
      // Finds the metatype in the cache by the info's name and keeps the given info as it is,
      // without calling updateInfo.
      super(dispatcher, fetchObjectType(dispatcher, info.getName()), info);
   }
   
   void updateInfo(PrefetchAdvice advice)
        throws BaseException
   {
      // The base class refresh runs first. The setters below then overwrite the info from the
      // wrapped metatype, so the info mirrors its local state.
      super.updateInfo(advice);
      ObjectTypeInfo info = (ObjectTypeInfo)getInfo();
      info.setInline(getInline());
      info.setBuiltin(isBuiltin());
      info.setIndexable(isIndexable());
      info.setActive(getActive());
      info.setMimeType(getMimeType());
      info.setDirectory(getDirectory());
      info.setIcon(getIcon());
      // The extension list comes from a scan of the whole extension table, with primary extensions
      // first.
      info.setAssociatedExtensions(getAssociatedExtensions());
      info.setDescription(getDescription());
      // The federated name takes the metatype's Uuid, NULL_UUID for the next two parts, an empty
      // string and the MIME type.
      info.setFederatedName(new FederatedNameImpl(getTAPIMetaType().getUuid(), PublisherConst.NULL_UUID, PublisherConst.NULL_UUID, "", getMimeType()));
   }
   
   public void
   update() 
        throws BaseException 
   {
      // The order matters. Info fields are copied onto the local metatype, and one change command
      // submits it. The returned object replaces the transferable, so later getters read the
      // server's version.
      super.update();
      ObjectTypeInfo info = (ObjectTypeInfo)getInfo();
      
      setInline(info.getInline());
      setIndexable(info.isIndexable());
      setActive(info.getActive());
      setDescription(info.getDescription());
      setDirectory(info.getDirectory());
      setIcon(info.getIcon());

      ChangeMetaTypePropertiesCommand command = new ChangeMetaTypePropertiesCommand(getTAPIMetaType());
      setTransferable(m_dispatcher.submit(command));

      // checkFileExtensions matches against the transferable just set from the server's reply.
      checkFileExtensions(info.getAssociatedExtensions());

      // Refreshes the info using the advice stored by create or by a caller, so it reflects what
      // the server returned.
      updateInfo(getUpdateAdvice());
   }
   
    public void
    delete()
        throws BaseException 
    {
       MetaType metatype = getTAPIMetaType();

       // Detaches the metatype from every extension that names it before deleting it on the
       // server. Each detachment is its own submit.
       Vector fileExtensions = getAssociatedFileExtensions(m_dispatcher, metatype);

       for(int i=0;i<fileExtensions.size();i++)
       {
           FileExtension ext = (FileExtension)fileExtensions.elementAt(i);
           MetaTypeList ext_metatypes = ext.getMetaTypeList();
           // Removes one occurrence from the extension's list, then pushes the whole extension
           // back to the server.
           ext_metatypes.removeElementAt(ext_metatypes.indexOf(metatype));
           ChangeFileExtensionPropertiesCommand command = new ChangeFileExtensionPropertiesCommand(ext);
           m_dispatcher.submit(command);
       }
      
        DeleteMetaTypeCommand command = new DeleteMetaTypeCommand(metatype.getName());
        m_dispatcher.submit(command);
        // The cache is patched only after the server delete succeeds; if any earlier submit
        // throws, the cache keeps the metatype.
        deleteMetaType(metatype);
    }
   
   public Uuid
   create(PrefetchAdvice advice)
        throws BaseException 
   {
      try
      {
         ObjectTypeInfo info = (ObjectTypeInfo)getInfo();
         // An icon Uuid whose isNull is true means no icon. Otherwise the icon's container is
         // fetched first, so it can be passed to the create command.
         DataContainer data = info.getIcon().isNull() ?
            null : (DataContainer)m_dispatcher.submit(new GetContainerCommand(info.getIcon().toString()));
      
         CreateMetaTypeCommand command 
               = new CreateMetaTypeCommand(
                  info.getMimeType(),
                  info.getDescription(),
                  data,
                  info.getInline());

          // The server's reply becomes the transferable, so getTAPIMetaType and getIdentifier read
          // the created metatype from here on.
          setTransferable(m_dispatcher.submit(command));
          
          // Adds the new metatype to the cached array, so lookups by name or Uuid find it without
          // a reload.
          addMetaType(getTAPIMetaType());
      
         setUpdateAdvice(advice);
          // update pushes the info fields that the create command does not take, such as
          // directory, active flag and extensions, then refreshes the info with the advice set
          // above.
          update();
         
         return getIdentifier();
      }
      catch(BadParameterException e)
      {
         // A BadParameterException from any step in the try is rewrapped as a publisher
         // BaseException.
         throw new BaseException("publisher", e);
      }
   }

   
   public static ObjectType
   getObjectType(CommandDispatcher dispatcher, String name)
       throws BaseException
   {
       // No match throws BaseException with code PUB_ObjectNotFound and the name as argument; a
       // match gets a fully refreshed wrapper.
       MetaType metatype = fetchObjectType(dispatcher, name);
       if (metatype == null)
           throw new BaseException(
                        "publisher",
                        "PUB_ObjectNotFound",
                        new String[]{name});
       return new ObjectTypeImpl(dispatcher,metatype);
   }

   public MetaType
   getTAPIMetaType()
   {
      return (MetaType)getTransferable();
   }

   public String
   getDescription()
   {
      return getTAPIMetaType().getDescription();
   }

   public void
   setDescription(String description)
      throws UnauthorizedException
   {
      // Writes to the metatype first, then to the base entity, so both hold the same text; nothing
      // reaches the server until update or create.
      getTAPIMetaType().setDescription(description);
      
      super.setDescription(description);
   }


    public boolean
    isBuiltin()
    {
        return getTAPIMetaType().isBuiltin();
    }
    /**
     * This type test and each one below pass the wrapped metatype to a static MetaType predicate
     * and return its answer unchanged.
     */
    public boolean
    isAdobePDF()
    {
        return MetaType.isPDF(getTAPIMetaType());
    }
   
    public boolean
    isCSV()
    {
        return MetaType.isCSV(getTAPIMetaType());
    }
    
    public boolean
    isCategory()
    {
        return MetaType.isFolder(getTAPIMetaType());
    }
   
    public boolean
    isHP()
    {
        return MetaType.isHP(getTAPIMetaType());
    }
    
    public boolean
    isHTML() 
    {
        return MetaType.isHTML(getTAPIMetaType());
    }
    
    public boolean
    isJavaScript()
    {
        return MetaType.isJavaScript(getTAPIMetaType());
    }
    
    public boolean
    isSQRHTMLForm()
    {
        return MetaType.isHTMLFrame(getTAPIMetaType());
    }
    
    public boolean
    isListing()
    {
        return MetaType.isListing(getTAPIMetaType());
    }
    
    public boolean
    isPostScript()
    {
        return MetaType.isPostScript(getTAPIMetaType());
    }
    
    public boolean
    isPowerGARSAZA()
    {
        return MetaType.isPowerGARSAZA(getTAPIMetaType());
    }
    
    public boolean
    isSPF()
    {
        return MetaType.isSPF(getTAPIMetaType());
    }
    
    public boolean
    isSPFSet()
    {
        return MetaType.isVersionedSPFFileCollection(getTAPIMetaType());
    }
    
    public boolean
    isData()
    {
        return MetaType.isDataContainer(getTAPIMetaType());
    }
    
    public boolean
    isSQRHTMLFrame()
    {
        return MetaType.isHTMLFrame(getTAPIMetaType());
    }
    
    public boolean
    isSQRInclude()
    {
        return MetaType.isInclude(getTAPIMetaType());
    }
    
    public boolean
    isSQRINI()
    {
        return MetaType.isINI(getTAPIMetaType());
    }

    public boolean
    isLogFile()
    {
        return MetaType.isLog(getTAPIMetaType());
    }
    
    public boolean
    isLog()
    {
        return MetaType.isLogFile(getTAPIMetaType());
    }
    
    public boolean
    isSQRProgram()
    {
        return MetaType.isSQRProgram(getTAPIMetaType());
    }
    
    public boolean
    isSQRProgramOutput()
    {
        return MetaType.isSQRProgramOutput(getTAPIMetaType());
    }
    
    public boolean
    isBinaryFile()
    {
        return MetaType.isBinaryDataFile(getTAPIMetaType());
    }
       
    public boolean
    isMSWord()
    {
        return MetaType.isMSWord(getTAPIMetaType());
    }

    public boolean
    isMSExcel()
    {
        return MetaType.isMSExcel(getTAPIMetaType());
    }
    
    public boolean
    isMSPowerPoint()
    {
        return MetaType.isMSPowerPoint(getTAPIMetaType());
    }
    
    public boolean
    isMSProject()
    {
        return MetaType.isMSProject(getTAPIMetaType());
    }

    
    public boolean
    isJPEG()
    {
        return MetaType.isJPEG(getTAPIMetaType());
    }
    
    public boolean
    isBrioQuery()
    {
        return MetaType.isBrio(getTAPIMetaType());
    }
    
    public boolean
    isBrioOCE()
    {
        return MetaType.isOCEFile(getTAPIMetaType());
    }
    
    public boolean
    isBrioQueryJob()
    {
        return MetaType.isBrioQueryJob(getTAPIMetaType());
    }
    
    public boolean 
    isBrioQueryOutputCollection()
    {
        return MetaType.isBrioQueryOutputCollection(getTAPIMetaType());
    }
    
    public boolean
    isBrioQueryXML()
    {
        return MetaType.isBrioQueryXML(getTAPIMetaType());
    }
    
    public boolean
    isRTF()
    {
        return MetaType.isRTF(getTAPIMetaType());
    }
    
    public boolean
    isGIF()
    {
        return MetaType.isGIF(getTAPIMetaType());
    }
    
    public boolean
    isBMP()
    {
        return MetaType.isBitmap(getTAPIMetaType());
    }
    
        
    public boolean
    isEPS()
    {
        return MetaType.isEPS(getTAPIMetaType());
    }

    public boolean           
    isStandardOutput()
    {
        return MetaType.isStandardOutput(getTAPIMetaType());
    }

    public boolean
    isStandardError()
    {
        return MetaType.isStandardError(getTAPIMetaType());
    }

    public boolean
    isXML()
    {
        return MetaType.isXML(getTAPIMetaType());
    }

    public boolean
    isUnknown()
    {
        return MetaType.isUnknown(getTAPIMetaType());
    }

    public boolean
    isZip()
    {
        return MetaType.isZip(getTAPIMetaType());
    }

    public boolean
    isPNGImage()
    {
        return MetaType.isPNGImage(getTAPIMetaType());
    }

    public boolean
    isHTMLLayout()
    {
        return MetaType.isHTMLLayout(getTAPIMetaType());
    }
        
    void
    checkFileExtensions(String[] newExtensions)
        throws BaseException
    {
        // An empty array leaves every current association as it is; it does not mean "remove them
        // all".
        if(newExtensions.length==0)
            return;
       
        // analyze old extension list        
    
        Vector ext = getAssociatedFileExtensions(m_dispatcher, getTAPIMetaType());
       
        // i advances only when an extension is kept, because removeElement shifts later entries
        // down into slot i.
        for(int i=0;i<ext.size();)
        {
            FileExtension extension  = (FileExtension)ext.elementAt(i);
            
         boolean removeExtension = true;
         // Uses exact string equality against each requested extension.
         for(int j=0;j<newExtensions.length;j++)
            if(extension.getExtension().equals(newExtensions[j]))
            {
               removeExtension = false;
               break;
            }
            
            if(removeExtension)
            {
                // remove from list and from filetype
                MetaTypeList metatypeEnum = extension.getMetaTypeList();

                // Drops only this metatype from the extension's list and submits the whole
                // extension, so other metatypes on it stay attached.
                metatypeEnum.removeElementAt(metatypeEnum.indexOf(getTAPIMetaType()));
                ChangeFileExtensionPropertiesCommand command = new ChangeFileExtensionPropertiesCommand(extension);
                m_dispatcher.submit(command);
                // The kept entries in ext are what the add loop below checks, so extensions
                // already associated are not sent again.
                ext.removeElement(extension);
            }
            else
            {
                // move to next
                ++i;
            }
        }
       
        // add the new extensions not yet associated; the first one
        // becomes the primary
        for(int i = 0; i < newExtensions.length; ++i)
         {
            // Example: old [a (primary), b], new [c, b]. a is removed and b is kept; c is added
            // with primary set because it sits at index 0, and b is skipped. If the first
            // requested extension is already associated, it is skipped here and its primary
            // setting stays as it was.
            boolean addExtension = true;
            for(int j=0;j<ext.size();j++)
            {
                if(((FileExtension)ext.elementAt(j)).getExtension().equals(newExtensions[i]))
                {
                    addExtension = false;
                    break;
                }
            }
            if(addExtension)
                    addAssociatedExtension(newExtensions[i],(i==0));
        }
    }
   
   public void
   addAssociatedExtension(String extension,boolean primary)
    throws BaseException
   {
        // Looks in the table first and fetches from the server on a miss; null means the server
        // has no such extension.
        FileExtension fileExtension = fetchFileExtension(m_dispatcher, extension);
       
        if (fileExtension == null)
        {
            // For an unknown extension, the server creates it with this metatype attached, and the
            // reply is cached under the given string.
            CreateFileExtensionCommand command = new CreateFileExtensionCommand(extension, getTAPIMetaType());
            fileExtension = (FileExtension)m_dispatcher.submit(command);
            s_extTable.put(extension,fileExtension);
        }
        else
        {
            int i=0;
            MetaTypeList metatypes = fileExtension.getMetaTypeList();
            boolean found = false;
            // Tests membership by metatype name, not by object equality.
            for(i=0;i<metatypes.size();i++)
                if (metatypes.elementAt(i).getName().equals(
                    getTAPIMetaType().getName()))
                {
                    found = true;
                    break;
                }
            // Tracks whether anything changed. An extension that already lists this type and is
            // not becoming primary costs no submit.
            boolean changeMetaType = false;
            if (!found)
            {
                metatypes.addElement(getTAPIMetaType());
                changeMetaType = true;
            }
            if (primary)
            {
                // Making this type primary always sends the change, even if it was already
                // primary.
                fileExtension.setPrimary(getTAPIMetaType());
                changeMetaType = true;
            }
            if (changeMetaType)
            {
                ChangeFileExtensionPropertiesCommand command = new ChangeFileExtensionPropertiesCommand(fileExtension);
                m_dispatcher.submit(command);
            }
        }
    }
    
    public String[] 
    getAssociatedExtensions()
        throws BaseException
    {
        Vector ext = getAssociatedFileExtensions(m_dispatcher, getTAPIMetaType());
        return convertToExtensionArray(ext);
    }
    
    private String[]
    convertToExtensionArray(Vector v)
    {
        // Keeps the vector's order, so primary matches come first in the returned array.
        String[] extensions = new String[v.size()];
        for(int i=0;i<extensions.length;i++)
            extensions[i] = ((FileExtension)v.elementAt(i)).getExtension();
        return extensions;
    }
    
    public void
    setAssociatedExtensions(String[] newExtensions)
        throws BaseException
    {
        // Same rules as checkFileExtensions, including that an empty array changes nothing.
        checkFileExtensions(newExtensions);
    }
    
    public Uuid
    getIcon()
        throws BaseException
    {
        Identifier icon = getTAPIMetaType().getIcon();
        // A metatype with no icon yields NULL_UUID.
        return icon != null ? new Uuid(icon.toString()) : PublisherConst.NULL_UUID;
    }
    
    public void
    setIcon(Uuid id)
        throws BaseException
    {
        // An id whose isNull is true clears the icon. Any other id is resolved through
        // DocumentImpl to a container, which is stored on the local metatype.
        DataContainer container = id.isNull() ? null : DocumentImpl.fetchDocument(m_dispatcher, id);
        getTAPIMetaType().setIcon(container);
    }

    public void
    removeIcon()
        throws BaseException
   {
      // Clears only the wrapped metatype's icon field.
      getTAPIMetaType().setIcon(null);
   }

    public String
    getMimeType() 
    {
        // Never returns null: a metatype without a name gives the empty string.
        return getTAPIMetaType().getName() != null ?
            getTAPIMetaType().getName() : "";
    }
  
    public String
    getDirectory() 
    {
        return  getTAPIMetaType().getDirectory();
    }

    public void
    setDirectory(String newValue) 
        throws BaseException
    {
        getTAPIMetaType().setDirectory(newValue);
    }
    
    public void
    setInline(boolean inline) 
        throws BaseException
    {
        getTAPIMetaType().setInlined(inline);
    }
    
    public boolean
    getInline() 
        throws BaseException
    {
        return getTAPIMetaType().getInlined();
    }
    
   
    // set is a no-op; indexable is only read from the metatype
    public void
    setIndexable(boolean indexable)
        throws BaseException
    {
    }
    
    public boolean
    isIndexable() 
        throws BaseException
    {
        // Only read here; setIndexable above does nothing, so the value always comes from the
        // metatype.
        return getTAPIMetaType().isIndexable();
    }

    public void
    setActive(boolean active) 
        throws BaseException
    {
        // Stored on the local metatype only; update submits it.
        getTAPIMetaType().setActiveFlag(active);
    }

    public boolean
    getActive() 
        throws BaseException
    {
        return getTAPIMetaType().getActiveFlag();
    }
   
    static Class
    classForName(String className)
    {
        try
        {
            // Turns the checked ClassNotFoundException into NoClassDefFoundError, so the
            // synchronized expressions above need no try block.
            return Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
    /**
     * Set lazily by the synchronized expressions above; it holds the Class loaded for
     * ObjectTypeImpl and serves as their shared lock.
     */
    static Class objectTypeImplClass;
}
