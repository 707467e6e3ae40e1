/*
 * Holds one job definition: a name, a description and a job identifier stored under keys numbered
 * here, plus lists of ask parameters, input parameters and job cycles. Each of those lists is
 * stored under its element class's TYPE key. Every accessor reads or writes the inherited property
 * store and casts the result. A value of the wrong class stored under a key therefore fails only
 * when it is read, with a ClassCastException.
 */
package com.brinera.datamodel.hpsu.scheduling;

import com.brinera.datamodel.CommonObject;
import com.brinera.datamodel.hpsu.jobs.AskParameter;
import com.brinera.datamodel.hpsu.jobs.BQYJobCycle;
import com.brinera.datamodel.hpsu.jobs.InputParameter;
import com.garsaza.transformer.Identifier;

import java.util.List;

public class JobDefinition extends CommonObject {
  /**
   * Task stores its whole list of job definitions under this key.
   */
  public static final Integer TYPE = new Integer( propertyIndex++ );
  
  public static final Integer NAME = new Integer( propertyIndex++ );
  public static final Integer DESCRIPTION = new Integer( propertyIndex++ );
  public static final Integer JOB_UUID = new Integer( propertyIndex++ );
  
  public String getName() {
    return (String)this.getProperty( NAME );
  }
  public void setName( String name ) {
    this.setProperty( NAME, name );
  }
  public String getDescription() {
    return (String)this.getProperty( DESCRIPTION );
  }
  public void setDescription( String description ) {
    this.setProperty( DESCRIPTION, description );
  }
  public Identifier getJobUuid() {
    return (Identifier)this.getProperty( JOB_UUID );
  }
  public void setJobUuid( Identifier jobUuid ) {
    this.setProperty( JOB_UUID, jobUuid );
  }
  /**
   * The raw List type leaves element types unchecked at compile time, so readers must cast each
   * element themselves.
   */
  public List getAskParameters(){
    return (List)this.getProperty( AskParameter.TYPE );
  }
  public void setAskParameters( List parameters ) {
    this.setProperty( AskParameter.TYPE, parameters );
  }
  public List getInputParameters(){
    return (List)this.getProperty( InputParameter.TYPE );
  }
  public void setInputParameters( List parameters ) {
    this.setProperty( InputParameter.TYPE, parameters );
  }
  public List getBQYJobCycles() {
    return (List)this.getProperty( BQYJobCycle.TYPE );
  }
  public void setBQYJobCycles( List jobCycles ) {
    this.setProperty( BQYJobCycle.TYPE, jobCycles );
  }
}
