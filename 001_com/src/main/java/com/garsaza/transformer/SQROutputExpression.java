/*
 * Stores the criteria of an SQR output expression (a MetaType, a case-sensitivity flag and a
 * comparison string) on top of the Persistent base. It moves them across TRCP and into the
 * indented print dump. Values come either from the package-private constructor or from the setters
 * after the public no-argument constructor, which leaves all three unset.
 */
package com.garsaza.transformer;

import java.io.File;

// This abstract class is the base for defining
// SQR program output expressions

public abstract class SQROutputExpression extends Persistent 
{
    private MetaType m_metatype;
    private boolean  m_case_sensitive;
    private String   m_comparison_string;

    public SQROutputExpression() {
    	super();
    }

    SQROutputExpression(Identifier id, MetaType mt, boolean b, String s) 
    {
	super(id);
	m_metatype = mt;
	m_case_sensitive = b;
	m_comparison_string = s;
    }

    public void setMetaType(MetaType mt) {
	m_metatype = mt;
    }

    public void setCaseSensitivity(boolean b) {
	m_case_sensitive = b;
    }

    public void setComparisonString(String s) {
	m_comparison_string = s;
    }

    public MetaType getMetaType() {
	return m_metatype;
    }

    public boolean getCaseSensitivity() {
	return m_case_sensitive;
    }
    
    public String getComparisonString()
    {
	return m_comparison_string;
    }

    // ***** Transferable Methods *****

    public void marshal(TRCP p) throws Exception
    {
	// Superclass fields go first, then metatype, flag and string; unmarshal reads them in exactly
	// this order, so the two methods must change together.
	super.marshal ( p );
	p.sendTransferable ( m_metatype );
	p.sendboolean ( m_case_sensitive );
	p.sendString ( m_comparison_string );
    }

    public void unmarshal( TRCP p, File tempdir) throws Exception
    {
	super.unmarshal ( p, tempdir );
	m_metatype = (MetaType) p.receiveTransferable(tempdir);
	m_case_sensitive = p.receiveboolean();
	m_comparison_string = p.receiveString();
    }
    
    public void print(int depth)
    {
	super.print(depth);
	printLine(depth, "Comparison string:", m_comparison_string);
	printObject(depth, "Case sensitive flag:", new Boolean(m_case_sensitive));
	// The MetaType is printed one level deeper than the other fields.
	printTransferable(depth+1, m_metatype, "m_metatype");	
    }
}
