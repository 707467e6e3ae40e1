/*
 * Describes a set of SPF-related outputs as a BaseObject whose getters return the Uuid held for
 * each output kind, plus a source, a versioned source and a security file. execute takes a source
 * Uuid, an options string and one flag per output kind, and returns a Uuid. Every method here may
 * throw BaseException.
 */
package com.prilenor.one.services.publisher;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;

public interface SPFSet extends BaseObject
{
    public Uuid getSPF() throws BaseException;

    public Uuid getVersionedSPF() throws BaseException;

    public Uuid getBQD() throws BaseException;

    public Uuid getHP() throws BaseException;

    public Uuid getCSV() throws BaseException;

    public Uuid getPostScript() throws BaseException;

    public Uuid getListing() throws BaseException;

    public Uuid getHTMLFrame() throws BaseException;

    /**
     * HTML objects come back as a two-dimensional Uuid array, unlike the single Uuid that each
     * other output returns.
     */
    public Uuid[][] getHTMLObjects() throws BaseException;

    public Uuid getPDF() throws BaseException;

    /**
     * The flags run in the order bqd, hp, csv, postScript, listing, pdf, with no flag for HTML.
     * Since all six are boolean, swapped arguments still compile.
     */
    public Uuid execute(Uuid spf, String options, boolean bqd, boolean hp, boolean csv, boolean postScript, boolean listing,
                        boolean pdf) throws BaseException;

    public boolean isSecure() throws BaseException;

    /**
     * setSecure is declared here on the read-side interface rather than in the model.
     */
    public void setSecure(boolean secure) throws BaseException;

    public Uuid getSecurityFile() throws BaseException;
}
