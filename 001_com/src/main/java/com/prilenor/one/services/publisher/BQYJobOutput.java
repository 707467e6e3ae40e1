/*
 * Declares the read side of a BQY job's output: the Uuids of its BQY and HTML frame, the
 * section-to-OCE mapping, a thin-client view flag and two ways to open its data as a stream.
 */
package com.prilenor.one.services.publisher;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;

import java.io.InputStream;

/**
 * This interface handles the output of BQY jobs.
 */
public interface BQYJobOutput extends JobOutput 
{
    public Uuid getBQY() throws BaseException;
    public Uuid getHTMLFrame() throws BaseException;
    public SectionOCEPair[] getSectionOCEMapping() throws BaseException;
    public void setSectionOCEMapping( SectionOCEPair[] sectionOCEPairs) throws BaseException;
    public void setThinClientView( boolean thinClientView) throws BaseException;
    public boolean getThinClientView() throws BaseException;
	/**
	 * Passing a bare null literal to getData does not compile, because both overloads take a
	 * reference type; cast it to VersionedIdentifier or String to choose one.
	 */
	public InputStream getData( VersionedIdentifier reference) throws BaseException; 
    public InputStream getData( String urlPath) throws BaseException;
}
