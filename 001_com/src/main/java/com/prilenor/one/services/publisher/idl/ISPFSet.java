package com.prilenor.one.services.publisher.idl;

/**
 * Structure ISPFSet definition.
 */
final public class ISPFSet implements org.omg.CORBA.portable.IDLEntity
{
    /**
     * Structure member spf.
     */
    public String spf;

    /**
     * Structure member versionedSPF.
     */
    public String versionedSPF;

    /**
     * Structure member bqd.
     */
    public String bqd;

    /**
     * Structure member hp.
     */
    public String hp;

    /**
     * Structure member csv.
     */
    public String csv;

    /**
     * Structure member ps.
     */
    public String ps;

    /**
     * Structure member listing.
     */
    public String listing;

    /**
     * Structure member htmlTOC.
     */
    public String htmlTOC;

    /**
     * Structure member htmlObjects.
     */
    public String[][] htmlObjects;

    /**
     * Structure member pdf.
     */
    public String pdf;

    /**
     * Structure member isSecure.
     */
    public boolean isSecure;

    /**
     * Structure member securityFile.
     */
    public String securityFile;

    /**
     * Structure constructor.
     */
    public ISPFSet()
    {
    }

    /**
     * Structure constructor.
     */
    public ISPFSet(final String spf, final String versionedSPF, final String bqd, final String hp,
                   final String csv, final String ps, final String listing, final String htmlTOC,
                   final String[][] htmlObjects, final String pdf, final boolean isSecure,
                   final String securityFile)
    {
        // References are stored as given, with no copy or null check. ISPFSetHelper marshals the
        // fields in this same order, and isSecure is the only primitive among them.
        this.spf = spf;
        this.versionedSPF = versionedSPF;
        this.bqd = bqd;
        this.hp = hp;
        this.csv = csv;
        this.ps = ps;
        this.listing = listing;
        this.htmlTOC = htmlTOC;
        // The caller's two-dimensional array is shared, not copied. It goes on the wire through
        // IUuidTableHelper as a single member.
        this.htmlObjects = htmlObjects;
        this.pdf = pdf;
        this.isSecure = isSecure;
        this.securityFile = securityFile;
    }

}
