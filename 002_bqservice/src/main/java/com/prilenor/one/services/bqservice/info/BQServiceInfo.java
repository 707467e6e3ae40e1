package com.prilenor.one.services.bqservice.info;

/**
 *
 *  Current version of the HTML rendering engine and BQ Service.
 */
public class BQServiceInfo
{
  /**
   * Both fields are null after the default constructor.
   */
  private String mHTMLVersion;
  private String mServiceVersion;

  // Constructors

  /**
   *  Default constructor.
   */
  public BQServiceInfo()
  {
    mHTMLVersion = null;
    mServiceVersion = null;
  }

  /**
   *  Constructs the BQServiceInfo with the given versions.
   *  @param htmlVersion The HTML version.
   *  @param serviceVersion The service version.
   */
  public BQServiceInfo( String htmlVersion, String serviceVersion )
  {
    // new String(null) throws NullPointerException, so both arguments must be non-null. The
    // setters, by contrast, accept null and store the reference as given.
    mHTMLVersion = new String( htmlVersion );
    mServiceVersion = new String( serviceVersion );
  }

  // Accessors

  /**
   *  Retrieves the value of the <I>HTMLVersion</I> field.
   *  @return HTMLVersion The HTML version.
   */
  public String getHTMLVersion()
  {
    return ( mHTMLVersion );
  }

  /**
   *  Sets the value of the <I>HTMLVersion</I> field.
   * @param HTMLVersion The HTML version.
   */
  public void setHTMLVersion( String HTMLVersion )
  {
    mHTMLVersion = HTMLVersion;
  }

  /**
   *  Retrieves the value of the <I>serviceVersion</I> field.
   * @return serviceVersion The Service version.
   */
  public String getServiceVersion()
  {
    return ( mServiceVersion );
  }

  /**
   *  Sets the value of the <I>ServiceVersion</I> field.
   * @param serviceVersion The service version.
   */
  public void setServiceVersion( String serviceVersion )
  {
    mServiceVersion = serviceVersion;
  }
}
