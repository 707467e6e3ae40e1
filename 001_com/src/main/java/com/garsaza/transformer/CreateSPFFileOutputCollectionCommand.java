/*
 * Builds a command that creates an SPFFileOutputCollection and records which container version
 * generated it. refresh takes the generating versioned collection and keeps the CVersion of its
 * first version. It also resets the member list to empty and turns secure mode off. Callers then
 * add JobOutputCollectionMember entries and may set secure mode. execute creates an output record
 * named "out" in the caller's folder and group, applies the secure flag, and passes the record and
 * its members to SPFFileOutputCollectionStorage.create.
 */
package com.garsaza.transformer;

import java.io.File;
import java.util.Date;
import java.util.Vector;

public class CreateSPFFileOutputCollectionCommand extends RepositoryCommand {
  private boolean m_isSecure;
  private CVersion  m_generatedBy;
  private Vector m_members;

  private static String className = "CreateSPFFileOutputCollectionCommand";

  /**
   * Leaves every field unset. Only refresh or unmarshal give m_members a Vector.
   */
  CreateSPFFileOutputCollectionCommand () {
  }

 
  public CreateSPFFileOutputCollectionCommand(
          VersionedSPFFileCollectionInf vToB)
          throws BadParameterException {
    refresh(vToB);
  }
      
  //=========================================================================
  //               Refresh
  //=========================================================================

  public void refresh(VersionedSPFFileCollectionInf vToB)
         throws BadParameterException {
    // A missing generator is rejected at once with GENERATED_BY_IS_NULL, before any field is
    // touched.
    if (vToB == null) {
      throw new BadParameterException(
          "ErrorMessages",
          ErrorMessages.m_GENERATED_BY_IS_NULL);
    }
    try {
      // Casts the argument to Versionable and uses only versions[0]. An empty version array throws
      // ArrayIndexOutOfBoundsException here, and that exception is not caught.
      Version[] versions = ((Versionable) vToB).getVersions();
      m_generatedBy = ((Versionable) vToB).getContainerVersion(versions[0]).getCVersion();
    } catch (InvalidVersionException e) {
      // m_generatedBy stays unset when the version is invalid
    }       
    // refresh discards members added earlier and switches secure mode off, so it has to run before
    // addMember and setSecureMode.
    m_members = new Vector();
    m_isSecure = false;
  }

  //=========================================================================
  //               Secure mode methods
  //=========================================================================

  public void setSecureMode( boolean value ) {
    m_isSecure = value;
  }

  public boolean getSecureMode() {
    return m_isSecure;
  }

  public void addMember( JobOutputCollectionMember member ) {
    // A null member is silently ignored. Duplicates are kept, because the Vector does no checking.
    if ( member == null ) {
      return;
    }
    m_members.addElement(member);
  }

  public void clearMembers( ) {
    m_members.removeAllElements();
  }
  
  //=========================================================================
  //               Transform execute
  //=========================================================================

  public Transferable execute(CommonServices cs)
      throws TransformerException
    {
      // Make the new SPFFileOutputCollection object.
      SPFFileOutputCollection outRec =
          new SPFFileOutputCollection(
          null,
          "out", //file name.
          null, //file note.
          cs.getGroup(),  //file group.
          new Date(), //file creation date.
          new Date(),
          null,
          cs.getUser().getIdentifier().toString(),//file creator name/reference.
          MetaType.get(cs, "SPFFileOutputCollection"),  //metatype
          cs.getFolder().getIdentifier(),
          true, //track_creation
          false,//track_mods
          false,//notify previous
          null,//previous folder.
          0,//file size.
          ContainerType.getSPFFileOutputCollectionType(),
          m_generatedBy
          );
      // The secure flag is applied after construction, because the SPFFileOutputCollection
      // constructor does not take it.
      outRec.setSecureMode(m_isSecure);
      
      SPFFileOutputCollectionStorage outStore =
          new SPFFileOutputCollectionStorage(
          cs);

      // The record and the accumulated members are handed to storage together, and whatever create
      // returns goes back to the caller unchanged.
      Transferable data = outStore.create(null, outRec, m_members);
      return data;
    }

  //=========================================================================
  //               Marshal/unmarshal
  //=========================================================================

  public void marshal(TRCP trcp)
         throws Exception {
    // The order is secure flag, generating version, then members. unmarshal reads back in that
    // same order.
    super.marshal(trcp);
    trcp.sendboolean(m_isSecure );
    trcp.sendTransferable(m_generatedBy);
    //marshal members.
    trcp.sendVector(m_members);
  }

  public void unmarshal(TRCP trcp,
                        File destDirectory)
         throws Exception {
    super.unmarshal(trcp, destDirectory);
    m_isSecure = trcp.receiveboolean();
    m_generatedBy =
           (CVersion)trcp.receiveTransferable(destDirectory);
    //unmarshal members.
    m_members = trcp.receiveVector(destDirectory);
  }
  
  //=========================================================================
  //               Print
  //=========================================================================

  public void print( int indent )
  {
    super.print(indent);
    Transferable.printLine(indent,new Boolean(m_isSecure).toString(),"m_isSecure");
    Transferable.printTransferable(indent+1,m_generatedBy,"m_generatedBy");
    
    //print members.
    printVector(indent+1,m_members,"m_members");
  }

  /**
   * Returns null. Creation happens only through execute(CommonServices).
   */
  public Transferable execute( )
      throws TransformerException
    {
      return null;
    }

} /* class CreateSPFFileOutputCollectionCommand */
