package com.prilenor.one.services.publisher.idl;

/**
 * Structure ISPFOutputOptionsInfo definition.
 */
final public class ISPFOutputOptionsInfo implements org.omg.CORBA.portable.IDLEntity
{
    /**
     * Structure member cmdline.
     */
    public String cmdline;

    /**
     * Structure member bqy.
     */
    public boolean bqy;

    /**
     * Structure member csv.
     */
    public boolean csv;

    /**
     * Structure member hp.
     */
    public boolean hp;

    /**
     * Structure member html.
     */
    public boolean html;

    /**
     * Structure member lp.
     */
    public boolean lp;

    /**
     * Structure member pdf.
     */
    public boolean pdf;

    /**
     * Structure member ps.
     */
    public boolean ps;

    /**
     * Structure constructor.
     */
    public ISPFOutputOptionsInfo()
    {
    }

    /**
     * Structure constructor.
     */
    public ISPFOutputOptionsInfo(final String cmdline, final boolean bqy, final boolean csv, final boolean hp,
                                 final boolean html, final boolean lp, final boolean pdf, final boolean ps)
    {
        // Values are stored as given. ISPFOutputOptionsInfoHelper marshals cmdline first and then
        // the seven flags in this same order, bqy through ps. The no-argument constructor leaves
        // every flag false and cmdline null.
        this.cmdline = cmdline;
        this.bqy = bqy;
        this.csv = csv;
        this.hp = hp;
        this.html = html;
        this.lp = lp;
        this.pdf = pdf;
        this.ps = ps;
    }

}
