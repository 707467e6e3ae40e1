/*
 * Extends a job parameter with a list of member selector values. The list is kept in the inherited
 * property store under MemberSelectorValue's TYPE key, not under a constant of its own.
 */
package com.brinera.datamodel.hpsu.scheduling;

import com.brinera.datamodel.hpsu.jobs.BQParameter;
import com.brinera.datamodel.hpsu.jobs.MemberSelectorValue;

import java.util.List;

public class JobDefInputParameter extends BQParameter {
  public static final Integer TYPE = new Integer( propertyIndex++ );
  
  public List getMemberSelectorValues(){
    return (List)this.getProperty( MemberSelectorValue.TYPE );
  }
  public void setMemberSelectorValues( List values ) {
    this.setProperty( MemberSelectorValue.TYPE, values );
  }
}
