/*
 * Describes one OLAP member selector parameter. It holds section, dimension and axes values plus
 * three parallel per-pattern vectors: the value lists, the ignore-limit flags and the prompt
 * flags. Pattern-indexed setters grow their vector with setSize and fill skipped slots with null,
 * and the flag getters map a missing or null slot to a default. overLayRuntimeValues copies a
 * runtime prompt's patterns over this object, and marshal, unmarshal and clone carry all fields,
 * including the three vectors.
 */
package com.garsaza.transformer;

import com.garsaza.transformer.utils.CloneHelper;

import java.io.File;
import java.util.Vector;

/** MemeberSelectorParam contains several MemberSelectorValueList.
 *  Each Param becomes one OLAP dimension.
 *  Each MemberSelectorValueList becomes one OLAP range set.
*/

public class MemberSelectorParam extends Param {

      String m_sectionName;                         // OLAP section name
      String m_dimensionName;                       // OLAP dimension name
      int m_OLAPRequestAxes;                     // OLAPRequestAxesLabel
      boolean m_isVariable;
      /**
       * Indexed by pattern; its size is the cycle count, and slots may be null.
       */
      Vector m_MemberSelectorValueList = new Vector();              // list of MemberSelectorValueList = range sets
      Vector m_ignoreLimit; 
      Vector m_isPrompt;

    public MemberSelectorParam() {
        super();
        setParamObjectType (4);
    }

    public String getSectionName () {
        return m_sectionName;
    }

    public void setSectionName ( String pSectionName ) {
        m_sectionName = pSectionName;
    }

    public String getDimensionName () {
        return m_dimensionName;
    }

    public void setDimensionName ( String pDimensionName ) {
        m_dimensionName = pDimensionName;
    }

    public int getOLAPRequestAxes ()  {
        return m_OLAPRequestAxes;
    }

    public void setOLAPRequestAxes ( int pOLAPRequestAxes )  {
        m_OLAPRequestAxes = pOLAPRequestAxes;
    }

    /**
     * Grows the vector to pattern+1 when needed; pattern 3 on a two-slot vector, for example,
     * leaves slot 2 null. An existing slot is overwritten.
     */
    public void setMemberSelectorValueList( MemberSelectorValueList pMemberSelectorValueList, int pattern) {
        // Recreates the vector if the bulk setter left it null.
        if ( m_MemberSelectorValueList == null ) {
            m_MemberSelectorValueList = new Vector();
        }
        if ( pattern >= m_MemberSelectorValueList.size() ) {
            m_MemberSelectorValueList.setSize( pattern+1 );
        }
        m_MemberSelectorValueList.setElementAt( pMemberSelectorValueList, pattern );
    }

    /**
     * Returns null only when the vector is null or empty. Otherwise elementAt applies, so a
     * pattern beyond the size throws and a gap slot returns null.
     */
    public MemberSelectorValueList getMemberSelectorValueList ( int pattern ) {  
        return ( ( m_MemberSelectorValueList != null ) && ( m_MemberSelectorValueList.size() != 0 ) )
                    ? (MemberSelectorValueList) m_MemberSelectorValueList.elementAt(pattern)
                    : null;
    }
                                                     
    /**
     * Package-private bulk setter that replaces the whole vector; clone uses it.
     */
    void setMemberSelectorValueList( Vector  pMemberSelectorValueList) {
        m_MemberSelectorValueList = pMemberSelectorValueList;
    }

    Vector getMemberSelectorValueList () {
        return m_MemberSelectorValueList;
    }

    public boolean getIsVariable () {
        return m_isVariable;
    }

    public void setIsVariable ( boolean pIsVariable ) {
        m_isVariable = pIsVariable;
    }


    /**
     * Counts slots, including null ones created by setSize.
     */
    public int getCycleCount () {
        return m_MemberSelectorValueList == null ? 0 : m_MemberSelectorValueList.size();
    }


    void setIsPrompt( Vector pIsPrompt) {
        m_isPrompt = pIsPrompt;
    }

 /**
  * Stores the flag as a Boolean at the pattern index, growing the vector the same way
  * setMemberSelectorValueList does.
  */
 public void setIsPrompt(boolean pIsPrompt,
                              int pattern) {
        if (m_isPrompt == null ) {
            m_isPrompt = new Vector();
        }
        if ( pattern >= m_isPrompt.size() ) {
            m_isPrompt.setSize( pattern+1 );
        }
        m_isPrompt.setElementAt( new Boolean(pIsPrompt), pattern );
    }

    //defaults to true when no value is set
    public boolean isPrompt (int pattern) {
        // Unset patterns default to prompting: a null vector, an index past the end and a null
        // slot all give true.
        if ( m_isPrompt == null || pattern >= m_isPrompt.size() ) {
            return true;
        } else {
            Boolean isPrompt = (Boolean)m_isPrompt.elementAt(pattern);
            return (isPrompt == null || isPrompt.booleanValue());
        }
    }

    /**
     * Copies patterns 0 through the runtime prompt's cycle count minus one, replacing the value
     * lists and both flags at those indexes. Higher patterns here are kept: three existing
     * patterns and two runtime ones leave pattern 2 unchanged.
     */
    public void overLayRuntimeValues( MemberSelectorParam pRuntimePrompt ) {

        int _pCycle = pRuntimePrompt.getCycleCount ();
        for ( int _pPattern = 0; _pPattern < _pCycle; _pPattern++ ) {
            MemberSelectorValueList _msvl = // MemberSelectorValueList
               pRuntimePrompt.getMemberSelectorValueList( _pPattern );
            
            this.setMemberSelectorValueList( _msvl, _pPattern );
            this.setIgnoreLimit(pRuntimePrompt.isIgnoreLimit(_pPattern), _pPattern);
            this.setIsPrompt(pRuntimePrompt.isPrompt(_pPattern), _pPattern);
        }
    }
      

