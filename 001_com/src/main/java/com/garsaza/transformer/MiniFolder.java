package com.garsaza.transformer;

import java.io.File;

/****************************************************************************
 * The MiniFolder class is a lightweight version of Folder and
 * is used to marshal Folder objects over TRCP.
 ***************************************************************************/

public class MiniFolder extends MiniContainer implements FolderInf
{
  static private String         className = "MiniFolder" ;

  MiniFolder()
  {
  }

  MiniFolder(ControlledContainer source)
    throws InvalidNameException
  {
    super(source) ;
  }

  /**
   * Adds no fields of its own. marshal, unmarshal and print only delegate, so the wire format is
   * exactly that of MiniContainer.
   */
  public void marshal(TRCP trcp)
      throws Exception
  {
    super.marshal(trcp) ;
  }

  public void unmarshal(TRCP trcp, File tmpDir)
      throws Exception
  {
    super.unmarshal(trcp, tmpDir) ;
  }

  public void print(int indent)
  {
    super.print(indent) ;
  }
}
