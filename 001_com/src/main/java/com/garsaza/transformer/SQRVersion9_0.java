/*
 * Describes SQR version 9.0, named after the build's release version when that is set, else a
 * fixed 9.X label.
 */
package com.garsaza.transformer;

import com.prilenor.one.BuildVersion;

public class SQRVersion9_0 extends SQRVersion {
  SQRVersion9_0()
  {
    super("Production Reporting Version 9.X", 9.0);
    String relVersion = BuildVersion.RELEASE_VERSION;
    if(relVersion != null && relVersion.length()>0)
    {
	setName("Production Reporting Version " + relVersion); 
    }
  }
}