   public boolean isIgnoreLimit(int pattern) {
      // The opposite default to isPrompt: a missing or null slot means the limit is not ignored.
      if (m_ignoreLimit == null || pattern >= m_ignoreLimit.size()) {
         return false;
      } else {
         Boolean i = (Boolean) m_ignoreLimit.elementAt(pattern);
         return i == null ? false : i.booleanValue();
      }
   }

   /**
    * Same growth rule as setIsPrompt; the vector is created on first use.
    */
   public void setIgnoreLimit(boolean pIgnoreLimit, int pattern) {
      if (m_ignoreLimit == null) {
         m_ignoreLimit = new Vector();
      } 
      if (pattern >= m_ignoreLimit.size()) {
         m_ignoreLimit.setSize(pattern + 1);
      }
      m_ignoreLimit.setElementAt(new Boolean(pIgnoreLimit), pattern);
   }

   void setIgnoreLimit(Vector pIgnoreLimit) {
      m_ignoreLimit = pIgnoreLimit;
   }
    
    
   public void marshal (TRCP out) throws Exception
      {
         super.marshal(out);
                 out.sendString( m_sectionName);
                 out.sendString(  m_dimensionName);
                 out.sendinteger(m_OLAPRequestAxes);
                 out.sendboolean (m_isVariable);

                 
                 // Each vector is written as a count followed by its elements, and a null vector
                 // as count zero; unmarshal reads them back in this order.
                 out.sendinteger(( m_MemberSelectorValueList != null ) ? m_MemberSelectorValueList.size() : 0);
                 if ( m_MemberSelectorValueList != null ) {
                     int count = m_MemberSelectorValueList.size();
                     for (int i = 0; i < count; i++) {
                         out.sendTransferable((Transferable) m_MemberSelectorValueList.elementAt(i));
                     }
                 }

                 out.sendinteger(( m_ignoreLimit != null ) ? m_ignoreLimit.size() : 0);
         if (m_ignoreLimit != null) {

            for (int i = 0; i < m_ignoreLimit.size(); i++) {
               out.sendBoolean((Boolean) m_ignoreLimit.elementAt(i));
            }

         }

         out.sendinteger(( m_isPrompt != null ) ? m_isPrompt.size() : 0);
         if (m_isPrompt != null) {
            for (int i = 0; i < m_isPrompt.size(); i++) {
               out.sendBoolean((Boolean) m_isPrompt.elementAt(i));
            }
         }
         

      }

      public void unmarshal (TRCP in, File temp) throws Exception
      {
         super.unmarshal(in, temp);
                 m_sectionName = in.receiveString();
                 m_dimensionName = in.receiveString();
                 m_OLAPRequestAxes = in.receiveinteger();
                 m_isVariable = in.receiveboolean();

                 int mslCount = in.receiveinteger();
                 // A zero count leaves the field as it was, so a fresh instance keeps its empty
                 // value list vector and its null flag vectors.
                 if ( mslCount > 0 ) {
                     m_MemberSelectorValueList = new Vector ( mslCount );
                     for ( int i=0; i< mslCount; i++) {
                         m_MemberSelectorValueList.addElement ( in.receiveTransferable(temp));
                     }
                 }
                 
                 int ignoreCount = in.receiveinteger();
         if (ignoreCount > 0) {
            m_ignoreLimit = new Vector(ignoreCount);
            for (int i = 0; i < ignoreCount; i++) {
               m_ignoreLimit.addElement(in.receiveBoolean());
            }
         }

         int promptCount = in.receiveinteger();
         if (promptCount > 0) {
            m_isPrompt = new Vector(promptCount);
            for (int i = 0; i < promptCount; i++) {
               // Flags are appended in the order received, so index i again holds pattern i's
               // flag.
               m_isPrompt.addElement(in.receiveBoolean());
            }
         }
         
      }
      
      public Object clone ()
      {
          MemberSelectorParam copy = new MemberSelectorParam();        
          super.clone(copy);
          copy.setSectionName ( this.getSectionName() );
          copy.setDimensionName ( this.getDimensionName() );
          copy.setOLAPRequestAxes( this.getOLAPRequestAxes() );
          copy.setIsVariable ( this.getIsVariable() );
          copy.setIgnoreLimit(CloneHelper.cloneBooleanVector(m_ignoreLimit));
          copy.setIsPrompt(CloneHelper.cloneBooleanVector(m_isPrompt));        
          // Vector.clone copies only the vector, so the copy shares the value list objects with
          // this one, while the flag vectors go through CloneHelper.
          copy.setMemberSelectorValueList((Vector)this.getMemberSelectorValueList ().clone());
          return copy;
      }
      
      /**
       * Prints the inherited fields first, then section, dimension and axes, then every element of
       * every value list at the same indent.
       */
      public void print (int indent) {
        super.print(indent);
        printLine(indent, "OLAP section name:",m_sectionName);
        printLine(indent, "OLAP Dimension name:",m_dimensionName);
        // The axes value goes through printObject, so it is boxed first.
        printObject(indent, "m_label, represent top, side and measure: ", new Integer(m_OLAPRequestAxes));
        int cycle = this.getCycleCount();
        // Null value lists count as empty and print nothing.
        for (int j = 0; j < cycle; j++) {
               MemberSelectorValueList _msvl = this.getMemberSelectorValueList(j);
               int count = ( _msvl == null ) ? 0 : _msvl.size ();
               for ( int i=0; i<count; i++) {
                   _msvl.elementAt (i).print (indent);
               }
          }
    }
      
           
   }
